/*
 * Shows a read-only list of member descriptions fetched from the server, under a fixed header
 * view. onCreate_ sets the layout, binds the view fields, builds the adapter and only then
 * requests the data, because the request callback writes into the adapter. On success the first
 * and last entries are flagged, and the row renderer uses those flags to hide the connector line
 * above the first row and below the last. Pull-to-refresh is switched off, so the list is loaded
 * once per creation.
 */
package com.calvivik.cxwl_ui.user.vipcenter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.MemberDesDTO;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;

import java.util.List;

public class VipCentterMethodActivity  extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbar_ib_back;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbar_tv_title;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbar_tv_more;
    @Bind(R.id.rc_growlist)
    RecyclerView mRc_growlist;
    @Bind(R.id.sr_layout)
    SwipeRefreshLayout mSr_layout;

    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {

        setContentView(R.layout.activity_vipcentermethod);
        // Must run before initAdapter, which reads mSr_layout and mRc_growlist; those fields are
        // null until bound.
        ButterKnife.bind(this);
        initAdapter();
        // Runs after initAdapter so that mAdapter exists when the response arrives.
        addData();
    }

    private void addData() {

        addRequest(ApiClient.getInstance().getVipCenterMethod(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                // A null response or an empty list returns here, leaving the adapter with no data
                // rows and only the header.
                if (responseData==null||responseData.getMemberDesDTOList()==null||responseData.getMemberDesDTOList().size()<=0){
                    return;
                }
                List<MemberDesDTO> memberDesList=responseData.getMemberDesDTOList();
                // For three entries, index 0 gets first and index 2 gets last; a single entry gets
                // both flags on the same object.
                memberDesList.get(0).setFirst(true);
                memberDesList.get(memberDesList.size()-1).setLast(true);
                if (memberDesList == null || memberDesList.size() == 0) {
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(memberDesList);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);

            }
        }));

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

    /**
     * 初始化标题栏
     */
    @Override
    protected void initActionBar() {

        // The title is set here, and the unused text on the right of the bar is removed from the
        // layout.
        mActionbar_tv_title.setText("会员攻略");
        mActionbar_tv_more.setVisibility(View.GONE);

    }

    /**
     * 是否禁止滑动退出
     */
    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back})
    public void onClick(View view) {
        // Only the back button is handled; finish closes this screen.
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }
    private void initAdapter() {
        // Disabling the layout blocks the pull gesture, because nothing here reloads the data.
        mSr_layout.setEnabled(false);

        // Starts with no data; rows appear only after setNewData in the request callback.
        mAdapter = new MyAdapter(null);
        mRc_growlist.setLayoutManager(new LinearLayoutManager(mContext));
        mRc_growlist.setAdapter(mAdapter);
        // The header sits above the data rows and stays visible even when no data arrives.
        mAdapter.addHeaderView(getTopView());
        mAdapter.isFirstOnly(false);
    }

    private View getTopView() {
        // Inflating with a null parent means the header root's layout_ attributes are not applied
        // from a parent.
        View view = LayoutInflater.from(mContext).inflate(R.layout.headview_vipcentermethod, null);

        return view;
    }
    private class MyAdapter extends BaseQuickAdapter<MemberDesDTO, BaseViewHolder> {

        public MyAdapter(List<MemberDesDTO> data) {
            super(R.layout.item_vipcentermethod, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, MemberDesDTO item) {

            helper.setText(R.id.tv_type,""+item.getDescription());

            // For example, 5 points renders as "+5成长值".
            helper.setText(R.id.tv_addnumber,"+"+item.getPoints()+"成长值");

            helper.setText(R.id.tv_time,""+ Utils_Cxwl.timeToDate(item.getCreateDate()));
           // An entry flagged both first and last hides both lines.
           helper.getView(R.id.view_first_line).setVisibility(item.isFirst() ? View.INVISIBLE : View.VISIBLE);
           // GONE frees the bottom line's space on the last row, while the top line uses INVISIBLE
           // and keeps its space so the row layout does not shift.
           helper.getView(R.id.view_last_line).setVisibility(item.isLast() ? View.GONE : View.VISIBLE);
        }


    }
}
