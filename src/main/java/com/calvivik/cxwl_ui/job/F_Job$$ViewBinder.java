/*
 * Wires the F_Job fragment's views to its fields and its click handler through ButterKnife's
 * Finder. bind looks up each required view in source and casts it into the matching target field.
 * For the location text, the more button and the back-to-top image, it also attaches a listener
 * that forwards to target.onClick, which switches on the view id. unbind sets the same six fields
 * back to null, so the fragment stops holding those views.
 */
package com.calvivik.cxwl_ui.job;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class F_Job$$ViewBinder<T extends com.calvivik.cxwl_ui.job.F_Job> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and the method. It appears in the error raised when
    // this id is missing from source.
    view = finder.findRequiredView(source, R.id.actionbar_tv_location, "field 'mActionbarTvLocation' and method 'onClick'");
    target.mActionbarTvLocation = finder.castView(view, R.id.actionbar_tv_location, "field 'mActionbarTvLocation'");
    // DebouncingOnClickListener drops a click that comes right after one it has just handled, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_et_edittext, "field 'mActionbarEtEdittext'");
    target.mActionbarEtEdittext = finder.castView(view, R.id.actionbar_et_edittext, "field 'mActionbarEtEdittext'");
    view = finder.findRequiredView(source, R.id.actionbar_ib_more, "field 'mActionbarIbMore' and method 'onClick'");
    target.mActionbarIbMore = finder.castView(view, R.id.actionbar_ib_more, "field 'mActionbarIbMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_job_list, "field 'mRvJobList'");
    target.mRvJobList = finder.castView(view, R.id.rv_job_list, "field 'mRvJobList'");
    view = finder.findRequiredView(source, R.id.sr_myjob, "field 'mSrMyjob'");
    target.mSrMyjob = finder.castView(view, R.id.sr_myjob, "field 'mSrMyjob'");
    view = finder.findRequiredView(source, R.id.iv_totop, "field 'iv_totop' and method 'onClick'");
    target.iv_totop = finder.castView(view, R.id.iv_totop, "field 'iv_totop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listeners stay on the views, still pointing at
   * target.
   */
  @Override public void unbind(T target) {
    target.mActionbarTvLocation = null;
    target.mActionbarEtEdittext = null;
    target.mActionbarIbMore = null;
    target.mRvJobList = null;
    target.mSrMyjob = null;
    target.iv_totop = null;
  }
}
