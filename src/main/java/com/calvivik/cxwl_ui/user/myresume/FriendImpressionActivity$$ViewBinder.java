/*
 * Connects FriendImpressionActivity's views to its fields and its single click handler. bind looks
 * each view up by id in source and casts it into the matching field. For the four clickable ids it
 * wraps target.onClick in a DebouncingOnClickListener. unbind clears the fields again.
 */
package com.calvivik.cxwl_ui.user.myresume;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class FriendImpressionActivity$$ViewBinder<T extends FriendImpressionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text names the
    // field in that error, so a missing view fails here at bind time rather than later as a null.
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'myTvMore'");
    target.myTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'myTvMore'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'myTvTitle'");
    target.myTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'myTvTitle'");
    view = finder.findRequiredView(source, R.id.rclerview_tab, "field 'myRclerviewTab'");
    target.myRclerviewTab = finder.castView(view, R.id.rclerview_tab, "field 'myRclerviewTab'");
    view = finder.findRequiredView(source, R.id.rclerview_list, "field 'myRclerviewList'");
    target.myRclerviewList = finder.castView(view, R.id.rclerview_list, "field 'myRclerviewList'");
    view = finder.findRequiredView(source, R.id.tv_comm, "field 'myTvComm' and method 'onClick'");
    target.myTvComm = finder.castView(view, R.id.tv_comm, "field 'myTvComm'");
    // The debouncing wrapper suppresses repeated clicks in quick succession, so a fast double tap
    // does not open two dialogs or send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'myIvAdd' and method 'onClick'");
    target.myIvAdd = finder.castView(view, R.id.iv_add, "field 'myIvAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_show, "field 'myTvShow' and method 'onClick'");
    target.myTvShow = finder.castView(view, R.id.tv_show, "field 'myTvShow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button gets no field; only its click is bound, to the same onClick that switches on
    // the view id.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the seven bound fields so the activity no longer holds its views; the click listeners
   * set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.myTvMore = null;
    target.myTvTitle = null;
    target.myRclerviewTab = null;
    target.myRclerviewList = null;
    target.myTvComm = null;
    target.myIvAdd = null;
    target.myTvShow = null;
  }
}
