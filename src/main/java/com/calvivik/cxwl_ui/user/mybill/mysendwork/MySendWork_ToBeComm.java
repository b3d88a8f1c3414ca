/*
 * Lists the jobs this user posted whose hired workers still await a review, and opens a review
 * form from each row. onCreate_ binds the views and sets up an empty adapter. getNewsData fetches
 * the list and runs on every resume and every activity result, so the list refreshes after
 * returning from another screen. Each fetched list is stored in workInfoDTOs and also handed to
 * the adapter, and the click handlers read rows from these.
 */
package com.calvivik.cxwl_ui.user.mybill.mysendwork;

import android.content.Context;
import android.content.Intent;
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
import com.calvivik.cxwl_entity.CommEntity;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * Description:录用员工待评论
 */
public class MySendWork_ToBeComm extends BaseActivity {


    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mysendwork_tobecomm)
    RecyclerView mRvMysendworkTobecomm;

    private MyAdapter mAdapter;
    /**
     * Last fetched list, also given to the adapter; the logo click indexes it by position.
     */
    List<WorkInfoDTO> workInfoDTOs;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mysendwork_tobecomm);
        ButterKnife.bind(this);
        // Rows are not loaded here; onResume_ follows and performs the first fetch.
        initAdapter();

    }

    private void initAdapter() {
        mRvMysendworkTobecomm.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mAdapter.isFirstOnly(false);
        mRvMysendworkTobecomm.setAdapter(mAdapter);
        mRvMysendworkTobecomm.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type 0 and type 2 open the job details page, type 1 opens the other work details
                // page, and any other type does nothing.
                WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
                switch (mWorkInfoDTO.getType()) {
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
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_tobecomm_logo:
                        // Opens the profile of the user in the row's releaseInfo, read from the
                        // stored list rather than from the adapter.
                        UIHelper.showOtherUserInfosPage(workInfoDTOs.get(position).getReleaseInfo().getUserId());
                        break;
                    case R.id.tv_tobecomm_commit:
                        // Builds the review entity from the job pid and the releaseInfo user id
                        // and portrait id; the leading "1" and trailing null are passed unchanged
                        // to CommEntity.
                        WorkInfoDTO mWorkInfoDTO = ((MyAdapter) adapter).getData().get(position);
                        String workPid = mWorkInfoDTO.getPid();
                        String userid = mWorkInfoDTO.getReleaseInfo().getUserId();
                        String pic = mWorkInfoDTO.getReleaseInfo().getPortraitId();
                        UIHelper.showCommView(new CommEntity("1", workPid, userid, pic, null));
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume_() {

        getNewsData();
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }

    @Override
    protected void initActionBar() {
        mActionbarTvTitle.setText("我发布的工作待评价");
        mActionbarTvMore.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick(R.id.actionbar_ib_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }

    /**
     * Any returned result triggers a reload, whatever its request or result code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //刷新数据
        getNewsData();
    }

    /**
     * 获取数据
     */
    private void getNewsData() {
        // Asking for page 1 with Integer.MAX_VALUE as the page size fetches the whole list in one
        // response, so there is no paging.
        addRequest(ApiClient.getInstance().getMySendWork_toBeComm(1, Integer.MAX_VALUE, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                workInfoDTOs = data.getWorkInfoDTOs();
                // A null or empty result clears the rows and shows the shared empty view.
                if (workInfoDTOs == null || workInfoDTOs.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                    return;
                }
                mAdapter.setNewData(workInfoDTOs);
            }

            @Override
            public void onError(int code, String msg) {
                UIHelper.showToast(msg);
            }
        }));
    }

    private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {

        public MyAdapter(List<WorkInfoDTO> data) {
            super(R.layout.item_mygetwork_tobecomm, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item) {
            // releaseDate is treated as epoch milliseconds and formatted as year-month-day in the
            // device's default time zone.
            helper.setText(R.id.tv_tobecomm_time, new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getReleaseDate())));
            helper.setText(R.id.tv_tobecomm_title, item.getTitle());
            helper.setText(R.id.tv_tobecomm_name, item.getReleaseInfo().getRealName());
            helper.setText(R.id.tv_tobecomm_posetion, item.getReleaseInfo().getPosition() + "");
            helper.setText(R.id.tv_tobecomm_commpl, item.getReleaseInfo().getCompany() + "");
            // Salary is followed by the per-unit suffix and the payment description; for example,
            // salary 100 with description "h" shows "100元/h".
            helper.setText(R.id.tv_tobecomm_price, item.getSalary() + "元/" + item.getPaymentDec());
            helper.addOnClickListener(R.id.tv_tobecomm_commit);
            helper.addOnClickListener(R.id.img_tobecomm_logo);
            // The logo comes from the fixed image base path plus the poster's portrait id and is
            // drawn into the circular view that is also registered for clicks.
            Glide.with((Context) mContext).load("http://images.example/" + item.getReleaseInfo().getPortraitId())
                    .into((CircleImageView) helper.getView(R.id.img_tobecomm_logo));
        }
    }


}
