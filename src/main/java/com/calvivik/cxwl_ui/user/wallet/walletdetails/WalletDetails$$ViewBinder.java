/*
 * Binds the wallet details screen's views. Each required view is looked up by id in the source,
 * cast, and stored on the activity. The back button and both tab labels also get a debouncing
 * click listener that forwards to the activity's onClick. unbind nulls all six fields again. Each
 * description string names the field, and the method where there is one, for the error raised when
 * that view is missing.
 */
package com.calvivik.cxwl_ui.user.wallet.walletdetails;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class WalletDetails$$ViewBinder<T extends WalletDetails> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view variable is reused for every lookup. Each setOnClickListener therefore has
    // to come right after its own lookup, or it would land on the wrong view.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.tv_tab1, "field 'mTvTab1' and method 'onClick'");
    target.mTvTab1 = finder.castView(view, R.id.tv_tab1, "field 'mTvTab1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tab2, "field 'mTvTab2' and method 'onClick'");
    target.mTvTab2 = finder.castView(view, R.id.tv_tab2, "field 'mTvTab2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.vp_money_details, "field 'mVpMoneyDetails'");
    target.mVpMoneyDetails = finder.castView(view, R.id.vp_money_details, "field 'mVpMoneyDetails'");
  }

  /**
   * Only the field references are cleared here. The click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mTvTab1 = null;
    target.mTvTab2 = null;
    target.mVpMoneyDetails = null;
  }
}
