/*
 * Binds the views of a job-posting screen layout onto fields of a SendJobWork target, and routes
 * their clicks back to that target. bind looks up each view by resource id in the given source,
 * casts it to the field's declared type and stores it. Row containers and two action bar items
 * also get a debounced click listener that forwards to target.onClick. unbind clears every field
 * that bind assigns, so bind must run before the fields are read. Most fields come in triples per
 * job attribute: a text view, an image view and a clickable container.
 */
package com.calvivik.cxwl_ui.job;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;

/**
 * The type parameter T lets this binder serve SendJobWork or any subclass, because it only touches
 * fields and the onClick method reachable through SendJobWork.
 */
public class SendJobWork$$ViewBinder<T extends SendJobWork> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs the lookups in a fixed sequence and stops at the first failure, leaving later fields
     * unset. The finder decides how ids are resolved, so source is whatever root that finder knows
     * how to search.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener is attached before the next
        // findRequiredView overwrites the local, so moving a setOnClickListener call below the
        // following lookup would hang the listener on the wrong view.
        View view;
        // findRequiredView throws with an error quoting this description when the id is absent
        // from the layout, rather than returning null. A layout missing any of these ids therefore
        // makes bind fail partway.
        view = finder.findRequiredView(source, R.id.actionbar_ib_back, "field 'mActionbarIbBack' and method 'onClick'");
        // castView casts to the type of mActionbarIbBack, inferred from the assignment. A layout
        // that declares this id with an incompatible widget class raises an error quoting the
        // field description instead of a bare ClassCastException.
        target.mActionbarIbBack = finder.castView(view, R.id.actionbar_ib_back, "field 'mActionbarIbBack'");
        // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself
        // on the main thread. A quick double tap on the back button therefore yields one onClick
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                // Passes the clicked view from doClick's own parameter, not the outer local, so
                // target.onClick receives this back button even though the local is reassigned
                // later. onClick has to tell its many sources apart, for example by view id.
                target.onClick(view);
            }
        });
        // The title text view is only stored, with no listener, so taps on it reach no handler
        // from this binder.
        view = finder.findRequiredView(source, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        target.mActionbarTvTitle = finder.castView(view, R.id.actionbar_tv_title, "field 'mActionbarTvTitle'");
        // The action bar's more item is clickable and shares the single onClick entry point with
        // the back button.
        view = finder.findRequiredView(source, R.id.actionbar_tv_more, "field 'mActionbarTvMore' and method 'onClick'");
        target.mActionbarTvMore = finder.castView(view, R.id.actionbar_tv_more, "field 'mActionbarTvMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // Starts the name row: a text view, an image view and an enclosing container, of which
        // only the container receives clicks. The rows that follow repeat this pattern for
        // position, wage, sex, experience, education background, age, skill, recruit, site,
        // content, time and phone.
        view = finder.findRequiredView(source, R.id.tv_permanert_job_name, "field 'mTvPermanertJobName'");
        target.mTvPermanertJobName = finder.castView(view, R.id.tv_permanert_job_name, "field 'mTvPermanertJobName'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_name, "field 'mImgPermanertJobName'");
        target.mImgPermanertJobName = finder.castView(view, R.id.img_permanert_job_name, "field 'mImgPermanertJobName'");
        // This description names both the field and onClick, so a missing container is reported as
        // breaking both the field and the click binding.
        view = finder.findRequiredView(source, R.id.rel_permanert_job_name, "field 'mRelPermanertJobName' and method 'onClick'");
        target.mRelPermanertJobName = finder.castView(view, R.id.rel_permanert_job_name, "field 'mRelPermanertJobName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                // A click anywhere on the name container lands in the same target.onClick as the
                // action bar buttons.
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_permanert_job_position, "field 'mTvPermanertJobPosition'");
        target.mTvPermanertJobPosition = finder.castView(view, R.id.tv_permanert_job_position, "field 'mTvPermanertJobPosition'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_position, "field 'mImgPermanertJobPosition'");
        target.mImgPermanertJobPosition = finder.castView(view, R.id.img_permanert_job_position, "field 'mImgPermanertJobPosition'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_position, "field 'mRelPermanertJobPosition' and method 'onClick'");
        target.mRelPermanertJobPosition = finder.castView(view, R.id.rel_permanert_job_position, "field 'mRelPermanertJobPosition'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_permanert_job_wage, "field 'mTvPermanertJobWage'");
        target.mTvPermanertJobWage = finder.castView(view, R.id.tv_permanert_job_wage, "field 'mTvPermanertJobWage'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_wage, "field 'mImgPermanertJobWage'");
        target.mImgPermanertJobWage = finder.castView(view, R.id.img_permanert_job_wage, "field 'mImgPermanertJobWage'");
        // Each container gets its own anonymous listener instance, but all of them call the same
        // method, so the row is identified only by the view passed in.
        view = finder.findRequiredView(source, R.id.rel_permanert_job_wage, "field 'mRelPermanertJobWage' and method 'onClick'");
        target.mRelPermanertJobWage = finder.castView(view, R.id.rel_permanert_job_wage, "field 'mRelPermanertJobWage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_permanert_job_sex, "field 'mTvPermanertJobSex'");
        target.mTvPermanertJobSex = finder.castView(view, R.id.tv_permanert_job_sex, "field 'mTvPermanertJobSex'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_sex, "field 'mImgPermanertJobSex'");
        target.mImgPermanertJobSex = finder.castView(view, R.id.img_permanert_job_sex, "field 'mImgPermanertJobSex'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_sex, "field 'mRelPermanertJobSex' and method 'onClick'");
        target.mRelPermanertJobSex = finder.castView(view, R.id.rel_permanert_job_sex, "field 'mRelPermanertJobSex'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_permanert_job_experience, "field 'mTvPermanertJobExperience'");
        target.mTvPermanertJobExperience = finder.castView(view, R.id.tv_permanert_job_experience, "field 'mTvPermanertJobExperience'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_experience, "field 'mImgPermanertJobExperience'");
        target.mImgPermanertJobExperience = finder.castView(view, R.id.img_permanert_job_experience, "field 'mImgPermanertJobExperience'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_experience, "field 'mRelPermanertJobExperience' and method 'onClick'");
        target.mRelPermanertJobExperience = finder.castView(view, R.id.rel_permanert_job_experience, "field 'mRelPermanertJobExperience'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_permanert_job_education_background, "field 'mTvPermanertJobEducationBackground'");
        target.mTvPermanertJobEducationBackground = finder.castView(view, R.id.tv_permanert_job_education_background, "field 'mTvPermanertJobEducationBackground'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_education_background, "field 'mImgPermanertJobEducationBackground'");
        target.mImgPermanertJobEducationBackground = finder.castView(view, R.id.img_permanert_job_education_background, "field 'mImgPermanertJobEducationBackground'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_education_background, "field 'mRelPermanertJobEducationBackground' and method 'onClick'");
        target.mRelPermanertJobEducationBackground = finder.castView(view, R.id.rel_permanert_job_education_background, "field 'mRelPermanertJobEducationBackground'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_permanert_job_age, "field 'mTvPermanertJobAge'");
        target.mTvPermanertJobAge = finder.castView(view, R.id.tv_permanert_job_age, "field 'mTvPermanertJobAge'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_age, "field 'mImgPermanertJobAge'");
        target.mImgPermanertJobAge = finder.castView(view, R.id.img_permanert_job_age, "field 'mImgPermanertJobAge'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_age, "field 'mRelPermanertJobAge' and method 'onClick'");
        target.mRelPermanertJobAge = finder.castView(view, R.id.rel_permanert_job_age, "field 'mRelPermanertJobAge'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // mTvv1 is bound on its own, with no image, container or listener beside it, so it only
        // displays content.
        view = finder.findRequiredView(source, R.id.tvv1, "field 'mTvv1'");
        target.mTvv1 = finder.castView(view, R.id.tvv1, "field 'mTvv1'");
        view = finder.findRequiredView(source, R.id.tv_permanert_job_skill, "field 'mTvPermanertJobSkill'");
        target.mTvPermanertJobSkill = finder.castView(view, R.id.tv_permanert_job_skill, "field 'mTvPermanertJobSkill'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_skill, "field 'mImgPermanertJobSkill'");
        target.mImgPermanertJobSkill = finder.castView(view, R.id.img_permanert_job_skill, "field 'mImgPermanertJobSkill'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_skill, "field 'mRelPermanertJobSkill' and method 'onClick'");
        target.mRelPermanertJobSkill = finder.castView(view, R.id.rel_permanert_job_skill, "field 'mRelPermanertJobSkill'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // The text and image ids here are spelled recryit, while the container id and its field
        // end in recruit. Each must match the layout and the target's field names exactly as
        // written.
        view = finder.findRequiredView(source, R.id.tv_permanert_job_recryit, "field 'mTvPermanertJobRecryit'");
        target.mTvPermanertJobRecryit = finder.castView(view, R.id.tv_permanert_job_recryit, "field 'mTvPermanertJobRecryit'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_recryit, "field 'mImgPermanertJobRecryit'");
        target.mImgPermanertJobRecryit = finder.castView(view, R.id.img_permanert_job_recryit, "field 'mImgPermanertJobRecryit'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_recruit, "field 'mRelPermanertJobRecruit' and method 'onClick'");
        target.mRelPermanertJobRecruit = finder.castView(view, R.id.rel_permanert_job_recruit, "field 'mRelPermanertJobRecruit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // mTvv2 is another standalone view without a listener, bound between the recruit and site
        // rows.
        view = finder.findRequiredView(source, R.id.tvv2, "field 'mTvv2'");
        target.mTvv2 = finder.castView(view, R.id.tvv2, "field 'mTvv2'");
        view = finder.findRequiredView(source, R.id.tv_permanert_job_site, "field 'mTvPermanertJobSite'");
        target.mTvPermanertJobSite = finder.castView(view, R.id.tv_permanert_job_site, "field 'mTvPermanertJobSite'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_site, "field 'mImgPermanertJobSite'");
        target.mImgPermanertJobSite = finder.castView(view, R.id.img_permanert_job_site, "field 'mImgPermanertJobSite'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_site, "field 'mRelPermanertJobSite' and method 'onClick'");
        target.mRelPermanertJobSite = finder.castView(view, R.id.rel_permanert_job_site, "field 'mRelPermanertJobSite'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // mTvv3 likewise stands alone before the content row, with no click handling.
        view = finder.findRequiredView(source, R.id.tvv3, "field 'mTvv3'");
        target.mTvv3 = finder.castView(view, R.id.tvv3, "field 'mTvv3'");
        view = finder.findRequiredView(source, R.id.tv_permanert_job_content, "field 'mTvPermanertJobContent'");
        target.mTvPermanertJobContent = finder.castView(view, R.id.tv_permanert_job_content, "field 'mTvPermanertJobContent'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_content, "field 'mImgPermanertJobContent'");
        target.mImgPermanertJobContent = finder.castView(view, R.id.img_permanert_job_content, "field 'mImgPermanertJobContent'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_content, "field 'mRelPermanertJobContent' and method 'onClick'");
        target.mRelPermanertJobContent = finder.castView(view, R.id.rel_permanert_job_content, "field 'mRelPermanertJobContent'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_permanert_job_time, "field 'mTvPermanertJobTime'");
        target.mTvPermanertJobTime = finder.castView(view, R.id.tv_permanert_job_time, "field 'mTvPermanertJobTime'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_time, "field 'mImgPermanertJobTime'");
        target.mImgPermanertJobTime = finder.castView(view, R.id.img_permanert_job_time, "field 'mImgPermanertJobTime'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_time, "field 'mRelPermanertJobTime' and method 'onClick'");
        target.mRelPermanertJobTime = finder.castView(view, R.id.rel_permanert_job_time, "field 'mRelPermanertJobTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
        // The phone row closes the lookups. Once its three views resolve, every field of the
        // target has been assigned and all the listeners are in place.
        view = finder.findRequiredView(source, R.id.tv_permanert_job_phone, "field 'mTvPermanertJobPhone'");
        target.mTvPermanertJobPhone = finder.castView(view, R.id.tv_permanert_job_phone, "field 'mTvPermanertJobPhone'");
        view = finder.findRequiredView(source, R.id.img_permanert_job_phone, "field 'mImgPermanertJobPhone'");
        target.mImgPermanertJobPhone = finder.castView(view, R.id.img_permanert_job_phone, "field 'mImgPermanertJobPhone'");
        view = finder.findRequiredView(source, R.id.rel_permanert_job_phone, "field 'mRelPermanertJobPhone' and method 'onClick'");
        target.mRelPermanertJobPhone = finder.castView(view, R.id.rel_permanert_job_phone, "field 'mRelPermanertJobPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Reverses bind by setting each bound field to null, so the target stops referencing the
     * views. It looks nothing up and reads no state from bind, so calling it after a bind that
     * failed midway still just nulls all fields.
     */
    @Override
    public void unbind(T target) {
        // Fields are cleared in the same order bind assigns them, which makes it easy to check
        // that each binding added to bind has a matching reset here.
        target.mActionbarIbBack = null;
        target.mActionbarTvTitle = null;
        target.mActionbarTvMore = null;
        target.mTvPermanertJobName = null;
        target.mImgPermanertJobName = null;
        target.mRelPermanertJobName = null;
        target.mTvPermanertJobPosition = null;
        target.mImgPermanertJobPosition = null;
        target.mRelPermanertJobPosition = null;
        target.mTvPermanertJobWage = null;
        target.mImgPermanertJobWage = null;
        target.mRelPermanertJobWage = null;
        target.mTvPermanertJobSex = null;
        target.mImgPermanertJobSex = null;
        target.mRelPermanertJobSex = null;
        target.mTvPermanertJobExperience = null;
        target.mImgPermanertJobExperience = null;
        target.mRelPermanertJobExperience = null;
        target.mTvPermanertJobEducationBackground = null;
        target.mImgPermanertJobEducationBackground = null;
        target.mRelPermanertJobEducationBackground = null;
        target.mTvPermanertJobAge = null;
        target.mImgPermanertJobAge = null;
        target.mRelPermanertJobAge = null;
        // The standalone views mTvv1, mTvv2 and mTvv3 are cleared at the same positions they hold
        // in bind.
        target.mTvv1 = null;
        target.mTvPermanertJobSkill = null;
        target.mImgPermanertJobSkill = null;
        target.mRelPermanertJobSkill = null;
        target.mTvPermanertJobRecryit = null;
        target.mImgPermanertJobRecryit = null;
        target.mRelPermanertJobRecruit = null;
        target.mTvv2 = null;
        target.mTvPermanertJobSite = null;
        target.mImgPermanertJobSite = null;
        target.mRelPermanertJobSite = null;
        target.mTvv3 = null;
        target.mTvPermanertJobContent = null;
        target.mImgPermanertJobContent = null;
        target.mRelPermanertJobContent = null;
        target.mTvPermanertJobTime = null;
        target.mImgPermanertJobTime = null;
        target.mRelPermanertJobTime = null;
        target.mTvPermanertJobPhone = null;
        target.mImgPermanertJobPhone = null;
        // After this last reset, any use of the target's view fields sees null until bind runs
        // again.
        target.mRelPermanertJobPhone = null;
    }
}
