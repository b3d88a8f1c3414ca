/*
 * Connects UpDataUserInfo's annotated fields to the views of an inflated layout and routes clicks
 * to its onClick. bind looks up each id under source through the Finder, casts the view to the
 * field's type and stores it. Nine of the views also get a debouncing listener that forwards to
 * target.onClick, so the activity tells clicks apart by view id. unbind later clears all 18
 * fields, and every lookup here is required, so bind needs the whole layout to be present.
 */
package com.calvivik.cxwl_ui.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;
import com.zwy.views.CircleImageView;

public class UpDataUserInfo$$ViewBinder<T extends com.calvivik.cxwl_ui.user.UpDataUserInfo> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in a fixed order; if an id is absent or its view has the wrong type, the Finder
   * throws and the fields after that point stay unset. The quoted strings only feed that error
   * message, naming the field (and method) involved.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back button both fills a field and receives a listener, so its description names the
    // field and the method.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // target is final so the anonymous listener can capture it; DebouncingOnClickListener drops a
    // second click that arrives before it re-enables itself, so a rapid double tap calls onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and the 'more' text only get fields, no listener; the activity sets them up in
    // initActionBar.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    // The portrait image itself gets no listener; taps are handled by the row bound next.
    view = finder.findRequiredView(source, R.id.img_setuserinfo_logo, "field 'mImgSetuserinfoLogo'");
    target.mImgSetuserinfoLogo = finder.castView(view, R.id.img_setuserinfo_logo, "field 'mImgSetuserinfoLogo'");
    view = finder.findRequiredView(source, R.id.lt_setuserinfo_setuserlogo, "field 'mLtSetuserinfoSetuserlogo' and method 'onClick'");
    target.mLtSetuserinfoSetuserlogo = finder.castView(view, R.id.lt_setuserinfo_setuserlogo, "field 'mLtSetuserinfoSetuserlogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here each profile field comes as a pair: a TextView holding the value, then its row,
    // whose click forwards to onClick so the activity opens an editor for that field.
    view = finder.findRequiredView(source, R.id.tv_setuserinfo_name, "field 'mTvSetuserinfoName'");
    target.mTvSetuserinfoName = finder.castView(view, R.id.tv_setuserinfo_name, "field 'mTvSetuserinfoName'");
    view = finder.findRequiredView(source, R.id.lt_setuserinfo_name, "field 'mLtSetuserinfoName' and method 'onClick'");
    target.mLtSetuserinfoName = finder.castView(view, R.id.lt_setuserinfo_name, "field 'mLtSetuserinfoName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setuserinfo_sex, "field 'mTvSetuserinfoSex'");
    target.mTvSetuserinfoSex = finder.castView(view, R.id.tv_setuserinfo_sex, "field 'mTvSetuserinfoSex'");
    view = finder.findRequiredView(source, R.id.lt_setuserinfo_sex, "field 'mLtSetuserinfoSex' and method 'onClick'");
    target.mLtSetuserinfoSex = finder.castView(view, R.id.lt_setuserinfo_sex, "field 'mLtSetuserinfoSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setuserinfo_commpl, "field 'mTvSetuserinfoCommpl'");
    target.mTvSetuserinfoCommpl = finder.castView(view, R.id.tv_setuserinfo_commpl, "field 'mTvSetuserinfoCommpl'");
    view = finder.findRequiredView(source, R.id.lt_setuserinfo_commpl, "field 'mLtSetuserinfoCommpl' and method 'onClick'");
    target.mLtSetuserinfoCommpl = finder.castView(view, R.id.lt_setuserinfo_commpl, "field 'mLtSetuserinfoCommpl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setuserinfo_posstion, "field 'mTvSetuserinfoPosstion'");
    target.mTvSetuserinfoPosstion = finder.castView(view, R.id.tv_setuserinfo_posstion, "field 'mTvSetuserinfoPosstion'");
    view = finder.findRequiredView(source, R.id.lt_setuserinfo_posstion, "field 'mLtSetuserinfoPosstion' and method 'onClick'");
    target.mLtSetuserinfoPosstion = finder.castView(view, R.id.lt_setuserinfo_posstion, "field 'mLtSetuserinfoPosstion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setuserinfo_jobstate, "field 'mTvSetuserinfoJobstate'");
    target.mTvSetuserinfoJobstate = finder.castView(view, R.id.tv_setuserinfo_jobstate, "field 'mTvSetuserinfoJobstate'");
    view = finder.findRequiredView(source, R.id.lt_setuserinfo_jobstate, "field 'mLtSetuserinfoJobstate' and method 'onClick'");
    target.mLtSetuserinfoJobstate = finder.castView(view, R.id.lt_setuserinfo_jobstate, "field 'mLtSetuserinfoJobstate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_setuserinfo_location, "field 'mTvSetuserinfoLocation'");
    target.mTvSetuserinfoLocation = finder.castView(view, R.id.tv_setuserinfo_location, "field 'mTvSetuserinfoLocation'");
    view = finder.findRequiredView(source, R.id.lt_setuserinfo_location, "field 'mLtSetuserinfoLocation' and method 'onClick'");
    target.mLtSetuserinfoLocation = finder.castView(view, R.id.lt_setuserinfo_location, "field 'mLtSetuserinfoLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button is bound last and goes through the same onClick, which tells it apart by
    // R.id.bt_setuserinfo_commit.
    view = finder.findRequiredView(source, R.id.bt_setuserinfo_commit, "field 'mBtSetuserinfoCommit' and method 'onClick'");
    target.mBtSetuserinfoCommit = finder.castView(view, R.id.bt_setuserinfo_commit, "field 'mBtSetuserinfoCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the 18 field references are cleared; the listeners set in bind stay on the views and keep
   * a reference to target through their captured variable. Any use of these fields after unbind
   * meets null.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mImgSetuserinfoLogo = null;
    target.mLtSetuserinfoSetuserlogo = null;
    target.mTvSetuserinfoName = null;
    target.mLtSetuserinfoName = null;
    target.mTvSetuserinfoSex = null;
    target.mLtSetuserinfoSex = null;
    target.mTvSetuserinfoCommpl = null;
    target.mLtSetuserinfoCommpl = null;
    target.mTvSetuserinfoPosstion = null;
    target.mLtSetuserinfoPosstion = null;
    target.mTvSetuserinfoJobstate = null;
    target.mLtSetuserinfoJobstate = null;
    target.mTvSetuserinfoLocation = null;
    target.mLtSetuserinfoLocation = null;
    target.mBtSetuserinfoCommit = null;
  }
}
