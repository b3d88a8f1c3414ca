/*
 * Shows the works the user has signed up for, reloading the whole list from the server on every
 * resume and replacing the adapter's rows. Tapping a row opens a details page chosen by the work's
 * type. Tapping a row's cancel view sends a cancel request, and only a confirmed cancel removes
 * that row, showing the empty view once none remain. Each row also fills a nested horizontal list
 * with up to five applicant portraits, loaded by a second adapter. onCreate_ must bind views
 * before building the adapter, because the adapter setup reads the bound RecyclerView.
 */
package com.calvivik.cxwl_ui.user.mybill.mygetwork;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.WorkInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyGetWork_AleadySignin extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mtgetwork_alreadysignin)
    RecyclerView mRvMtgetworkAlreadysignin;
    /**
     * Created empty in initAdapater and shared by the click listener, the cancel callback and the
     * resume load, which replaces its data.
     */
    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState)
    {
        setContentView(R.layout.mygetwork_aleadysignin);
        // Binding must come before initAdapater, which dereferences mRvMtgetworkAlreadysignin;
        // swapping the two lines would hit a null field.
        ButterKnife.bind(this);
        initAdapater();
    }

    private void initAdapater()
    {
        // Starts with no rows; the first rows appear only when the request in onResume_ succeeds.
        mAdapter = new MyAdapter(null);
        mRvMtgetworkAlreadysignin.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMtgetworkAlreadysignin.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        // With false, the load animation plays every time a row comes into view, not only the
        // first time.
        mAdapter.isFirstOnly(false);

        mRvMtgetworkAlreadysignin.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
                // Types 0 and 2 both open the job details page, type 1 opens the other details
                // page, and any other type does nothing.
                switch (mWorkInfoDTO.getType())
                {
                    case 0:
                        UIHelper.showJobDetailsPage(mWorkInfoDTO.getPid());
                        break;
                    case 1:
                        UIHelper.showOriWorkDetailsPage(mWorkInfoDTO.getPid());
                        break;
                    case 2:
                        UIHelper.showJobDetailsPage(mWorkInfoDTO.getPid());
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                switch (view.getId())
                {
                    case R.id.tv_mylist_mygetwork_alreaySign_cancle:
                        // Fires only for the cancel view registered in convert. The row is read
                        // when the click happens.
                        final WorkInfoDTO work = mAdapter.getData().get(position);
                        // If the request fails, onError only shows the server's message and the
                        // row stays in the list.
                        addRequest(ApiClient.getInstance().cancleSignin(work.getPid(), false, new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData)
                            {
                                // After the server confirms, only this row is removed locally, wherever
                                // it is now. The list is not fetched again.
                                adapter.getData().remove(work);
                                adapter.notifyDataSetChanged();
                                // When this removal empties the list, the empty view replaces the
                                // rows.
                                if (mAdapter.getData().size() == 0)
                                {
                                    adapter.setEmptyView(emptyView);
                                }
                            }

                            @Override
                            public void onError(int errorCode, String eMsg)
                            {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                        break;
                }
            }
        });

    }

    @Override
    protected void onResume_()
    {
        // Page 1 with a page size of Integer.MAX_VALUE asks for the whole list at once. Running
        // this on every resume means a cancel or change made on a details page shows on return.
        addRequest(ApiClient.getInstance().getMyGetWork_AlreadySignInList(1, Integer.MAX_VALUE, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData)
            {
                List<WorkInfoDTO> workInfoDTOs = responseData.getWorkInfoDTOs();
                // A null list and an empty list are handled the same way: the rows are cleared and
                // the empty view is shown.
                if (workInfoDTOs == null || workInfoDTOs.size() == 0)
                {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                } else
                {
                    mAdapter.setNewData(workInfoDTOs);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg)
            {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    protected void onStop_()
    {

    }

    @Override
    protected void onDestroy_()
    {

    }

    @Override
    protected void initActionBar()
    {
        mActionbarTvTitle.setText("我报名的工作");
        // Hides the action bar's extra text view, so back and the title are the only action bar
        // controls shown.
        mActionbarTvMore.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack()
    {
        return false;
    }

    /**
     * Reached through the debounced listener set in the ViewBinder; the only handled id closes the
     * screen.
     */
    @OnClick({R.id.actionbar_ib_back})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }

    /**
     * Binds one signed-up work per row using the item layout, and fills the row's text fields and
     * portrait strip in convert.
     */
    private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {
        public MyAdapter(List<WorkInfoDTO> data)
        {
            super(R.layout.item_mygetwork_aleadysignin_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item)
        {
            helper.setText(R.id.tv_mylist_mygetwork_alreaySign_title, item.getTitle());
            // The salary is joined to the payment description with "元/", so salary 100 with
            // description "天" shows "100元/天".
            helper.setText(R.id.tv_mylist_mygetwork_alreaySign_price, item.getSalary() + "元/" + item.getPaymentDec());
            // %tF prints the release date as year-month-day, and %n appends a line separator after
            // it.
            helper.setText(R.id.tv_mylist_mygetwork_alreaySign_time, "时间:" + String.format("%tF%n", item.getReleaseDate()));
            helper.setText(R.id.tv_mylist_mygetwork_alreaySign_signIn_number, String.valueOf(item.getApplyCount()));
            helper.setText(R.id.tv_mylist_mygetwork_alreaySign_location, item.getAddress());

            // Registering the cancel view here is what routes its taps to onItemChildClick in
            // initAdapater.
            helper.addOnClickListener(R.id.tv_mylist_mygetwork_alreaySign_cancle);

            RecyclerView mRv_logo = helper.getView(R.id.gv_mylist_mygetwork_alreaySign);
            // A fresh horizontal layout manager is set each time the row is bound, including when
            // a recycled row is bound again.
            mRv_logo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

            // at most five applicant portraits
            List<String> logos = new ArrayList<>();
            for (int i = 0; i < item.getEmployeeInfo().size(); i++)
            {
                // The portrait URL is the fixed prefix followed by the portrait id.
                logos.add("http://images.example/" + item.getEmployeeInfo().get(i).getPortraitId());
                // The break after index 4 caps the list at five: with eight applicants, indices 0
                // to 4 are added and the loop stops; with three, all three are added.
                if (i == 4) break;
            }
            // A new MyLogoAdapter is set for each bound row, replacing whatever portraits a
            // recycled row showed before.
            MyLogoAdapter myLogoAdapter = new MyLogoAdapter(logos);
            mRv_logo.setAdapter(myLogoAdapter);
        }
    }

    /**
     * Each item is a full image URL built in MyAdapter.convert, and each one is shown as one
     * circular portrait.
     */
    private class MyLogoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyLogoAdapter(List<String> data)
        {
            super(R.layout.item_userlgo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item)
        {
            // Glide loads the URL and places the image into the row's CircleImageView when it is
            // ready, so convert returns without waiting.
            Glide.with((Context) mContext).load(item).into((CircleImageView) helper.getView(R.id.ei_item_logo));
        }
    }
}
