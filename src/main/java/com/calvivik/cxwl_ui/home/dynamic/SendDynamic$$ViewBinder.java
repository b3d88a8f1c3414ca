/*
 * Binds the SendDynamic activity's six views by resource id: the action bar back button, title and
 * publish text, the text field, the nine-image grid and the circle menu. The back button and the
 * publish text get debounced listeners that forward to the activity's onClick, which tells them
 * apart by view id. unbind clears all six fields after the activity is done with them. bind has to
 * run after the layout is set, since each lookup searches source and fails when an id is absent.
 */
package com.calvivik.cxwl_ui.home.dynamic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.views.cmlibrary.CircleMenu;

public class SendDynamic$$ViewBinder<T extends com.calvivik.cxwl_ui.home.dynamic.SendDynamic> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and onClick, so a missing-view error shows that the
    // click wiring depends on this view as well.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener swallows a click that follows another too soon, so a double tap on
    // back or publish runs onClick once.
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
    view = finder.findRequiredView(source, R.id.et_send_dynamic, "field 'mEtSendDynamic'");
    target.mEtSendDynamic = finder.castView(view, R.id.et_send_dynamic, "field 'mEtSendDynamic'");
    // NineGridView and CircleMenu are cast like the platform widgets; castView checks the found
    // view against the field's declared type.
    view = finder.findRequiredView(source, R.id.ng_senddyn, "field 'mNgSenddyn'");
    target.mNgSenddyn = finder.castView(view, R.id.ng_senddyn, "field 'mNgSenddyn'");
    view = finder.findRequiredView(source, R.id.circle_menu, "field 'mCircleMenu'");
    target.mCircleMenu = finder.castView(view, R.id.circle_menu, "field 'mCircleMenu'");
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mEtSendDynamic = null;
    target.mNgSenddyn = null;
    target.mCircleMenu = null;
  }
}
