/*
 * An activity screen for a single job posting, identified by the "workPid" intent extra. Once the
 * views are bound, onCreate_ sets up the sign-up avatar list, the comment list and
 * pull-to-refresh. Both onResume_ and a pull call addDataToUI, which sends two independent
 * requests through addRequest. getWorkDetails stores the job and its publisher in fields, fills
 * the views and shows either the owner's or a visitor's controls by comparing the publisher id
 * with the stored "pid". onClick reads those fields for calling, chatting, applying and opening
 * profiles. The comment and reply dialogs post text and then reload the comment list, while
 * signing up redraws through setGetWorkNewData.
 */
package com.calvivik.cxwl_ui.job;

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
import com.calvivik.cxwl_entity.WorkTokenDTO;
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
import com.zwy.preferences.AppPreferences;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.pulltorefresh.trylinearlayoutmanager.WrapContentLinearLayoutManager;
import com.zwy.views.CircleImageView;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class JobDetails extends BaseActivity
{
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.tv_jobdetails_title)
    TextView mTvJobdetailsTitle;
    @Bind(R.id.tv_jobdetails_company)
    TextView mTvJobdetailsCompany;
    @Bind(R.id.tv_jobdetails_boss)
    TextView mTvJobdetailsBoss;
    @Bind(R.id.img_jobdetails_boos_head)
    CircleImageView mImgJobdetailsBoosHead;
    @Bind(R.id.tv_jobdetails_data)
    TextView mTvJobdetailsData;
    @Bind(R.id.tv_jobdetails_data_time)
    TextView mTvJobdetailsDataTime;
    @Bind(R.id.tv_jobdetails_worktime)
    TextView mTvJobdetailsWorktime;
    @Bind(R.id.tv_jobdetails_address)
    TextView mTvJobdetailsAddress;
    @Bind(R.id.tv_jobdetails_count)
    TextView mTvJobdetailsCount;
    @Bind(R.id.tv_jobdetails_sex)
    TextView mTvJobdetailsSex;
    @Bind(R.id.tv_jobdetails_experience)
    TextView mTvJobdetailsExperience;
    @Bind(R.id.tv_jobdetails_education)
    TextView mTvJobdetailsEducation;
    @Bind(R.id.tv11)
    TextView mTv11;
    @Bind(R.id.tv_jobdetails_skill)
    TextView mTvJobdetailsSkill;
    @Bind(R.id.tvv2)
    TextView mTvv2;
    @Bind(R.id.tv_jobdetails_content)
    TextView mTvJobdetailsContent;
    @Bind(R.id.tv_jobdetails_price)
    TextView mTvJobdetailsPrice;
    @Bind(R.id.tv_jobdetails_phone)
    TextView mTvJobdetailsPhone;
    @Bind(R.id.rv_already_signin_person_pic)
    RecyclerView mRvAlreadySigninPersonPic;
    @Bind(R.id.tv_alreadysignnumber)
    TextView mTvAlreadysignnumber;
    @Bind(R.id.tv_jobdetails_surplus1)
    TextView mTvJobdetailsSurplus1;
    @Bind(R.id.tv_jobdetails_surplus2)
    TextView mTvJobdetailsSurplus2;
    @Bind(R.id.tv_jobdetails_surplus3)
    TextView mTvJobdetailsSurplus3;
    @Bind(R.id.token_up)
    LinearLayout mTokenUp;
    @Bind(R.id.tv_jobdetails_money)
    TextView mTvJobdetailsMoney;
    @Bind(R.id.tv_jobdetails_surplus4)
    TextView mTvJobdetailsSurplus4;
    @Bind(R.id.tv_jobdetails_surplus5)
    TextView mTvJobdetailsSurplus5;
    @Bind(R.id.tv_jobdetails_surplus6)
    TextView mTvJobdetailsSurplus6;
    @Bind(R.id.bt_jobdetails_own_lingpai)
    RelativeLayout mBtJobdetailsOwnLingpai;
    @Bind(R.id.rv_jobdetails_comm)
    RecyclerView mRvJobdetailsComm;
    @Bind(R.id.defaluttext)
    TextView mDefaluttext;
    @Bind(R.id.tv_jobdetails_tocomm)
    TextView mTvJobdetailsTocomm;
    @Bind(R.id.sr_job)
    SwipeRefreshLayout mSrJob;
    @Bind(R.id.img_jobdetails_chat)
    ImageView mImgJobdetailsChat;
    @Bind(R.id.img_jobdetails_call)
    ImageView mImgJobdetailsCall;
    @Bind(R.id.img_jobdetails_apply)
    ImageView mImgJobdetailsApply;
    @Bind(R.id.rl_jobdetails_others)
    RelativeLayout mRlJobdetailsOthers;
    @Bind(R.id.img_jobdetails_buy)
    ImageView mImgJobdetailsBuy;
    @Bind(R.id.buytoken)
    RelativeLayout mBuytoken;

    /**
     * Holds the full contact number from the job details; the Call button dials this value, while
     * the on-screen phone field shows a masked copy.
     */
    private String phoneNumber;
    /**
     * Gates the Call button. It stays false until a details response sets it from isPhone(), so a
     * tap before loading only shows the "cannot call before admission" toast.
     */
    private boolean isCanCallPhone = false;
    /**
     * Read once from the intent in onCreate_ and sent as the job key with every request on this
     * screen: details, comments, replies, sign-up and share link.
     */
    private String workPid;//当前工作id
    /**
     * Null until the first details response; compared with userId_self to choose owner or visitor
     * controls, and used as the chat partner and in the owner check of the rl_jobdetails click.
     */
    private String userId;//工作发布者

    private MyCommListAdapter mCommListAdapter;
    /**
     * Null until a details response succeeds; the apply and publisher-head clicks check it before
     * use, and the apply reply updates three of its fields in place.
     */
    private WorkInfoDTO mWorkInfoDTO;
    UserInfoDTO mUserInfoDTO;
    private AppPreferences mAppPreferences = AppContext.getAppPreferences();
    private MyAleadySigninPersonLogoAdapter mSignPersonAdapter;//已经报名的人员头像信息
    @Bind(R.id.rl_jobdetails)
    RelativeLayout mRelativeLayout;
    private String userName;
    /**
     * The logged-in user's id from the "pid" preference; an empty value makes onCreate_ skip list
     * and refresh setup.
     */
    private String userId_self;
    /**
     * Shared by both input dialogs: onPositive sets it and onNegative clears it, and onGetInput
     * sends text only while it is true. It is reset right after, so the next dialog does not
     * inherit an earlier confirm.
     */
    private boolean isInput = false;


    @Override
    protected void onCreate_(Bundle savedInstanceState)
    {
        // The layout has to be set before ButterKnife.bind, because every lookup is a required one
        // and fails when the views are not there yet.
        setContentView(R.layout.jobdetails);
        ButterKnife.bind(this);

        workPid = getIntent().getStringExtra("workPid");
        userId_self = mAppPreferences.getString("pid", "");
        // With no stored user id a toast is shown and neither the adapters nor the refresh
        // listener are created.
        if (TextUtils.isEmpty(userId_self))
        {
            UIHelper.showToast("非法操作");
        }
        else
        {
            initAdapter();////初始化界面数据
            initRefreshListener();//刷新监听
        }
    }

    /**
     * A pull reloads both the details and the comments; the spinner is turned off only by the
     * getWorkDetails callbacks, not by the comment request.
     */
    private void initRefreshListener()
    {
        mSrJob.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                addDataToUI();
            }
        });
    }

    /**
     * Both lists start with null data and are filled later through setNewData: avatars in a
     * horizontal row from setGetWorkNewData, and comments vertically from getCommList.
     */
    private void initAdapter()
    {
        mRvAlreadySigninPersonPic.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL, false));
        mSignPersonAdapter = new MyAleadySigninPersonLogoAdapter(mContext, null);
        mRvAlreadySigninPersonPic.setAdapter(mSignPersonAdapter);

        mRvJobdetailsComm.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mCommListAdapter = new MyCommListAdapter(null);
        mRvJobdetailsComm.setAdapter(mCommListAdapter);
        // Item taps open a reply dialog for that comment, and child-view taps handle the name
        // labels registered in MyCommListAdapter.convert.
        mRvJobdetailsComm.addOnItemTouchListener(new OnItemClickListener()
        {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position)
            {
                // The dialog title includes the name of the commenter at the tapped position;
                // position is final so the nested callbacks can read the same item again.
                DialogUIUtils.showAlert(mContext, "回复" + mCommListAdapter.getData().get(position).getObserverName() + "的评论", "", "请输入回复内容", null, "确定", "取消", false, new DialogUIListener()
                {
                    @Override
                    public void onPositive()
                    {
                        isInput = true;
                    }

                    @Override
                    public void onNegative()
                    {
                        isInput = false;
                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2)
                    {
                        if (isInput)
                        {
                            if (input1.length() > 0)
                            {
                                // Sends the reply text together with the questionPid of the tapped
                                // comment, so the server attaches it to that comment; an empty
                                // input sends nothing.
                                addRequest(ApiClient.getInstance().reComm(workPid,input1.toString(),mCommListAdapter.getData().get(position).getQuestionPid(),new OnHttpResponse()
                                {
                                    @Override
                                    public void onSucc(ResponseData responseData)
                                    {
                                        if (responseData != null)
                                        {
                                            // A non-null reply reloads the whole comment list,
                                            // which is how the new reply appears.
                                            getCommList();//重新获取数据
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode, String eMsg)
                                    {
                                        UIHelper.showToast(eMsg);
                                    }
                                }));
                            }
                            // Cleared whether or not anything was sent, so a later dialog needs
                            // its own confirm.
                            isInput = false;
                        }
                    }
                }).show();
            }

            // These child ids come from helper.addOnClickListener in MyCommListAdapter.convert; a
            // new clickable child needs both that call and a case here.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId())
                {
                    case R.id.tv_name_comm://查看他人资料
                        // Tapping a commenter's name opens that commenter's profile, using the
                        // observer id of the item at the tapped position.
                        UIHelper.showOtherUserInfosPage(mCommListAdapter.getData().get(position).getObserverPid());
                        break;
                    case R.id.tv_name_recomm:
                        UIHelper.showToast("本人请点击上面头像查看详情");
                        break;
                    default:
                        break;
                }
            }

        });
    }
    /**
     * Each time the screen is resumed, the spinner is shown and both requests are sent again, so
     * returning from another page shows fresh data.
     */
    @Override
    protected void onResume_()
    {
        mSrJob.setRefreshing(true);
        addDataToUI();
    }

    /**
     * The two requests are independent and their replies can arrive in either order; only the
     * details reply turns off the spinner.
     */
    private void addDataToUI()
    {
        getWorkDetails();//获取当前工作具体信息
        getCommList();// 获取评论列表
    }

    /**
     * Replaces the comment list only when the reply carries at least one comment; then the
     * placeholder text is hidden and the list shown. A null or empty list leaves the current views
     * and data as they are.
     */
    private void getCommList()
    {
        addRequest(ApiClient.getInstance().getWorkCommList(workPid, new OnHttpResponse()
        {
            @Override
            public void onSucc(ResponseData responseData)
            {
                // Any exception while applying the reply is printed and swallowed, leaving the
                // list as it was.
                try
                {
                    if (responseData.getWorkInfoDTOs() != null && responseData.getWorkInfoDTOs().size() > 0)
                    {
                        List<WorkInfoDTO> mWorkInfoDTOs = responseData.getWorkInfoDTOs();
                        if (mWorkInfoDTOs != null && mWorkInfoDTOs.size() > 0)
                        {
                            mDefaluttext.setVisibility(View.GONE);
                            mRvJobdetailsComm.setVisibility(View.VISIBLE);
                            mCommListAdapter.setNewData(mWorkInfoDTOs);
                        }
                        else
                        {
                            mDefaluttext.setVisibility(View.VISIBLE);
                            mRvJobdetailsComm.setVisibility(View.GONE);
                        }
                    }

                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String eMsg)
            {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * Fetches the job by workPid. On success it stores the job, publisher, phone and call
     * permission, chooses owner or visitor controls, and fills every detail view, the sign-up area
     * and the token counters.
     */
    private void getWorkDetails()
    {
        addRequest(ApiClient.getInstance().getWorkDetails(workPid, new OnHttpResponse()
        {
            @Override
            public void onSucc(ResponseData responseData)
            {
                try
                {
                    if (responseData != null && responseData.getWorkInfoDTO() != null)
                    {
                        // The spinner is stopped here, in the else below and in onError.
                        mSrJob.setRefreshing(false);//数据加载完毕
                        mWorkInfoDTO = responseData.getWorkInfoDTO();
                        mUserInfoDTO = mWorkInfoDTO.getReleaseInfo();
                        phoneNumber = mWorkInfoDTO.getContactPhone();
                        userName = mUserInfoDTO.getRealName();
                        isCanCallPhone = mWorkInfoDTO.isPhone();
                        userId = mUserInfoDTO.getUserId();
                        // For the owner, the buy-token area, own-token button and share action are
                        // shown and the visitor bar (chat, call, apply) is hidden; for anyone else
                        // it is the other way round.
                        if (userId.equals(userId_self))//本人操作
                        {
                            mBuytoken.setVisibility(View.VISIBLE);
                            mRlJobdetailsOthers.setVisibility(View.GONE);
                            mBtJobdetailsOwnLingpai.setVisibility(View.VISIBLE);
                            mActionbarTvMore.setVisibility(View.VISIBLE);

                        }
                        else
                        {
                            mBuytoken.setVisibility(View.GONE);
                            mRlJobdetailsOthers.setVisibility(View.VISIBLE);
                            mBtJobdetailsOwnLingpai.setVisibility(View.GONE);
                            mActionbarTvMore.setVisibility(View.GONE);
                        }
                        // Glide.with throws when the activity is already destroyed, which can
                        // happen if the response arrives after the user has left. The catch lets
                        // the rest of the fill go on.
                        try
                        {
                            // The head image URL is the image host plus the publisher's
                            // portraitId.
                            Glide.with(mContext).load("http://images.example/" + mUserInfoDTO.getPortraitId()).dontAnimate().into(mImgJobdetailsBoosHead);
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        mActionbarTvTitle.setText(mWorkInfoDTO.getTitle());
                        mTvJobdetailsTitle.setText(mWorkInfoDTO.getTitle());
                        // The address view is set from the publisher here and overwritten a few
                        // lines below with the job's own address, so the job address is what ends
                        // up on screen.
                        mTvJobdetailsAddress.setText(mUserInfoDTO.getAddress());
                        mTvJobdetailsBoss.setText(mUserInfoDTO.getRealName());
                        mTvJobdetailsCompany.setText(mUserInfoDTO.getCompany());
                        // %tF gives year-month-day as yyyy-MM-dd and %n adds a line separator.
                        // substring(5) then drops the four-digit year and dash, so the view shows
                        // MM-dd followed by the separator. %tR on the next line gives HH:mm, also
                        // with a trailing separator.
                        String data = String.format("%tF%n", mWorkInfoDTO.getReleaseDate());
                        String datatime = String.format("%tR%n", mWorkInfoDTO.getReleaseDate());
                        mTvJobdetailsData.setText(data.substring(5, data.length()));
                        mTvJobdetailsDataTime.setText(datatime);
                        mTvJobdetailsWorktime.setText(mWorkInfoDTO.getWorkHours());
                        mTvJobdetailsAddress.setText(mWorkInfoDTO.getAddress());
                        mTvJobdetailsCount.setText(String.valueOf(mWorkInfoDTO.getNumber()));
                        mTvJobdetailsSex.setText(mWorkInfoDTO.getSexDec());
                        mTvJobdetailsExperience.setText(mWorkInfoDTO.getExperienceDec());
                        mTvJobdetailsEducation.setText(mWorkInfoDTO.getEducationDec());
                        mTvJobdetailsSkill.setText(mWorkInfoDTO.getSkill());
                        mTvJobdetailsContent.setText(mWorkInfoDTO.getContent());
                        // The price reads as salary, then "元/", then the payment-period
                        // description from the same job record.
                        mTvJobdetailsPrice.setText(mWorkInfoDTO.getSalary() + "元/" + mWorkInfoDTO.getPaymentDec());
                        String stringphone = mWorkInfoDTO.getContactPhone();
                        // A number that passes the mobile check loses its last four characters,
                        // which are replaced by "****"; an 11-character number keeps its first 7.
                        // Any other value is shown as eleven asterisks.
                        if (Utils.checkMobileNumberValid(stringphone))
                        {
                            stringphone = stringphone.substring(0, stringphone.length() - 4);
                            mTvJobdetailsPhone.setText(stringphone + "****");
                        }
                        else
                        {
                            mTvJobdetailsPhone.setText("***********");
                        }
                        // Apply button, avatar row and sign-up count are drawn by the same method
                        // the apply click uses to redraw after signing up or cancelling.
                        setGetWorkNewData();


                        // Only the first reward token entry is shown. A null or empty list, or a
                        // null first entry, shows "0元/个" and a count of "0".
                        List<WorkTokenDTO> rewardToken = mWorkInfoDTO.getRewardToken();
                        if (rewardToken == null || rewardToken.size() == 0 || rewardToken.get(0) == null)
                        {
                            mTvJobdetailsMoney.setText("0元/个");
                            mTvJobdetailsSurplus4.setText("0");
                        }
                        else
                        {
                            mTvJobdetailsMoney.setText(rewardToken.get(0).getMoney() + "元/个");
                            mTvJobdetailsSurplus4.setText(rewardToken.get(0).getCount());
                        }
                        // Entries 0 to 4 go to surplus fields 1, 2, 3, 5 and 6; field 4 comes from
                        // the reward token above. A list with fewer than five entries throws
                        // inside get, the outer catch swallows it, and the fields after that point
                        // keep their previous text.
                        List<Integer> riveToken = mWorkInfoDTO.getRiveToken();
                        if (riveToken == null || riveToken.size() == 0)
                        {
                            mTvJobdetailsSurplus1.setText("0");
                            mTvJobdetailsSurplus2.setText("0");
                            mTvJobdetailsSurplus3.setText("0");
                            mTvJobdetailsSurplus5.setText("0");
                            mTvJobdetailsSurplus6.setText("0");
                        }
                        else
                        {
                            mTvJobdetailsSurplus1.setText(String.valueOf(riveToken.get(0)));
                            mTvJobdetailsSurplus2.setText(String.valueOf(riveToken.get(1)));
                            mTvJobdetailsSurplus3.setText(String.valueOf(riveToken.get(2)));

                            mTvJobdetailsSurplus5.setText(String.valueOf(riveToken.get(3)));
                            mTvJobdetailsSurplus6.setText(String.valueOf(riveToken.get(4)));
                        }
                    }
                    else
                    {
                        // A reply without job data still has to turn the spinner off, or it would
                        // keep spinning.
                        mSrJob.setRefreshing(false);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }

            // A failed request shows the server message and stops the spinner; the views keep
            // whatever they held before.
            @Override
            public void onError(int errorCode, String eMsg)
            {
                UIHelper.showToast(eMsg);
                mSrJob.setRefreshing(false);
            }
        }));
    }


    @Override
    protected void onStop_()
    {
    }

    @Override
    protected void onDestroy_()
    {
    }

    @Override
    protected void initActionBar()
    {
        // Only the label is set here; whether the share action is visible is decided per load in
        // getWorkDetails, where it is shown only to the owner.
        mActionbarTvMore.setText("分享");
    }

    @Override
    protected boolean isNotSwipeToBack()
    {


        return false;
    }


    /**
     * The ids listed must match the views that JobDetails$$ViewBinder gives click listeners; all
     * of them arrive in this one switch.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more, R.id.img_jobdetails_boos_head
            , R.id.rl_jobdetails, R.id.tv_jobdetails_tocomm, R.id.img_jobdetails_chat, R.id.img_jobdetails_call, R.id.img_jobdetails_apply, R.id.img_jobdetails_buy})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                toShared();
                break;
            case R.id.img_jobdetails_boos_head:

                // Opens the publisher's profile only when their id is known and is not the current
                // user's, so tapping your own head, or any head before mWorkInfoDTO has loaded, does
                // nothing.
                if (!(mWorkInfoDTO == null || mWorkInfoDTO.getReleaseInfo().getUserId() == null || mWorkInfoDTO.getReleaseInfo().getUserId().equals(AppContext.getAppPreferences().getString("pid", ""))))
                {
                    UIHelper.showOtherUserInfosPage(mWorkInfoDTO.getReleaseInfo().getUserId());
                }
                break;
            case R.id.rl_jobdetails:
                // Only acts when the stored user id equals the publisher id. The else belongs to
                // the inner if, so the owner sees the pending-admission page when the avatar
                // adapter holds any sign-ups and a toast otherwise; other users get no response.
                if (AppContext.getAppPreferences().getString("pid", "").equals(userId))
                    if (mSignPersonAdapter.getData().size() > 0)
                    {
                        UIHelper.showMySendWork_ToBeAdmittedStatePage(workPid);
                    }
                    else
                    {
                        UIHelper.showToast("暂无人报名");
                    }
                break;
            case R.id.tv_jobdetails_tocomm:
                // Adds a new top-level comment to the job. It uses the same isInput handshake as
                // the reply dialog and reloads the list after a non-null reply.
                DialogUIUtils.showAlert(mContext, "点评", "", "请输入点评内容", null, "确定", "取消", false, new DialogUIListener()
                {
                    @Override
                    public void onPositive()
                    {
                        isInput = true;
                    }

                    @Override
                    public void onNegative()
                    {
                        isInput = false;
                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2)
                    {
                        if (isInput)
                        {
                            if (input1.length() > 0)
                            {
                                addRequest(ApiClient.getInstance().commJobWork(workPid, input1.toString(), new OnHttpResponse()
                                {
                                    @Override
                                    public void onSucc(ResponseData responseData)
                                    {
                                        if (responseData != null)
                                        {
                                            getCommList();
                                        }
                                    }

                                    @Override
                                    public void onError(int errorCode, String eMsg)
                                    {
                                        UIHelper.showToast(eMsg);
                                    }
                                }));
                            }
                            isInput = false;
                        }
                    }
                }).show();
                break;
            case R.id.img_jobdetails_chat://聊天
                // Chat needs the flag in AppConfig to be set; without it the user gets a toast and
                // the method returns before any chat is opened.
                if(!AppConfig.isConnectChetService)
                {
                    UIHelper.showToast("您未连接到聊天服务器，可能是网络异常，请退出重新登录");
                    return;
                }
                // Opens a chat with the job publisher through the IM kit held statically by
                // MainActivity.
                startActivity(MainActivity.mIMKit.getChattingActivityIntent(userId));
                break;
            case R.id.img_jobdetails_call://电话
                // ACTION_CALL dials straight away and needs the CALL_PHONE permission. When it is
                // not granted, the method only logs and returns without asking for it, so the tap
                // has no visible effect.
                if(isCanCallPhone)
                {
                    Intent intent_phone = new Intent(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + phoneNumber);
                    intent_phone.setData(data);
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                    {
                        Log_Cxwl.e("用户权限缺失");
                        return;
                    }
                    else
                    {
                        startActivity(intent_phone);
                    }
                }
                else
                {
                    UIHelper.showToast("未录取前不能打电话");
                }
                break;
            case R.id.img_jobdetails_apply://报名和取消报名
                // A showApplyBtn of 1 sends true and any other value sends false, so the same
                // button signs up or cancels. The reply's apply state, count and employee list are
                // copied into mWorkInfoDTO and redrawn without reloading the page. Before the details
                // have loaded the tap does nothing.
                if (mWorkInfoDTO == null)
                {
                    break;
                }
                // The boolean is derived from the current showApplyBtn, so the same request call
                // serves both signing up and cancelling.
                addRequest(ApiClient.getInstance().SignOrCancleSignJobWork(workPid, mWorkInfoDTO.getShowApplyBtn() == 1 ? true : false, new OnHttpResponse()
                {
                    @Override
                    public void onSucc(ResponseData responseData)
                    {
                        if (responseData != null && responseData.getWorkInfoDTO() != null)
                        {
                            UIHelper.showToast("操作成功");
                            // Only the apply state, the sign-up count and the employee list are
                            // copied from the reply; every other field of mWorkInfoDTO keeps its
                            // loaded value.
                            mWorkInfoDTO.setShowApplyBtn(responseData.getWorkInfoDTO().getShowApplyBtn());
                            mWorkInfoDTO.setApplyCount(responseData.getWorkInfoDTO().getApplyCount());//报名人数
                            mWorkInfoDTO.setEmployeeInfo(responseData.getWorkInfoDTO().getEmployeeInfo());
                            setGetWorkNewData();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String eMsg)
                    {
                        UIHelper.showToast(eMsg);
                    }
                }));
                break;
            case R.id.img_jobdetails_buy://购买令牌
                // Opens the page for buying tokens for this job, keyed by workPid.
                UIHelper.showBuyJobTokenPage(workPid);
                break;
            default:
                break;
        }
    }
    /**
     * Sharing uses the logged-in user's own "portraitId" image, not the publisher's; with no
     * stored id nothing happens. The image is downloaded with this activity as the request tag,
     * compressed, and, when compression yields a bitmap, passed to the share panel for QQ, Qzone,
     * WeChat and WeChat Moments.
     */
    private void toShared()
    {
        final String imgUrl = AppContext.getAppPreferences().getString("portraitId", "");
        if (!TextUtils.isEmpty(imgUrl))
        {
            OkGo.get("http://images.example/" + imgUrl).tag(this).execute(new BitmapCallback()
            {
                @Override
                public void onSuccess(Bitmap bitmap, Call call, Response response)
                {
                    Bitmap bitmapCompare = Utils_Cxwl.commpressedImage(bitmap);
                    if (bitmapCompare == null)
                    {
                        Log_Cxwl.e("BitMap 处理失败");
                    }
                    else
                    {
                        UMImage imageurl = new UMImage(mContext, bitmapCompare);
                        // Title and text are built from the company, title and price views as
                        // currently displayed, so a share before the details have loaded uses
                        // whatever those views hold; the link carries workPid so it points at this
                        // job.
                        new ShareAction(mContext).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                                .withTitle(mTvJobdetailsCompany.getText().toString() + "正在招聘【" + mTvJobdetailsTitle.getText().toString() + "】,薪资：" + mTvJobdetailsPrice.getText().toString() + ",求推荐，求转发～")
                                .withText(mTvJobdetailsCompany.getText().toString() + "正在招聘【" + mTvJobdetailsTitle.getText().toString() + "】,薪资：" + mTvJobdetailsPrice.getText().toString() + ",求推荐，求转发～")
                                .withMedia(imageurl).withTargetUrl("http://www.share.example/share/templates/job.html?workPid=" + workPid)
                                .setCallback(new UMShareListener()
                                {
                                    @Override
                                    public void onResult(SHARE_MEDIA platform)
                                    {
                                        UIHelper.showToast("分享成功");
                                    }

                                    @Override
                                    public void onError(SHARE_MEDIA platform, Throwable t)
                                    {
                                        UIHelper.showToast("分享错误," + t);
                                    }

                                    @Override
                                    public void onCancel(SHARE_MEDIA platform)
                                    {
                                        UIHelper.showToast("分享被取消");
                                    }
                                }).open();
                    }
                }
            });
        }
    }
    /**
     * 获得新的报名等等数据
     */
    private void setGetWorkNewData()
    {
        // showApplyBtn chooses the apply button state: 2 shows the cancel image, 1 shows the
        // sign-up image, and any other value hides the button.
        if (mWorkInfoDTO.getShowApplyBtn() == 2)
        {
            mImgJobdetailsApply.setImageResource(R.mipmap.button_focus_suspend_cancle1);

        }
        else if (mWorkInfoDTO.getShowApplyBtn() == 1)
        {
            mImgJobdetailsApply.setImageResource(R.mipmap.button_focus_pigon);
        }
        else
        {
            mImgJobdetailsApply.setVisibility(View.GONE);
        }


        List<UserInfoDTO> employeeInfo = mWorkInfoDTO.getEmployeeInfo();//值为null异常问题
        try
        {
            // An empty or missing employee list hides the avatar row and shows "0". Otherwise the
            // row is shown with the list, and the count text comes from applyCount rather than the
            // list size.
            if (employeeInfo == null || employeeInfo.size() == 0)
            {
                mRvAlreadySigninPersonPic.setVisibility(View.GONE);
                mTvAlreadysignnumber.setText("0");
            }
            else if (mWorkInfoDTO.getEmployeeInfo() != null)
            {
                mRvAlreadySigninPersonPic.setVisibility(View.VISIBLE);
                mSignPersonAdapter.setNewData(mWorkInfoDTO.getEmployeeInfo());
                mTvAlreadysignnumber.setText(String.valueOf(mWorkInfoDTO.getApplyCount()));//设置报名人数
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Shows one WorkInfoDTO per row using the commlist layout: the commenter's name and text, plus
     * an optional row holding the answer to that comment.
     */
    private class MyCommListAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder>
    {

        public MyCommListAdapter(List<WorkInfoDTO> data)
        {
            super(R.layout.commlist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item)
        {

            // A commenter whose name fails the null-string check is labelled as an unverified
            // user; otherwise the name is followed by ": ".
            helper.setText(R.id.tv_name_comm, (Utils.isStrNull(item.getObserverName()) ? "未认证用户: " : item.getObserverName() + ": "));

            helper.setText(R.id.tv_content_comm, item.getObserverContent());

            LinearLayout lt_recomm = helper.getView(R.id.lt_recomm);
            // The answer row is shown only when both the answer name and the answer content are
            // non-empty; if either is missing the whole row is hidden.
            if (TextUtils.isEmpty(item.getAnswerName()) || TextUtils.isEmpty(item.getAnswerContent()))
            {
                lt_recomm.setVisibility(View.GONE);
            }
            else
            {
                lt_recomm.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_name_recomm, (Utils.isStrNull(item.getAnswerName()) ? "未认证用户" : item.getAnswerName()));
                helper.setText(R.id.tv_content_recomm, "回复:" + item.getAnswerContent());
            }

            // Registers both name labels for child clicks, which are delivered to onItemChildClick
            // in initAdapter.
            helper.addOnClickListener(R.id.tv_name_comm);
            helper.addOnClickListener(R.id.tv_name_recomm);
          }
    }
}
