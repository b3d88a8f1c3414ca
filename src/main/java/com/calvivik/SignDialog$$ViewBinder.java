/*
 * Connects SignDialog's seven view fields to views looked up by id in the given source, and sends
 * clicks on the close image to the dialog's onClick. Call bind before any of those fields is read.
 * SignDialog calls it right after setContentView, so the ids can be found. The quoted description
 * in each lookup names the field or method in ButterKnife's error when a required view is missing.
 * unbind clears the same seven fields.
 */
package com.calvivik;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SignDialog$$ViewBinder<T extends SignDialog> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookup and the cast take the same id and description, so an error names the field. The
   * close image is looked up once for both its field and its click listener.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_grownumber, "field 'mTvGrowNumber'");
    target.mTvGrowNumber = finder.castView(view, R.id.tv_grownumber, "field 'mTvGrowNumber'");
    view = finder.findRequiredView(source, R.id.llayout_sign, "field 'mLlayoutSign'");
    target.mLlayoutSign = finder.castView(view, R.id.llayout_sign, "field 'mLlayoutSign'");
    view = finder.findRequiredView(source, R.id.iv_growtodaynumber, "field 'mIvGrowTodayNumber'");
    target.mIvGrowTodayNumber = finder.castView(view, R.id.iv_growtodaynumber, "field 'mIvGrowTodayNumber'");
    view = finder.findRequiredView(source, R.id.iv_vip, "field 'mIvVip'");
    target.mIvVip = finder.castView(view, R.id.iv_vip, "field 'mIvVip'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'mTvDay'");
    target.mTvDay = finder.castView(view, R.id.tv_day, "field 'mTvDay'");
    view = finder.findRequiredView(source, R.id.tv_shouldgrownumber, "field 'mTvShouldGrowNumber'");
    target.mTvShouldGrowNumber = finder.castView(view, R.id.tv_shouldgrownumber, "field 'mTvShouldGrowNumber'");
    view = finder.findRequiredView(source, R.id.iv_signdialogcommpare, "field 'mIvSignDialogCommpare' and method 'onClick'");
    target.mIvSignDialogCommpare = finder.castView(view, R.id.iv_signdialogcommpare, "field 'mIvSignDialogCommpare'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here. The click listener stays on the view, but that view leaves
   * with the activity.
   */
  @Override public void unbind(T target) {
    target.mTvGrowNumber = null;
    target.mLlayoutSign = null;
    target.mIvGrowTodayNumber = null;
    target.mIvVip = null;
    target.mTvDay = null;
    target.mTvShouldGrowNumber = null;
    target.mIvSignDialogCommpare = null;
  }
}
