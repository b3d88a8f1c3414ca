/*
 * Binds the views of OtherUserInfos to its fields and click handler. bind looks up four required
 * views by id, casts them into the activity's fields, and sends clicks on the back button and the
 * chat button through a debouncing listener to the activity's onClick. The chat button has no
 * field, so only its listener is set. unbind later clears the four fields.
 */
package com.calvivik.cxwl_ui.user.otheruserinfos;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

public class OtherUserInfos$$ViewBinder<T extends OtherUserInfos> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so each of these ids must exist; the same view serves both the field and the click
    // listener.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.rv_otheruserinfo, "field 'mRvOtheruserinfo'");
    target.mRvOtheruserinfo = finder.castView(view, R.id.rv_otheruserinfo, "field 'mRvOtheruserinfo'");
    view = finder.findRequiredView(source, R.id.ib_chat, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the four fields are cleared; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mRvOtheruserinfo = null;
  }
}
