/*
 * Wires the two view fields of an F_FeelsServer to an inflated layout and clears them again. bind
 * looks each view up by id in source and casts it to the field's type, and ButterKnife raises an
 * error naming the quoted field when the id is absent or the type does not match.
 */
package com.calvivik.cxwl_ui.user.myserver.f_servertabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calvivik.R;

public class F_FeelsServer$$ViewBinder<T extends F_FeelsServer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_myfeelserver, "field 'mRvMyfeelserver'");
    target.mRvMyfeelserver = finder.castView(view, R.id.rv_myfeelserver, "field 'mRvMyfeelserver'");
    view = finder.findRequiredView(source, R.id.sr_myfeelsserver, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.sr_myfeelsserver, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mRvMyfeelserver = null;
    target.mSwipeRefreshLayout = null;
  }
}
