/*
 * Shows one work posting, identified by the workPid intent extra, as a single list. The list
 * header holds the poster's details, each row is a comment with an optional reply, and the footers
 * hold an empty-state note and a button for adding a comment. onCreate_ binds the views, then
 * initAdapter builds the header, which starts the details request, and loads the comments.
 * Comment, reply and apply actions each send a request and then redraw from the server's answer.
 * mWorkInfoDTO and userId stay null until the details request succeeds, and several handlers check
 * for that before using them.
 */
package com.calvivik.cxwl_ui.money;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.okgo.OkGo;
import com.zwy.okgo.callback.BitmapCallback;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.pulltorefresh.trylinearlayoutmanager.WrapContentLinearLayoutManager;
import com.zwy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OriWorkDetails extends BaseActivity {


    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    private String workPid;//工作ID
    private WorkInfoDTO mWorkInfoDTO;
    UserInfoDTO mUserInfoDTO;
    /**
     * Null until the details request succeeds; compared with userId_self to tell whether the
     * viewer posted this work.
     */
    private String userId;//创建人id
    /**
     * Read from preferences under "pid" in onCreate_, with an empty string when nothing is stored.
     */
    private String userId_self;//本人id
    @Bind(R.id.rv_oridetails_comm)
    RecyclerView mRvOridetailsComm;
    @Bind(R.id.img_oridetails_chat)
    ImageView mImgOridetailsChat;
    @Bind(R.id.img_oridetails_call)
    ImageView mImgOridetailsCall;
    @Bind(R.id.img_oridetails_grad)
    ImageView mImgOridetailsGrad;
    private LinearLayout llayout_head;//头部
    private RecyclerView mRvOridetailsAlreadySignPerson;//报名的人，已经采纳的人
    private CircleImageView mImgOridetailsUserlogo;//用户头像
    private TextView mTvOridetailsUsername;//用户名
    private ImageView mImgOridetailsUserleavl;
    private TextView mTvOridetailsPosition;//岗位
    private TextView mTvOridetailsTitle;//标题
    private TextView mTvOridetailsWant;//需求内容
    private NineGridView mNgvOridetailsContentimg;//图片
    private TextView textView6;//具体信息
    private TextView mTvOridetailsLocation;//地点
    private TextView mTvOridetailsCountdown;//倒计时
    private TextView mTvOridetailsNumber;//人数
    private TextView mTvOridetailsPhonenuber;//联系电话
    private MyCommListAdapter mCommListAdapter;
    private MyAleadySigninPersonLogoAdapter mPersonLogoAdapter;
    private TextView mTvOridetailsPrice;//价格；
    /**
     * Set from the details response; while false the call icon only shows a toast.
     */
    private boolean isCanCallPhone = false;//判断是否可以打电话
    /**
     * Full number used for dialing; the header only displays a masked copy.
     */
    private String phoneNumber;
    /**
     * Shared by the comment and reply dialogs: onPositive sets it, and onGetInput acts only while
     * it is true and then resets it, so text from a cancelled dialog is dropped.
     */
    private boolean isInput = false;//当前用户是否输入

    @Bind(R.id.hiteView)
    RelativeLayout mHiteView;


    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.oriworkdetails);
        // Must run after setContentView so the bound views exist, and before initAdapter, which
        // uses mRvOridetailsComm.
        ButterKnife.bind(this);
        // Read before initAdapter because the details and comment requests it starts both send
        // workPid.
        workPid = getIntent().getStringExtra("workPid");


        userId_self = AppContext.getAppPreferences().getString("pid", "");

        initAdapter();
    }


    private void initAdapter() {

        // Starts with no data; rows arrive from getCommList.
        mCommListAdapter = new MyCommListAdapter(null);
        mRvOridetailsComm.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvOridetailsComm.setAdapter(mCommListAdapter);
        // getHeadView also fills the header fields and fires the details request, so the header
        // views and mPersonLogoAdapter exist before that response is handled.
        mCommListAdapter.addHeaderView(getHeadView());
        mRvOridetailsComm.addOnItemTouchListener(new OnItemClickListener() {
            // A tap on a comment row opens a dialog titled with that commenter's name; position is
            // captured so the reply can be posted against that row's question id.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {
                //回复操作
                DialogUIUtils.showAlert(mContext, "回复" + mCommListAdapter.getData().get(position).getObserverName() + "的评论", "", "请输入回复内容", null, "确定", "取消", false, new DialogUIListener() {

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
                        // Runs only after onPositive has set the flag; empty input sends nothing
                        // but still resets it.
                        if (isInput) {
                            if (input1.length() > 0) {
                                addRequest(ApiClient.getInstance().reComm(workPid, input1.toString(), mCommListAdapter.getData().get(position).getQuestionPid(), new OnHttpResponse() {
                                    @Override
                                    public void onSucc(ResponseData responseData) {
                                        // Reloads the whole list instead of inserting the reply
                                        // locally, so the reply shows as the server stores it.
                                        getCommList();
                                    }

                                    @Override
                                    public void onError(int errCode, String eMsg) {
                                        UIHelper.showToast(eMsg);

                                    }
                                }));
                            }
                            isInput = false;
                        }

                    }
                }).show();
            }


            // Reached for the two name views that convert registers: the commenter's name opens
            // that user's profile, while the replier's name only shows a hint toast.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.tv_name_comm:
                        //查看评论人的资料
                        UIHelper.showOtherUserInfosPage(mCommListAdapter.getData().get(position).getObserverPid());
                        break;
                    case R.id.tv_name_recomm:
                        //回复人的资料不在此处查看
                        UIHelper.showToast("本人请点击上面头像查看详情");
                        break;
                }
            }
        });


        // Loads the comment rows independently of the details request; the two responses can
        // arrive in either order.
        getCommList();

    }

    /**
     * Empty-state footer, added only when the comment list comes back empty.
     */
    private View getFootView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.oridetails_footview_1, null);
        return view;
    }

    /**
     * Footer whose button opens the new-comment dialog; getCommList adds a fresh copy after every
     * reload.
     */
    private View getFootView2() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.oridetails_footview_2, null);
        view.findViewById(R.id.tv_oridetails_tocomm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                comm();
            }
        });
        return view;
    }

    /**
     * Same confirm-then-read pattern as the reply dialog, but posts a top-level comment on the
     * work and reloads the list on success.
     */
    private void comm() {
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
                            public void onError(int errCode, String eMsg) {
                                UIHelper.showToast(eMsg);

                            }
                        }));
                    }
                    isInput = false;
                }

            }
        }).show();
    }


    private View getHeadView() {

        // Inflated without a parent because the adapter attaches it as the list header.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.oridetails_headview, null);
        // initViews must run before the request so the response has the header fields and the
        // applicant adapter to write into.
        initViews(mView);
        getOriDetailsData();
        return mView;
    }

    @Override
    protected void onResume_() {


        AddDataToUI();


    }

    private void AddDataToUI() {


    }

    //获取评论列表
    private void getCommList() {
        addRequest(ApiClient.getInstance().getWorkCommList(workPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                final List<WorkInfoDTO> mWorkInfoDTOs = responseData.getWorkInfoDTOs();
                // Removing every footer first keeps them from piling up across reloads; the
                // comment-button footer is added last each time so it stays at the bottom.
                mCommListAdapter.removeAllFooterView();
                // A null list is handled the same as an empty one and gets the empty-state footer.
                if (mWorkInfoDTOs != null && mWorkInfoDTOs.size() > 0) {
                    mCommListAdapter.setNewData(mWorkInfoDTOs);
                } else {
                    mCommListAdapter.addFooterView(getFootView());
                }

                mCommListAdapter.addFooterView(getFootView2());
            }

            @Override
            public void onError(int errCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    //初始化资料
    private void getOriDetailsData() {
        addRequest(ApiClient.getInstance().getWorkDetails(workPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                // An exception from a missing part of the response, such as a null poster, is
                // caught and printed, and the header fields after that point stay unfilled.
                try {
                    mWorkInfoDTO = responseData.getWorkInfoDTO();
                    mUserInfoDTO = mWorkInfoDTO.getReleaseInfo();
                    userId = mUserInfoDTO.getUserId();
                    // The overlay is hidden for the poster and shown for everyone else, while the
                    // share text is made visible in both cases.
                    if (userId.equals(userId_self)) {
                        mHiteView.setVisibility(View.GONE);
                        mActionbarTvMore.setVisibility(View.VISIBLE);
                    }else{
                        mHiteView.setVisibility(View.VISIBLE);
                        mActionbarTvMore.setVisibility(View.VISIBLE);
                    }
                    isCanCallPhone = mWorkInfoDTO.isPhone();

                    Glide.with(mContext).load("http://images.example/" + mUserInfoDTO.getPortraitId()).dontAnimate().into(mImgOridetailsUserlogo);
                    mTvOridetailsUsername.setText(mUserInfoDTO.getRealName());
                    mTvOridetailsPosition.setText(mUserInfoDTO.getPosition());
                    mTvOridetailsTitle.setText(mWorkInfoDTO.getTitle());
                    mTvOridetailsWant.setText(mWorkInfoDTO.getContent());
                    // Picture ids arrive as one string separated by '|', and empty pieces are
                    // skipped, so "a|b||c" gives three images, each using the same address for
                    // thumbnail and full view.
                    if (mWorkInfoDTO.getPictrueId() != null && mWorkInfoDTO.getPictrueId().length() != 0) {
                        mNgvOridetailsContentimg.setVisibility(View.VISIBLE);
                        String[] images = mWorkInfoDTO.getPictrueId().split("\\|");
                        List<ImageInfo> mList = new ArrayList<>();

                        for (int i = 0; i < images.length; i++) {
                            if (!TextUtils.isEmpty(images[i])) {
                                mList.add(new ImageInfo("http://images.example/" + images[i], "http://images.example/" + images[i]));
                            }
                        }

                        mNgvOridetailsContentimg.setAdapter(new NineGridViewClickAdapter(mContext, mList));
                    } else {
                        mNgvOridetailsContentimg.setVisibility(View.GONE);

                    }
                    // getUserLever returns a drawable id, or 0 for any level without its own icon.
                    mImgOridetailsUserleavl.setImageResource(getUserLever(mUserInfoDTO.getLevel()));

                    mTvOridetailsLocation.setText(mWorkInfoDTO.getAddress());
                    mTvOridetailsCountdown.setText("  " + mWorkInfoDTO.getDeadlineDec());
                    // Provisional count text; setGetWorkNewData below replaces it with its own
                    // wording or the no-applicants note.
                    mTvOridetailsNumber.setText("已有" + mWorkInfoDTO.getApplyCount() + "人抢单");
                    mTvOridetailsPrice.setText(mWorkInfoDTO.getSalary() + "元/" + mWorkInfoDTO.getPaymentDec());

                    setGetWorkNewData();

                    phoneNumber = mWorkInfoDTO.getContactPhone();
                    String phone = mWorkInfoDTO.getContactPhone();
                    // A number the helper accepts loses its last four characters, which are
                    // replaced by four asterisks, so an 11-character number shows its first 7.
                    // Anything else shows only asterisks.
                    if (Utils.checkMobileNumberValid(phone)) {
                        phone = phone.substring(0, phone.length() - 4);
                        mTvOridetailsPhonenuber.setText(phone + "****");
                    } else {
                        mTvOridetailsPhonenuber.setText("***********");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(int errCode, String eMsg) {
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
        // Also sets the share label on the action-bar text that onClick handles.
        mActionbarTvTitle.setText("创意工作");
        mActionbarTvMore.setText("分享");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * Maps a level to a drawable id: level 1 gets its icon, and every other value, including 2 to
     * 5, gives 0.
     */
    private int getUserLever(int level) {
        int resid = 0;
        switch (level) {
            case 1:
                resid = R.mipmap.icon_vip_1;
                break;
            case 2:
            case 3:
            case 4:
            case 5:
                break;
            default:
                resid = 0;
                break;
        }
        return resid;
    }

    /**
     * 初始化头部视图
     */
    private void initViews(View mView) {

        // These views live in the separately inflated header, so they are looked up here rather
        // than bound by ButterKnife on the activity layout.
        mImgOridetailsUserlogo = (CircleImageView) mView.findViewById(R.id.img_oridetails_userlogo);
        mTvOridetailsUsername = (TextView) mView.findViewById(R.id.tv_oridetails_username);
        mImgOridetailsUserleavl = (ImageView) mView.findViewById(R.id.img_oridetails_userleavl);
        mTvOridetailsPosition = (TextView) mView.findViewById(R.id.tv_oridetails_position);
        mTvOridetailsTitle = (TextView) mView.findViewById(R.id.tv_oridetails_title);
        mTvOridetailsWant = (TextView) mView.findViewById(R.id.tv_oridetails_want);
        mNgvOridetailsContentimg = (NineGridView) mView.findViewById(R.id.ng_oridetails_contentimg);
        textView6 = (TextView) mView.findViewById(R.id.textView6);
        mTvOridetailsLocation = (TextView) mView.findViewById(R.id.tv_oridetails_location);
        mTvOridetailsCountdown = (TextView) mView.findViewById(R.id.tv_oridetails_countdown);
        mRvOridetailsAlreadySignPerson = (RecyclerView) mView.findViewById(R.id.rv_oridetails_alreadySignPerson);
        mTvOridetailsNumber = (TextView) mView.findViewById(R.id.tv_oridetails_number);
        llayout_head = (LinearLayout) mView.findViewById(R.id.llayout_head);
        mTvOridetailsPrice = (TextView) mView.findViewById(R.id.tv_oridetails_price);
        mTvOridetailsPhonenuber = (TextView) mView.findViewById(R.id.tv_oridetails_phonenuber);


        // Only the poster gets a response here, and only when the applicant adapter holds at least
        // one entry; before details load userId is null, so the comparison fails and the tap does
        // nothing.
        llayout_head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //查看报名人
                if (AppContext.getAppPreferences().getString("pid", "").equals(userId)) {
                    //如果是创建者,可以查看报名人
                    if (mPersonLogoAdapter.getData().size() > 0) {
                        UIHelper.showMySendWork_ToBeAdmittedStatePage(workPid);
                    } else {
                        UIHelper.showToast("暂无人报名");
                    }

                }

            }
        });


        // Created empty; setGetWorkNewData fills it from the details response and from each apply
        // or withdraw response.
        mPersonLogoAdapter = new MyAleadySigninPersonLogoAdapter(mContext, null);
        // Horizontal so applicant avatars sit in one row inside the header.
        mRvOridetailsAlreadySignPerson.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvOridetailsAlreadySignPerson.setAdapter(mPersonLogoAdapter);
        //跳转到用户信息页面


        mImgOridetailsUserlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping your own avatar, or any before the details load, does nothing; anyone
                // else's opens their profile.
                if (userId != null && !userId.equals(AppContext.getAppPreferences().getString("pid", ""))) {
                    UIHelper.showOtherUserInfosPage(userId);
                }

            }
        });

    }

    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more, R.id.img_oridetails_chat, R.id.img_oridetails_call, R.id.img_oridetails_grad})
    public void onClick(View view) {
        // Each case matches one of the ids wired to onClick in the view binder.
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                //分享操作
                toshared();
                break;
            case R.id.img_oridetails_chat:
                //聊天操作
                try {
                    // The break leaves the whole switch, so chat opens only when the flag is true
                    // or the check itself throws.
                    if (!AppConfig.isConnectChetService) {
                        UIHelper.showToast("您未连接到聊天服务器，可能是网络异常，请退出重新登录");
                        break;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The chat partner is the poster id taken from the details response.
                startActivity(MainActivity.mIMKit.getChattingActivityIntent(userId));
                break;
            case R.id.img_oridetails_call:
                //打电话操作
                try {
                    if (isCanCallPhone) {
                        Intent intent_phone = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent_phone.setData(data);
                        // Without the call permission it only logs and returns, neither dialing
                        // nor asking for the permission.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            Log_Cxwl.e("用户权限缺失");
                            return;
                        }
                        startActivity(intent_phone);
                    } else {
                        UIHelper.showToast("未录取前不能打电话");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.img_oridetails_grad:
                //报名操作，详情未加载时不做任何事
                if (mWorkInfoDTO == null) {
                    break;
                }
                // Passes true when showApplyBtn is 1 and false otherwise, so the same icon applies
                // or withdraws depending on the current state.
                addRequest(ApiClient.getInstance().SignOrCancleSignJobWork(workPid, mWorkInfoDTO.getShowApplyBtn() == 1 ? true : false, new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {

                        UIHelper.showToast("操作成功");
                        // Copies only the apply state, count and applicant list from the response,
                        // then redraws the icon and the avatar row.
                        mWorkInfoDTO.setShowApplyBtn(responseData.getWorkInfoDTO().getShowApplyBtn());
                        mWorkInfoDTO.setApplyCount(responseData.getWorkInfoDTO().getApplyCount());
                        mWorkInfoDTO.setEmployeeInfo(responseData.getWorkInfoDTO().getEmployeeInfo());
                        setGetWorkNewData();
                    }

                    @Override
                    public void onError(int errCode, String eMsg) {
                        UIHelper.showToast(eMsg);
                    }
                }));

                break;
        }
    }

    private void toshared() {
        // Does nothing unless details have loaded and the poster has a portrait, which is
        // downloaded and compressed to serve as the share image.
        if (mUserInfoDTO != null && !TextUtils.isEmpty(mUserInfoDTO.getPortraitId())) {
            OkGo.get("http://images.example/" + mUserInfoDTO.getPortraitId()).tag(this).execute(new BitmapCallback() {
                @Override
                public void onSuccess(Bitmap bitmap, Call call, Response response) {
                    Bitmap bitmapCompare = Utils_Cxwl.commpressedImage(bitmap);
                    // A failed compression is only logged, and no share panel opens.
                    if (bitmapCompare == null) {
                        Log_Cxwl.e("BitMap 处理失败");
                    } else {
                        UMImage imageurl = new UMImage(mContext, bitmapCompare);//bitmap文件
                        UMImage thumb = new UMImage(mContext, R.mipmap.appicon);
                        imageurl.setThumb(thumb);  //缩略图
                        new ShareAction(mContext).
                                setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).
                                withTitle(mTvOridetailsUsername.getText().toString().trim() + "悬赏" + mTvOridetailsPrice.getText().toString().trim().substring(0, mTvOridetailsPrice.getText().toString().length() - 2) + "邀你帮他做任务，【" + mTvOridetailsTitle.getText().toString().trim() + "】求推荐，求转发～").
                                withText(mTvOridetailsUsername.getText().toString().trim() + "悬赏" + mTvOridetailsPrice.getText().toString().trim().substring(0, mTvOridetailsPrice.getText().toString().length() - 2) + "邀你帮他做任务，【" + mTvOridetailsTitle.getText().toString().trim() + "】求推荐，求转发～").
                                withMedia(imageurl).withTargetUrl("http://www.share.example/share/templates/creative_job.html?workPid=" + workPid).setCallback(new UMShareListener() {
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                UIHelper.showToast("分享成功");
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                UIHelper.showToast("分享错误," + throwable);
                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {
                                UIHelper.showToast("分享被取消");
                            }
                        }).
                                open();
                    }

                }
            });
        }
    }

    //设置抢单列表；
    private void setGetWorkNewData() {
        // Called after the details load and after each apply or withdraw: value 2 shows the
        // withdraw image, 1 shows the apply image, and anything else hides the icon.
        if (mWorkInfoDTO.getShowApplyBtn() == 2) {
            //已报名
            mImgOridetailsGrad.setImageResource(R.mipmap.button_focus_suspend_cancle1);
        } else if (mWorkInfoDTO.getShowApplyBtn() == 1) {
            //未报名
            mImgOridetailsGrad.setImageResource(R.mipmap.button_focus_pigon);
        } else {
            //隐藏
            mImgOridetailsGrad.setVisibility(View.GONE);
        }


        List<UserInfoDTO> mEmployeeInfo = mWorkInfoDTO.getEmployeeInfo();
        // With no applicants the avatar row hides and the count text becomes the no-applicants
        // note; otherwise the row shows the list and the text uses applyCount.
        if (mEmployeeInfo == null || mEmployeeInfo.size() == 0) {
            mRvOridetailsAlreadySignPerson.setVisibility(View.GONE);
            mTvOridetailsNumber.setText("暂无人报名");
        } else {
            mRvOridetailsAlreadySignPerson.setVisibility(View.VISIBLE);
            mPersonLogoAdapter.setNewData(mWorkInfoDTO.getEmployeeInfo());
            mTvOridetailsNumber.setText(String.valueOf("已有" + mWorkInfoDTO.getApplyCount() + "人报名"));
        }
    }


    /**
     * Each row is a WorkInfoDTO carrying one comment and at most one reply, drawn from the
     * commlist layout.
     */
    public class MyCommListAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {

        public MyCommListAdapter(List<WorkInfoDTO> data) {
            super(R.layout.commlist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item) {
            // A missing commenter name falls back to a fixed label; either way the text ends with
            // a colon.
            helper.setText(R.id.tv_name_comm, Utils.isStrNull(item.getObserverName()) ? "未认证用户: " : item.getObserverName() + ": ");
            helper.setText(R.id.tv_content_comm, item.getObserverContent());
            LinearLayout lt_recomm = helper.getView(R.id.lt_recomm);
            // The reply block shows only when both the reply name and the reply content are
            // non-empty.
            if (TextUtils.isEmpty(item.getAnswerName()) || TextUtils.isEmpty(item.getAnswerContent())) {
                lt_recomm.setVisibility(View.GONE);
            } else {
                lt_recomm.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name_recomm, Utils.isStrNull(item.getAnswerName()) ? "未认证用户" : item.getAnswerName());
                helper.setText(R.id.tv_content_recomm, "回复:" + item.getAnswerContent());
            }
            // Registering both name views sends their taps to onItemChildClick in initAdapter.
            helper.addOnClickListener(R.id.tv_name_comm);
            helper.addOnClickListener(R.id.tv_name_recomm);
        }
    }
}
