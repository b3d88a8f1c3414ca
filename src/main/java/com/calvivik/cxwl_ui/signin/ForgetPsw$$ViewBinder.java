/*
 * Binds the ForgetPsw activity's views to its fields and sends clicks to its onClick method. bind
 * finds each of nine required views by resource id in source, casts it to the field's type and
 * assigns it on target. The back, send-code and next buttons also get a DebouncingOnClickListener
 * that forwards to target.onClick. unbind sets those nine fields back to null. bind must run after
 * the layout is set, because findRequiredView fails on a missing id.
 */
package com.calvivik.cxwl_ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;
import com.calvivik.cxwl_tools.TimerButton;
import com.zwy.views.edittext.ClearEditText;

/**
 * Fields are set directly on target, so ForgetPsw must declare them with at least package access
 * in this same package.
 */
public class ForgetPsw$$ViewBinder<T extends com.calvivik.cxwl_ui.signin.ForgetPsw> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The action bar title and more views need no click handling, so they get only a field
        // assignment.
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        // The four text fields are bound in the same order that resetpsw later reads them.
        view = finder.findRequiredView(source, R.id.et_number_forgot, "field 'mEtNumberForgot'");
        target.mEtNumberForgot = finder.castView(view, R.id.et_number_forgot, "field 'mEtNumberForgot'");
        view = finder.findRequiredView(source, R.id.et_psw1_forgot, "field 'mEtPsw1Forgot'");
        target.mEtPsw1Forgot = finder.castView(view, R.id.et_psw1_forgot, "field 'mEtPsw1Forgot'");
        view = finder.findRequiredView(source, R.id.et_psw2_forgot, "field 'mEtPsw2Forgot'");
        target.mEtPsw2Forgot = finder.castView(view, R.id.et_psw2_forgot, "field 'mEtPsw2Forgot'");
        view = finder.findRequiredView(source, R.id.et_code_forgot, "field 'mEtCodeForgot'");
        target.mEtCodeForgot = finder.castView(view, R.id.et_code_forgot, "field 'mEtCodeForgot'");
        // The send button's debounced listener keeps a fast double tap from reaching onClick, and
        // so sendMsgCode, twice.
        view = finder.findRequiredView(source, R.id.bt_send_forgot, "field 'mBtSendForgot' and method 'onClick'");
        target.mBtSendForgot = finder.castView(view, R.id.bt_send_forgot, "field 'mBtSendForgot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The next button shares the same onClick, and ForgetPsw's switch on the view id starts
        // the reset from it.
        view = finder.findRequiredView(source, R.id.bt_next_forgot, "field 'mBtNextForgot' and method 'onClick'");
        target.mBtNextForgot = finder.castView(view, R.id.bt_next_forgot, "field 'mBtNextForgot'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Clears every field assigned in bind; any later use of them in ForgetPsw throws
        // NullPointerException.
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mEtNumberForgot = null;
        target.mEtPsw1Forgot = null;
        target.mEtPsw2Forgot = null;
        target.mEtCodeForgot = null;
        target.mBtSendForgot = null;
        target.mBtNextForgot = null;
    }
}
