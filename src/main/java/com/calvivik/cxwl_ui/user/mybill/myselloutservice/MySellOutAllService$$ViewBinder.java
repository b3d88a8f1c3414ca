/*
 * Wires the views of MySellOutAllService's layout to its four fields, casting each found view to
 * the field's type, and sends back-button taps to the activity's onClick. bind must run before the
 * activity reads these fields; unbind clears them again.
 */
package com.calvivik.cxwl_ui.user.mybill.myselloutservice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MySellOutAllService$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mybill.myselloutservice.MySellOutAllService> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This description mentions both the field and onClick because one view fills the field and
    // gets the listener; the finder reports it if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener ignores taps that arrive in quick succession, so a double tap on
    // back calls onClick only once.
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
    view = finder.findRequiredView(source, R.id.rv_myselloutallservice, "field 'mRvMyselloutallservice'");
    target.mRvMyselloutallservice = finder.castView(view, R.id.rv_myselloutallservice, "field 'mRvMyselloutallservice'");
  }

  @Override
  public void unbind(T target) {
    // Each bound field is set back to null, so the activity holds no views after unbinding.
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvMyselloutallservice = null;
  }
}
