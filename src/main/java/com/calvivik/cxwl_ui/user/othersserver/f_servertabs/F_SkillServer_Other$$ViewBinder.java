/*
 * Copies the two views with ids rv_myskillserver and sr_myskillserver from the inflated layout
 * into the fragment's list and refresh fields on bind, failing through findRequiredView if either
 * is missing, and sets both fields to null on unbind so the fragment stops holding released views.
 */
package com.calvivik.cxwl_ui.user.othersserver.f_servertabs;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calvivik.R;

public class F_SkillServer_Other$$ViewBinder<T extends F_SkillServer_Other> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_myskillserver, "field 'mRvMyskillserver'");
    target.mRvMyskillserver = finder.castView(view, R.id.rv_myskillserver, "field 'mRvMyskillserver'");
    view = finder.findRequiredView(source, R.id.sr_myskillserver, "field 'mSrMyskillserver'");
    target.mSrMyskillserver = finder.castView(view, R.id.sr_myskillserver, "field 'mSrMyskillserver'");
  }

  @Override
  public void unbind(T target) {
    target.mRvMyskillserver = null;
    target.mSrMyskillserver = null;
  }
}
