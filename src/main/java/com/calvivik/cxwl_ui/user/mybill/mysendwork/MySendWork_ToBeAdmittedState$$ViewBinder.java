/*
 * Connects the admission-state screen to its layout. bind finds each required view by id inside
 * source, casts it and stores it in the matching field of target. It also routes back-button
 * clicks to target.onClick. unbind clears the same four fields, so it should run only after bind,
 * once the screen no longer uses its views.
 */
package com.calvivik.cxwl_ui.user.mybill.mysendwork;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MySendWork_ToBeAdmittedState$$ViewBinder<T extends com.calvivik.cxwl_ui.user.mybill.mysendwork.MySendWork_ToBeAdmittedState> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so renaming
    // an id in the layout breaks binding at run time.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // This listener is the only path from the back button to onClick; the debounce drops a second
    // tap that arrives right after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.rv_mysendwork_admittedstate, "field 'mRvMysendworkAdmittedstate'");
    target.mRvMysendworkAdmittedstate = finder.castView(view, R.id.rv_mysendwork_admittedstate, "field 'mRvMysendworkAdmittedstate'");
  }

  @Override
  public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvMysendworkAdmittedstate = null;
  }
}
