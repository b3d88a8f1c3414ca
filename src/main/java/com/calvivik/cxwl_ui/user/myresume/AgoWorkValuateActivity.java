/*
 * Shows one user's past work evaluations as a scrolling list. onCreate_ inflates the layout, binds
 * views, reads the user id and builds an empty adapter before requesting the data. The response
 * either installs the empty view or hands the list to the adapter. That same list field is read
 * later when an avatar is tapped, so tap positions index into it.
 */
package com.calvivik.cxwl_ui.user.myresume;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.WorkEvaluateViews;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_views.LevelView;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.views.CircleImageView;

import java.util.List;

/**
 * 历史评价
 */
public class AgoWorkValuateActivity extends BaseActivity {
    /**
     * Set by the response callback and read by the avatar click handler. It stays null until a
     * response arrives.
     */
    List<WorkEvaluateViews> workEvaluateViews;

    @Bind(R.id.actionbar_tv_more)
    TextView myTvMore;

    @Bind(R.id.actionbar_tv_title)
    TextView myTvTitle;

    @Bind(R.id.rv_valuate_list)
    RecyclerView myRvValuateList;
    private MyAdapter mAdapter;

    private String userPid;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.activity_agoworkvaluate);
        ButterKnife.bind(this);
        // The id is sent with the request. It is null if the intent has no "userPid" extra.
        userPid = getIntent().getStringExtra("userPid");

        // Must come before addData, because the response callback calls methods on mAdapter.
        initAdapter();
        addData();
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
        // Hides the action bar's right-side text, since this screen has no extra action.
        myTvMore.setVisibility(View.GONE);
        myTvTitle.setText("历史评价");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }


    @OnClick({R.id.actionbar_ib_back})
    public void onCick(View v) {
        // Only the back button is wired to this method, so no other id reaches here.
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }


    private void addData() {
        addRequest(ApiClient.getInstance().getAgoValuate(userPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                try {
                    workEvaluateViews = responseData.getWorkEvaluateViews();
                    // A null or empty result shows emptyView in place of rows, and the adapter
                    // keeps its initial null data.
                    if (workEvaluateViews == null || workEvaluateViews.size() == 0) {
                        mAdapter.setEmptyView(emptyView);
                    } else {
                        mAdapter.setNewData(workEvaluateViews);
                    }
                } catch (Exception e) {
                    // Any failure while filling the list is only printed, and the list keeps
                    // whatever it showed before.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // On an error only a toast appears, and no empty view is set.
                UIHelper.showToast(eMsg);
            }
        }));
    }

    private void initAdapter() {
        // Starts with no data, so the list stays blank until the response arrives.
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        // With false, the load animation runs each time a row comes into view, not only the first
        // time.
        mAdapter.isFirstOnly(false);
        myRvValuateList.setLayoutManager(new LinearLayoutManager(mContext));
        myRvValuateList.setAdapter(mAdapter);

        myRvValuateList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                switch (view.getId()) {
                    case R.id.img_history_logo:
                        // position indexes the same list passed to setNewData, so tapping row 2's
                        // avatar opens the critic of evaluation 2.
                        UIHelper.showOtherUserInfosPage(workEvaluateViews.get(position).getCriticId());
                        break;
                }

            }
        });

    }


    public class MyAdapter extends BaseQuickAdapter<WorkEvaluateViews, BaseViewHolder> {
        public MyAdapter(List<WorkEvaluateViews> data) {
            super(R.layout.item_rc_agoworkvaluate, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkEvaluateViews item) {
            helper.setText(R.id.tv_history_title, item.getTitle());
            // %tF prints the date as yyyy-MM-dd, and %n adds a line separator after it.
            helper.setText(R.id.tv_history_time, String.format("%tF%n", item.getCreatDate()));
            helper.setText(R.id.tv_history_company, item.getCriticInfo().getCompany());

            helper.setText(R.id.tv_history_content, item.getContent());
            helper.setText(R.id.tv_history_othercontent, item.getContent2());
            RatingBar mRating = helper.getView(R.id.rating);
            // Negative levels are shown as zero stars, so -1 shows an empty bar and 3 shows three
            // stars.
            if (item.getLevel() >= 0) {
                mRating.setRating(item.getLevel());
            } else {
                mRating.setRating(0);
            }
            TextView mTvHistoryName = helper.getView(R.id.tv_history_name);
            mTvHistoryName.setText(item.getCriticInfo().getRealName());
            // The name's color comes from the critic's level rather than the evaluation's rating.
            mTvHistoryName.setTextColor(LevelView.getLevelNameColor(AgoWorkValuateActivity.this, item.getCriticInfo().getLevel()));

            RatingBar mRating2 = helper.getView(R.id.rating_comm);
            if (item.getLevel2() >= 0) {
                mRating2.setRating(item.getLevel2());
            } else {
                mRating2.setRating(0);
            }

            CircleImageView imageHead = helper.getView(R.id.img_history_logo);
            // The URL is the fixed base with the portrait id appended. dontAnimate turns off
            // Glide's default transition.
            Glide.with((Context) mContext).load("http://app-images.image.example/" + item.getCriticInfo().getPortraitId()).dontAnimate().into(imageHead);
            // Registers the avatar as a child click target so onItemChildClick receives its taps.
            helper.addOnClickListener(R.id.img_history_logo);
        }
    }
}
