/*
 * Maps a membership level to the colour used for the user's name, chosen from six colour
 * resources.
 */
package com.calvivik.cxwl_views;

import android.content.Context;

import com.calvivik.R;

/**
 * 会员等级相关的显示：等级对应的用户名颜色。
 */
public class LevelView {
    private static final int[] COLORS = {R.color.level_0, R.color.level_1, R.color.level_2,
            R.color.level_3, R.color.level_4, R.color.level_5};

    public static int getLevelNameColor(Context context, int level) {
        // Clamps out-of-range levels: level -2 uses index 0 and level 9 uses index 5, so any int
        // is accepted.
        int i = level < 0 ? 0 : Math.min(level, COLORS.length - 1);
        return context.getResources().getColor(COLORS[i]);
    }
}
