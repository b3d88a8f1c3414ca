/*
 * Connects each view from the screen's layout to the matching field of an OtherService instance,
 * and sends clicks on the back button, the more button and the three tab layouts to its onClick
 * method. bind looks up every id in turn and fails fast when a required view is absent or has the
 * wrong type. unbind later clears the same sixteen fields. Calling ButterKnife.bind on the
 * activity is what runs bind, with the activity as both target and source.
 */
package com.calvivik.cxwl_ui.user.othersserver;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class OtherService$$ViewBinder<T extends com.calvivik.cxwl_ui.user.othersserver.OtherService> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view reference serves both the field and the listener, so the listener is attached
    // only after the cast has succeeded.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession before the pending
    // one is handled, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_seraty_jineng, "field 'mImgSeratyJineng'");
    target.mImgSeratyJineng = finder.castView(view, R.id.img_seraty_jineng, "field 'mImgSeratyJineng'");
    view = finder.findRequiredView(source, R.id.tv_seraty_jineng, "field 'mTvSeratyJineng'");
    target.mTvSeratyJineng = finder.castView(view, R.id.tv_seraty_jineng, "field 'mTvSeratyJineng'");
    // The tab underline views are declared as plain View, so they are assigned without a cast.
    view = finder.findRequiredView(source, R.id.v_tab1, "field 'mVTab1'");
    target.mVTab1 = view;
    view = finder.findRequiredView(source, R.id.lt_tab1, "field 'mLtTab1' and method 'onClick'");
    target.mLtTab1 = finder.castView(view, R.id.lt_tab1, "field 'mLtTab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_seraty_qinghuai, "field 'mImgSeratyQinghuai'");
    target.mImgSeratyQinghuai = finder.castView(view, R.id.img_seraty_qinghuai, "field 'mImgSeratyQinghuai'");
    view = finder.findRequiredView(source, R.id.tv_seraty_qinghuai, "field 'mTvSeratyQinghuai'");
    target.mTvSeratyQinghuai = finder.castView(view, R.id.tv_seraty_qinghuai, "field 'mTvSeratyQinghuai'");
    view = finder.findRequiredView(source, R.id.v_tab2, "field 'mVTab2'");
    target.mVTab2 = view;
    // Each tab layout shares the one onClick method, which tells the tabs apart by view id.
    view = finder.findRequiredView(source, R.id.lt_tab2, "field 'mLtTab2' and method 'onClick'");
    target.mLtTab2 = finder.castView(view, R.id.lt_tab2, "field 'mLtTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_seraty_mianfei, "field 'mImgSeratyMianfei'");
    target.mImgSeratyMianfei = finder.castView(view, R.id.img_seraty_mianfei, "field 'mImgSeratyMianfei'");
    view = finder.findRequiredView(source, R.id.tv_seraty_mianfei, "field 'mTvSeratyMianfei'");
    target.mTvSeratyMianfei = finder.castView(view, R.id.tv_seraty_mianfei, "field 'mTvSeratyMianfei'");
    view = finder.findRequiredView(source, R.id.v_tab3, "field 'mVTab3'");
    target.mVTab3 = view;
    view = finder.findRequiredView(source, R.id.lt_tab3, "field 'mLtTab3' and method 'onClick'");
    target.mLtTab3 = finder.castView(view, R.id.lt_tab3, "field 'mLtTab3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound last and is not clickable, so it gets no listener.
    view = finder.findRequiredView(source, R.id.vp_serviceacitivity, "field 'mVpServiceacitivity'");
    target.mVpServiceacitivity = finder.castView(view, R.id.vp_serviceacitivity, "field 'mVpServiceacitivity'");
  }

  @Override
  public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mImgSeratyJineng = null;
    target.mTvSeratyJineng = null;
    target.mVTab1 = null;
    target.mLtTab1 = null;
    target.mImgSeratyQinghuai = null;
    target.mTvSeratyQinghuai = null;
    target.mVTab2 = null;
    target.mLtTab2 = null;
    target.mImgSeratyMianfei = null;
    target.mTvSeratyMianfei = null;
    target.mVTab3 = null;
    target.mLtTab3 = null;
    target.mVpServiceacitivity = null;
  }
}
