/*
 * Shows a user's friend impressions in two lists: short tags in a two-column grid and longer
 * comments in a vertical list. It also lets the viewer add tags or comments and like either kind.
 * onCreate_ binds the views, reads the userPid extra, sets up both adapters and then sends one
 * load per list through ApiClient. Server results replace each adapter's data, while additions and
 * likes are applied to the local data after a successful response instead of reloading. The isShow
 * flag, shared by the tag loader and the show button, switches the grid between its first four
 * tags and all of them.
 */
package com.calvivik.cxwl_ui.user.myresume;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserImpressInfoList;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_views.LevelView;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.preferences.AppPreferences;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.views.CircleImageView;

import java.util.List;

public class FriendImpressionActivity extends BaseActivity {

    @Bind(R.id.actionbar_tv_more)
    TextView myTvMore;
    @Bind(R.id.actionbar_tv_title)
    TextView myTvTitle;
    @Bind(R.id.rclerview_tab)
    RecyclerView myRclerviewTab;
    @Bind(R.id.rclerview_list)
    RecyclerView myRclerviewList;
    @Bind(R.id.tv_comm)
    TextView myTvComm;
    @Bind(R.id.iv_add)
    ImageView myIvAdd;

    /**
     * Id of the user whose impressions are shown, taken from the intent extra; when it is empty,
     * adding tags or comments is refused.
     */
    private String userPid;
    @Bind(R.id.tv_show)
    TextView myTvShow;
    /**
     * True means the next tag load is trimmed to four entries. addTabData flips it after each
     * non-empty load, and onClick reads it to choose the button label.
     */
    private boolean isShow = true;
    List<UserImpressInfoList> userImpressInfo;
    private MyTabAdapter mTabAdapter;
    private MyListAdapter mListAdapter;
    /**
     * Set by a dialog's confirm button and cleared by cancel or after a request is sent; the tag
     * and comment dialogs share it.
     */
    private boolean isInput=false;

    /**
     * Order matters here. Views must be bound before the adapters attach to them, and the adapters
     * must exist before the two requests, whose success callbacks call setNewData on them.
     */
    @Override
    protected void onCreate_(Bundle instance) {
        setContentView(R.layout.activity_friendimpression);
        ButterKnife.bind(this);
        getdefaultParams();
        initTabAdapter();
        initListApdater();
        addTabData();
        addListData();

    }

    private void getdefaultParams() {
        userPid = getIntent().getStringExtra("userPid");
    }

    /**
     * Loads the tags with request type 0. When isShow is true, a non-empty result is trimmed: with
     * 6 tags the loop removes indices 5 and 4, leaving 4, and with 3 or 4 tags nothing is removed.
     * A null or empty result leaves both the grid and isShow unchanged.
     */
    private void addTabData() {
        addRequest(ApiClient.getInstance().getFriendTabGrid(0, userPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                List<UserImpressInfoList> userTabImpressInfo = responseData.getUserImpressionInfoList();
                if(userTabImpressInfo!=null&&userTabImpressInfo.size()!=0){
                    if(isShow){
                        for(int i=userTabImpressInfo.size()-1;i>=4;i--){
                            userTabImpressInfo.remove(i);
                        }
                        isShow=false;
                    }else{

                        // Untrimmed load: the whole list is shown, and the next load will trim
                        // again.
                        isShow=true;
                    }
                    mTabAdapter.setNewData(userTabImpressInfo);
                }

            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * Loads the comments with request type 1. A null or empty result leaves the adapter's data as
     * it is and sets emptyView on the adapter.
     */
    private void addListData() {
        addRequest(ApiClient.getInstance().getFriendTabGrid(1, userPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                userImpressInfo = responseData.getUserImpressionInfoList();
                if(userImpressInfo!=null&&userImpressInfo.size()!=0){
                    mListAdapter.setNewData(userImpressInfo);
                }else{
                    mListAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * The comment list starts with no data; rows arrive through addListData and inputComm.
     * isFirstOnly(false) makes the load animation play each time a row is bound, not only the
     * first time.
     */
    private void initListApdater() {
        mListAdapter = new MyListAdapter(null);


        myRclerviewList.setAdapter(mListAdapter);
        mListAdapter.isFirstOnly(false);
        mListAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        myRclerviewList.setLayoutManager(new LinearLayoutManager(mContext));
        // Taps on a whole row do nothing. Only child views registered with addOnClickListener in
        // convert, here the avatar, reach onItemChildClick.
        myRclerviewList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.ci_head:
                        // Opens the profile of the comment's author, looked up by position in
                        // the adapter's rows, which also hold the comments added here.
                        UIHelper.showOtherUserInfosPage(mListAdapter.getData().get(position).getUserInfo().getUserId());
                        break;
                }
            }
        });
    }

    /**
     * The tag grid has two columns and, like the list, starts empty and replays its animation on
     * each bind.
     */
    private void initTabAdapter() {
        mTabAdapter = new MyTabAdapter(null);


        myRclerviewTab.setAdapter(mTabAdapter);
        mTabAdapter.isFirstOnly(false);
        mTabAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        myRclerviewTab.setLayoutManager(new GridLayoutManager(mContext, 2));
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

    @Override
    protected void initActionBar() {
        myTvMore.setVisibility(View.GONE);
        myTvTitle.setText("朋友印象");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }


    /**
     * Single handler for the four clickable views registered in the view binder.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.tv_comm, R.id.iv_add,R.id.tv_show})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.iv_add:
                // An empty userPid, which includes a missing extra, gets a toast instead of the
                // tag dialog.
                if (!TextUtils.isEmpty(userPid)) {
                    inputContent();
                } else {
                    UIHelper.showToast("您自己不能添加");
                }
                break;
            case R.id.tv_show:
                // The label is chosen from isShow before addTabData flips it. When the grid is
                // trimmed (isShow false), the button switches to the second label and the full
                // list is loaded. Otherwise it switches to the first label and the next load is
                // trimmed to four.
                if(isShow){
                    myTvShow.setText("展开");
                }else{
                    myTvShow.setText("隐藏");
                }
                addTabData();
                break;
            case R.id.tv_comm:
                if (!TextUtils.isEmpty(userPid)) {
                    inputComm();
                } else {
                    UIHelper.showToast("您自己不能添加");
                }
                break;
        }
    }

    /**
     * Opens the comment dialog, which needs at least 5 characters; 4 characters, for example,
     * gives the too-short toast and sends nothing. On success the comment is appended locally with
     * count 0, state 0 and the pid from the response. Its author fields come from the current
     * user's stored preferences, so no reload is needed.
     */
    private void inputComm() {

        DialogUIUtils.showAlert(mContext, "点评", "", "请输入点评内容（5个字以上）", null, "确定", "取消", false, new DialogUIListener() {
            @Override
            public void onPositive() {
                isInput = true;
            }

            @Override
            public void onNegative() {
                isInput = false;
            }


            @Override
            public void onGetInput(final CharSequence input1, CharSequence input2) {
                // Sends only when isInput was set by the confirm button and the length is at least
                // 5; any other case shows the length toast.
                if (isInput && input1.length()>=5) {
                    addRequest(ApiClient.getInstance().addFriendTabOrComm(1, input1.toString(), userPid, new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData responseData) {
                            UIHelper.showToast("操作成功");
                            UserImpressInfoList mUserImpressInfoList = new UserImpressInfoList();
                            mUserImpressInfoList.setContent(input1.toString());
                            mUserImpressInfoList.setCount(0);
                            mUserImpressInfoList.setState(0);
                            mUserImpressInfoList.setPid(responseData.getUserImpressionInfo().getPid());
                            UserImpressInfoList.UserInfoBean mUserInfoBean = new UserImpressInfoList.UserInfoBean();
                            AppPreferences mAppPreferences = AppContext.getAppPreferences();
                            mUserInfoBean.setPortraitId(mAppPreferences.getString("portraitId", ""));
                            mUserInfoBean.setRealName(mAppPreferences.getString("RealName", ""));
                            mUserInfoBean.setCompany(mAppPreferences.getString("company", ""));
                            mUserInfoBean.setPosition(mAppPreferences.getString("Position", ""));
                            mUserImpressInfoList.setUserInfo(mUserInfoBean);
                            mListAdapter.addData(mUserImpressInfoList);

                        }

                        @Override
                        public void onError(int errorCode, String eMsg) {
                            UIHelper.showToast(eMsg);
                        }
                    }));
                    // Reset right after sending, before the response arrives, so the flag does not
                    // carry over into the next dialog.
                    isInput=false;
                }else{
                    UIHelper.showToast("不能少于5个字");
                }

            }
        }).show();
    }

    /**
     * Opens the tag dialog, which accepts 1 to 5 characters; 6 characters, for example, gives the
     * over-limit toast. On success the tag is appended to the grid with count 0, state 0 and the
     * pid returned by the server.
     */
    private void inputContent() {

        DialogUIUtils.showAlert(mContext, "贴标签", "", "请输入标签内容（5个字以内）", null, "确定", "取消", false, new DialogUIListener() {
            @Override
            public void onPositive() {
                isInput = true;
            }

            @Override
            public void onNegative() {
                isInput = false;
            }


            @Override
            public void onGetInput(final CharSequence input1, CharSequence input2) {
                // Both bounds are checked, so an empty input is refused as well as a long one,
                // with the same toast; a cancelled dialog also ends there.
                if (isInput && input1.length()>0&&input1.length()<=5) {
                    addRequest(ApiClient.getInstance().addFriendTabOrComm(0, input1.toString(), userPid, new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData responseData) {
                            UIHelper.showToast("操作成功");
                            UserImpressInfoList mUserImpressInfoList = new UserImpressInfoList();
                            mUserImpressInfoList.setContent(input1.toString());
                            mUserImpressInfoList.setCount(0);
                            mUserImpressInfoList.setState(0);
                            mUserImpressInfoList.setPid(responseData.getUserImpressionInfo().getPid());
                            mTabAdapter.addData(mUserImpressInfoList);

                        }

                        @Override
                        public void onError(int errorCode, String eMsg) {
                            UIHelper.showToast(eMsg);
                        }
                    }));
                    isInput=false;
                }else{
                    UIHelper.showToast("文字超出限制");
                }

            }
        }).show();
    }

    /**
     * Binds one comment per row. Its data also feeds the avatar-tap lookup and the like update.
     */
    public class MyListAdapter extends BaseQuickAdapter<UserImpressInfoList, com.zwy.pulltorefresh.BaseViewHolder> {

        public MyListAdapter(List<UserImpressInfoList> data) {
            super(R.layout.itemfriendlist, data);
        }

        @Override
        protected void convert(final com.zwy.pulltorefresh.BaseViewHolder helper, final UserImpressInfoList item) {
            TextView mTvName = helper.getView(R.id.tv_name);
            // The "" prefix turns the value into a String, so a null name appears as "null".
            mTvName.setText(""+item.getUserInfo().getRealName());
            mTvName.setTextColor(LevelView.getLevelNameColor(FriendImpressionActivity.this, item.getUserInfo().getLevel()));
            // Company and position are joined with no separator; for example, "A" and "B" give
            // "AB".
            helper.setText(R.id.tv_comm, item.getUserInfo().getCompany() + item.getUserInfo().getPosition());
            helper.setText(R.id.tv_content, "" + item.getContent());
            CircleImageView ci_head = helper.getView(R.id.ci_head);
            // The portrait URL is the fixed prefix followed by portraitId; dontAnimate skips
            // Glide's crossfade into the circular view.
            Glide.with((Context) mContext).load("http://images.example/"+item.getUserInfo().getPortraitId()).dontAnimate().into(ci_head);
            // State 1 shows the liked heart; 0 or any other value shows the unliked one.
            int res=R.mipmap.icon_haoping_xin_off;
            switch (item.getState()) {
                case 0:
                    res=R.mipmap.icon_haoping_xin_off;
                    break;
                case 1:
                    res=R.mipmap.icon_haoping_xin_on;
                    break;
            }
            helper.getView(R.id.ib_good).setBackgroundResource(res);
            // A row already in state 1 only shows the repeated-like toast. Otherwise
            // dynamicGoodOrBad is sent with 1 for the item's pid.
            helper.getView(R.id.ib_good).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getState() == 1) {
                        UIHelper.showToast("不能重复点赞");
                        return;
                    } else {
                        addRequest(ApiClient.getInstance().dynamicGoodOrBad(item.getPid(), 1, new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                // Updates the liked item, wherever its row is when the response
                                // arrives, also when a reload has replaced the rows' items. It adds
                                // one like locally, e.g. 3 becomes 4, and marks the row liked.
                                for (UserImpressInfoList liked : mListAdapter.getData()) {
                                    if (item.getPid().equals(liked.getPid())) {
                                        liked.setCount(liked.getCount() + 1);
                                        liked.setState(1);
                                    }
                                }
                                mListAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                    }
                }
            });
            // Registers the avatar as a child-click view, so taps on it reach the onItemChildClick
            // set up in initListApdater.
            helper.addOnClickListener(R.id.ci_head);
        }
    }

    /**
     * Binds one tag per grid cell, showing its text and like count; the whole cell acts as the
     * like button.
     */
    public class MyTabAdapter extends BaseQuickAdapter<UserImpressInfoList, com.zwy.pulltorefresh.BaseViewHolder> {


        public MyTabAdapter(List<UserImpressInfoList> data) {
            super(R.layout.item_friend_tab, data);
        }

        @Override
        protected void convert(final com.zwy.pulltorefresh.BaseViewHolder helper, final UserImpressInfoList item) {
            RelativeLayout mRelativeLayout = helper.getView(R.id.rl_tab_bg);
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_count, String.valueOf(item.getCount()));
            int res=R.mipmap.icon_friend_tab;
            // State 1 gives the selected background; 0 or any other value gives the plain tag
            // background.
            switch (item.getState()) {
                case 0:
                    res=R.mipmap.icon_friend_tab;
                    break;
                case 1:
                    res=R.mipmap.xuanzhong_2;
                    break;
            }
            mRelativeLayout.setBackgroundResource(res);
            // Same like rule as the comment rows: a tag in state 1 is not sent again.
            mRelativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getState() == 1) {
                        UIHelper.showToast("不能重复点赞");
                        return;
                    } else {
                        addRequest(ApiClient.getInstance().dynamicGoodOrBad(item.getPid(), 1, new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                // Same rule as the comment list: it updates the liked item and adds
                                // 1 to its count.
                                for (UserImpressInfoList liked : mTabAdapter.getData()) {
                                    if (item.getPid().equals(liked.getPid())) {
                                        liked.setCount(liked.getCount() + 1);
                                        liked.setState(1);
                                    }
                                }
                                mTabAdapter.notifyDataSetChanged();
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

    }
}
