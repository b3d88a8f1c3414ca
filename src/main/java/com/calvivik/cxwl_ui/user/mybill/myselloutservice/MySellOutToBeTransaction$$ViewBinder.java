/*
 * Connects the four view fields of MySellOutToBeTransaction to views in its layout and sends
 * back-button taps to its onClick. bind must run after the layout is inflated, and unbind clears
 * the fields again.
 */
package com.calvivik.cxwl_ui.user.mybill.myselloutservice;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MySellOutToBeTransaction$$ViewBinder<T extends MySellOutToBeTransaction> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so a layout without
    // the back button cannot bind without notice.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing wrapper ignores further taps until the current one has been handled, so a
    // fast double tap calls onClick, and finish, only once.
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
    // The list view has its own id, so this binder needs a layout that contains
    // rv_myselloutservice_tobetransaction.
    view = finder.findRequiredView(source, R.id.rv_myselloutservice_tobetransaction, "field 'mRvMyselloutserviceToBetransaction'");
    target.mRvMyselloutserviceToBetransaction = finder.castView(view, R.id.rv_myselloutservice_tobetransaction, "field 'mRvMyselloutserviceToBetransaction'");
  }

  @Override
  public void unbind(T target) {
    // Clears every bound field, so any use of the views after unbind throws a
    // NullPointerException.
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvMyselloutserviceToBetransaction = null;
  }
}
