/*
 * Looks up the five required views of JobTypeSelectorAty in the given source, stores each in its
 * matching field, and routes clicks on the back button to the activity's onClick. unbind clears
 * those same five fields to null, so bind must run before the views are used and unbind after they
 * are no longer needed.
 */
package com.calvivik.cxwl_ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class JobTypeSelectorAty$$ViewBinder<T extends com.calvivik.cxwl_ui.JobTypeSelectorAty> implements ButterKnife.ViewBinder<T> {
      @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the click method, so a missing back button
    // is reported against both.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener drops rapid repeat taps, so a double tap on back calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
        // The remaining views only fill fields; none of them gets a listener.
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        view = finder.findRequiredView(source, R.id.rv_joblist_left, "field 'mRvJoblistLeft'");
    target.mRvJoblistLeft = finder.castView(view, R.id.rv_joblist_left, "field 'mRvJoblistLeft'");
        view = finder.findRequiredView(source, R.id.rv_joblist_right, "field 'mRvJoblistRight'");
    target.mRvJoblistRight = finder.castView(view, R.id.rv_joblist_right, "field 'mRvJoblistRight'");
  }

  /**
   * Only the fields set in bind are cleared; the back button's listener stays on the view itself.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvJoblistLeft = null;
    target.mRvJoblistRight = null;
  }
}
