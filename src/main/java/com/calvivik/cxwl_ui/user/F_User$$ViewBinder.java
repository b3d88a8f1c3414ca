/*
 * Binds the views of the user profile fragment's layout to that fragment's fields and wires their
 * clicks, acting as ButterKnife's ViewBinder for F_User. bind resolves each view id against the
 * given source, stores the result in the matching target field, and for each clickable view
 * installs a listener that forwards the click to the target's single onClick method. unbind undoes
 * the field side by nulling every field that bind filled. ButterKnife calls bind after the layout
 * exists and unbind when the fragment tears down its view.
 */
package com.calvivik.cxwl_ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

/**
 * Typed to F_User subclasses so it can write the fragment's package-private fields directly.
 */
public class F_User$$ViewBinder<T extends F_User> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder abstracts how views are looked up in source, so the same code works whatever object
   * holds the view hierarchy.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method if the id is absent
    // from the layout, so a renamed or removed view surfaces at bind time rather than as a null
    // field later.
    view = finder.findRequiredView(source, R.id.iv_userlogo, "field 'mIvUserlogo' and method 'onClick'");
    // castView converts the found View to the field's declared type and reports the quoted field
    // if the types do not match.
    target.mIvUserlogo = finder.castView(view, R.id.iv_userlogo, "field 'mIvUserlogo'");
    // ButterKnife's debouncing listener ignores a click that arrives while a previous click is
    // still being handled, so rapid taps do not open a page twice; every listener here routes to
    // the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_msg, "field 'mLlMsg' and method 'onClick'");
    target.mLlMsg = finder.castView(view, R.id.ll_msg, "field 'mLlMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myDyn, "field 'mTvMyDyn' and method 'onClick'");
    target.mTvMyDyn = finder.castView(view, R.id.tv_myDyn, "field 'mTvMyDyn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_myService, "field 'mTvMyService' and method 'onClick'");
    target.mTvMyService = finder.castView(view, R.id.tv_myService, "field 'mTvMyService'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_resume, "field 'mTvResume' and method 'onClick'");
    target.mTvResume = finder.castView(view, R.id.tv_resume, "field 'mTvResume'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tranceList, "field 'mTvTranceList' and method 'onClick'");
    target.mTvTranceList = finder.castView(view, R.id.tv_tranceList, "field 'mTvTranceList'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_wallet, "field 'mTvWallet' and method 'onClick'");
    target.mTvWallet = finder.castView(view, R.id.tv_wallet, "field 'mTvWallet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = finder.castView(view, R.id.tv_setting, "field 'mTvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ib_updatauserinfo, "field 'ib_updatauserinfo' and method 'onClick'");
    target.ib_updatauserinfo = finder.castView(view, R.id.ib_updatauserinfo, "field 'ib_updatauserinfo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_userbg, "field 'mIvUserbg' and method 'onClick'");
    target.mIvUserbg = finder.castView(view, R.id.iv_userbg, "field 'mIvUserbg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here the display-only views get a field but no click listener, matching their absence
    // from the fragment's @OnClick id list.
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.tv_usercommpleandpossionsex, "field 'mTvUsercommpleandpossionsex'");
    target.mTvUsercommpleandpossionsex = finder.castView(view, R.id.tv_usercommpleandpossionsex, "field 'mTvUsercommpleandpossionsex'");
    view = finder.findRequiredView(source, R.id.tv_goodcount, "field 'mTvGoodcount'");
    target.mTvGoodcount = finder.castView(view, R.id.tv_goodcount, "field 'mTvGoodcount'");
    view = finder.findRequiredView(source, R.id.tv_unreadnumber, "field 'mTvUnreadnumber'");
    target.mTvUnreadnumber = finder.castView(view, R.id.tv_unreadnumber, "field 'mTvUnreadnumber'");
    view = finder.findRequiredView(source, R.id.userlever, "field 'userlever'");
    target.userlever = finder.castView(view, R.id.userlever, "field 'userlever'");
    // Binding resumes for clickable views after the display-only ones; the order follows the field
    // declarations, not the click handling.
    view = finder.findRequiredView(source, R.id.tv_sharedapp, "field 'mTvSharedapp' and method 'onClick'");
    target.mTvSharedapp = finder.castView(view, R.id.tv_sharedapp, "field 'mTvSharedapp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_vipcenter, "field 'mTvVipcenter' and method 'onClick'");
    target.mTvVipcenter = finder.castView(view, R.id.tv_vipcenter, "field 'mTvVipcenter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every view field so the fragment holds no references to a destroyed view hierarchy;
   * listeners stay on the views themselves and go away with them.
   */
  @Override public void unbind(T target) {
    target.mIvUserlogo = null;
    target.mLlMsg = null;
    target.mTvMyDyn = null;
    target.mTvMyService = null;
    target.mTvResume = null;
    target.mTvTranceList = null;
    target.mTvWallet = null;
    target.mTvSetting = null;
    target.ib_updatauserinfo = null;
    target.mIvUserbg = null;
    target.mTvUsername = null;
    target.mTvUsercommpleandpossionsex = null;
    target.mTvGoodcount = null;
    target.mTvUnreadnumber = null;
    target.userlever = null;
    target.mTvSharedapp = null;
    target.mTvVipcenter = null;
  }
}
