/*
 * Connects the sign-in screen's views to a SignIn activity. bind looks up eight views by resource
 * id in the given source, stores each in the matching package-visible field of the target, and
 * sends clicks on five of them to the target's single onClick method. unbind sets those same eight
 * fields back to null, so it is meant to follow a bind on the same target.
 */
package com.calvivik.cxwl_ui.signin;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;
import com.zwy.views.edittext.ClearEditText;

/**
 * Generic over T, so one binder serves SignIn or any subclass, since it only touches fields and
 * the onClick method that SignIn declares.
 */
public class SignIn$$ViewBinder<T extends SignIn> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted description, when the id is absent from the
    // source, so every id here must exist in the inflated content. castView then converts the view
    // to the field's declared type, such as ClearEditText for the two input fields.
    view = finder.findRequiredView(source, R.id.tv_login_version, "field 'mTvLoginVersion'");
    target.mTvLoginVersion = finder.castView(view, R.id.tv_login_version, "field 'mTvLoginVersion'");
    view = finder.findRequiredView(source, R.id.et_login_phonenumber, "field 'mEtLoginPhonenumber'");
    target.mEtLoginPhonenumber = finder.castView(view, R.id.et_login_phonenumber, "field 'mEtLoginPhonenumber'");
    view = finder.findRequiredView(source, R.id.et_login_password, "field 'mEtLoginPassword'");
    target.mEtLoginPassword = finder.castView(view, R.id.et_login_password, "field 'mEtLoginPassword'");
    view = finder.findRequiredView(source, R.id.tv_login_forgotpassword, "field 'mTvLoginForgotpassword' and method 'onClick'");
    target.mTvLoginForgotpassword = finder.castView(view, R.id.tv_login_forgotpassword, "field 'mTvLoginForgotpassword'");
    // Debounced listener: clicks that arrive before the first click's handling has finished on the
    // main thread are dropped, so one quick double tap runs onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The forgot-password, register, commit, WeChat and QQ views all call the same onClick, which
    // tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_login_goregister, "field 'mTvLoginGoregister' and method 'onClick'");
    target.mTvLoginGoregister = finder.castView(view, R.id.tv_login_goregister, "field 'mTvLoginGoregister'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_login_commit, "field 'mBtLoginCommit' and method 'onClick'");
    target.mBtLoginCommit = finder.castView(view, R.id.bt_login_commit, "field 'mBtLoginCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_login_loginwithwechat, "field 'mImgLoginLoginwithwechat' and method 'onClick'");
    target.mImgLoginLoginwithwechat = finder.castView(view, R.id.img_login_loginwithwechat, "field 'mImgLoginLoginwithwechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_login_loginwithqq, "field 'mImgLoginLoginwithqq' and method 'onClick'");
    target.mImgLoginLoginwithqq = finder.castView(view, R.id.img_login_loginwithqq, "field 'mImgLoginLoginwithqq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind stay on the views.
    target.mTvLoginVersion = null;
    target.mEtLoginPhonenumber = null;
    target.mEtLoginPassword = null;
    target.mTvLoginForgotpassword = null;
    target.mTvLoginGoregister = null;
    target.mBtLoginCommit = null;
    target.mImgLoginLoginwithwechat = null;
    target.mImgLoginLoginwithqq = null;
  }
}
