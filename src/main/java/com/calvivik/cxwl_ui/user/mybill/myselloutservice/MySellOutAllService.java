/*
 * Lists the services the user has sold, loaded from the server. onCreate_ inflates and binds the
 * layout, and initAdapter attaches an adapter with no data. Each onResume_ requests the full list
 * again and replaces the rows. Tapping a row opens that service's details page, and tapping the
 * seller's avatar opens their profile. serverDTOs holds the last list received and is read by the
 * avatar click handler.
 */
package com.calvivik.cxwl_ui.user.mybill.myselloutservice;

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
import com.calvivik.cxwl_entity.ServerDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.listener.OnItemClickListener;
import com.zwy.views.CircleImageView;

import java.util.List;

/**
 * <p>
 * 功能： 我卖出的服务
 * 
 */
public class MySellOutAllService extends BaseActivity {
	
	@Bind(R.id.actionbar_ib_back)   ImageButton mActionbarIbBack;
	@Bind(R.id.actionbar_tv_title)  TextView mActionbarTvTitle;
	@Bind(R.id.actionbar_tv_more)   TextView mActionbarTvMore;
	@Bind(R.id.rv_myselloutallservice)  RecyclerView mRvMyselloutallservice;
	private MyAdapter mAdapter;


	@Override protected void onCreate_(Bundle savedInstanceState) {
		setContentView(R.layout.myselloutallservice);
		ButterKnife.bind(this);
		initAdapter();
	}

	private  void  initAdapter(){
		// The adapter starts with null data; its rows come only from the request in onResume_.
		mAdapter = new MyAdapter(null);
		mRvMyselloutallservice.setLayoutManager(new LinearLayoutManager(mContext));
		mRvMyselloutallservice.setAdapter(mAdapter);
		mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
		mAdapter.isFirstOnly(false);
		mRvMyselloutallservice.addOnItemTouchListener(new OnItemClickListener() {
			@Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The row is read from the adapter's own data, so the position matches what is on
				// screen.
				ServerDTO serverDTO = ((MyAdapter)adapter).getData().get(position);
				UIHelper.showServerDetailsPage(serverDTO.getServerPid());
			}

			@Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.img_mysersell_logo:
						// Only the avatar id is registered for child clicks in convert, so it is
						// the only case handled here.
						UIHelper.showOtherUserInfosPage(serverDTOs.get(position).getUserInfo().getUserId());
						break;
				}
			}
		});

	}


	@Override protected void onResume_() {
		// Fetching on every resume, not once in onCreate_, refreshes the list when the user comes
		// back from a details or profile page.
		addRequest(ApiClient.getInstance().getMySellOutAllServiceList(new OnHttpResponse() {
			@Override public void onSucc(ResponseData responseData) {
				serverDTOs = responseData.getServerDTOList();
				// A null or empty list clears the rows and shows the empty view.
				if (serverDTOs==null||serverDTOs.size()==0) {
					mAdapter.setNewData(null);
					mAdapter.setEmptyView(emptyView);
				} else {
					mAdapter.setNewData(serverDTOs);
				}
			}
			@Override public void onError(int errorCode, String eMsg) {
				// On failure the message is shown as a toast and the current rows are left in
				// place.
				UIHelper.showToast(eMsg);
			}
		}));
	}

	@Override protected void onStop_() {

	}

	@Override protected void onDestroy_() {

	}

	@Override protected void initActionBar() {
		mActionbarTvMore.setVisibility(View.GONE);
		mActionbarTvTitle.setText("我卖出的服务");
	}

	@Override protected boolean isNotSwipeToBack() {
		return false;
	}
	@OnClick({R.id.actionbar_ib_back})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.actionbar_ib_back:
				finish();
				break;
		}
	}

	List<ServerDTO> serverDTOs;
	private class MyAdapter extends BaseQuickAdapter<ServerDTO, BaseViewHolder> {
		public MyAdapter(List<ServerDTO> data) {
			super(R.layout.item_myselloutallservice, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, ServerDTO item) {
			helper.setText(R.id.tv_mysersell_title, item.getTitle());
			// The amount is joined to the currency text, so a money value of 50 displays as "50元".
			helper.setText(R.id.tv_mysersell_money, item.getMoney()+"元");
			helper.setText(R.id.tv_mysersell_name, item.getUserInfo().getRealName());
			helper.setText(R.id.tv_mysersell_position, item.getUserInfo().getPosition());
			helper.setText(R.id.tv_mysersell_company, item.getUserInfo().getCompany());
			// The avatar image is loaded from a fixed base address plus the seller's portrait id.
			Glide.with(mContext).load("http://app-images.example/" + item.getUserInfo().getPortraitId()).into((CircleImageView) helper.getView(R.id.img_mysersell_logo));
			// This registration is what sends avatar taps to onItemChildClick.
			helper.addOnClickListener(R.id.img_mysersell_logo);
		}
	}


}
