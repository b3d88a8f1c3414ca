/*
 * Lists every work the user has applied for, fetched in one request on each resume and replacing
 * the adapter's rows. A null or empty reply clears the rows and shows the empty view. Tapping a
 * row opens a details page chosen by the work's type; this screen has no per-row actions. Each row
 * shows up to five applicant portraits in a nested horizontal list, and rows without applicants
 * get no portrait adapter.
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

/**
 * Des:我申请的全部工作
 */
public class MyGetWork_All_List extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mygetwork_all_list)
    RecyclerView mRvMygetworkAllList;
    /**
     * Built empty in initAdapter, then given its data by each successful response in onResume_.
     */
    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState)
    {
        setContentView(R.layout.mygetwork_all_list);
        // initAdapter reads mRvMygetworkAllList, so binding has to happen before it.
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter()
    {
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        // Passing false replays the load animation whenever a row scrolls into view.
        mAdapter.isFirstOnly(false);
        mRvMygetworkAllList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMygetworkAllList.setAdapter(mAdapter);
        // Only plain row taps are handled here, since MyAdapter registers no child click views.
        mRvMygetworkAllList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
                // Types 0 and 2 open the job details page, type 1 opens the other details page,
                // and other types are ignored.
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

        });
    }

    @Override
    protected void onResume_()
    {
        // Asking for page 1 with Integer.MAX_VALUE rows fetches the whole list in one page, and
        // each resume repeats the request so the list is current on return.
        addRequest(ApiClient.getInstance().getMyGetWork_AllList(1, Integer.MAX_VALUE, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData)
            {
                List<WorkInfoDTO> workInfoDTOs = responseData.getWorkInfoDTOs();
                // A null list and an empty list both clear the rows and show the empty view.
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
                // On failure only the server message is shown, and the rows already displayed are
                // kept.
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
        // Hides the action bar's extra text view and sets the screen title.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("我申请的全部工作");
    }

    @Override
    protected boolean isNotSwipeToBack()
    {
        return false;
    }

    /**
     * Reached through the ViewBinder's debounced listener; back closes the activity.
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
     * Fills each row from one applied work, with its text fields and a strip of applicant
     * portraits.
     */
    private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {
        public MyAdapter(List<WorkInfoDTO> data)
        {
            super(R.layout.item_mygetwork_all_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item)
        {
            helper.setText(R.id.tv_mysendallworklist_title, item.getTitle());
            // For example, salary 80 with payment description "小时" is shown as "80元/小时".
            helper.setText(R.id.tv_mysendallworklist_price, item.getSalary() + "元/" + item.getPaymentDec());
            // Unlike the signed-up screen, the date is shown without a label: year-month-day from
            // %tF followed by the line separator from %n.
            helper.setText(R.id.tv_mysendallworklist_time, String.format("%tF%n", item.getReleaseDate()));
            helper.setText(R.id.tv_mysendallworklist_alreadySignInNumber, String.valueOf(item.getApplyCount()));
            helper.setText(R.id.tv_mysendallworklist_location, item.getAddress());

            // Rows with no applicants stop here, with the portrait strip a recycled row may still
            // hold emptied.
            if (item.getEmployeeInfo() == null || item.getEmployeeInfo().size() == 0)
            {
                ((RecyclerView) helper.getView(R.id.rv_logo)).setAdapter(null);
                return;
            }
            // at most five applicant portraits
            List<String> logos = new ArrayList<>();
            for (int i = 0; i < item.getEmployeeInfo().size(); i++)
            {
                // The portrait URL is the fixed prefix followed by the portrait id.
                logos.add("http://images.example/" + item.getEmployeeInfo().get(i).getPortraitId());
                // Stopping after index 4 keeps at most five URLs: seven applicants give indices 0
                // to 4, and two applicants give both.
                if (i == 4) break;
            }

            RecyclerView rv_logo = helper.getView(R.id.rv_logo);
            MyLogoAdapter myLogoAdapter = new MyLogoAdapter(logos);
            // A new horizontal layout manager and a new adapter are set on every bind, so a
            // recycled row never keeps an earlier row's portraits.
            rv_logo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rv_logo.setAdapter(myLogoAdapter);
        }
    }

    /**
     * Shows one circular portrait per URL built in MyAdapter.convert.
     */
    private class MyLogoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyLogoAdapter(List<String> data)
        {
            super(R.layout.item_userlgo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item)
        {
            // Glide fetches each URL and sets the image on the portrait view when it arrives,
            // without blocking the bind.
            Glide.with((Context) mContext).load(item).into((CircleImageView) helper.getView(R.id.ei_item_logo));
        }
    }
}
