/*
 * Shows another user's services in three swipeable pages, each backed by its own fragment, under a
 * row of three tabs whose icon, text colour and underline mark the current page. Tab taps and
 * pager swipes both go through setSelect, which restyles the tabs and moves the pager, so the two
 * stay in step. A sticky String event delivered through EventBus sets the service type that the
 * action bar's more button passes to the edit-server page. EventBus registration happens in
 * onCreate_ and is undone in onDestroy_.
 */
package com.calvivik.cxwl_ui.user.othersserver;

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
import com.calvivik.cxwl_ui.user.othersserver.f_servertabs.F_FeelsServer_Other;
import com.calvivik.cxwl_ui.user.othersserver.f_servertabs.F_FreeServer_Other;
import com.calvivik.cxwl_ui.user.othersserver.f_servertabs.F_SkillServer_Other;
import com.calvivik.cxwl_utils.Log_Cxwl;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 作用：TA的服务
 */
public class OtherService extends BaseActivity {


    /**
     * The bound fields are package-private rather than private because the generated binder
     * assigns them directly.
     */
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


    /**
     * Handed to the adapter, which keeps this same list reference.
     */
    private ArrayList<Fragment> fragments;
    private MyAdpater mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. initTabs must follow binding because it uses the pager field.
        setContentView(R.layout.myservice);
        ButterKnife.bind(this);
        // Registering a sticky subscriber makes EventBus deliver the latest sticky String at once,
        // so serverType can already be set when this returns.
        EventBus.getDefault().register(this);
        initTabs();
    }



    private void initTabs() {
        // List order fixes the page indexes: 0 is F_SkillServer_Other, 1 is F_FeelsServer_Other
        // and 2 is F_FreeServer_Other. These match lt_tab1 to lt_tab3 and the cases in setSelect.
        fragments = new ArrayList<>();
        fragments.add(new F_SkillServer_Other());
        fragments.add(new F_FeelsServer_Other());
        fragments.add(new F_FreeServer_Other());
        mAdapter = new MyAdpater(getSupportFragmentManager(), fragments);
        mVpServiceacitivity.setAdapter(mAdapter);
        mVpServiceacitivity.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The position argument is not used; the pager's current item is read instead. Any
                // value other than 0, 1 or 2 leaves the tabs as they are.
                int currentItemPotion = mVpServiceacitivity.getCurrentItem();
                switch (currentItemPotion) {
                    case 0:
                        // setSelect then calls setCurrentItem with the page already shown.
                        // ViewPager returns early for its current item, so onPageSelected does not
                        // fire again and no loop occurs.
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
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("TA的服务窗");

    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    private int serverType = -1;//传过来的值

    /**
     * With sticky = true, a String posted with postSticky before this activity registered is still
     * delivered. MAIN runs the handler on the UI thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)//注册事件EventBus onEvent
    public void onEventBusData(String str) {
        // Integer.valueOf accepts only base-ten integer text: "3" gives 3, while "abc" throws
        // NumberFormatException on the main thread.
        serverType = Integer.valueOf(str);
    }

    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more, R.id.lt_tab1, R.id.lt_tab2, R.id.lt_tab3})
    public void onClick(View v) {
        // Tab taps pass zero-based indexes to setSelect, so lt_tab1 selects page 0.
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                // The new ServerDTO carries only the service type, which is still -1 when no event
                // has arrived.
                ServerDTO serverDTO = new ServerDTO();
                serverDTO.setServiceType(serverType);
                Log_Cxwl.d("serverType:" + serverType);
                UIHelper.showEditServerPage(serverDTO);
                break;
            case R.id.lt_tab1:
                setSelect(0);
                break;
            case R.id.lt_tab2:
                setSelect(1);
                break;
            case R.id.lt_tab3:
                setSelect(2);
                break;
            default:
                break;
        }
    }


    /**
     * Each case turns one tab on (on icon, actionbar colour, visible underline) and turns the
     * other two off. Underlines become INVISIBLE rather than GONE, so the tab row keeps its
     * layout.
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
        // Runs for every i. ViewPager clamps the index to the range 0 to getCount() - 1, so i = 5
        // would move to page 2 while the tabs stay unchanged.
        mVpServiceacitivity.setCurrentItem(i);
    }

    public class MyAdpater extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MyAdpater(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            fragments = fragmentList;
        }

        /**
         * FragmentPagerAdapter calls getItem only when the FragmentManager holds no fragment for
         * that position. The instance returned is the one from the list, not a newly built one.
         */
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            // Three pages, as filled in by initTabs.
            return fragments.size();
        }

        // pages are kept instead of being destroyed
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }

}
