/*
 * Connects the settings screen's layout to its Setting activity. bind looks up each view by id,
 * stores the field-backed ones in their matching fields, and gives each clickable id a listener
 * that forwards to the single target.onClick. unbind clears the stored fields again. bind has to
 * run after the activity's content view is set, because every lookup reads from the source view
 * tree.
 */
package com.calvivik.cxwl_ui.user.setting;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

// Generated code from Butter Knife. Do not modify!
public class Setting$$ViewBinder<T extends Setting> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup, so each cast and listener must follow its own
        // lookup before the next lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        // Butter Knife's debouncing listener ignores further clicks until the main thread has run
        // the re-enable it posts after the first. A quick double tap on back therefore reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        view = finder.findRequiredView(source, R.id.isupdata, "field 'mIsupdata'");
        target.mIsupdata = finder.castView(view, R.id.isupdata, "field 'mIsupdata'");
        view = finder.findRequiredView(source, R.id.tv_qqbounded, "field 'mTvQqbounded'");
        target.mTvQqbounded = finder.castView(view, R.id.tv_qqbounded, "field 'mTvQqbounded'");
        view = finder.findRequiredView(source, R.id.llayout_bind_qq, "field 'mLLayoutRlBindQq' and method 'onClick'");
        target.mLLayoutRlBindQq = finder.castView(view, R.id.llayout_bind_qq, "field 'mLLayoutRlBindQq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_wechatbounded, "field 'mTvWechatbounded'");
        target.mTvWechatbounded = finder.castView(view, R.id.tv_wechatbounded, "field 'mTvWechatbounded'");
        view = finder.findRequiredView(source, R.id.llayout_bind_wechat, "field 'mLLayoutBindWechat' and method 'onClick'");
        target.mLLayoutBindWechat = finder.castView(view, R.id.llayout_bind_wechat, "field 'mLLayoutBindWechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ishelpread, "field 'ishelpread'");
        target.ishelpread = finder.castView(view, R.id.ishelpread, "field 'ishelpread'");
        // The customer-service, help, about, version and sign-out rows are looked up only to
        // attach listeners. They have no field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.llayout_calvivik, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llayout_help, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_aboutme, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llayout_systemversion, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_systemCancellation, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the nine field-bound views are nulled here; the click listeners set in bind stay on
        // the views themselves.
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mIsupdata = null;
        target.mTvQqbounded = null;
        target.mLLayoutRlBindQq = null;
        target.mTvWechatbounded = null;
        target.mLLayoutBindWechat = null;
        target.ishelpread = null;
    }
}
