/*
 * Attaches the activity's view fields and click handling to the views of a layout, and detaches
 * the fields again. bind runs once per source. For each of 26 ids it finds the required view,
 * casts it to the field's declared type and stores it on the target. On 12 of those views it also
 * installs a listener that forwards the click to target.onClick, which then chooses what to do
 * from the view's id. unbind sets each of the 26 fields back to null, so the fields hold views
 * only between bind and unbind.
 */
package com.calvivik.cxwl_ui.user.myresume;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

/**
 * T is bounded by BasicInformationActivity so that bind and unbind can assign its package-visible
 * fields directly. That works because this binder is in the same package as the activity.
 */
public class BasicInformationActivity$$ViewBinder<T extends com.calvivik.cxwl_ui.user.myresume.BasicInformationActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call below acts on the
        // view found just before it.
        View view;
        // findRequiredView fails with an exception when source has no view with this id, and the
        // quoted description is used in that failure message. A layout missing any of these ids
        // therefore stops binding at that point. The description also mentions onClick when the
        // view gets a listener.
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'myTvTitle'");
        // castView converts the found view to the field's declared type. A view of another class
        // under this id makes binding fail rather than leaving a wrongly typed field.
        target.myTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'myTvTitle'");
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'myTvMore' and method 'onClick'");
        target.myTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'myTvMore'");
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        // Every listener created in bind calls the same onClick with the clicked
                        // view. Routing therefore happens there, by view id, not here.
                        target.onClick(p0);
                    }
                }
        );
        // The portrait view gets both a field and a listener. onClick opens the photo picker from
        // it only when the screen is editable.
        view = finder.findRequiredView(source, R.id.circleImage_head, "field 'myCircleImageHead' and method 'onClick'");
        target.myCircleImageHead = finder.castView(view, R.id.circleImage_head, "field 'myCircleImageHead'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        // The name label gets a field but no listener. Editing the name starts from the separate
        // iv_editname view bound further down.
        view = finder.findRequiredView(source, R.id.tv_nane, "field 'myTvName'");
        target.myTvName = finder.castView(view, R.id.tv_nane, "field 'myTvName'");
        // Both sex labels are bound with listeners. onClick sets the sex value from whichever of
        // the two was tapped.
        view = finder.findRequiredView(source, R.id.tv_boy, "field 'myTvBoy' and method 'onClick'");
        target.myTvBoy = finder.castView(view, R.id.tv_boy, "field 'myTvBoy'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.tv_girl, "field 'myTvGirl' and method 'onClick'");
        target.myTvGirl = finder.castView(view, R.id.tv_girl, "field 'myTvGirl'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        // These labels and text fields are bound without listeners. Height, age, address,
        // education, major and school are changed through clicks on the llayout and llyout views
        // bound further down.
        view = finder.findRequiredView(source, R.id.tv_height, "field 'myTvHeight'");
        target.myTvHeight = finder.castView(view, R.id.tv_height, "field 'myTvHeight'");
        view = finder.findRequiredView(source, R.id.tv_age, "field 'myTvAge'");
        target.myTvAge = finder.castView(view, R.id.tv_age, "field 'myTvAge'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'myTvAddress'");
        target.myTvAddress = finder.castView(view, R.id.tv_address, "field 'myTvAddress'");
        view = finder.findRequiredView(source, R.id.tv_education, "field 'myTvEducation'");
        target.myTvEducation = finder.castView(view, R.id.tv_education, "field 'myTvEducation'");
        view = finder.findRequiredView(source, R.id.tv_marjor, "field 'myTvMarjor'");
        target.myTvMarjor = finder.castView(view, R.id.tv_marjor, "field 'myTvMarjor'");
        view = finder.findRequiredView(source, R.id.tv_school, "field 'myTvSchool'");
        target.myTvSchool = finder.castView(view, R.id.tv_school, "field 'myTvSchool'");
        view = finder.findRequiredView(source, R.id.et_edu_experience, "field 'myEduExperience'");
        target.myEduExperience = finder.castView(view, R.id.et_edu_experience, "field 'myEduExperience'");
        view = finder.findRequiredView(source, R.id.et_direction, "field 'myEtDirection'");
        target.myEtDirection = finder.castView(view, R.id.et_direction, "field 'myEtDirection'");
        view = finder.findRequiredView(source, R.id.et_workexperience, "field 'myEtWorkExperience'");
        target.myEtWorkExperience = finder.castView(view, R.id.et_workexperience, "field 'myEtWorkExperience'");
        view = finder.findRequiredView(source, R.id.et_skill, "field 'myEtSkill'");
        target.myEtSkill = finder.castView(view, R.id.et_skill, "field 'myEtSkill'");
        view = finder.findRequiredView(source, R.id.et_selfevaluate, "field 'myEtSelfEvaluate'");
        target.myEtSelfEvaluate = finder.castView(view, R.id.et_selfevaluate, "field 'myEtSelfEvaluate'");
        // The back button is listened to like the editing views. onClick finishes the activity for
        // it whether or not the screen is editable.
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        // This container is bound for its field only. Taps on the portrait go to the
        // circleImage_head listener instead.
        view = finder.findRequiredView(source, R.id.flayout_head, "field 'mFlayoutHead'");
        target.mFlayoutHead = finder.castView(view, R.id.flayout_head, "field 'mFlayoutHead'");
        view = finder.findRequiredView(source, R.id.iv_editname, "field 'mIvEditname' and method 'onClick'");
        target.mIvEditname = finder.castView(view, R.id.iv_editname, "field 'mIvEditname'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        // Each row below gets its own listener, all calling the same target method. onClick tells
        // them apart by id.
        view = finder.findRequiredView(source, R.id.llayout_height, "field 'mLlayoutHeight' and method 'onClick'");
        target.mLlayoutHeight = finder.castView(view, R.id.llayout_height, "field 'mLlayoutHeight'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.llyout_age, "field 'mLlyoutAge' and method 'onClick'");
        target.mLlyoutAge = finder.castView(view, R.id.llyout_age, "field 'mLlyoutAge'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.llyout_address, "field 'mLlyoutAddress' and method 'onClick'");
        target.mLlyoutAddress = finder.castView(view, R.id.llyout_address, "field 'mLlyoutAddress'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.llayout_education, "field 'mLlayoutEducation' and method 'onClick'");
        target.mLlayoutEducation = finder.castView(view, R.id.llayout_education, "field 'mLlayoutEducation'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.llayout_marjor, "field 'mLlayoutMarjor' and method 'onClick'");
        target.mLlayoutMarjor = finder.castView(view, R.id.llayout_marjor, "field 'mLlayoutMarjor'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.llayout_school, "field 'mLlayoutSchool' and method 'onClick'");
        target.mLlayoutSchool = finder.castView(view, R.id.llayout_school, "field 'mLlayoutSchool'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                }
        );
    }

    /**
     * Clears the same 26 fields that bind assigned, so reading any of them after unbind yields
     * null. The listeners set on the views are not touched here.
     */
    @Override
    public void unbind(T target) {
        target.myTvTitle = null;
        target.myTvMore = null;
        target.myCircleImageHead = null;
        target.myTvName = null;
        target.myTvBoy = null;
        target.myTvGirl = null;
        target.myTvHeight = null;
        target.myTvAge = null;
        target.myTvAddress = null;
        target.myTvEducation = null;
        target.myTvMarjor = null;
        target.myTvSchool = null;
        target.myEduExperience = null;
        target.myEtDirection = null;
        target.myEtWorkExperience = null;
        target.myEtSkill = null;
        target.myEtSelfEvaluate = null;
        target.mActionbarIbBack = null;
        target.mFlayoutHead = null;
        target.mIvEditname = null;
        target.mLlayoutHeight = null;
        target.mLlyoutAge = null;
        target.mLlyoutAddress = null;
        target.mLlayoutEducation = null;
        target.mLlayoutMarjor = null;
        target.mLlayoutSchool = null;
    }
}
