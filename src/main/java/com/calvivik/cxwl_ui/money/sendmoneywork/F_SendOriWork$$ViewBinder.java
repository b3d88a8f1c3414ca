/*
 * Binds the views of F_SendOriWork's layout to the fragment's fields and wires up its click
 * handler, using ButterKnife's ViewBinder contract. bind looks up each required view by resource
 * id in source through the Finder, casts it to the field's declared type and assigns it to target.
 * For the eight rt_* rows it also attaches a debouncing listener that forwards to target.onClick.
 * unbind later sets every field that bind filled back to null. bind must run after the layout
 * exists and before the fragment touches any of these fields.
 */
package com.calvivik.cxwl_ui.money.sendmoneywork;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calvivik.R;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.views.cmlibrary.CircleMenu;

/**
 * T is bounded by F_SendOriWork so bind and unbind can assign its package-visible fields directly,
 * which also requires this class to sit in the fragment's package.
 */
public class F_SendOriWork$$ViewBinder<T extends F_SendOriWork> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each castView call reads it right after its
        // own findRequiredView, so each pair must stay together and in order.
        View view;
        // findRequiredView fails with the quoted description when the layout has no view with this
        // id, so a renamed or removed id shows up at bind time rather than as a null field later.
        view = finder.findRequiredView(source, R.id.tv1, "field 'mTv1'");
        // castView casts to the type of the assigned field, here TextView; a view of another class
        // fails with the same description.
        target.mTv1 = finder.castView(view, R.id.tv1, "field 'mTv1'");
        view = finder.findRequiredView(source, R.id.tv_send_work_ori_title, "field 'mTvSendWorkOriTitle'");
        target.mTvSendWorkOriTitle = finder.castView(view, R.id.tv_send_work_ori_title, "field 'mTvSendWorkOriTitle'");
        // The description names both the field and onClick because this one view serves two
        // bindings; the text only matters for the error raised when the id is missing.
        view = finder.findRequiredView(source, R.id.rt_send_work_ori_title, "field 'mRtSendWorkOriTitle' and method 'onClick'");
        target.mRtSendWorkOriTitle = finder.castView(view, R.id.rt_send_work_ori_title, "field 'mRtSendWorkOriTitle'");
        // ButterKnife's DebouncingOnClickListener shares one enabled flag among all its instances,
        // so a second click on any bound row is dropped until the main thread runs the posted
        // reset. doClick then hands the clicked view to target.onClick, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // Each remaining row repeats the pattern of two TextViews followed by a clickable
        // RelativeLayout that gets the same onClick forwarding.
        view = finder.findRequiredView(source, R.id.tv2, "field 'mTv2'");
        target.mTv2 = finder.castView(view, R.id.tv2, "field 'mTv2'");
        view = finder.findRequiredView(source, R.id.tv_send_work_ori_want, "field 'mTvSendWorkOriWant'");
        target.mTvSendWorkOriWant = finder.castView(view, R.id.tv_send_work_ori_want, "field 'mTvSendWorkOriWant'");
        view = finder.findRequiredView(source, R.id.rt_send_work_ori_want, "field 'mRtSendWorkOriWant' and method 'onClick'");
        target.mRtSendWorkOriWant = finder.castView(view, R.id.rt_send_work_ori_want, "field 'mRtSendWorkOriWant'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv3, "field 'mTv3'");
        target.mTv3 = finder.castView(view, R.id.tv3, "field 'mTv3'");
        view = finder.findRequiredView(source, R.id.tv_send_work_ori_location, "field 'mTvSendWorkOriLocation'");
        target.mTvSendWorkOriLocation = finder.castView(view, R.id.tv_send_work_ori_location, "field 'mTvSendWorkOriLocation'");
        view = finder.findRequiredView(source, R.id.rt_send_work_ori_location, "field 'mRtSendWorkOriLocation' and method 'onClick'");
        target.mRtSendWorkOriLocation = finder.castView(view, R.id.rt_send_work_ori_location, "field 'mRtSendWorkOriLocation'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv4, "field 'mTv4'");
        target.mTv4 = finder.castView(view, R.id.tv4, "field 'mTv4'");
        view = finder.findRequiredView(source, R.id.tv_send_work_ori_price, "field 'mTvSendWorkOriPrice'");
        target.mTvSendWorkOriPrice = finder.castView(view, R.id.tv_send_work_ori_price, "field 'mTvSendWorkOriPrice'");
        view = finder.findRequiredView(source, R.id.rt_send_work_ori_price, "field 'mRtSendWorkOriPrice' and method 'onClick'");
        target.mRtSendWorkOriPrice = finder.castView(view, R.id.rt_send_work_ori_price, "field 'mRtSendWorkOriPrice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv8, "field 'mTv8'");
        target.mTv8 = finder.castView(view, R.id.tv8, "field 'mTv8'");
        view = finder.findRequiredView(source, R.id.tv_send_work_ori_pernumber, "field 'mTvSendWorkOriPernumber'");
        target.mTvSendWorkOriPernumber = finder.castView(view, R.id.tv_send_work_ori_pernumber, "field 'mTvSendWorkOriPernumber'");
        view = finder.findRequiredView(source, R.id.rt_send_work_ori_pernumber, "field 'mRtSendWorkOriPernumber' and method 'onClick'");
        target.mRtSendWorkOriPernumber = finder.castView(view, R.id.rt_send_work_ori_pernumber, "field 'mRtSendWorkOriPernumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv5, "field 'mTv5'");
        target.mTv5 = finder.castView(view, R.id.tv5, "field 'mTv5'");
        view = finder.findRequiredView(source, R.id.tv_send_work_ori_person, "field 'mTvSendWorkOriPerson'");
        target.mTvSendWorkOriPerson = finder.castView(view, R.id.tv_send_work_ori_person, "field 'mTvSendWorkOriPerson'");
        view = finder.findRequiredView(source, R.id.rt_send_work_ori_person, "field 'mRtSendWorkOriPerson' and method 'onClick'");
        target.mRtSendWorkOriPerson = finder.castView(view, R.id.rt_send_work_ori_person, "field 'mRtSendWorkOriPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv6, "field 'mTv6'");
        target.mTv6 = finder.castView(view, R.id.tv6, "field 'mTv6'");
        view = finder.findRequiredView(source, R.id.tv_send_work_ori_phonenumber, "field 'mTvSendWorkOriPhonenumber'");
        target.mTvSendWorkOriPhonenumber = finder.castView(view, R.id.tv_send_work_ori_phonenumber, "field 'mTvSendWorkOriPhonenumber'");
        view = finder.findRequiredView(source, R.id.rt_send_work_ori_phonenumber, "field 'mRtSendWorkOriPhonenumber' and method 'onClick'");
        target.mRtSendWorkOriPhonenumber = finder.castView(view, R.id.rt_send_work_ori_phonenumber, "field 'mRtSendWorkOriPhonenumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv7, "field 'mTv7'");
        target.mTv7 = finder.castView(view, R.id.tv7, "field 'mTv7'");
        view = finder.findRequiredView(source, R.id.tv_send_work_ori_countdown, "field 'mTvSendWorkOriCountdown'");
        target.mTvSendWorkOriCountdown = finder.castView(view, R.id.tv_send_work_ori_countdown, "field 'mTvSendWorkOriCountdown'");
        view = finder.findRequiredView(source, R.id.rt_send_work_ori_countdown, "field 'mRtSendWorkOriCountdown' and method 'onClick'");
        target.mRtSendWorkOriCountdown = finder.castView(view, R.id.rt_send_work_ori_countdown, "field 'mRtSendWorkOriCountdown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // The image grid and circle menu carry no click binding; the fragment drives them through
        // its own adapter and menu listeners.
        view = finder.findRequiredView(source, R.id.ng_ori, "field 'mNgOri'");
        target.mNgOri = finder.castView(view, R.id.ng_ori, "field 'mNgOri'");
        view = finder.findRequiredView(source, R.id.cm_ori, "field 'mCmOri'");
        target.mCmOri = finder.castView(view, R.id.cm_ori, "field 'mCmOri'");
    }

    /**
     * Clears each field that bind assigned, in the same order, so the fragment holds no view
     * references after unbinding; the click listeners set in bind are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.mTv1 = null;
        target.mTvSendWorkOriTitle = null;
        target.mRtSendWorkOriTitle = null;
        target.mTv2 = null;
        target.mTvSendWorkOriWant = null;
        target.mRtSendWorkOriWant = null;
        target.mTv3 = null;
        target.mTvSendWorkOriLocation = null;
        target.mRtSendWorkOriLocation = null;
        target.mTv4 = null;
        target.mTvSendWorkOriPrice = null;
        target.mRtSendWorkOriPrice = null;
        target.mTv8 = null;
        target.mTvSendWorkOriPernumber = null;
        target.mRtSendWorkOriPernumber = null;
        target.mTv5 = null;
        target.mTvSendWorkOriPerson = null;
        target.mRtSendWorkOriPerson = null;
        target.mTv6 = null;
        target.mTvSendWorkOriPhonenumber = null;
        target.mRtSendWorkOriPhonenumber = null;
        target.mTv7 = null;
        target.mTvSendWorkOriCountdown = null;
        target.mRtSendWorkOriCountdown = null;
        target.mNgOri = null;
        target.mCmOri = null;
    }
}
