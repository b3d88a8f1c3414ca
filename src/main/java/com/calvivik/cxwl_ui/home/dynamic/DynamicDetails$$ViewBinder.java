/*
 * Connects a DynamicDetails instance to its layout: bind looks up eight views by id in the given
 * source, casts each to its field type and stores it in the target's fields. Three of them (back
 * button, more text, send text) also get a click listener that forwards to the target's onClick.
 * unbind clears those same fields, so bind must run before the target uses them and unbind after
 * it is done with them.
 */
package com.calvivik.cxwl_ui.home.dynamic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class DynamicDetails$$ViewBinder<T extends com.calvivik.cxwl_ui.home.dynamic.DynamicDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error if the id is missing from source; the quoted text names
   * the field, and the click method where one is wired, for that error message. The local view is
   * reused for each id, so each listener is attached right after its own lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = (ImageButton) finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // DebouncingOnClickListener collapses taps that come in quick succession, so a double tap on
    // back or send reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = (TextView) finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
    target.mActionbarTvMore = (TextView) finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.rv_dynamicdetails, "field 'mRvDynamicdetails'");
    target.mRvDynamicdetails = (RecyclerView) finder.castView(view, R.id.rv_dynamicdetails, "field 'mRvDynamicdetails'");
    view = (View) finder.findRequiredView(source, R.id.sr_dynamicdetails, "field 'mSrDynamicdetails'");
    target.mSrDynamicdetails = (SwipeRefreshLayout) finder.castView(view, R.id.sr_dynamicdetails, "field 'mSrDynamicdetails'");
    view = (View) finder.findRequiredView(source, R.id.et_inputcomm, "field 'mEtInputcomm'");
    target.mEtInputcomm = (EditText) finder.castView(view, R.id.et_inputcomm, "field 'mEtInputcomm'");
    view = (View) finder.findRequiredView(source, R.id.tv_sendComm, "field 'mTvSendComm' and method 'onClick'");
    target.mTvSendComm = (TextView) finder.castView(view, R.id.tv_sendComm, "field 'mTvSendComm'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll1, "field 'mLl1'");
    target.mLl1 = (LinearLayout) finder.castView(view, R.id.ll1, "field 'mLl1'");
  }

  /**
   * Only the eight fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvDynamicdetails = null;
    target.mSrDynamicdetails = null;
    target.mEtInputcomm = null;
    target.mTvSendComm = null;
    target.mLl1 = null;
  }
}
