/*
 * Wires the views of a MyDynamic screen onto its annotated fields and routes clicks from three of
 * those views into the screen's onClick. bind looks up eight views by id in source, casts each one
 * to its field's type and assigns it to target. The back button, the background image and the
 * avatar also get a debounced listener. unbind sets all eight fields back to null, so bind must
 * run first and unbind after the views are done with.
 */
package com.calvivik.cxwl_ui.user.mydynamic;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MyDynamic$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mydynamic.MyDynamic> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted description names the
    // field, and the method too where one is bound, so that the failure message points at the
    // declaration.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // DebouncingOnClickListener drops a click that follows another too closely, so one tap cannot
    // run target.onClick twice in a row.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.iv_mydynamic_bg, "field 'mIvMydynamicBg' and method 'onClick'");
    target.mIvMydynamicBg = finder.castView(view, R.id.iv_mydynamic_bg, "field 'mIvMydynamicBg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rv_mydynmic, "field 'mRvMydynmic'");
    target.mRvMydynmic = finder.castView(view, R.id.rv_mydynmic, "field 'mRvMydynmic'");
    view = finder.findRequiredView(source, R.id.ci_mylogo, "field 'mCiMylogo' and method 'onClick'");
    target.mCiMylogo = finder.castView(view, R.id.ci_mylogo, "field 'mCiMylogo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.sr_mydynamic, "field 'mSrMydynamic'");
    target.mSrMydynamic = finder.castView(view, R.id.sr_mydynamic, "field 'mSrMydynamic'");
  }

  /**
   * Clears only the view references and leaves the listeners installed by bind on the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mIvMydynamicBg = null;
    target.mRvMydynmic = null;
    target.mCiMylogo = null;
    target.mTvUsername = null;
    target.mSrMydynamic = null;
  }
}
