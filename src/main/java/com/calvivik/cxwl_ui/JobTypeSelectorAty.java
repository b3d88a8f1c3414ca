/*
 * Lets the user pick a job type from a two-level list and hands the choice back to the caller. The
 * left list holds categories fetched from the server, and the right list holds the positions of
 * whichever category was tapped last. The first category's positions are shown by default once
 * data arrives. Tapping a position returns its name and number with result code 5 and closes the
 * screen.
 */
package com.calvivik.cxwl_ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.PositionTypeInfo;
import com.calvivik.cxwl_entity.PositionTypeInfoDTO;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.pulltorefresh.trylinearlayoutmanager.WrapContentLinearLayoutManager;

import java.util.List;

/**
 * Function:职位类型选择
 */
public class JobTypeSelectorAty extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;

    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;

    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;

    @Bind(R.id.rv_joblist_left)
    RecyclerView mRvJoblistLeft;

    @Bind(R.id.rv_joblist_right)
    RecyclerView mRvJoblistRight;
    /**
     * Left rows are whole categories, while right rows are the positions inside one category.
     */
    private MyAdapter_Left mAdapter_left;
    private MyAdapter_right mAdapter_right;
    private List<PositionTypeInfo> rightData;


    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        // ButterKnife.bind needs the layout already inflated, and initAdapter must run before
        // getData because the response callback writes into both adapters.
        setContentView(R.layout.jobtypeselector);
        ButterKnife.bind(this);
        initAdapter();
        getData();
    }

    private void getData() {
        // The request is passed to addRequest, and its callback fills the lists once the job types
        // arrive.
        addRequest(ApiClient.getInstance().getJobType(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                List<PositionTypeInfoDTO> mPositionTypeInfoDTOs = data.getPositionTypeInfoDTOs();
                // With no categories, only the left list gets the empty view, and the right list
                // keeps its current, initially empty, data.
                if (mPositionTypeInfoDTOs == null || mPositionTypeInfoDTOs.size() == 0) {
                    mAdapter_left.setEmptyView(emptyView);
                    return;
                }
                mAdapter_left.setNewData(mPositionTypeInfoDTOs);//设置左列表
                // With three categories, for example, the right list starts with the positions of
                // category 0.
                mAdapter_right.setNewData(mPositionTypeInfoDTOs.get(0).getList());//默认设置右列表
            }

            @Override
            public void onError(int eCode, String eMsg) {
                // On failure only the server's message is shown, and both lists keep their current
                // data.
                UIHelper.showToast(eMsg);
            }
        }));
    }

    private void initAdapter() {
        // Both adapters start with no data, and each is filled later through setNewData.
        mAdapter_left = new MyAdapter_Left(null);
        mAdapter_left.openLoadAnimation(AppConfig.AdapterAnimation);
        mAdapter_right = new MyAdapter_right(null);
        mAdapter_right.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvJoblistLeft.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvJoblistRight.setLayoutManager(new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvJoblistLeft.setAdapter(mAdapter_left);
        mRvJoblistRight.setAdapter(mAdapter_right);

        //左RV监听
        mRvJoblistLeft.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped index selects the category directly, so tapping row 2 shows the
                // positions of the third category.
                mAdapter_right.setNewData(mAdapter_left.getData().get(position).getList());
            }
        });

        //右RV监听
        mRvJoblistRight.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent mIntent = new Intent();
                // These extra keys must match what the calling screen reads from the result.
                mIntent.putExtra("positionName", mAdapter_right.getItem(position).getPositionName());//职位名称
                mIntent.putExtra("positionNumber", mAdapter_right.getItem(position).getPositionNumber());//职位编号
                // The caller has to check for result code 5 to know that a position was chosen.
                setResult(5, mIntent);
                finish();
            }
        });
    }


    @Override
    protected void onResume_() {

    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }

    @Override
    protected void initActionBar() {
        // The extra action is hidden because this screen has nothing for it to do.
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("职位类型");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }


    @OnClick(R.id.actionbar_ib_back)
    public void onClick(View view) {
        // Only the back button is wired here, so any other id does nothing.
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }


    //左RV的适配器
    private class MyAdapter_Left extends BaseQuickAdapter<PositionTypeInfoDTO, BaseViewHolder> {
        /**
         * Rows use item_jobtype, with the indicator image made visible to mark that each category
         * leads to more items.
         */
        public MyAdapter_Left(List<PositionTypeInfoDTO> data) {
            super(R.layout.item_jobtype, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PositionTypeInfoDTO item) {
            helper.setText(R.id.tv_item_lv_jobtype, item.getPositionName());
            ImageView ivIn = helper.getView(R.id.iv_item_jobtype);
            ivIn.setVisibility(View.VISIBLE);
            rightData = item.getList();

        }
    }

    //右RV的适配器
    private class MyAdapter_right extends BaseQuickAdapter<PositionTypeInfo, BaseViewHolder> {
        /**
         * This uses the same item_jobtype layout as the left list, but convert hides the
         * indicator, since positions have no deeper level.
         */
        public MyAdapter_right(List<PositionTypeInfo> data) {
            super(R.layout.item_jobtype, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PositionTypeInfo item) {
            ImageView ivIn = helper.getView(R.id.iv_item_jobtype);
            ivIn.setVisibility(View.GONE);
            helper.setText(R.id.tv_item_lv_jobtype, item.getPositionName());
        }
    }

}
