/*
 * Binds the Bound activity's views to its fields and sends clicks to its onClick method. bind
 * finds each required view by resource id in source, casts it to the field's declared type and
 * stores it on target. Three views also get a DebouncingOnClickListener that forwards to
 * target.onClick: the back button, the send-code button and the commit button. unbind sets the
 * same eight fields back to null. bind needs the layout already set, because findRequiredView
 * fails when an id is absent.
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
 * The type bound lets this binder serve Bound or a subclass, and the fields are assigned directly,
 * so they cannot be private in Bound.
 */
public class Bound$$ViewBinder<T extends com.calvivik.cxwl_ui.signin.Bound> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the method, so a failed lookup reports
        // which binding needed this view.
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click is still
        // pending, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title and the more text get no listener, because only ids listed in Bound's @OnClick
        // are wired.
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        view = finder.findRequiredView(source, R.id.et_number_bind, "field 'mEtNumberBind'");
        target.mEtNumberBind = finder.castView(view, R.id.et_number_bind, "field 'mEtNumberBind'");
        view = finder.findRequiredView(source, R.id.et_code_bind, "field 'mEtCodeBind'");
        target.mEtCodeBind = finder.castView(view, R.id.et_code_bind, "field 'mEtCodeBind'");
        // The send button goes to the same onClick as the other two buttons, and Bound's switch
        // tells them apart by view id.
        view = finder.findRequiredView(source, R.id.bt_send_bind, "field 'mBtSendBind' and method 'onClick'");
        target.mBtSendBind = finder.castView(view, R.id.bt_send_bind, "field 'mBtSendBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_psw1_bind, "field 'mEtPsw1Bind'");
        target.mEtPsw1Bind = finder.castView(view, R.id.et_psw1_bind, "field 'mEtPsw1Bind'");
        // The commit button is the last one bound, and the same debounced forwarding is attached
        // to it.
        view = finder.findRequiredView(source, R.id.bt_commit_bind, "field 'mBtCommitBind' and method 'onClick'");
        target.mBtCommitBind = finder.castView(view, R.id.bt_commit_bind, "field 'mBtCommitBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // After this runs, any use of these fields in Bound throws NullPointerException until bind
        // runs again.
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mEtNumberBind = null;
        target.mEtCodeBind = null;
        target.mBtSendBind = null;
        target.mEtPsw1Bind = null;
        target.mBtCommitBind = null;
    }
}
