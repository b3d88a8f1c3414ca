/*
 * Shows one part-time job posting identified by the "workPid" intent extra: its publisher,
 * requirements, pay, applicants and comments, with actions to apply or withdraw, comment, reply,
 * chat, call and share. onCreate_ binds views and, when a user pid is stored, sets up both lists
 * and pull-to-refresh. Each onResume_ and each pull fires getWorkDetails and getCommList, whose
 * callbacks fill the views and store the job DTO, publisher id and phone number that the click
 * handlers read later. Comment, reply and apply actions send a request, then reload the comment
 * list or re-render applicants from the response. Text dialogs act only when the shared isInput
 * flag was set by their confirm button.
 */
package com.calvivik.cxwl_ui.money;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.AppContext;
import com.calvivik.MainActivity;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_entity.WorkInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_tools.adapter.MyAleadySigninPersonLogoAdapter;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zwy.Utils;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.okgo.OkGo;
import com.zwy.okgo.callback.BitmapCallback;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.views.CircleImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 兼职工作详情
 */
public class ParWorkDetails extends BaseActivity {
    /**
     * All bound fields are assigned by ButterKnife.bind in onCreate_ through the generated
     * ViewBinder, so each id must exist in the parworkdetails layout.
     */
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.ci_logo)
    CircleImageView mCiLogo;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.iv_level)
    ImageView mIvLevel;
    @Bind(R.id.tv_position)
    TextView mTvPosition;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.textView2)
    TextView mTextView2;
    @Bind(R.id.tv_pardetails_location)
    TextView mTvPardetailsLocation;
    @Bind(R.id.tv_pardetails_count)
    TextView mTvPardetailsCount;
    @Bind(R.id.tv_pardetails_sex)
    TextView mTvPardetailsSex;
    @Bind(R.id.tv_pardetails_experience)
    TextView mTvPardetailsExperience;
    @Bind(R.id.tv_pardetails_education)
    TextView mTvPardetailsEducation;
    @Bind(R.id.tv_pardetails_skill)
    TextView mTvPardetailsSkill;
    @Bind(R.id.tv_pardetails_content)
    TextView mTvPardetailsContent;
    @Bind(R.id.tv_pardetails_countdown)
    TextView mTvPardetailsCountdown;
    @Bind(R.id.rv_oridetails_alreadySignPerson)
    RecyclerView mRvOridetailsAlreadySignPerson;
    @Bind(R.id.tv_pardetails_number)
    TextView mTvPardetailsNumber;
    @Bind(R.id.llayout_head)
    LinearLayout mLlayoutHead;
    @Bind(R.id.tv_pardetails_price)
    TextView mTvPardetailsPrice;
    @Bind(R.id.tv_pardetails_phonenuber)
    TextView mTvPardetailsPhonenuber;
    @Bind(R.id.rv_pardetails_comm)
    RecyclerView mRvPardetailsComm;
    @Bind(R.id.tv_pardetails_tocomm)
    TextView mTvPardetailsTocomm;
    @Bind(R.id.view_hite)
    View mViewHite;
    @Bind(R.id.sv_aty_par_main)
    SwipeRefreshLayout mSvAtyParMain;
    @Bind(R.id.img_pardetails_chat)
    ImageView mImgPardetailsChat;
    @Bind(R.id.img_pardetails_call)
    ImageView mImgPardetailsCall;
    @Bind(R.id.img_pardetails_grad)
    ImageView mImgPardetailsGrad;
    @Bind(R.id.hiteView)
    RelativeLayout mHiteView;
    @Bind(R.id.nocomm)
    TextView nocomm;
    /**
     * Job id from the launching intent; sent with every request here and appended to the shared
     * link. It is null if the extra was not supplied.
     */
    private String workPid;
    /**
     * Last job details from the server; null until the first successful details response. The
     * apply handler updates it in place from its own response.
     */
    private WorkInfoDTO mWorkInfoDTO;
    /**
     * Holds the applicants shown in the horizontal strip; its item count also gates opening the
     * applicant page from the header row.
     */
    private MyAleadySigninPersonLogoAdapter mSignPersonAdapter;
    /**
     * Comment rows; row and name taps look up the tapped item by position in this adapter's data.
     */
    private MyCommListAdapter mCommListAdapter;
    /**
     * The publisher taken from the details response; sharing requires it to be loaded and to have
     * a portrait id.
     */
    private UserInfoDTO mUserInfoDTO;
    /**
     * Full contact number kept for dialing, while the phone text view only shows a masked form.
     */
    private String phoneNumber;
    /**
     * Publisher's user id; null until details load. Compared with the current user's pid to tell
     * the publisher from visitors.
     */
    private String userId;
    /**
     * Current user's pid, read once from preferences in onCreate_.
     */
    private String userId_self;
    /**
     * Taken from the details response; while false, including before the first load, the call
     * button only shows a toast.
     */
    private boolean isCanCallPhone;
    /**
     * Shared by the comment and reply dialogs: onPositive sets it and onNegative clears it, and
     * onGetInput sends text only while it is true, then resets it so a later input needs a new
     * confirmation.
     */
    private boolean isInput = false;
    /**
     * With no stored pid the activity shows a toast and skips list and refresh setup, but stays
     * open.
     */
    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.parworkdetails);
        ButterKnife.bind(this);
        workPid = getIntent().getStringExtra("workPid");
        userId_self = AppContext.getAppPreferences().getString("pid", "");
        if (TextUtils.isEmpty(userId_self)) {
            UIHelper.showToast("非法操作");
        } else {
            initAdapter();
            initRefreshListener();
        }
    }

    /**
     * A pull reloads details and comments together; only the details callbacks turn the spinner
     * off.
     */
    private void initRefreshListener() {
        mSvAtyParMain.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getWorkDetails();
                getCommList();
            }
        });
    }

    /**
     * Runs on every return to the foreground, including right after onCreate_, so both sections
     * are refetched each time.
     */
    @Override
    protected void onResume_() {
        getWorkDetails();
        getCommList();
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }

    /**
     * Sets the action bar title and labels the right-hand action as share.
     */
    @Override
    protected void initActionBar() {
        mActionbarTvMore.setText("分享");
        mActionbarTvTitle.setText("兼职工作");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * Both lists start with null data and are filled later by setNewData in the response
     * callbacks.
     */
    private void initAdapter() {
            /* 报名人*/
        mRvOridetailsAlreadySignPerson.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mSignPersonAdapter = new MyAleadySigninPersonLogoAdapter(mContext, null);
        mRvOridetailsAlreadySignPerson.setAdapter(mSignPersonAdapter);
            /*评论回复*/
        mRvPardetailsComm.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mCommListAdapter = new MyCommListAdapter(null);
        mRvPardetailsComm.setAdapter(mCommListAdapter);
        // One touch listener serves both row taps, which open the reply dialog, and taps on the
        // two name views registered as child views in convert.
        mRvPardetailsComm.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog title is built from the observer name of the tapped row.
                DialogUIUtils.showAlert(mContext, "回复" + mCommListAdapter.getData().get(position).getObserverName()+"的评论", "", "请输入回复内容", null, "确定", "取消", false, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        isInput = true;
                    }

                    @Override
                    public void onNegative() {
                        isInput = false;
                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2) {
                        if (isInput) {
                            // Empty input sends nothing, but the flag is still cleared below.
                            if (input1.length() > 0) {
                                // The reply carries the job id, the text and the tapped comment's
                                // question pid so the server can attach it to that comment;
                                // success reloads the whole comment list.
                                addRequest(ApiClient.getInstance().reComm(workPid, input1.toString(), mCommListAdapter.getData().get(position).getQuestionPid(), new OnHttpResponse() {
                                    @Override
                                    public void onSucc(ResponseData responseData) {
                                        getCommList();
                                    }
                                    @Override
                                    public void onError(int errorCode, String eMsg) {
                                        UIHelper.showToast(eMsg);
                                    }
                                }));
                            }
                            isInput = false;
                        }
                    }
                }).show();
            }
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()){
                    case R.id.tv_name_comm:
                        UIHelper.showOtherUserInfosPage(mCommListAdapter.getData().get(position).getObserverPid());
                        break;
                    case R.id.tv_name_recomm:
                        UIHelper.showToast("本人请点击上面头像查看详情");
                        break;
                }

            }
        });
    }

    /**
     * A non-empty list replaces the adapter data and shows the list in place of the placeholder; a
     * null or empty list shows the placeholder and hides the list. A null response changes
     * nothing, and errors only show a toast.
     */
    private void getCommList() {
        addRequest(ApiClient.getInstance().getWorkCommList(workPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                if (responseData != null) {
                    try {
                        List<WorkInfoDTO> mWorkInfoDTOs = responseData.getWorkInfoDTOs();
                        if (mWorkInfoDTOs != null && mWorkInfoDTOs.size() > 0) {
                            nocomm.setVisibility(View.GONE);
                            mRvPardetailsComm.setVisibility(View.VISIBLE);
                            mCommListAdapter.setNewData(mWorkInfoDTOs);
                        } else {
                            nocomm.setVisibility(View.VISIBLE);
                            mRvPardetailsComm.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * Fills the header, requirements, pay, phone and applicant sections from one response and
     * records the publisher id, phone number and call permission used by the click handlers.
     */
    private void getWorkDetails() {
        addRequest(ApiClient.getInstance().getWorkDetails(workPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                try {
                    if (responseData != null) {
                        // The spinner is stopped before any field is read, so it stops even if
                        // filling the views later throws.
                        mSvAtyParMain.setRefreshing(false);
                        mWorkInfoDTO = responseData.getWorkInfoDTO();
                        mUserInfoDTO = mWorkInfoDTO.getReleaseInfo();
                        isCanCallPhone = mWorkInfoDTO.isPhone();
                        userId = mUserInfoDTO.getUserId();
                        // The publisher sees mHiteView hidden and visitors see it shown; the share
                        // action is made visible in both branches.
                        if(userId.equals(userId_self)){
                            mHiteView.setVisibility(View.GONE);
                            mActionbarTvMore.setVisibility(View.VISIBLE);
                        }else {
                            mHiteView.setVisibility(View.VISIBLE);
                            mActionbarTvMore.setVisibility(View.VISIBLE);
                        }
                        // The portrait address is a fixed image base followed by the publisher's
                        // portrait id.
                        Glide.with(mContext).load("http://images.jobshare.example/" + mUserInfoDTO.getPortraitId()).dontAnimate().into(mCiLogo);
                        mTvUsername.setText(mUserInfoDTO.getRealName());
                        mTvPosition.setText(mUserInfoDTO.getPosition());
                        mTvTitle.setText(mWorkInfoDTO.getTitle());
                        mTvPardetailsLocation.setText(mWorkInfoDTO.getAddress());
                        mTvPardetailsCount.setText(String.valueOf(mWorkInfoDTO.getNumber()));
                        mTvPardetailsSex.setText(mWorkInfoDTO.getSexDec());
                        mTvPardetailsExperience.setText(mWorkInfoDTO.getExperienceDec());
                        mTvPardetailsEducation.setText(mWorkInfoDTO.getEducationDec());
                        mTvPardetailsSkill.setText(mWorkInfoDTO.getSkill());
                        mTvPardetailsContent.setText(mWorkInfoDTO.getContent());
                        mTvPardetailsCountdown.setText(mWorkInfoDTO.getDeadlineDec());
                        // Called after mWorkInfoDTO is replaced so the apply button and applicant
                        // strip reflect this same response.
                        setGetWorkNewData();
                        phoneNumber = mWorkInfoDTO.getContactPhone();
                        // Salary and payment text are joined with a yuan sign and a slash: a
                        // salary of 150 with payment text P displays as 150元/P.
                        mTvPardetailsPrice.setText(mWorkInfoDTO.getSalary() + "元/" + mWorkInfoDTO.getPaymentDec());
                        String phone = mWorkInfoDTO.getContactPhone();
                        // A valid mobile number keeps all but its last four digits, followed by
                        // four asterisks, so an 11-digit number shows its first 7 digits; anything
                        // else shows 11 asterisks.
                        if(Utils.checkMobileNumberValid(phone)){
                            phone = phone.substring(0,phone.length()-4);
                            mTvPardetailsPhonenuber.setText(phone + "****");
                        }else {
                            mTvPardetailsPhonenuber.setText("***********");
                        }
                    }
                } catch (Exception e) {
                    // Any exception while filling, such as a missing publisher object, is only
                    // printed, and views after the failing step keep their old content.
                    e.printStackTrace();
                }
            }

            // On failure the spinner is stopped and the server message is shown; stored fields
            // keep their previous values.
            @Override
            public void onError(int errorCode, String eMsg) {
                mSvAtyParMain.setRefreshing(false);
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * Renders the apply button and applicant strip from mWorkInfoDTO; used after a details load
     * and after an apply or withdraw response.
     */
    private void setGetWorkNewData() {
        try {
            if (mWorkInfoDTO != null) {
                // Button state 2 and state 1 each get their own image; any other value hides the
                // button.
                if (mWorkInfoDTO.getShowApplyBtn() == 2) {
                    mImgPardetailsGrad.setImageResource(R.mipmap.button_focus_suspend_cancle1);
                } else if (mWorkInfoDTO.getShowApplyBtn() == 1) {
                    mImgPardetailsGrad.setImageResource(R.mipmap.button_focus_pigon);
                } else {
                    mImgPardetailsGrad.setVisibility(View.GONE);
                }
                List<UserInfoDTO> mEmployeeInfo = mWorkInfoDTO.getEmployeeInfo();
                // A null or empty applicant list hides the strip and shows the no-applicants text;
                // otherwise the text uses getApplyCount, so a count of 3 reads 已有3人报名 even if the
                // list holds a different number.
                if (mEmployeeInfo == null || mEmployeeInfo.size() == 0) {
                    mRvOridetailsAlreadySignPerson.setVisibility(View.GONE);
                    mTvPardetailsNumber.setText("暂无人报名");
                } else {
                    mRvOridetailsAlreadySignPerson.setVisibility(View.VISIBLE);
                    mSignPersonAdapter.setNewData(mWorkInfoDTO.getEmployeeInfo());
                    mTvPardetailsNumber.setText("已有" + String.valueOf(mWorkInfoDTO.getApplyCount()) + "人报名");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single handler for the eight views the ViewBinder wires to onClick, told apart by view id.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more, R.id.ci_logo, R.id.llayout_head, R.id.tv_pardetails_tocomm,R.id.img_pardetails_chat, R.id.img_pardetails_call, R.id.img_pardetails_grad})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                    toshared();
                break;
            case R.id.ci_logo:
                // Tapping your own avatar, or any before the details load, does nothing; for any
                // other user it opens the publisher's profile.
                if(userId != null && !userId.equals(AppContext.getAppPreferences().getString("pid",""))){
                    UIHelper.showOtherUserInfosPage(userId);
                }

                break;
            case R.id.llayout_head:
                // Only the publisher, and only while the strip adapter holds at least one
                // applicant, opens the page for reviewing this job's applicants; visitors' taps do
                // nothing.
                if(AppContext.getAppPreferences().getString("pid","").equals(userId)){
                    if(mSignPersonAdapter.getData().size()>0){
                        UIHelper.showMySendWork_ToBeAdmittedStatePage(workPid);
                    }else {
                        UIHelper.showToast("暂无人报名");
                    }
                }
                break;
            case R.id.tv_pardetails_tocomm:
                // Comment dialog with the same isInput gating as the reply dialog; a non-empty
                // comment is posted for this job and the comment list is reloaded on success.
                DialogUIUtils.showAlert(mContext, "点评", "", "请输入点评内容", null, "确定", "取消", false, new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        isInput = true;
                    }
                    @Override
                    public void onNegative() {
                        isInput = false;
                    }
                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2) {
                        if (isInput) {
                            if (input1.length() > 0) {
                                addRequest(ApiClient.getInstance().commJobWork(workPid, input1.toString(), new OnHttpResponse() {
                                    @Override
                                    public void onSucc(ResponseData responseData) {
                                        getCommList();
                                    }
                                    @Override
                                    public void onError(int errorCode, String eMsg) {
                                        UIHelper.showToast(eMsg);
                                    }
                                }));
                            }
                            isInput = false;
                        }
                    }
                }).show();
                break;
            case R.id.img_pardetails_chat:
                // Chat needs the global chat-connection flag; without it a toast asks the user to
                // log in again and nothing else happens.
                if (!AppConfig.isConnectChetService) {
                    UIHelper.showToast("您未连接到聊天服务器，可能是网络异常，请退出重新登录");
                    return;
                }
                // A null userId means details have not loaded yet, so the tap is ignored.
                if (userId != null) {
                    startActivity(MainActivity.mIMKit.getChattingActivityIntent(userId));
                }
                break;
            case R.id.img_pardetails_call:
                // Dialing is allowed only when the details response permitted it; otherwise a
                // toast is shown.
                if(isCanCallPhone){
                    //用intent启动拨打电话
                    Intent intent_phone = new Intent(Intent.ACTION_CALL);
                    // Builds a direct-call intent to the stored full number, not the masked text.
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent_phone.setData(data);
                    // ACTION_CALL needs the runtime CALL_PHONE permission, so it is checked before
                    // starting the call; without it the handler only logs and returns, without
                    // asking for the permission.
                    int hasCallPhonePermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
                    if (hasCallPhonePermission == PackageManager.PERMISSION_GRANTED) {
                        startActivity(intent_phone);
                    } else {
                        Log_Cxwl.e("用户权限缺失");
                        return;
                    }
                }else {
                    UIHelper.showToast("未录取前不能打电话");
                }
                break;
            case R.id.img_pardetails_grad:
                // Sends true only when the current state is 1; every other value sends false.
                // Before the details load the tap does nothing.
                if (mWorkInfoDTO == null) {
                    break;
                }
                addRequest(ApiClient.getInstance().SignOrCancleSignJobWork(workPid, mWorkInfoDTO.getShowApplyBtn() == 1 ? true : false, new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {
                        UIHelper.showToast("操作成功");
                       // Only the apply state, applicant count and applicant list are copied from
                       // the response into the stored DTO; its other fields keep their loaded
                       // values before the button and strip are redrawn.
                       mWorkInfoDTO.setShowApplyBtn(responseData.getWorkInfoDTO().getShowApplyBtn());
                       mWorkInfoDTO.setApplyCount(responseData.getWorkInfoDTO().getApplyCount());
                       mWorkInfoDTO.setEmployeeInfo(responseData.getWorkInfoDTO().getEmployeeInfo());
                        setGetWorkNewData();
                    }
                    @Override
                    public void onError(int errorCode, String eMsg) {
                        UIHelper.showToast(eMsg);
                    }
                }));
                break;
        }
    }
    /**
     * Does nothing until the publisher and a portrait id are loaded. Otherwise it downloads the
     * portrait, compresses it, and opens a share panel with four targets, whose title and text are
     * built from the visible name, job title and price text. Dropping the price text's last two
     * characters turns 150元/P into 150元.
     */
    private void toshared() {
        if (mUserInfoDTO != null && !TextUtils.isEmpty(mUserInfoDTO.getPortraitId())) {
            // The request is tagged with the activity so it can be looked up or cancelled by that
            // tag.
            OkGo.get("http://images.jobshare.example/" + mUserInfoDTO.getPortraitId())
                    .tag(this)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap, Call call, okhttp3.Response response) {
                            Bitmap bitmapCompare = Utils_Cxwl.commpressedImage(bitmap);
                            // A failed compression is only logged, and no share panel opens.
                            if (bitmapCompare == null) {
                                Log_Cxwl.e("BitMap 处理失败");
                            } else {
                                UMImage imageurl = new UMImage(mContext, bitmapCompare);
                                //缩略图
                                imageurl.setThumb(new UMImage(mContext, com.calvivik.R.mipmap.appicon));
                                new ShareAction(mContext).setDisplayList(SHARE_MEDIA.QQ ,SHARE_MEDIA.QZONE ,SHARE_MEDIA.WEIXIN ,SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withTitle(mTvUsername.getText().toString().trim() +  "发布了兼职工作【" + mTvTitle.getText().toString().trim() + "】,悬赏" + mTvPardetailsPrice.getText().toString().trim().substring(0,mTvPardetailsPrice.getText().toString().length()-2).trim() + "，求推荐，求转发～")
                                        .withText(mTvUsername.getText().toString().trim() +  "发布了兼职工作【" + mTvTitle.getText().toString().trim() + "】,悬赏" + mTvPardetailsPrice.getText().toString().trim().substring(0,mTvPardetailsPrice.getText().toString().length()-2).trim() +  "，求推荐，求转发～").withMedia(imageurl)
                                        .withTargetUrl("http://www.jobshare.example/share/templates/part_time_job.html?workPid=" + workPid)
                                        .setCallback(new UMShareListener() {
                                            // Each share outcome (success, error with its
                                            // throwable, or cancel) is reported with a toast.
                                            @Override
                                            public void onResult(SHARE_MEDIA platform) {
                                                UIHelper.showToast("分享成功");
                                            }

                                            @Override
                                            public void onError(SHARE_MEDIA platform, Throwable t) {
                                                UIHelper.showToast("分享错误," + t);
                                            }

                                            @Override
                                            public void onCancel(SHARE_MEDIA platform) {
                                                UIHelper.showToast("分享被取消");
                                            }
                                        })
                                        .open();
                            }
                        }
                    });
        }
    }

    /**
     * Inner, non-static adapter that renders one comment per row with an optional reply block from
     * the commlist layout.
     */
    public class MyCommListAdapter extends BaseQuickAdapter<WorkInfoDTO,BaseViewHolder>{
        public MyCommListAdapter(List<WorkInfoDTO> data) {
            super(R.layout.commlist, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item) {
            // A blank observer name is shown as a placeholder label; otherwise the name is
            // followed by a colon and a space.
            helper.setText(R.id.tv_name_comm,Utils.isStrNull(item.getObserverName())?"未认证用户: ":item.getObserverName()+": ");
            helper.setText(R.id.tv_content_comm,item.getObserverContent());
            LinearLayout lt_recomm = helper.getView(R.id.lt_recomm);
            // The reply block appears only when both the reply author's name and the reply content
            // are non-empty.
            if(TextUtils.isEmpty(item.getAnswerName())||TextUtils.isEmpty(item.getAnswerContent())){
                lt_recomm.setVisibility(View.GONE);
            }else {
                lt_recomm.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name_recomm,Utils.isStrNull(item.getAnswerName())?"未认证用户":item.getAnswerName());
                helper.setText(R.id.tv_content_recomm,"回复:"+item.getAnswerContent());
            }
            // Registering both name views as clickable children is what routes their taps to
            // onItemChildClick in initAdapter.
            helper.addOnClickListener(R.id.tv_name_comm);
            helper.addOnClickListener(R.id.tv_name_recomm);
        }
    }
}
