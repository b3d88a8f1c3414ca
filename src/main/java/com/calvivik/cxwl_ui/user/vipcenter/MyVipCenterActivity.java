/*
 * Shows the member center: a header with the portrait, name, level icon, points and a chain of
 * five animated progress bars, a horizontal tag row, and a list of point-earning tasks. onCreate_
 * binds views and builds both adapters and the refresh hook. addData runs on every resume, on
 * pull-to-refresh and after a claim. It stores memberInfoDTO, fills the header through setTopDate
 * and replaces the task rows. Tapping a task either starts its action through toUiHelper
 * (portrait, payment, WeChat, QQ or profile) or claims its points through goReceiveMark, which
 * reloads.
 */
package com.calvivik.cxwl_ui.user.vipcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.GropTaskDTO;
import com.calvivik.cxwl_entity.ImageModle;
import com.calvivik.cxwl_entity.MemberInfoDTO;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.VipVenterTag;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_impl.OnUpLoadImagesListener;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.calvivik.cxwl_views.ImageViewActivity;
import com.calvivik.cxwl_views.LevelView;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.imagepicker.ImagePicker;
import com.zwy.imagepicker.bean.ImageItem;
import com.zwy.imagepicker.ui.ImageGridActivity;
import com.zwy.imagepicker.view.CropImageView;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.views.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyVipCenterActivity extends BaseActivity {


    /**
     * Not bound by ButterKnife: it sits inside the list header and is assigned in getTopView, so
     * it stays null until initListAdapter has run.
     */
    RecyclerView mRv_vipcenter_alone;
    @Bind(R.id.rv_vipcenter_list)
    RecyclerView mRv_vipcenter_list;
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbar_ib_back;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbar_tv_title;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbar_tv_more;
    @Bind(R.id.sr_layout)
    SwipeRefreshLayout mSr_layout;


    /**
     * These header views come from the layout inflated in getTopView, not from the activity
     * layout, so they exist only once the list header has been built.
     */
    private CircleImageView mCi_userLogo;
    private TextView mTv_name;
    private ImageView mIv_vipcenter_now_leave;
    private TextView mTv_vipcenter_daynumber;
    private TextView mTv_vipcenter_number;
    /**
     * The bars form a chain with one bar per level. For levels 1 to 4, the bars of completed
     * levels are filled to 100 and the next bar shows progress inside the current level.
     */
    private ProgressBar mProgressbar1, mProgressbar2, mProgressbar3, mProgressbar4, mProgressbar5;
    private ImageView mIv_v0, mIv_v1, mIv_v2, mIv_v3, mIv_v4, mIv_v5;
    private TextView mTv_next_crowup;
    /**
     * Member info from the last successful load, null before one arrives; read by setTopDate and
     * by the portrait click handler.
     */
    private MemberInfoDTO memberInfoDTO;
    private MyListAdapter mListAdapter;

    private MyTagAdater mTagAdater;
    /**
     * Shared client from AppContext, used by toUiHelper to check whether WeChat or QQ is installed
     * and to fetch that account's info.
     */
    private UMShareAPI uMengClient;


    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.activity_vipcenter);
        // Must precede the adapter setup: it fills mRv_vipcenter_list and mSr_layout, which
        // initListAdapter and initRefreshListener use.
        ButterKnife.bind(this);
        uMengClient = AppContext.getUmengSharedClient();
        // Order matters: the header built here by getTopView assigns mRv_vipcenter_alone.
        // initTagAdapter dereferences that field, so running it first would fail on a null view.
        initListAdapter();
        initTagAdapter();
        // No request starts here; the first addData comes from onResume_.
        initRefreshListener();
    }

    private void initRefreshListener() {
        // The spinner shows at once and stays until the first addData response, success or error,
        // turns it off.
        mSr_layout.setRefreshing(true);
        mSr_layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addData();
            }
        });
    }

    private void addData() {
        // addRequest is given the request so the base activity can track it; both callbacks below
        // stop the spinner first.
        addRequest(ApiClient.getInstance().getVipCenterDate(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                // Refreshing stops for every success, including one without member info; in that
                // case the header and list keep their earlier content.
                mSr_layout.setRefreshing(false);
                if (data != null && data.getMemberInfoDTO() != null) {
                    memberInfoDTO = data.getMemberInfoDTO();
                    setTopDate();
                    if (memberInfoDTO==null){
                        mListAdapter.setEmptyView(emptyView);
                    }else{
                        // The task rows are derived from the whole member info by
                        // GropTaskDTO.addList and replace the list's previous rows in one step.
                        mListAdapter.setNewData(new GropTaskDTO().addList(memberInfoDTO));
                    }
                }
            }

            @Override
            public void onError(int eCode, String eMsg) {
                // A failed load only stops the spinner and toasts the server message;
                // memberInfoDTO and the screen keep their earlier values.
                mSr_layout.setRefreshing(false);
                UIHelper.showToast(eMsg);
            }
        }));
    }

    private void initTagAdapter() {
        mTagAdater = new MyTagAdater(null);
        // Horizontal, non-reversed layout so the tags scroll sideways inside the header.
        mRv_vipcenter_alone.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRv_vipcenter_alone.setAdapter(mTagAdater);
        // The tag row is filled from locally built VipVenterTag data, not from the server, so it
        // is set once here and addData never touches it.
        mTagAdater.setNewData(new VipVenterTag().addData());
    }

    private void initListAdapter() {
        mListAdapter = new MyListAdapter(null);
        mRv_vipcenter_list.setLayoutManager(new LinearLayoutManager(mContext));
        mRv_vipcenter_list.setAdapter(mListAdapter);
        // Besides creating the header, getTopView stores the header's child views in fields that
        // setTopDate and initTagAdapter read.
        mListAdapter.addHeaderView(getTopView());
        mListAdapter.isFirstOnly(false);
    }

    private void setTopDate() {
        // The whole header update sits in one try: any exception, for example from a missing user
        // info, is printed and the rest of the updates are skipped.
        try {
            // The portrait URL is the fixed image base plus the portrait id; the portrait click
            // opens the same URL full size.
            Glide.with(mContext).load("http://images.example/" + memberInfoDTO.getUserInfoDTO().getPortraitId()).dontAnimate().into(mCi_userLogo);
            // Shown as current over total, e.g. 150 points out of 300 reads "150/300".
            mTv_vipcenter_number.setText(memberInfoDTO.getUserInfoDTO().getMemberPoints() + "/" + memberInfoDTO.getUserInfoDTO().getTotalPoints());
            mTv_name.setText("" + memberInfoDTO.getUserInfoDTO().getRealName());
            mTv_name.setTextColor(LevelView.getLevelNameColor(this, memberInfoDTO.getUserInfoDTO().getLevel()));
            // Levels 0 to 5 each map to one icon; any other level leaves the previous icon in
            // place.
            if (memberInfoDTO.getUserInfoDTO().getLevel() == 0) {
                mIv_vipcenter_now_leave.setImageResource(R.mipmap.icon_vipcenter_v0);
            } else if (memberInfoDTO.getUserInfoDTO().getLevel() == 1) {
                mIv_vipcenter_now_leave.setImageResource(R.mipmap.icon_vipcenter_v1);
            } else if (memberInfoDTO.getUserInfoDTO().getLevel() == 2) {
                mIv_vipcenter_now_leave.setImageResource(R.mipmap.icon_vipcenter_v2);
            } else if (memberInfoDTO.getUserInfoDTO().getLevel() == 3) {
                mIv_vipcenter_now_leave.setImageResource(R.mipmap.icon_vipcenter_v3);
            } else if (memberInfoDTO.getUserInfoDTO().getLevel() == 4) {
                mIv_vipcenter_now_leave.setImageResource(R.mipmap.icon_vipcenter_v4);
            } else if (memberInfoDTO.getUserInfoDTO().getLevel() == 5) {
                mIv_vipcenter_now_leave.setImageResource(R.mipmap.icon_vipcenter_v5);
            }

            mTv_vipcenter_daynumber.setText(memberInfoDTO.getUserInfoDTO().getMemberPoints() + "");
            // With total 300 and current 150 this shows 150, the points still needed.
            mTv_next_crowup.setText(memberInfoDTO.getUserInfoDTO().getTotalPoints() - memberInfoDTO.getUserInfoDTO().getMemberPoints() + "");//计算差值

            /**
             * 计算进度条部分
             */
            int nowGrowNumber = memberInfoDTO.getUserInfoDTO().getMemberPoints();
            int sumGrowNumber = memberInfoDTO.getUserInfoDTO().getTotalPoints();
            int lastGrowNumber = memberInfoDTO.getUserInfoDTO().getPrePoints();
            // Progress inside the current level is the points gained since the previous threshold
            // over the width of the level. With prePoints 100, memberPoints 150 and totalPoints
            // 300, the dividend is 50 and the divisor is 200.
            int dividend = nowGrowNumber - lastGrowNumber;
            int divisor = sumGrowNumber - lastGrowNumber;
            // Divides the two point differences through Utils_Cxwl.div, passing 2 as its third
            // argument.
            double rate = Utils_Cxwl.div(dividend, divisor, 2);
            // The cast truncates toward zero: a rate of 0.25 gives 25 and a rate of 0.259 also
            // gives 25.
            final int progress = (int) (rate * 100);

            // Each level branch turns its own level marker white. It then starts a thread that
            // raises the bars one step at a time with a short sleep, so the chain fills visibly.
            // Higher levels sleep less per step because they have more steps.
            int level = memberInfoDTO.getUserInfoDTO().getLevel();
            if (level == 0) {
                mIv_v0.setImageResource(R.mipmap.icon_vipcenter_white_v0);
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                // Level 0 fills only the first bar, from 0 up to progress - 1,
                                // e.g. 24 for progress 25, at about 10 ms per step.
                                for (int i = 0; i < progress; i++) {
                                    mProgressbar1.setProgress(i);
                                    try {
                                        Thread.sleep(10);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                ).start();//启动线程

            } else if (level == 1) {
                mIv_v1.setImageResource(R.mipmap.icon_vipcenter_white_v1);
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int lastCount = 0;
                                // Runs progress + 100 steps: i up to 100 fills the first bar, and
                                // each later step adds one to the second bar. With progress 25, i
                                // ends at 124, so the second bar stops at 24.
                                for (int i = 0; i < progress + 100; i++) {
                                    //判断i的变换
                                    if (i <= 100) {
                                        mProgressbar1.setProgress(i);
                                        mProgressbar2.setProgress(0);
                                    } else {
                                        lastCount = lastCount + 1;
                                        mProgressbar2.setProgress(lastCount);
                                    }


                                    try {
                                        Thread.sleep(7);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                ).start();//启动线程

            } else if (level == 2) {
                mIv_v2.setImageResource(R.mipmap.icon_vipcenter_white_v2);
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int lastCount = 0;
                                int count2 = 0;
                                // Same scheme with one more full bar. The first bar goes to 100,
                                // the second counts up for i from 101 to 200, and the third takes
                                // the remaining steps.
                                for (int i = 0; i < progress + 200; i++) {
                                    //判断i的变换
                                    if (i <= 100) {
                                        mProgressbar1.setProgress(i);
                                        mProgressbar2.setProgress(0);
                                        mProgressbar3.setProgress(0);

                                    } else if (i > 100 && i <= 200) {
                                        count2 = count2+1;
                                        mProgressbar2.setProgress(count2);
                                        mProgressbar3.setProgress(0);
                                    } else {
                                        lastCount = lastCount + 1;
                                        mProgressbar3.setProgress(lastCount);
                                    }


                                    try {
                                        Thread.sleep(5);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                ).start();//启动线程

            } else if (level == 3) {
                mIv_v3.setImageResource(R.mipmap.icon_vipcenter_white_v3);
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int lastCount = 0;
                                int count2 = 0;
                                int count3 = 0;
                                // Three bars fill to 100 over i up to 300; the fourth counts the
                                // steps beyond 300, ending near progress.
                                for (int i = 0; i < progress + 300; i++) {
                                    //判断i的变换
                                    if (i <= 100) {
                                        mProgressbar1.setProgress(i);
                                        mProgressbar2.setProgress(0);
                                        mProgressbar3.setProgress(0);
                                        mProgressbar4.setProgress(0);
                                    } else if (i > 100 && i <= 200) {
                                        count2 = count2+1;
                                        mProgressbar2.setProgress(count2);
                                        mProgressbar3.setProgress(0);
                                        mProgressbar4.setProgress(0);
                                    }else if (i>200&&i<=300){
                                        count3 = count3+1;
                                        mProgressbar3.setProgress(count3);
                                        mProgressbar4.setProgress(0);
                                    } else {
                                        lastCount = lastCount + 1;
                                        mProgressbar4.setProgress(lastCount);
                                    }


                                    try {
                                        Thread.sleep(4);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                ).start();//启动线程

            } else if (level == 4) {
                mIv_v4.setImageResource(R.mipmap.icon_vipcenter_white_v4);
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int lastCount = 0;
                                int count2 = 0;
                                int count3 = 0, count4 = 0;
                                // Four bars fill to 100 over i up to 400; the fifth takes the
                                // steps beyond 400.
                                for (int i = 0; i < progress + 400; i++) {
                                    //判断i的变换
                                    if (i <= 100) {
                                        mProgressbar1.setProgress(i);
                                        mProgressbar2.setProgress(0);
                                        mProgressbar3.setProgress(0);
                                        mProgressbar4.setProgress(0);
                                        mProgressbar5.setProgress(0);

                                    } else if (i > 100 && i <= 200) {
                                        count2 = count2+1;
                                        mProgressbar2.setProgress(count2);
                                        mProgressbar3.setProgress(0);
                                        mProgressbar4.setProgress(0);
                                        mProgressbar5.setProgress(0);
                                    }else if (i>200&&i<=300){
                                        count3 = count3+1;
                                        mProgressbar3.setProgress(count3);
                                        mProgressbar4.setProgress(0);
                                        mProgressbar5.setProgress(0);
                                    }else if (i>300&&i<=400){
                                        count4 = count4+1;
                                        mProgressbar4.setProgress(count4);
                                        mProgressbar5.setProgress(0);
                                    }else {
                                        lastCount = lastCount + 1;
                                        mProgressbar5.setProgress(lastCount);
                                    }


                                    try {
                                        Thread.sleep(3);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                ).start();//启动线程

            } else if (level == 5) {
                mIv_v5.setImageResource(R.mipmap.icon_vipcenter_white_v5);
                new Thread(
                        new Runnable() {
                            @Override
                            public void run() {
                                int lastCount = 0;
                                int count2 = 0;
                                int count3 = 0, count4 = 0;
                                // The top level does not use progress: i runs 0 to 500, so the
                                // first four bars reach 100 within their ranges. The fifth counts
                                // i from 401 to 500 and also ends at 100.
                                for (int i =0; i <=500; i++) {
                                    //判断i的变换
                                    if (i <= 100) {
                                        mProgressbar1.setProgress(i);
                                        mProgressbar2.setProgress(0);
                                        mProgressbar3.setProgress(0);
                                        mProgressbar4.setProgress(0);
                                        mProgressbar5.setProgress(0);

                                    } else if (i > 100 && i <= 200) {
                                        count2 = count2+1;
                                        mProgressbar2.setProgress(count2);
                                        mProgressbar3.setProgress(0);
                                        mProgressbar4.setProgress(0);
                                        mProgressbar5.setProgress(0);
                                    }else if (i>200&&i<=300){
                                        count3 = count3+1;
                                        mProgressbar3.setProgress(count3);
                                        mProgressbar4.setProgress(0);
                                        mProgressbar5.setProgress(0);
                                    }else if (i>300&&i<=400){
                                        count4 = count4+1;
                                        mProgressbar4.setProgress(count4);
                                        mProgressbar5.setProgress(0);
                                    }else {
                                        lastCount = lastCount + 1;
                                        mProgressbar5.setProgress(lastCount);
                                    }


                                    try {
                                        Thread.sleep(2);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                ).start();//启动线程

            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    protected void onResume_() {
        // Reloads on every resume, so points changed on other pages show up on return; this is
        // also the first load after onCreate_.
        addData();
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }

    @Override
    protected void initActionBar() {
        mActionbar_tv_title.setText("会员中心");
        // The member center has no extra action, so the right-hand text is removed from the
        // layout.
        mActionbar_tv_more.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }


    /**
     * Reached through the debouncing listener set by the view binder; only the back button is
     * routed here, and it closes the page.
     */
    @OnClick(R.id.actionbar_ib_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }


    /**
     * Inflates the list header with a null parent and returns it for addHeaderView. It also stores
     * the header's child views in fields and attaches one shared click handler to the explanation
     * text, the see-all icon and the portrait.
     */
    public View getTopView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.headview_vipcenter, null);
        mRv_vipcenter_alone = (RecyclerView) view.findViewById(R.id.rv_vipcenter_alone);//一横排
        TextView mTv_vipcentermethod = (TextView) view.findViewById(R.id.tv_vipcentermethod);//说明
        ImageView mIv_seeall = (ImageView) view.findViewById(R.id.iv_seeall);//看看全部
        mCi_userLogo = (CircleImageView) view.findViewById(R.id.ci_userlogo);//头像
        mTv_name = (TextView) view.findViewById(R.id.tv_name);//uesrname
        mIv_vipcenter_now_leave = (ImageView) view.findViewById(R.id.iv_vipcenter_now_leave);//用户当前等级
        mTv_vipcenter_daynumber = (TextView) view.findViewById(R.id.tv_vipcenter_daynumber);//当前成长值
        mTv_vipcenter_number = (TextView) view.findViewById(R.id.tv_vipcenter_number);//当前等级范围
        mProgressbar1 = (ProgressBar) view.findViewById(R.id.progressbar1);//进度条1
        mProgressbar2 = (ProgressBar) view.findViewById(R.id.progressbar2);//进度条2
        mProgressbar3 = (ProgressBar) view.findViewById(R.id.progressbar3);//进度条3
        mProgressbar4 = (ProgressBar) view.findViewById(R.id.progressbar4);//进度条4
        mProgressbar5 = (ProgressBar) view.findViewById(R.id.progressbar5);//进度条5
        mIv_v0 = (ImageView) view.findViewById(R.id.iv_v0);//等级图标
        mIv_v1 = (ImageView) view.findViewById(R.id.iv_v1);
        mIv_v2 = (ImageView) view.findViewById(R.id.iv_v2);
        mIv_v3 = (ImageView) view.findViewById(R.id.iv_v3);
        mIv_v4 = (ImageView) view.findViewById(R.id.iv_v4);
        mIv_v5 = (ImageView) view.findViewById(R.id.iv_v5);
        mTv_next_crowup = (TextView) view.findViewById(R.id.tv_next_crowup);//提示差值
        mRv_vipcenter_alone = (RecyclerView) view.findViewById(R.id.rv_vipcenter_alone);
        mTv_vipcentermethod.setOnClickListener(new onClick());
        mIv_seeall.setOnClickListener(new onClick());
        mCi_userLogo.setOnClickListener(new onClick());//头像点击
        return view;
    }


    /**
     * One listener for three header views, chosen by view id: the portrait opens the full-size
     * image, the explanation text opens the rules page, and see-all only shows a toast.
     */
    public class onClick implements View.OnClickListener {


        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ci_userlogo://头像点击
                    // memberInfoDTO is set only by a successful load; until one has arrived the
                    // tap does nothing.
                    if (memberInfoDTO == null) break;
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("image", "http://images.example/" + memberInfoDTO.getUserInfoDTO().getPortraitId());//大图
                    startActivity(intent);
                    break;
                case R.id.tv_vipcentermethod://点击查看说明
                    UIHelper.showVipCenterMethod();
                    break;
                case R.id.iv_seeall://点击看看所有
                    UIHelper.showToast("敬请期待");
                    break;
            }
        }


    }

    /**
     * Tag row adapter: each item shows its title and the image resource it carries.
     */
    private class MyTagAdater extends BaseQuickAdapter<VipVenterTag,
            BaseViewHolder> {

        public MyTagAdater(List<VipVenterTag> data) {
            super(R.layout.item_tag, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, final VipVenterTag item) {

            helper.setText(R.id.tv_text, item.getTitle());
            ImageView mIvTag = helper.getView(R.id.iv_tag);
            mIvTag.setImageResource(item.getImageResources());

        }
    }


    /**
     * Task row adapter: the row's type picks the button icon (0 go complete, 1 claim, 2 a third
     * icon) and also what a tap on that button does.
     */
    private class MyListAdapter extends BaseQuickAdapter<GropTaskDTO,
            BaseViewHolder> {

        public MyListAdapter(List<GropTaskDTO> data) {
            super(R.layout.item_vipcenter, data);

        }

        @Override
        protected void convert(BaseViewHolder helper, final GropTaskDTO item) {

            helper.setText(R.id.tv_content, item.getTitle());
            helper.setText(R.id.tv_addnumber, item.getAddNumber());
            ImageView mIvGocomplet = helper.getView(R.id.iv_gocomplete);
            //如果是0是前往完成
            if (item.getType() == 0) {
                mIvGocomplet.setImageResource(R.mipmap.icon_gocomplete);
            } else if (item.getType() == 1) {
                mIvGocomplet.setImageResource(R.mipmap.icon_givecomplete);
            } else if (item.getType() == 2) {
                mIvGocomplet.setImageResource(R.mipmap.icon_goandcomplete);
            }

            // Only types 0 and 1 react to a tap; type 2 and any other type do nothing. The row
            // number is shifted by one, so number 0 becomes task 1 in toUiHelper or mark 1 in
            // goReceiveMark.
            mIvGocomplet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int type = item.getType();
                    switch (type) {
                        case 0://去完成
                            toUiHelper(item.getNumber() + 1);//去完成
                            break;
                        case 1://领取成长值
                            goReceiveMark(item.getNumber() + 1);
                            break;
                    }
                }
            });
        }
    }


    /**
     * Claims the points for one task and then reloads through addData, so the header, bars and
     * task list show the new totals; a failure only toasts the server message.
     */
    private void goReceiveMark(int number) {
        addRequest(ApiClient.getInstance().getVipCenterReceiveMark(number, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                UIHelper.showToast("领取成功");
                addData();
            }

            @Override
            public void onError(int eCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));

    }

    /**
     * 获取QQ、微信用户信息后绑定账号的回调
     */
    UMAuthListener ongetUserInfos = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // The id sent to bound is a fixed prefix, the platform name and the returned openid.
            // For a platform other than QQ or WeChat it stays empty, and bound is called with "".
            String openid = "";
            if (platform == SHARE_MEDIA.QQ) {
                openid = "QQ" + platform.toString() + data.get("openid");
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                openid = "WX" + platform.toString() + data.get("openid");

            }
            // A successful binding opens the settings page; a failure only toasts the server
            // message.
            addRequest(ApiClient.getInstance().bound(openid, new OnHttpResponse() {
                @Override
                public void onSucc(ResponseData data) {
                    UIHelper.showSettingPage();
                }

                @Override
                public void onError(int eCode, String eMsg) {
                    UIHelper.showToast(eMsg);
                }
            }));
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Authorization failure and cancellation only show a toast; no binding request is
            // sent.
            UIHelper.showToast("位置错误，请重试");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            UIHelper.showToast("用户取消操作");
        }
    };


    /**
     * 按任务编号跳转去完成对应的成长值任务
     */
    private void toUiHelper(int taskNumber) {
        // taskNumber is the row number plus one; values outside 1 to 5 fall to default and do
        // nothing.
        switch (taskNumber) {
            case 1://完善头像
                selectorLogo();
                break;
            case 2://绑定支付方式
                bounPayment();
                break;
            case 3://绑定微信
                // WeChat and QQ binding first check that the app is installed. If it is,
                // getPlatformInfo asks it for the user's info and ongetUserInfos receives the
                // result.
                if (!uMengClient.isInstall(mContext, SHARE_MEDIA.WEIXIN)) {
                    UIHelper.showToast("未安装微信客户端");
                } else {
                    UIHelper.showToast("正在拉起微信客户端");
                    uMengClient.getPlatformInfo(mContext, SHARE_MEDIA.WEIXIN, ongetUserInfos);
                }
                break;
            case 4://绑定qq
                if (!uMengClient.isInstall(mContext, SHARE_MEDIA.QQ)) {
                    UIHelper.showToast("未安装QQ客户端");
                } else {
                    UIHelper.showToast("正在拉起QQ客户端");
                    uMengClient.getPlatformInfo(mContext, SHARE_MEDIA.QQ, ongetUserInfos);
                }
                break;
            case 5://完善个人详情
                UIHelper.showUpDataUserInfoPage();
                break;
            default:

                break;
        }
    }

    /**
     * 选择Logo图片
     */

    private void selectorLogo() {
        // Configures single selection with a circular 800 by 800 crop box and a 1000 by 1000 saved
        // file, then opens the picker grid. Request code 1 is what onActivityResult matches.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new AppContext.MyImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setMultiMode(false);                       //单选
        imagePicker.setStyle(CropImageView.Style.CIRCLE);    //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                        //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                        //保存文件的高度。单位像素

        Intent intent = new Intent(MyVipCenterActivity.this, ImageGridActivity.class);
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the picker's item result for request 1; any other request, result code or a
        // null intent is ignored.
        if (data != null && requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // The loading dialog covers compression and upload, and both upload callbacks dismiss
            // it.
            mDialog = DialogUIUtils.showLoadingHorizontal(AppContext.getAppContext(), "图片压缩中", true, false, true).show();
            List<File> imagesList = new ArrayList<File>();
            // Turns each picked item's path into a File for uploadImages; with the select limit of
            // 1 this is a single file.
            for (int n = 0; n < images.size(); n++) {
                imagesList.add(new File(images.get(n).path));
            }
            Utils_Cxwl.uploadImages(imagesList, mContext, true, new OnUpLoadImagesListener() {
                @Override
                public void onSucc(List<ImageModle> imageModleList) {
                    mDialog.dismiss();
                    // Only the first uploaded image's small file name is sent as the new portrait;
                    // success opens the profile update page.
                    addRequest(ApiClient.getInstance().upLoadUserLogo(imageModleList.get(0).getSmallFileName(), new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData data) {
                            UIHelper.showUpDataUserInfoPage();
                        }

                        @Override
                        public void onError(int eCode, String eMsg) {
                            UIHelper.showToast(eMsg);
                        }
                    }));
                }

                @Override
                public void onError() {
                    mDialog.dismiss();
                    DialogUIUtils.showToast("上传失败");

                }
            });


        }
    }


    /**
     * Set by the confirm and cancel buttons of the Alipay dialog; onGetInput sends the binding
     * only while it is true. Being a field, its value carries over to the next dialog.
     */
    boolean isGetAlipayCount = false;

    /**
     * 绑定支付宝
     */
    private void bounPayment() {
        // Two-input alert for the Alipay account and the real name; the three booleans and the
        // listener are passed straight to DialogUIUtils.
        DialogUIUtils.showAlert(mContext, "绑定支付宝", "目前仅支持的提现方式为支付宝，请填写您的支付宝账号", "错误的支付宝账号将导致您提现失败",
                "真实姓名", "确定", "取消",
                true, true, false,
                new DialogUIListener() {

                    @Override
                    public void onPositive() {
                        isGetAlipayCount = true;
                    }

                    @Override
                    public void onNegative() {
                        isGetAlipayCount = false;
                    }

                    @Override
                    public void onGetInput(CharSequence input, CharSequence input2) {
                        if (isGetAlipayCount) {
                            String alipayCount = null;
                            String name = null;
                            // If reading the inputs throws, a toast is shown and both values stay
                            // null. The emptiness check below then rejects them as well, with a
                            // second toast.
                            try {
                                alipayCount = input.toString().trim();
                                name = input2.toString().trim();
                            } catch (Exception e) {
                                e.printStackTrace();
                                UIHelper.showToast("输入有误，请重新输入");
                            }

                            // An empty field after trimming, e.g. only spaces, fails without any
                            // request being sent.
                            if (TextUtils.isEmpty(alipayCount) || TextUtils.isEmpty(name)) {
                                UIHelper.showToast("绑定失败");
                            } else {
                                // Sends the account and name with "0" as the third argument;
                                // success opens the wallet page and errors toast the server
                                // message.
                                addRequest(ApiClient.getInstance().boundPayment(alipayCount, name, "0", new OnHttpResponse() {
                                    @Override
                                    public void onSucc(ResponseData data) {
                                        UIHelper.showWalletPage();
                                    }

                                    @Override
                                    public void onError(int eCode, String eMsg) {
                                        UIHelper.showToast(eMsg);
                                    }
                                }));
                            }
                        }

                    }
                }).show();
    }

}
