/*
 * Wires the wallet screen's views to a MyWallet instance. bind looks up each required view by id
 * in the source and casts it into the matching field of the target. The back button and the
 * balance-details, token, Alipay-account and commit views also get a click listener, and each of
 * these listeners forwards to target.onClick. unbind clears the same ten fields, so bind must run
 * before any code reads them, and unbind undoes it.
 */
package com.calvivik.cxwl_ui.user.wallet;

import android.view.View;

import com.calvivik.R;

public class MyWallet$$ViewBinder<T extends com.calvivik.cxwl_ui.user.wallet.MyWallet>
    implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView uses the description string to name the field and method in the error it
    // raises when the id is absent from the layout, so a missing view fails at bind time instead
    // of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap reaches onClick
    // once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // All five listeners call the same onClick, which tells the views apart by their id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are only looked up and stored.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.tv_money_balance, "field 'mTvMoneyBalance'");
    target.mTvMoneyBalance = finder.castView(view, R.id.tv_money_balance, "field 'mTvMoneyBalance'");
    view = finder.findRequiredView(source, R.id.rl_balance_details, "field 'mRlBalanceDetails' and method 'onClick'");
    target.mRlBalanceDetails = finder.castView(view, R.id.rl_balance_details, "field 'mRlBalanceDetails'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_token_count, "field 'mTvTokenCount'");
    target.mTvTokenCount = finder.castView(view, R.id.tv_token_count, "field 'mTvTokenCount'");
    view = finder.findRequiredView(source, R.id.rl_lingpai, "field 'mRlLingpai' and method 'onClick'");
    target.mRlLingpai = finder.castView(view, R.id.rl_lingpai, "field 'mRlLingpai'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_add_alipay, "field 'mTvAddAlipay'");
    target.mTvAddAlipay = finder.castView(view, R.id.tv_add_alipay, "field 'mTvAddAlipay'");
    view = finder.findRequiredView(source, R.id.rl_alipay_count, "field 'mRlAlipayCount' and method 'onClick'");
    target.mRlAlipayCount = finder.castView(view, R.id.rl_alipay_count, "field 'mRlAlipayCount'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_commit, "field 'mBtCommit' and method 'onClick'");
    target.mBtCommit = finder.castView(view, R.id.bt_commit, "field 'mBtCommit'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After this the target's view fields read null, so no view is reached through the target once
    // it is unbound.
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mTvMoneyBalance = null;
    target.mRlBalanceDetails = null;
    target.mTvTokenCount = null;
    target.mRlLingpai = null;
    target.mTvAddAlipay = null;
    target.mRlAlipayCount = null;
    target.mBtCommit = null;
  }
}
