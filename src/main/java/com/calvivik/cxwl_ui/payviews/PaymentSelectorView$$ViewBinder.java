/*
 * Wires PaymentSelectorView's views from the inflated layout into its fields. Taps on the back
 * button, the two payment rows and the commit button all go to the target's one onClick(View),
 * which tells them apart by view id. bind needs the layout already set, since every lookup is a
 * required one. unbind clears the same nine fields it filled.
 */
package com.calvivik.cxwl_ui.payviews;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class PaymentSelectorView$$ViewBinder<T extends com.calvivik.cxwl_ui.payviews.PaymentSelectorView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so
    // renaming an id in only the layout or only here breaks the screen when bind runs.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'actionbarIbBack' and method 'onClick'");
    target.actionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'actionbarIbBack'");
    // The debouncing listener drops a second click that arrives before the first has been
    // dispatched, so a double tap on any of these four views calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // The title and the more button get no listener; the activity's initActionBar sets their text
    // and visibility.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'actionbarTvTitle'");
    target.actionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'actionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'actionbarTvMore'");
    target.actionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'actionbarTvMore'");
    view = finder.findRequiredView(source, R.id.tv_money_price, "field 'tvMoneyPrice'");
    target.tvMoneyPrice = finder.castView(view, R.id.tv_money_price, "field 'tvMoneyPrice'");
    view = finder.findRequiredView(source, R.id.img_payment_selector_wechat, "field 'imgPaymentSelectorWechat'");
    target.imgPaymentSelectorWechat = finder.castView(view, R.id.img_payment_selector_wechat, "field 'imgPaymentSelectorWechat'");
    view = finder.findRequiredView(source, R.id.rl_payment_payforWechat, "field 'rlPaymentPayforWechat' and method 'onClick'");
    target.rlPaymentPayforWechat = finder.castView(view, R.id.rl_payment_payforWechat, "field 'rlPaymentPayforWechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_payment_selector_alaipay, "field 'imgPaymentSelectorAlaipay'");
    target.imgPaymentSelectorAlaipay = finder.castView(view, R.id.img_payment_selector_alaipay, "field 'imgPaymentSelectorAlaipay'");
    view = finder.findRequiredView(source, R.id.rl_payment_payforAlipay, "field 'rlPaymentPayforAlipay' and method 'onClick'");
    target.rlPaymentPayforAlipay = finder.castView(view, R.id.rl_payment_payforAlipay, "field 'rlPaymentPayforAlipay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_payment_commit, "field 'btPaymentCommit' and method 'onClick'");
    target.btPaymentCommit = finder.castView(view, R.id.bt_payment_commit, "field 'btPaymentCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the nine fields assigned in bind; the click listeners set in bind are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.actionbarIbBack = null;
    target.actionbarTvTitle = null;
    target.actionbarTvMore = null;
    target.tvMoneyPrice = null;
    target.imgPaymentSelectorWechat = null;
    target.rlPaymentPayforWechat = null;
    target.imgPaymentSelectorAlaipay = null;
    target.rlPaymentPayforAlipay = null;
    target.btPaymentCommit = null;
  }
}
