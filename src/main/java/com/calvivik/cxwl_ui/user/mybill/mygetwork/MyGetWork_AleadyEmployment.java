/*
 * Lists the jobs the user applied for and was hired into, and opens a job's details on tap.
 * onCreate_ inflates the layout, binds the views and builds the adapter. onResume_ requests the
 * list through ApiClient and either replaces the adapter's rows with it or clears them and shows
 * the empty view. The tap listener reads the tapped row from that adapter and picks a details page
 * by the row's type.
 */
package com.calvivik.cxwl_ui.user.mybill.mygetwork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 我申请的工作-》已录用
 *
 */
public class MyGetWork_AleadyEmployment extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mygetwork_employment)
    RecyclerView mRvMygetworkEmployment;

    /**
     * Created in initAdapter and shared by the tap listener and the response callback, so it must
     * exist before either one runs.
     */
    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mygetworkaleadyemployment);
        // Binding must follow setContentView, because the views it looks up come from that layout.
        ButterKnife.bind(this);
        initAdapter();
    }

    //初始化Adapter
    private void initAdapter() {
        // The adapter starts with no rows; rows arrive from the request in onResume_.
        mAdapter = new MyAdapter(null);

        mRvMygetworkEmployment.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMygetworkEmployment.setAdapter(mAdapter);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mAdapter.isFirstOnly(false);

        mRvMygetworkEmployment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
                // Types 0 and 2 both open the job details page, and type 1 opens
                // showOriWorkDetailsPage. Any other type matches no case and the tap does nothing.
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
        });

    }

    @Override
    protected void onResume_() {

        //请求已录用的工作数据
        addRequest(ApiClient.getInstance().getMyGetWork_AlreadyEmployment(1, Integer.MAX_VALUE, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                List<WorkInfoDTO> mWorkInfoDTOs = responseData.getWorkInfoDTOs();

                // A null or empty list clears the rows and shows the empty view.
                if (mWorkInfoDTOs == null || mWorkInfoDTOs.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(mWorkInfoDTOs);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }

    @Override
    protected void initActionBar() {
        mActionbarTvTitle.setText("我申请的工作已录用");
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
     * Fills one item_mygetwork_aleadyemploy_list row per WorkInfoDTO, with its title, pay, release
     * date and address.
     */
    private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {
        public MyAdapter(List<WorkInfoDTO> data) {
            super(R.layout.item_mygetwork_aleadyemploy_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item) {

            helper.setText(R.id.tv_alreadyempl_title, item.getTitle());
            // Pay reads salary, then 元/, then the payment description; a salary of 3000 gives
            // 3000元/ followed by that description.
            helper.setText(R.id.tv_alreadyempl_price, item.getSalary() + "元/" + item.getPaymentDec());
            // The release date is wrapped in a Date as epoch milliseconds; 0 formats as 1970-01-01
            // when the device time zone is UTC. A new formatter is built on every bind.
            helper.setText(R.id.tv_alreadyempl_date, new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getReleaseDate())));
            helper.setText(R.id.tv_alreadyempl_address, item.getAddress());

        }
    }


}
