/*
 * Lists, with pull-to-refresh, the services that getMyFreeList returns for the user named by the
 * host activity's "userPid" intent extra. The viewer can open a service's details or buy it with
 * one buyServer request, with no pay screen in between. initEventAndData reads the id, makes sure
 * the list has its adapter, shows the spinner and fires the first load; later loads come from the
 * pull gesture. Each load's callback stops the spinner and either fills the adapter or shows the
 * empty view. MyAdapter.convert binds each ServerDTO to a row with its picture grid and buy button
 * image, and each time the fragment becomes visible it posts a sticky string on the default
 * EventBus.
 */
package com.calvivik.cxwl_ui.user.othersserver.f_servertabs;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.BuyServerEntity;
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

public class F_FreeServer_Other extends BaseFragment {

    /**
     * Both view fields are set by the matching ViewBinder and set back to null on unbind, so they
     * are usable only while the view exists.
     */
    @Bind(R.id.rv_myfreeserver)
    RecyclerView mRvMyfreeserver;
    @Bind(R.id.sr_myfreeserver)
    SwipeRefreshLayout mSrMyfreeserver;
    /**
     * Read again on every initEventAndData; it is null when the intent has no "userPid" extra, and
     * it is passed unchanged to the list request.
     */
    private String userPid;
    private boolean isViewInit = false;

    @Override
    protected int getlayoutId() {
        Log_Cxwl.d("3-getlayoutId");
        return R.layout.f_freeserver;
    }

    @Override
    protected void initEventAndData() {
        Log_Cxwl.d("3-initEventAndData");
        userPid = getActivity().getIntent().getStringExtra("userPid");
        // The adapter is created once per view, so a view created again for this fragment gets
        // one too.
        if (mRvMyfreeserver.getAdapter() == null) {
            initAdapter();
        }
        // Turns the spinner on for the first load, which the user did not start by pulling; both
        // callbacks in addData turn it off again.
        mSrMyfreeserver.setRefreshing(true);
        addData();

        isViewInit = true;
        // Each pull runs the same request again, and on success its rows replace the current ones.
        mSrMyfreeserver.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addData();
            }
        });

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log_Cxwl.d("3-onVisible");
        // A sticky post keeps this string as the bus's latest String event, so a later subscriber
        // still receives it; F_FeelsServer_Other posts "1" the same way, so the tab shown most
        // recently decides which string stays.
        EventBus.getDefault().postSticky("2");
    }

    @Override
    protected void lazyLoadData() {
        // Only logs; the loading is done in initEventAndData instead.
        Log_Cxwl.d("3-lazyLoadData");
    }

    /**
     * Created by initAdapter and used by both addData callbacks, so initAdapter has to run before
     * the first request is sent.
     */
    private MyAdapter mAdapter;

    private void initAdapter() {
        // Starts with no data; rows appear only after setNewData in a load's success callback.
        mAdapter = new MyAdapter(null);
        mRvMyfreeserver.setAdapter(mAdapter);
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvMyfreeserver.setLayoutManager(new LinearLayoutManager(mContext));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log_Cxwl.d("3-onActivityCreated");
    }

    private void addData() {
        // The request built by ApiClient is passed to addRequest, and both callbacks work on the
        // bound views and on mAdapter.
        addRequest(ApiClient.getInstance().getMyFreeList(userPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                mSrMyfreeserver.setRefreshing(false);
                List<ServerDTO> serverDTOs = responseData.getServerDTOList();
                // A missing or empty list clears the rows of an earlier load and sets the empty view.
                if (serverDTOs == null || serverDTOs.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(serverDTOs);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                // On failure the rows from the last successful load stay as they are; only the
                // spinner stops and the message is shown as a toast.
                mSrMyfreeserver.setRefreshing(false);
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * Binds each ServerDTO to the same item_f_skillserver_other row layout as F_FeelsServer_Other;
     * rows are reused, so convert sets the grid and the button image in both branches.
     */
    private class MyAdapter extends BaseQuickAdapter<ServerDTO, BaseViewHolder> {
        public MyAdapter(List<ServerDTO> data) {
            super(R.layout.item_f_skillserver_other, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final ServerDTO item) {
            helper.setText(R.id.tv_ser_skill_title, item.getTitle());
            // Joining with an empty string means setText always gets a String, whatever type
            // getMoney returns; for example 50 becomes "50".
            helper.setText(R.id.tv_ser_skill_money, "" + item.getMoney());
            helper.setText(R.id.tv_ser_skill_payment, "元/" + item.getPaymentDec());
            helper.setText(R.id.tv_ser_skill_haoping, item.getLevel());
            helper.setText(R.id.tv_ser_skill_sold, item.getSoldCount());
            helper.setText(R.id.tv_ser_skill_explain, item.getContent());

            helper.getView(R.id.bt_ser_skill_buy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The purchase is sent at once: the same BuyServerEntity values that
                    // F_FeelsServer_Other passes to the pay view go straight to buyServer, and
                    // this request also goes through addRequest.
                    addRequest(ApiClient.getInstance().buyServer(new BuyServerEntity("2",
                            item.getServerPid(), String.valueOf(item.getMoney()), "用户购买服务", "购买服务"), new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData responseData) {
                            // On success the viewer sees a toast, then the bought-services page is
                            // opened and the host activity is finished.
                            UIHelper.showToast("操作成功");
                            UIHelper.showMyBuyService_All();
                            getActivity().finish();
                        }

                        @Override
                        public void onError(int errorCode, String eMsg) {
                            // A failed purchase only shows the message; the list and the host
                            // activity stay as they are.
                            UIHelper.showToast(eMsg);
                        }
                    }));
                }
            });

            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap anywhere else on the row opens the details page for this row's service
                    // id.
                    UIHelper.showServerDetailsPage(item.getServerPid());
                }
            });


            // Picture ids arrive as one string separated by "|"; for "a|b||c" split gives four
            // parts, the empty one is skipped and three images are shown.
            if (item.getPictrueId() != null && !TextUtils.isEmpty(item.getPictrueId())) {
                NineGridView nineGrid = helper.getView(R.id.gv_ser_skill_content);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                List<String> images = new ArrayList<>();

                String[] pictureIds = item.getPictrueId().split("\\|");
                for (int i = 0; i < pictureIds.length; i++) {
                    if (!TextUtils.isEmpty(pictureIds[i])) {
                        images.add("http://images.example/" + pictureIds[i]);
                        String image = images.get(images.size() - 1);
                        // The first ImageInfo argument is the URL with every "SMALL" removed and
                        // then trimmed, the second is the URL unchanged; an id "pSMALL.jpg" gives
                        // ".../p.jpg" and ".../pSMALL.jpg".
                        imageInfo.add(new ImageInfo(image.replaceAll("SMALL", "").trim(), image, 100, 100));
                    }
                }
                // A new adapter on each bind replaces whatever the grid showed for the row's
                // earlier entry.
                nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

                ((ImageView) helper.getView(R.id.bt_ser_skill_buy)).setImageResource(R.mipmap.button_buyservice_off);
                helper.addOnClickListener(R.id.bt_ser_skill_buy);
            } else {
                // A recycled row would keep the pictures and the button of the entry it showed before.
                ((NineGridView) helper.getView(R.id.gv_ser_skill_content)).setAdapter(new NineGridViewClickAdapter(mContext, new ArrayList<ImageInfo>()));
                ((ImageView) helper.getView(R.id.bt_ser_skill_buy)).setImageResource(R.drawable.ph_buy);
            }
        }
    }
}
