package com.calvivik.cxwl_ui.user.othersserver.f_servertabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calvivik.R;

/**
 * Binds the list and the refresh view by id. findRequiredView throws if the inflated layout lacks
 * either of them.
 */
public class F_FreeServer_Other$$ViewBinder<T extends com.calvivik.cxwl_ui.user.othersserver.f_servertabs.F_FreeServer_Other> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_myfreeserver, "field 'mRvMyfreeserver'");
    target.mRvMyfreeserver = finder.castView(view, R.id.rv_myfreeserver, "field 'mRvMyfreeserver'");
    view = finder.findRequiredView(source, R.id.sr_myfreeserver, "field 'mSrMyfreeserver'");
    target.mSrMyfreeserver = finder.castView(view, R.id.sr_myfreeserver, "field 'mSrMyfreeserver'");
  }

  /**
   * Clears both fields so the fragment holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.mRvMyfreeserver = null;
    target.mSrMyfreeserver = null;
  }
}
