/*
 * Connects the views of a MyService screen to its fields and its click handler, and later clears
 * those fields. bind looks up each view by resource ID in source and stores it in the matching
 * target field. For the back button, the publish text and the three tab layouts, it also attaches
 * a listener that forwards to target.onClick. unbind only clears the sixteen field references that
 * bind set.
 */
package com.calvivik.cxwl_ui.user.myserver;

import android.view.View;

import com.calvivik.R;

public class MyService$$ViewBinder<T extends com.calvivik.cxwl_ui.user.myserver.MyService> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Lookups run one after another and reuse the single local view. Each listener is attached right
   * after its field is set, so a required view missing from source stops binding part way and
   * leaves the later fields unset.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when no view with this ID exists. The description names both the
    // field and the method, so the error shows which binding broke.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    // castView converts the view to the field's declared type, here ImageButton. A view of another
    // class in the layout fails here with the field's description, instead of failing later as a
    // ClassCastException.
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener lets one click through and ignores further clicks until the next
    // frame. A quick double tap on back therefore reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title is bound as a field only and gets no listener, so taps on it are not forwarded to
    // onClick.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_seraty_jineng, "field 'mImgSeratyJineng'");
    target.mImgSeratyJineng = finder.castView(view, R.id.img_seraty_jineng, "field 'mImgSeratyJineng'");
    view = finder.findRequiredView(source, R.id.tv_seraty_jineng, "field 'mTvSeratyJineng'");
    target.mTvSeratyJineng = finder.castView(view, R.id.tv_seraty_jineng, "field 'mTvSeratyJineng'");
    // The underline views are declared as plain View, so no cast is needed and the found view is
    // stored directly.
    view = finder.findRequiredView(source, R.id.v_tab1, "field 'mVTab1'");
    target.mVTab1 = view;
    view = finder.findRequiredView(source, R.id.lt_tab1, "field 'mLtTab1' and method 'onClick'");
    target.mLtTab1 = finder.castView(view, R.id.lt_tab1, "field 'mLtTab1'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.img_seraty_qinghuai, "field 'mImgSeratyQinghuai'");
    target.mImgSeratyQinghuai = finder.castView(view, R.id.img_seraty_qinghuai, "field 'mImgSeratyQinghuai'");
    view = finder.findRequiredView(source, R.id.tv_seraty_qinghuai, "field 'mTvSeratyQinghuai'");
    target.mTvSeratyQinghuai = finder.castView(view, R.id.tv_seraty_qinghuai, "field 'mTvSeratyQinghuai'");
    view = finder.findRequiredView(source, R.id.v_tab2, "field 'mVTab2'");
    target.mVTab2 = view;
    view = finder.findRequiredView(source, R.id.lt_tab2, "field 'mLtTab2' and method 'onClick'");
    target.mLtTab2 = finder.castView(view, R.id.lt_tab2, "field 'mLtTab2'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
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
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pager is bound last. onCreate_ calls initTabs right after bind, and initTabs needs this
    // field to install the adapter.
    view = finder.findRequiredView(source, R.id.vp_serviceacitivity, "field 'mVpServiceacitivity'");
    target.mVpServiceacitivity = finder.castView(view, R.id.vp_serviceacitivity, "field 'mVpServiceacitivity'");
  }

  /**
   * Nulls every bound field but leaves the click listeners on the views. After this call, code
   * that reads these fields, such as setSelect, would meet null references.
   */
  @Override public void unbind(T target) {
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
