/*
 * Hosts the wallet details screen: a two-page ViewPager holding the record list fragment and a
 * state fragment. The user switches pages by swiping or by tapping one of two tab labels. Both
 * paths meet in setSelect, which recolours the labels and moves the pager. Swipes reach it through
 * the page-change listener, and taps reach it through onClick. onCreate_ must build the fragment
 * list before the adapter, because the adapter reads that list.
 */
package com.calvivik.cxwl_ui.user.wallet.walletdetails;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class WalletDetails extends BaseActivity
{


    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.tv_tab1)
    TextView mTvTab1;
    @Bind(R.id.tv_tab2)
    TextView mTvTab2;
    @Bind(R.id.vp_money_details)
    ViewPager mVpMoneyDetails;

    private ArrayList<Fragment> fragments;
    private MyAdpater mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState)
    {
        setContentView(R.layout.walletdetails);
        // Binding has to follow setContentView so the ids can be found in the inflated layout. The
        // pager, tab and action bar fields stay null until this call.
        ButterKnife.bind(this);
        initFragments();
        initAdapter();
    }

    private void initAdapter()
    {
        mAdapter = new MyAdpater(getSupportFragmentManager(), fragments);
        mVpMoneyDetails.setAdapter(mAdapter);
        mVpMoneyDetails.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // After a swipe the pager is already on this page, so setSelect's setCurrentItem
                // asks for the page already shown. Indexes other than 0 and 1 change nothing.
                int currentItem = mVpMoneyDetails.getCurrentItem();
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
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    private void initFragments()
    {
        fragments = new ArrayList<>();
        // Insertion order fixes the page index: F_Record is page 0 and F_State is page 1. This
        // matches tab1 and tab2 in setSelect and onClick.
        Fragment Tab1 = new F_Record();
        Fragment Tab2 = new F_State();
        fragments.add(Tab1);
        fragments.add(Tab2);
    }

    @Override
    protected void onResume_()
    {

    }

    @Override
    protected void onStop_()
    {

    }

    @Override
    protected void onDestroy_()
    {

    }

    @Override
    protected void initActionBar()
    {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("我的钱包");
    }

    @Override
    protected boolean isNotSwipeToBack()
    {
        return false;
    }

    /**
     * Reached through the debouncing listeners that the view binder puts on these three ids. The
     * back button closes the activity, and each tab selects its page. Any other id falls through
     * with no effect.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.tv_tab1, R.id.tv_tab2})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.tv_tab1:
                setSelect(0);
                break;
            case R.id.tv_tab2:
                setSelect(1);
                break;
        }
    }

    /**
     * Position 0 gives tab1 the actionbar colour and tab2 the hiteTextColor, and position 1 swaps
     * them. Any other value leaves both colours as they are but is still passed to setCurrentItem.
     */
    private void setSelect(int position)
    {
        switch (position)
        {
            case 0:
                mTvTab1.setTextColor(getResources().getColor(R.color.actionbar));
                mTvTab2.setTextColor(getResources().getColor(R.color.hiteTextColor));
                break;
            case 1:
                mTvTab1.setTextColor(getResources().getColor(R.color.hiteTextColor));
                mTvTab2.setTextColor(getResources().getColor(R.color.actionbar));
                break;
        }
        mVpMoneyDetails.setCurrentItem(position);
    }

    private class MyAdpater extends FragmentPagerAdapter
    {
        /**
         * Holds the same list the activity built. getItem indexes into it and getCount returns its
         * size, so page count equals the number of fragments added.
         */
        private List<Fragment> fragments;

        public MyAdpater(FragmentManager fm, List<Fragment> fragments)
        {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }

        /**
         * This empty body replaces FragmentPagerAdapter's own destroyItem. A page that leaves the
         * pager's retained range therefore keeps its fragment attached instead of having it
         * detached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {

        }
    }
}
