/*
 * Lists the seller's sold services that are waiting for the transaction. onCreate_ inflates and
 * binds the layout and attaches an empty adapter. Each onResume_ requests the list and either
 * fills the adapter or shows the empty view. Tapping a row opens the service details, and tapping
 * the avatar opens that user's profile, using the serverDTOs field that the last response stored.
 * Unlike the review screen, nothing reloads the list when an activity result comes back.
 */
package com.calvivik.cxwl_ui.user.mybill.myselloutservice;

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

public class MySellOutToBeTransaction extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_myselloutservice_tobetransaction)
    RecyclerView mRvMyselloutserviceToBetransaction;
    private MyAdapter mAdapter;
    /**
     * Null until the first successful response, then replaced by each later one, including with
     * null or an empty list.
     */
    List<ServerDTO> serverDTOs;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.myselloutservice_tobetransaction);
        // Binding must follow setContentView and come before initAdapter, which uses the
        // RecyclerView field.
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        mAdapter = new MyAdapter(null);
        mRvMyselloutserviceToBetransaction.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMyselloutserviceToBetransaction.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        // False makes the load animation run each time a row is shown, not only on its first
        // appearance.
        mAdapter.isFirstOnly(false);

        //列表点击事件
        mRvMyselloutserviceToBetransaction.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelper.showServerDetailsPage(((MyAdapter) adapter).getData().get(position).getServerPid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.img_tobesure_logo:
                        // The avatar is the only child view registered in convert, so this is the
                        // only case that ever matches.
                        UIHelper.showOtherUserInfosPage(serverDTOs.get(position).getUserInfo().getUserId());
                        break;
                }
            }
        });

    }

    @Override
    protected void onResume_() {
        // Fetches on every resume, so the list is refreshed whenever the screen returns to the
        // foreground.
        addRequest(ApiClient.getInstance().getMySellOutService_ToBeTransation_List(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                serverDTOs = responseData.getServerDTOList();
                // If the list is null or empty, the rows are cleared and the inherited emptyView
                // is shown. Otherwise the response replaces all rows.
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
                // shown as a toast.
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
        // Hides the actionbar's extra text button, because this screen has no further action.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("待交易");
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


    private class MyAdapter extends BaseQuickAdapter<ServerDTO, BaseViewHolder> {

        public MyAdapter(List<ServerDTO> data) {
            super(R.layout.item_myselloutservice_tobetransation, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerDTO item) {
            helper.setText(R.id.tv_waitbuy_title, item.getTitle());
            helper.setText(R.id.tv_tobesure_money, item.getMoney() + "元");
            helper.setText(R.id.tv_tobesure_name, item.getUserInfo().getRealName());
            helper.setText(R.id.tv_tobesure_address, item.getUserInfo().getAddress());
            Glide.with(mContext).load("http://media.example/"+item.getUserInfo().getPortraitId()).into((CircleImageView) helper.getView(R.id.img_tobesure_logo));
            helper.addOnClickListener(R.id.img_tobesure_logo);
        }


    }
}
