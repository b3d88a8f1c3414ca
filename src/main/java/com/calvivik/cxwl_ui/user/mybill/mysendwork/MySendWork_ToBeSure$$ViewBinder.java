/*
 * Binds the activity's back button, title, "more" text and list views from its layout into its
 * fields, and sends back-button clicks to the activity's onClick. unbind nulls those same fields
 * again. bind must run after the content view is set, because each required lookup fails when the
 * id is not in the view tree.
 */
package com.calvivik.cxwl_ui.user.mybill.mysendwork;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MySendWork_ToBeSure$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeSure> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a fast double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.rv_mysendwork_tobesure, "field 'mRvMysendworkTobesure'");
    target.mRvMysendworkTobesure = finder.castView(view, R.id.rv_mysendwork_tobesure, "field 'mRvMysendworkTobesure'");
  }

  /**
   * Only the fields are cleared; the click listener stays on the back button view.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvMysendworkTobesure = null;
  }
}
