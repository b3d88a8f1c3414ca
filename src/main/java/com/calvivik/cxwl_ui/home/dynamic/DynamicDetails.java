/*
 * Shows one post, identified by the "dynamicPid" intent extra, as a list: an inflated header holds
 * the author, text, image grid, vote icons, voter avatar rows and counts, and the rows below are
 * comments, each with its own nested list of replies. onCreate_ binds the views, builds the
 * comment adapter with the header attached, and fires two independent requests, one filling the
 * header and one filling the comments; a pull to refresh repeats both. mDynamicDTO, set by the
 * details response, is the shared state read by the vote handlers and setIcon, while isInput is
 * shared by the two reply dialogs. Comments, replies and votes are sent through ApiClient and
 * their results are merged into the shown lists.
 */
package com.calvivik.cxwl_ui.home.dynamic;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.DynamicCommReCommDTO;
import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_entity.PingjiaList;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_tools.adapter.MyAleadySigninPersonLogoAdapter;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.calvivik.cxwl_views.LevelView;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.pulltorefresh.trylinearlayoutmanager.WrapContentLinearLayoutManager;
import com.zwy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态详情
 */
public class DynamicDetails extends BaseActivity {


    /**
     * Filled by ButterKnife.bind in onCreate_ through the matching binder; each stays null until
     * then, and the three clickable ones route taps to onClick.
     */
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_dynamicdetails)
    RecyclerView mRvDynamicdetails;
    @Bind(R.id.sr_dynamicdetails)
    SwipeRefreshLayout mSrDynamicdetails;
    @Bind(R.id.et_inputcomm)
    EditText mEtInputcomm;
    @Bind(R.id.tv_sendComm)
    TextView mTvSendComm;
    @Bind(R.id.ll1)
    LinearLayout mLl1;

    /**
     * Comment list adapter; its header view carries the post details, so comment rows follow the
     * header.
     */
    private MyCommListAdapter mCommListAdapter;
    /**
     * Null until the first details response succeeds; the avatar and vote click handlers check it,
     * and setIcon reads it without a check.
     */
    private DynamicDTO mDynamicDTO;

    /**
     * Page number sent with each comment list request; it stays at 1 here, so every load and
     * refresh asks for the same page.
     */
    private int page = 1;
    /**
     * Post id read from the intent; every request in this class is keyed by it.
     */
    private String dynamicPid;


    /**
     * Header views found by initHeadView in the inflated header layout; they are null until
     * getDynamicDetailsView has run, which initAdapter does before any request is sent.
     */
    public CircleImageView ci_userlogo;
    public TextView tv_username;
    public TextView tv_time;
    public RelativeLayout rl;
    public TextView tv_content;
    public NineGridView ng_dynamicdetails;
    public ImageView iv_comm;
    public ImageView iv_good;
    public ImageView iv_bad;
    public RecyclerView rv_goodlist;
    public LinearLayout ll_goodlist;
    public View v_goodline;
    public RecyclerView rv_badlist;
    public LinearLayout ll_badlist;
    public View v_badline;
    private TextView tv_goodcount;
    private TextView tv_badcount;
    private RelativeLayout rl_good;
    private RelativeLayout rl_bad;
    /**
     * Voter avatar adapters for the good and bad rows; created empty in initHeadViewAdapter and
     * refilled by the details response and by vote responses.
     */
    private MyAleadySigninPersonLogoAdapter mGoodAdapter;
    private MyAleadySigninPersonLogoAdapter mBadAdapter;

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @Override
    protected void initActionBar() {
        // The share label is set, but the view is then hidden, so the share branch of onClick
        // cannot be reached while it stays GONE.
        mActionbarTvMore.setText("分享");
        mActionbarTvTitle.setText("动态详情");
        mActionbarTvMore.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.dynamicdetails);
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);

        dynamicPid = getIntent().getStringExtra("dynamicPid");

        // A missing or empty id shows a toast and calls finish(), which only schedules the close;
        // this method still goes on to initAdapter.
        if (TextUtils.isEmpty(dynamicPid)) {
            UIHelper.showToast("非法操作");
            finish();
        }
        initAdapter();
    }

    private void initAdapter() {
        // Builds the vertical comment list with no data, attaches the details header before
        // anything is loaded so the responses have views to fill, then shows the spinner and
        // starts the first load.
        mRvDynamicdetails.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mCommListAdapter = new MyCommListAdapter(null);
        mCommListAdapter.isFirstOnly(true);
        mCommListAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvDynamicdetails.setAdapter(mCommListAdapter);


        //添加详情的头布局
        mCommListAdapter.addHeaderView(getDynamicDetailsView());

        //刷新
        mSrDynamicdetails.setRefreshing(true);
        // Each pull runs both requests again; only the details callbacks turn the spinner off, so
        // the comment request alone never ends it.
        mSrDynamicdetails.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addDataUI();
            }
        });
        addDataUI();
    }

    private void addDataUI() {
        // The two requests are sent back to back without waiting; their responses can come in
        // either order, which is harmless because one fills the header and the other the comment
        // rows.
        getDynamicDetailsData();
        getDynamicCommListData();
    }

    /**
     * 动态评论列表数据
     */
    private void getDynamicCommListData() {
        // On success the shown comments are replaced by the returned page; a null or empty page
        // leaves the current rows in place, and errors are ignored, leaving the list as it was.
        addRequest(ApiClient.getInstance().getDynamicCommList(page, dynamicPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                List<PingjiaList> mCommList = responseData.getDynamicCommentDTOList();
                if (mCommList != null && mCommList.size() > 0) {
                    mCommListAdapter.setNewData(mCommList);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {

            }
        }));
    }

    /**
     * 动态详情数据
     */
    private void getDynamicDetailsData() {
        // Fills the header from the response: author avatar, name and level color, time, text,
        // image grid, vote icons, voter rows and counts.
        addRequest(ApiClient.getInstance().getDynamicDetails(dynamicPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                try {
                    // The spinner is stopped first, before anything that could throw, so it stops
                    // even when the rest of this block fails.
                    mSrDynamicdetails.setRefreshing(false);
                    mDynamicDTO = responseData.getDynamicDTO();
                    // A null DTO or a null author makes the lines below throw inside the try; the
                    // catch only prints it, so the header keeps whatever was set before the
                    // failure.
                    UserInfoDTO mUserInfoDTO = mDynamicDTO.getReleaseInfo();
                    //动态发布人信息
                    //头像
                    Glide.with(mContext).
                            load("http://images.example/" + mUserInfoDTO.getPortraitId())
                            .into(ci_userlogo);
                    //名字
                    tv_username.setText(mUserInfoDTO.getRealName());
                    tv_username.setTextColor(LevelView.getLevelNameColor(DynamicDetails.this, mUserInfoDTO.getLevel()));
                    //时间
                    tv_time.setText(mDynamicDTO.getCreateTimeDec());
                    //内容
                    tv_content.setText(mDynamicDTO.getContent());
                    //图片组
                    String pics = mDynamicDTO.getPictrueid();
                    List<String> spiltAfter = Utils_Cxwl.spliteImages(pics);
                    // A null or empty image list hides the grid. Otherwise each non-empty entry
                    // becomes one ImageInfo used for both thumbnail and full view; for example a
                    // split of three entries where the middle one is empty gives a grid of the
                    // first and third.
                    if (spiltAfter != null && spiltAfter.size() > 0) {
                        ng_dynamicdetails.setVisibility(View.VISIBLE);

                        //设置显示大图
                        List<ImageInfo> mImageInfos = new ArrayList<>();
                        for (String img : spiltAfter) {
                            if (!TextUtils.isEmpty(img)) {
                                mImageInfos.add(new ImageInfo(img, img));
                            }
                        }
                        ng_dynamicdetails.setAdapter(new NineGridViewClickAdapter(mContext, mImageInfos));
                    } else {
                        ng_dynamicdetails.setVisibility(View.GONE);
                    }
                    //差评或点赞人数 图标
                    switch (mDynamicDTO.getIsPointGood()) {
                        // Vote state codes: 0 means a bad vote, 1 a good vote, 2 no vote; each
                        // lights at most one icon, and any other value leaves both icons as they
                        // were. setIcon repeats this mapping.
                        case 0://差评
                            //点赞图标
                            iv_good.setImageResource(R.mipmap.icon_good_common);
                            //差评图标显示亮
                            iv_bad.setImageResource(R.mipmap.icon_bad_on);
                            break;
                        case 1://好评
                            //点赞图标显示亮
                            iv_good.setImageResource(R.mipmap.icon_good_on);
                            //差评图标
                            iv_bad.setImageResource(R.mipmap.icon_bad_common);
                            break;
                        case 2://未评论
                            //点赞图标
                            iv_good.setImageResource(R.mipmap.icon_good_common);
                            //差评图标
                            iv_bad.setImageResource(R.mipmap.icon_bad_common);
                            break;
                    }

                    //点赞人列表和差评人列表
                    List<UserInfoDTO> mGoodUserInfoDTOList = responseData.getGoodUserInfoDTOList();
                    List<UserInfoDTO> mBadUserInfoDTOList = responseData.getBadUserInfoDTOList();
                    // A null or empty voter list hides the row and its divider; the adapter is
                    // then left with its earlier data rather than cleared.
                    if (mGoodUserInfoDTOList == null || mGoodUserInfoDTOList.size() == 0) {
                        ll_goodlist.setVisibility(View.GONE);
                        v_goodline.setVisibility(View.GONE);
                    } else {
                        ll_goodlist.setVisibility(View.VISIBLE);
                        v_goodline.setVisibility(View.VISIBLE);
                        mGoodAdapter.setNewData(mGoodUserInfoDTOList);
                    }
                    if (mBadUserInfoDTOList == null || mBadUserInfoDTOList.size() == 0) {
                        ll_badlist.setVisibility(View.GONE);
                        v_badline.setVisibility(View.GONE);
                    } else {
                        ll_badlist.setVisibility(View.VISIBLE);
                        v_badline.setVisibility(View.VISIBLE);
                        mBadAdapter.setNewData(mBadUserInfoDTOList);
                    }

                    //点赞人数和差评人数设置
                    tv_goodcount.setText("(" + mDynamicDTO.getGoodCount() + "人觉得很赞)");
                    // Counts are written from the DTO, the same text setIcon writes after a vote.
                    tv_badcount.setText("(" + mDynamicDTO.getBadCount() + "人差评)");


                } catch (Exception e) {
                    // Any failure above only prints its trace; there is no toast in this path.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // On failure the server message is shown and the spinner stopped; the header keeps
                // its earlier content.
                UIHelper.showToast(eMsg);
                mSrDynamicdetails.setRefreshing(false);
            }
        }));
    }


    /**
     * 动态详情头布局
     */
    private View getDynamicDetailsView() {
        // The header is inflated without a parent; initHeadView must run before
        // initHeadViewAdapter, since the latter sets up rv_goodlist and rv_badlist, which
        // initHeadView finds.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.headview_dynamic_details, null);
        initHeadView(mView);
        initHeadViewAdapter();
        return mView;
    }

    private void initHeadViewAdapter() {

        // Both avatar rows start empty and scroll horizontally; their data arrives from the
        // details and vote responses.
        mGoodAdapter = new MyAleadySigninPersonLogoAdapter(mContext, null);
        mBadAdapter = new MyAleadySigninPersonLogoAdapter(mContext, null);

        rv_goodlist.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_badlist.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        rv_goodlist.setAdapter(mGoodAdapter);
        rv_badlist.setAdapter(mBadAdapter);

    }

    /**
     * Finds every header view and wires the author avatar and both vote areas; these listeners
     * read mDynamicDTO at tap time, not at setup.
     */
    private void initHeadView(View rootView) {

        ci_userlogo = (CircleImageView) rootView.findViewById(R.id.ci_userlogo);
        tv_username = (TextView) rootView.findViewById(R.id.tv_username);
        tv_time = (TextView) rootView.findViewById(R.id.tv_time);
        rl = (RelativeLayout) rootView.findViewById(R.id.rl);
        tv_content = (TextView) rootView.findViewById(R.id.tv_content);
        ng_dynamicdetails = (NineGridView) rootView.findViewById(R.id.ng_dynamicdetails);
        iv_comm = (ImageView) rootView.findViewById(R.id.iv_comm);
        iv_good = (ImageView) rootView.findViewById(R.id.iv_good);
        iv_bad = (ImageView) rootView.findViewById(R.id.iv_bad);
        rv_goodlist = (RecyclerView) rootView.findViewById(R.id.rv_goodlist);
        ll_goodlist = (LinearLayout) rootView.findViewById(R.id.ll_goodlist);
        v_goodline = rootView.findViewById(R.id.v_goodline);
        rv_badlist = (RecyclerView) rootView.findViewById(R.id.rv_badlist);
        ll_badlist = (LinearLayout) rootView.findViewById(R.id.ll_badlist);
        v_badline = rootView.findViewById(R.id.v_badline);
        tv_goodcount = (TextView) rootView.findViewById(R.id.tv_goodcount);
        tv_badcount = (TextView) rootView.findViewById(R.id.tv_badcount);
        rl_good = (RelativeLayout) rootView.findViewById(R.id.rl_good);
        rl_bad = (RelativeLayout) rootView.findViewById(R.id.rl_bad);

        //跳转至发布人信息页
        ci_userlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the author's page only once the details, with their author, have arrived.
                if(mDynamicDTO != null && mDynamicDTO.getReleaseInfo() != null)
                    UIHelper.showOtherUserInfosPage(mDynamicDTO.getReleaseInfo().getUserId());
            }
        });

        //点赞
        rl_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before the details have arrived. Only an earlier bad vote (0)
                // blocks this. With 1 or 2 the request is still sent.
                if (mDynamicDTO == null) return;
                if (mDynamicDTO.getIsPointGood() == 0) {
                    UIHelper.showToast("您已差评，无法点赞");
                } else {
                    // Sends a good vote (second argument 1). On success the good voter list is
                    // replaced, the vote state and both counts are copied from the returned DTO
                    // into mDynamicDTO, and the row is shown unless the returned good count is 0;
                    // setIcon then redraws icons and counts from mDynamicDTO.
                    addRequest(ApiClient.getInstance().dynamicGoodOrBad(dynamicPid, 1, new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData responseData) {
                            //点赞列表刷新
                            mGoodAdapter.setNewData(responseData.getGoodUserInfoDTOList());
                            //设置是否点赞和点赞和差评的数字
                            mDynamicDTO.setIsPointGood(responseData.getDynamicDTO().getIsPointGood());
                            mDynamicDTO.setGoodCount(responseData.getDynamicDTO().getGoodCount());
                            mDynamicDTO.setBadCount(responseData.getDynamicDTO().getBadCount());

                            //修改点赞列表显示
                            ll_goodlist.setVisibility(View.VISIBLE);
                            v_goodline.setVisibility(View.VISIBLE);
                            // For example a returned goodCount of 0 hides the row and divider that
                            // were made visible just above.
                            if (responseData.getDynamicDTO().getGoodCount() == 0) {
                                ll_goodlist.setVisibility(View.GONE);
                                v_goodline.setVisibility(View.GONE);
                            }
                            //图标设置
                            setIcon();
                            mGoodAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(int errorCode, String eMsg) {
                            UIHelper.showToast(eMsg);
                        }
                    }));
                }
            }
        });

        //差评
        rl_bad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens before the details have arrived. Only an earlier good vote (1)
                // blocks this. With 0 or 2 the request is still sent.
                if (mDynamicDTO == null) return;
                if (mDynamicDTO.getIsPointGood() == 1) {
                    UIHelper.showToast("您已点赞，无法差评");
                } else {
                    // Sends a bad vote (second argument 0). Unlike the good path, the row is made
                    // visible before its list is replaced; the vote state and counts are then
                    // copied from the returned DTO and setIcon redraws from them.
                    addRequest(ApiClient.getInstance().dynamicGoodOrBad(dynamicPid, 0, new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData responseData) {
                            //差评列表显示
                            ll_badlist.setVisibility(View.VISIBLE);
                            v_badline.setVisibility(View.VISIBLE);
                            //差评列表刷新
                            mBadAdapter.setNewData(responseData.getBadUserInfoDTOList());
                            //设置是否点赞和点赞和差评的数字
                            mDynamicDTO.setIsPointGood(responseData.getDynamicDTO().getIsPointGood());
                            mDynamicDTO.setGoodCount(responseData.getDynamicDTO().getGoodCount());
                            mDynamicDTO.setBadCount(responseData.getDynamicDTO().getBadCount());

                            // A returned bad count of 0 hides the row and divider again.
                            if (responseData.getDynamicDTO().getBadCount() == 0) {
                                ll_badlist.setVisibility(View.GONE);
                                v_badline.setVisibility(View.GONE);
                            }
                            //图标设置
                            setIcon();
                            mBadAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(int errorCode, String eMsg) {
                            UIHelper.showToast(eMsg);
                        }
                    }));
                }
            }
        });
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


    /**
     * 评论
     */
    private class MyCommListAdapter extends BaseQuickAdapter<PingjiaList, BaseViewHolder> {


        /**
         * Each comment row uses item_rv_commlist; the list starts with the data given, which is
         * null from initAdapter.
         */
        public MyCommListAdapter(List<PingjiaList> data) {
            super(R.layout.item_rv_commlist, data);
        }

        /**
         * Binds one comment row: avatar from the image host plus portrait id, name colored by
         * level, text and time, a nested reply list, and three tap actions.
         */
        @Override
        protected void convert(BaseViewHolder helper, final PingjiaList item) {
            // A comment without release info throws here, since its fields are read without a
            // check.
            PingjiaList.ReleaseInfoBean mReleaseInfo = item.getReleaseInfo();
            //头像
            Glide.with(mContext).load("http://images.example/" + mReleaseInfo.getPortraitId())
                    .into((CircleImageView) helper.getView(R.id.ci_userlogo_commlist));
            //名字
            TextView mTvUsername = helper.getView(R.id.tv_username_commlist);
            mTvUsername.setText(mReleaseInfo.getRealName());
            mTvUsername.setTextColor(LevelView.getLevelNameColor(DynamicDetails.this, mReleaseInfo.getLevel()));
            //内容
            helper.setText(R.id.tv_content_commlisr, item.getCommentContent());
            //时间
            helper.setText(R.id.tv_time_commlist, item.getCreateDateDec());

            //recyclerView显示
            RecyclerView mRecomm = helper.getView(R.id.rv_recommlist);
            List<DynamicCommReCommDTO> mDynamicCommentDetailDTOList = item.getDynamicCommentDetailDTOList();
            // The reply adapter is built even when there are no replies, because the row tap below
            // passes it to inputReCommContent, which uses its empty size to decide to reload the
            // whole list.
            final MyReCommListAdapter mReCommListAdapter = new MyReCommListAdapter(mDynamicCommentDetailDTOList);
            // Rows with replies show the nested list with a fresh layout manager and adapter; rows
            // without hide it.
            if (mDynamicCommentDetailDTOList != null && mDynamicCommentDetailDTOList.size() > 0) {
                mRecomm.setVisibility(View.VISIBLE);
                mRecomm.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                mRecomm.setAdapter(mReCommListAdapter);
                mReCommListAdapter.setNewData(mDynamicCommentDetailDTOList);
                //recyclerView的条目点击事件
                // The listener an earlier bind of this row added (kept as the list's tag) is
                // removed first, so a tap opens a single reply dialog.
                mRecomm.removeOnItemTouchListener((OnItemClickListener) mRecomm.getTag());
                OnItemClickListener mReCommClick = new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        //回复弹窗
                        inputCommReCommContent(mReCommListAdapter, position);
                    }
                };
                // Storing the listener as the tag lets the next bind of this recycled row find and
                // remove it.
                mRecomm.setTag(mReCommClick);
                mRecomm.addOnItemTouchListener(mReCommClick);
            } else {
                mRecomm.setVisibility(View.GONE);
            }

            //整条评论点击事件，回复该评论
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row opens a reply to the comment itself, handing over this row's
                    // reply adapter.
                    inputReCommContent(item, mReCommListAdapter);
                }
            });

            //跳转至评论人信息页（自己除外）
            helper.getView(R.id.ci_userlogo_commlist).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A comment with no user pid, or whose pid equals the "pid" in the app
                    // preferences, opens nothing.
                    if (item.getUserPid() == null
                            || item.getUserPid().equals(AppContext.getAppPreferences().getString("pid", ""))) {
                        return;
                    }
                    UIHelper.showOtherUserInfosPage(item.getUserPid());
                }
            });


        }


    }

    /**
     * 分享
     */
    private void toshared() {

    }

    /**
     * 输入框，回复评论下的回复
     */
    private void inputCommReCommContent(final MyReCommListAdapter mReCommListAdapter, final int mPosition) {
        // Replies to a reply: the title uses that reply's name, and the request sends its comment
        // pid, the typed text and its user pid as the one replied to; on success the new reply is
        // inserted at the top of that nested list. mPosition is read again when the request is
        // built, so it must still point at the same reply.
        DialogUIUtils.showAlert(mContext,
                "给" + mReCommListAdapter.getData().get(mPosition).getRealName() + "回复",
                "",
                "请输入回复内容",
                null,
                "确定",
                "取消",
                false,
                new DialogUIListener() {
                    @Override
                    public void onPositive() {
                        // onGetInput acts only while isInput is true; this handler sets it and
                        // onNegative clears it.
                        isInput = true;
                    }

                    @Override
                    public void onNegative() {
                        isInput = false;
                    }

                    @Override
                    public void onGetInput(CharSequence input1, CharSequence input2) {
                        if (isInput) {
                            // Empty text only shows a toast; no request is sent.
                            if (input1.toString().length() > 0) {
                                addRequest(ApiClient.getInstance().sendDynamicReComm(
                                        mReCommListAdapter.getData().get(mPosition).getCommentPid(),
                                        input1.toString(),
                                        mReCommListAdapter.getData().get(mPosition).getUserPid(),
                                        new OnHttpResponse() {
                                            @Override
                                            public void onSucc(ResponseData responseData) {
                                                UIHelper.showToast("回复成功");
                                                //添加进去
                                                mReCommListAdapter.add(0, responseData.getDynamicCommentDetailDTO());
                                            }

                                            @Override
                                            public void onError(int errorCode, String eMsg) {
                                                UIHelper.showToast(eMsg);
                                            }
                                        }));
                            } else {
                                UIHelper.showToast("您还没有输入回复内容");
                            }
                            // Reset after each handled input so a later input callback without
                            // another confirm does nothing.
                            isInput = false;
                        }
                    }
                }).show();
    }

    /**
     * One flag shared by both reply dialogs; set by a confirm, cleared by cancel or after input is
     * handled.
     */
    private boolean isInput = false;

    /**
     * 回复
     */
    private void inputReCommContent(final PingjiaList mPingjiaList, final MyReCommListAdapter mReCommListAdapter) {
        // Replies to a whole comment: the request carries the comment's pid, the text, and null as
        // the user replied to.
        DialogUIUtils.showAlert(mContext,
                "给" + mPingjiaList.getReleaseInfo().getRealName() + "回复",
                "",
                "请输入回复内容",
                null,
                "确定",
                "取消",
                false,
                new DialogUIListener() {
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
                            if (input1.toString().length() > 0) {
                                addRequest(ApiClient.getInstance().sendDynamicReComm(
                                        mPingjiaList.getDynamicCommentPid(),
                                        input1.toString(),
                                        null,
                                        new OnHttpResponse() {
                                            @Override
                                            public void onSucc(ResponseData responseData) {
                                                DynamicCommReCommDTO mDynamicCommentDetailDTO = responseData.getDynamicCommentDetailDTO();
                                                // A comment with no replies has its nested list
                                                // hidden by convert, so instead of adding to it the
                                                // whole comment list is reloaded and the rebind can
                                                // show the new reply; otherwise the new reply goes
                                                // to the top of the shown list.
                                                if (mReCommListAdapter.getData().size() == 0) {//刷新数据
                                                    getDynamicCommListData();
                                                } else {
                                                    //添加进去
                                                    mReCommListAdapter.add(0, mDynamicCommentDetailDTO);
                                                }
                                                UIHelper.showToast("回复成功");
                                            }

                                            @Override
                                            public void onError(int errorCode, String eMsg) {
                                                UIHelper.showToast(eMsg);
                                            }
                                        }));
                            } else {
                                UIHelper.showToast("您还没有输入回复内容");
                            }
                            isInput = false;
                        }
                    }
                }).show();
    }

    /**
     * 回复
     */
    private class MyReCommListAdapter extends BaseQuickAdapter<DynamicCommReCommDTO, BaseViewHolder> {


        public MyReCommListAdapter(List<DynamicCommReCommDTO> data) {
            super(R.layout.item_dynamic_recommlist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DynamicCommReCommDTO item) {
            // With no replied-to name the label is the name followed by " : "; otherwise it reads,
            // for example, "A 回复 B:".
            if (item.getReRealName() == null) {
                helper.setText(R.id.tv_rename, item.getRealName() + " : ");
            } else {
                helper.setText(R.id.tv_rename, item.getRealName() + " 回复 " + item.getReRealName() + ":");
            }
            helper.setText(R.id.tv_recontent, item.getDetailContent());

            helper.setText(R.id.tv_comm_reComm_time, item.getCreateDateDec());
        }
    }

    /**
     * 图标
     */
    private void setIcon() {
        // Redraws both vote icons with the same 0/1/2 mapping as the details response and rewrites
        // both counts. It reads mDynamicDTO without a null check; it is called only from vote
        // success callbacks, which run only after the details have set it.
        switch (mDynamicDTO.getIsPointGood()) {
            case 0://差评
                //点赞图标
                iv_good.setImageResource(R.mipmap.icon_good_common);
                //差评图标显示亮
                iv_bad.setImageResource(R.mipmap.icon_bad_on);
                break;
            case 1://好评
                //点赞图标显示亮
                iv_good.setImageResource(R.mipmap.icon_good_on);
                //差评图标
                iv_bad.setImageResource(R.mipmap.icon_bad_common);
                break;
            case 2://未评论
                //点赞图标
                iv_good.setImageResource(R.mipmap.icon_good_common);
                //差评图标
                iv_bad.setImageResource(R.mipmap.icon_bad_common);
                break;
        }

        //点赞人数和差评人数设置
        tv_goodcount.setText("(" + mDynamicDTO.getGoodCount() + "人觉得很赞)");
        tv_badcount.setText("(" + mDynamicDTO.getBadCount() + "人差评)");
    }

    /**
     * Handles the three views the binder wires to it: back closes the screen, the hidden share
     * label calls toshared, and send posts a comment.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more, R.id.tv_sendComm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                toshared();
                break;
            case R.id.tv_sendComm:
                String mString = mEtInputcomm.getText().toString();
                // Empty or missing text only shows a toast; otherwise the text is posted as a
                // comment on this post.
                if (TextUtils.isEmpty(mString)) {
                    UIHelper.showToast("您还没有输入内容哦");
                } else {
                    addRequest(ApiClient.getInstance().sendDynamicComm(dynamicPid, mString, new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData responseData) {
                            UIHelper.showToast("评论成功");
                            // On success the field is cleared and its hint reset, and the returned
                            // comment is added at data position 0, the first row below the header.
                            mEtInputcomm.setText("");
                            mEtInputcomm.setHint("请输入评论内容");
                            mCommListAdapter.addData(0, responseData.getDynamicCommentDTO());
                        }

                        @Override
                        public void onError(int errorCode, String eMsg) {
                            UIHelper.showToast(eMsg);
                        }
                    }));

                }
                break;
        }
    }
}
