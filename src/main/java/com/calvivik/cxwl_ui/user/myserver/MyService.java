/*
 * Shows three service fragments in a ViewPager under a row of three custom tab headers. Tab clicks
 * and page swipes both lead to setSelect, which restyles the headers and moves the pager, so the
 * header and page indexes stay in step. A sticky String event sets serverType, and the publish
 * action copies it into a new ServerDTO before opening the edit page. onCreate_ must set the
 * layout, bind views, register with EventBus and build the tabs in that order, and onDestroy_
 * undoes the registration.
 */
package com.calvivik.cxwl_ui.user.myserver;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ServerDTO;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_ui.user.myserver.f_servertabs.F_FeelsServer;
import com.calvivik.cxwl_ui.user.myserver.f_servertabs.F_FreeServer;
import com.calvivik.cxwl_ui.user.myserver.f_servertabs.F_SkillServer;
import com.calvivik.cxwl_utils.Log_Cxwl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyService extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.img_seraty_jineng)
    ImageView mImgSeratyJineng;
    @Bind(R.id.tv_seraty_jineng)
    TextView mTvSeratyJineng;
    @Bind(R.id.v_tab1)
    View mVTab1;
    @Bind(R.id.lt_tab1)
    RelativeLayout mLtTab1;
    @Bind(R.id.img_seraty_qinghuai)
    ImageView mImgSeratyQinghuai;
    @Bind(R.id.tv_seraty_qinghuai)
    TextView mTvSeratyQinghuai;
    @Bind(R.id.v_tab2)
    View mVTab2;
    @Bind(R.id.lt_tab2)
    RelativeLayout mLtTab2;
    @Bind(R.id.img_seraty_mianfei)
    ImageView mImgSeratyMianfei;
    @Bind(R.id.tv_seraty_mianfei)
    TextView mTvSeratyMianfei;
    @Bind(R.id.v_tab3)
    View mVTab3;
    @Bind(R.id.lt_tab3)
    RelativeLayout mLtTab3;
    @Bind(R.id.vp_serviceacitivity)
    ViewPager mVpServiceacitivity;

    // Fragment集合
    private ArrayList<Fragment> fragments;
    private MyAdpater mAdapter;
    //默认为-1
    private  int serverType=-1;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up each ID in it.
        // Registering with EventBus then delivers any sticky String already posted, so serverType
        // may be set before the tabs exist.
        setContentView(R.layout.myservice);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initTabs();
    }

    private void initTabs() {
        // List order fixes the page index: 0 is F_SkillServer, 1 is F_FeelsServer and 2 is
        // F_FreeServer. These match setSelect's cases and the lt_tab1 to lt_tab3 headers.
        fragments = new ArrayList<>();
        fragments.add(new F_SkillServer());
        fragments.add(new F_FeelsServer());
        fragments.add(new F_FreeServer());
        mAdapter = new MyAdpater(getSupportFragmentManager(), fragments);
        mVpServiceacitivity.setAdapter(mAdapter);
        mVpServiceacitivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the pager's current item rather than the position argument. An index
                // outside 0 to 2 matches no case and leaves the headers unchanged.
                int currentItem = mVpServiceacitivity.getCurrentItem();
                switch (currentItem) {
                    case 0:
                        setSelect(0);
                        break;
                    case 1:
                        setSelect(1);
                        break;
                    case 2:
                        setSelect(2);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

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
        // Matches the register call in onCreate_. Without it, EventBus would keep a reference to
        // this finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initActionBar() {
        // Writes to bound fields, so it relies on ButterKnife.bind having run first.
        mActionbarTvMore.setText("发布");
        mActionbarTvTitle.setText("服务窗");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more, R.id.lt_tab1, R.id.lt_tab2, R.id.lt_tab3})
    public void onClick(View view) {
        // Five views share this handler and are told apart by ID.
        switch (view.getId()) {
            case R.id.actionbar_ib_back://返回
                finish();
                break;
            case R.id.actionbar_tv_more://跳转到编辑服务页面
                // A fresh ServerDTO carries only the service type. serverType stays -1 unless a
                // sticky String event has set it; for example, a posted "2" gives 2.
                ServerDTO server = new ServerDTO();
                server.setServiceType(serverType);
                Log_Cxwl.d("serverType:"+serverType);
                UIHelper.showEditServerPage(server);
                break;
            case R.id.lt_tab1://切换服务
                // setSelect restyles the headers and moves the pager. If the page actually
                // changes, onPageSelected calls setSelect again with the same index, which repeats
                // the same styling.
                setSelect(0);
                break;
            case R.id.lt_tab2:
                setSelect(1);
                break;
            case R.id.lt_tab3:
                setSelect(2);
                break;
        }
    }
    /**
     * Because the subscription is sticky, the latest sticky String is delivered at registration as
     * well as on later posts. ThreadMode.MAIN runs this on the UI thread, where serverType is
     * read.
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void onEventBusData(String strId){
        // Integer.valueOf throws NumberFormatException for text that is not a base-10 integer,
        // such as "abc", while "3" yields 3. Every String event reaches this method, not only
        // service types.
        serverType=Integer.valueOf(strId);

    }


    /**
     * Serves fragment instances from the list it is given. getItem returns the same object for a
     * position each time, and the page count is the list size, 3 here.
     */
    public class MyAdpater extends FragmentPagerAdapter {
        private List<Fragment> fragments;

        public MyAdpater(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        // Fragments are kept alive instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }

    /**
     * Each case gives the chosen tab the on icon, the actionbar color and a visible underline, and
     * gives the other two the off icon, hiteTextColor and an INVISIBLE underline. INVISIBLE,
     * unlike GONE, keeps the underline's space, so the header layout does not shift between tabs.
     */
    public void setSelect(int i) {
        switch (i) {
            case 0:
                mImgSeratyJineng.setImageResource(R.mipmap.icon_skill_service_on);
                mTvSeratyJineng.setTextColor(getResources().getColor(R.color.actionbar));
                mVTab1.setVisibility(View.VISIBLE);

                mImgSeratyQinghuai.setImageResource(R.mipmap.icon_feeling_service_off);
                mTvSeratyQinghuai.setTextColor(getResources().getColor(R.color.hiteTextColor));
                mVTab2.setVisibility(View.INVISIBLE);

                mImgSeratyMianfei.setImageResource(R.mipmap.icon_free_service_off);
                mTvSeratyMianfei.setTextColor(getResources().getColor(R.color.hiteTextColor));
                mVTab3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                mImgSeratyQinghuai.setImageResource(R.mipmap.icon_feeling_service_on);
                mTvSeratyQinghuai.setTextColor(getResources().getColor(R.color.actionbar));
                mVTab2.setVisibility(View.VISIBLE);

                mImgSeratyJineng.setImageResource(R.mipmap.icon_skill_service_off);
                mTvSeratyJineng.setTextColor(getResources().getColor(R.color.hiteTextColor));
                mVTab1.setVisibility(View.INVISIBLE);

                mImgSeratyMianfei.setImageResource(R.mipmap.icon_free_service_off);
                mTvSeratyMianfei.setTextColor(getResources().getColor(R.color.hiteTextColor));
                mVTab3.setVisibility(View.INVISIBLE);

                break;
            case 2:
                mImgSeratyMianfei.setImageResource(R.mipmap.icon_free_service_on);
                mTvSeratyMianfei.setTextColor(getResources().getColor(R.color.actionbar));
                mVTab3.setVisibility(View.VISIBLE);

                mImgSeratyQinghuai.setImageResource(R.mipmap.icon_feeling_service_off);
                mTvSeratyQinghuai.setTextColor(getResources().getColor(R.color.hiteTextColor));
                mVTab2.setVisibility(View.INVISIBLE);

                mImgSeratyJineng.setImageResource(R.mipmap.icon_skill_service_off);
                mTvSeratyJineng.setTextColor(getResources().getColor(R.color.hiteTextColor));
                mVTab1.setVisibility(View.INVISIBLE);

                break;


        }
        // Runs even for an index outside 0 to 2, where the switch changed nothing. For 0 to 2 it
        // moves the pager, which fires onPageSelected and re-enters this method only if the page
        // actually changes.
        mVpServiceacitivity.setCurrentItem(i);
    }
}
