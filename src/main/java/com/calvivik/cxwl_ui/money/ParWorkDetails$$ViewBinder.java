/*
 * Connects each widget field of the ParWorkDetails activity to the view with the matching resource
 * id, and routes taps on the clickable ones to the activity's single onClick method. bind looks up
 * every id in source through the Finder, casts the view to the field's type and stores it on
 * target. For the eight clickable views it also attaches a debouncing listener that forwards to
 * target.onClick. unbind nulls the same fields, so the fields are only usable between the two
 * calls.
 */
package com.calvivik.cxwl_ui.money;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

/**
 * The generic bound lets one binder serve ParWorkDetails or any subclass of it, since all access
 * goes through the target's package-visible fields.
 */
public class ParWorkDetails$$ViewBinder<T extends com.calvivik.cxwl_ui.money.ParWorkDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence; the first id missing from the inflated layout stops
   * binding there, and the description string passed with it names the field (and method) that
   * could not be found in the failure message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each click listener captures target rather than this
    // variable, so overwriting it on the next lookup does not affect listeners already attached.
    View view;
    // The description mentions both the field and onClick because this view is both stored and
    // given a click listener below.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // The debouncing listener drops a second tap that arrives before the first tap's handling has
    // been released, so a quick double tap on back or share calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged; onClick tells the eight sources apart by
        // switching on its id.
        target.onClick(p0);
      }
    });
    // Display-only views such as this one are found and cast but get no listener.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ci_logo, "field 'mCiLogo' and method 'onClick'");
    target.mCiLogo = finder.castView(view, R.id.ci_logo, "field 'mCiLogo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.iv_level, "field 'mIvLevel'");
    target.mIvLevel = finder.castView(view, R.id.iv_level, "field 'mIvLevel'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'mTvPosition'");
    target.mTvPosition = finder.castView(view, R.id.tv_position, "field 'mTvPosition'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.textView2, "field 'mTextView2'");
    target.mTextView2 = finder.castView(view, R.id.textView2, "field 'mTextView2'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_location, "field 'mTvPardetailsLocation'");
    target.mTvPardetailsLocation = finder.castView(view, R.id.tv_pardetails_location, "field 'mTvPardetailsLocation'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_count, "field 'mTvPardetailsCount'");
    target.mTvPardetailsCount = finder.castView(view, R.id.tv_pardetails_count, "field 'mTvPardetailsCount'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_sex, "field 'mTvPardetailsSex'");
    target.mTvPardetailsSex = finder.castView(view, R.id.tv_pardetails_sex, "field 'mTvPardetailsSex'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_experience, "field 'mTvPardetailsExperience'");
    target.mTvPardetailsExperience = finder.castView(view, R.id.tv_pardetails_experience, "field 'mTvPardetailsExperience'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_education, "field 'mTvPardetailsEducation'");
    target.mTvPardetailsEducation = finder.castView(view, R.id.tv_pardetails_education, "field 'mTvPardetailsEducation'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_skill, "field 'mTvPardetailsSkill'");
    target.mTvPardetailsSkill = finder.castView(view, R.id.tv_pardetails_skill, "field 'mTvPardetailsSkill'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_content, "field 'mTvPardetailsContent'");
    target.mTvPardetailsContent = finder.castView(view, R.id.tv_pardetails_content, "field 'mTvPardetailsContent'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_countdown, "field 'mTvPardetailsCountdown'");
    target.mTvPardetailsCountdown = finder.castView(view, R.id.tv_pardetails_countdown, "field 'mTvPardetailsCountdown'");
    // castView fails with a message naming the field when the found view is not of the field's
    // declared type, here a RecyclerView.
    view = finder.findRequiredView(source, R.id.rv_oridetails_alreadySignPerson, "field 'mRvOridetailsAlreadySignPerson'");
    target.mRvOridetailsAlreadySignPerson = finder.castView(view, R.id.rv_oridetails_alreadySignPerson, "field 'mRvOridetailsAlreadySignPerson'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_number, "field 'mTvPardetailsNumber'");
    target.mTvPardetailsNumber = finder.castView(view, R.id.tv_pardetails_number, "field 'mTvPardetailsNumber'");
    // The header row is clickable so the activity can open the applicant list from it.
    view = finder.findRequiredView(source, R.id.llayout_head, "field 'mLlayoutHead' and method 'onClick'");
    target.mLlayoutHead = finder.castView(view, R.id.llayout_head, "field 'mLlayoutHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pardetails_price, "field 'mTvPardetailsPrice'");
    target.mTvPardetailsPrice = finder.castView(view, R.id.tv_pardetails_price, "field 'mTvPardetailsPrice'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_phonenuber, "field 'mTvPardetailsPhonenuber'");
    target.mTvPardetailsPhonenuber = finder.castView(view, R.id.tv_pardetails_phonenuber, "field 'mTvPardetailsPhonenuber'");
    view = finder.findRequiredView(source, R.id.rv_pardetails_comm, "field 'mRvPardetailsComm'");
    target.mRvPardetailsComm = finder.castView(view, R.id.rv_pardetails_comm, "field 'mRvPardetailsComm'");
    view = finder.findRequiredView(source, R.id.tv_pardetails_tocomm, "field 'mTvPardetailsTocomm' and method 'onClick'");
    target.mTvPardetailsTocomm = finder.castView(view, R.id.tv_pardetails_tocomm, "field 'mTvPardetailsTocomm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Looked up as required even though nothing casts it, so a layout without this id still fails
    // binding.
    view = finder.findRequiredView(source, R.id.view_hite, "field 'mViewHite'");
    // The field is declared as a plain View, so the found view is stored directly without
    // castView.
    target.mViewHite = view;
    // The swipe-to-refresh container whose refresh callback the activity installs after binding.
    view = finder.findRequiredView(source, R.id.sv_aty_par_main, "field 'mSvAtyParMain'");
    target.mSvAtyParMain = finder.castView(view, R.id.sv_aty_par_main, "field 'mSvAtyParMain'");
    view = finder.findRequiredView(source, R.id.img_pardetails_chat, "field 'mImgPardetailsChat' and method 'onClick'");
    target.mImgPardetailsChat = finder.castView(view, R.id.img_pardetails_chat, "field 'mImgPardetailsChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_pardetails_call, "field 'mImgPardetailsCall' and method 'onClick'");
    target.mImgPardetailsCall = finder.castView(view, R.id.img_pardetails_call, "field 'mImgPardetailsCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The apply button; its listener goes through the same shared onClick as the other seven
    // clickable views.
    view = finder.findRequiredView(source, R.id.img_pardetails_grad, "field 'mImgPardetailsGrad' and method 'onClick'");
    target.mImgPardetailsGrad = finder.castView(view, R.id.img_pardetails_grad, "field 'mImgPardetailsGrad'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The container the activity hides or shows depending on whether the current user is the
    // publisher.
    view = finder.findRequiredView(source, R.id.hiteView, "field 'mHiteView'");
    target.mHiteView = finder.castView(view, R.id.hiteView, "field 'mHiteView'");
    // Placeholder text the activity shows instead of the comment list when the list is empty.
    view = finder.findRequiredView(source, R.id.nocomm, "field 'nocomm'");
    target.nocomm = finder.castView(view, R.id.nocomm, "field 'nocomm'");
  }

  /**
   * Clears all 31 bound fields in declaration order; the click listeners set in bind stay attached
   * to their views and still reference target.
   */
  @Override
  public void unbind(T target) {
    // Code that touches these fields after this point, such as a late network callback, sees null.
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mCiLogo = null;
    target.mTvUsername = null;
    target.mIvLevel = null;
    target.mTvPosition = null;
    target.mTvTitle = null;
    target.mTextView2 = null;
    target.mTvPardetailsLocation = null;
    target.mTvPardetailsCount = null;
    target.mTvPardetailsSex = null;
    target.mTvPardetailsExperience = null;
    target.mTvPardetailsEducation = null;
    target.mTvPardetailsSkill = null;
    target.mTvPardetailsContent = null;
    target.mTvPardetailsCountdown = null;
    target.mRvOridetailsAlreadySignPerson = null;
    target.mTvPardetailsNumber = null;
    target.mLlayoutHead = null;
    target.mTvPardetailsPrice = null;
    target.mTvPardetailsPhonenuber = null;
    target.mRvPardetailsComm = null;
    target.mTvPardetailsTocomm = null;
    target.mViewHite = null;
    target.mSvAtyParMain = null;
    target.mImgPardetailsChat = null;
    target.mImgPardetailsCall = null;
    target.mImgPardetailsGrad = null;
    target.mHiteView = null;
    target.nocomm = null;
  }
}
