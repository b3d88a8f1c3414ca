/*
 * Describes the main screen's four tabs, each with an index, a title string, an icon and the
 * Fragment class shown for it.
 */
package com.calvivik.cxwl_views;

import com.calvivik.R;
import com.calvivik.cxwl_ui.home.F_Home;
import com.calvivik.cxwl_ui.job.F_Job;
import com.calvivik.cxwl_ui.money.F_Money;
import com.calvivik.cxwl_ui.user.F_User;

/**
 * 主界面的四个标签：序号、标题、图标、对应的 Fragment。“我的”须为第 4 个（序号 3，显示红点）。
 */
public enum MainTab {
    HOME(0, R.string.tab_home, R.drawable.tab_icon, F_Home.class),
    JOB(1, R.string.tab_job, R.drawable.tab_icon, F_Job.class),
    MONEY(2, R.string.tab_money, R.drawable.tab_icon, F_Money.class),
    USER(3, R.string.tab_user, R.drawable.tab_icon, F_User.class);

    /**
     * The values 0 to 3 follow declaration order, so idx equals ordinal() for every constant.
     */
    private final int idx;
    private final int resName;
    private final int resIcon;
    /**
     * The class is instantiated by name when its tab is first opened, so it needs a constructor
     * that Fragment.instantiate can call.
     */
    private final Class<?> clz;

    MainTab(int idx, int resName, int resIcon, Class<?> clz) {
        this.idx = idx;
        this.resName = resName;
        this.resIcon = resIcon;
        this.clz = clz;
    }

    public int getIdx() {
        return idx;
    }

    public int getResName() {
        return resName;
    }

    public int getResIcon() {
        return resIcon;
    }

    public Class<?> getClz() {
        return clz;
    }
}
