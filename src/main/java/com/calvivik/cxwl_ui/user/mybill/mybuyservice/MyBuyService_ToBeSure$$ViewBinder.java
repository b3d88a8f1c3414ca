/*
 * Binds the MyBuyService_ToBeSure activity's views to its fields. bind looks up the back button,
 * title, more text and list by id on the given source and assigns each to the target. unbind sets
 * the same four fields back to null.
 */
package com.calvivik.cxwl_ui.user.mybill.mybuyservice;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MyBuyService_ToBeSure$$ViewBinder<T extends MyBuyService_ToBeSure> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description string when the source has no view with this
    // id. The message names both the field and the click method the view serves.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // Taps on the back button go through ButterKnife's debouncing listener to target.onClick,
    // which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.rv_mybuyservice_tobesure, "field 'mRvMybuyserviceTobesure'");
    target.mRvMybuyserviceTobesure = finder.castView(view, R.id.rv_mybuyservice_tobesure, "field 'mRvMybuyserviceTobesure'");
  }

  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvMybuyserviceTobesure = null;
  }
}
