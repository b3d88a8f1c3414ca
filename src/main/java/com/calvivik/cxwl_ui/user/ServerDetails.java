package com.calvivik.cxwl_ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.BuyServerEntity;
import com.calvivik.cxwl_entity.PayBusinessType;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.ServerDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务详情（请求 63）。别人的服务可购买：免费服务（serviceType 2）直接下单，
 * 其他进入支付页（PayBusinessType.BuyUserService），与他人服务列表的购买按钮相同。
 */
public class ServerDetails extends BaseActivity implements View.OnClickListener {
    private TextView mActionbarTvTitle;
    private TextView mActionbarTvMore;
    private TextView mTvTitle, mTvMoney, mTvUser, mTvSold, mTvContent, mBtBuy;
    private NineGridView mNgPictures;
    private ServerDTO mServerDTO;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.serverdetails);
        mActionbarTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mActionbarTvMore = (TextView) findViewById(R.id.actionbar_tv_more);
        mTvTitle = (TextView) findViewById(R.id.tv_serverdetails_title);
        mTvMoney = (TextView) findViewById(R.id.tv_serverdetails_money);
        mTvUser = (TextView) findViewById(R.id.tv_serverdetails_user);
        mTvSold = (TextView) findViewById(R.id.tv_serverdetails_sold);
        mTvContent = (TextView) findViewById(R.id.tv_serverdetails_content);
        mNgPictures = (NineGridView) findViewById(R.id.ng_serverdetails);
        mBtBuy = (TextView) findViewById(R.id.bt_serverdetails_buy);
        findViewById(R.id.actionbar_ib_back).setOnClickListener(this);
        mBtBuy.setOnClickListener(this);

        addRequest(ApiClient.getInstance().getServerDetails(getIntent().getStringExtra("serverPid"), new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                mServerDTO = data.getServerDTO();
                if (mServerDTO == null) {
                    UIHelper.showToast("服务不存在");
                    return;
                }
                showServer(mServerDTO);
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    private void showServer(ServerDTO item) {
        mTvTitle.setText(item.getTitle());
        mTvMoney.setText(item.getServiceType() == 2 ? "免费" : item.getMoney() + "元/" + item.getPaymentDec());
        mTvSold.setText("好评 " + item.getLevel() + "    已售 " + item.getSoldCount());
        mTvContent.setText(item.getContent());
        if (item.getUserInfo() != null) {
            mTvUser.setText(item.getUserInfo().getRealName());
        }
        List<ImageInfo> images = new ArrayList<>();
        for (String name : Utils_Cxwl.spliteImages(item.getPictrueId())) {
            String url = Utils_Cxwl.imageUrl(name);
            images.add(new ImageInfo(url.replaceAll("SMALL", ""), url));
        }
        mNgPictures.setAdapter(new NineGridViewClickAdapter(mContext, images));
        // 自己的服务不显示购买
        String myPid = AppContext.getAppPreferences().getString("pid", "");
        boolean isMine = item.getUserInfo() != null && !TextUtils.isEmpty(myPid) && myPid.equals(item.getUserInfo().getUserId());
        mBtBuy.setVisibility(isMine ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.bt_serverdetails_buy:
                if (mServerDTO == null) return;
                BuyServerEntity entity = new BuyServerEntity("2", mServerDTO.getServerPid(),
                        String.valueOf(mServerDTO.getMoney()), "用户购买服务", "购买服务");
                if (mServerDTO.getServiceType() != 2) {
                    UIHelper.showPayView(PayBusinessType.BuyUserService, String.valueOf(mServerDTO.getMoney()), null, null,
                            null, null, entity);
                    return;
                }
                addRequest(ApiClient.getInstance().buyServer(entity, new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {
                        UIHelper.showToast("操作成功");
                        UIHelper.showMyBuyService_All();
                        finish();
                    }

                    @Override
                    public void onError(int errorCode, String eMsg) {
                        UIHelper.showToast(eMsg);
                    }
                }));
                break;
        }
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("服务详情");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @Override
    protected void onResume_() {
    }

    @Override
    protected void onStop_() {
    }

    @Override
    protected void onDestroy_() {
    }
}
