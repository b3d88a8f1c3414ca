/*
 * Assigns the list and refresh-layout fields of an F_FreeServer from the views with ids
 * rv_myfreeserver and sr_myfreeserver, and fails with the quoted field name if either view is
 * missing or of the wrong type.
 */
package com.calvivik.cxwl_ui.user.myserver.f_servertabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calvivik.R;

public class F_FreeServer$$ViewBinder<T extends F_FreeServer> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_myfreeserver, "field 'mRvMyfreeserver'");
    target.mRvMyfreeserver = finder.castView(view, R.id.rv_myfreeserver, "field 'mRvMyfreeserver'");
    view = finder.findRequiredView(source, R.id.sr_myfreeserver, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.sr_myfreeserver, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // This runs through ButterKnife.unbind in onDestroyView, so the fragment drops its view
    // references there.
    target.mRvMyfreeserver = null;
    target.mSwipeRefreshLayout = null;
  }
}
