/*
 * Finds the record list view by id in the given source and stores it in the fragment's field.
 * unbind clears that field again.
 */
package com.calvivik.cxwl_ui.user.wallet.walletdetails;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calvivik.R;

public class F_Record$$ViewBinder<T extends F_Record> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing from the source,
    // so the field is never left silently null after bind.
    view = finder.findRequiredView(source, R.id.rv_record_list, "field 'mRvRecordList'");
    target.mRvRecordList = finder.castView(view, R.id.rv_record_list, "field 'mRvRecordList'");
  }

  @Override public void unbind(T target) {
    target.mRvRecordList = null;
  }
}
