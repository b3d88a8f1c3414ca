/*
 * Lets the user pick WeChat or Alipay for one of several kinds of purchase, asks the server to
 * create or reload an order, opens the chosen payment app, and asks the server to confirm the
 * payment before moving on. onCreate_ reads the business type, its request object and the price
 * from the Intent. The row taps set payType and the request's payment code, and the commit tap
 * sends the matching request; its success opens openAlipayClient or openWeChatClient. Alipay runs
 * on a worker thread and posts its outcome to the main thread. WeChat's outcome arrives later
 * through EventBus in onEvenBusResp_WeixinPay, which reuses the listener and prepay id stored by
 * openWeChatClient.
 */
package com.calvivik.cxwl_ui.payviews;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.BuyJobTokenEntity;
import com.calvivik.cxwl_entity.BuyServerEntity;
import com.calvivik.cxwl_entity.PayBusinessType;
import com.calvivik.cxwl_entity.PayType;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.SendMoneyWork_OriParams;
import com.calvivik.cxwl_entity.SendMoneyWork_ParParams;
import com.calvivik.cxwl_entity.WeChatPayDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_impl.OnPayListener;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppPreferencesFileKey;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_tools.alipay.AlipayResponseData;
import com.calvivik.cxwl_tools.alipay.PayResult;
import com.calvivik.cxwl_ui.job.BuyJobTokenView;
import com.calvivik.cxwl_ui.job.SendJobSuccess;
import com.calvivik.cxwl_ui.money.sendmoneywork.SendMoneyWorkMain;
import com.calvivik.cxwl_ui.user.othersserver.OtherService;
import com.calvivik.cxwl_ui.user.wallet.MyWallet;
import com.calvivik.cxwl_ui.user.wallet.walletdetails.WalletDetails;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zwy.activitymanage.AppManager;
import com.zwy.preferences.AppPreferences;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**选择支付方式并发起支付的页面
 */
public class PaymentSelectorView extends BaseActivity {
    /**
     * Filled by PaymentSelectorView$$ViewBinder during ButterKnife.bind in onCreate_, which is why
     * these fields are package-private and not private; they are null until setContentView and
     * bind have run.
     */
    @Bind(R.id.actionbar_ib_back)
    ImageButton actionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView actionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView actionbarTvMore;
    @Bind(R.id.tv_money_price)
    TextView tvMoneyPrice;
    @Bind(R.id.img_payment_selector_wechat)
    ImageView imgPaymentSelectorWechat;
    @Bind(R.id.rl_payment_payforWechat)
    RelativeLayout rlPaymentPayforWechat;
    @Bind(R.id.img_payment_selector_alaipay)
    ImageView imgPaymentSelectorAlaipay;
    @Bind(R.id.rl_payment_payforAlipay)
    RelativeLayout rlPaymentPayforAlipay;
    @Bind(R.id.bt_payment_commit)
    Button btPaymentCommit;

    /**
     * Starts as WeiXin, in step with the payment code "2" preset in getParams_2. The row taps in
     * onClick change it, and the order requests and the server confirmation calls read it.
     */
    private PayType payType = PayType.WeiXin;       //交易方式
    /**
     * Request for SendMoneyWork_Ori; the next field serves SnedMoneyWork_Pak. getParams_2 fills
     * only the one that matches payBusinessType, and the others stay null.
     */
    private SendMoneyWork_OriParams mSendMoneyWork_oriParams;
    private SendMoneyWork_ParParams mSendMoneyWork_parParams;
    /**
     * Read from the Intent in onCreate_; getParams_2, the commit tap and the row taps use it to
     * choose which request field to fill, update and send.
     */
    private PayBusinessType payBusinessType;    //支付业务的类型
    /**
     * Amount string from the Intent; if it is empty or missing the screen closes. It is shown with
     * a 元 suffix and passed unchanged to buyJobToken.
     */
    private String price;           //产生交易的金额
    private BuyJobTokenEntity mBuyJobTokenEntity;       //购买兼职令牌需要的参数
    private BuyServerEntity mBuyServerEntity;       //购买服务需要的参数

    /**
     * Filled only for RePay; rePay sends it with payType to get a new payment for that existing
     * order.
     */
    private String outTradeNo;          //要重新支付订单的交易号

    /**
     * Set by openWeChatClient. WeChat's result comes back separately through EventBus, so
     * onEvenBusResp_WeixinPay needs this field to reach the success and error handlers of the
     * current business type.
     */
    private OnPayListener mOnPayListener;   //此界面的支付回调监听器
    /**
     * prepayId of the last request sent to WeChat, used as the id when asking the server to
     * confirm a WeChat payment. Alipay confirmation uses the out_trade_no from Alipay's reply
     * instead.
     */
    private String weixinPayId;             //交易相关的微信交易号，微信支付用。

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.payviewselector);
        ButterKnife.bind(this);
        // Registered before any payment can start so the WeChat result event reaches this
        // activity; onDestroy_ unregisters it, tying the registration to this activity's lifetime.
        EventBus.getDefault().register(this);
        Log_Cxwl.d("EventBus在支付页面注册成功，等待接收微信支付结果回调");
        // getParams_2 switches on this value, so it has to be read first.
        payBusinessType = (PayBusinessType) getIntent().getSerializableExtra("payBusinessType");    //要进行支付操作的类型
        getParams_2();
    }

    //从Intent获取支付的原参数
    private void getParams_2(){

        // Only the request object for this business type is read. The two SendMoneyWork requests
        // get payment code "2" so they agree with the default WeiXin payType even if the user
        // never taps a row.
        switch (payBusinessType){
            case BuyJobToken:
                mBuyJobTokenEntity = (BuyJobTokenEntity) getIntent().getSerializableExtra("mBuyJobTokenEntity");
                break;
            case SendMoneyWork_Ori:
                mSendMoneyWork_oriParams = (SendMoneyWork_OriParams) getIntent().getSerializableExtra("mSendMoneyWork_oriParams");
                mSendMoneyWork_oriParams.setPayment("2");       //默认微信支付
                break;
            case SnedMoneyWork_Pak:
                mSendMoneyWork_parParams = (SendMoneyWork_ParParams) getIntent().getSerializableExtra("mParParams");
                mSendMoneyWork_parParams.setPayment("2");
                break;
            case BuyUserService:
                mBuyServerEntity = (BuyServerEntity) getIntent().getSerializableExtra("mBuyServerEntity");
                break;
            case RePay:
                outTradeNo = getIntent().getStringExtra("outTradeNo");
                break;
            default:
                UIHelper.showToast("未知的支付类型");
                finish();
                break;
        }
        // Price is read for every business type: for example "30" is shown as "30元", while a null
        // or "" price shows a toast and finishes the screen.
        price = getIntent().getStringExtra("price");
        if(TextUtils.isEmpty(price)){
            UIHelper.showToast("非法操作");
            finish();
        }else {
            tvMoneyPrice.setText(price+"元");   //设置钱数
        }
    }

    @Override
    protected void onResume_() {
    }

    @Override
    protected void onStop_(){

    }

    @Override
    protected void onDestroy_() {
        EventBus.getDefault().unregister(this);
        Log_Cxwl.d("EventBus在支付页面注销成功");
    }

    /**
     * Hides the more button and sets the title; the action bar fields must already be bound.
     */
    @Override
    protected void initActionBar() {
        actionbarTvMore.setVisibility(View.GONE);       //更多按钮隐藏
        actionbarTvTitle.setText("选择支付方式");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * One handler for the four views bound by the generated binder, told apart by their ids.
     */
    @OnClick({R.id.bt_payment_commit, R.id.rl_payment_payforWechat, R.id.rl_payment_payforAlipay, R.id.actionbar_ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.bt_payment_commit:
                UIHelper.showToast("正在拉起客户端支付，请耐心等候……");
                // Stays disabled until a request or payment callback answers, so repeated taps
                // don't start more orders while one is running; those callbacks re-enable it.
                btPaymentCommit.setEnabled(false);
                // Calls the request method for the type read in onCreate_; each one sends the
                // payType or payment code chosen by the row taps.
                switch (payBusinessType){
                    case BuyJobToken:
                        buyJobToken();
                        break;
                    case SendMoneyWork_Ori:
                        sendMoneyWork_Ori();
                        break;
                    case SnedMoneyWork_Pak:
                        sendMoneyWork_Par();
                        break;
                    case BuyUserService:
                        buyServer();
                        break;
                    case RePay:
                        rePay();
                        break;
                    default:
                        break;
                }

                break;
            case R.id.rl_payment_payforWechat:
                // Swaps the two check images and records WeiXin. A request object that has a
                // payment field gets code "2", and the Alipay row below sets "1". BuyJobToken and
                // RePay keep no such field here and pass payType directly instead.
                imgPaymentSelectorWechat.setImageResource(R.mipmap.xuanzhong);
                imgPaymentSelectorAlaipay.setImageResource(R.mipmap.weixuanzhong);
                Log_Cxwl.d("选择了微信支付");
                payType = PayType.WeiXin;

                if(payBusinessType == PayBusinessType.SendMoneyWork_Ori){
                    mSendMoneyWork_oriParams.setPayment("2");
                }
                if(payBusinessType == PayBusinessType.SnedMoneyWork_Pak){
                    mSendMoneyWork_parParams.setPayment("2");
                }
                if(payBusinessType == PayBusinessType.BuyUserService){
                    mBuyServerEntity.setPayment("2");
                }
                break;
            // Example: with SendMoneyWork_Ori, tapping this row sets payType to Aliapay and
            // payment to "1". Commit then sends the request with "1", and the reply's Alipay sign
            // string goes to openAlipayClient.
            case R.id.rl_payment_payforAlipay:
                imgPaymentSelectorWechat.setImageResource(R.mipmap.weixuanzhong);
                imgPaymentSelectorAlaipay.setImageResource(R.mipmap.xuanzhong);
                payType = PayType.Aliapay;
                Log_Cxwl.d("选择了支付宝支付");
                if(payBusinessType == PayBusinessType.SendMoneyWork_Ori){
                    mSendMoneyWork_oriParams.setPayment("1");
                }
                if(payBusinessType == PayBusinessType.SnedMoneyWork_Pak){
                    mSendMoneyWork_parParams.setPayment("1");
                }
                if(payBusinessType == PayBusinessType.BuyUserService){
                    mBuyServerEntity.setPayment("1");
                }
                break;
        }
    }

    //购买服务
    private void buyServer(){
        // Sends the service purchase. The server reply carries either an Alipay sign string or a
        // WeChat DTO, and the same payType that set the payment code decides which one is read.
        addRequest(ApiClient.getInstance().buyServer(mBuyServerEntity, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                switch (payType){
                    case Aliapay:
                        openAlipayClient(responseData.getApliPayDTO().getAlipaySign(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                //清除缓存参数
                                clearParParams();
                                btPaymentCommit.setEnabled(true);
                                // On success the other user's service page is removed from the
                                // activity stack before the bought-services list opens, and the
                                // saved SaveSendMoneyWork_ParDataKey values are blanked through
                                // clearParParams.
                                AppManager.getAppManager().finishActivity(OtherService.class);  //移除他人服务页面
                                UIHelper.showMyBuyService_All();
                                finish();
                            }
                            @Override
                            public void onError(String errorMsg) {
                                btPaymentCommit.setEnabled(true);
                                UIHelper.showToast(errorMsg);
                            }
                        });
                        break;
                    case WeiXin:
                        openWeChatClient(responseData.getWeChatPayDTO(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                clearParParams();
                                btPaymentCommit.setEnabled(true);
                                AppManager.getAppManager().finishActivity(OtherService.class);  //移除他人服务页面
                                UIHelper.showMyBuyService_All();
                                finish();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                btPaymentCommit.setEnabled(true);
                                UIHelper.showToast(errorMsg);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
                btPaymentCommit.setEnabled(true);
            }
        }));
    }
    //兼职工作发布
    private void sendMoneyWork_Par(){
        // Creates the SnedMoneyWork_Pak order. After a successful payment it blanks that form's
        // saved draft through clearParParams, closes SendMoneyWorkMain and opens the list of the
        // user's posted work.
        addRequest(ApiClient.getInstance().SendMoneyWork_Par(mSendMoneyWork_parParams, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                Log_Cxwl.d("发布兼职工作的订单生成成功");
                switch (payType){
                    case Aliapay:
                        openAlipayClient(responseData.getApliPayDTO().getAlipaySign(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                //清除缓存参数
                                clearParParams();
                                btPaymentCommit.setEnabled(true);
                                AppManager.getAppManager().finishActivity(SendMoneyWorkMain.class);  //移除发布兼职工作
                                UIHelper.showMySendAllWorkPage();
                                finish();
                            }
                            @Override
                            public void onError(String errorMsg) {
                                btPaymentCommit.setEnabled(true);
                                UIHelper.showToast(errorMsg);
                            }
                        });
                        break;
                    case WeiXin:
                        openWeChatClient(responseData.getWeChatPayDTO(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                clearParParams();
                                btPaymentCommit.setEnabled(true);
                                AppManager.getAppManager().finishActivity(SendMoneyWorkMain.class);  //移除发布兼职工作
                                UIHelper.showMySendAllWorkPage();
                                finish();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                btPaymentCommit.setEnabled(true);
                                UIHelper.showToast(errorMsg);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                btPaymentCommit.setEnabled(true);
                UIHelper.showToast(eMsg);
            }
        }));
    }

    //兼职工作发布
    private void sendMoneyWork_Ori(){
        // Same flow as sendMoneyWork_Par for the SendMoneyWork_Ori request, but on success it
        // blanks the draft saved under SavaSenMoneyWork_OriDataKey through clearParams.
        addRequest(ApiClient.getInstance().sendMoneyWork_Ori(mSendMoneyWork_oriParams, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                switch (payType){
                    case Aliapay:
                        openAlipayClient(responseData.getApliPayDTO().getAlipaySign(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                //清除缓存参数
                                clearParams();
                                btPaymentCommit.setEnabled(true);
                                AppManager.getAppManager().finishActivity(SendMoneyWorkMain.class);  //移除发布兼职工作
                                UIHelper.showMySendAllWorkPage();
                                finish();
                            }
                            @Override
                            public void onError(String errorMsg) {
                                UIHelper.showToast(errorMsg);
                                btPaymentCommit.setEnabled(true);
                            }
                        });
                        break;
                    case WeiXin:
                        openWeChatClient(responseData.getWeChatPayDTO(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                //清除缓存参数
                                clearParams();
                                btPaymentCommit.setEnabled(true);
                                AppManager.getAppManager().finishActivity(SendMoneyWorkMain.class);  //移除发布兼职工作
                                UIHelper.showMySendAllWorkPage();
                                finish();
                            }
                            @Override
                            public void onError(String errorMsg) {
                                UIHelper.showToast(errorMsg);
                                btPaymentCommit.setEnabled(true);
                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
                btPaymentCommit.setEnabled(true);
            }
        }));
    }

    //购买兼职令牌
    private void buyJobToken(){
        // Unlike the other requests, this one passes payType and price as their own arguments next
        // to the entity. On payment success it closes the job-posted and token-purchase pages and
        // opens the job detail.
        addRequest(ApiClient.getInstance().buyJobToken(payType, price, mBuyJobTokenEntity, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                Log_Cxwl.d("订单生成成功，调起客户端");
                switch (payType){
                    case Aliapay:
                        openAlipayClient(responseData.getApliPayDTO().getAlipaySign(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                Log_Cxwl.d("支付成功");
                                btPaymentCommit.setEnabled(true);
                                AppManager.getAppManager().finishActivity(SendJobSuccess.class);//移除发布工作成功页面
                                AppManager.getAppManager().finishActivity(BuyJobTokenView.class);   //移除购买兼职令牌页面

                                // The work id comes from the entity read from the Intent, so the
                                // detail page shown is for the job the token was bought for.
                                UIHelper.showJobDetailsPage(mBuyJobTokenEntity.getWorkPid());   //跳转详情
                                finish();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                btPaymentCommit.setEnabled(true);
                                Log_Cxwl.e(errorMsg);
                                UIHelper.showToast(errorMsg);
                            }
                        });
                        break;
                    case WeiXin:
                        openWeChatClient(responseData.getWeChatPayDTO(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                btPaymentCommit.setEnabled(true);
                                Log_Cxwl.d("支付成功");
                                AppManager.getAppManager().finishActivity(SendJobSuccess.class);//移除发布工作成功页面
                                AppManager.getAppManager().finishActivity(BuyJobTokenView.class);   //移除购买兼职令牌页面

                                UIHelper.showJobDetailsPage(mBuyJobTokenEntity.getWorkPid());   //跳转详情
                                finish();
                            }

                            @Override
                            public void onError(String errorMsg) {
                                btPaymentCommit.setEnabled(true);
                                Log_Cxwl.e(errorMsg);
                                UIHelper.showToast(errorMsg);
                            }
                        });
                        break;
                }
            }
            @Override
            public void onError(int errorCode, String eMsg) {
                btPaymentCommit.setEnabled(true);
                Log_Cxwl.e("生成订单失败，"+eMsg);
                UIHelper.showToast("生成订单失败，"+eMsg);
            }
        }));
    }

    /**
     * Pays an existing order again instead of creating a new one. On success it closes the wallet
     * detail and wallet pages and opens no new page.
     */
    private void rePay(){
        //按交易号重新支付已有订单
        addRequest(ApiClient.getInstance().getRepayOrder(outTradeNo, payType, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                switch (payType){
                    case Aliapay:
                        openAlipayClient(responseData.getApliPayDTO().getAlipaySign(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                btPaymentCommit.setEnabled(true);
                                UIHelper.showToast("支付成功,跳转工作详情页面");
                                AppManager.getAppManager().finishActivity(WalletDetails.class); //移除钱包明细页面
                                AppManager.getAppManager().finishActivity(MyWallet.class);  //移除我的钱包页面
                                finish();
                            }
                            @Override
                            public void onError(String errorMsg) {
                                UIHelper.showToast(errorMsg);
                                btPaymentCommit.setEnabled(true);
                                // Unlike the other flows, a failed repayment also closes this
                                // screen and returns the user to the page that opened it.
                                finish();
                            }
                        });
                        break;
                    case WeiXin:
                        openWeChatClient(responseData.getWeChatPayDTO(), new OnPayListener() {
                            @Override
                            public void onSuccess() {
                                btPaymentCommit.setEnabled(true);
                                UIHelper.showToast("支付成功,跳转工作详情页面");
                                AppManager.getAppManager().finishActivity(WalletDetails.class); //移除钱包明细页面
                                AppManager.getAppManager().finishActivity(MyWallet.class);  //移除我的钱包页面
                                finish();
                            }
                            @Override
                            public void onError(String errorMsg) {
                                UIHelper.showToast(errorMsg);
                                btPaymentCommit.setEnabled(true);
                                finish();
                            }
                        });
                        break;
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
                btPaymentCommit.setEnabled(true);
            }
        }));
    }

    //使用支付宝SDK调起支付宝客户端
    //1、调用支付宝SDK调起客户端支付
    //2、获取交易实际结果，失败直接返回，成功回调服务端进行结果确认
    private void openAlipayClient(final String signStr, final OnPayListener onPayListener){
        // payV2 blocks until the Alipay app returns, so it runs on a new thread. Each outcome is
        // then posted to the main looper so the listener can touch views.
        Thread payThread = new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContext);
                // The true argument asks the SDK to show its loading indicator while it starts the
                // Alipay app.
                Map<String, String> result = alipay.payV2(signStr, true);
                final PayResult payResult = new PayResult(result);
                String state = payResult.getResultStatus();

                final String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                // The synchronous result string is parsed with Gson into AlipayResponseData. Only
                // the code, msg and out_trade_no of its app-pay response are read below.
                final AlipayResponseData alipayResponseData = new Gson().fromJson(resultInfo, AlipayResponseData.class);

                // Only status "9000" together with response code "10000" leads to server
                // confirmation. Any other status reports payResult's memo, and any other code
                // reports the response msg; both go through onError on the main thread.
                if (state.equals("9000")){
                    if(alipayResponseData.getAlipay_trade_app_pay_response().getCode().equals("10000")){
                        // The order is confirmed with the server by the out_trade_no from Alipay's
                        // reply, so onSuccess runs only after the server agrees and not on the
                        // client result alone.
                        addRequest(ApiClient.getInstance().getPayStateFromCalviVikService(alipayResponseData.getAlipay_trade_app_pay_response().getOut_trade_no(), payType, new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                // The server callback is posted to the main looper too, so
                                // onSuccess and onError run there whatever thread the HTTP layer
                                // answers on.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onPayListener.onSuccess();
                                    }
                                });
                            }

                            @Override
                            public void onError(int errorCode, final String eMsg) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        onPayListener.onError("支付失败，" + eMsg);
                                    }
                                });
                            }
                        }));
                    }else {
                        //支付失败
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                onPayListener.onError(alipayResponseData.getAlipay_trade_app_pay_response().getMsg());
                            }
                        });
                    }
                }else {
                    //支付失败
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            onPayListener.onError(payResult.getMemo());
                        }
                    });
                }
            }
        });
        payThread.start();
    }

    /**
     * 使用微信SDK调起微信支付客户端进行微信支付
     * 1、调起客户端进行支付操作
     * 2、通过EventBus收到微信支付结果回调
     * 3、根据回调结果进行后续操作，失败返回，成功回调服务端进行交易是否成功的确认。
     */
    private void openWeChatClient(WeChatPayDTO weChatPayDTO, final OnPayListener mOnPayListener){
        // Kept in a field rather than only captured, because the outcome reaches
        // onEvenBusResp_WeixinPay later. A second call replaces the listener set by the first.
        this.mOnPayListener = mOnPayListener;
        final PayReq request = new PayReq();
        request.appId = weChatPayDTO.getAppid();
        request.partnerId = weChatPayDTO.getPartnerid();
        request.prepayId= weChatPayDTO.getPrepayid();
        // The package value is a fixed literal; the other six request fields are copied unchanged
        // from the server's DTO.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weChatPayDTO.getNoncestr();
        request.timeStamp = weChatPayDTO.getTimeStamp();
        request.sign = weChatPayDTO.getSign();


        // The API object is created and registered with the server-supplied app id on every call,
        // before the install check.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, weChatPayDTO.getAppid(), true);
        api .registerApp(weChatPayDTO.getAppid());

        // Without an installed WeChat app the request is not sent and weixinPayId keeps its
        // earlier value; only a toast is shown.
        if(api.isWXAppInstalled()){
            Log_Cxwl.d("检测到微信客户端已安装，调起微信客户端");
            api.sendReq(request);
            // Recorded after sending so the EventBus handler confirms this order with the server.
            weixinPayId = request.prepayId;
        }else {
            Log_Cxwl.e("检测到微信客户端未安装");
            UIHelper.showToast("请安装微信客户端");
        }
    }
    //在该方法中拿到微信回调的结果然后与自己服务器进行交互进行订单支付状态的确认
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBusResp_WeixinPay(BaseResp resp){

        // errCode -1 and -2 go straight to onError, the second with the user-cancelled message.
        // Any other code is checked with the server using weixinPayId before onSuccess runs.
        if(resp.errCode == -1){
            mOnPayListener.onError("支付失败，"+ resp.errStr);
        }else if(resp.errCode == -2){
            mOnPayListener.onError("支付失败，用户取消操作");
        }else {
            // ThreadMode.MAIN delivers this event on the main thread, so the listener is called
            // directly here, with no main-looper post as in openAlipayClient.
            addRequest(ApiClient.getInstance().getPayStateFromCalviVikService(weixinPayId, payType, new OnHttpResponse() {
                @Override
                public void onSucc(ResponseData responseData) {
                     mOnPayListener.onSuccess();
                }

                @Override
                public void onError(int errorCode, String eMsg) {
                    if(mOnPayListener != null){
                        mOnPayListener.onError("支付失败，"+eMsg);
                    }
                }
            }));
        }
    }

    /**
     * 清空保存的原工作发布参数
     */
    private void clearParams(){
        // Blanks the seven saved draft values of the SendMoneyWork_Ori form; it is called only
        // after a paid SendMoneyWork_Ori order.
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Title, "");
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Want, "");
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Location, "");
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Price, "");
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.PerNumber, "");
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Person, "");
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.PhoneNumber, "");

    }

    /**
     * 清空发布兼职工作保存的参数
     */
    private void clearParParams(){
        // Blanks the twelve saved values under SaveSendMoneyWork_ParDataKey; it is called after a
        // paid sendMoneyWork_Par or buyServer order.
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Title, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Type, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Experience, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Sex, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.School, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Skill, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Hight, "");

        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Content, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Location, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.WantNumber, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.Price, "");
        mAppPreferences.put(AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey.PhoneNumber, "");
    }
}
