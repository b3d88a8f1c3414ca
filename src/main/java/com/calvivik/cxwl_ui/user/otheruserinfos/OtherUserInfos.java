/*
 * Shows another user's profile page for the user id passed in the launching Intent. onCreate_
 * binds views, reads the id, sets up the list and requests the user's info; on success selector(0)
 * builds the shared header from that info and shows the first tab. One RecyclerView swaps among
 * three adapters, one per tab: the user's dynamics fetched from the server, and two fixed
 * three-title lists whose rows open further pages. The header is built once, holds the tab strip,
 * and moves to whichever adapter is active. The action-bar back button closes the page, and the
 * chat button opens a chat with this user.
 */
package com.calvivik.cxwl_ui.user.otheruserinfos;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.MainActivity;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.Exception_Cxwl;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.calvivik.cxwl_views.ImageViewActivity;
import com.calvivik.cxwl_views.LevelView;
import com.zwy.Utils;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.trylinearlayoutmanager.WrapContentLinearLayoutManager;
import com.zwy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the underscore lifecycle hooks and initActionBar of BaseActivity; onResume_ and
 * onStop_ are empty here.
 */
public class OtherUserInfos extends BaseActivity {


    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_otheruserinfo)
    RecyclerView mRvOtheruserinfo;
    /**
     * Set only in the getUserInfo success callback, and every header field is read from it, so the
     * header must not be built before that callback runs.
     */
    private UserInfoDTO mUserInfoDTO;
    /**
     * Every request made here and every page opened from this screen is keyed by this id.
     */
    private String userPid;
    /**
     * Created lazily by getHeadView and then reused by all three adapters; only the active adapter
     * holds it at any time.
     */
    private View headView;
    private ImageView iv_userbg;
    private CircleImageView iv_userlogo;
    private TextView tv_username;
    private ImageView iv_userlever;
    private TextView tv_usercommpleandpossionsex;
    private TextView tv_goodcount;
    private TextView tv_title_tab1;
    private View v_tab1;
    private FrameLayout fl_tab1;
    private TextView tv_title_tab2;
    private View v_tab2;
    private FrameLayout fl_tab2;
    private TextView tv_title_tab3;
    private View v_tab3;
    private FrameLayout fl_tab3;
    /**
     * Each adapter is created on the first visit to its tab and then kept, so later visits reuse
     * the same instance.
     */
    private MyMainAdapter mMainAdapter;
    private MyServerAdapter mServerAdapter;
    private MyResumeAdapter mResumeAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        // Order matters: views must be bound before initAdapte touches the RecyclerView, and
        // userPid must be read before getData sends it.
        setContentView(R.layout.otheruserinfos);
        ButterKnife.bind(this);
        getParams_2();
        initAdapte();
        getData();
    }

    private void getData() {
        // Only the success path builds the header and shows the first tab; on error just a toast
        // appears and no adapter is ever set.
        addRequest(ApiClient.getInstance().getUserInfo(userPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                mUserInfoDTO = responseData.getUserInfoDTO();
                selector(0);
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    private void getParams_2() {
        // A missing extra leaves userPid null, and that null is then passed unchanged to every
        // request and page.
        userPid = getIntent().getStringExtra("userPid");
    }

    private void initAdapte() {
        // Orientation 1 is vertical, and the list is not reversed.
        mRvOtheruserinfo.setLayoutManager(new WrapContentLinearLayoutManager(mContext, 1, false));
    }

    private View getHeadView() {
        // Inflated without a parent so it can be attached as a header; initView runs only once, so
        // the header keeps the first user info even when selector runs again.
        if (headView == null) {
            headView = LayoutInflater.from(mContext).inflate(R.layout.headview_otheruserinfo, null);
            initView(headView);
        }
        return headView;
    }

    private void initView(View headView) {

        iv_userbg = (ImageView) headView.findViewById(R.id.iv_userbg);
        iv_userlogo = (CircleImageView) headView.findViewById(R.id.iv_userlogo);
        tv_username = (TextView) headView.findViewById(R.id.tv_username);
        iv_userlever = (ImageView) headView.findViewById(R.id.iv_userlever);
        tv_usercommpleandpossionsex = (TextView) headView.findViewById(R.id.tv_usercommpleandpossionsex);
        tv_goodcount = (TextView) headView.findViewById(R.id.tv_goodcount);

        tv_title_tab1 = (TextView) headView.findViewById(R.id.tv_title_tab1);
        v_tab1 = headView.findViewById(R.id.v_tab1);
        fl_tab1 = (FrameLayout) headView.findViewById(R.id.fl_tab1);
        tv_title_tab2 = (TextView) headView.findViewById(R.id.tv_title_tab2);
        v_tab2 = headView.findViewById(R.id.v_tab2);
        fl_tab2 = (FrameLayout) headView.findViewById(R.id.fl_tab2);
        tv_title_tab3 = (TextView) headView.findViewById(R.id.tv_title_tab3);
        v_tab3 = headView.findViewById(R.id.v_tab3);
        fl_tab3 = (FrameLayout) headView.findViewById(R.id.fl_tab3);
        // Tab clicks call selector, which reattaches this same header to a different adapter.
        setOnItemClickListener();

        // The try covers only the Glide loads; a caught exception is printed and logged with a
        // message about loading into a destroyed activity, and the text fields below are still
        // filled.
        try {
            // An empty background falls back to a bundled drawable; otherwise pipe characters are
            // removed and the result trimmed before it is appended to the image host, so "a|b "
            // becomes "ab".
            if (TextUtils.isEmpty(mUserInfoDTO.getBackground()))
                Glide.with(mContext).load(R.drawable.userbg).into(iv_userbg);
            else
                Glide.with(mContext).load("http://images.example/" + mUserInfoDTO.getBackground().replaceAll("\\|","").trim()).into(iv_userbg);
            Glide.with(mContext).load("http://images.example/" + mUserInfoDTO.getPortraitId()).into(iv_userlogo);

        } catch (Exception mE) {
            mE.printStackTrace();
            Log_Cxwl.e(new Exception_Cxwl("java.lang.IllegalArgumentException: You cannot start a load for a destroyed activity at com.bumptech.glide.manager.RequestManagerRetriever.assertNotDestroyed"),
                    "页面关闭导致加载图片识别");
        }

        // A name judged empty by isStrNull shows a placeholder; the name colour comes from the
        // level through LevelView.
        tv_username.setText(Utils.isStrNull(mUserInfoDTO.getRealName()) ? "姓名未填写" : mUserInfoDTO.getRealName());
        tv_username.setTextColor(LevelView.getLevelNameColor(this,mUserInfoDTO.getLevel()));
        // Levels 1 to 5 all show icon_vip_1, because cases 2 to 5 fall through to a break that
        // keeps the starting value; any other level sets the resource id to 0.
        int userLevel = R.mipmap.icon_vip_1;
        switch (mUserInfoDTO.getLevel()) {
            case 1:
                userLevel = R.mipmap.icon_vip_1;
                break;
            case 2:

            case 3:

            case 4:

            case 5:
                break;
            default:
                userLevel=0;
                break;
        }

        iv_userlever.setImageResource(userLevel);

        // The company check governs the whole expression: with no company only the company
        // placeholder shows, with no position or sex. Otherwise the text is company, a slash, then
        // either the position plus a space or the position placeholder with no space, then the sex
        // description; company "Co", position "Dev" and sex "M" give "Co/Dev M".
        tv_usercommpleandpossionsex.setText(Utils.isStrNull(mUserInfoDTO.getCompany()) ? "公司未填写" : mUserInfoDTO.getCompany() + "/" +
                (Utils.isStrNull(mUserInfoDTO.getPosition()) ? "职位未填写" : mUserInfoDTO.getPosition() + " ") + mUserInfoDTO.getSexDec());

        tv_goodcount.setText("收到" + String.valueOf(mUserInfoDTO.getGoodCount()) + "赞");

        // Tapping the avatar opens the image viewer with the same URL used for the avatar load
        // above.
        iv_userlogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ImageViewActivity.class);
                intent.putExtra("image", "http://images.example/"+mUserInfoDTO.getPortraitId());
                startActivity(intent);
            }
        });
    }

    /**
     * Each tab area maps to a fixed selector index: the first to 0, the second to 1, the third to
     * 2.
     */
    private void setOnItemClickListener() {
        fl_tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selector(0);
            }
        });
        fl_tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selector(1);
            }
        });
        fl_tab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selector(2);
            }
        });
    }


    /**
     * index is the tab index 0 to 2, and other values do nothing. Each case detaches the header from
     * all three adapters before adding it to the chosen one, because a view can have only one
     * parent.
     */
    private void selector(int index) {
        switch (index) {
            case 0:
                // The adapter starts with no data; its rows come from the request below.
                if (mMainAdapter == null) {
                    mMainAdapter = new MyMainAdapter(null);
                    mMainAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
                    mMainAdapter.isFirstOnly(true);
                }

                // Adapters not yet created are still null here, and the resulting exception is
                // caught and printed, so these calls work in any visit order.
                try {mMainAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                try {mServerAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                try {mResumeAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                // This is the first call to getHeadView, because getData reaches selector(0)
                // before any tab can be clicked, and the tabs exist only in the header.
                mMainAdapter.addHeaderView(getHeadView(), 0);
                mRvOtheruserinfo.setAdapter(mMainAdapter);
                // The active tab gets the highlight colour and a visible underline, and the other
                // two are dimmed with underlines hidden; cases 1 and 2 do the same for their own
                // tabs.
                tv_title_tab1.setTextColor(getResources().getColor(R.color.actionbar_2));
                v_tab1.setVisibility(View.VISIBLE);
                tv_title_tab2.setTextColor(getResources().getColor(R.color.hiteTextColor));
                v_tab2.setVisibility(View.GONE);
                tv_title_tab3.setTextColor(getResources().getColor(R.color.hiteTextColor));
                v_tab3.setVisibility(View.GONE);
                // The dynamics are fetched again on every visit to this tab, and setNewData
                // replaces the adapter's rows when they arrive.
                addRequest(ApiClient.getInstance().getMyDynamicList(userPid, new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {
                        mMainAdapter.setNewData(responseData.getDynamicInfos());
                    }

                    @Override
                    public void onError(int errorCode, String eMsg) {
                        UIHelper.showToast(eMsg);
                    }
                }));

                break;
            case 1:
                // This tab can only be clicked from the header, which is built in case 0, so
                // mMainAdapter already exists when this unguarded call runs.
                mMainAdapter.removeAllHeaderView();
                if (mServerAdapter == null) {
                    mServerAdapter = new MyServerAdapter(null);
                    mServerAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
                    mServerAdapter.isFirstOnly(true);
                }
                try {mMainAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                try {mServerAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                try {mResumeAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                mServerAdapter.addHeaderView(getHeadView(), 1);
                mRvOtheruserinfo.setAdapter(mServerAdapter);
                // The titles are built locally and reset on each visit; this tab sends no request.
                List<String> serverTitles = new ArrayList<>();
                serverTitles.add("技能服务");
                serverTitles.add("情怀服务");
                serverTitles.add("免费当小二");
                mServerAdapter.setNewData(serverTitles);

                tv_title_tab1.setTextColor(getResources().getColor(R.color.hiteTextColor));
                v_tab1.setVisibility(View.GONE);
                tv_title_tab2.setTextColor(getResources().getColor(R.color.actionbar_2));
                v_tab2.setVisibility(View.VISIBLE);
                tv_title_tab3.setTextColor(getResources().getColor(R.color.hiteTextColor));
                v_tab3.setVisibility(View.GONE);

                break;
            case 2:
                if (mResumeAdapter == null) {
                    mResumeAdapter = new MyResumeAdapter(null);
                    mResumeAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
                    mResumeAdapter.isFirstOnly(true);
                }
                try {mMainAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                try {mServerAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                try {mResumeAdapter.removeAllHeaderView();} catch (Exception mE) {mE.printStackTrace();}
                mResumeAdapter.addHeaderView(getHeadView(), 2);
                mRvOtheruserinfo.setAdapter(mResumeAdapter);

                // Order matters: MyResumeAdapter opens basic information, friend impression and
                // past work by row position, in this same order.
                List<String> resumeTitles = new ArrayList<>();
                resumeTitles.add("基本信息");
                resumeTitles.add("朋友印象");
                resumeTitles.add("以往工作经历及评价");
                mResumeAdapter.setNewData(resumeTitles);

                tv_title_tab1.setTextColor(getResources().getColor(R.color.hiteTextColor));
                v_tab1.setVisibility(View.GONE);
                tv_title_tab2.setTextColor(getResources().getColor(R.color.hiteTextColor));
                v_tab2.setVisibility(View.GONE);
                tv_title_tab3.setTextColor(getResources().getColor(R.color.actionbar_2));
                v_tab3.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    protected void onResume_() {

    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {
        for (int mI = 0; mI < 20; mI++) {
            System.gc();
        }
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("TA的个人中心");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * The generated ViewBinder attaches this handler to the back and chat buttons; back simply
     * finishes the page.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.ib_chat})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.ib_chat:
                // A chat is opened only while the shared connection flag is true; otherwise a
                // toast is shown and nothing is started.
                if (!AppConfig.isConnectChetService) {
                    UIHelper.showToast("您未连接到聊天服务器，可能是网络异常，请退出重新登录");
                    return;
                }
                // The chat intent comes from the IM kit held statically on MainActivity and is
                // addressed to this user's userPid.
                startActivity(MainActivity.mIMKit.getChattingActivityIntent(userPid));
                break;
            default:

                break;
        }
    }

    /**
     * Its rows are the three titles set in selector(2), and a click on a row opens a page for
     * userPid chosen by the row's position.
     */
    private class MyResumeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyResumeAdapter(List<String> data) {
            super(R.layout.item_rv_otheruserinfo_resume, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item);
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The header sits ahead of the titles in the adapter, so positions 1 to 3
                    // match the titles in order and position 0 does nothing.
                    switch (helper.getPosition()) {
                        case 0:
                            break;
                        case 1:
                            UIHelper.showBasicInformation(userPid);
                            break;
                        case 2:
                            UIHelper.showFriendImpression(userPid);
                            break;
                        case 3:
                            UIHelper.showAgoWorkValuate(userPid);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Its rows are the three service titles set in selector(1), and a click on any of them opens
     * the same service page for this user.
     */
    private class MyServerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyServerAdapter(List<String> data) {
            super(R.layout.item_rv_otheruserinfo_server, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item);
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (helper.getPosition()) {
                        case 0:
                            break;
                        case 1:
                            UIHelper.showOtherServerPage(userPid);
                            break;
                        case 2:
                            UIHelper.showOtherServerPage(userPid);
                            break;
                        case 3:
                            UIHelper.showOtherServerPage(userPid);
                            break;
                    }
                }
            });
        }
    }

    /**
     * Each row shows one of the user's dynamics: its text, a relative day or a day and month, and
     * an image grid when pictures exist.
     */
    private class MyMainAdapter extends BaseQuickAdapter<DynamicDTO, BaseViewHolder> {

        public MyMainAdapter(List<DynamicDTO> data) {
            super(R.layout.item_rv_mydynamic, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DynamicDTO item) {
            helper.setText(R.id.tv_content, item.getContent());
            TextView tv_time = (TextView) helper.getView(R.id.time);
            TextView tv_day = (TextView) helper.getView(R.id.tv_day);
            TextView tv_mouth = (TextView) helper.getView(R.id.tv_month);
            String respDay = item.getTimeDec();
            // The two matched strings share one branch through fall-through and are shown as
            // given; any other value hides that label and shows the day and month from the
            // creation time.
            switch (respDay) {
                case "今天":

                case "昨天":
                    tv_time.setVisibility(View.VISIBLE);
                    tv_day.setVisibility(View.GONE);
                    tv_mouth.setVisibility(View.GONE);
                    tv_time.setText(respDay);
                    break;
                default:
                    tv_time.setVisibility(View.GONE);
                    tv_day.setVisibility(View.VISIBLE);
                    tv_mouth.setVisibility(View.VISIBLE);
                    // %tF formats the creation time as year-month-day with a four-digit year, so
                    // characters 5 and 6 are the month and 8 and 9 are the day; the line separator
                    // from %n lies past both substrings.
                    String times = String.format("%tF%n", item.getCreateTime());
                    tv_day.setText(times.substring(8, 10));
                    tv_mouth.setText(times.substring(5, 7) + "月");
                    break;
            }
            // The delete control in the shared row layout is hidden on every row on this page.
            helper.getView(R.id.delete_dynamic).setVisibility(View.GONE);
            // spliteImages turns the stored picture field into a list of paths; a null or empty
            // list hides the grid.
            List<String> mStrings = Utils_Cxwl.spliteImages(item.getPictrueid());
            NineGridView mNgMydynamicimages = (NineGridView) helper.getView(R.id.ng_mydynamicimages);
            if (mStrings == null || mStrings.size() == 0) {
                mNgMydynamicimages.setVisibility(View.GONE);
            } else {
                mNgMydynamicimages.setVisibility(View.VISIBLE);
                List<ImageInfo> infos = new ArrayList<>();
                for (int mI = 0; mI < mStrings.size(); mI++) {
                    // The same path is passed as both image arguments, with the fixed values 70
                    // and 70.
                    infos.add(new ImageInfo(mStrings.get(mI), mStrings.get(mI), 70, 70));
                }
                mNgMydynamicimages.setAdapter(new NineGridViewClickAdapter(mContext, infos));
            }
            // Every row gets this listener, which opens the details of its own dynamic, so a
            // recycled row never keeps another dynamic's listener.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showDynamicDetails(item.getPid());
                }
            });
        }
    }
}
