/*
 * Links the fragment's list and swipe-refresh fields to their views in the inflated layout, and
 * clears both fields again when the view is released.
 */
package com.calvivik.cxwl_ui.user.othersserver.f_servertabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calvivik.R;

public class F_FeelsServer_Other$$ViewBinder<T extends com.calvivik.cxwl_ui.user.othersserver.f_servertabs.F_FeelsServer_Other> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent from the
    // layout, and castView converts the found view to the field's declared type: RecyclerView
    // here, SwipeRefreshLayout below.
    view = finder.findRequiredView(source, R.id.rv_myfeelserver, "field 'mRvMyfeelserver'");
    target.mRvMyfeelserver = finder.castView(view, R.id.rv_myfeelserver, "field 'mRvMyfeelserver'");
    view = finder.findRequiredView(source, R.id.sr_myfeelsserver, "field 'mSrMyfeelsserver'");
    target.mSrMyfeelsserver = finder.castView(view, R.id.sr_myfeelsserver, "field 'mSrMyfeelsserver'");
  }

  @Override
  public void unbind(T target) {
    // After this the fragment must not touch either field until the next bind.
    target.mRvMyfeelserver = null;
    target.mSrMyfeelsserver = null;
  }
}
