/*
 * Lists the works returned by ApiClient.getMySendWork_All in a vertical RecyclerView and fetches
 * them again every time the screen resumes. onCreate_ inflates and binds the views and creates one
 * adapter with no data. onResume_ then replaces that adapter's rows, or clears them and shows the
 * empty view. A row tap opens a detail page chosen by the work's type, and each row holds a nested
 * horizontal strip of up to five employee avatars.
 */
package com.calvivik.cxwl_ui.user.mybill.mysendwork;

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
 * The bound fields are package-visible because the binder class in this package assigns them
 * directly; it could not reach private fields.
 */
public class MySendWork_AllList extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mysendwork_all)
    RecyclerView mRvMysendworkAll;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind looks up its views, and initAdapter
        // needs the bound RecyclerView, so these three calls must keep this order.
        setContentView(R.layout.mysendwork_all);
        ButterKnife.bind(this);
        initAdapter();

    }

    private void initAdapter() {
        mRvMysendworkAll.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mAdapter.isFirstOnly(false);
        mRvMysendworkAll.setAdapter(mAdapter);
        mRvMysendworkAll.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
                // Types 0 and 2 both open the job details page, type 1 opens
                // showOriWorkDetailsPage, and any other type does nothing; for example, a type 2
                // row passes its pid to showJobDetailsPage.
                switch (mWorkInfoDTO.getType()){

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
                }

            }
        });
    }

    @Override
    protected void onResume_() {
        // The request is sent from onResume_, so coming back to this screen, for example from a
        // detail page, reloads the list.
        addRequest(ApiClient.getInstance().getMySendWork_All(1, Integer.MAX_VALUE, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                List<WorkInfoDTO> workInfoDTOs = responseData.getWorkInfoDTOs();
                // A null or empty result clears the rows and shows the empty view.
                if (workInfoDTOs==null||workInfoDTOs.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(workInfoDTOs);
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
        mActionbarTvTitle.setText("我发布的全部工作");
        mActionbarTvMore.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * Only the back button is handled, and it closes the activity; the binder reaches this method
     * through its click listener.
     */
    @OnClick({R.id.actionbar_ib_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
         finish();
                break;
        }
    }

    /**
     * convert runs each time a row is bound, including a recycled one, so every view it touches
     * must be set again on every call.
     */
    private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {

        public MyAdapter(List<WorkInfoDTO> data) {
            super(R.layout.item_mygetwork_all_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item) {
            helper.setText(R.id.tv_mysendallworklist_title, item.getTitle());
            helper.setText(R.id.tv_mysendallworklist_price, item.getSalary() + "元/" + item.getPaymentDec());

            // %tF prints the release date in year-month-day form, and %n appends the platform line
            // separator to the text.
            helper.setText(R.id.tv_mysendallworklist_time,String.format("%tF%n",item.getReleaseDate()));

            helper.setText(R.id.tv_mysendallworklist_alreadySignInNumber, String.valueOf(item.getApplyCount()));
            helper.setText(R.id.tv_mysendallworklist_location, item.getAddress());
            RecyclerView rv_logo=helper.getView(R.id.rv_logo);
            // The strip is hidden when there are no employees, so the else branch must make it
            // visible again for a recycled row that was hidden.
            if(item.getEmployeeInfo()==null||item.getEmployeeInfo().size()<=0){
                rv_logo.setVisibility(View.GONE);
            }else {
                rv_logo.setVisibility(View.VISIBLE);
                List<String> logos = new ArrayList<>();
                // at most five employee avatars
                for (int i = 0; i <item.getEmployeeInfo().size() ; i++) {
                    logos.add("http://img-host.example/"+item.getEmployeeInfo().get(i).getPortraitId());
                    // The check comes after the add, so index 4 is the fifth URL: with seven
                    // employees, indices 0 to 4 are added and then the loop stops.
                    if(i==4)
                        break;
                }
                // A new adapter and layout manager on each bind keep a recycled row from showing
                // the previous work's avatars.
                MyLogoAdapter myLogoAdapter = new MyLogoAdapter(logos);
                rv_logo.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                rv_logo.setAdapter(myLogoAdapter);
            }
        }
    }

    private class MyLogoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyLogoAdapter(List<String> data) {
            super(R.layout.item_userlgo, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Glide loads each URL asynchronously into the row's CircleImageView.
            Glide.with((Context) mContext).load(item).into((CircleImageView) helper.getView(R.id.ei_item_logo));

        }
    }
}
