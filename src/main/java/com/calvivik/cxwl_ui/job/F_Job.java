/*
 * Shows a paged list of long-term jobs under two list headers, a news carousel and a bar of four
 * filter tabs. initEventAndData registers on EventBus, builds the adapter and headers, installs
 * the refresh and load-more listeners, then loads news and the first job page. Every getJobList
 * call sends page, the city label, the search text and the four filter strings. Its success
 * handler replaces rows when the refresh spinner is on and appends them during load-more. Row
 * child clicks open a profile, claim a bounty token or share the job. A city pick comes back as a
 * sticky EventBus event with result code 3, and that reloads the list.
 */
package com.calvivik.cxwl_ui.job;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.AddressSortList;
import com.calvivik.cxwl_entity.EventBusResponseData_OnActivityResult;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.WorkInfoDTO;
import com.calvivik.cxwl_entity.WorkTokenDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.NewDataToast;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_tools.adapter.RollPagerViewAdapter;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面的长期工作页面
 */

public class F_Job extends BaseFragment {
    /**
     * The bound views are filled by the ViewBinder's bind and are null again after its unbind.
     */
    @Bind(R.id.actionbar_tv_location)
    TextView mActionbarTvLocation;
    @Bind(R.id.actionbar_et_edittext)
    EditText mActionbarEtEdittext;
    @Bind(R.id.actionbar_ib_more)
    ImageView mActionbarIbMore;
    @Bind(R.id.rv_job_list)
    RecyclerView mRvJobList;
    @Bind(R.id.sr_myjob)
    SwipeRefreshLayout mSrMyjob;
    /**
     * This is the carousel in the first list header. getNewsView creates it when initAdapter runs,
     * so onResume and onPause need initAdapter to have run first.
     */
    private RollPagerView mRollPagerView;
    private MyAdapter mAdapter;
    private RollPagerViewAdapter mRollPagerViewAdapter;
    /**
     * The page number sent with each job request starts at 1. Pull-to-refresh, filter picks and
     * city changes reset it to 1. Load-more adds one, and a failed load-more takes that one back.
     */
    private int page = 1;
    /**
     * Set true once the adapter holds at least 5 rows, and nothing in this class sets it false
     * again. A load-more page is only appended while it is true.
     */
    private boolean isCanLoadMore = false;
    private List<WorkInfoDTO> mWorkInfoDTOs;//工作列表信息
    private PopupWindow mPopupWindow_location;
    private PopupWindow mPopupWindow_type;
    private PopupWindow mPopupWindow_all;
    /**
     * Holds the area names from the last location response, in the same order as the rows of the
     * location popup.
     */
    private String[] sortArray;
    /**
     * These four filters go with every getJobList call. clearParams resets all of them to the
     * empty string.
     */
    String sortType = "";//排序方式
    String queryToken = "";//令牌类型
    String queryPlace = "";//工作地点
    String queryPosition = "";//工作类型
    private TextView tv_time;
    private TextView tv_location;
    private TextView tv_jobtype;
    private TextView tv_all;
    /**
     * True while a popup from showTextPop is showing. The popup's dismiss listener clears it,
     * however the window closes.
     */
    private boolean isPopShow = false;
    /**
     * Set by any tab tap. It suppresses the new-item toast for the next refreshed result, which
     * then clears it.
     */
    private boolean isselector = false;
    @Bind(R.id.iv_totop)
    ImageView iv_totop;
    /**
     * Collects the jobs from each refresh so the next refresh can count the pids it has not seen.
     * Nothing here ever removes entries, so the list grows with each refresh.
     */
    List<WorkInfoDTO> mData_save_ = new ArrayList<>();

    @Override
    protected int getlayoutId() {
        return R.layout.f_job;
    }

    /**
     * The order of steps matters. initAdapter creates mAdapter and mRollPagerViewAdapter before
     * initRefreshListener hooks load-more onto mAdapter and before addData fills the carousel.
     */
    @Override
    protected void initEventAndData() {
        Log_Cxwl.d("initEventAndData:F-Job");
        // This pairs with the unregister in onDestroyView. Because the subscriber is sticky,
        // registering also delivers a result event that was posted earlier.
        EventBus.getDefault().register(this);
        mActionbarTvLocation.setText(AppContext.getAppPreferences().getString("city", "点击定位"));
        mActionbarIbMore.setImageResource(R.mipmap.topbar_edit);
        // The spinner goes on before the first request so that the response takes the refresh
        // branch and replaces the empty adapter data.
        mSrMyjob.setRefreshing(true);
        initAdapter();
        initRefreshListener();
        addData(true);
    }

    /**
     * News is requested only when isAddNewsData is true, and the job page is requested every time,
     * with isLimit true. Pull-to-refresh passes true and load-more passes false.
     */
    private void addData(boolean isAddNewsData) {
        if (isAddNewsData) {
            // The success result replaces the carousel items. A failure only shows a toast, and
            // the job request below is sent either way.
            addRequest(ApiClient.getInstance().getNewsList("1", new OnHttpResponse() {
                @Override
                public void onSucc(ResponseData responseData) {
                    mRollPagerViewAdapter.setNewsData(responseData.getInformationInfos());
                }

                @Override
                public void onError(int errorCode, String eMsg) {
                    UIHelper.showToast(eMsg);
                }
            }));
        }
        addDataToJobList(true);
    }

    /**
     * 工作列表
     *
     * @param isLimit 是否读取缓存
     */
    private void addDataToJobList(final boolean isLimit) {
        //1. 工作列表
        addRequest(ApiClient.getInstance().getJobList(page, mActionbarTvLocation.getText().toString(), isLimit, mActionbarEtEdittext.getText().toString(), sortType, queryToken, queryPlace, queryPosition, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                // When the fragment is not visible, the page is dropped. Only the spinner and the
                // load-more state are reset, so neither stays stuck, and page keeps its
                // incremented value.
                if (!isVisible()) {
                    try {
                        if (mSrMyjob.isRefreshing()) {
                            mSrMyjob.setRefreshing(false);
                        }
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreComplete();
                        }
                    } catch (Exception mE) {
                        mE.printStackTrace();
                    }

                    return;
                }



                //自动显示隐藏
                try {
                    // The count is taken before this page is added. For example, 20 rows followed
                    // by a page of 10 leaves the button hidden until the next response, when 30 >
                    // 25 shows it.
                    if (mAdapter.getData().size() > 25) {
                        iv_totop.setVisibility(View.VISIBLE);
                    } else {
                        iv_totop.setVisibility(View.GONE);
                    }
                } catch (Exception mE) {
                    mE.printStackTrace();
                    Log_Cxwl.e("隐藏回到头部被按钮时异常一次");
                }
                //下拉刷新
                mWorkInfoDTOs = responseData.getWorkInfoDTOs();
                // Like the check above, this reads the row count from before this page is applied.
                // So the first pages can only be appended once earlier responses have filled at
                // least 5 rows.
                if (mAdapter.getData().size() >= 5)
                {
                    isCanLoadMore = true;
                }


                // For an empty page during load-more, loadMoreEnd marks the list as finished.
                // Otherwise the rows are cleared, the empty view is shown and the spinner stops.
                if (mWorkInfoDTOs == null || mWorkInfoDTOs.size() == 0) {
                    if (mAdapter.isLoading()) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(emptyView);
                        mSrMyjob.setRefreshing(false);
                    }
                } else {//下拉刷新
                    // This is the refresh branch. The spinner is on after a pull-to-refresh, a
                    // filter pick, a city change or the first load, and the returned page replaces
                    // all rows.
                    if (mSrMyjob.isRefreshing()) {
                        // The toast only shows when earlier results exist and a tab did not
                        // trigger this refresh. A returned item counts as new when its pid matches
                        // no saved pid. For example, saved pids {a, b} and returned {b, c, d} give
                        // 2.
                        if (mData_save_.size()>0&&!isselector){
                            int unReadCount = 0;
                            for (WorkInfoDTO data_news:mWorkInfoDTOs)
                            {
                                boolean isAdd=false;
                                for (WorkInfoDTO data_save:mData_save_)
                                {
                                    if (data_news.getPid().equals(data_save.getPid()))
                                    {
                                        isAdd=true;
                                    }
                                }
                                if (!isAdd)
                                {
                                    unReadCount++;
                                }

                            }
                            if (unReadCount > 0) {
                                NewDataToast.makeText(mContext, getString(R.string.new_data_toast_message, unReadCount), true).show();
                            } else {
                                NewDataToast.makeText(mContext, getString(R.string.new_data_toast_none), false).show();
                            }
                        }

                        // Cleared here so the next pull-to-refresh can show the toast again.
                        isselector=false;
                        mAdapter.setNewData(mWorkInfoDTOs);
                        // The page is appended without removing older entries, so duplicate pids
                        // pile up. The count above only tests membership, so duplicates do not
                        // change it.
                        mData_save_.addAll(mWorkInfoDTOs);
                    }
                    //下来还在添加加载中，就添加数据
                    else if (mAdapter.isLoading() && isCanLoadMore) {

                        // In the load-more branch, the page is appended only when isCanLoadMore is
                        // set. Otherwise the page is dropped and loadMoreComplete is not called.
                        mAdapter.addData(mWorkInfoDTOs);
                        mAdapter.loadMoreComplete();
                    }
                    // The spinner stops for every non-empty result, whichever branch ran.
                    mSrMyjob.setRefreshing(false);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // After a failed load-more, page goes back by one so the next load-more asks for
                // the same page again. The adapter then shows its load-failed state.
                UIHelper.showToast(eMsg);
                mSrMyjob.setRefreshing(false);
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }));
    }


    private void initRefreshListener() {
        mSrMyjob.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                //下拉刷新时，没有定位先定位
                if (TextUtils.isEmpty(AppContext.getAppPreferences().getString("city", ""))) {
                    // Refresh is refused while no city is stored in preferences. The spinner is
                    // stopped here because no request is sent.
                    mSrMyjob.setRefreshing(false);
                    UIHelper.showToast("请定位后再试");
                    return;
                }
                // Pull-to-refresh starts again at page 1 with every filter cleared, and it also
                // reloads the carousel.
                page = 1;
                clearParams();
                addData(true);

            }
        });
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is raised before the request is sent, and onError lowers it again if that
                // page fails.
                page++;
                addData(false);
            }
        });
    }

    /**
     * The headers go in at index 0 (news carousel) and index 1 (filter tabs) before the adapter is
     * attached. getNewsView reads mRollPagerViewAdapter, so that adapter is created first.
     */
    private void initAdapter() {
        mRollPagerViewAdapter = new RollPagerViewAdapter(mContext);
        mRvJobList.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mAdapter.isFirstOnly(true);
        mAdapter.addHeaderView(getNewsView(), 0);
        mAdapter.addHeaderView(getTabView(), 1);
        mRvJobList.setAdapter(mAdapter);

        //rv点击监听
        mRvJobList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log_Cxwl.d("进入长期工作详情页面");
                UIHelper.showJobDetailsPage(mAdapter.getData().get(position).getPid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Child clicks only arrive for the three ids that MyAdapter.convert registers with
                // addOnClickListener.
                final WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.img_job_logo:
                        String mUserPid= AppContext.getAppPreferences().getString("pid","");
                        //点击的头像不是自己的头像，跳转到个人资料。自己则不跳转。
                        if (!mUserPid.equals(mWorkInfoDTO.getReleaseInfo().getUserId())){
                            UIHelper.showOtherUserInfosPage(mWorkInfoDTO.getReleaseInfo().getUserId());
                        }
                        break;
                    // Confirming the bounty dialog sends getToken with the job's pid. Cancelling
                    // does nothing.
                    case R.id.xuanshang:

                        // The amount is read from the bounty entry (type "0") of getList().
                        UIHelper.showAlertDialog(mContext, "提示", "悬赏" + money(mAdapter.getData().get(position), "0") + "元帮助" + mAdapter.getData().get(position).getReleaseInfo().getCompany() + "招聘" + mAdapter.getData().get(position).getTitle() + "，招聘到合适的人上岗10天签订合同后，方能向商家索要赏金哦~", new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // The outcome is reported only by a toast, and the list is not
                                // reloaded afterwards.
                                addRequest(ApiClient.getInstance().getToken(mAdapter.getData().get(position).getPid(), new OnHttpResponse() {
                                    @Override
                                    public void onSucc(ResponseData responseData) {
                                        UIHelper.showToast("恭喜您抢到了！快去帮企业招人吧~");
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


                        break;
                    // The red-packet amount comes from the token entry of type "1". Confirming
                    // passes the job's pid, title, company and salary, plus that amount, to
                    // toShare.
                    case R.id.jianghu:

                        UIHelper.showAlertDialog(mContext, "提示", "帮助企业号召江湖朋友招兵买马。增加企业招聘的曝光度。即可获得" + money(mAdapter.getData().get(position), "1") + "元现金红包哦！",
                                new DialogUIListener() {
                                    @Override
                                    public void onPositive() {

                                        toShare(
                                                mAdapter.getData().get(position).getPid(),
                                                mAdapter.getData().get(position).getTitle(),
                                                mAdapter.getData().get(position).getReleaseInfo().getCompany(),
                                                mAdapter.getData().get(position).getSalary(),
                                                money(mAdapter.getData().get(position), "1"));
                                    }

                                    @Override
                                    public void onNegative() {

                                    }
                                });
                        break;

                }
            }
        });
    }

    /**
     * The tab layout is inflated without a parent. initTabView then wires its four tabs and keeps
     * their labels in fields.
     */
    private View getTabView() {
        return initTabView(LayoutInflater.from(mContext).inflate(R.layout.jobtab_job, null));
    }

    /**
     * 初始化tab的view
     */
    private View initTabView(View view) {
        tv_time = (TextView) view.findViewById(R.id.tv_time);
        tv_location = (TextView) view.findViewById(R.id.tv_location);
        tv_jobtype = (TextView) view.findViewById(R.id.tv_jobtype);
        tv_all = (TextView) view.findViewById(R.id.tv_all);
        //时间排序
        view.findViewById(R.id.rl_tab1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every tab goes through showPopView, which clears the filters first and then
                // opens or closes a popup.
                showPopView(JobType.Time, v);
            }
        });
        //地点排序
        view.findViewById(R.id.rl_tab2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopView(JobType.Location, v);
            }
        });
        //分类排序
        view.findViewById(R.id.rl_tab3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopView(JobType.Type, v);
            }
        });
        //综合排序
        view.findViewById(R.id.rl_tab4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopView(JobType.All, v);
            }
        });
        return view;
    }

    /**
     * Tells showPopView which filter tab was tapped.
     */
    public enum JobType {
        Time,
        Location,
        Type,
        All
    }

    /**
     * Every tap clears all filters and sets isselector, even when it only closes a popup or is the
     * Time tab, which does nothing. The cleared filters take effect with the next request.
     */
    private void showPopView(JobType type, final View showLocationView) {


        clearParams();
        isselector=true;


        // isPopShow, set while a popup shows, turns a second tap into a close action instead of
        // opening another popup.
        if (isPopShow) {
            try {
                // Both windows are dismissed when present, because the flag does not record which
                // one is open.
                if (mPopupWindow_location != null) {
                    mPopupWindow_location.dismiss();
                }
                if (mPopupWindow_all != null) {
                    mPopupWindow_all.dismiss();
                }
            } catch (Exception mE) {
                mE.printStackTrace();
            }
            isPopShow = false;
        } else {
            switch (type) {
                // The Time tab opens no popup and sends no request.
                case Time:
                    break;
                case Location:
                    //网络请求
                    addRequest(ApiClient.getInstance().getLocationData(mActionbarTvLocation.getText().toString(), new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData responseData) {
                            //显示地点
                            List<AddressSortList> sortList = responseData.getAreaList();
                            // The names are copied into sortArray so that the click callback can
                            // map a row index back to an area name.
                            List<String> area = new ArrayList<>();
                            if (sortList != null && sortList.size() > 0) {
                                for (int i = 0; i < sortList.size(); i++) {
                                    area.add(sortList.get(i).getArea());
                                }
                                sortArray = area.toArray(new String[area.size()]);

                                // The popup is only built once the area list arrives. Until then
                                // isPopShow stays false, so a second tap before the response sends
                                // another request.
                                mPopupWindow_location = showTextPop(showLocationView, sortArray, new OnPopClickListener() {
                                    @Override
                                    public void onclick(int possion) {
                                        isPopShow = false;
                                        page = 1;
                                        // The loop picks sortArray[possion] when the index is in
                                        // range. For example, possion 2 selects the third area,
                                        // and an index out of range leaves queryPlace empty.
                                        for (int i = 0; i < sortArray.length; i++) {
                                            if (possion == i) {
                                                queryPlace = sortArray[i];
                                                break;
                                            }

                                        }
                                        mPopupWindow_location.dismiss();
                                        // With the spinner on, the response takes the refresh
                                        // branch and replaces the rows. isselector, set by the tab
                                        // tap, skips the new-item toast.
                                        mSrMyjob.setRefreshing(true);
                                        // isLimit is false here, while refresh and load-more go
                                        // through addData with true.
                                        addDataToJobList(false);
                                    }
                                });

                            } else {
                                UIHelper.showToast("数据异常，请稍后再试！");
                            }
                        }

                        @Override
                        public void onError(int errorCode, String eMsg) {
                            UIHelper.showToast(eMsg);
                        }
                    }));

                    break;
                case Type:
                    // The Type tab only shows a coming-soon toast. queryPosition is never set to
                    // anything but the empty string in this class.
                    UIHelper.showToast("敬请期待");

                    break;
                case All:
                    // Row 0 sets sortType to COUNT, and rows 1 and 2 set queryToken to "1" or "2".
                    // Since the tap already cleared the filters, only the row picked now applies.
                    String[] mStrings = new String[]{"浏览量", "江湖令", "悬赏令"};
                    mPopupWindow_all = showTextPop(showLocationView, mStrings, new OnPopClickListener() {
                        @Override
                        public void onclick(int possion) {
                            page = 1;
                            isPopShow = false;
                            switch (possion) {
                                case 0:
                                    sortType = "COUNT";
                                    break;
                                case 1:

                                    queryToken = "1";
                                    break;
                                case 2:

                                    queryToken = "2";
                                    break;
                            }
                            // Dismissing fires the dismiss listener, which clears isPopShow. The
                            // item listener in initTimeAdapterAndAddData calls dismiss again after
                            // this callback returns.
                            mPopupWindow_all.dismiss();
                            mSrMyjob.setRefreshing(true);
                            addDataToJobList(false);
                        }
                    });

                    break;
            }
        }


    }


    /**
     * Inflates the popup layout and hands its RecyclerView to initTimeAdapterAndAddData, which
     * fills it with the strings. The window it returns is already showing.
     */
    private PopupWindow showTextPop(final View mShowLocationView, final String[] mStrings, final OnPopClickListener mOnPopClickListener) {
        View popView_time = LayoutInflater.from(mContext).inflate(R.layout.pop_rv, null);
        RecyclerView mRv_pop_text = (RecyclerView) popView_time.findViewById(R.id.rv_pop_text);
        return initTimeAdapterAndAddData(mShowLocationView, popView_time, mRv_pop_text, mStrings, mOnPopClickListener);
    }

    /**
     * 排序pop的view
     */
    private PopupWindow initTimeAdapterAndAddData(View mShowLocationView, View popView_time, RecyclerView mRv_pop_text, String[] mStrings, final OnPopClickListener mOnPopClickListener) {
        // The rows are the strings in order, so a row's position is the index into mStrings that
        // the callback receives. The popup is as wide as the anchor view and drops down right
        // under it.
        final PopupWindow mPopupWindow;
        BaseQuickAdapter<String, BaseViewHolder> mPopTextAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_rv_textview, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_item_text, item);
            }
        };
        mRv_pop_text.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRv_pop_text.setAdapter(mPopTextAdapter);
        for (int i = 0; i < mStrings.length; i++) {
            mPopTextAdapter.addData(mStrings[i]);
        }
        mPopupWindow = new PopupWindow(popView_time, mShowLocationView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setOutsideTouchable(true);
        // 设置PopupWindow弹出窗体的背景
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAsDropDown(mShowLocationView, 0, 0);

        // Set only after the window is shown. The dismiss listener below clears it after a row
        // pick, an outside tap or a second tap on a tab.
        isPopShow = true;
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                isPopShow = false;
            }
        });
        mRv_pop_text.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The caller's callback runs first and the window is dismissed after it. An
                // exception from dismiss is caught so the click does not crash.
                mOnPopClickListener.onclick(position);
                try {
                    mPopupWindow.dismiss();
                } catch (Exception mE) {
                    mE.printStackTrace();
                }
            }
        });
        return mPopupWindow;
    }

    /**
     * 回调
     */
    private interface OnPopClickListener {
        /**
         * possion is the tapped row's index, which matches the order of the strings given to
         * showTextPop.
         */
        void onclick(int possion);
    }


    /**
     * A tap on a carousel item opens the news page for that item's pid. mRollPagerViewAdapter must
     * exist before this runs, which initAdapter ensures.
     */
    private View getNewsView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.headview_vp_news, null);
        mRollPagerView = (RollPagerView) view.findViewById(R.id.roll_view_pager);
        mRollPagerView.setAdapter(mRollPagerViewAdapter);
        mRollPagerView.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UIHelper.showNewsDetailsPage(mRollPagerViewAdapter.getItem(position).getPid());
            }
        });

        return view;
    }


    @Override
    protected void lazyLoadData() {
        Log_Cxwl.d("lazyLoadData:F-Job");
    }

    @Override
    protected void onVisible() {
        Log_Cxwl.d("可见状态，" + isPrepared);
        // Once isPrepared is set, this only refreshes the city label from preferences. The list
        // itself is reloaded by onActivityResult_.
        if (isPrepared) {
            mActionbarTvLocation.setText(AppContext.getAppPreferences().getString("city", "点击定位"));

        }
    }

    @Override
    public void onResume() {
        // resume here and pause in onPause start and stop the carousel, which initAdapter creates.
        super.onResume();
        //开始轮播
        mRollPagerView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止轮播
        mRollPagerView.pause();
    }

    @OnClick({R.id.actionbar_tv_location, R.id.actionbar_ib_more, R.id.iv_totop})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.actionbar_tv_location:
                // onActivityResult_ handles the picked city under result code 3 and reloads the
                // list.
                UIHelper.showCitySelector();
                break;
            case R.id.actionbar_ib_more:
                UIHelper.showSendJobWorkPage();
                break;
            case R.id.iv_totop:
                //返回顶部
                mRvJobList.smoothScrollToPosition(0);
                // The button is hidden right away. The next job response shows it again if more
                // than 25 rows are loaded.
                iv_totop.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This pairs with the register in initEventAndData, so the bus stops holding the fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 长期工作的列表Adapter
     */
    private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {
        /**
         * Starts with null data. Rows arrive through setNewData and addData in the job response
         * handler.
         */
        public MyAdapter(List<WorkInfoDTO> data) {
            super(R.layout.item_rv_myjoblist, data);
        }

        /**
         * Binds one job row. The avatar URL is the image host plus the poster's portrait id, with
         * the app icon as placeholder, and a missing title, company or address gets fallback text.
         * The release date is formatted with %tF plus a line separator, and the first five
         * characters are cut off, which leaves month-day and the separator.
         */
        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item) {
            //头像
            Glide.with((Context) mContext)
                    .load("http://images.jobshare.example/" + item.getReleaseInfo().getPortraitId())
                    .dontAnimate().placeholder(R.mipmap.appicon)
                    .into((CircleImageView) helper.getView(R.id.img_job_logo));
            //标题
            ((TextView) helper.getView(R.id.tv_job_title)).setText(item.getTitle() == null ? "用户未填写" : item.getTitle());
            //公司
            ((TextView) helper.getView(R.id.tv_job_com)).setText(item.getReleaseInfo().getCompany() == null ? "公司名称未填写" : item.getReleaseInfo().getCompany());
            //地址
            ((TextView) helper.getView(R.id.tv_job_location)).setText(TextUtils.isEmpty(item.getAddress()) ? "工作地点未填写" : item.getAddress());
            //钱
            ((TextView) helper.getView(R.id.tv_job_money)).setText(item.getSalary() + "元/" + item.getPaymentDec());
            //报名人数
            ((TextView) helper.getView(R.id.tv_job_alreadysinperson)).setText(item.getApplyCount() + ""== null ? "" : item.getApplyCount() + "/人已报名".trim());
            //日期
            String releaseDay = String.format("%tF%n", item.getReleaseDate());
            ((TextView) helper.getView(R.id.tv_job_day)).setText(releaseDay.substring(5, releaseDay.length()));
            //浏览量
            ((TextView) helper.getView(R.id.tv_job_eyenum)).setText(item.getCount() + ""== null ? "0" : item.getCount() + "");

            // The bounty icon, its amount and the jianghu icon are shown or hidden according to
            // the token entries in getList().
            ImageView xuanshang = helper.getView(R.id.img_job_shang);
            ImageView jianghu = helper.getView(R.id.img_job_lingpai);


            TextView tv_job_xuanshangjinqian = helper.getView(R.id.tv_job_xuanshangjinqian);

            //get悬赏钱数
            if (item.getList() != null && item.getList().size() > 0) {
                //只有一种
                if (item.getList().size() == 1) {
                    // With one entry, type "0" shows the bounty icon and its amount and hides
                    // jianghu, while type "1" shows only jianghu. Any other type leaves the views
                    // as the recycled row had them.
                    if (item.getList().get(0).getType().equals("0")) {
                        xuanshang.setVisibility(View.VISIBLE);
                        tv_job_xuanshangjinqian.setVisibility(View.VISIBLE);
                        tv_job_xuanshangjinqian.setText("¥" + item.getList().get(0).getMoney()+"");
                        jianghu.setVisibility(View.GONE);
                    }
                    if (item.getList().get(0).getType().equals("1")) {
                        jianghu.setVisibility(View.VISIBLE);
                        xuanshang.setVisibility(View.GONE);
                        tv_job_xuanshangjinqian.setVisibility(View.GONE);
                    }
                }
                //两种都有
                if (item.getList().size() == 2) {
                    // With two entries, both icons show, and the amount comes from the type "0"
                    // entry with the prefix "¥:". Lists of three or more entries match neither
                    // case, so the views stay as the recycled row had them.
                    xuanshang.setVisibility(View.VISIBLE);
                    jianghu.setVisibility(View.VISIBLE);
                    tv_job_xuanshangjinqian.setVisibility(View.VISIBLE);
                    for (int i = 0; i < item.getList().size(); i++) {
                        if (item.getList().get(i).getType().equals("0")) {
                            tv_job_xuanshangjinqian.setText("¥:" + item.getList().get(i).getMoney()+"" );
                        }
                    }
                }

            } else {
                xuanshang.setVisibility(View.GONE);
                tv_job_xuanshangjinqian.setVisibility(View.GONE);
                jianghu.setVisibility(View.GONE);
            }

            // These are the ids whose clicks reach onItemChildClick in initAdapter.
            helper.addOnClickListener(R.id.img_job_logo);
            helper.addOnClickListener(R.id.xuanshang);
            helper.addOnClickListener(R.id.jianghu);

        }
    }

    /**
     * The subscriber is sticky and runs on the main thread, so a result posted before registration
     * still arrives when the fragment registers. Only EventBusResponseData_OnActivityResult
     * payloads are acted on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusResponseData(Object object) {
        if (object instanceof EventBusResponseData_OnActivityResult) {
            EventBusResponseData_OnActivityResult mResult = (EventBusResponseData_OnActivityResult) object;
            onActivityResult_(mResult.getRequestCode(), mResult.getResultCode(), mResult.getData());
        }
    }

    /**
     * Switches on resultCode, not requestCode, and only code 3 is handled.
     */
    private void onActivityResult_(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 3://定位
                //根据定位更新数据
                Log_Cxwl.d("从城市选择页面回到F-Job");
                // When the fragment is not visible, the result is ignored and the rows keep the
                // old city until the next refresh.
                if (isVisible()) {
                    page = 1;
                    // data must carry "picked_city". The label is the city sent with every later
                    // job request.
                    mActionbarTvLocation.setText(data.getStringExtra("picked_city"));
                    mSrMyjob.setRefreshing(true);
                    // The rows are cleared first so the refresh branch fills an empty list. The
                    // filters are kept, so for example a chosen area stays in queryPlace.
                    mAdapter.setNewData(null);
                    addDataToJobList(false);
                }
                break;


        }

    }

    /**
     * 分享
     */
    private void toShare(final String workPid, final String title, final String company, final String price, final String money) {
        // Nothing happens unless a portrait id is stored. Otherwise the portrait is downloaded and
        // compressed, then used as the share image. After a successful share the server is told
        // through shared(workPid), and only when that call succeeds does a dialog show money.
        String imgUrl = AppContext.getAppPreferences().getString("portraitId", "");
        if (!TextUtils.isEmpty(imgUrl)) {
            OkGo.get("http://images.jobshare.example/" + imgUrl)
                    .tag(this)
                    .execute(new BitmapCallback() {
                        @Override
                        public void onSuccess(Bitmap bitmap, Call call, Response response) {
                            Bitmap bitmapCompare = Utils_Cxwl.commpressedImage(bitmap);
                            // If compression yields null, the share stops with only a log line.
                            if (bitmapCompare == null) {
                                Log_Cxwl.e("BitMap 处理失败");
                                return;
                            }
                            UMImage imageurl = new UMImage(mContext, bitmapCompare);


                            //缩略图
                            UMImage thumb = new UMImage(mContext, R.mipmap.appicon);
                            // The thumbnail is the app icon, and the main image is the compressed
                            // portrait.
                            imageurl.setThumb(thumb);
                            ShareAction shareAction = new ShareAction(mContext)
                                    .withText("这是文本")
                                    .withMedia(imageurl)
                                    .withTargetUrl("http://www.jobshare.example/share/templates/job.html?workPid=" + workPid)
                                    .withTitle(company + "正在招聘【" + title + "】,薪资：" + price + ",求推荐，求转发～");
                            // Shares only to the WEIXIN_CIRCLE platform. onResult reports the
                            // share to the server, while an error or a cancel only shows a toast.
                            shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(new UMShareListener() {
                                //分享回调
                                @Override
                                public void onResult(SHARE_MEDIA share_media) {
                                    addRequest(ApiClient.getInstance().shared(workPid, new OnHttpResponse() {
                                        @Override
                                        public void onSucc(ResponseData responseData) {
                                            UIHelper.showToast("分享成功");
                                            UIHelper.showAlertDialog(mContext, "提示", "恭喜您已成功获得分享现金红包" + money + "元，已发放到您的余额。", new DialogUIListener() {
                                                @Override
                                                public void onPositive() {

                                                }

                                                @Override
                                                public void onNegative() {

                                                }
                                            });
                                        }

                                        @Override
                                        public void onError(int errorCode, String eMsg) {
                                            UIHelper.showToast(eMsg);
                                        }
                                    }));


                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    UIHelper.showToast("分享错误," + throwable);
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {
                                    UIHelper.showToast("分享被取消");
                                }
                            }).share();
                        }

                    });
        }
    }

    /**
     * 某种令牌的钱数：type "0" 悬赏令，"1" 江湖令
     */
    private static String money(WorkInfoDTO item, String type) {
        // Returns the money of the first token whose type equals type, or an empty string when
        // none matches. For example, [{type "1", money "5"}, {type "0", money "20"}] with type "0"
        // gives "20". getList() is iterated directly, so it must be non-null.
        for (WorkTokenDTO token : item.getList()) {
            if (type.equals(token.getType())) {
                return token.getMoney();
            }
        }
        return "";
    }

    /**
     * 重置数据参数
     */
    private void clearParams() {
        // page is not reset here. Each caller sets it itself.
        sortType = "";//排序方式
        queryToken = "";//令牌类型
        queryPlace = "";//工作地点
        queryPosition = "";//工作类型
    }
}
