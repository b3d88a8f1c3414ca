/*
 * Opens app screens, toasts and dialogs through static helpers that build Intents and launch them
 * from the activity AppManager reports as current. Most public show methods either pass a class to
 * the private startActivity(Class) overload, or build an Intent carrying ids or entities as extras
 * and hand it to startActivity(Intent). Screens whose outcome the caller must read use
 * startActivityForResult with a fixed request code, and the result goes to the activity that was
 * current at launch. Each call reads AppManager's current activity at call time, so an activity
 * must be registered there before any navigation helper runs. The toast helpers post to the main
 * looper so they can be called from any thread.
 */
package com.calvivik.cxwl_tools;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calvivik.AppContext;
import com.calvivik.MainActivity;
import com.calvivik.R;
import com.calvivik.SignDialog;
import com.calvivik.cxwl_entity.BuyJobTokenEntity;
import com.calvivik.cxwl_entity.BuyServerEntity;
import com.calvivik.cxwl_entity.CommEntity;
import com.calvivik.cxwl_entity.PayBusinessType;
import com.calvivik.cxwl_entity.SendMoneyWork_OriParams;
import com.calvivik.cxwl_entity.SendMoneyWork_ParParams;
import com.calvivik.cxwl_entity.ServerDTO;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_ui.BaiDuMapCitySelctor;
import com.calvivik.cxwl_ui.JobTypeSelectorAty;
import com.calvivik.cxwl_ui.NewsDetails;
import com.calvivik.cxwl_ui.WriteView;
import com.calvivik.cxwl_ui.home.dynamic.DynamicDetails;
import com.calvivik.cxwl_ui.home.dynamic.SendDynamic;
import com.calvivik.cxwl_ui.job.BuyJobTokenView;
import com.calvivik.cxwl_ui.job.JobDetails;
import com.calvivik.cxwl_ui.job.SendJobSuccess;
import com.calvivik.cxwl_ui.job.SendJobWork;
import com.calvivik.cxwl_ui.money.OriWorkDetails;
import com.calvivik.cxwl_ui.money.ParWorkDetails;
import com.calvivik.cxwl_ui.money.sendmoneywork.SendMoneyWorkMain;
import com.calvivik.cxwl_ui.payviews.PaymentSelectorView;
import com.calvivik.cxwl_ui.signin.Bound;
import com.calvivik.cxwl_ui.signin.ForgetPsw;
import com.calvivik.cxwl_ui.signin.Guide;
import com.calvivik.cxwl_ui.signin.SignIn;
import com.calvivik.cxwl_ui.signin.SignUp;
import com.calvivik.cxwl_ui.user.ServerDetails;
import com.calvivik.cxwl_ui.user.UpDataUserInfo;
import com.calvivik.cxwl_ui.user.mybill.EvaluateView;
import com.calvivik.cxwl_ui.user.mybill.MyBillMain;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyAllBuyService;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyBuyService_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.mybuyservice.MyBuyService_ToBeSure;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_AleadyEmployment;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_AleadySignin;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_All_List;
import com.calvivik.cxwl_ui.user.mybill.mygetwork.MyGetWork_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.myselloutservice.MySellOutAllService;
import com.calvivik.cxwl_ui.user.mybill.myselloutservice.MySellOutToBeComm;
import com.calvivik.cxwl_ui.user.mybill.myselloutservice.MySellOutToBeTransaction;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_AllList;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeAdmitted;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeAdmittedState;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeComm;
import com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeSure;
import com.calvivik.cxwl_ui.user.mydynamic.MyDynamic;
import com.calvivik.cxwl_ui.user.myresume.AgoWorkValuateActivity;
import com.calvivik.cxwl_ui.user.myresume.BasicInformationActivity;
import com.calvivik.cxwl_ui.user.myresume.FriendImpressionActivity;
import com.calvivik.cxwl_ui.user.myresume.MyResumeActivity;
import com.calvivik.cxwl_ui.user.myserver.MyService;
import com.calvivik.cxwl_ui.user.myserver.f_servertabs.EditServerView;
import com.calvivik.cxwl_ui.user.newshome.NewsHome;
import com.calvivik.cxwl_ui.user.newshome.NotificationList;
import com.calvivik.cxwl_ui.user.newshome.unreaddynaimc.DynamicUnReadList;
import com.calvivik.cxwl_ui.user.othersserver.OtherService;
import com.calvivik.cxwl_ui.user.otheruserinfos.OtherUserInfos;
import com.calvivik.cxwl_ui.user.setting.AboutMe;
import com.calvivik.cxwl_ui.user.setting.Setting;
import com.calvivik.cxwl_ui.user.setting.SystemVersion;
import com.calvivik.cxwl_ui.user.sharedapp.ShardAppHome;
import com.calvivik.cxwl_ui.user.vipcenter.MyVipCenterActivity;
import com.calvivik.cxwl_ui.user.vipcenter.VipCentterMethodActivity;
import com.calvivik.cxwl_ui.user.wallet.MyOfferedToken;
import com.calvivik.cxwl_ui.user.wallet.MyWallet;
import com.calvivik.cxwl_ui.user.wallet.PriceCash;
import com.calvivik.cxwl_ui.user.wallet.walletdetails.WalletDetails;
import com.calvivik.cxwl_views.CityPickerActivity;
import com.zwy.activitymanage.AppManager;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;

/**
 * Has only static members and keeps no state of its own; the shared state it depends on is
 * AppManager's record of the current activity.
 */
public class UIHelper {

	/*
	 * 启动爱工作app
	 * */
	public static void startCalviVikApp() {
		// The launch behaves like tapping the app's launcher icon.
		Intent intent = new Intent(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		// The target is fixed by package and class name strings, so moving or renaming that entry
		// activity breaks this launch at runtime, not at compile time.
		ComponentName cn = new ComponentName("com.calvivik", "com.calvivik.AppStart");
		intent.setComponent(cn);
		// Started from the current activity rather than an application context, so the Intent
		// needs no new-task flag.
		startActivity(intent);
	}


	/**
	 * 显示聊天
	 */
	public static void showChatting(boolean isFirstChat, String msg,
			UserInfoDTO mUserInfoDTO) {
	}

	/**
	 * 显示聊天列表
	 */
	public static void showChatListPage() {
	}

	/**
	 * 显示分享app的页面
	 */
	public static void showSharedApp(UserInfoDTO mUserInfoDTO) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(),
				ShardAppHome.class);
		// The key string is the only link to the target screen, which has to read the extra under
		// exactly this key.
		intent.putExtra("mUserInfoDTO", mUserInfoDTO);
		startActivity(intent);
	}

	/**
	 * 显示成为认证会员的方式
	 */
	public static void showVipCenterMethod() {
		startActivity(VipCentterMethodActivity.class);
	}

	/**
	 * 显示其他用户信息的界面
	 */
	public static void showOtherUserInfosPage(String userPid) {
		// The user id travels under the key userPid, the same key used by showOtherServerPage and
		// the three resume screens further down.
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(), OtherUserInfos.class);
		intent.putExtra("userPid", userPid);
		startActivity(intent);
	}

	/**
	 * 未读动态列表
	 * 
	 * @param commCount
	 * @param goodCount
	 * @param badCount
	 */
	public static void showUnReadDynamicList(int commCount, int goodCount,
			int badCount) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(), DynamicUnReadList.class);
		// The three counts go in as separate int extras under fixed keys; the caller supplies them
		// and nothing here checks their range.
		intent.putExtra("commCount", commCount);
		intent.putExtra("goodCount", goodCount);
		intent.putExtra("badCount", badCount);
		startActivity(intent);
	}

	/*
	 * 未读的动态消息
	 */
	public static void showDynamicNewsList() {
		startActivity(NotificationList.class);
	}

	/*
	 * 兼职详情界面
	 */
	public static void showParWorkDetailsPage(String workPid) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(),ParWorkDetails.class);
		// ParWorkDetails, OriWorkDetails, JobDetails, BuyJobTokenView, SendJobSuccess and
		// MySendWork_ToBeAdmittedState all get the work id under the same extra key workPid.
		intent.putExtra("workPid", workPid);
		startActivity(intent);
	}

	/*
	 * 原创详情界面
	 */
	public static void showOriWorkDetailsPage(String workPid) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(),OriWorkDetails.class);
		intent.putExtra("workPid", workPid);
		startActivity(intent);
	}

	/*
	 * 显示工作详情
	 */
	public static void showJobDetailsPage(String workPid) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(),JobDetails.class);
		intent.putExtra("workPid", workPid);
		startActivity(intent);
	}

	/*
	 * 显示发布原创/兼职的界面
	 */
	public static void showSendOriOrParkWorkPage() {
		startActivity(SendMoneyWorkMain.class);
	}

	/*
	 * 显示购买求职信的界面
	 */
	public static void showBuyJobTokenPage(String workPid) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(),BuyJobTokenView.class);
		intent.putExtra("workPid", workPid);
		startActivity(intent);
	}

	/*
	 * 显示发布求职成功的页面
	 */
	public static void showSendJobSuccessPage(String workPid) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(),SendJobSuccess.class);
		intent.putExtra("workPid", workPid);
		startActivity(intent);
	}

	/**
	 * 显示百度地图
	 */
	public static void showBaiduMapView() {
		// The result comes back to the current activity's onActivityResult with request code 0,
		// the same code showWriteViewPage uses.
		startActivity(new Intent(AppManager.getAppManager().currentActivity(),BaiDuMapCitySelctor.class), 0);
	}

	/*
	 * 显示文本编辑界面
	 */
	public static void showWriteViewPage() {
		startActivity(new Intent(AppManager.getAppManager().currentActivity(),WriteView.class), 0);
	}

	/*
	 * 显示工作类型的界面
	 */
	public static void showJobTypeSelectorPage() {
		// Request code 5 identifies the job type selection when the result returns.
		startActivity(new Intent(AppManager.getAppManager().currentActivity(),JobTypeSelectorAty.class), 5);
	}

	/*
	 * 显示发布求职界面
	 */
	public static void showSendJobWorkPage() {
		startActivity(SendJobWork.class);
	}

	/**
	 * 显示资讯详情页面
	 * 
	 * @param newsId
	 *            资讯的唯一标识
	 */
	public static void showNewsDetailsPage(String newsId) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(), NewsDetails.class);
		intent.putExtra("newsId", newsId);
		startActivity(intent);
	}

	/**
	 * 显示发布动态的界面
	 */
	public static void showSendDynamicPage() {
		// Request code 4 marks the result of posting a dynamic.
		startActivity(new Intent(AppManager.getAppManager().currentActivity(),SendDynamic.class), 4);
	}

	/**
	 * 显示城市列表的界面
	 */
	public static void showCitySelector() {
		// Request code 3 marks the city picker's result.
		startActivity(new Intent(AppManager.getAppManager().currentActivity(),CityPickerActivity.class), 3);
	}

	/**
	 * 构造一个显示在顶部的自定义toast
	 * 
	 * @param text
	 *            要显示的内容
	 * @param isSound
	 *            是否播放声音
	 */
	public static NewDataToast makeText(Context context, CharSequence text,
			boolean isSound) {
		// The sound flag is handed to NewDataToast at construction; the remaining steps configure
		// only its view, duration and position.
		NewDataToast result = new NewDataToast(context, isSound);
		LayoutInflater inflate = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Inflating with a null root means the root layout params in new_data_toast are not
		// applied, so the width comes from setMinimumWidth below.
		View v = inflate.inflate(R.layout.new_data_toast, null);
		// The minimum width is the screen width in pixels for the current orientation, so the
		// toast stretches across the whole screen.
		v.setMinimumWidth(dm.widthPixels);
		TextView tv = (TextView) v.findViewById(R.id.new_data_toast_message);
		tv.setText(text);
		result.setView(v);
		result.setDuration(Toast.LENGTH_SHORT);
		// The offset is 75 dp turned into pixels: at density 2.0 the toast sits 150 px below the
		// top; the int cast truncates, so density 1.5 gives 112 rather than 112.5.
		result.setGravity(Gravity.TOP, 0,
				(int) (75 * dm.density));
		// Returned without being shown; the caller must call show() itself.
		return result;
	}

	/**
	 * 显示咨讯首页的界面
	 */
	public static void showNewsHomePage() {
		startActivity(NewsHome.class);
	}

	/**
	 * 显示支付界面
	 * 
	 * @param payBusinessType
	 *            支付业务类型
	 * @param price
	 *            价格
	 * @param outTradeNo 订单号
	 */
	public static void showPayView(PayBusinessType payBusinessType,
			String price, String outTradeNo,
			BuyJobTokenEntity mBuyJobTokenEntity,
			SendMoneyWork_OriParams mSendMoneyWork_oriParams,
			SendMoneyWork_ParParams mParParams,
			BuyServerEntity mBuyServerEntity) {
		Intent intent = new Intent(AppManager.getAppManager()
				.currentActivity(), PaymentSelectorView.class);
		// Price and trade number are passed as strings, exactly as the caller formatted them.
		intent.putExtra("payBusinessType", payBusinessType);
		intent.putExtra("price", price);
		intent.putExtra("outTradeNo", outTradeNo);

		// Every payload is attached under its own key whatever payBusinessType is, so the payment
		// screen receives all four slots and the pairing of type and payload is left to the caller
		// and that screen.
		intent.putExtra("mBuyJobTokenEntity", mBuyJobTokenEntity);
		intent.putExtra("mSendMoneyWork_oriParams", mSendMoneyWork_oriParams);
		intent.putExtra("mParParams", mParParams);
		intent.putExtra("mBuyServerEntity", mBuyServerEntity);

		startActivity(intent);
	}

	/**
	 * 显示我的动态的界面
	 */
	public static void showMyDynamicPage() {
		startActivity(MyDynamic.class);
	}

	/**
	 * 显示他人服务列表的页面
	 */
	public static void showOtherServerPage(String userPid) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(),OtherService.class);
		intent.putExtra("userPid", userPid);
		startActivity(intent);
	}

	/**
	 * 显示服务详情
	 * 
	 * @param serverPid
	 */
	public static void showServerDetailsPage(String serverPid) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(), ServerDetails.class);
        intent.putExtra("serverPid", serverPid);
        // Launches for a result directly with request code 2, the same as the private
        // startActivity(intent, 2) would do.
        AppManager.getAppManager().currentActivity().startActivityForResult(intent, 2);
	}

	/**
	 * 显示编辑服务的界面
	 */
	public static void showEditServerPage(ServerDTO serverDTO) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(), EditServerView.class);
		// The whole ServerDTO is passed as an extra, so the edit screen works from the object
		// supplied here rather than an id.
		intent.putExtra("serverDTO", serverDTO);
		startActivity(intent);
	}

	/**
	 * 显示我的服务的界面
	 */
	public static void showMyServerPage() {
		startActivity(MyService.class);
	}

	
	/**
	 * 显示我购买的全部服务的界面
	 */
	public static void showMyBuyService_All() {
		startActivity(MyAllBuyService.class);
	}

	/**
	 * 显示待确定服务的界面
	 */
	public static void showMyBuyService_ToBeSure() {
		startActivity(MyBuyService_ToBeSure.class);
	}

	/**
	 * 显示待评价服务的界面
	 */
	public static void showMyBuyService_ToBeComm() {
		startActivity(MyBuyService_ToBeComm.class);
	}
	
	/**
	 * 显示已出售的服务等待评价的界面
	 */
	public static void showMySellOutService_ToBeComm() {
		startActivity(MySellOutToBeComm.class);
	}

	/**
	 * 显示已出售的服务等待交易的界面
	 */
	public static void showMySellOutService_ToBeTransationPage() {
		startActivity(MySellOutToBeTransaction.class);
	}
	
	/**
	 * 显示我出售的全部服务的页面
	 */
	public static void showMySellOutAllServicePage() {
		startActivity(MySellOutAllService.class);
	}

	/**
	 * 显示等待我的聘请申请是否被录用的界面
	 * 
	 * @param workpid
	 */
	public static void showMySendWork_ToBeAdmittedStatePage(String workpid) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(),MySendWork_ToBeAdmittedState.class);
		// The parameter is spelled workpid but the extra key is workPid, matching the other work
		// detail screens.
		intent.putExtra("workPid", workpid);
		startActivity(intent);
	}

	/**
	 * 显示我发布的所有工作/兼职的界面
	 */
	public static void showMySendAllWorkPage() {
		startActivity(MySendWork_AllList.class);
	}

	/**
	 * 显示等待我录用的列表界面
	 */
	public static void showMySendWork_ToBeAdmittedPage() {
		startActivity(MySendWork_ToBeAdmitted.class);
	}

	/**
	 * 显示等待我确定成交的页面
	 */
	public static void showMySendWork_ToBeSure() {
		startActivity(MySendWork_ToBeSure.class);
	}

	/**
	 * 显示等待我评价他人兼职/原创的界面
	 */
	public static void showMySendWork_ToBeComm() {
		startActivity(MySendWork_ToBeComm.class);
	}

	/**
	 * 显示我申请的所有工作/兼职的界面
	 */
	public static void showMyGetWork_AllPage() {
		startActivity(MyGetWork_All_List.class);
	}

	/**
	 * 显示我已报名的工作的界面
	 */
	public static void showMyGetWork_AleadySigninPage() {
		startActivity(MyGetWork_AleadySignin.class);
	}

	/**
	 * 显示我已录用的工作
	 */
	public static void showMyGetWork_AleadyEmploymentPage() {
		startActivity(MyGetWork_AleadyEmployment.class);
	}

	/**
	 * 显示评论界面
	 */
	public static void showCommView(CommEntity mCommEntity) {
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(), EvaluateView.class);
		intent.putExtra("mCommEntity", mCommEntity);
		// Request code 12 lets the current activity recognise the evaluation result and refresh
		// after a comment is submitted.
		AppManager.getAppManager().currentActivity().startActivityForResult(intent, 12);
	}

	/**
	 * 显示我的工作等待评价的页面
	 */
	public static void showMyGetWorkToBeCommPage() {
		startActivity(MyGetWork_ToBeComm.class);
	}

	/**
	 * 显示修改用户信息的界面
	 */
	public static void showUpDataUserInfoPage() {
		startActivity(UpDataUserInfo.class);
	}

	/**
	 * 显示我的账单的主页
	 */
	public static void showMyBillMainPage() {
		startActivity(MyBillMain.class);
	}

	/**
	 * 显示钱包明细的页面
	 */
	public static void showWalletDetailsPage() {
		startActivity(WalletDetails.class);
	}

	/**
	 * 显示我提供的求职信列表
	 */
	public static void showMyOfferedTokenListPage() {
		startActivity(MyOfferedToken.class);
	}

	/**
	 * 显示提现的界面
	 * 
	 * @param price
	 *            可提现金额
	 */
	public static void showPriceCashPage(Double price) {
		Intent intent = new Intent(AppManager.getAppManager()
				.currentActivity(), PriceCash.class);
		// A boxed Double binds to the Serializable overload of putExtra, not the primitive double
		// one.
		intent.putExtra("price", price);
		startActivity(intent);
	}

	/**
	 * 显示钱包的界面
	 */
	public static void showWalletPage() {
		startActivity(MyWallet.class);
	}

	/**
	 * 显示系统版本的界面
	 */
	public static void showSystemVersionPage() {
		startActivity(SystemVersion.class);
	}

	/**
	 * 显示关于我们的界面
	 */
	public static void showAboutMePage() {
		startActivity(AboutMe.class);
	}

	/**
	 * 显示设置的界面
	 */
	public static void showSettingPage() {
		startActivity(Setting.class);
	}

	/*
	 * 显示一条toast
	 */
	public static void showToast(final String msg) {
		// Posting to the main looper makes this callable from worker threads; a call already on
		// the main thread still runs later, after the current message finishes.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
						DialogUIUtils.showToast(msg);
			}
		});
	}

	/*
	 * 显示一条toast
	 * @param msg 字符串id
	 */
	public static void showToast(final int msg) {
		// Here msg is a string resource id, so the toast shows the resolved text rather than the
		// number.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
						DialogUIUtils.showToast(msg);
			}
		});

	}

	/*
	 * 弹出一个加载条
	 */
	public static Dialog showProgressDialog(String msg) {
		// Built on the application context rather than an activity and shown at once; the caller
		// keeps the returned Dialog to dismiss it when loading ends.
		return DialogUIUtils.showLoadingHorizontal(AppContext.getAppContext(),
				msg, true, false, true).show();
	}

	/*
	 * 显示一个对话框
	 */
	public static Dialog showAlertDialog(Activity activity, String title,
			String msg, DialogUIListener dialogUIListener) {
		// Unlike the progress dialog this one is tied to the given activity, and the listener is
		// handed to the library for the dialog's button callbacks.
		return DialogUIUtils.showMdAlert(activity, title, msg, false, false,
				dialogUIListener).show();
	}

	
	/**
	 * 显示主页面
	 */
	public static void showMainPage() {
		    // No intent flags are set, so the main screen is stacked on top of whatever activity
		    // is current instead of replacing it.
		    startActivity(MainActivity.class);
	}

	/**
	 * 显示登录页面
	 */
	public static void showSiginPage() {
		startActivity(SignIn.class);
	}
	
	/**
	 * 显示引导页
	 */
	public static void showGuidePage() {
		startActivity(Guide.class);
	}

	/**
	 * 显示注册页面
	 */
	public static void showSignUpPage() {
		startActivity(SignUp.class);
	}

	/**
	 * 显示绑定账号界面
	 */
	public static void showBoundPage(String openId) {
		Intent intent = new Intent(AppManager.getAppManager()
				.currentActivity(), Bound.class);
		// The openId is passed on so the bind screen can attach that external login to an account.
		intent.putExtra("openId", openId);
		startActivity(intent);
	}
	
	/**
	 * 显示忘记密码页面
	 */
	public static void showForgetPswPage() {
		startActivity(ForgetPsw.class);
	}

	/**
	 * Asks AppManager for the current activity twice, once as the Intent's context and once to
	 * launch it; both are the same activity unless the tracked stack changes between the calls.
	 */
	private static void startActivity(Class<? extends Activity> mActivityClass) {
		AppManager.getAppManager()
				.currentActivity()
				.startActivity(
						new Intent(AppManager.getAppManager()
								.currentActivity(), mActivityClass));
	}

	private static void startActivity(Intent intent) {
		// The Intent keeps whatever context it was built with; only the launch goes through the
		// current activity.
		AppManager.getAppManager().currentActivity().startActivity(intent);
	}

	private static void startActivity(Intent intent, int activityRequestCode) {
		// Request codes used in this file are 0, 2, 3, 4, 5 and 12; a new screen launched for a
		// result should get a code the receiving activity can tell apart from these.
		AppManager.getAppManager().currentActivity()
				.startActivityForResult(intent, activityRequestCode);
	}

	/**
	 * 显示我的简历
	 */
	public static void showMyResume() {
		startActivity(MyResumeActivity.class);
	}

	/**
	 * 显示VIP中心界面
	 */
	public static void showVipCenter() {
		startActivity(MyVipCenterActivity.class);
	}

	/**
	 * 显示基本资料界面
	 * 
	 * @param userPid 用户唯一标识
	 */
	public static void showBasicInformation(String userPid) {
		// A null userPid sends no extra at all, so the screen finds the key absent; any non-null
		// value, even an empty string, is passed through unchanged.
		if (userPid == null) {
			startActivity(BasicInformationActivity.class);
		} else {
			Intent intent = new Intent(AppManager.getAppManager()
					.currentActivity(), BasicInformationActivity.class);
			intent.putExtra("userPid", userPid);
			startActivity(intent);
		}
	}

	/**
	 * 显示朋友印象界面
	 * 
	 * @param userPid 用户唯一标识
	 */
	public static void showFriendImpression(String userPid) {
		// Same null split as showBasicInformation: null means no userPid extra is attached.
		if (userPid == null) {
			startActivity(FriendImpressionActivity.class);
		} else {
			Intent intent = new Intent(AppManager.getAppManager()
					.currentActivity(), FriendImpressionActivity.class);
			intent.putExtra("userPid", userPid);
			startActivity(intent);
		}
	}

	/**
	 * 显示之前兼职界面
	 * 
	 * @param userPid 用户唯一标识
	 */
	public static void showAgoWorkValuate(String userPid) {
		// Null again leaves the userPid extra off, while any other value is attached under that
		// key.
		if (userPid == null) {
			startActivity(AgoWorkValuateActivity.class);
		} else {
			Intent intent = new Intent(AppManager.getAppManager()
					.currentActivity(), AgoWorkValuateActivity.class);
			intent.putExtra("userPid", userPid);
			startActivity(intent);
		}
	}
	
	/**
	 * 显示动态详情的界面
	 */
	
	public static void showDynamicDetails(String dynamicPid){
		Intent intent = new Intent(AppManager.getAppManager()
				.currentActivity(), DynamicDetails.class);
		// The dynamic's id goes under the key dynamicPid, which the details screen has to read
		// under the same name.
		intent.putExtra("dynamicPid", dynamicPid);
		startActivity(intent);
	}


	/**
	 * 显示下载的界面 会打开浏览器下载
	 */
	public static void showDownLoadView() {
		Intent intent = new Intent();
		// ACTION_VIEW with a web address lets the system pick a browser; if no app can handle it,
		// startActivity throws ActivityNotFoundException.
		intent.setAction(Intent.ACTION_VIEW);
		Uri content_url = Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.calvivik#opened");
		intent.setData(content_url);
		startActivity(intent);
	}

	/**
	 * 显示签到界面
	 */
	public static void showSignDialog(UserInfoDTO userInfoDTO, int level) {
		// SignDialog is launched as an activity, not shown as a Dialog, and gets the user object
		// plus the level as an int extra.
		Intent intent = new Intent(AppManager.getAppManager().currentActivity(), SignDialog.class);
		intent.putExtra("userInfoDTO", userInfoDTO);
		intent.putExtra("level", level);
		startActivity(intent);
	}

}
