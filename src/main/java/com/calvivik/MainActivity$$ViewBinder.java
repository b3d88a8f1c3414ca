/*
 * Binds the six views of the main layout to MainActivity's fields and clears them again.
 * findRequiredView fails with the quoted field description when an id is missing from the layout,
 * and castView casts the view to the field's type. unbind sets each field back to null.
 */
package com.calvivik;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvivik.cxwl_views.MyFragmentTabHost;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mLyout, "field 'mMLyout'");
    target.mMLyout = finder.castView(view, R.id.mLyout, "field 'mMLyout'");
    view = finder.findRequiredView(source, R.id.tv_msghint, "field 'mTvMsghint'");
    target.mTvMsghint = finder.castView(view, R.id.tv_msghint, "field 'mTvMsghint'");
    // The tabcontent, tabs and tabhost ids come from the platform's android.R, as the tab host
    // framework requires.
    view = finder.findRequiredView(source, android.R.id.tabcontent, "field 'mTabcontent'");
    target.mTabcontent = finder.castView(view, android.R.id.tabcontent, "field 'mTabcontent'");
    view = finder.findRequiredView(source, R.id.realtabcontent, "field 'mRealtabcontent'");
    target.mRealtabcontent = finder.castView(view, R.id.realtabcontent, "field 'mRealtabcontent'");
    view = finder.findRequiredView(source, android.R.id.tabs, "field 'mTabs'");
    target.mTabs = finder.castView(view, android.R.id.tabs, "field 'mTabs'");
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'mTabhost'");
    target.mTabhost = finder.castView(view, android.R.id.tabhost, "field 'mTabhost'");
  }

  /**
   * It clears the same six fields that bind sets.
   */
  @Override
  public void unbind(T target) {
    target.mMLyout = null;
    target.mTvMsghint = null;
    target.mTabcontent = null;
    target.mRealtabcontent = null;
    target.mTabs = null;
    target.mTabhost = null;
  }
}
