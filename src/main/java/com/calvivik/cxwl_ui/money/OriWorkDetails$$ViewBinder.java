/*
 * Connects the detail screen's layout views to the activity's fields and click handler when
 * ButterKnife binds it, and clears those fields on unbind. bind looks up each view by id in the
 * source and casts it into the matching field. For the back button, the share text and the three
 * bottom icons, it also routes clicks to the activity's single onClick, which tells them apart by
 * view id. The activity calls ButterKnife.bind right after setContentView, so these views exist by
 * then.
 */
package com.calvivik.cxwl_ui.money;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class OriWorkDetails$$ViewBinder<T extends com.calvivik.cxwl_ui.money.OriWorkDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted text only names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The title only gets a field and no listener; initActionBar in the activity writes its text.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_oridetails_comm, "field 'mRvOridetailsComm'");
    target.mRvOridetailsComm = finder.castView(view, R.id.rv_oridetails_comm, "field 'mRvOridetailsComm'");
    view = finder.findRequiredView(source, R.id.img_oridetails_chat, "field 'mImgOridetailsChat' and method 'onClick'");
    target.mImgOridetailsChat = finder.castView(view, R.id.img_oridetails_chat, "field 'mImgOridetailsChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_oridetails_call, "field 'mImgOridetailsCall' and method 'onClick'");
    target.mImgOridetailsCall = finder.castView(view, R.id.img_oridetails_call, "field 'mImgOridetailsCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.img_oridetails_grad, "field 'mImgOridetailsGrad' and method 'onClick'");
    target.mImgOridetailsGrad = finder.castView(view, R.id.img_oridetails_grad, "field 'mImgOridetailsGrad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The overlay layout only gets a field; the activity shows or hides it once the work details
    // arrive.
    view = finder.findRequiredView(source, R.id.hiteView, "field 'mHiteView'");
    target.mHiteView = finder.castView(view, R.id.hiteView, "field 'mHiteView'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvOridetailsComm = null;
    target.mImgOridetailsChat = null;
    target.mImgOridetailsCall = null;
    target.mImgOridetailsGrad = null;
    target.mHiteView = null;
  }
}
