/*
 * Wires five views from the source layout into fields of the target activity and removes those
 * references again. bind looks each view up by id as a required view, casts it to the field's type
 * and stores it, and it gives the back button a debounced click listener that forwards to the
 * target's onClick. unbind sets the same five fields to null, so it only makes sense after bind.
 */
package com.calvivik.cxwl_ui.user.vipcenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class VipCentterMethodActivity$$ViewBinder<T extends VipCentterMethodActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // description names the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbar_ib_back' and method 'onClick'");
    target.mActionbar_ib_back = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbar_ib_back'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so finish
    // cannot be triggered twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbar_tv_title'");
    target.mActionbar_tv_title = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbar_tv_title'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbar_tv_more'");
    target.mActionbar_tv_more = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbar_tv_more'");
    view = (View) finder.findRequiredView(source, R.id.rc_growlist, "field 'mRc_growlist'");
    target.mRc_growlist = finder.castView(view, R.id.rc_growlist, "field 'mRc_growlist'");
    view = (View) finder.findRequiredView(source, R.id.sr_layout, "field 'mSr_layout'");
    target.mSr_layout = finder.castView(view, R.id.sr_layout, "field 'mSr_layout'");
  }

  @Override public void unbind(T target) {
    // After this the target's view fields are null, so any later access to them fails.
    target.mActionbar_ib_back = null;
    target.mActionbar_tv_title = null;
    target.mActionbar_tv_more = null;
    target.mRc_growlist = null;
    target.mSr_layout = null;
  }
}
