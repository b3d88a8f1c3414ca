/*
 * Shows the jobs the user applied for that are waiting for a review, loaded from the server.
 * onCreate_ inflates the layout, binds the views and builds an adapter with no data. onResume_ and
 * onActivityResult both call getNewsData, which fetches the whole list and replaces the adapter's
 * rows. Tapping a row opens a details page chosen by the item's type. Tapping the avatar opens the
 * publisher's profile, and tapping the commit button opens a review screen.
 */
package com.calvivik.cxwl_ui.user.mybill.mygetwork;

import android.content.Intent;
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
import com.calvivik.cxwl_entity.CommEntity;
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

/**
 * <p>
 * 功能： 待评价
 * 
 */
public class MyGetWork_ToBeComm extends BaseActivity {
	
	@Bind(R.id.actionbar_ib_back)   ImageButton mActionbarIbBack;
	@Bind(R.id.actionbar_tv_title)  TextView mActionbarTvTitle;
	@Bind(R.id.actionbar_tv_more)   TextView mActionbarTvMore;
	@Bind(R.id.rv_mygetwork_tobecomm)  RecyclerView mRvMygetworkTobecomm;
	private MyAdapter  mAdapter;


	@Override protected void onCreate_(Bundle savedInstanceState) {
		setContentView(R.layout.mygetwork_tobecomm);
		// Binding has to follow setContentView, because the finder looks ids up in the inflated
		// layout; initAdapter then uses the bound RecyclerView.
		ButterKnife.bind(this);
		initAdapter();
	}

	private void  initAdapter(){
		mRvMygetworkTobecomm.setLayoutManager(new LinearLayoutManager(mContext));
		// The adapter starts with null data, and rows appear only after getNewsData succeeds.
		mAdapter = new MyAdapter(null);
		mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
		// With isFirstOnly(false), the load animation plays each time a row scrolls into view, not
		// only the first time.
		mAdapter.isFirstOnly(false);
		mRvMygetworkTobecomm.setAdapter(mAdapter);
		mRvMygetworkTobecomm.addOnItemTouchListener(new OnItemClickListener() {
			@Override public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				WorkInfoDTO mWorkInfoDTO = mAdapter.getData().get(position);
				// Types 0 and 2 both open the job details page and type 1 opens the original-work
				// page; any other type does nothing.
				switch (mWorkInfoDTO.getType()) {
					case 0:UIHelper.showJobDetailsPage(mWorkInfoDTO.getPid()); break;
					case 1: UIHelper.showOriWorkDetailsPage(mWorkInfoDTO.getPid()); break;
					case 2:UIHelper.showJobDetailsPage(mWorkInfoDTO.getPid());break;
				}
			}

			@Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.img_tobecomm_logo:
						UIHelper.showOtherUserInfosPage(workInfoDTOs.get(position).getReleaseInfo().getUserId());
						break;
					case R.id.tv_tobecomm_commit :
						WorkInfoDTO mWorkInfoDTO = ((MyAdapter)adapter).getData().get(position);
						String workPid = mWorkInfoDTO.getPid();
						String userid = mWorkInfoDTO.getReleaseInfo().getUserId();
						String pic = mWorkInfoDTO.getReleaseInfo().getPortraitId();
						// The review entity gets "1" as its first argument, then the work pid, the
						// publisher's user id and portrait id, and null last.
						UIHelper.showCommView(new CommEntity("1", workPid, userid, pic, null));
						break;
				}

			}
		});

	}


	@Override protected void onResume_() {
		// Reloading on every resume brings the list up to date when the user returns from the
		// review screen or another page.
		getNewsData();
	}

	@Override protected void onStop_() {

	}

	@Override protected void onDestroy_() {

	}

	@Override protected void initActionBar() {
		mActionbarTvTitle.setText("我申请的工作待评价");
		mActionbarTvMore.setVisibility(View.GONE);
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

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every returning result reloads the list, whatever its requestCode or resultCode.
		getNewsData();
	}

	List<WorkInfoDTO> workInfoDTOs;

	private void getNewsData(){
		// Page 1 with Integer.MAX_VALUE as the page size asks for the full list in one response,
		// so this screen does no paging.
		addRequest(ApiClient.getInstance().getMyGetWork_ToBeComm_List(1, Integer.MAX_VALUE, new OnHttpResponse() {
			@Override public void onSucc(final ResponseData responseData) {
				workInfoDTOs = responseData.getWorkInfoDTOs();
				// A null or empty list clears the rows and shows the emptyView field in their
				// place.
				if (workInfoDTOs == null || workInfoDTOs.size() == 0) {
					mAdapter.setNewData(null);
					mAdapter.setEmptyView(emptyView);
				} else {
					mAdapter.setNewData(workInfoDTOs);
				}
			}
			@Override public void onError(int errorCode, String eMsg) {
				// On failure only a toast appears, and the rows already shown stay as they were.
				UIHelper.showToast(eMsg);
			}
		}));

	}

	private class MyAdapter extends BaseQuickAdapter<WorkInfoDTO, BaseViewHolder> {
		public MyAdapter(List<WorkInfoDTO> data) {
			super(R.layout.item_mygetwork_tobecomm, data);
		}

		@Override
		protected void convert(BaseViewHolder helper, WorkInfoDTO item) {
			// The release date is read as epoch milliseconds by new Date(long), so a value of 0
			// would show as 1970-01-01 in the device's time zone.
			helper.setText(R.id.tv_tobecomm_time, new SimpleDateFormat("yyyy-MM-dd").format(new Date(item.getReleaseDate())));
			helper.setText(R.id.tv_tobecomm_title, item.getTitle());
			helper.setText(R.id.tv_tobecomm_name, item.getReleaseInfo().getRealName());
			// Prepending "" turns the value into a String, so a null position displays as the text
			// "null".
			helper.setText(R.id.tv_tobecomm_posetion, "" + item.getReleaseInfo().getPosition());
			helper.setText(R.id.tv_tobecomm_commpl, "" + item.getReleaseInfo().getCompany());
			helper.setText(R.id.tv_tobecomm_price, item.getSalary() + "元/" + item.getPaymentDec());
			// Registering these two ids is what routes their taps to onItemChildClick instead of
			// onSimpleItemClick.
			helper.addOnClickListener(R.id.tv_tobecomm_commit);
			helper.addOnClickListener(R.id.img_tobecomm_logo);
			// The avatar image is loaded from a fixed base address followed by the publisher's
			// portrait id.
			Glide.with(mContext).load("http://app-images.example/" + item.getReleaseInfo().getPortraitId()).into((CircleImageView) helper.getView(R.id.img_tobecomm_logo));
		}
	}


}
