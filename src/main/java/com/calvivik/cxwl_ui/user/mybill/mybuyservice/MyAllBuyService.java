/*
 * Lists every service the user bought. onCreate_ puts an initially empty adapter on the
 * RecyclerView, and each onResume_ requests the full list through ApiClient, then either fills the
 * adapter or clears it and shows emptyView. Tapping a row opens the service's details page by its
 * server pid. Tapping a row's avatar opens that user's profile, using the serverDTOs list kept
 * from the last successful response. MyAdapter renders each ServerDTO with a shortened date, the
 * user's name, position and company, the price, a state label and the avatar.
 */
package com.calvivik.cxwl_ui.user.mybill.mybuyservice;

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

public class MyAllBuyService extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_myallbuyservice)
    RecyclerView mRvMyallbuyservice;

    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.myallbuyservice);
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        // Starting with null data keeps the list empty until the first response arrives in
        // onResume_.
        mAdapter = new MyAdapter(null);
        mRvMyallbuyservice.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMyallbuyservice.setAdapter(mAdapter);
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvMyallbuyservice.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, int position) {
                ServerDTO mServerDTO = ((MyAdapter) adapter).getData().get(position);
                UIHelper.showServerDetailsPage(mServerDTO.getServerPid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_myserbuy_logo:
                        // Reads the serverDTOs field, not the adapter, so the position must match
                        // the last successful response; after setNewData(serverDTOs) both refer to
                        // the same list.
                        UIHelper.showOtherUserInfosPage(serverDTOs.get(position).getUserInfo().getUserId());
                        break;
                }
            }
        });
    }

    /**
     * Holds the list from the most recent successful response and is shared by the response
     * callback and the avatar click handler.
     */
    List<ServerDTO> serverDTOs;
    @Override
    protected void onResume_() {
        // Runs on every resume, so the list is fetched again each time this screen comes back to
        // the front.
        addRequest(ApiClient.getInstance().getMyBuyService_All(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                serverDTOs = responseData.getServerDTOList();
                // A null or empty list takes the else branch, which clears the old rows before
                // showing the empty view.
                if(serverDTOs!= null && serverDTOs.size() != 0){
                    mAdapter.setNewData(serverDTOs);
                }else {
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
        // The title-bar text action has no use on this screen, so it is hidden.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("我购买的服务");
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
            super(R.layout.item_mybuyservice_all, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerDTO item) {
            // %tF formats as YYYY-MM-DD and %n appends the line separator; substring(5) drops the
            // year and its dash, leaving MM-DD followed by that separator.
            String time = String.format("%tF%n", item.getCreateDate());
            helper.setText(R.id.tv_myserbuy_date, time.substring(5, time.length()));
            helper.setText(R.id.tv_myserbuy_title, item.getTitle());
            helper.setText(R.id.tv_myserbuy_name, item.getUserInfo().getRealName());
            helper.setText(R.id.tv_myserbuy_position, item.getUserInfo().getPosition());
            helper.setText(R.id.tv_myserbuy_company, item.getUserInfo().getCompany());
            helper.setText(R.id.tv_myserbuy_money, item.getMoney() + "/元");
            TextView tv_myserbuy_state = helper.getView(R.id.tv_myserbuy_state);
            String state = item.getState();
            // States 2 and 4 share one label; a value not listed here leaves whatever text the
            // recycled view already held.
            switch (state) {
                case "1":
                    tv_myserbuy_state.setText("待确认");
                    break;
                case "2":
                    tv_myserbuy_state.setText("待评价");
                    break;
                case "3":
                    tv_myserbuy_state.setText("退款中");
                    break;
                case "4":
                    tv_myserbuy_state.setText("待评价");
                    break;
                case "5":
                    tv_myserbuy_state.setText("已完成");
                    break;
            }

            // Loads the avatar from the image host using the user's portrait id; the avatar is
            // then registered as a child click view, so its tap reaches onItemChildClick with the
            // row position.
            Glide.with(mContext).load("http://images.example/" + item.getUserInfo().getPortraitId())
                    .into((CircleImageView) helper.getView(R.id.img_myserbuy_logo));
            //点击事件
            helper.addOnClickListener(R.id.img_myserbuy_logo);
        }
    }
}
