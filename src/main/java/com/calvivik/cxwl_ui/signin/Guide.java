/*
 * Shows a three-page swipeable guide in a ViewPager, built from string resources. The button on
 * the last page clears the first-run flag in AppPreferences, opens sign-in and closes this screen.
 */
package com.calvivik.cxwl_ui.signin;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_tools.UIHelper;

/**
 * 首次运行的引导页：可左右滑动的几页说明，最后一页的按钮记下"已引导"并进入登录页。
 */
public class Guide extends BaseActivity {
    /** 偏好设置：是否首次运行（AppStart 读取，默认 true） */
    public static final String KEY_FIRST_RUN = "isFirstRun";
    /**
     * The number of entries sets the page count, and the page for the last entry carries the start
     * button.
     */
    private static final int[] PAGES = {R.string.scr_guide_page1, R.string.scr_guide_page2, R.string.scr_guide_page3};

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.guide);
        ViewPager mVpGuide = (ViewPager) findViewById(R.id.vp_guide);
        mVpGuide.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Identity comparison works because instantiateItem returns the inflated page view
                // itself as the key object.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated unattached, so the page view itself is returned and added to the
                // container once below.
                View page = getLayoutInflater().inflate(R.layout.guide_page, container, false);
                ((TextView) page.findViewById(R.id.tv_guide_text)).setText(PAGES[position]);
                View start = page.findViewById(R.id.bt_guide_start);
                // Only position 2, the last of three pages, shows the button and wires it.
                if (position == PAGES.length - 1) {
                    start.setVisibility(View.VISIBLE);
                    start.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag is stored before navigating, then finish removes the guide
                            // from the back stack so Back from sign-in does not return here.
                            AppContext.getAppPreferences().put(KEY_FIRST_RUN, false);
                            UIHelper.showSiginPage();
                            finish();
                        }
                    });
                }
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the view added in instantiateItem, so the container holds only the pages
                // the pager keeps.
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void initActionBar() {
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return true;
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
}
