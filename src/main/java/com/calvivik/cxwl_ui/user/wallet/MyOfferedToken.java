/*
 * Lists the user's offered tokens and lets the user withdraw one from its row. The list is fetched
 * again in every onResume_ and replaces the adapter's data. A tap on the withdraw image in a row
 * sends a request with that row's pid, and on success removes the row locally. The row renderer
 * registers the image as a clickable child, and that registration is what lets the touch listener
 * receive the tap at all.
 */
package com.calvivik.cxwl_ui.user.wallet;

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
import com.calvivik.cxwl_entity.OfferedTokenDTO;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;

import java.util.List;

public class MyOfferedToken extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_offeredtokenlist)
    RecyclerView mRvOfferedtokenlist;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.myofferedtokenlist);
        ButterKnife.bind(this);
        // Binding has to come first because initAdapter uses mRvOfferedtokenlist.
        initAdapter();


    }

    private void initAdapter() {
        mRvOfferedtokenlist.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyAdapter(null);
        // The load animation type comes from the shared app configuration.
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvOfferedtokenlist.setAdapter(mAdapter);
        // Plain row taps do nothing; only child clicks registered in convert reach
        // onItemChildClick.
        mRvOfferedtokenlist.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.img_wallet_tuixian:
                        addRequest(ApiClient.getInstance().WorkTokenBack(
                                ((MyAdapter)adapter).getData().get(position).getPid(),new OnHttpResponse() {
                                    @Override
                                    public void onSucc(ResponseData responseData) {
                                        UIHelper.showToast("退现成功");
                                        // Removing the row in place keeps the list in step with
                                        // the server without another fetch; the position is the
                                        // one captured at click time.
                                        adapter.remove(position);
                                    }

                                    @Override
                                    public void onError(int errorCode, String eMsg) {
                                        UIHelper.showToast(eMsg);
                                    }
                                }
                        ));

                        break;
                }

            }

        });
    }

    @Override
    protected void onResume_() {
        // Running in onResume_ reloads the list each time the screen comes back to the foreground,
        // for example after returning from another activity.
        addRequest(ApiClient.getInstance().getMyOfferedToken(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                List<OfferedTokenDTO> OfferedTokenList = responseData.getUserTokenList();
                // A null or empty list shows the base class's empty view instead of rows.
                if (OfferedTokenList == null || OfferedTokenList.size() == 0) {
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(OfferedTokenList);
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

    /**
     * 初始化标题栏
     */
    @Override
    protected void initActionBar() {
        // 初始化 标题栏
        mActionbarTvMore.setVisibility(View.GONE);
        // The right-hand text of the bar is hidden and only the title is shown.
        mActionbarTvTitle.setText("我的悬赏令");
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
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                // Only the back button is handled; it closes the screen.
                finish();
                break;
        }
    }

    private class MyAdapter extends BaseQuickAdapter<OfferedTokenDTO, BaseViewHolder> {

        public MyAdapter(List<OfferedTokenDTO> data) {
            super(R.layout.item_myofferedtokenlist, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, OfferedTokenDTO item) {
            helper.setText(R.id.tv_wallet_money, item.getMoney() + "￥");
            // Keeps only the text after the last slash, so "a/b/c" shows "c"; with no slash
            // lastIndexOf gives -1, and -1 + 1 = 0 keeps the whole string.
            helper.setText(R.id.tv_wallet_posstion, item.getPosition().substring(item.getPosition().lastIndexOf("/") + 1)
            );
            if (!item.isEnoughDay()) {
                // Rows not marked as having enough days show the grey withdraw image; other rows
                // keep the layout's default image.
                helper.setImageResource(R.id.img_wallet_tuixian, R.mipmap.tuixian_hui);
            }

            // The image is registered as clickable on every row, including grey ones, so a tap
            // always reaches onItemChildClick.
            helper.addOnClickListener(R.id.img_wallet_tuixian);
        }
    }
}
