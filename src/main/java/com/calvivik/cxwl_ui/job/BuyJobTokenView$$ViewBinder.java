/*
 * Connects one screen's layout to its BuyJobTokenView instance: bind looks up 23 views in the
 * source by resource ID, casts each one to its field's type, and stores it on the target. Nine of
 * those views also get a debounced click listener that forwards the click to the target's single
 * onClick method. unbind clears the same 23 fields. bind must run before the target reads any of
 * these fields, and after unbind they are null again.
 */
package com.calvivik.cxwl_ui.job;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

/**
 * T lets the binder work for BuyJobTokenView or any subclass, because every field assignment and
 * onClick call goes through the target's declared members.
 */
public class BuyJobTokenView$$ViewBinder<T extends com.calvivik.cxwl_ui.job.BuyJobTokenView> implements ButterKnife.ViewBinder<T> {
    /**
     * Each view is handled in the same order: look it up as required, cast and store it, then
     * attach a listener if the view is clickable. The local view is reused for each lookup, so a
     * listener always goes to the view that was just stored.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description appears only in the error text. findRequiredView throws if the ID
        // is missing from the source, so a missing layout entry stops binding partway through, and
        // the fields that come later stay unset.
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        // With DebouncingOnClickListener, after one click is handled, other debounced clicks in
        // the same frame are dropped, so quick repeated taps on the pay or price views don't run
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All nine listeners call the same onClick and pass the clicked view, so onClick
                // has to tell the sources apart, for example by checking the view's ID.
                target.onClick(p0);
            }
        });
        // The title and the 'more' view are stored for the target to use but get no listener, so
        // taps on them never reach onClick.
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        // This starts the first of five rows that share one pattern: the price view is clickable,
        // while the count input and the total view are only stored. Rows 2 to 5 repeat it with
        // suffixes 2 to 5.
        view = finder.findRequiredView(source, R.id.tv_buytoken_Price1, "field 'mTvBuytokenPrice1' and method 'onClick'");
        target.mTvBuytokenPrice1 = finder.castView(view, R.id.tv_buytoken_Price1, "field 'mTvBuytokenPrice1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The count input has no listener here. Any response to text changes has to be set up by
        // the target after bind returns.
        view = finder.findRequiredView(source, R.id.et_buytoken_count1, "field 'mEtBuytokenCount1'");
        target.mEtBuytokenCount1 = finder.castView(view, R.id.et_buytoken_count1, "field 'mEtBuytokenCount1'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_total1, "field 'mTvBuytokenTotal1'");
        target.mTvBuytokenTotal1 = finder.castView(view, R.id.tv_buytoken_total1, "field 'mTvBuytokenTotal1'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_Price2, "field 'mTvBuytokenPrice2' and method 'onClick'");
        target.mTvBuytokenPrice2 = finder.castView(view, R.id.tv_buytoken_Price2, "field 'mTvBuytokenPrice2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_buytoken_count2, "field 'mEtBuytokenCount2'");
        target.mEtBuytokenCount2 = finder.castView(view, R.id.et_buytoken_count2, "field 'mEtBuytokenCount2'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_total2, "field 'mTvBuytokenTotal2'");
        target.mTvBuytokenTotal2 = finder.castView(view, R.id.tv_buytoken_total2, "field 'mTvBuytokenTotal2'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_Price3, "field 'mTvBuytokenPrice3' and method 'onClick'");
        target.mTvBuytokenPrice3 = finder.castView(view, R.id.tv_buytoken_Price3, "field 'mTvBuytokenPrice3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_buytoken_count3, "field 'mEtBuytokenCount3'");
        target.mEtBuytokenCount3 = finder.castView(view, R.id.et_buytoken_count3, "field 'mEtBuytokenCount3'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_total3, "field 'mTvBuytokenTotal3'");
        target.mTvBuytokenTotal3 = finder.castView(view, R.id.tv_buytoken_total3, "field 'mTvBuytokenTotal3'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_Price4, "field 'mTvBuytokenPrice4' and method 'onClick'");
        target.mTvBuytokenPrice4 = finder.castView(view, R.id.tv_buytoken_Price4, "field 'mTvBuytokenPrice4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_buytoken_count4, "field 'mEtBuytokenCount4'");
        target.mEtBuytokenCount4 = finder.castView(view, R.id.et_buytoken_count4, "field 'mEtBuytokenCount4'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_total4, "field 'mTvBuytokenTotal4'");
        target.mTvBuytokenTotal4 = finder.castView(view, R.id.tv_buytoken_total4, "field 'mTvBuytokenTotal4'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_Price5, "field 'mTvBuytokenPrice5' and method 'onClick'");
        target.mTvBuytokenPrice5 = finder.castView(view, R.id.tv_buytoken_Price5, "field 'mTvBuytokenPrice5'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_buytoken_count5, "field 'mEtBuytokenCount5'");
        target.mEtBuytokenCount5 = finder.castView(view, R.id.et_buytoken_count5, "field 'mEtBuytokenCount5'");
        view = finder.findRequiredView(source, R.id.tv_buytoken_total5, "field 'mTvBuytokenTotal5'");
        target.mTvBuytokenTotal5 = finder.castView(view, R.id.tv_buytoken_total5, "field 'mTvBuytokenTotal5'");
        // The money and count inputs without a numeric suffix sit outside the five indexed rows
        // and are stored without listeners.
        view = finder.findRequiredView(source, R.id.et_buytoken_money, "field 'mEtBuytokenMoney'");
        target.mEtBuytokenMoney = finder.castView(view, R.id.et_buytoken_money, "field 'mEtBuytokenMoney'");
        view = finder.findRequiredView(source, R.id.et_buytoken_count, "field 'mEtBuytokenCount'");
        target.mEtBuytokenCount = finder.castView(view, R.id.et_buytoken_count, "field 'mEtBuytokenCount'");
        // Unlike the five row totals, this total view is clickable and sends its clicks to
        // onClick.
        view = finder.findRequiredView(source, R.id.tv_buytoken_total, "field 'mTvBuytokenTotal' and method 'onClick'");
        target.mTvBuytokenTotal = finder.castView(view, R.id.tv_buytoken_total, "field 'mTvBuytokenTotal'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_buytoken_money, "field 'mTvBuytokenMoney' and method 'onClick'");
        target.mTvBuytokenMoney = finder.castView(view, R.id.tv_buytoken_money, "field 'mTvBuytokenMoney'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The pay view is the last one bound. If it throws, every field before it is already set.
        view = finder.findRequiredView(source, R.id.tv_buytoken_pay, "field 'mTvBuytokenPay' and method 'onClick'");
        target.mTvBuytokenPay = finder.castView(view, R.id.tv_buytoken_pay, "field 'mTvBuytokenPay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind only sets the fields to null. The listeners attached in bind stay on their views and
     * still hold a reference to the target.
     */
    @Override
    public void unbind(T target) {
        // The fields are cleared in the order bind set them, and every field bind assigns is
        // cleared here.
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mTvBuytokenPrice1 = null;
        target.mEtBuytokenCount1 = null;
        target.mTvBuytokenTotal1 = null;
        target.mTvBuytokenPrice2 = null;
        target.mEtBuytokenCount2 = null;
        target.mTvBuytokenTotal2 = null;
        target.mTvBuytokenPrice3 = null;
        target.mEtBuytokenCount3 = null;
        target.mTvBuytokenTotal3 = null;
        target.mTvBuytokenPrice4 = null;
        target.mEtBuytokenCount4 = null;
        target.mTvBuytokenTotal4 = null;
        target.mTvBuytokenPrice5 = null;
        target.mEtBuytokenCount5 = null;
        target.mTvBuytokenTotal5 = null;
        target.mEtBuytokenMoney = null;
        target.mEtBuytokenCount = null;
        target.mTvBuytokenTotal = null;
        target.mTvBuytokenMoney = null;
        target.mTvBuytokenPay = null;
    }
}
