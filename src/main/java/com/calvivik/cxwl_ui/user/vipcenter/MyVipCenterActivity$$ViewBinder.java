/*
 * Binds the activity's action bar views, task list and refresh layout into its fields, and
 * releases them again. bind finds each required view in the source by id and casts it to the
 * field's type; the quoted text names the field for error messages. unbind clears the same fields.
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

public class MyVipCenterActivity$$ViewBinder<T extends MyVipCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbar_ib_back' and method 'onClick'");
    target.mActionbar_ib_back = (ImageButton) finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbar_ib_back'");
    // The back button also gets a debouncing listener, so taps in quick succession are collapsed
    // before reaching target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbar_tv_title'");
    target.mActionbar_tv_title = (TextView) finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbar_tv_title'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbar_tv_more'");
    target.mActionbar_tv_more = (TextView) finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbar_tv_more'");
    view = finder.findRequiredView(source, R.id.rv_vipcenter_list, "field 'mRv_vipcenter_list'");
    target.mRv_vipcenter_list = (RecyclerView) finder.castView(view, R.id.rv_vipcenter_list, "field 'mRv_vipcenter_list'");
    view = finder.findRequiredView(source, R.id.sr_layout, "field 'mSr_layout'");
    target.mSr_layout = (SwipeRefreshLayout) finder.castView(view, R.id.sr_layout, "field 'mSr_layout'");
  }

  /**
   * Mirrors bind: every field it sets is set back to null here, so the target keeps no view
   * references after unbinding.
   */
  @Override public void unbind(T target) {
    target.mActionbar_ib_back = null;
    target.mActionbar_tv_title = null;
    target.mActionbar_tv_more = null;
    target.mRv_vipcenter_list = null;
    target.mSr_layout = null;
  }
}
