/*
 * Shows a list of referral records fetched from the server and lets the user share an invitation
 * that carries their portrait image. onCreate_ binds the views, builds the adapter and then
 * requests the list; the response either fills the adapter or shows an empty layout. The bottom
 * share button downloads the portrait named in preferences, compresses it and opens a share panel.
 * A row's share badge shares to a single target, and on success it reports that row's phone number
 * and reloads the list. The adapter field is shared by all of these paths.
 */
package com.calvivik.cxwl_ui.user.sharedapp;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserShareDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zwy.okgo.OkGo;
import com.zwy.okgo.callback.BitmapCallback;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.pulltorefresh.trylinearlayoutmanager.WrapContentLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class ShardAppHome extends BaseActivity {
	@Bind(R.id.actionbar_ib_back)
	ImageButton mActionbarIbBack;
	@Bind(R.id.actionbar_tv_title)
	TextView mActionbarTvTitle;
	@Bind(R.id.actionbar_tv_more)
	TextView mActionbarTvMore;
	@Bind(R.id.rv_shardapplist)
	RecyclerView mRvShardapplist;
	@Bind(R.id.tv_shardapp)
	TextView mTvShardApp;
	@Bind(R.id.iv_image)
	ImageView iv_image;
	/**
	 * Created in initAdapter and filled in addData's callback, which assumes it has already been
	 * set.
	 */
	private MyAdapter mAdapter;

	@Override
	protected void onCreate_(Bundle savedInstanceState) {
		setContentView(R.layout.sharedapphome);
		// Must run before initAdapter, because the bound fields, including the recycler view, stay
		// null until bind.
		ButterKnife.bind(this);

		// initAdapter has to come before addData, because the response callback writes into
		// mAdapter.
		initAdapter();
		addData();
	}

	private void addData() {
		addRequest(ApiClient.getInstance().recommendFriendList(
				new OnHttpResponse() {

					@Override
					public void onSucc(ResponseData r) {
						// A null response changes nothing. A null or zero-size list switches the
						// adapter to the empty layout.
						if (r != null) {
							try {
								if (r.getUserShareDTOList() != null
										&& r.getUserShareDTOList().size() > 0) {
									List<UserShareDTO> userShareDTO = r
											.getUserShareDTOList();
									mAdapter.setNewData(userShareDTO);
								} else {
									mAdapter.setEmptyView(LayoutInflater.from(
											mContext).inflate(
											R.layout.shareapp_emptyview, null));
								}
							} catch (Exception e) {
								// Exceptions thrown while filling the adapter are only printed, so
								// the screen keeps its previous state.
								e.printStackTrace();
							}
						}
					}

					@Override
					public void onError(int error, String eMsg) {
						// Server errors appear as a toast with the server's message, and the
						// request is not retried.
						UIHelper.showToast(eMsg);
					}
				}));
	}

	private void initAdapter() {
		mRvShardapplist.setLayoutManager(new WrapContentLinearLayoutManager(
				mContext, OrientationHelper.VERTICAL, false));

		// Starts with null data, so the list stays empty until the first response.
		// isFirstOnly(true) limits the load animation to a row's first appearance.
		mAdapter = new MyAdapter(null);
		mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
		mAdapter.isFirstOnly(true);
		mRvShardapplist.setAdapter(mAdapter);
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
	protected boolean isNotSwipeToBack() {
		return false;
	}

	@Override
	protected void initActionBar() {
		mActionbarTvTitle.setText("推荐好友注册");
		mActionbarTvMore.setVisibility(View.GONE);
	}

	@OnClick({ R.id.actionbar_ib_back, R.id.tv_shardapp })
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.actionbar_ib_back:
			finish();
			break;
		case R.id.tv_shardapp:
			// The device id read here is passed on to toshared.
			TelephonyManager TelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
			String m_szImei = TelephonyMgr.getDeviceId();
			toshared(m_szImei);
			break;
		}
	}

	/**
	 * Does nothing when no portrait id is stored. Otherwise it fetches the image asynchronously,
	 * tagged with this activity, and opens the share panel only after the download and compression
	 * both succeed. The text and title are the stored real name followed by a fixed message, and
	 * the link appends the stored pid, so an empty pid gives a link ending in "userPid=".
	 */
	private void toshared(final String imei) {
		String imgUrl = AppContext.getAppPreferences()
				.getString("portraitId", "");
		if (!TextUtils.isEmpty(imgUrl)) {
			OkGo.get("http://img-host.example/" + imgUrl).tag(this)
					.execute(new BitmapCallback() {
						@Override
						public void onSuccess(Bitmap bitmap, Call call,
								Response response) {
							Bitmap bitmapCompare = Utils_Cxwl
									.commpressedImage(bitmap);
							// If compression returns null, the share is dropped with only a log
							// entry and the user sees no message.
							if (bitmapCompare == null) {
								Log_Cxwl.e("BitMap 处理失败");
							} else {
								UMImage imageurl = new UMImage(mContext,
										bitmapCompare);
								// The app icon becomes the thumbnail of the downloaded image.
								UMImage thumb = new UMImage(mContext,
										R.mipmap.appicon);
								imageurl.setThumb(thumb);
								// setDisplayList offers four platforms for the user to choose
								// from, and open() shows that panel.
								new ShareAction(mContext)
										.withText(
												AppContext
														.getAppPreferences()
														.getString("RealName",
																"")
														+ "在爱上工作赠送会员大礼包给你，点击下载注册领取！——爱上工作")
										.withMedia(imageurl)
										.withTargetUrl(
												"http://share-site.example/share/templates/share.html?userPid="
														+ AppContext
																.getAppPreferences()
																.getString(
																		"pid",
																		""))
										.withTitle(
												AppContext
														.getAppPreferences()
														.getString("RealName",
																"")
														+ "在爱上工作赠送会员大礼包给你，点击下载注册领取！——爱上工作")
										.setDisplayList(SHARE_MEDIA.QQ,
												SHARE_MEDIA.QZONE,
												SHARE_MEDIA.WEIXIN,
												SHARE_MEDIA.WEIXIN_CIRCLE)
										.setCallback(new UMShareListener() {
											@Override
											public void onResult(
													SHARE_MEDIA platform) {
												UIHelper.showToast("分享成功");
											}

											@Override
											public void onError(
													SHARE_MEDIA platform,
													Throwable t) {
												UIHelper.showToast("分享错误,"
														+ t);
											}

											@Override
											public void onCancel(
													SHARE_MEDIA platform) {
												UIHelper.showToast("分享被取消");
											}

										}).open();
							}
						}
					});
		}
	}

	/**
	 * Follows the same download-and-compress path as toshared, but sends a fixed message straight
	 * to one platform with share() instead of showing a panel.
	 */
	private void totwoShared(final String phoneNumber) {
		String imgUrl = AppContext.getAppPreferences()
				.getString("portraitId", "");
		if (!TextUtils.isEmpty(imgUrl)) {
			OkGo.get("http://img-host.example/" + imgUrl).tag(this)
					.execute(new BitmapCallback() {
						@Override
						public void onSuccess(Bitmap bitmap, Call call,
								Response response) {
							Bitmap bitmapCompare = Utils_Cxwl
									.commpressedImage(bitmap);
							if (bitmapCompare == null) {
								Log_Cxwl.e("BitMap 处理失败");
							} else {
								UMImage imageurl = new UMImage(mContext,
										bitmapCompare);
								UMImage thumb = new UMImage(mContext,
										R.mipmap.appicon);
								imageurl.setThumb(thumb);
								new ShareAction(mContext)
										.withText(
												"我推荐您下载《爱上工作》，利用起自己的闲暇时间，让工作不止于喜欢，使用《爱上工作》app，让您从内心爱上工作。")
										.withMedia(imageurl)
										.withTargetUrl(
												"http://share-site.example/share/templates/share.html?userPid="
														+ AppContext
																.getAppPreferences()
																.getString(
																		"pid",
																		""))
										.withTitle(
												"我推荐您下载《爱上工作》，利用起自己的闲暇时间，让工作不止于喜欢，使用《爱上工作》app，让您从内心爱上工作。")
										.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
										.setCallback(new UMShareListener() {
											@Override
											public void onResult(
													SHARE_MEDIA platform) {
												UIHelper.showToast("分享成功");
												// Only a successful share reports the phone number;
												// errors and cancels just show a toast.
												toPhoneService(phoneNumber);
											}

											@Override
											public void onError(
													SHARE_MEDIA platform,
													Throwable t) {
												UIHelper.showToast("分享错误,"
														+ t);
											}

											@Override
											public void onCancel(
													SHARE_MEDIA platform) {
												UIHelper.showToast("分享被取消");
											}

										}).share();
							}
						}
					});
		}
	}

	/**
	 * On success the referral list is requested again so the row's updated mark is shown; errors
	 * are ignored.
	 */
	private void toPhoneService(String phoneNumber) {
		addRequest(ApiClient.getInstance().toPhoneService(phoneNumber,
				new OnHttpResponse() {
					@Override
					public void onSucc(ResponseData r) {
						addData();
					}

					@Override
					public void onError(int error, String eMsg) {

					}
				}));
	}

	/**
	 * Renders each UserShareDTO as an item_rv_sharedapp row.
	 */
	private class MyAdapter extends BaseQuickAdapter<UserShareDTO, BaseViewHolder> {

		public MyAdapter(List<UserShareDTO> data) {
			super(R.layout.item_rv_sharedapp, data);

		}

		@Override
		protected void convert(BaseViewHolder helper, final UserShareDTO item) {
			// The phone number is passed through phoneHide before display. createDate is treated
			// as epoch milliseconds and formatted as year-month-day.
			helper.setText(R.id.tv_phone,
					Utils_Cxwl.phoneHide(item.getPhoneNumber()))
					.setText(
							R.id.tv_time,
							new SimpleDateFormat("yyyy-MM-dd")
									.format(new Date(item.getCreateDate())));

			TextView mTvShareType = (TextView) helper.getView(R.id.tv_share_type);

			// A shareMark of "1" enables the badge, while "0" and "2" disable it with different
			// icons. Any other value leaves the badge's enabled state and background unchanged,
			// which matters because rows are recycled.
			if ("0".equals(item.getShareMark())) {
				mTvShareType.setEnabled(false);
				mTvShareType.setBackgroundResource(R.mipmap.icon_shareapp_off);
			} else if ("1".equals(item.getShareMark())) {
				mTvShareType.setEnabled(true);
				mTvShareType.setBackgroundResource(R.mipmap.icon_shareapp_on);
			} else if ("2".equals(item.getShareMark())) {
				mTvShareType.setEnabled(false);
				mTvShareType
						.setBackgroundResource(R.mipmap.icon_shareapp_compare);
			}
			// The listener is set on every row, but a disabled TextView does not receive clicks,
			// so only rows marked "1" start totwoShared.
			mTvShareType.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					totwoShared(item.getPhoneNumber());
				}
			});
		}
	}
}
