/*
 * Binds the edit-service screen's views into fields of the target activity and sends clicks from
 * five of them (back, more, the title row, the price row and the on/off button) to the target's
 * single onClick method. bind runs through the views in a fixed sequence: it finds each required
 * view by id through the finder, casts it to the field's declared type and stores it, then
 * attaches a debouncing click listener where one is needed. unbind clears the same twenty fields,
 * so the target should touch none of them afterwards.
 */
package com.calvivik.cxwl_ui.user.myserver.f_servertabs;

import android.view.View;

import com.calvivik.R;

public class EditServerView$$ViewBinder<T extends com.calvivik.cxwl_ui.user.myserver.f_servertabs.EditServerView> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The source must already hold the inflated layout, because each lookup is required and fails
   * when its id is absent. The description string names the field and, where relevant, the method,
   * so that failure says which binding broke.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // Passes the clicked view itself, so the target's onClick can switch on its id. Through the
    // debouncing base class, a second click that arrives before the first has been handled is
    // dropped.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Only the title text is bound here. Clicks are taken by the surrounding row bound next, which
    // is where the input dialog opens.
    view = finder.findRequiredView(source, R.id.tv_send_ser_skill_title, "field 'mTvSendSerSkillTitle'");
    target.mTvSendSerSkillTitle = finder.castView(view, R.id.tv_send_ser_skill_title, "field 'mTvSendSerSkillTitle'");
    view = finder.findRequiredView(source, R.id.lt_send_ser_skill_title, "field 'mLtSendSerSkillTitle' and method 'onClick'");
    target.mLtSendSerSkillTitle = finder.castView(view, R.id.lt_send_ser_skill_title, "field 'mLtSendSerSkillTitle'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_ser_skill_price, "field 'mTvSendSerSkillPrice'");
    target.mTvSendSerSkillPrice = finder.castView(view, R.id.tv_send_ser_skill_price, "field 'mTvSendSerSkillPrice'");
    view = finder.findRequiredView(source, R.id.lt_send_ser_skill_price, "field 'mLtSendSerSkillPrice' and method 'onClick'");
    target.mLtSendSerSkillPrice = finder.castView(view, R.id.lt_send_ser_skill_price, "field 'mLtSendSerSkillPrice'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_send_ser_skill_payment, "field 'mTvSendSerSkillPayment'");
    target.mTvSendSerSkillPayment = finder.castView(view, R.id.tv_send_ser_skill_payment, "field 'mTvSendSerSkillPayment'");
    view = finder.findRequiredView(source, R.id.linearLayout, "field 'mLinearLayout'");
    target.mLinearLayout = finder.castView(view, R.id.linearLayout, "field 'mLinearLayout'");
    view = finder.findRequiredView(source, R.id.textView4, "field 'mTextView4'");
    target.mTextView4 = finder.castView(view, R.id.textView4, "field 'mTextView4'");
    // The payment row gets a field but, unlike the title and price rows, no click listener.
    view = finder.findRequiredView(source, R.id.lt_send_ser_skill_payment, "field 'mLtSendSerSkillPayment'");
    target.mLtSendSerSkillPayment = finder.castView(view, R.id.lt_send_ser_skill_payment, "field 'mLtSendSerSkillPayment'");
    view = finder.findRequiredView(source, R.id.tv_send_ser_skill_introduce, "field 'mTvSendSerSkillIntroduce'");
    target.mTvSendSerSkillIntroduce = finder.castView(view, R.id.tv_send_ser_skill_introduce, "field 'mTvSendSerSkillIntroduce'");
    view = finder.findRequiredView(source, R.id.lt_send_ser_skill_introduce, "field 'mLtSendSerSkillIntroduce'");
    target.mLtSendSerSkillIntroduce = finder.castView(view, R.id.lt_send_ser_skill_introduce, "field 'mLtSendSerSkillIntroduce'");
    view = finder.findRequiredView(source, R.id.et, "field 'mEt'");
    target.mEt = finder.castView(view, R.id.et, "field 'mEt'");
    // v1 and v2 are stored as plain View with no cast, because their fields are declared as View.
    view = finder.findRequiredView(source, R.id.v1, "field 'mV1'");
    target.mV1 = view;
    view = finder.findRequiredView(source, R.id.textView3, "field 'mTextView3'");
    target.mTextView3 = finder.castView(view, R.id.textView3, "field 'mTextView3'");
    view = finder.findRequiredView(source, R.id.v2, "field 'mV2'");
    target.mV2 = view;
    view = finder.findRequiredView(source, R.id.circle_menu, "field 'circle_menu'");
    target.circle_menu = finder.castView(view, R.id.circle_menu, "field 'circle_menu'");
    // tv_send_onoroff is the one bound text view that also forwards clicks; the target uses it to
    // switch the service on or off.
    view = finder.findRequiredView(source, R.id.tv_send_onoroff, "field 'mTvSendOnoroff' and method 'onClick'");
    target.mTvSendOnoroff = finder.castView(view, R.id.tv_send_onoroff, "field 'mTvSendOnoroff'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ng, "field 'mNineGridView'");
    target.mNineGridView = finder.castView(view, R.id.ng, "field 'mNineGridView'");
  }

  /**
   * Nulls every field that bind assigned, in the same sequence. The click listeners are left on
   * the views themselves.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mTvSendSerSkillTitle = null;
    target.mLtSendSerSkillTitle = null;
    target.mTvSendSerSkillPrice = null;
    target.mLtSendSerSkillPrice = null;
    target.mTvSendSerSkillPayment = null;
    target.mLinearLayout = null;
    target.mTextView4 = null;
    target.mLtSendSerSkillPayment = null;
    target.mTvSendSerSkillIntroduce = null;
    target.mLtSendSerSkillIntroduce = null;
    target.mEt = null;
    target.mV1 = null;
    target.mTextView3 = null;
    target.mV2 = null;
    target.circle_menu = null;
    target.mTvSendOnoroff = null;
    target.mNineGridView = null;
  }
}
