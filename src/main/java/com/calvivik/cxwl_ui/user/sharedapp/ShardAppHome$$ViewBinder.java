/*
 * Binds the activity's six view fields to views found by id in the source, and routes clicks on
 * two of them to the activity's shared onClick. unbind clears the same fields so the activity no
 * longer holds the views.
 */
package com.calvivik.cxwl_ui.user.sharedapp;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class ShardAppHome$$ViewBinder<T extends ShardAppHome> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only appears in the error raised when the id is absent. It names both
    // the field and the click method that depend on this view.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.rv_shardapplist, "field 'mRvShardapplist'");
    target.mRvShardapplist = finder.castView(view, R.id.rv_shardapplist, "field 'mRvShardapplist'");
    // The back button and the share button both call the same onClick, which picks its branch by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_shardapp, "field 'mTvShardApp' and method 'onClick'");
    target.mTvShardApp = finder.castView(view, R.id.tv_shardapp, "field 'mTvShardApp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = finder.castView(view, R.id.iv_image, "field 'iv_image'");
  }

  /**
   * Only the fields are cleared here; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvShardapplist = null;
    target.mTvShardApp = null;
    target.iv_image = null;
  }
}
