/*
 * Looks up four required views by id and assigns them to the target's fields. The back button also
 * gets a debounced listener that calls the target's onClick. unbind clears the same four fields,
 * after which they must not be used.
 */
package com.calvivik.cxwl_ui.user.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class MyOfferedToken$$ViewBinder<T extends MyOfferedToken> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = (View) finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    // This is the list the activity fills from its token request.
    view = (View) finder.findRequiredView(source, R.id.rv_offeredtokenlist, "field 'mRvOfferedtokenlist'");
    target.mRvOfferedtokenlist = finder.castView(view, R.id.rv_offeredtokenlist, "field 'mRvOfferedtokenlist'");
  }

  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvOfferedtokenlist = null;
  }
}
