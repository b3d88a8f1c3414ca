package com.calvivik.cxwl_ui.user.wallet.walletdetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.PayBusinessType;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.orderDetail;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;

import java.util.List;

/**
 * 钱包明细的第二页：待支付账单（请求 129 的 orderDetails）。每条可取消（请求 148）或重新支付
 * （PayBusinessType.RePay，支付成功后支付页关闭钱包页面）。
 */
public class F_State extends BaseFragment {
    private BaseQuickAdapter<orderDetail, BaseViewHolder> mAdapter;

    @Override
    protected int getlayoutId() {
        return R.layout.f_state;
    }

    @Override
    protected void initEventAndData() {
        mAdapter = new BaseQuickAdapter<orderDetail, BaseViewHolder>(R.layout.item_state, null) {
            @Override
            protected void convert(BaseViewHolder helper, final orderDetail item) {
                helper.setText(R.id.tv_state_title, item.getOrderTitle());
                helper.setText(R.id.tv_state_money, item.getAmount() + "元");
                helper.setText(R.id.tv_state_time, item.getCreateDateDec());
                helper.getView(R.id.bt_state_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelBill(item);
                    }
                });
                helper.getView(R.id.bt_state_pay).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showPayView(PayBusinessType.RePay, item.getAmount(), item.getOutTradeNo(), null, null, null, null);
                    }
                });
            }
        };
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        RecyclerView mRvState = (RecyclerView) getView().findViewById(R.id.rv_state);
        mRvState.setLayoutManager(new LinearLayoutManager(mContext));
        mRvState.setAdapter(mAdapter);
    }

    @Override
    protected void lazyLoadData() {
        addRequest(ApiClient.getInstance().getWalletStateList(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                List<orderDetail> list = responseData.getOrderDetails();
                mAdapter.setNewData(list);
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    private void cancelBill(final orderDetail item) {
        UIHelper.showAlertDialog(mContext, "提示", "确定取消该账单吗？", new DialogUIListener() {
            @Override
            public void onPositive() {
                addRequest(ApiClient.getInstance().CancelBill(item.getType(), item.getOutTradeNo(), new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {
                        UIHelper.showToast("已取消");
                        lazyLoadData();
                    }

                    @Override
                    public void onError(int errorCode, String eMsg) {
                        UIHelper.showToast(eMsg);
                    }
                }));
            }

            @Override
            public void onNegative() {
            }
        });
    }
}
