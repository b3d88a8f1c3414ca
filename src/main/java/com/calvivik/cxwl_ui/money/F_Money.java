/*
 * Shows a paged list of work postings for the city in the action bar, with a news carousel as the
 * list header. Pull-to-refresh resets the shared page counter to 1, load-more increments it, and a
 * city picked elsewhere reloads page 1. All three paths end in addDataToList. Its callback
 * replaces the list, appends to it or ends paging, depending on whether the swipe spinner is
 * showing and whether the adapter is loading more. City picks arrive as sticky EventBus events
 * that carry an activity result.
 */
package com.calvivik.cxwl_ui.money;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.EventBusResponseData_OnActivityResult;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.WorkInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.NewDataToast;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_tools.adapter.MyAleadySigninPersonLogoAdapter;
import com.calvivik.cxwl_tools.adapter.RollPagerViewAdapter;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.pulltorefresh.trylinearlayoutmanager.WrapContentLinearLayoutManager;
import com.zwy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 工作信息列表 fragment
 */
public class F_Money extends BaseFragment {

    /**
     * The generated view binder assigns these fields directly from the same package, so they
     * cannot be private; after unbind they are null.
     */
    @Bind(R.id.actionbar_tv_location)
    TextView mActionbarTvLocation;
    @Bind(R.id.actionbar_et_edittext)
    EditText mActionbarEtEdittext;
    @Bind(R.id.actionbar_ib_more)
    ImageView mActionbarIbMore;
    @Bind(R.id.rv_money_list)
    RecyclerView mRvMoneyList;
    @Bind(R.id.sr_mymoney)
    SwipeRefreshLayout mSrMymoney;
    @Bind(R.id.iv_totop)
    ImageView iv_totop;           //返回顶部按钮
    private MyAdapter mAdapter;
    private RollPagerViewAdapter mRollPagerViewAdapter;
    /**
     * One-based page index sent to getMoneyList. It goes back to 1 on refresh and on a city
     * change, rises before each load-more, and drops again when that load fails, so a retry asks
     * for the same page.
     */
    private int page = 1;
    private View headview;
    /**
     * Every page received during a refresh is appended here and this class never clears it. It
     * serves only to count how many postings in a refresh result have pids not seen before.
     */
    private List<WorkInfoDTO> mData_save_ = new ArrayList<>();
    /**
     * Becomes true once the adapter already holds 5 or more rows and is never reset here. Until
     * then, load-more results are not appended.
     */
    private boolean isCanLoadMore = false; //是否可以加载更多，列表已有5条数据后变为true
    /**
     * Assigned inside getNewsView, so the resume and pause calls below depend on initAdapter
     * having run.
     */
    private RollPagerView mRollPagerView;


    @Override
    protected int getlayoutId() {
        return R.layout.f_money;
    }


    /**
     * Order matters here. initAdapter must create mAdapter before initRefreshListener attaches the
     * load-more listener to it. The spinner is turned on before the first load so its response is
     * handled as a refresh that replaces the list. Without a stored city, the label shows the
     * locate prompt.
     */
    @Override
    protected void initEventAndData() {
        EventBus.getDefault().register(this);
        mActionbarTvLocation.setText(AppContext.getAppPreferences().getString("city", "点击定位"));
        mActionbarIbMore.setImageResource(R.mipmap.topbar_edit);
        mSrMymoney.setRefreshing(true);
        initAdapter();
        initRefreshListener();
        addData(true);
    }

    private void initAdapter() {
        mRollPagerViewAdapter = new RollPagerViewAdapter(mContext);
        mRvMoneyList.setLayoutManager(new WrapContentLinearLayoutManager(mContext, OrientationHelper.VERTICAL, false));
        // The adapter starts with no data. The carousel header is added before setAdapter, so it
        // sits above every posting.
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mAdapter.isFirstOnly(true);
        headview = getNewsView();
        mAdapter.addHeaderView(headview);
        //设置Adapter
        mRvMoneyList.setAdapter(mAdapter);
        //条目及子控件的点击事件
        mRvMoneyList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
                int workType = mWorkInfoDTO.getType();//获取到当前工作信息的工作类型
                String workPid = mWorkInfoDTO.getPid();//获取到当前item项的工作信息的id号
                // Type 1 opens the original-work details page and type 2 the parallel-work page;
                // any other type does nothing.
                switch (workType) {
                    case 1://原始工作
                        UIHelper.showOriWorkDetailsPage(workPid);
                        break;
                    case 2://并行工作
                        UIHelper.showParWorkDetailsPage(workPid);
                        break;
                }
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                final WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
                // The current user's stored pid, empty when none is saved. It is compared with the
                // publisher's id to tell one's own postings from others'.
                String mUserPid = AppContext.getAppPreferences().getString("pid", "");
                switch (view.getId()) {
                    case R.id.img_item_lv_f_money_main_userlogo: //条目头像
                        if (!mUserPid.equals(mWorkInfoDTO.getReleaseInfo().getUserId())) {//如果点击的不是自己
                            UIHelper.showOtherUserInfosPage(mWorkInfoDTO.getReleaseInfo().getUserId());
                        }
                        break;
                    case R.id.rv_already_signin_person_pic: //条目下已报名头像
                        if (mUserPid.equals(mWorkInfoDTO.getReleaseInfo().getUserId())) {//如果是自己发布的
                            UIHelper.showToast("进入我发布的工作已报名的人列表");
                        }
                        break;
                    case R.id.img_item_lv_f_money_main_isGrad: //条目是否报名
                        // The flag is true when showApplyBtn is 1 (not signed up), so one button
                        // both signs up and cancels. On success, the row's button state, applicant
                        // count and applicant list are replaced from the response and the list is
                        // redrawn.
                        addRequest(ApiClient.getInstance().SignOrCancleSignJobWork(mWorkInfoDTO.getPid(), mWorkInfoDTO.getShowApplyBtn() == 1, new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                UIHelper.showToast("操作成功");
                                mAdapter.getData().get(position).setShowApplyBtn(responseData.getWorkInfoDTO().getShowApplyBtn());//将新的状态判断条件填充进去
                                mAdapter.getData().get(position).setApplyCount(responseData.getWorkInfoDTO().getApplyCount());//将新的报名人数填充进去
                                mAdapter.getData().get(position).setEmployeeInfo(responseData.getWorkInfoDTO().getEmployeeInfo());//将新的报名人列表填充进去
                                mAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                        break;
                }
            }
        });
    }

    @Override
    protected void lazyLoadData() {

    }

    @OnClick({R.id.actionbar_tv_location, R.id.actionbar_ib_more, R.id.iv_totop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_tv_location:
                UIHelper.showCitySelector();
                break;
            case R.id.actionbar_ib_more:
                UIHelper.showSendOriOrParkWorkPage();
                break;
            case R.id.iv_totop:
                // The button hides at once; addDataToList shows it again once more than 25 rows
                // are loaded.
                mRvMoneyList.smoothScrollToPosition(0);
                iv_totop.setVisibility(View.GONE);
                break;
        }
    }

    private void initRefreshListener() {
        mSrMymoney.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a stored city the refresh is refused, and the spinner is stopped so it
                // does not keep spinning.
                if (TextUtils.isEmpty(AppContext.getAppPreferences().getString("city", ""))) {
                    mSrMymoney.setRefreshing(false);
                    UIHelper.showToast("请定位后再试");
                } else {
                    page = 1;
                    // A refresh reloads both the carousel news and page 1 of the list.
                    addData(true);
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; onError steps it back if the request
                // fails.
                page++;
                addData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mRollPagerView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mRollPagerView.pause();
    }

    /**
     * 填充数据
     *
     * @param isAddNewsData 是否加载新闻类型数据
     */
    private void addData(boolean isAddNewsData) {
        if (isAddNewsData) {
            // The news request runs alongside the list request and only fills the carousel; its
            // failure shows a toast but does not affect the list.
            addRequest(ApiClient.getInstance().getNewsList("2", new OnHttpResponse() {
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
        // This path always lets the list request read the cache; only a city change passes false.
        addDataToList(true);
    }

    /**
     * 获取集合数据
     */
    private void addDataToList(boolean isReadCache) {
        // The label's current text is sent as the city, so the visible label decides which city is
        // queried.
        addRequest(ApiClient.getInstance().getMoneyList(page, mActionbarTvLocation.getText().toString(), isReadCache, null, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                //如果当前fragment页面不可见时只取消刷新
                if (!isVisible()) {
                    // When the fragment is hidden the response is dropped; only the refresh
                    // spinner and the load-more state are ended.
                    try {
                        if (mSrMymoney.isRefreshing()) {
                            mSrMymoney.setRefreshing(false);
                        }
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreComplete();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The size is read before this response is applied, so it reflects earlier
                        // pages. For example, 30 rows already shown makes the button visible.
                        if (mAdapter.getData().size() > 25) {
                            iv_totop.setVisibility(View.VISIBLE);
                        } else {
                            iv_totop.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log_Cxwl.e("隐藏回到头部被按钮时异常一次");
                    }
                    List<WorkInfoDTO> mWorkInfoDTOs = responseData.getWorkInfoDTOs();

                    // Also read before this response is added. The first response finds 0 rows and
                    // leaves this false. A later load-more after a 10-row first page finds 10,
                    // sets it true and appends.
                    if (mAdapter.getData().size() >= 5) { //5 条数据后才开放加载更多
                        isCanLoadMore = true;
                    }
                    if (mWorkInfoDTOs != null && mWorkInfoDTOs.size() != 0) {//如果有网络数据回来
                        // A showing spinner marks this response as a refresh; otherwise it is
                        // treated as load-more.
                        if (mSrMymoney.isRefreshing()) {//下拉刷新时
                            // Counts response postings whose pid matches no saved pid and toasts
                            // that count, or a no-new-data message. On the first load nothing is
                            // saved yet, so no toast appears.
                            if (mData_save_.size() > 0) {
                                int unReadCount = 0;
                                for (WorkInfoDTO data_news : mWorkInfoDTOs) {
                                    boolean isAdd = false;
                                    for (WorkInfoDTO data_save : mData_save_) {
                                        if (data_news.getPid().equals(data_save.getPid())) {
                                            isAdd = true;
                                        }
                                    }
                                    if (!isAdd) {
                                        unReadCount++;
                                    }
                                }
                                if (unReadCount > 0) {
                                    NewDataToast.makeText(mContext, getString(R.string.new_data_toast_message, unReadCount), true).show();
                                } else {
                                    NewDataToast.makeText(mContext, getString(R.string.new_data_toast_none), false).show();
                                }
                            }
                            // Replaces the whole list with page 1. The same postings are then
                            // appended to the saved list even if they were already there.
                            mAdapter.setNewData(mWorkInfoDTOs);
                            mData_save_.addAll(mWorkInfoDTOs);
                        } else {
                            // Appended only while the adapter is loading more and the threshold is
                            // met; otherwise the page is dropped.
                            if (mAdapter.isLoading() && isCanLoadMore) {
                                mAdapter.addData(mWorkInfoDTOs);
                                mAdapter.loadMoreComplete();
                            }
                        }
                        mSrMymoney.setRefreshing(false);
                    } else {//如果没有网络数据回来
                        // An empty page during load-more ends paging. Otherwise the empty view is
                        // set and the spinner stopped, but existing rows are not cleared here.
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.setEmptyView(emptyView);
                            mSrMymoney.setRefreshing(false);
                        }
                    }
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // The spinner is always stopped. For a failed load-more the page is rolled back
                // and the adapter is put in its failed state, so the user can retry.
                UIHelper.showToast(eMsg);
                mSrMymoney.setRefreshing(false);
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * 实例化轮播图的View
     */
    private View getNewsView() {
        // Inflating with a null parent means the root view's layout parameters from the XML are
        // not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.headview_vp_news, null);
        mRollPagerView = (RollPagerView) view.findViewById(R.id.roll_view_pager);
        //设置适配器
        mRollPagerView.setAdapter(mRollPagerViewAdapter);
        //点击事件监听
        mRollPagerView.setOnItemClickListener(new com.jude.rollviewpager.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes the carousel adapter's news items, so the tapped item's pid
                // opens its details.
                UIHelper.showNewsDetailsPage(mRollPagerViewAdapter.getItem(position).getPid());
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Being sticky, the last posted event is also delivered at registration, always on the main
     * thread. Any object type is accepted, and only activity-result wrappers are acted on.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusResponseData(Object object) {
        if (object instanceof EventBusResponseData_OnActivityResult) {
            EventBusResponseData_OnActivityResult mResult = (EventBusResponseData_OnActivityResult) object;
            onActivityResult_(mResult.getRequestCode(), mResult.getResultCode(), mResult.getData());
        }
    }

    private void onActivityResult_(int requestCode, int resultCode, Intent data) {
        // Result code 3 comes from the city picker. While hidden the result is ignored and the
        // label stays unchanged; while visible the list is cleared and page 1 of the new city
        // loads without reading the cache.
        if (resultCode == 3) {//选择城市页面回传的结果（仅适用于从选择页面过来）
            Log_Cxwl.d("从城市选择页面回到F-Money");
            if (isVisible()) {//如果当前Fragment处于用户可见状态，则刷新数据
                page = 1;
                mActionbarTvLocation.setText(data.getStringExtra("picked_city"));
                mSrMymoney.setRefreshing(true);
                mAdapter.setNewData(null);
                addDataToList(false);
            }
        }
    }

    /**
     * Binds one posting per row and registers three child views whose clicks reach
     * onItemChildClick.
     */
    private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {

        public MyAdapter(List<WorkInfoDTO> data) {
            super(R.layout.item_rv_money, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item) {
            // The avatar URL is the portrait id appended to a fixed base path, loaded without
            // animation.
            Glide.with(mContext).load("http://images.example/" + item.getReleaseInfo().getPortraitId()).dontAnimate().into((CircleImageView) helper.getView(R.id.img_item_lv_f_money_main_userlogo));
            helper.setText(R.id.tv_item_lv_f_money_main_title, item.getTitle());
            helper.setText(R.id.tv_item_lv_f_money_main_price, item.getSalary());
            helper.setText(R.id.payment,"元/"+item.getPaymentDec());
            // %tF gives year-month-day and %n adds a line separator. substring(5) drops the year
            // and its dash, so a full date becomes month-day followed by the separator. %tR gives
            // 24-hour hours:minutes.
            String releaseDay = String.format("%tF%n", item.getReleaseDate());
            String releaseTime = String.format("%tR%n", item.getReleaseDate());
            helper.setText(R.id.tv_item_lv_f_money_main_day, releaseDay.substring(5, releaseDay.length()));
            helper.setText(R.id.tv_item_lv_f_money_main_time, releaseTime);
            helper.setText(R.id.tv_item_lv_f_money_main_countdown, "倒计时:" + item.getDeadlineDec());
            // State 0 shows the finished mark and state 1 hides it. Other values leave whatever a
            // recycled holder last showed.
            if (item.getWorkState()==0){
                helper.getView(R.id.iv_yijishu).setVisibility(View.VISIBLE);
            }else if (item.getWorkState()==1) {
                helper.getView(R.id.iv_yijishu).setVisibility(View.GONE);
            }
            helper.setText(R.id.tv_item_lv_f_money_main_location, item.getAddress());

            helper.setText(R.id.tv_item_lv_f_money_main_alreadysign, item.getApplyCount() + "人已报名");

            ImageView imgItemLvFMoneyMainIsGrad = helper.getView(R.id.img_item_lv_f_money_main_isGrad);
            // INVISIBLE rather than GONE keeps the button's space, so the row layout does not
            // shift. Values other than 0 to 2 keep the recycled view's last state.
            switch (item.getShowApplyBtn()) {
                case 0: //如果工作为自己发布的和暂未选定工作状态，都显示该状态
                    imgItemLvFMoneyMainIsGrad.setVisibility(View.INVISIBLE);
                    break;
                case 1: //如果没有报名
                    imgItemLvFMoneyMainIsGrad.setVisibility(View.VISIBLE);
                    imgItemLvFMoneyMainIsGrad.setImageResource(R.mipmap.icon_buy);
                    break;
                case 2: //如果已报名
                    imgItemLvFMoneyMainIsGrad.setVisibility(View.VISIBLE);
                    imgItemLvFMoneyMainIsGrad.setImageResource(R.mipmap.icon_cancle);
                    break;
            }

            // A new layout manager and logo adapter are created on every bind, so a recycled row
            // never shows another posting's applicants.
            RecyclerView mRecyclerView = helper.getView(R.id.rv_already_signin_person_pic);
            if (item.getEmployeeInfo() != null && item.getEmployeeInfo().size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(mContext, OrientationHelper.HORIZONTAL, false));
                MyAleadySigninPersonLogoAdapter mLogoAdapter = new MyAleadySigninPersonLogoAdapter(mContext, null);
                mRecyclerView.setAdapter(mLogoAdapter);
                mLogoAdapter.setNewData(item.getEmployeeInfo());
            } else {
                mRecyclerView.setVisibility(View.GONE);
            }

            //条目中的控件点击事件，在OnItemClickListener的onItemChildClick()方法中处理
            helper.addOnClickListener(R.id.img_item_lv_f_money_main_userlogo);
            helper.addOnClickListener(R.id.rv_already_signin_person_pic);
            helper.addOnClickListener(R.id.img_item_lv_f_money_main_isGrad);
        }
    }
}
