/*
 * Connects the history-evaluation activity to its inflated layout. It looks up three required
 * views by resource id and casts each one into a field of the target. It also routes clicks on the
 * back button to the target's onCick through a debouncing listener. Unbind clears those three
 * fields but leaves the click listener on the button.
 */
package com.calvivik.cxwl_ui.user.myresume;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class AgoWorkValuateActivity$$ViewBinder<T extends com.calvivik.cxwl_ui.user.myresume.AgoWorkValuateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is not in the layout, findRequiredView fails with the quoted field description in
    // its message.
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'myTvMore'");
    target.myTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'myTvMore'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'myTvTitle'");
    target.myTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'myTvTitle'");
    view = finder.findRequiredView(source, R.id.rv_valuate_list, "field 'myRvValuateList'");
    target.myRvValuateList = finder.castView(view, R.id.rv_valuate_list, "field 'myRvValuateList'");
    // The debouncing wrapper drops a repeated tap that arrives before the previous click is
    // handled.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "method 'onCick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onCick(p0
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled, so the target must not touch these views after unbind.
    target.myTvMore = null;
    target.myTvTitle = null;
    target.myRvValuateList = null;
  }
}
