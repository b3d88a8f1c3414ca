/*
 * Shows the user's entries from ApiClient.getMyFeelsList in a RecyclerView inside a
 * pull-to-refresh layout. initEventAndData builds the adapter when the list has none and then
 * calls addData; a pull, or an activity result with request code 2, calls addData again. Each
 * response either replaces the adapter's whole data set or clears it and sets the empty view.
 * Tapping a row opens its details by server id, and tapping its edit text opens the edit page with
 * the whole entry; each time the fragment becomes visible it posts the sticky string "1" on the
 * default EventBus.
 */
package com.calvivik.cxwl_ui.user.myserver.f_servertabs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.Bind;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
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
import com.zwy.pulltorefresh.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class F_FeelsServer extends BaseFragment {
    /**
     * These fields are package-private so that F_FeelsServer$$ViewBinder, in the same package, can
     * assign and null them.
     */
    @Bind(R.id.rv_myfeelserver)
    RecyclerView mRvMyfeelserver;
    @Bind(R.id.sr_myfeelsserver)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private MyAdapter mAdapter;
    /**
     * Becomes true after initEventAndData has run; onVisible only writes it to the log.
     */
    private boolean isViewInit = false;

    @Override
    protected int getlayoutId() {
        Log_Cxwl.d("2-getlayoutId");
        return R.layout.f_feelserver;
    }

    @Override
    protected void initEventAndData() {
        Log_Cxwl.d("2-initEventAndData");
        // The adapter is built once per view, so a view created again for this fragment gets one
        // too; the data is reloaded each time.
        if (mRvMyfeelserver.getAdapter() == null) {
            initAdapter();
        }
        // This call must come after the adapter check, because the response callbacks write
        // straight into mAdapter.
        addData();
        isViewInit = true;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addData();
            }
        });
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        Log_Cxwl.d("2-onVisible");
        // Because the post is sticky, the default bus keeps this as its latest String event and
        // also delivers it to subscribers that register later; the other two fragments here post
        // "0" and "2".
        EventBus.getDefault().postSticky("1");
        Log_Cxwl.d("222222222ViewInit:" + isViewInit);
    }

    @Override
    protected void lazyLoadData() {
        Log_Cxwl.d("2-lazyLoadData");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log_Cxwl.d("2-onActivityCreated");

    }


    private void initAdapter() {
        mAdapter = new MyAdapter(null);
        mRvMyfeelserver.setAdapter(mAdapter);
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvMyfeelserver.setLayoutManager(new LinearLayoutManager(mContext));
        // The listener receives the adapter and a position into its current data list, so a tap on
        // a row opens the details page for that entry's server id.
        mRvMyfeelserver.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UIHelper.showServerDetailsPage(((MyAdapter) adapter).getData().get(position).getServerPid());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // convert registers only tv_my_skill_edit as a child click target, so this is the
                // one id handled; the edit page receives the whole ServerDTO.
                switch (view.getId()) {
                    case R.id.tv_my_skill_edit:
                        UIHelper.showEditServerPage(((MyAdapter) adapter).getData().get(position));
                        break;
                }
            }
        });
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addData();
            }
        });
    }

    private class MyAdapter extends BaseQuickAdapter<ServerDTO, BaseViewHolder> {
        public MyAdapter(List<ServerDTO> data) {
            super(R.layout.item_f_skillserver, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ServerDTO item) {
            helper.setText(R.id.tv_title, item.getTitle());
            helper.setText(R.id.tv_price, item.getMoney() + "元".trim());
            helper.setText(R.id.tv_likenumber, item.getLevel());
            helper.setText(R.id.tv_sellnumber, item.getSoldCount());
            helper.addOnClickListener(R.id.tv_my_skill_edit);
            // Picture ids are separated by "|". For "|a||b|", split gives "", "a", "", "b",
            // because String.split drops trailing empty parts, and the empty check below keeps two
            // ids, so the grid shows two pictures.
            if (!TextUtils.isEmpty(item.getPictrueId()) && item.getPictrueId() != null) {
                NineGridView nineGrid = helper.getView(R.id.ng_images);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                ArrayList<String> images = new ArrayList<>();
                String[] pictureIds = item.getPictrueId().split("\\|");
                for (int i = 0; i < pictureIds.length; i++) {
                    if (!TextUtils.isEmpty(pictureIds[i])) {
                        images.add("http://app-images.example/" + pictureIds[i]);
                        String image = images.get(images.size() - 1);
                        // The first value is the address with every "SMALL" removed and the second
                        // is the address as built: for id xSMALL.jpg they end in x.jpg and
                        // xSMALL.jpg.
                        imageInfo.add(new ImageInfo(image.replaceAll("SMALL", "").trim(), image, 60, 60));
                    }
                }
                nineGrid.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
            } else {
                // A recycled row would keep the pictures of the entry it showed before.
                ((NineGridView) helper.getView(R.id.ng_images)).setAdapter(new NineGridViewClickAdapter(mContext, new ArrayList<ImageInfo>()));
            }

        }
    }

    /**
     * Asks ApiClient for the feels list with null as its first argument and hands the request to
     * addRequest; the outcome arrives in one of the two callbacks below, and both of them stop the
     * refresh spinner.
     */
    private void addData() {
        addRequest(ApiClient.getInstance().getMyFeelsList(null, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                mSwipeRefreshLayout.setRefreshing(false);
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
                mSwipeRefreshLayout.setRefreshing(false);
                // A failed load leaves the rows from the previous load on screen and shows eMsg in
                // a toast.
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                addData();
                break;
        }
    }
}
