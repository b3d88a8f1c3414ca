/*
 * Lists bought services still waiting for the user's review. Each resume, and each result returned
 * through onActivityResult, calls addData, which requests the list through ApiClient and then
 * fills the adapter or shows emptyView. Tapping a row opens the service details, and tapping its
 * avatar opens that user's profile. Tapping its review button builds a CommEntity from the row and
 * passes it to UIHelper.showCommView.
 */
package com.calvivik.cxwl_ui.user.mybill.mybuyservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.CommEntity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.ServerDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.views.CircleImageView;

import java.util.List;

public class MyBuyService_ToBeComm extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mybuyservice_tobecomm)
    RecyclerView mRvMybuyserviceTobecomm;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mybuyservice_tobecomm);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new MyAdapter(null);
        mRvMybuyserviceTobecomm.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMybuyserviceTobecomm.setAdapter(mAdapter);
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvMybuyserviceTobecomm.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, int position) {
                ServerDTO mServerDTO = ((MyAdapter) adapter).getData().get(position);
                UIHelper.showServerDetailsPage(mServerDTO.getServerPid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_tobecomm_logo:
                        // Uses the serverDTOs field, which is the same list the adapter received
                        // from the last successful response, so the position indexes both alike.
                        UIHelper.showOtherUserInfosPage(serverDTOs.get(position).getUserInfo().getUserId());
                        break;
                    case R.id.tv_tobecomm_commit:
                        // Reads the row from the adapter. The entity carries "2", null in the
                        // second slot, the row user's id and portrait id, and the row's server
                        // relation pid.
                        ServerDTO mServerDTO =( (MyAdapter) adapter).getData().get(position);
                        UIHelper.showCommView(new CommEntity("2",null,mServerDTO.getUserInfo().getUserId()
                                ,mServerDTO.getUserInfo().getPortraitId(),mServerDTO.getServerRelationPid()));
                        break;
                }
            }
        });
    }

    /**
     * Written by addData's success callback and read by the avatar click handler.
     */
    List<ServerDTO> serverDTOs;

    @Override
    protected void onResume_() {
        // Reloads on every resume, so the list reflects the server's state each time the screen
        // returns to the front.
        addData();
    }

    private void addData() {
        addRequest(ApiClient.getInstance().getMyBuyService_ToBeComm(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                serverDTOs = responseData.getServerDTOList();
                // Null and empty lists both clear the adapter and show emptyView, so no stale row
                // stays once nothing is pending.
                if (serverDTOs != null && serverDTOs.size() != 0) {
                    mAdapter.setNewData(serverDTOs);
                } else {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                }

            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }

    @Override
    protected void initActionBar() {
        // Hidden because this screen offers no title-bar action.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("待评价");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }


    @OnClick(R.id.actionbar_ib_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }

    private class MyAdapter extends BaseQuickAdapter<ServerDTO, BaseViewHolder> {

        public MyAdapter(List<ServerDTO> data) {
            super(R.layout.item_mybuyservice_tobecomm, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerDTO item) {
            helper.setText(R.id.tv_tobecomm_name, item.getUserInfo().getRealName());
            helper.setText(R.id.tv_tobecomm_title, item.getTitle());
            helper.setText(R.id.tv_tobecomm_posetion, item.getUserInfo().getPosition());
            // The price is shown as the amount followed by 元, without the slash used on the
            // all-purchases list.
            helper.setText(R.id.tv_tobecomm_price, item.getMoney() + "元");
            helper.setText(R.id.tv_tobecomm_commpl, item.getUserInfo().getCompany());
            // Loads the avatar by portrait id; the review button and the avatar are then
            // registered as child click views, so onItemChildClick receives them with the row
            // position.
            Glide.with(mContext).load("http://images.example/" + item.getUserInfo().getPortraitId())
                    .into((CircleImageView) helper.getView(R.id.img_tobecomm_logo));
            //点击事件
            helper.addOnClickListener(R.id.tv_tobecomm_commit);
            helper.addOnClickListener(R.id.img_tobecomm_logo);
        }
    }

    /**
     * Ignores requestCode, resultCode and data, so any result returning to this activity refreshes
     * the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        addData();
    }
}
