/*
 * Hosts a two-tab screen for publishing work. onCreate_ inflates the layout, binds the views,
 * registers with EventBus and builds the fragment list before the pager adapter that consumes it.
 * Both tab taps and page swipes go through setSelect, which recolours the titles, toggles the
 * underlines and moves the pager. A String event sets sendmoneyworktype. That value decides which
 * fragment publishes when the action-bar text is tapped and which one saves its parameters when
 * exit is confirmed. Activity results are re-posted over EventBus, and the bus registration lasts
 * from onCreate_ to onDestroy_.
 */
package com.calvivik.cxwl_ui.money.sendmoneywork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.EventBusResponseData_OnActivityResult;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendMoneyWorkMain extends BaseActivity {


    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    // 选项卡控件
    @Bind(R.id.tv_tab_ori)
    TextView mTvTabOri;
    @Bind(R.id.view_ori)
    View mViewOri;
    @Bind(R.id.rl_ori)
    RelativeLayout mRlOri;
    @Bind(R.id.tv_tab_park)
    TextView mTvTabPark;
    @Bind(R.id.view_park)
    View mViewPark;
    @Bind(R.id.rl_park)
    RelativeLayout mRlPark;
    @Bind(R.id.vp_main_money)
    ViewPager mVpMainMoney;
    private ArrayList<Fragment> fragments;//fragment的集合，用于viewpager适配器传参
    private MyAdpater mAdapter;//viewpager适配器
    /**
     * Written only by onEventBusResp. "1" selects the fragment at index 0 and "2" the one at index
     * 1, while any other value makes publishing show the illegal-operation toast.
     */
    private String sendmoneyworktype;
    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.sendmoneyworkmain);

        ButterKnife.bind(this);//声明viewbindng
        // This registration is paired with unregister in onDestroy_, and it lets onEventBusResp
        // receive String events while the activity lives.
        EventBus.getDefault().register(this);
        Log_Cxwl.d("EventBus在发布兼职创意工作的activity注册成功，用于接收点击事件冲突");
        // initFragment must come first, because the adapter takes the fragments list; swapped, the
        // adapter would get null.
        initFragment();//初始化fragment
        initVpAdapter();//初始化适配器


    }

    private void initVpAdapter() {
        // The adapter keeps the same list instance, so its indexes match the ones the click
        // handlers cast.
        mAdapter = new MyAdpater(getSupportFragmentManager(),fragments);
        mVpMainMoney.setAdapter(mAdapter);
        mVpMainMoney.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The current item is read instead of the position argument. Only pages 0 and 1
                // update the tabs, and any other index is ignored.
                int currentItem = mVpMainMoney.getCurrentItem();
                switch (currentItem)
                {
                    case 0:
                        setSelect(0);
                        break;
                    case 1:
                        setSelect(1);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 适配器
     */
    private class MyAdpater  extends FragmentPagerAdapter
    {
        /**
         * getItem indexes this list and getCount returns its size, so with two fragments the pager
         * has pages 0 and 1.
         */
        private List<Fragment> fragments;
        public MyAdpater(FragmentManager fm,List<Fragment>fragments)
        {
            super(fm);
            this.fragments =  fragments;
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
        @Override
        public int getCount() {
            return fragments.size();
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // 不销毁页面，保留fragment
        }
    }
    /**
     * 根据传进来的位置切换选项卡标题颜色和下划线，并切换到对应页面
     *
     * @param i 选项卡位置
     */
    private void setSelect(int i) {
        // For example, setSelect(1) gives the park title the actionbar colour and the other title
        // hiteTextColor. It then hides the ori underline, shows the park one and pages to 1.
        switch (i) {
            case 0:
                mTvTabOri.setTextColor(getResources().getColor(
                        R.color.actionbar));//选中标题渲染

                mTvTabPark.setTextColor(getResources().getColor(R.color.hiteTextColor));//其他标题渲染

                //选中下面下划线
                mViewOri.setVisibility(View.VISIBLE);
                mViewPark.setVisibility(View.GONE);


                break;
            case 1:
                mTvTabOri.setTextColor(getResources().getColor(
                        R.color.hiteTextColor));//其他标题渲染

                mTvTabPark.setTextColor(getResources().getColor(R.color.actionbar));//选中标题渲染

                //选中下面下划线
                mViewOri.setVisibility(View.GONE);
                mViewPark.setVisibility(View.VISIBLE);

                break;
            // An index other than 0 or 1 leaves colours and underlines unchanged but still reaches
            // setCurrentItem below.
            default:
                break;
        }
        // Called for every index, so a tap on a tab row both updates the tab look and moves the
        // pager.
        mVpMainMoney.setCurrentItem(i);

    }

    private void initFragment() {

        // Insertion order defines the tab indexes: F_SendOriWork is 0 and F_SendParkWork is 1. The
        // casts in onClick and onKeyDown depend on this order.
        fragments = new ArrayList<>();
        Fragment  Tab1 = new F_SendOriWork();
        Fragment  Tab2 = new F_SendParkWork();

        fragments.add(Tab1);
        fragments.add(Tab2);
    }

    @Override
    protected void onResume_() {

    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {
        // This unregister matches the register in onCreate_, so no more events are delivered once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
        Log_Cxwl.d("EventBus在发布兼职创意工作的activity已成功注销");
    }

    @Override
    protected void initActionBar() {

        mActionbarTvMore.setText("发布");
        mActionbarTvTitle.setText("发布创意工作");

    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }
    /**
     * MAIN delivery writes the field on the main thread, the same thread whose click handlers read
     * it. Every String posted to the default bus lands here, and the last one wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusResp(String s) {
        Log_Cxwl.d("接收到事件：" + s);
        sendmoneyworktype = s;


    }
    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more, R.id.rl_ori, R.id.rl_park})
    public void onClick(View v) {

        switch (v.getId())
        {
            case R.id.actionbar_ib_back:

                // Only the positive choice acts, calling saveParams on the fragment picked by
                // sendmoneyworktype. The negative choice does nothing.
                UIHelper.showAlertDialog(mContext,"提示", "确定退出吗？", new DialogUIListener() {
                    @Override public void onPositive() {
                        switch (sendmoneyworktype)
                        {
                            case "1":
                                ((F_SendOriWork) fragments.get(0)).saveParams();
                                break;
                            case "2":
                                ((F_SendParkWork) fragments.get(1)).saveParams();
                                break;
                        }

                    }

                    @Override public void onNegative() {

                    }
                });
                break;
            case R.id.actionbar_tv_more:

                // Publishing is chosen by the last received event, not by the tab currently shown.
                // For example, type "2" calls sendParkWork even while tab 0 is visible.
                switch (sendmoneyworktype)
                {
                    case "1":
                        ((F_SendOriWork) fragments.get(0)).sendOriWork();
                        break;
                    case "2":
                        ((F_SendParkWork) fragments.get(1)).sendParkWork();
                        break;
                               default:
                    Log_Cxwl.e("非法操作");
                                   UIHelper.showToast("非法操作");
                        break;
                }

                break;
            // Tab rows share setSelect with page swipes, so both paths give the same look.
            case R.id.rl_ori:

                setSelect(0);
                break;
            case R.id.rl_park:

                setSelect(1);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three result values are wrapped in one event and posted on the default bus for any
        // subscriber to handle.
        EventBus.getDefault().post(new EventBusResponseData_OnActivityResult(requestCode,resultCode,data));

    }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key brings up the same confirmation and save logic as the action-bar
        // back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            UIHelper.showAlertDialog(mContext,"提示", "确定退出吗？",new DialogUIListener() {
                @Override public void onPositive() {
                    switch (sendmoneyworktype)
                    {
                        case "1":
                            ((F_SendOriWork) fragments.get(0)).saveParams();
                            break;
                        case "2":
                            ((F_SendParkWork) fragments.get(1)).saveParams();
                            break;
                    }

                }

                @Override public void onNegative() {

                }
            });
        }
        // False is returned for every key, including back after the dialog is shown.
        return false;
    }
}
