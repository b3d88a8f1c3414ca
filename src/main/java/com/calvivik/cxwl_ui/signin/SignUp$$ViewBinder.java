/*
 * Connects a SignUp activity to its layout. bind looks up twelve views by resource id and stores
 * each in the matching field of the target. It attaches click listeners to ten of them, and all
 * ten forward to the single target.onClick(View), where the view id decides the action. unbind
 * clears the same twelve fields. bind must run after the layout is set on the source, since every
 * lookup is required and fails when the id is absent; SignUp.onCreate_ keeps that order by calling
 * setContentView before ButterKnife.bind.
 */
package com.calvivik.cxwl_ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;
import com.calvivik.cxwl_tools.TimerButton;
import com.zwy.views.edittext.ClearEditText;

public class SignUp$$ViewBinder<T extends SignUp> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view goes through the same steps. findRequiredView fetches it from source or throws with
   * the quoted description naming the field. castView converts it to the field's declared type,
   * for example ImageButton for mActionbarIbBack, and fails with that description if the type
   * differs. A listener is then set when the field also serves onClick. The single local variable
   * view is reused for each lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds error messages; lookup goes by the resource id alone.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap reaches onClick once; the clicked view is passed on so onClick can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the extra action-bar text get fields but no listener, matching their absence
    // from the @OnClick id list in SignUp.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view = finder.findRequiredView(source, R.id.tv_register_usertype_1, "field 'mTvRegisterUsertype1' and method 'onClick'");
    target.mTvRegisterUsertype1 = finder.castView(view, R.id.tv_register_usertype_1, "field 'mTvRegisterUsertype1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register_usertype_2, "field 'mTvRegisterUsertype2' and method 'onClick'");
    target.mTvRegisterUsertype2 = finder.castView(view, R.id.tv_register_usertype_2, "field 'mTvRegisterUsertype2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The edit fields are wired to onClick too, but onClick has no case for their ids, so these
    // taps reach the switch and leave it without any effect.
    view = finder.findRequiredView(source, R.id.et_register_phonenumber, "field 'mEtRegisterPhonenumber' and method 'onClick'");
    target.mEtRegisterPhonenumber = finder.castView(view, R.id.et_register_phonenumber, "field 'mEtRegisterPhonenumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view is stored as a TimerButton, so castView fails here if the layout puts another view
    // type under this id.
    view = finder.findRequiredView(source, R.id.tv_register_getmsgcode, "field 'mTvRegisterGetmsgcode' and method 'onClick'");
    target.mTvRegisterGetmsgcode = finder.castView(view, R.id.tv_register_getmsgcode, "field 'mTvRegisterGetmsgcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_msgcode, "field 'mEtRegisterMsgcode' and method 'onClick'");
    target.mEtRegisterMsgcode = finder.castView(view, R.id.et_register_msgcode, "field 'mEtRegisterMsgcode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_psw1, "field 'mEtRegisterPsw1' and method 'onClick'");
    target.mEtRegisterPsw1 = finder.castView(view, R.id.et_register_psw1, "field 'mEtRegisterPsw1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_register_psw2, "field 'mEtRegisterPsw2' and method 'onClick'");
    target.mEtRegisterPsw2 = finder.castView(view, R.id.et_register_psw2, "field 'mEtRegisterPsw2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_register_commit, "field 'mBtRegisterCommit' and method 'onClick'");
    target.mBtRegisterCommit = finder.castView(view, R.id.bt_register_commit, "field 'mBtRegisterCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yiyouzhanghao, "field 'mYiyouzhanghao' and method 'onClick'");
    target.mYiyouzhanghao = finder.castView(view, R.id.yiyouzhanghao, "field 'mYiyouzhanghao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets the twelve fields bound above back to null so the target keeps no references to those
   * views; the click listeners set in bind are left on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mTvRegisterUsertype1 = null;
    target.mTvRegisterUsertype2 = null;
    target.mEtRegisterPhonenumber = null;
    target.mTvRegisterGetmsgcode = null;
    target.mEtRegisterMsgcode = null;
    target.mEtRegisterPsw1 = null;
    target.mEtRegisterPsw2 = null;
    target.mBtRegisterCommit = null;
    target.mYiyouzhanghao = null;
  }
}
