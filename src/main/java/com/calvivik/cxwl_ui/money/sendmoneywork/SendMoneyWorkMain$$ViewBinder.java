/*
 * Connects the activity's layout views to its fields and sends their clicks to it. bind looks up
 * each required view by id in source and casts it into the matching field on target. For the back
 * button, the "more" text and the two tab rows, it also attaches a debouncing listener that
 * forwards the click to target.onClick. unbind clears the same ten fields so the target stops
 * holding the views, and is meant to follow a bind on the same target.
 */
package com.calvivik.cxwl_ui.money.sendmoneywork;

import android.view.View;

import com.calvivik.R;

public class SendMoneyWorkMain$$ViewBinder<T extends com.calvivik.cxwl_ui.money.sendmoneywork.SendMoneyWorkMain> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call attaches to the view
    // found just before it.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener suppresses rapid repeated clicks before calling doClick, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_ori, "field 'mTvTabOri'");
    target.mTvTabOri = finder.castView(view, R.id.tv_tab_ori, "field 'mTvTabOri'");
    view = finder.findRequiredView(source, R.id.view_ori, "field 'mViewOri'");
    // mViewOri is declared as a plain View, so it is stored without a cast.
    target.mViewOri = view;
    view = finder.findRequiredView(source, R.id.rl_ori, "field 'mRlOri' and method 'onClick'");
    target.mRlOri = finder.castView(view, R.id.rl_ori, "field 'mRlOri'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_park, "field 'mTvTabPark'");
    target.mTvTabPark = finder.castView(view, R.id.tv_tab_park, "field 'mTvTabPark'");
    view = finder.findRequiredView(source, R.id.view_park, "field 'mViewPark'");
    target.mViewPark = view;
    view = finder.findRequiredView(source, R.id.rl_park, "field 'mRlPark' and method 'onClick'");
    target.mRlPark = finder.castView(view, R.id.rl_park, "field 'mRlPark'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The pager is bound last. It has no listener here because its page changes are handled in the
    // activity itself.
    view = finder.findRequiredView(source, R.id.vp_main_money, "field 'mVpMainMoney'");
    target.mVpMainMoney = finder.castView(view, R.id.vp_main_money, "field 'mVpMainMoney'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field releases the view references. Any field read after this point is
    // null.
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mTvTabOri = null;
    target.mViewOri = null;
    target.mRlOri = null;
    target.mTvTabPark = null;
    target.mViewPark = null;
    target.mRlPark = null;
    target.mVpMainMoney = null;
  }
}
