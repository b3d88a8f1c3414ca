/*
 * Wires MyResumeActivity's three menu entries and its action-bar views to the activity's fields.
 * Clicks on the menu entries and the back button go to its onClick through debouncing listeners.
 * unbind clears the five fields.
 */
package com.calvivik.cxwl_ui.user.myresume;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MyResumeActivity$$ViewBinder<T extends MyResumeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each menu entry is both a field and a click source, so it is looked up once, cast into its
    // field, then given the listener. findRequiredView throws, naming the field, when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_basicinformation, "field 'myBasicInformation' and method 'onClick'");
    target.myBasicInformation = finder.castView(view, R.id.tv_basicinformation, "field 'myBasicInformation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_friendimpression, "field 'myFriendImpression' and method 'onClick'");
    target.myFriendImpression = finder.castView(view, R.id.tv_friendimpression, "field 'myFriendImpression'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agoworkevaluate, "field 'myAgoWorkEvaluate' and method 'onClick'");
    target.myAgoWorkEvaluate = finder.castView(view, R.id.tv_agoworkevaluate, "field 'myAgoWorkEvaluate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'myTvMore'");
    target.myTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'myTvMore'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'myTvTitle'");
    target.myTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'myTvTitle'");
    // The back button is looked up only to attach the click listener and is kept in no field.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the five bound fields; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.myBasicInformation = null;
    target.myFriendImpression = null;
    target.myAgoWorkEvaluate = null;
    target.myTvMore = null;
    target.myTvTitle = null;
  }
}
