/*
 * Binds the job details screen's views into a JobDetails instance. For each view, bind looks up
 * the view by resource id in the source, casts it to the type of the matching field and stores it
 * in that field. Nine of the views also get a DebouncingOnClickListener that forwards every click
 * to the single target.onClick method. unbind later sets every field bind wrote back to null.
 * Because each lookup is a required one, the layout must already be in place and contain every id
 * before bind runs.
 */
package com.calvivik.cxwl_ui.job;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;
import com.zwy.views.CircleImageView;

/**
 * The bound T extends JobDetails so that bind and unbind can assign JobDetails' package-private
 * view fields directly; this is also why the binder sits in the same package as the activity.
 */
public class JobDetails$$ViewBinder<T extends com.calvivik.cxwl_ui.job.JobDetails> implements ButterKnife.ViewBinder<T> {
  /**
   * finder looks each id up inside source and the view is stored on target. Lookups run one after
   * another, so if one id is absent the required lookup fails with an error built from the
   * description string, and no field after that point is assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener is attached right after its own
    // lookup, before the variable is pointed at the next view.
    View view;
    // The description mentions both the field and the method 'onClick' because this view feeds a
    // field and a click binding, and a lookup failure should report both.
    view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
    // castView checks that the found view fits the declared field type (an ImageButton here) and
    // reports the field description if it does not.
    target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
    // ButterKnife's debouncing listener drops a click that arrives while a previous click is still
    // being dispatched, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable view forwards to the same onClick, which branches on the view id. Making
        // another view clickable therefore needs both a listener here and a matching case in
        // JobDetails.onClick.
        target.onClick(p0);
      }
    });
    // Views bound only as fields, like this title, get no listener; JobDetails fills them with
    // text after the job details arrive.
    view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
    view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
    target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jobdetails_title, "field 'mTvJobdetailsTitle'");
    target.mTvJobdetailsTitle = finder.castView(view, R.id.tv_jobdetails_title, "field 'mTvJobdetailsTitle'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_company, "field 'mTvJobdetailsCompany'");
    target.mTvJobdetailsCompany = finder.castView(view, R.id.tv_jobdetails_company, "field 'mTvJobdetailsCompany'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_boss, "field 'mTvJobdetailsBoss'");
    target.mTvJobdetailsBoss = finder.castView(view, R.id.tv_jobdetails_boss, "field 'mTvJobdetailsBoss'");
    // The publisher head is cast to CircleImageView, so the view behind img_jobdetails_boos_head
    // in the layout must be that class or a subclass of it.
    view = finder.findRequiredView(source, R.id.img_jobdetails_boos_head, "field 'mImgJobdetailsBoosHead' and method 'onClick'");
    target.mImgJobdetailsBoosHead = finder.castView(view, R.id.img_jobdetails_boos_head, "field 'mImgJobdetailsBoosHead'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jobdetails_data, "field 'mTvJobdetailsData'");
    target.mTvJobdetailsData = finder.castView(view, R.id.tv_jobdetails_data, "field 'mTvJobdetailsData'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_data_time, "field 'mTvJobdetailsDataTime'");
    target.mTvJobdetailsDataTime = finder.castView(view, R.id.tv_jobdetails_data_time, "field 'mTvJobdetailsDataTime'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_worktime, "field 'mTvJobdetailsWorktime'");
    target.mTvJobdetailsWorktime = finder.castView(view, R.id.tv_jobdetails_worktime, "field 'mTvJobdetailsWorktime'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_address, "field 'mTvJobdetailsAddress'");
    target.mTvJobdetailsAddress = finder.castView(view, R.id.tv_jobdetails_address, "field 'mTvJobdetailsAddress'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_count, "field 'mTvJobdetailsCount'");
    target.mTvJobdetailsCount = finder.castView(view, R.id.tv_jobdetails_count, "field 'mTvJobdetailsCount'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_sex, "field 'mTvJobdetailsSex'");
    target.mTvJobdetailsSex = finder.castView(view, R.id.tv_jobdetails_sex, "field 'mTvJobdetailsSex'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_experience, "field 'mTvJobdetailsExperience'");
    target.mTvJobdetailsExperience = finder.castView(view, R.id.tv_jobdetails_experience, "field 'mTvJobdetailsExperience'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_education, "field 'mTvJobdetailsEducation'");
    target.mTvJobdetailsEducation = finder.castView(view, R.id.tv_jobdetails_education, "field 'mTvJobdetailsEducation'");
    // The field name follows the id as it stands in the layout; renaming either one means changing
    // both this lookup and the field.
    view = finder.findRequiredView(source, R.id.tv11, "field 'mTv11'");
    target.mTv11 = finder.castView(view, R.id.tv11, "field 'mTv11'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_skill, "field 'mTvJobdetailsSkill'");
    target.mTvJobdetailsSkill = finder.castView(view, R.id.tv_jobdetails_skill, "field 'mTvJobdetailsSkill'");
    view = finder.findRequiredView(source, R.id.tvv2, "field 'mTvv2'");
    target.mTvv2 = finder.castView(view, R.id.tvv2, "field 'mTvv2'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_content, "field 'mTvJobdetailsContent'");
    target.mTvJobdetailsContent = finder.castView(view, R.id.tv_jobdetails_content, "field 'mTvJobdetailsContent'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_price, "field 'mTvJobdetailsPrice'");
    target.mTvJobdetailsPrice = finder.castView(view, R.id.tv_jobdetails_price, "field 'mTvJobdetailsPrice'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_phone, "field 'mTvJobdetailsPhone'");
    target.mTvJobdetailsPhone = finder.castView(view, R.id.tv_jobdetails_phone, "field 'mTvJobdetailsPhone'");
    // Only the RecyclerView reference is stored here; its layout manager and adapter are attached
    // later by JobDetails.initAdapter.
    view = finder.findRequiredView(source, R.id.rv_already_signin_person_pic, "field 'mRvAlreadySigninPersonPic'");
    target.mRvAlreadySigninPersonPic = finder.castView(view, R.id.rv_already_signin_person_pic, "field 'mRvAlreadySigninPersonPic'");
    view = finder.findRequiredView(source, R.id.tv_alreadysignnumber, "field 'mTvAlreadysignnumber'");
    target.mTvAlreadysignnumber = finder.castView(view, R.id.tv_alreadysignnumber, "field 'mTvAlreadysignnumber'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_surplus1, "field 'mTvJobdetailsSurplus1'");
    target.mTvJobdetailsSurplus1 = finder.castView(view, R.id.tv_jobdetails_surplus1, "field 'mTvJobdetailsSurplus1'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_surplus2, "field 'mTvJobdetailsSurplus2'");
    target.mTvJobdetailsSurplus2 = finder.castView(view, R.id.tv_jobdetails_surplus2, "field 'mTvJobdetailsSurplus2'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_surplus3, "field 'mTvJobdetailsSurplus3'");
    target.mTvJobdetailsSurplus3 = finder.castView(view, R.id.tv_jobdetails_surplus3, "field 'mTvJobdetailsSurplus3'");
    // token_up is cast to LinearLayout and bt_jobdetails_own_lingpai below to RelativeLayout, so
    // changing a container type in the layout also needs the field type in JobDetails changed.
    view = finder.findRequiredView(source, R.id.token_up, "field 'mTokenUp'");
    target.mTokenUp = finder.castView(view, R.id.token_up, "field 'mTokenUp'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_money, "field 'mTvJobdetailsMoney'");
    target.mTvJobdetailsMoney = finder.castView(view, R.id.tv_jobdetails_money, "field 'mTvJobdetailsMoney'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_surplus4, "field 'mTvJobdetailsSurplus4'");
    target.mTvJobdetailsSurplus4 = finder.castView(view, R.id.tv_jobdetails_surplus4, "field 'mTvJobdetailsSurplus4'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_surplus5, "field 'mTvJobdetailsSurplus5'");
    target.mTvJobdetailsSurplus5 = finder.castView(view, R.id.tv_jobdetails_surplus5, "field 'mTvJobdetailsSurplus5'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_surplus6, "field 'mTvJobdetailsSurplus6'");
    target.mTvJobdetailsSurplus6 = finder.castView(view, R.id.tv_jobdetails_surplus6, "field 'mTvJobdetailsSurplus6'");
    view = finder.findRequiredView(source, R.id.bt_jobdetails_own_lingpai, "field 'mBtJobdetailsOwnLingpai'");
    target.mBtJobdetailsOwnLingpai = finder.castView(view, R.id.bt_jobdetails_own_lingpai, "field 'mBtJobdetailsOwnLingpai'");
    view = finder.findRequiredView(source, R.id.rv_jobdetails_comm, "field 'mRvJobdetailsComm'");
    target.mRvJobdetailsComm = finder.castView(view, R.id.rv_jobdetails_comm, "field 'mRvJobdetailsComm'");
    view = finder.findRequiredView(source, R.id.defaluttext, "field 'mDefaluttext'");
    target.mDefaluttext = finder.castView(view, R.id.defaluttext, "field 'mDefaluttext'");
    view = finder.findRequiredView(source, R.id.tv_jobdetails_tocomm, "field 'mTvJobdetailsTocomm' and method 'onClick'");
    target.mTvJobdetailsTocomm = finder.castView(view, R.id.tv_jobdetails_tocomm, "field 'mTvJobdetailsTocomm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh container is bound without a listener here; JobDetails attaches its own refresh
    // listener in initRefreshListener.
    view = finder.findRequiredView(source, R.id.sr_job, "field 'mSrJob'");
    target.mSrJob = finder.castView(view, R.id.sr_job, "field 'mSrJob'");
    view = finder.findRequiredView(source, R.id.img_jobdetails_chat, "field 'mImgJobdetailsChat' and method 'onClick'");
    target.mImgJobdetailsChat = finder.castView(view, R.id.img_jobdetails_chat, "field 'mImgJobdetailsChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_jobdetails_call, "field 'mImgJobdetailsCall' and method 'onClick'");
    target.mImgJobdetailsCall = finder.castView(view, R.id.img_jobdetails_call, "field 'mImgJobdetailsCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_jobdetails_apply, "field 'mImgJobdetailsApply' and method 'onClick'");
    target.mImgJobdetailsApply = finder.castView(view, R.id.img_jobdetails_apply, "field 'mImgJobdetailsApply'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_jobdetails_others, "field 'mRlJobdetailsOthers'");
    target.mRlJobdetailsOthers = finder.castView(view, R.id.rl_jobdetails_others, "field 'mRlJobdetailsOthers'");
    view = finder.findRequiredView(source, R.id.img_jobdetails_buy, "field 'mImgJobdetailsBuy' and method 'onClick'");
    target.mImgJobdetailsBuy = finder.castView(view, R.id.img_jobdetails_buy, "field 'mImgJobdetailsBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buytoken, "field 'mBuytoken'");
    target.mBuytoken = finder.castView(view, R.id.buytoken, "field 'mBuytoken'");
    // The field name mRelativeLayout does not follow the id rl_jobdetails, so the names in the
    // description strings come from the field declarations, not from the ids.
    view = finder.findRequiredView(source, R.id.rl_jobdetails, "field 'mRelativeLayout' and method 'onClick'");
    target.mRelativeLayout = finder.castView(view, R.id.rl_jobdetails, "field 'mRelativeLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Sets to null each of the 43 fields that bind assigned, in the same order. The click listeners
   * stay attached to their views, so any code that reads these fields after unbind gets null.
   */
  @Override public void unbind(T target) {
    target.mActionbarIbBack = null;
    target.mActionbarTvTitle = null;
    target.mActionbarTvMore = null;
    target.mTvJobdetailsTitle = null;
    target.mTvJobdetailsCompany = null;
    target.mTvJobdetailsBoss = null;
    target.mImgJobdetailsBoosHead = null;
    target.mTvJobdetailsData = null;
    target.mTvJobdetailsDataTime = null;
    target.mTvJobdetailsWorktime = null;
    target.mTvJobdetailsAddress = null;
    target.mTvJobdetailsCount = null;
    target.mTvJobdetailsSex = null;
    target.mTvJobdetailsExperience = null;
    target.mTvJobdetailsEducation = null;
    target.mTv11 = null;
    target.mTvJobdetailsSkill = null;
    target.mTvv2 = null;
    target.mTvJobdetailsContent = null;
    target.mTvJobdetailsPrice = null;
    target.mTvJobdetailsPhone = null;
    target.mRvAlreadySigninPersonPic = null;
    target.mTvAlreadysignnumber = null;
    target.mTvJobdetailsSurplus1 = null;
    target.mTvJobdetailsSurplus2 = null;
    target.mTvJobdetailsSurplus3 = null;
    target.mTokenUp = null;
    target.mTvJobdetailsMoney = null;
    target.mTvJobdetailsSurplus4 = null;
    target.mTvJobdetailsSurplus5 = null;
    target.mTvJobdetailsSurplus6 = null;
    target.mBtJobdetailsOwnLingpai = null;
    target.mRvJobdetailsComm = null;
    target.mDefaluttext = null;
    target.mTvJobdetailsTocomm = null;
    target.mSrJob = null;
    target.mImgJobdetailsChat = null;
    target.mImgJobdetailsCall = null;
    target.mImgJobdetailsApply = null;
    target.mRlJobdetailsOthers = null;
    target.mImgJobdetailsBuy = null;
    target.mBuytoken = null;
    target.mRelativeLayout = null;
  }
}
