/*
 * Shows the wallet's account records as a scrolling list. Setup attaches an adapter with no data
 * to the bound RecyclerView. The lazy load then asks the API client for the record list and either
 * fills the adapter or shows the empty view. Each row shows a description, an amount, a plus or
 * minus sign and a creation time.
 */
package com.calvivik.cxwl_ui.user.wallet.walletdetails;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.AccountDTO;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;

import java.util.List;

public class F_Record extends BaseFragment
{

    @Bind(R.id.rv_record_list)
    RecyclerView mRvRecordList;

    private MyAdapter mAdapter;

    @Override
    protected int getlayoutId()
    {
        return R.layout.f_record;
    }

    @Override
    protected void initEventAndData()
    {
        initAdapter();
    }

    @Override
    protected void lazyLoadData()
    {
        // The request goes through addRequest, and its result arrives only through the two
        // callbacks below. onSucc uses mAdapter, so initAdapter must have run before a response
        // can come back.
        addRequest(ApiClient.getInstance().getWalletRecordList(new OnHttpResponse()
        {
            @Override
            public void onSucc(ResponseData responseData)
            {
                // A null list and a zero-length list both count as no data. Either one shows the
                // inherited emptyView instead of replacing the rows.
                if (responseData.getAccountDTOs() != null && responseData.getAccountDTOs().size() != 0)
                {
                    mAdapter.setNewData(responseData.getAccountDTOs());
                } else
                {
                    mAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(int errorCode, String eMsg)
            {
                // On failure only the message is shown, and whatever the adapter already holds
                // stays on screen.
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * 初始化adapter
     */
    private void initAdapter()
    {
        // The adapter starts with null data, so rows appear only after setNewData in the load
        // callback.
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mAdapter.isFirstOnly(false);
        mRvRecordList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvRecordList.setAdapter(mAdapter);
    }

    private class MyAdapter extends BaseQuickAdapter<AccountDTO, BaseViewHolder>
    {
        public MyAdapter(List<AccountDTO> data)
        {
            super(R.layout.item_record_list, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AccountDTO item)
        {
            helper.setText(R.id.record_title, item.getDescription());
            // The amount becomes text by string concatenation. A type of "0" gives "+" and any
            // other type gives "-": for example, type "1" with amount 20 shows "-" and "20".
            // getType() must not be null, or the equals call throws.
            helper.setText(R.id.record_money, item.getAmount() + "");
            helper.setText(R.id.record_symbol, item.getType().equals("0") ? "+" : "-");
            helper.setText(R.id.record_time, item.getCreateDateDec());
        }
    }
}
