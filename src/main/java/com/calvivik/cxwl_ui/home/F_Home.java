/*
 * Drives the home screen: a pull-to-refresh, paged feed of posts for the city shown in the
 * action-bar label, with a three-column news grid as the list header. Startup registers for
 * EventBus, builds both adapters, asks for a location fix and checks the app version. The sticky
 * location event then compares the fix with the saved city and starts the first load of news and
 * feed. The label's text is the city sent with every feed request, and the shared page counter is
 * reset to 1 by refreshes and city changes and advanced by load-more. Activity results arrive as
 * EventBus events: a picked city reloads the feed, and a new post is shown at the top and uploaded
 * in the background, with retry dialogs.
 */
package com.calvivik.cxwl_ui.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_entity.EventBusResponseData_OnActivityResult;
import com.calvivik.cxwl_entity.EventBus_Location_ResponseData;
import com.calvivik.cxwl_entity.ImageModle;
import com.calvivik.cxwl_entity.InformationInfo;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_impl.OnUpLoadImagesListener;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.NewDataToast;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.calvivik.cxwl_views.DialogView.CustomDialog;
import com.calvivik.cxwl_views.LevelView;
import com.zwy.Utils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.logger.Logger;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.preferences.AppPreferences;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.pulltorefresh.trylinearlayoutmanager.WrapContentLinearLayoutManager;
import com.zwy.utils.AppUtils;
import com.zwy.views.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：首页的fragment
 */
public class F_Home extends BaseFragment {
    /**
     * Feed adapter; it also owns the news header view and the load-more state that getDynList
     * checks through isLoading.
     */
    private MyAdapter mAdapter;
    /**
     * News grid adapter, created inside initNewsInfo while the header is built, so it exists only
     * after initAdapter has run.
     */
    private BaseQuickAdapter<InformationInfo, BaseViewHolder> mNewsAdapter;
    @Bind(R.id.actionbar_tv_location)
    TextView mActionbarTvLocation;
    @Bind(R.id.actionbar_et_edittext)
    EditText mActionbarEtEdittext;
    @Bind(R.id.actionbar_ib_more)
    ImageView mActionbarIbMore;
    @Bind(R.id.rv_home_list)
    RecyclerView mRvHomeList;
    @Bind(R.id.sr_mydynamic)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.iv_totop)
    ImageView mIvToTop;

    /**
     * Set from the location fix in getLocationAndSetData and sent with the sign-in report, so
     * sendSigninAbout_ must run after it is assigned.
     */
    private String myAddress;//账号异常登陆信息时，需要定位市区

    @Override
    protected int getlayoutId() {
        return R.layout.f_home;
    }
    /**
     * Guards the sticky location subscriber so only the first HomePageGetLocation event after
     * creation is applied; later deliveries are ignored.
     */
    private boolean isGetLocationSucc=true;
    /**
     * 1-based feed page shared by refresh, load-more, city change and the location dialogs;
     * load-more increments it before requesting and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Every feed item received during a pull-to-refresh is appended here, and the next refresh
     * counts the items whose pid is not in it. Nothing in this class clears it.
     */
    List<DynamicDTO> mData_save_ = new ArrayList<DynamicDTO>();//保存List，手动刷新时比对是否有更新
    /**
     * Kept in fields so the retry dialogs in sendDyn can resend the most recently returned post.
     */
    private DynamicDTO sendDynamicDTO;
    private BDLocation sendDynamicLocation;

    /**
     * Order matters: initAdapter must create mAdapter and the news adapter before initRefresh
     * attaches the load-more listener and before any response callback touches them.
     */
    @Override
    protected void initEventAndData() {
        Log_Cxwl.d("Eventbus注册成功");
        // Registering delivers any sticky location event already posted, which is how a fix that
        // arrives before this fragment exists still reaches onEventBusResponseData.
        EventBus.getDefault().register(this);
        initAdapter();
        initRefresh();
        // The result comes back as a sticky EventBus_Location_ResponseData tagged
        // HomePageGetLocation, handled in onEventBusResponseData.
        AppContext.startLocation(EventBus_Location_ResponseData.LocationType.HomePageGetLocation);
        // Shows the saved city at once; when none is saved the placeholder text appears, and
        // getDynList would send that text as the city.
        mActionbarTvLocation.setText(AppContext.getAppPreferences().getString("city", "点击定位"));
        isUpdateVersion();
    }

    /**
     * Asks the server for the current version and prompts when it differs from the installed
     * version name. Any difference counts, not only a newer one.
     */
    private void isUpdateVersion() {
        addRequest(ApiClient.getInstance().getSystemVersion(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                // Both dialog buttons finish the host activity. "OK" opens the download screen
                // first; "Cancel" only closes.
                if(!Utils.getAppVersionName(mContext).equals(responseData.getAboutusDTO().getVersion())){
                    //提示升级版本
                    final CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                    builder.setTitle("提示");
                    builder.setMessage("版本有更新，是否更新？");
                    builder.isShowAttribute(true,false,false);
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UIHelper.showDownLoadView();
                            getActivity().finish();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getActivity().finish();
                        }
                    });
                    builder.create().show();
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // Failures only raise a toast; the home screen stays usable.
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * Pull-to-refresh reloads page 1 of both news and feed. Load-more fetches the next page of the
     * feed only.
     */
    private void initRefresh() {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // An empty string is the default here, unlike elsewhere in the class, so
                    // refreshing is refused until some city has been saved, and the spinner is
                    // stopped because nothing will stop it later.
                    if(TextUtils.isEmpty(AppContext.getAppPreferences().getString("city",""))){
                        mSwipeRefreshLayout.setRefreshing(false);
                        UIHelper.showToast("请定位后再试");
                    }else{
                        // Resetting page before the request makes the refresh replace the list
                        // from the first page instead of continuing from the last loaded one.
                        page = 1;
                        getNewsList();
                        getDynList(true);
                    }
                }
            });
            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // Incremented before the request; getDynList's onError undoes it so a failed
                    // page is requested again on the next load-more.
                    page++;
                    getDynList(true);
                }
            });
    }

    /**
     * Becomes true once the adapter holds at least 5 items and is not reset in this class; until
     * then load-more responses are not appended.
     */
    private boolean isCanLoadMore = false;

    /**
     * 获取动态列表
     *
     * @param isReadCache 是否读取缓存
     */
    private void getDynList(final boolean isReadCache) {
        // The label text is the city sent with the request, so whatever the label shows decides
        // which city's posts load. The callback tells a refresh from a load-more by checking
        // mSwipeRefreshLayout.isRefreshing and mAdapter.isLoading.
        addRequest(ApiClient.getInstance().getDynList(page, mActionbarTvLocation.getText().toString(), isReadCache, null, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                // When the fragment is hidden, the response is dropped, but both spinners are
                // stopped so they do not stay active after the user returns.
                if(!isVisible()){
                    try {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreComplete();
                        }
                    }catch (Exception mE){
                        mE.printStackTrace();
                    }
                } else{
                    try {
                        // Uses the count from before this response is applied. For example, with
                        // 12 items shown the back-to-top button appears, and with 8 it hides.
                        if (mAdapter.getData().size() > 10) {
                            mIvToTop.setVisibility(View.VISIBLE);
                        }else{
                            mIvToTop.setVisibility(View.GONE);
                        }
                    }catch (Exception mE){
                        mE.printStackTrace();
                        Log_Cxwl.e("隐藏回到头部被按钮时异常一次");
                    }
                    List<DynamicDTO> mDynamicDTOs = responseData.getDynamicDTOList();
                    // Also measured before the new data, so the first page of a fresh list does
                    // not enable appending; a later response does, once at least 5 items are
                    // displayed.
                    if(mAdapter.getData().size()>=5){
                        isCanLoadMore = true;
                    }
                    // An empty page during load-more ends paging. Otherwise the list shows the
                    // empty view and the refresh spinner stops.
                    if (mDynamicDTOs == null || mDynamicDTOs.size() == 0) {
                        if (mAdapter.isLoading()) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.setEmptyView(emptyView);
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    } else {
                        // Refresh path: the new page replaces the list, and when earlier data
                        // exists the new-item toast is shown first.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            // Counts fetched items whose pid is not in mData_save_. If saved pids
                            // are A and B and the response holds A, C and D, unReadCount is 2 and
                            // the toast shows that number; if it is 0, the "no new data" toast
                            // appears. The very first refresh has nothing saved and shows no
                            // toast.
                            if (mData_save_.size() > 0) {
                                boolean isAdd = false;
                                int unReadCount = 0;
                                for (DynamicDTO data_news : mDynamicDTOs) {
                                    isAdd = false;
                                    for (DynamicDTO data_save : mData_save_) {
                                        if (data_news.getDynamicPid().equals(data_save.getDynamicPid())) {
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
                            mAdapter.setNewData(mDynamicDTOs);
                            // Appended, not replaced, so pids from every past refresh stay in the
                            // comparison set.
                            mData_save_.addAll(mDynamicDTOs);
                            // When a load-more is also pending, a page with fewer than 5 items is
                            // taken as the last one.
                            if (mAdapter.isLoading()) {
                                //代表最后一页
                                if (mDynamicDTOs.size() < 5) {
                                    mAdapter.loadMoreEnd();
                                }
                            }
                        } else {
                            // Load-more path: items are appended only while a load-more is pending
                            // and isCanLoadMore is set. Otherwise the page is dropped and
                            // loadMoreComplete is not called.
                            if (mAdapter.isLoading()) {
                                if(isCanLoadMore){
                                    mAdapter.addData(mDynamicDTOs);
                                    mAdapter.loadMoreComplete();
                                }
                            }
                        }
                        // Stops the refresh spinner for every non-empty response, including
                        // load-more, where it was usually not running.
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // Stops both spinners; the page counter is rolled back only when a load-more was
                // in flight, because refresh always restarts at page 1.
                UIHelper.showToast(eMsg);
                mSwipeRefreshLayout.setRefreshing(false);
                if (mAdapter.isLoading()) {
                    mAdapter.loadMoreComplete();
                    // loadMoreFail follows loadMoreComplete, so the adapter ends in its failed
                    // state and offers a retry of the same page.
                    page--;
                    mAdapter.loadMoreFail();
                }
            }
        }));
    }

    /**
     * 从服务器获取新闻列表
     */
    private void getNewsList() {
        // Replaces the whole news grid with the server's list; an error keeps the previous grid
        // and shows a toast.
        addRequest(ApiClient.getInstance().getNewsList("0", new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                mNewsAdapter.setNewData(responseData.getInformationInfos());
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * Sets up the feed list and its adapter. The news header is built here, which also creates
     * mNewsAdapter as a side effect.
     */
    private void initAdapter() {
        mRvHomeList.setLayoutManager(new WrapContentLinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.orage), getResources().getColor(R.color.red), getResources().getColor(R.color.line), getResources().getColor(R.color.white));
        // Starts with no data; the list is filled by getDynList once a location or city is known.
        mAdapter = new MyAdapter(null);
        mAdapter.addHeaderView(getNewsView());
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        // Item load animation plays only the first time each position appears, not again when
        // scrolling back.
        mAdapter.isFirstOnly(true);
        mRvHomeList.setAdapter(mAdapter);
    }

    /**
     * Nothing loads here; the first load is triggered by the location event or by a
     * pull-to-refresh.
     */
    @Override
    protected void lazyLoadData() {
        Log_Cxwl.d("lazyLoadData-home");
    }

    /**
     * Picks up a city saved while this page was hidden, such as one accepted in the location
     * dialog; the list is not reloaded here.
     */
    @Override
    protected void onVisible() {
        Log_Cxwl.d("可见状态，"+isPrepared);
        // isPrepared guards against touching the label before the views have been bound.
        if(isPrepared){
            mActionbarTvLocation.setText(AppContext.getAppPreferences().getString("city", "点击定位"));
        }
    }

    /**
     * 接收定位到的位置，根据返回的城市和保存的感情数据对比，如果不一样，弹Diaog提示、切换到新的城市数据
     *
     * @param event
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventBusResponseData(Object event) {
        // The subscriber takes Object, so every event posted on the bus reaches it and only these
        // two types are handled. Being sticky, it also receives the last one posted before
        // registration.
        if(event instanceof EventBus_Location_ResponseData){
            EventBus_Location_ResponseData responseData = (EventBus_Location_ResponseData) event;
            // Location fixes requested by other screens use other LocationType values and are
            // ignored here.
            if(responseData.getLocationType()==EventBus_Location_ResponseData.LocationType.HomePageGetLocation){
                //注意：sticky 置为 true，方法内必须做非空判断
                if(isGetLocationSucc){
                    Log_Cxwl.d("接收定位信息成功");
                    // Cleared before processing, so repeated sticky deliveries or later fixes do
                    // not show the city dialog again.
                    isGetLocationSucc = false;
                    getLocationAndSetData(responseData.getBDLocation());
                }
            }
        }else if(event instanceof EventBusResponseData_OnActivityResult){
            // Activity results reach this fragment through the bus, not through the framework
            // callback; onActivityResult_ unpacks them.
            EventBusResponseData_OnActivityResult mResult = (EventBusResponseData_OnActivityResult) event;
            onActivityResult_(mResult.getRequestCode(),mResult.getResultCode(),mResult.getData());
        }
    }
    /**
     * Applies a result only while the fragment is visible. A resultCode of 3 (city picker) takes
     * priority and returns before requestCode is checked. Otherwise requestCode 4 handles a
     * returned post.
     */
    private void onActivityResult_(int requestCode, int resultCode, Intent data) {
        if(!isVisible()){
            return;
        }
        switch (resultCode) {
            case 3://3:城市选择页面返回的
                Log_Cxwl.d("从城市选择页面回到F-Home");
                page=1;
                // The label must change before getDynList runs, because the request reads the city
                // from the label text.
                mActionbarTvLocation.setText(data.getStringExtra("picked_city"));
                mSwipeRefreshLayout.setRefreshing(true);
                // Clears the old city's posts so they are not shown under the new city. The
                // spinner is set by hand because getDynList's refresh path relies on isRefreshing.
                mAdapter.setNewData(null);
                // Passes false, so this request does not read the cache, unlike the refresh and
                // location paths.
                getDynList(false);
                return;
        }
        switch (requestCode){
            case 4:
                Log_Cxwl.d("从发布动态页面返回");
                try{
                    // A missing extra or a wrong type is caught below and only logged, so
                    // returning from the post page without data does not crash.
                    sendDynamicDTO = (DynamicDTO) data.getSerializableExtra("dynamicDTO");
                    sendDynamicLocation = data.getParcelableExtra("location");
                    if(sendDynamicDTO!=null){
                        // The post is inserted at the top before upload finishes. It has no pid
                        // yet, which is what the row click handlers check to show the "still
                        // publishing" toast.
                        mAdapter.addData(0,sendDynamicDTO);
                        sendDyn(sendDynamicDTO,sendDynamicLocation);
                    }
                }catch (Exception mE){
                    mE.printStackTrace();
                    Log_Cxwl.e("异常捕获，由发布动态页面返回，未传入任何参数");
                }
                break;
        }
    }
    /**
     * Limit each failure dialog to one showing: isShowErrorDilog covers image upload failures,
     * isShowErrorDilog_2 covers the post request. Both are set back to true on success or when the
     * user answers a dialog.
     */
    private boolean isShowErrorDilog = true;
    private boolean isShowErrorDilog_2 = true;
    /*发送动态*/
    private void sendDyn(final DynamicDTO mSendDynamicDTO, final BDLocation mSendDynamicLocation) {
        // The post's picture field holds local file paths joined by "|"; each becomes a File for
        // upload. For example, "/a.jpg|/b.jpg" becomes two files.
        String[] imgaes = mSendDynamicDTO.getPictrueid().split("\\|");
        List<File> files = new ArrayList<>();
        for (int i = 0; i < imgaes.length; i++) {
            files.add(new File(imgaes[i]));
        }
        // Images upload first; only after they succeed is the post itself sent, with the uploaded
        // names in place of the local paths.
        Utils_Cxwl.uploadImages(files, mContext, true, new OnUpLoadImagesListener() {
            @Override
            public void onSucc(List<ImageModle> imageModleList) {
                // Builds the name list with a trailing separator, so uploaded names x and y give
                // "x|y|".
                StringBuffer mStringBuffer = new StringBuffer();
                for (int i = 0; i < imageModleList.size(); i++) {
                    mStringBuffer.append(imageModleList.get(i).getSmallFileName()).append("|");
                }
                // Uses the location returned with the post, not the saved city, for the city and
                // coordinates sent to the server.
                addRequest(ApiClient.getInstance().sendDynamic(mSendDynamicLocation.getCity(), mSendDynamicDTO.getContent(), String.valueOf(mSendDynamicLocation.getLatitude()), String.valueOf(mSendDynamicLocation.getLongitude()), mStringBuffer.toString(), new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {
                        NewDataToast.makeText(mContext, "动态发布成功", true).show();
                        // A successful send clears the saved draft keys that a declined retry
                        // would have filled.
                        AppPreferences mAppPreferences = AppContext.getAppPreferences();
                        mAppPreferences.put("content","");
                        mAppPreferences.put("imagePath","");
                        isShowErrorDilog_2 = true;
                        isShowErrorDilog = true;
                    }

                    @Override
                    public void onError(int errorCode, String eMsg) {
                        // Only the first failure in a series shows a toast and dialog; the flag is
                        // cleared below and restored when the user answers.
                        if (isShowErrorDilog_2) {
                            UIHelper.showToast(eMsg);
                            UIHelper.showAlertDialog(mContext, "提示", "动态发布失败，是否重新发送", new DialogUIListener() {
                                @Override
                                public void onPositive() {
                                    // Retry resends the fields sendDynamicDTO and
                                    // sendDynamicLocation, which hold the post most recently
                                    // returned from the post page.
                                    sendDyn(sendDynamicDTO,sendDynamicLocation);
                                    isShowErrorDilog_2 = true;
                                    isShowErrorDilog = true;
                                }

                                @Override
                                public void onNegative() {
                                    // Declining keeps the post's text and image paths as a draft
                                    // under "content" and "imagePath".
                                    AppPreferences mAppPreferences = AppContext.getAppPreferences();
                                    mAppPreferences.put("content",mSendDynamicDTO.getContent());
                                    mAppPreferences.put("imagePath",mSendDynamicDTO.getPictrueid());
                                    isShowErrorDilog_2 = true;
                                    isShowErrorDilog = true;
                                }
                            });
                        }
                        // Cleared after the check, so further errors stay silent until a dialog
                        // answer or a success resets the flag.
                        isShowErrorDilog_2 = false;
                    }
                }));
            }

            @Override
            public void onError() {
                // Same one-dialog rule as the post request, applied to image upload failures.
                if (isShowErrorDilog) {
                    UIHelper.showToast("网络开了个小差");
                    UIHelper.showAlertDialog(mContext, "提示", "动态发布失败，是否重新发送", new DialogUIListener() {
                        @Override
                        public void onPositive() {
                            sendDyn(sendDynamicDTO,sendDynamicLocation);
                            isShowErrorDilog_2 = true;
                            isShowErrorDilog = true;
                        }

                        @Override
                        public void onNegative() {
                            AppPreferences mAppPreferences = AppContext.getAppPreferences();
                            mAppPreferences.put("content",mSendDynamicDTO.getContent());
                            mAppPreferences.put("imagePath",mSendDynamicDTO.getPictrueid());
                            isShowErrorDilog_2 = true;
                            isShowErrorDilog = true;
                        }
                    });
                }
                // Stays false until the user answers the dialog or a later send succeeds.
                isShowErrorDilog = false;
            }
        });
    }



    /**
     * 首页：新闻列表的headerView
     *
     * @return
     */
    private View getNewsView() {
        // Inflated with no parent because the adapter attaches it as the list header.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_news, null);
        RecyclerView gv_home_news = (RecyclerView) view.findViewById(R.id.gv_home_news);
        initNewsInfo(gv_home_news);
        return view;
    }

    private void initNewsInfo(RecyclerView gv_home_news) {
        // Three columns of news cards.
        gv_home_news.setLayoutManager(new GridLayoutManager(mContext, 3));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.space);
        // Gives each cell left and right padding of R.dimen.space and a 1 px top gap; see
        // SpaceItemDecoration.
        gv_home_news.addItemDecoration(new SpaceItemDecoration(spacingInPixels));
        // Created with no data; getNewsList fills it with setNewData.
        mNewsAdapter = new BaseQuickAdapter<InformationInfo, BaseViewHolder>(R.layout.item_home_news, null) {
            @Override
            protected void convert(BaseViewHolder helper, InformationInfo item) {
                // Each card loads its picture from the news image host using the item's picture
                // id, with animation off.
                Glide.with(mContext).load("http://cxwl-images-news.image.alimmdn.com/" + item.getPictrueid()).dontAnimate().into((ImageView) helper.getView(R.id.item_gv_img));
                ((TextView) helper.getView(R.id.item_tv_tv)).setText(item.getTitle());
            }
        };
        mNewsAdapter.openLoadAnimation(2);
        gv_home_news.setAdapter(mNewsAdapter);
        // A tap opens the news detail page for that item's pid.
        gv_home_news.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelper.showNewsDetailsPage(((InformationInfo) adapter.getData().get(position)).getPid());
            }
        });
    }

    /**
     * Reconciles a new location fix with the saved city and then loads news and feed. If the saved
     * city is empty or differs from the fix, a dialog asks whether to switch. If it matches, the
     * fix's coordinates are saved silently. Every branch resets page to 1 and reloads. The sign-in
     * report is sent without waiting for the dialog.
     */
    private void getLocationAndSetData(BDLocation mLocation) {
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        // The default is the "tap to locate" placeholder, so a missing city key lands in the
        // mismatch branch, not in the empty-city branch below.
        String city = mAppPreferences.getString("city", "点击定位");
        String lat = mAppPreferences.getString("lat", "");
        String lng = mAppPreferences.getString("lng", "");
        final String city_this = mLocation.getCity();
        // Stored before sendSigninAbout_ at the end, which sends it.
        myAddress = mLocation.getAddress().address;
        final String lat_this = String.valueOf(mLocation.getLatitude());
        final String lng_this = String.valueOf(mLocation.getLongitude());

        // Only an explicitly empty saved city reaches this first-run branch.
        if (TextUtils.isEmpty(city)) {//第一次开启应用定位
            UIHelper.showAlertDialog(mContext, "提示", "检测到您在" + city_this + ",是否切换到该城市？", new DialogUIListener() {
                @Override
                public void onPositive() {
                    Log_Cxwl.d("切换");
                    // Accepting saves city, latitude and longitude together and shows the new city
                    // before loading, because getDynList reads the label.
                    mAppPreferences.put("city", city_this);
                    mAppPreferences.put("lat", lat_this);
                    mAppPreferences.put("lng", lng_this);
                    mActionbarTvLocation.setText(city_this);
                    page = 1;
                    mSwipeRefreshLayout.setRefreshing(true);
                    getNewsList();
                    getDynList(true);
                }

                @Override
                public void onNegative() {
                    Log_Cxwl.d("取消");
                    // Declining keeps the saved city on the label and loads its data.
                    mActionbarTvLocation.setText(city);
                    page = 1;
                    mSwipeRefreshLayout.setRefreshing(true);
                    getNewsList();
                    getDynList(true);
                }
            });
        }else if (!city.equals(city_this)) { //当定位到的城市和已保存的城市对不上
            // A different city was found: the same prompt, and the same accept and decline
            // actions, as the first-run branch.
            UIHelper.showAlertDialog(mContext, "提示", "检测到您在" + city_this + ",是否切换到该城市？", new DialogUIListener() {
                @Override
                public void onPositive() {
                    Log_Cxwl.d("切换");
                    mAppPreferences.put("city", city_this);
                    mAppPreferences.put("lat", lat_this);
                    mAppPreferences.put("lng", lng_this);
                    mActionbarTvLocation.setText(city_this);
                    page = 1;
                    mSwipeRefreshLayout.setRefreshing(true);
                    getNewsList();
                    getDynList(true);
                }

                @Override
                public void onNegative() {
                    Log_Cxwl.d("取消");
                    mActionbarTvLocation.setText(city);
                    page = 1;
                    mSwipeRefreshLayout.setRefreshing(true);
                    getNewsList();
                    getDynList(true);
                }
            });
        } else { //三个数据对的上
            // Same city: only the coordinates change, and they are refreshed with the new fix.
            mAppPreferences.put("city", city_this);
            mAppPreferences.put("lat", lat_this);
            mAppPreferences.put("lng", lng_this);
            mActionbarTvLocation.setText(mAppPreferences.getString("city", "点击定位"));
            page = 1;
            mSwipeRefreshLayout.setRefreshing(true);
            getNewsList();
            getDynList(true);
        }
        // Runs right after any dialog is shown, before the user answers.
        sendSigninAbout_();
    }

    /**
     * Bound by the view binder through a debouncing click listener; the three ids match the views
     * given listeners there.
     */
    @OnClick({R.id.actionbar_tv_location, R.id.actionbar_ib_more,R.id.iv_totop})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_tv_location:
                UIHelper.showCitySelector();
                break;
            case R.id.actionbar_ib_more:
                showPopWindow(view);
                break;
            case R.id.iv_totop:
                // Hides the button straight away; getDynList shows it again after a later response
                // if more than 10 items are shown.
                mRvHomeList.smoothScrollToPosition(0);
                mIvToTop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 获取等级图标
     *
     * @param level
     * @return
     */
    private int getUserLever(int level) {
        int resid = 0;
        switch (level) {
            case 1:
                resid = R.mipmap.icon_vip_1;
                break;
            case 2:
                break;
            case 3:
                break;
            case 4:
                break;
            case 5:
                break;
        }
        return resid;
    }

    /*
    弹出popwindow
     */
    private void showPopWindow(View popview) {
        // A drop-down menu under the "more" button with three entries; each entry closes the menu
        // and opens its page.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popview, null);
        TextView tv_send_dyn = (TextView) contentView.findViewById(R.id.tv_sendDyn);
        TextView tv_send_work_short = (TextView) contentView.findViewById(R.id.tv_sendwork_short);
        TextView tv_send_work_long = (TextView) contentView.findViewById(R.id.tv_sendwork_long);

        // -2 is the layout constant for wrap content, used for both width and height. true makes
        // the window focusable, so it takes touches while it is open.
        PopupWindow window = new PopupWindow(contentView, -2, -2, true);
        window.setContentView(contentView);
        window.setOutsideTouchable(true);
        // A background drawable is set so touches outside the window dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.showAsDropDown(popview);
        tv_send_dyn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                UIHelper.showSendDynamicPage();
            }
        });
        tv_send_work_short.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                UIHelper.showSendOriOrParkWorkPage();
            }
        });
        tv_send_work_long.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
                UIHelper.showSendJobWorkPage();
            }
        });


    }
    /**
     * Reports the app version, the street address from the last fix and the device string. A
     * first-login response that includes user info shows the sign-in dialog for that user's level.
     */
    private void sendSigninAbout_(){
        // Model and release are joined with no separator; model "ABC" with release "7.0" gives
        // "ABC7.0".
        String device = Build.MODEL+Build.VERSION.RELEASE;
        addRequest(ApiClient.getInstance().sendSigninAbout(AppUtils.getAppVersionName(mContext),myAddress,device, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                if(responseData!=null&&responseData.isFirstLogin()){
                    UserInfoDTO userInfoDTO = responseData.getUserInfoDTO();
                    if(userInfoDTO!=null){
                        UIHelper.showSignDialog(userInfoDTO,userInfoDTO.getLevel());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /*
    适配器
     */
    private class MyAdapter extends BaseQuickAdapter<DynamicDTO, BaseViewHolder> {

        /**
         * Rows use item_rv_homelist; data is supplied later through setNewData and addData.
         */
        public MyAdapter(List<DynamicDTO> data) {
            super(R.layout.item_rv_homelist, data);

        }


        @Override
        protected void convert(final BaseViewHolder viewHolder, final DynamicDTO item) {
            // Binds one post row and sets its click handlers. Handlers that need the post's pid
            // show a "still publishing" toast when it is missing, which is the case for a post
            // inserted locally in onActivityResult_ until the list is reloaded.
            UserInfoDTO userReleseInfo = item.getReleaseInfo();
            CircleImageView userLogo = viewHolder.getView(R.id.roundview);
            Glide.with(mContext)
                    .load("http://cxwl-images.image.alimmdn.com/" +userReleseInfo.getPortraitId()).dontAnimate()
                    .into(userLogo);
            int resSex;
            // Any sex text other than "男" (male) gets the female icon.
            if (userReleseInfo.getSexDec().equals("男")) {
                resSex = R.mipmap.icon_male;
            } else {
                resSex = R.mipmap.icon_famale;
            }
            ((ImageView) viewHolder.getView(R.id.img_sex)).setImageResource(resSex);
            ((TextView) viewHolder.getView(R.id.tv_userName)).setText(userReleseInfo.getRealName());
            ((TextView) viewHolder.getView(R.id.tv_userName)).setTextColor(LevelView.getLevelNameColor(getActivity(), userReleseInfo.getLevel()));
            ((ImageView) viewHolder.getView(R.id.img_level)).setImageResource(getUserLever(userReleseInfo.getLevel()));
            ((TextView) viewHolder.getView(R.id.tv_distence)).setText(item.getDistance());
            String commpl;
            String positions;
            // Empty company or position is replaced by a placeholder before joining. For example,
            // an empty company with position "X" shows "公司未填写/X".
            if (TextUtils.isEmpty(userReleseInfo.getCompany())) {
                commpl = "公司未填写";
            } else {
                commpl = userReleseInfo.getCompany();
            }
            if (TextUtils.isEmpty(userReleseInfo.getPosition())) {
                positions = "职位未填写";
            } else {
                positions = userReleseInfo.getPosition();
            }
            String textview_commple = commpl + "/" + positions;

            ((TextView) viewHolder.getView(R.id.tv_userjob)).setText(textview_commple.trim());

            TextView jobState = viewHolder.getView(R.id.jobstate);

            // Any job state other than "在职" (employed) is shown as text. INVISIBLE keeps the row
            // layout the same height as rows that show a state.
            if (!userReleseInfo.getJobState().equals("在职")) {
                jobState.setVisibility(View.VISIBLE);
                jobState.setText(userReleseInfo.getJobState());
            } else {
                jobState.setVisibility(View.INVISIBLE);
            }
            final TextView tv_content = viewHolder.getView(R.id.tv_content);
            tv_content.setText(item.getContent());
            final TextView isShowMoreText = viewHolder.getView(R.id.isShowMoreText);

            // Counts characters, not lines. Content over 90 characters shows the full-text toggle.
            if(tv_content.length() > 90){
                isShowMoreText.setVisibility(View.VISIBLE);
            }else{
                isShowMoreText.setVisibility(View.GONE);
            }
            final TextView tv_comment_num = viewHolder.getView(R.id.tv_comment_num);
            tv_comment_num.setText(String.valueOf(item.getCommentCount()));
            final ImageView img_bad = viewHolder.getView(R.id.img_bad);
            final TextView tv_bad_num = viewHolder.getView(R.id.tv_bad_num);
            tv_bad_num.setText(String.valueOf(item.getBadCount()));
            final ImageView img_good = viewHolder.getView(R.id.img_good);
            final TextView tv_good_num = viewHolder.getView(R.id.tv_good_num);
            tv_good_num.setText(String.valueOf(item.getGoodCount()));

            // 0 highlights the thumbs-down icon, 1 highlights the thumbs-up icon, and 2 shows both
            // plain. Other values leave the icons from the view's previous use.
            switch (item.getIsPointGood()) {
                case 0:
                    img_bad.setImageResource(R.mipmap.icon_bad_on);
                    img_good.setImageResource(R.mipmap.icon_good_common);
                    break;
                case 1:
                    img_good.setImageResource(R.mipmap.icon_good_on);
                    img_bad.setImageResource(R.mipmap.icon_bad_common);
                    break;
                case 2:
                    img_bad.setImageResource(R.mipmap.icon_bad_common);
                    img_good.setImageResource(R.mipmap.icon_good_common);
                    break;
            }


            List<ImageInfo> imageInfos = new ArrayList<ImageInfo>();
            // Splits the picture field on "|" and skips empty parts. A part without "/" is an
            // uploaded name and becomes a thumbnail URL (with "!logo") plus a full-size URL. A
            // part with "/" is a local path from a post still being sent and is used for both.
            if (item.getPictrueid() != null && !TextUtils.isEmpty(item.getPictrueid())) {
                String[] backImgs = item.getPictrueid().split("\\|");
                for (int i = 0; i < backImgs.length; i++) {
                    if (!TextUtils.isEmpty(backImgs[i])) {
                        if (!backImgs[i].contains("/")) {
                            //非本地图片
                            imageInfos.add(new ImageInfo("http://cxwl-images.image.alimmdn.com/" + backImgs[i] + "!logo", "http://cxwl-images.image.alimmdn.com/" + backImgs[i]));
                        } else {
                            imageInfos.add(new ImageInfo(backImgs[i], backImgs[i]));
                        }
                    }
                }
            }

            NineGridView nine = viewHolder.getView(R.id.images);
            // Hidden when no picture is left after filtering, so text-only posts take no grid
            // space.
            if(imageInfos.size()==0){
                nine.setVisibility(View.GONE);
            }else{
                nine.setVisibility(View.VISIBLE);
            }
            nine.setAdapter(new NineGridViewClickAdapter(mContext, imageInfos));


            // Click handlers are set again on every bind and capture this item, so a recycled row
            // acts on the post it currently shows.
            View convertView = viewHolder.getConvertView();
            //点击logo进入他的信息界面
            convertView.findViewById(R.id.roundview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.d("进入" + item.getReleaseInfo().getRealName() + "的个人中心");

                    if (item.getDynamicPid() != null && !TextUtils.isEmpty(item.getDynamicPid())) {
                        String userPid = AppContext.getAppPreferences().getString("pid", "");

                        // Tapping your own avatar does nothing; others open that user's profile.
                        if (!userPid.equals(item.getReleaseInfo().getUserId())) {
                            UIHelper.showOtherUserInfosPage(item.getReleaseInfo().getUserId());
                        }
                    } else {
                        UIHelper.showToast("动态发布中，请稍后再试");
                    }
                }
            });
//点击进入他的 服务界面
            convertView.findViewById(R.id.enter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.d("进入" + item.getReleaseInfo().getRealName() + "的服务窗");
                    if (item.getDynamicPid() != null && !TextUtils.isEmpty(item.getDynamicPid())) {
                        String userPid = AppContext.getAppPreferences().getString("pid", "");
                        // The service button leads to your own service page for your own posts and
                        // to the author's page otherwise.
                        if (userPid.equals(item.getReleaseInfo().getUserId())) {
                            UIHelper.showMyServerPage();
                        } else {
                            UIHelper.showOtherServerPage(item.getReleaseInfo().getUserId());
                        }
                    } else {
                        UIHelper.showToast("动态发布中，请稍后再试");
                    }
                }
            });
            //点击评论按钮，进入 动态详细，内含 评论列表
            convertView.findViewById(R.id.bt_comment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.d("给" + item.getReleaseInfo().getRealName() + "评论");
                    if (item.getDynamicPid() != null && !TextUtils.isEmpty(item.getDynamicPid())) {
                        UIHelper.showDynamicDetails(item.getDynamicPid());
                    } else {
                        UIHelper.showToast("动态发布中，请稍后再试");
                    }
                }
            });
            convertView.findViewById(R.id.bt_bad).setOnClickListener(new View.OnClickListener() {
                //点击差评
                @Override
                public void onClick(View v) {
                    Logger.d("给" + item.getReleaseInfo().getRealName() + "差评");
                    if (item.getDynamicPid() != null && !TextUtils.isEmpty(item.getDynamicPid())) {
                        // Sends 0 for a thumbs-down (the thumbs-up handler sends 1). The server's
                        // returned counts and state then overwrite the item and are drawn straight
                        // onto this row's views without notifying the adapter.
                        addRequest(ApiClient.getInstance().dynamicGoodOrBad(item.getDynamicPid(), 0, new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                item.setBadCount(responseData.getDynamicDTO().getBadCount());
                                item.setGoodCount(responseData.getDynamicDTO().getGoodCount());
                                item.setIsPointGood(responseData.getDynamicDTO().getIsPointGood());
                                switch (item.getIsPointGood()) {
                                    case 0:
                                        img_bad.setImageResource(R.mipmap.icon_bad_on);
                                        img_good.setImageResource(R.mipmap.icon_good_common);
                                        break;
                                    case 1:
                                        img_good.setImageResource(R.mipmap.icon_good_on);
                                        img_bad.setImageResource(R.mipmap.icon_bad_common);
                                        break;
                                    case 2:
                                        img_bad.setImageResource(R.mipmap.icon_bad_common);
                                        img_good.setImageResource(R.mipmap.icon_good_common);
                                        break;
                                }
                                tv_good_num.setText(String.valueOf(item.getGoodCount()));
                                tv_bad_num.setText(String.valueOf(item.getBadCount()));
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                    } else {
                        UIHelper.showToast("动态发布中，请稍后再试");
                    }
                }
            });
            convertView.findViewById(R.id.bt_good).setOnClickListener(new View.OnClickListener() {
                //点击点赞
                @Override
                public void onClick(View v) {
                    Logger.d("给" + item.getReleaseInfo().getRealName() + "点赞");
                    if (item.getDynamicPid() != null && !TextUtils.isEmpty(item.getDynamicPid())) {
                        // Same flow as the thumbs-down handler, sending 1 for a thumbs-up.
                        addRequest(ApiClient.getInstance().dynamicGoodOrBad(item.getDynamicPid(), 1, new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                item.setBadCount(responseData.getDynamicDTO().getBadCount());
                                item.setGoodCount(responseData.getDynamicDTO().getGoodCount());
                                item.setIsPointGood(responseData.getDynamicDTO().getIsPointGood());
                                switch (item.getIsPointGood()) {
                                    case 0:
                                        img_bad.setImageResource(R.mipmap.icon_bad_on);
                                        img_good.setImageResource(R.mipmap.icon_good_common);
                                        break;
                                    case 1:
                                        img_good.setImageResource(R.mipmap.icon_good_on);
                                        img_bad.setImageResource(R.mipmap.icon_bad_common);
                                        break;
                                    case 2:
                                        img_bad.setImageResource(R.mipmap.icon_bad_common);
                                        img_good.setImageResource(R.mipmap.icon_good_common);
                                        break;
                                }
                                tv_good_num.setText(String.valueOf(item.getGoodCount()));
                                tv_bad_num.setText(String.valueOf(item.getBadCount()));
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                    } else {
                        UIHelper.showToast("动态发布中，请稍后再试");
                    }
                }
            });

            //查看全部和补充
            isShowMoreText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label text holds the toggle state: "全文" expands to 20 lines and changes
                    // the label to "收起"; any other label collapses to 4 lines.
                    if(isShowMoreText.getText().toString().equals("全文")){
                        tv_content.setMaxLines(20);
                        isShowMoreText.setText("收起");
                    }else{
                        tv_content.setMaxLines(4);
                        isShowMoreText.setText("全文");
                    }
                }
            });
            //每个view click 响应
            viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log_Cxwl.d("进入" + item.getReleaseInfo().getRealName() + "的动态详情页面");
                    if (item.getDynamicPid() != null && !TextUtils.isEmpty(item.getDynamicPid())) {
                        UIHelper.showDynamicDetails(item.getDynamicPid());
                    } else {
                        UIHelper.showToast("动态发布中，请稍后再试");
                    }
                }
            });

        }

    }

    /**
     * Spacing for the news grid: each cell gets the given space on its left and right, 1 px on top
     * and none below. With space 8 px, neighbouring cells end up 16 px apart and the outer edges 8
     * px in.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // top is a fixed 1 px, not the configured space.
            outRect.right = space;
            outRect.top = 1;
            outRect.left = space;
        }
    }
}
