/*
 * Binds the list fragment's views after its layout is inflated. bind looks up each view by
 * resource id, casts it to the field's type and stores it on the target. The location label, the
 * edit button and the back-to-top button also get click listeners that forward to target.onClick.
 * unbind clears the same six fields.
 */
package com.calvivik.cxwl_ui.money;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class F_Money$$ViewBinder<T extends F_Money> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the error raised when the id is missing from the
    // layout, so it names both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.actionbar_tv_location, "field 'mActionbarTvLocation' and method 'onClick'");
    target.mActionbarTvLocation = finder.castView(view, R.id.actionbar_tv_location, "field 'mActionbarTvLocation'");
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_et_edittext, "field 'mActionbarEtEdittext'");
    target.mActionbarEtEdittext = finder.castView(view, R.id.actionbar_et_edittext, "field 'mActionbarEtEdittext'");
    view = finder.findRequiredView(source, R.id.actionbar_ib_more, "field 'mActionbarIbMore' and method 'onClick'");
    target.mActionbarIbMore = finder.castView(view, R.id.actionbar_ib_more, "field 'mActionbarIbMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_money_list, "field 'mRvMoneyList'");
    target.mRvMoneyList = finder.castView(view, R.id.rv_money_list, "field 'mRvMoneyList'");
    view = finder.findRequiredView(source, R.id.sr_mymoney, "field 'mSrMymoney'");
    target.mSrMymoney = finder.castView(view, R.id.sr_mymoney, "field 'mSrMymoney'");
    view = finder.findRequiredView(source, R.id.iv_totop, "field 'iv_totop' and method 'onClick'");
    target.iv_totop = finder.castView(view, R.id.iv_totop, "field 'iv_totop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the six fields that bind assigned, so the fragment stops referencing the old
   * views; the listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mActionbarTvLocation = null;
    target.mActionbarEtEdittext = null;
    target.mActionbarIbMore = null;
    target.mRvMoneyList = null;
    target.mSrMymoney = null;
    target.iv_totop = null;
  }
}
