/*
 * Hosts one fragment per tab and switches between them in a single transaction that shows the
 * selected fragment and hides the others, so each fragment is created once and keeps its view.
 * setup() must run before addTab, because addTab uses the FragmentManager and onTabChanged needs
 * the container id. Four parallel lists hold each tab's tag, class, arguments and fragment. A
 * fragment that the manager already holds under a tab's tag is reused, not created again.
 */
package com.calvivik.cxwl_views;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 FragmentTabHost 用法相同的标签页容器，但切换标签时对 Fragment 做 show/hide 而不是 detach/attach：
 * 各页面只创建一次视图并保留状态，可见性变化通过 Fragment.onHiddenChanged 通知（BaseFragment.onVisible）。
 */
public class MyFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {
    private final List<String> mTags = new ArrayList<>();
    private final List<Class<?>> mClasses = new ArrayList<>();
    private final List<Bundle> mArgs = new ArrayList<>();
    private final List<Fragment> mFragments = new ArrayList<>();
    private Context mContext;
    private FragmentManager mManager;
    private int mContainerId;
    /**
     * True only while the TabHost's own addTab runs, so addView can tell tab indicators from other
     * children.
     */
    private boolean mAddingTab;
    /**
     * Set by the first onTabChanged. Until then, each addTab selects tab 0 itself.
     */
    private boolean mOpened;

    public MyFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Context context, FragmentManager manager, int containerId) {
        setup();
        mContext = context;
        mManager = manager;
        mContainerId = containerId;
        setOnTabChangedListener(this);
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        tabSpec.setContent(new TabContentFactory() {
            @Override
            public View createTabContent(String tag) {
                return new View(mContext);
            }
        });
        String tag = tabSpec.getTag();
        mTags.add(tag);
        mClasses.add(clss);
        mArgs.add(args);
        // Null unless the manager already holds a fragment under this tag. onTabChanged creates
        // the fragment the first time its tab is selected.
        mFragments.add(mManager.findFragmentByTag(tag)); // 恢复的页面
        mAddingTab = true;
        addTab(tabSpec);
        mAddingTab = false;
        if (!mOpened) setCurrentTab(0); // 设备上的 TabHost 添加首个标签时已打开它，宿主的不会
    }

    /**
     * 宿主（Robolectric）的 TabHost 只记录标签，并把指示器加到 TabHost 自身：此时把它放进标签栏并响应点击。
     * 设备上的 TabHost 把指示器直接加到 TabWidget，不经过这里。
     */
    @Override
    public void addView(View child) {
        if (!mAddingTab) {
            super.addView(child);
            return;
        }
        // The index is captured when the indicator is inserted, so each click selects the tab at
        // that position.
        final int index = getTabWidget().getChildCount();
        getTabWidget().addView(child);
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCurrentTab(index);
            }
        });
    }

    @Override
    public void onTabChanged(String tabId) {
        mOpened = true;
        FragmentTransaction ft = mManager.beginTransaction();
        for (int i = 0; i < mTags.size(); i++) {
            Fragment f = mFragments.get(i);
            // The selected tab's fragment is added on its first visit and shown on later ones.
            // Every other fragment that exists is hidden. Tabs never selected keep null and cost
            // nothing.
            if (mTags.get(i).equals(tabId)) {
                if (f == null) {
                    f = Fragment.instantiate(mContext, mClasses.get(i).getName(), mArgs.get(i));
                    mFragments.set(i, f);
                    ft.add(mContainerId, f, tabId);
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                ft.hide(f);
            }
        }
        ft.commit();
        // Keeps the tab widget's highlighted indicator on the tab that was just opened.
        getTabWidget().setCurrentTab(mTags.indexOf(tabId));
    }
}
