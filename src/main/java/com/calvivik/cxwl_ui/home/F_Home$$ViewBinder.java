/*
 * Connects the home fragment's views to the layout. bind looks up each required view by id, casts
 * it, and stores it in the matching field of the target fragment. The location label, the "more"
 * button and the back-to-top image also get a click listener that forwards to the fragment's
 * onClick. unbind clears the same six fields.
 */
package com.calvivik.cxwl_ui.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class F_Home$$ViewBinder<T extends F_Home> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the description text when the id is absent from the layout, so a
    // layout edit that drops one of these ids breaks binding at once rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.actionbar_tv_location, "field 'mActionbarTvLocation' and method 'onClick'");
    target.mActionbarTvLocation = finder.castView(view, R.id.actionbar_tv_location, "field 'mActionbarTvLocation'");
    // The debouncing listener collapses rapid repeat clicks before forwarding, so a double tap on
    // the label cannot open the city picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_et_edittext, "field 'mActionbarEtEdittext'");
    target.mActionbarEtEdittext = finder.castView(view, R.id.actionbar_et_edittext, "field 'mActionbarEtEdittext'");
    view = finder.findRequiredView(source, R.id.actionbar_ib_more, "field 'mActionbarIbMore' and method 'onClick'");
    target.mActionbarIbMore = finder.castView(view, R.id.actionbar_ib_more, "field 'mActionbarIbMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The list and refresh views get no listeners here; the fragment sets those up itself in
    // initAdapter and initRefresh after binding.
    view = finder.findRequiredView(source, R.id.rv_home_list, "field 'mRvHomeList'");
    target.mRvHomeList = finder.castView(view, R.id.rv_home_list, "field 'mRvHomeList'");
    view = finder.findRequiredView(source, R.id.sr_mydynamic, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.sr_mydynamic, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.iv_totop, "field 'mIvToTop' and method 'onClick'");
    target.mIvToTop = finder.castView(view, R.id.iv_totop, "field 'mIvToTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every field bind assigned, so views from a destroyed layout are not kept alive by the
   * fragment.
   */
  @Override
  public void unbind(T target) {
    target.mActionbarTvLocation = null;
    target.mActionbarEtEdittext = null;
    target.mActionbarIbMore = null;
    target.mRvHomeList = null;
    target.mSwipeRefreshLayout = null;
    target.mIvToTop = null;
  }
}
