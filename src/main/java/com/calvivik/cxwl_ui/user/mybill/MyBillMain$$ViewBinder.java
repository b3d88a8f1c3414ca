/*
 * Wires the views of the MyBillMain screen into the activity's fields and routes their clicks to
 * its single onClick handler, as the per-class binder that ButterKnife uses.
 * ButterKnife.bind(activity) reaches bind, which looks up each view id in the given source, casts
 * it to the field's declared type and stores it on the target. Fifteen of those views also get a
 * debouncing click listener. Within each step the order is strict: the shared local view must
 * receive its listener before it is reassigned to the next lookup. unbind later clears every field
 * that bind set, so the activity stops holding the view tree.
 */
package com.calvivik.cxwl_ui.user.mybill;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

/**
 * Declared for any subtype of MyBillMain, so one binder serves subclasses too. It reads and writes
 * package-visible fields and calls the public onClick, so renaming or hiding any of those members
 * breaks this class at compile time.
 */
public class MyBillMain$$ViewBinder<T extends MyBillMain> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per bind call. target and finder are final because the anonymous listeners capture
   * them, and every listener calls back into this same target instance for as long as the view
   * keeps it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception quoting this description when the id is absent from the
    // source, so every id here must exist in the layout set before binding. The text names both
    // the field and onClick because this view serves both.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    // castView checks the found view against the field type, an ImageButton here, and fails with a
    // similar message if the layout uses another widget class.
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener drops further clicks, from this or any other debouncing listener,
    // until a re-enable task it posts to the view has run. A fast double tap therefore starts one
    // action, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every listener forwards to the same onClick, which tells the rows apart by view id.
        // Adding a clickable row needs both a listener here and a case there.
        target.onClick(p0);
      }
    });
    // The title and more-text views are bound without a listener. The activity's action bar setup
    // only fills them in or hides them.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    // Group header texts like this one must exist but get no listener. Clicks are taken by the
    // LinearLayout rows bound next.
    view = finder.findRequiredView(source, R.id.myall, "field 'mMyall'");
    target.mMyall = finder.castView(view, R.id.myall, "field 'mMyall'");
    view = finder.findRequiredView(source, R.id.lt_mylist_myBuyService, "field 'mLtMylistMyBuyService' and method 'onClick'");
    target.mLtMylistMyBuyService = finder.castView(view, R.id.lt_mylist_myBuyService, "field 'mLtMylistMyBuyService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each count text view is paired with the row layout bound right after it. The text shows the
    // number and the row takes the click.
    view = finder.findRequiredView(source, R.id.tv_mylist_myBuyService_tobesure, "field 'mTvMylistMyBuyServiceTobesure'");
    target.mTvMylistMyBuyServiceTobesure = finder.castView(view, R.id.tv_mylist_myBuyService_tobesure, "field 'mTvMylistMyBuyServiceTobesure'");
    view = finder.findRequiredView(source, R.id.lt_mylist_myBuyService_tobesure, "field 'mLtMylistMyBuyServiceTobesure' and method 'onClick'");
    target.mLtMylistMyBuyServiceTobesure = finder.castView(view, R.id.lt_mylist_myBuyService_tobesure, "field 'mLtMylistMyBuyServiceTobesure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylist_myBuyService_tobecomm, "field 'mTvMylistMyBuyServiceTobecomm'");
    target.mTvMylistMyBuyServiceTobecomm = finder.castView(view, R.id.tv_mylist_myBuyService_tobecomm, "field 'mTvMylistMyBuyServiceTobecomm'");
    view = finder.findRequiredView(source, R.id.lt_mylist_myBuyService_tobecomm, "field 'mLtMylistMyBuyServiceTobecomm' and method 'onClick'");
    target.mLtMylistMyBuyServiceTobecomm = finder.castView(view, R.id.lt_mylist_myBuyService_tobecomm, "field 'mLtMylistMyBuyServiceTobecomm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Second group: a header text, an all-items row and two counted rows, each wired like the
    // first group.
    view = finder.findRequiredView(source, R.id.myall_out, "field 'mMyallOut'");
    target.mMyallOut = finder.castView(view, R.id.myall_out, "field 'mMyallOut'");
    view = finder.findRequiredView(source, R.id.lt_mylist_myBuyOutService, "field 'mLtMylistMyBuyOutService' and method 'onClick'");
    target.mLtMylistMyBuyOutService = finder.castView(view, R.id.lt_mylist_myBuyOutService, "field 'mLtMylistMyBuyOutService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylist_myBuyOutService_tobetrans, "field 'mTvMylistMyBuyOutServiceTobetrans'");
    target.mTvMylistMyBuyOutServiceTobetrans = finder.castView(view, R.id.tv_mylist_myBuyOutService_tobetrans, "field 'mTvMylistMyBuyOutServiceTobetrans'");
    view = finder.findRequiredView(source, R.id.lt_mylist_myBuyOutService_tobetrans, "field 'mLtMylistMyBuyOutServiceTobetrans' and method 'onClick'");
    target.mLtMylistMyBuyOutServiceTobetrans = finder.castView(view, R.id.lt_mylist_myBuyOutService_tobetrans, "field 'mLtMylistMyBuyOutServiceTobetrans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylist_myBuyOutService_tobecomm, "field 'mTvMylistMyBuyOutServiceTobecomm'");
    target.mTvMylistMyBuyOutServiceTobecomm = finder.castView(view, R.id.tv_mylist_myBuyOutService_tobecomm, "field 'mTvMylistMyBuyOutServiceTobecomm'");
    view = finder.findRequiredView(source, R.id.lt_mylist_myBuyOutService_tobecomm, "field 'mLtMylistMyBuyOutServiceTobecomm' and method 'onClick'");
    target.mLtMylistMyBuyOutServiceTobecomm = finder.castView(view, R.id.lt_mylist_myBuyOutService_tobecomm, "field 'mLtMylistMyBuyOutServiceTobecomm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Third group: a header, an all-items row and three counted rows, one more than the two
    // service groups.
    view = finder.findRequiredView(source, R.id.myall_send, "field 'mMyallSend'");
    target.mMyallSend = finder.castView(view, R.id.myall_send, "field 'mMyallSend'");
    view = finder.findRequiredView(source, R.id.lt_mylist_mysendwork, "field 'mLtMylistMysendwork' and method 'onClick'");
    target.mLtMylistMysendwork = finder.castView(view, R.id.lt_mylist_mysendwork, "field 'mLtMylistMysendwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylist_mysendwork_tobeadmitted, "field 'mTvMylistMysendworkTobeadmitted'");
    target.mTvMylistMysendworkTobeadmitted = finder.castView(view, R.id.tv_mylist_mysendwork_tobeadmitted, "field 'mTvMylistMysendworkTobeadmitted'");
    view = finder.findRequiredView(source, R.id.lt_mylist_mysendwork_tobeadmitted, "field 'mLtMylistMysendworkTobeadmitted' and method 'onClick'");
    target.mLtMylistMysendworkTobeadmitted = finder.castView(view, R.id.lt_mylist_mysendwork_tobeadmitted, "field 'mLtMylistMysendworkTobeadmitted'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylist_mysendwork_tobesure, "field 'mTvMylistMysendworkTobesure'");
    target.mTvMylistMysendworkTobesure = finder.castView(view, R.id.tv_mylist_mysendwork_tobesure, "field 'mTvMylistMysendworkTobesure'");
    view = finder.findRequiredView(source, R.id.lt_mylist_mysendwork_tobesure, "field 'mLtMylistMysendworkTobesure' and method 'onClick'");
    target.mLtMylistMysendworkTobesure = finder.castView(view, R.id.lt_mylist_mysendwork_tobesure, "field 'mLtMylistMysendworkTobesure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylist_mysendwork_tobecomm, "field 'mTvMylistMysendworkTobecomm'");
    target.mTvMylistMysendworkTobecomm = finder.castView(view, R.id.tv_mylist_mysendwork_tobecomm, "field 'mTvMylistMysendworkTobecomm'");
    view = finder.findRequiredView(source, R.id.lt_mylist_mysendwork_tobecomm, "field 'mLtMylistMysendworkTobecomm' and method 'onClick'");
    target.mLtMylistMysendworkTobecomm = finder.castView(view, R.id.lt_mylist_mysendwork_tobecomm, "field 'mLtMylistMysendworkTobecomm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fourth group: a header, an all-items row and three counted rows.
    view = finder.findRequiredView(source, R.id.myall_get, "field 'mMyallGet'");
    target.mMyallGet = finder.castView(view, R.id.myall_get, "field 'mMyallGet'");
    view = finder.findRequiredView(source, R.id.lt_mylist_mygetwork, "field 'mLtMylistMygetwork' and method 'onClick'");
    target.mLtMylistMygetwork = finder.castView(view, R.id.lt_mylist_mygetwork, "field 'mLtMylistMygetwork'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This sign row and the sign-in row below use separate ids and fields despite near-identical
    // names. Mixing them up would swap both their counts and their click targets.
    view = finder.findRequiredView(source, R.id.tv_mylist_mygetwork_alreaySign, "field 'mTvMylistMygetworkAlreaySign'");
    target.mTvMylistMygetworkAlreaySign = finder.castView(view, R.id.tv_mylist_mygetwork_alreaySign, "field 'mTvMylistMygetworkAlreaySign'");
    view = finder.findRequiredView(source, R.id.lt_mylist_mygetwork_alreaySign, "field 'mLtMylistMygetworkAlreaySign' and method 'onClick'");
    target.mLtMylistMygetworkAlreaySign = finder.castView(view, R.id.lt_mylist_mygetwork_alreaySign, "field 'mLtMylistMygetworkAlreaySign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylist_mygetwork_alreaySignIn, "field 'mTvMylistMygetworkAlreaySignIn'");
    target.mTvMylistMygetworkAlreaySignIn = finder.castView(view, R.id.tv_mylist_mygetwork_alreaySignIn, "field 'mTvMylistMygetworkAlreaySignIn'");
    view = finder.findRequiredView(source, R.id.lt_mylist_mygetwork_alreaySignIn, "field 'mLtMylistMygetworkAlreaySignIn' and method 'onClick'");
    target.mLtMylistMygetworkAlreaySignIn = finder.castView(view, R.id.lt_mylist_mygetwork_alreaySignIn, "field 'mLtMylistMygetworkAlreaySignIn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mylist_mygetwork_tobecomm, "field 'mTvMylistMygetworkTobecomm'");
    target.mTvMylistMygetworkTobecomm = finder.castView(view, R.id.tv_mylist_mygetwork_tobecomm, "field 'mTvMylistMygetworkTobecomm'");
    view = finder.findRequiredView(source, R.id.lt_mylist_mygetwork_tobecomm, "field 'mLtMylistMygetworkTobecomm' and method 'onClick'");
    target.mLtMylistMygetworkTobecomm = finder.castView(view, R.id.lt_mylist_mygetwork_tobecomm, "field 'mLtMylistMygetworkTobecomm'");
    // This is the last binding. After it, every field the activity reads is non-null until unbind
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls each of the 31 fields that bind assigned, in the same order, so the activity drops its
   * view references. The click listeners are not removed here.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mMyall = null;
    target.mLtMylistMyBuyService = null;
    target.mTvMylistMyBuyServiceTobesure = null;
    target.mLtMylistMyBuyServiceTobesure = null;
    target.mTvMylistMyBuyServiceTobecomm = null;
    target.mLtMylistMyBuyServiceTobecomm = null;
    target.mMyallOut = null;
    target.mLtMylistMyBuyOutService = null;
    target.mTvMylistMyBuyOutServiceTobetrans = null;
    target.mLtMylistMyBuyOutServiceTobetrans = null;
    target.mTvMylistMyBuyOutServiceTobecomm = null;
    target.mLtMylistMyBuyOutServiceTobecomm = null;
    target.mMyallSend = null;
    target.mLtMylistMysendwork = null;
    target.mTvMylistMysendworkTobeadmitted = null;
    target.mLtMylistMysendworkTobeadmitted = null;
    target.mTvMylistMysendworkTobesure = null;
    target.mLtMylistMysendworkTobesure = null;
    target.mTvMylistMysendworkTobecomm = null;
    target.mLtMylistMysendworkTobecomm = null;
    target.mMyallGet = null;
    target.mLtMylistMygetwork = null;
    target.mTvMylistMygetworkAlreaySign = null;
    target.mLtMylistMygetworkAlreaySign = null;
    target.mTvMylistMygetworkAlreaySignIn = null;
    target.mLtMylistMygetworkAlreaySignIn = null;
    target.mTvMylistMygetworkTobecomm = null;
    // After this, any read of these fields from the activity, such as a count callback arriving
    // late, finds null.
    target.mLtMylistMygetworkTobecomm = null;
  }
}
