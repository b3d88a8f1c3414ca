/*
 * Shows the services the user bought that still await confirmation, and lets the user accept one
 * or ask for a refund. onCreate_ inflates the layout, binds the views, then builds the list
 * adapter. onResume_ fetches the list through ApiClient and hands it to that adapter. The click
 * listener reads rows back from the adapter to open details, accept or refund. Accept removes the
 * row and refund marks it in the adapter's own list, then the list is rebound; convert picks each
 * row's buttons from its state.
 */
package com.calvivik.cxwl_ui.user.mybill.mybuyservice;

import android.content.Context;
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

import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 我买的服务-》待确认
 *
 */
public class MyBuyService_ToBeSure extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mybuyservice_tobesure)
    RecyclerView mRvMybuyserviceTobesure;

    /**
     * Set once in initAdapter and then used by the click and response callbacks, so initAdapter
     * has to run before any of those callbacks fire.
     */
    private MyAdapter mAdapter;
    /**
     * Holds the last list received in onResume_ and is null until the first success; the avatar
     * click reads the user id from it by position.
     */
    List<ServerDTO> serverDTOs;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mybuyservice_tobesure);
        // Binding must follow setContentView, because the views it looks up come from that layout.
        ButterKnife.bind(this);

        initAdapter();
    }

    //初始化Adapter
    private void initAdapter() {
        // The adapter starts with no rows; rows arrive from the request in onResume_.
        mAdapter = new MyAdapter(null);

        mRvMybuyserviceTobesure.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMybuyserviceTobesure.setAdapter(mAdapter);
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);

        mRvMybuyserviceTobesure.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // The adapter passed in is mAdapter, the only adapter this list is given, so
                // position indexes its current data.
                ServerDTO mServerDTO = ((MyAdapter) baseQuickAdapter).getData().get(position);

                // Opens the details page by the service's own pid, not by the relation pid that
                // the accept and refund calls send.
                UIHelper.showServerDetailsPage(mServerDTO.getServerPid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    //验收
                    case R.id.tv_ser_tobeshure_yanshou:

                        // Sends this row's relation pid; the row is the one captured at click
                        // time.
                        final ServerDTO accepted = mAdapter.getData().get(position);
                        // The row changes only in onSucc, so a failed accept leaves the list as it
                        // was and just shows the server's message.
                        addRequest(ApiClient.getInstance().toBeSure_Server(accepted.getServerRelationPid(), new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                UIHelper.showToast("验收成功");
                                // An accepted service no longer waits for confirmation, so its row
                                // is dropped from the list, wherever it is now.
                                mAdapter.getData().remove(accepted);
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                        break;
                    //申请退款
                    case R.id.tv_ser_tobeshure_tuikuan:

                        final ServerDTO refunded = mAdapter.getData().get(position);
                        // A refund keeps the row in the list and only marks it; on failure nothing
                        // changes except the toast.
                        addRequest(ApiClient.getInstance().reFund_Server(refunded.getServerRelationPid(), new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                UIHelper.showToast("操作成功，请等待审核");
                                // State "3" makes convert hide both action buttons and show the
                                // tuikuanzhong view instead; notifyDataSetChanged rebinds the rows.
                                refunded.setState("3");
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                        break;

                    //点击头像跳转到对方个人资料
                    case R.id.img_ser_tobesure_logo:

                        UIHelper.showOtherUserInfosPage(serverDTOs.get(position).getUserInfo().getUserId());

                        break;


                    default:
                }
            }
        });

    }

    @Override
    protected void onResume_() {
        //请求待确认数据
        addRequest(ApiClient.getInstance().getMyBuyService_ToBeSure(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                serverDTOs = responseData.getServerDTOList();

                // A null or empty list clears the rows and shows the empty view.
                if (serverDTOs == null || serverDTOs.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                } else {
                    // setNewData replaces every row, so each successful fetch overwrites whatever
                    // accept or refund changed locally with the server's list.
                    mAdapter.setNewData(serverDTOs);
                }
            }//onSucc()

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
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("待确认");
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
     * Fills one item_mybuyservice_tobesure row per ServerDTO. convert runs on every bind,
     * including the rebinds that notifyDataSetChanged triggers after an accept or refund.
     */
    private class MyAdapter extends BaseQuickAdapter<ServerDTO, BaseViewHolder> {
        public MyAdapter(List<ServerDTO> data) {
            super(R.layout.item_mybuyservice_tobesure, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerDTO item) {

            helper.setText(R.id.tv_ser_tobesure_title, item.getTitle());
            // The creation date is read as epoch milliseconds; for example 86400000 formats as
            // 1970-01-02 when the device time zone is UTC. A new formatter is built on every bind.
            helper.setText(R.id.tv_ser_tobesure_time, new SimpleDateFormat("yyyy-MM-dd").format(Long.valueOf(item.getCreateDate())));
            helper.setText(R.id.tv_ser_tobesure_name, item.getUserInfo().getRealName());
            helper.setText(R.id.tv_ser_tobesure_posetion, item.getUserInfo().getPosition());
            helper.setText(R.id.tv_ser_tobesure_commpl, item.getUserInfo().getCompany());
            // The price reads money, then 元/, then the payment description, so money 200 gives
            // 200元/ followed by that description.
            helper.setText(R.id.tv_ser_tobesure_price, item.getMoney() + "元/" + item.getPaymentDec());
            helper.setText(R.id.tv_ser_tobesure_name, item.getUserInfo().getRealName());

            // Registering these ids sends taps on them to onItemChildClick instead of
            // onSimpleItemClick.
            helper.addOnClickListener(R.id.tv_ser_tobeshure_yanshou);
            helper.addOnClickListener(R.id.tv_ser_tobeshure_tuikuan);
            helper.addOnClickListener(R.id.tv_tobesure_tuikuanzhong);
            helper.addOnClickListener(R.id.img_ser_tobesure_logo);

            // Only state "3" hides the buttons; every other state, including an unknown one, shows
            // accept and refund. Both branches set all three views because row views are reused
            // across items.
            switch (item.getState()) {
                case "3":
                    helper.getView(R.id.tv_ser_tobeshure_yanshou).setVisibility(View.GONE);
                    helper.getView(R.id.tv_ser_tobeshure_tuikuan).setVisibility(View.GONE);
                    helper.getView(R.id.tv_tobesure_tuikuanzhong).setVisibility(View.VISIBLE);

                    break;

                default:
                    helper.getView(R.id.tv_ser_tobeshure_yanshou).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_ser_tobeshure_tuikuan).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_tobesure_tuikuanzhong).setVisibility(View.GONE);

                    break;
            }

            // The avatar address is a fixed image-host prefix followed by the user's portrait id.
            // Glide loads it into the circular logo view, and a tap on that view opens the
            // profile.
            Glide.with((Context) mContext).load("http://cxwl-images.image.alimmdn.com/"+ item.getUserInfo().getPortraitId()).
                    into((CircleImageView) helper.getView(R.id.img_ser_tobesure_logo));
        }
    }
}
