/*
 * Shows another user's skill services in a fragment as a swipe-refreshable list, loaded by the
 * userPid extra of the host activity's intent. Views are bound in onCreateView and released in
 * onDestroyView. initEventAndData sets up the adapter, starts the first load and attaches
 * pull-to-refresh to the same load. Each request stops the refresh spinner and then either
 * replaces the adapter's rows or shows the error message as a toast. Each row fills its texts,
 * opens the pay view from its buy button, opens the detail page when tapped, and builds a picture
 * grid from a bar-separated id list.
 */
package com.calvivik.cxwl_ui.user.othersserver.f_servertabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.BuyServerEntity;
import com.calvivik.cxwl_entity.PayBusinessType;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.ServerDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class F_SkillServer_Other extends BaseFragment {

    /**
     * Created once in initAdapter and reused by every load; onSucc writes its rows.
     */
    private MyAdapter mAdapter;
    private String userPid;
    /**
     * Set to true only after initEventAndData finishes; the shown code reads it only for a log
     * line.
     */
    private boolean isViewInit = false;//判断页面初始化结束

    @Bind(R.id.rv_myskillserver)
    RecyclerView mRvMyskillserver;
    @Bind(R.id.sr_myskillserver)
    SwipeRefreshLayout mSrMyskillserver;

    @Override
    protected int getlayoutId() {
        Log_Cxwl.d("1-getlayoutId");
        return R.layout.f_skillserver;
    }

    @Override
    protected void initEventAndData() {
        Log_Cxwl.d("1-initEventAndData");
        // The adapter must exist before addData runs, because the response handler writes into
        // mAdapter; the null check keeps an adapter already set on this view instead of replacing
        // it.
        if (mRvMyskillserver.getAdapter() == null)
            initAdapter();

        // A missing extra leaves this null, and the request is then made with null.
        userPid = getActivity().getIntent().getStringExtra("userPid");
        // The listener is attached only afterwards, so this first load turns the spinner on by
        // hand and is started directly; both callbacks turn it off.
        mSrMyskillserver.setRefreshing(true);
        addData();
        mSrMyskillserver.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addData();
            }
        });
        isViewInit = true;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log_Cxwl.d("1-onVisible");
        // A sticky post keeps "0" as the last event of its type, so a subscriber that registers
        // later still receives it.
        EventBus.getDefault().postSticky("0");
        Log_Cxwl.d("1111111111isViewInit:" + isViewInit);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log_Cxwl.d("1-onActivityCreated");
    }

    @Override
    protected void lazyLoadData() {
        Log_Cxwl.d("1-lazyLoadData");
    }

    private void initAdapter() {
        // Starts with no rows; the first successful load supplies them through setNewData.
        mAdapter = new MyAdapter(null);
        mRvMyskillserver.setAdapter(mAdapter);

        // With false, the load animation plays whenever rows come into view, not only the first
        // time.
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvMyskillserver.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The two view fields stay null until this call fills them from the root the base class
        // returns.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears both view fields through the generated binder, so they stay null until
        // the next onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Serves both the first load and every pull-to-refresh; the request object from getMySkillList
     * is handed to the base class's addRequest.
     */
    private void addData() {

        addRequest(ApiClient.getInstance().getMySkillList(userPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                // The spinner is stopped first, so it ends whatever the list holds.
                mSrMyskillserver.setRefreshing(false);
                List<ServerDTO> serverDTOs = responseData.getServerDTOList();
                // A null or empty list clears the rows of an earlier load and sets the empty view.
                if (serverDTOs == null || serverDTOs.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(serverDTOs);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // On failure, the rows of the last successful load stay in place.
                mSrMyskillserver.setRefreshing(false);
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * convert runs for every bound row, so a recycled row has all its texts, listeners and picture
     * grid set again.
     */
    private class MyAdapter extends BaseQuickAdapter<ServerDTO, BaseViewHolder> {

        public MyAdapter(List<ServerDTO> data) {
            super(R.layout.item_f_skillserver_other, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ServerDTO item) {
            helper.setText(R.id.tv_ser_skill_title, item.getTitle());
            // Prefixing an empty string turns the money value into text.
            helper.setText(R.id.tv_ser_skill_money, "" + item.getMoney());
            helper.setText(R.id.tv_ser_skill_payment, "元/" + item.getPaymentDec());
            helper.setText(R.id.tv_ser_skill_haoping, item.getLevel());
            helper.setText(R.id.tv_ser_skill_sold, item.getSoldCount());
            helper.setText(R.id.tv_ser_skill_explain, item.getContent());

            helper.getView(R.id.bt_ser_skill_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The same money value is passed as the amount and inside the BuyServerEntity
                    // along with the server id; the other arguments are passed as null.
                    UIHelper.showPayView(PayBusinessType.BuyUserService, String.valueOf(item.getMoney()), null, null,
                            null, null,new BuyServerEntity("2",item.getServerPid(),String.valueOf(item.getMoney()),"用户购买服务" ,"购买服务"));
                }
            });
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.showServerDetailsPage(item.getServerPid());
                }
            });

            // The id string is split on '|'. For example, "a|b||c" gives four parts; the empty one
            // is skipped, so the grid gets three pictures, each a fixed prefix plus its id.
            // Trailing bars add no parts, because split drops trailing empty strings.
            if (item.getPictrueId() != null && !TextUtils.isEmpty(item.getPictrueId())) {
                NineGridView nineGrid = helper.getView(R.id.gv_ser_skill_content);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                ArrayList<String> images = new ArrayList<>();
                String[] pictureIds = item.getPictrueId().split("\\|");
                for (int i = 0; i < pictureIds.length; i++) {
                    if (!TextUtils.isEmpty(pictureIds[i])) {
                        images.add("http://images.example/" + pictureIds[i]);
                        String url = images.get(images.size() - 1);
                        // The first argument is the URL with every "SMALL" removed and then
                        // trimmed, the second is the URL unchanged, and both sizes are fixed at
                        // 100.
                        imageInfo.add(new ImageInfo(url.replaceAll("SMALL", "").trim(), url, 100, 100));
                    }
                }
                nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            } else {
                // A recycled row would keep the pictures of the entry it showed before.
                ((NineGridView) helper.getView(R.id.gv_ser_skill_content)).setAdapter(new NineGridViewClickAdapter(mContext, new ArrayList<ImageInfo>()));
            }
        }
    }
}
