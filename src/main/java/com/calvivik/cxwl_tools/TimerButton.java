/*
 * Implements a resend countdown. A click stores an end time, keyed by view id, in a static map and
 * starts a main-thread tick that redraws the seconds left every second until that time passes.
 * Because the map outlives the view, a rebuilt button with the same id resumes through onCreate.
 * onDestroy only stops ticking and keeps the end time, while cancleTimer clears both the tick and
 * the stored time.
 */
package com.calvivik.cxwl_tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.Button;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取短信验证码的倒计时按钮：点击即开始 60 秒倒计时（期间不可点），结束或 cancleTimer() 后恢复。
 * 倒计时的截止时间按控件 id 保存在进程内，页面重建时 onCreate(Bundle) 会接着倒计时。
 */
public class TimerButton extends Button {
    private static final long LENGTH = 60 * 1000;
    private static final Map<Integer, Long> END_TIMES = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private CharSequence mNormalText;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            Long end = END_TIMES.get(getId());
            // elapsedRealtime is immune to wall-clock changes, so setting the phone clock cannot
            // shorten or lengthen the wait; a missing entry counts as zero left and ends the
            // countdown.
            long left = end == null ? 0 : end - SystemClock.elapsedRealtime();
            if (left <= 0) {
                cancleTimer();
                return;
            }
            // Rounds up so the label never reaches 0 early: 59001 ms left gives (59001 + 999) /
            // 1000 = 60, and 1 ms left still shows 1.
            setText((left + 999) / 1000 + "秒后重新获取");
            mHandler.postDelayed(this, 1000);
        }
    };

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mNormalText = getText();
    }

    @Override
    public boolean performClick() {
        // 先开始计时，点击监听里发送失败时再调用 cancleTimer()
        if (isEnabled()) {
            END_TIMES.put(getId(), SystemClock.elapsedRealtime() + LENGTH);
            startTick();
        }
        return super.performClick();
    }

    private void startTick() {
        setEnabled(false);
        // Removing any pending tick first keeps a second start from running two tick chains at
        // once.
        mHandler.removeCallbacks(mTick);
        mTick.run();
    }

    public void onCreate(Bundle savedInstanceState) {
        Long end = END_TIMES.get(getId());
        if (end != null && end > SystemClock.elapsedRealtime()) startTick();
    }

    public void onDestroy() {
        mHandler.removeCallbacks(mTick);
    }

    public void cancleTimer() {
        mHandler.removeCallbacks(mTick);
        END_TIMES.remove(getId());
        setText(mNormalText);
        setEnabled(true);
    }
}
