/*
 * Shows a list of work items awaiting confirmation, fetched again on every resume, and lets the
 * user open an item, accept it or ask for a refund on it. onResume_ stores the server list in
 * workInfoDTOs and hands it to MyAdapter, whose convert fills each row and picks its buttons from
 * the item's state. Row clicks and child-view clicks both come through one item touch listener.
 * Accepting removes the item from the adapter. A refund request sets the item's state to 3 and
 * patches the visible row in place.
 */
package com.calvivik.cxwl_ui.user.mybill.mysendwork;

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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MySendWork_ToBeSure extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mysendwork_tobesure)
    RecyclerView mRvMysendworkTobesure;
    /**
     * The list from the last successful load; it stays null until onResume_'s request succeeds,
     * and avatar clicks index into it.
     */
    List<WorkInfoDTO> workInfoDTOs;
    /**
     * Created in initAdapter with no rows; onResume_ supplies the data.
     */
    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mysendwork_tobesure);
        // Binding has to follow setContentView so the ids resolve, and it has to precede
        // initAdapter, which uses the bound RecyclerView.
        ButterKnife.bind(this);
        initAdapter();
    }

    private void initAdapter() {
        mRvMysendworkTobesure.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        // With false, the load animation plays each time a row scrolls into view, not only on its
        // first appearance.
        mAdapter.isFirstOnly(false);
        mRvMysendworkTobesure.setAdapter(mAdapter);
        // This listener gets plain row clicks and also clicks on the child views that convert
        // registers with addOnClickListener.
        mRvMysendworkTobesure.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
                // Types 0 and 2 both open the job details page, type 1 opens the other details
                // page, and any other type ignores the click.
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

                    default:
                        break;
                }
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // Opens the profile of the item's release user, looked up in workInfoDTOs
                    // rather than in the adapter's data.
                    case R.id.img_tobesure_logo://点击头像
                        UIHelper.showOtherUserInfosPage(workInfoDTOs.get(position).getReleaseInfo().getUserId());
                        break;
                    case R.id.tv_tobeshure_yanshou://验收
                        final WorkInfoDTO workInfoDTO = ((MyAdapter) adapter).getData().get(position);
                        // CheckWork takes the pid first and the user id second; WorkRefund below
                        // takes them in the opposite order.
                        addRequest(ApiClient.getInstance().CheckWork(workInfoDTO.getPid(), workInfoDTO.getReleaseInfo().getUserId(), new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                // The row is dropped locally, wherever it is now, instead of
                                // reloading the list. When it was the last row, the empty view is set.
                                adapter.getData().remove(workInfoDTO);
                                adapter.notifyDataSetChanged();
                                UIHelper.showToast("验收成功");
                                if (adapter.getData().size() == 0) {
                                    adapter.setEmptyView(emptyView);
                                }
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                        break;
                    case R.id.tv_tobeshure_tuikuan://退款
                        final WorkInfoDTO workInfoDTO_tuikuan = ((MyAdapter) adapter).getData().get(position);
                        addRequest(ApiClient.getInstance().WorkRefund(workInfoDTO_tuikuan.getReleaseInfo().getUserId(), workInfoDTO_tuikuan.getPid(), new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData responseData) {
                                // findViewByPosition returns null for a row that is not laid out,
                                // for example one scrolled off screen. The findViewById calls then
                                // throw, and the exception is caught and printed. Because the
                                // state was already set on the model, convert still shows the
                                // in-progress label when that row is bound again.
                                try {
                                    UIHelper.showToast("退款申请成功");
                                    // The state is stored on the item before the row is patched,
                                    // so later rebinds through convert agree with the patched
                                    // view.
                                    workInfoDTO_tuikuan.setState(3);
                                    // the row view for the item's adapter position now, not the child index among visible rows
                                    View itemView = mRvMysendworkTobesure.getLayoutManager().findViewByPosition(adapter.getData().indexOf(workInfoDTO_tuikuan));
                                    TextView tvTobeshureTuikuan = (TextView) itemView.findViewById(R.id.tv_tobeshure_tuikuan);
                                    TextView tvTobesureTuikuanzhong = (TextView) itemView.findViewById(R.id.tv_worktobesure_tuikuanzhong);
                                    TextView tv_tobeshure_yanshou = (TextView) itemView.findViewById(R.id.tv_tobeshure_yanshou);
                                    if (workInfoDTO_tuikuan.getState() == 3) {//退款中
                                        tvTobeshureTuikuan.setVisibility(View.GONE);//退款
                                        tv_tobeshure_yanshou.setVisibility(View.GONE);//验收
                                        tvTobesureTuikuanzhong.setVisibility(View.VISIBLE);//退款中
                                    } else {
                                        tvTobeshureTuikuan.setVisibility(View.VISIBLE);//退款
                                        tv_tobeshure_yanshou.setVisibility(View.VISIBLE);//验收
                                        tvTobesureTuikuanzhong.setVisibility(View.GONE);//退款中
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(int errorCode, String eMsg) {
                                UIHelper.showToast(eMsg);
                            }
                        }));
                        break;
                    case R.id.tv_worktobesure_tuikuanzhong://退款中
                        // The in-progress label only shows a message; it starts no request.
                        UIHelper.showToast("退款处理中");
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume_() {
        // Asks for page 1 with Integer.MAX_VALUE as the size, so all items come in one page.
        // Running this on every resume reloads the list after returning from a details or profile
        // page.
        addRequest(ApiClient.getInstance().getMySendWork_toBeSure(1, Integer.MAX_VALUE, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                workInfoDTOs = responseData.getWorkInfoDTOs();
                // A null or empty result clears the rows and sets the empty view.
                if (workInfoDTOs == null || workInfoDTOs.size() == 0) {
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
        mActionbarTvTitle.setText("我发布的工作待确认");
        // The title-bar "more" text is not used on this screen.
        mActionbarTvMore.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * ButterKnife calls this through the debouncing listener it attaches to the back button; back
     * finishes the activity.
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
     * Inflates item_tobesure for each row and fills it from a WorkInfoDTO.
     */
    private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {

        public MyAdapter(List<WorkInfoDTO> data) {
            super(R.layout.item_tobesure, data);
        }

        /**
         * Runs each time a row is bound. The release date is read as epoch milliseconds and
         * formatted as yyyy-MM-dd in the device's time zone; for example, 0 in UTC gives
         * 1970-01-01.
         */
        @Override
        protected void convert(BaseViewHolder helper, WorkInfoDTO item) {
            //时间
            helper.setText(R.id.tv_tobesure_time, new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getReleaseDate())));
            helper.setText(R.id.tv_tobesure_title, item.getTitle());
            helper.setText(R.id.tv_tobesure_name, item.getReleaseInfo().getRealName());
            // Concatenating with "" passes a String whatever getPosition returns; a null becomes
            // the text "null". The company line works the same way.
            helper.setText(R.id.tv_tobesure_posetion, item.getReleaseInfo().getPosition() + "");
            helper.setText(R.id.tv_tobesure_commpl, item.getReleaseInfo().getCompany() + "");
            // The avatar address is the item's portrait id appended to a fixed image base address.
            Glide.with(mContext).load("http://images.example/" + item.getReleaseInfo().getPortraitId()).into((CircleImageView) helper.getView(R.id.img_tobesure_logo));
            // For example, a salary of 200 and a payment description of "day" show as "200/day".
            helper.setText(R.id.tv_tobesure_price, item.getSalary() + "/" + item.getPaymentDec());
            helper.addOnClickListener(R.id.tv_tobeshure_yanshou);
            helper.addOnClickListener(R.id.tv_tobeshure_tuikuan);
            helper.addOnClickListener(R.id.tv_worktobesure_tuikuanzhong);
            helper.addOnClickListener(R.id.img_tobesure_logo);//头像
            TextView tv_tobeshure_yanshou = helper.getView(R.id.tv_tobeshure_yanshou);
            TextView tvTobeshureTuikuan = helper.getView(R.id.tv_tobeshure_tuikuan);
            TextView tvTobesureTuikuanzhong = helper.getView(R.id.tv_worktobesure_tuikuanzhong);
            // Both branches set every button because row views are recycled. A view that showed
            // the in-progress label for one item must get its accept and refund buttons back when
            // it is reused for an item in any state other than 3.
            if (item.getState() == 3) {//退款中
                tvTobeshureTuikuan.setVisibility(View.GONE);//退款
                tv_tobeshure_yanshou.setVisibility(View.GONE);//验收
                tvTobesureTuikuanzhong.setVisibility(View.VISIBLE);//退款中
            } else {
                tvTobeshureTuikuan.setVisibility(View.VISIBLE);//退款
                tv_tobeshure_yanshou.setVisibility(View.VISIBLE);//验收
                tvTobesureTuikuanzhong.setVisibility(View.GONE);//退款中
            }

        }
    }
}
