/*
 * Shows the seller's sold services that are waiting for a review. onCreate_ inflates the layout,
 * binds the views and builds an empty adapter. Each resume, and each return with an activity
 * result, calls addData, which fetches the list and either replaces the adapter's rows or shows
 * the empty view. Tapping a row opens the service details, tapping the avatar opens that user's
 * profile, and tapping the review button opens the comment view for that order. The serverDTOs
 * field keeps the last fetched list, and the avatar handler reads from it.
 */
package com.calvivik.cxwl_ui.user.mybill.myselloutservice;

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

public class MySellOutToBeComm extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_myselloutservice_tobecomm)
    RecyclerView mRvMyselloutserviceTobecomm;
    private MyAdapter mAdapter;
    /**
     * Null until the first successful response, then replaced by every later one, even when that
     * response holds null or an empty list.
     */
    List<ServerDTO> serverDTOs;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.myselloutservice_tobecomm);
        // Must come after setContentView so the lookups find the inflated views, and before
        // initAdapter, which uses the RecyclerView field.
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // The adapter starts with no rows; they appear only when addData's response calls
        // setNewData.
        mAdapter = new MyAdapter(null);
        mRvMyselloutserviceTobecomm.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMyselloutserviceTobecomm.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        // False makes the load animation run every time a row scrolls into view, not only the
        // first time.
        mAdapter.isFirstOnly(false);
        //列表点击事件
        mRvMyselloutserviceTobecomm.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelper.showServerDetailsPage(((MyAdapter) adapter).getData().get(position).getServerPid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.img_ser_tobecomm_logo:
                        // Takes the user id from the list that addData stored last, at the tapped
                        // position.
                        UIHelper.showOtherUserInfosPage(serverDTOs.get(position).getUserInfo().getUserId());
                        break;
                    case R.id.tv_ser_tobecomm_commit:

                        ServerDTO mServerDTO = ((MyAdapter) adapter).getData().get(position);

                        // Builds the comment target from the row's user id, portrait id and
                        // relation pid, with a fixed "2" as the first argument and null as the
                        // second.
                        CommEntity mCommEntity = new CommEntity("2", null, mServerDTO.getUserInfo().getUserId(), mServerDTO.getUserInfo().getPortraitId(), mServerDTO.getServerRelationPid());

                        UIHelper.showCommView(mCommEntity);

                        break;

                }
            }
        });

    }

    @Override
    protected void onResume_() {
        // Runs on every resume, so the list is fetched again whenever the screen comes back to the
        // foreground.
        addData();
    }

    //获取待评价列表
    private void addData() {
        addRequest(ApiClient.getInstance().getMySellService_ToBeCommList(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                serverDTOs = responseData.getServerDTOList();
                // If the list is null or empty, the rows are cleared and the inherited emptyView
                // is shown. Otherwise the fetched list replaces all rows.
                if (serverDTOs == null || serverDTOs.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(serverDTOs);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // On failure the current rows stay as they are and only the server's message is
                // shown.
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
        // Hides the actionbar's extra text button, because this screen offers no further action.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("待评价");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }


    @OnClick({R.id.actionbar_ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;


        }
    }

    /**
     * Reloads whatever the request or result code is, so coming back from any activity started for
     * a result brings a fresh list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //刷新列表
        addData();
    }

    private class MyAdapter extends BaseQuickAdapter<ServerDTO, BaseViewHolder> {

        public MyAdapter(List<ServerDTO> data) {
            super(R.layout.item_myselloutservice_tobecomm, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerDTO item) {
            helper.setText(R.id.tv_ser_tobecomm_title, item.getTitle());
            helper.setText(R.id.tv_ser_tobecomm_name, item.getUserInfo().getRealName());
            helper.setText(R.id.tv_ser_tobecomm_posetion, item.getUserInfo().getPosition());
            helper.setText(R.id.tv_ser_tobecomm_commpl, item.getUserInfo().getCompany());
            // A money value of 50 is shown as "50元".
            helper.setText(R.id.tv_ser_tobecomm_price, item.getMoney() + "元");

            // Loads the avatar with Glide from the portrait id appended to a fixed base address,
            // into the row's round image view.
            Glide.with(mContext).load("http://media.example/"+item.getUserInfo().getPortraitId()).into((CircleImageView) helper.getView(R.id.img_ser_tobecomm_logo));
            helper.addOnClickListener(R.id.tv_ser_tobecomm_commit);
            helper.addOnClickListener(R.id.img_ser_tobecomm_logo);
        }


    }
}
