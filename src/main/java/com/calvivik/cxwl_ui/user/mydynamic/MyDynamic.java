/*
 * Shows the signed-in user's own posts as a swipe-to-refresh list under a header with their name,
 * avatar and background image, and lets them delete a post. Each resume and each pull-down calls
 * addData, which asks ApiClient for the list. Its callback fills the header and replaces the
 * adapter's rows. MyAdapter draws each post with a date badge, an image grid, a tap-through to the
 * detail screen and a delete button. The delete button confirms, calls the server, then drops the
 * row locally.
 */
package com.calvivik.cxwl_ui.user.mydynamic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;
import com.zwy.views.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyDynamic extends BaseActivity {

    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.iv_mydynamic_bg)
    ImageView mIvMydynamicBg;
    @Bind(R.id.rv_mydynmic)
    RecyclerView mRvMydynmic;
    @Bind(R.id.ci_mylogo)
    CircleImageView mCiMylogo;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.sr_mydynamic)
    SwipeRefreshLayout mSrMydynamic;
    /**
     * Built once in initAdapter with no rows. Every successful load replaces its contents through
     * setNewData.
     */
    private MyAdapter mAdapter;


    /**
     * setContentView must come before ButterKnife.bind so the views it looks up exist. bind must
     * come before initAdapter and setrefreshListener, because both dereference bound fields.
     */
    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mydynamic);
        ButterKnife.bind(this);
        initAdapter();
        setrefreshListener();
    }

    private void setrefreshListener() {
        // A pull-down does a full reload. The same request runs as on resume, and its callbacks
        // turn the spinner off again.
        mSrMydynamic.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                addData(true);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new MyAdapter(null);
        // With isFirstOnly(true) the load animation plays only the first time a row appears, not
        // again on scrolling back.
        mAdapter.isFirstOnly(true);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mRvMydynmic.setLayoutManager(new LinearLayoutManager(mContext));
        mRvMydynmic.setAdapter(mAdapter);

    }

    @Override
    protected void onResume_() {
        // Reloads on every resume, including the first one after onCreate_. Returning from a
        // detail screen therefore picks up server-side changes.
        addData(true);
    }

    private void addData(final boolean isRefresh) {
        addRequest(ApiClient.getInstance().getMyDynamicList(null, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                try {

                    // Stops the spinner before anything below can throw. An exception caught
                    // further down therefore never leaves the refresh indicator running.
                    mSrMydynamic.setRefreshing(false);

                    // If the response carries no user info, the next line throws. The catch block
                    // then skips the header and the list update, and leaves the previous rows in
                    // place.
                    UserInfoDTO userInfoDTO = responseData.getUserInfoDTO();
                    mTvUsername.setText(userInfoDTO.getRealName());
                    Glide.with(mContext).load("http://photo-cdn.example/" + userInfoDTO.getPortraitId()).into(mCiMylogo);

                    if (!TextUtils.isEmpty(userInfoDTO.getBackground())) {
                        // Strips every pipe character from the stored background id, then trims
                        // spaces, before appending it to the image base address.
                        Glide.with(mContext).load("http://photo-cdn.example/" + userInfoDTO.getBackground().replaceAll("\\|", "").trim()).into(mIvMydynamicBg);
                    } else {
                        // Falls back to the bundled drawable when the user has no background set.
                        Glide.with(mContext).load(R.drawable.userbg).into(mIvMydynamicBg);
                    }

                    List<DynamicDTO> dynamicDTOs = responseData.getDynamicInfos();
                    // A null or empty list clears the rows a previous load showed and shows the empty
                    // view.
                    if (dynamicDTOs == null || dynamicDTOs.size() == 0) {
                        mAdapter.setEmptyView(emptyView);
                        mAdapter.setNewData(null);
                    } else {
                        mAdapter.setNewData(responseData.getDynamicInfos());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed load keeps whatever rows and header are already shown. It only reports the
            // message and stops the spinner.
            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
                mSrMydynamic.setRefreshing(false);
            }
        }));
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {

    }


    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("我的动态");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * All three ids reach this method through the binder, but only the back button has a case.
     * Taps on the background image or avatar do nothing.
     */
    @OnClick({R.id.actionbar_ib_back, R.id.iv_mydynamic_bg, R.id.ci_mylogo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }

    /**
     * Each row is one DynamicDTO inflated from item_rv_mydynamic. The base class calls convert
     * every time a row is bound or recycled, so each branch below must set visibility for both
     * outcomes.
     */
    private class MyAdapter extends BaseQuickAdapter<DynamicDTO, BaseViewHolder> {


        public MyAdapter(List<DynamicDTO> data) {
            super(R.layout.item_rv_mydynamic, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final DynamicDTO item) {
            helper.setText(R.id.tv_content, item.getContent());

            // The row has two date layouts: a single text label for the two relative day labels,
            // or a separate day and month badge for any other value.
            TextView tv_time = (TextView) helper.getView(R.id.time);
            TextView tv_day = (TextView) helper.getView(R.id.tv_day);
            TextView tv_mouth = (TextView) helper.getView(R.id.tv_month);
            String respDay = item.getTimeDec();

            // getTimeDec selects the layout. Any value other than the two listed labels falls to
            // default and is shown from getCreateTime instead.
            switch (respDay) {
                case "今天":
                case "昨天":
                    tv_time.setVisibility(View.VISIBLE);
                    tv_day.setVisibility(View.GONE);
                    tv_mouth.setVisibility(View.GONE);
                    tv_time.setText(respDay);
                    break;
                default:
                    tv_time.setVisibility(View.GONE);
                    tv_day.setVisibility(View.VISIBLE);
                    tv_mouth.setVisibility(View.VISIBLE);
                    // "%tF" gives yyyy-MM-dd: day and month are cut out of it
                    String times = String.format("%tF%n", item.getCreateTime());
                    // The day sits at characters 8–9 and the month at 5–6 of the formatted string.
                    // The trailing line separator lies past index 10, so neither cut includes it.
                    tv_day.setText(times.substring(8, 10));
                    tv_mouth.setText(times.substring(5, 7) + "月");
                    break;
            }

            // The listener is replaced on every bind, so a recycled view always opens the post it
            // currently shows.
            helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    UIHelper.showDynamicDetails(item.getPid());
                }
            });

            // The post's picture field is split into a list of image ids. When there are none, the
            // grid is hidden so a recycled row does not keep the previous post's images.
            List<String> images = Utils_Cxwl.spliteImages(item.getPictrueid());
            NineGridView nineGridView = (NineGridView) helper.getView(R.id.ng_mydynamicimages);
            if (images != null && images.size() != 0) {
                nineGridView.setVisibility(View.VISIBLE);
                List<ImageInfo> infos = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    // Each ImageInfo uses the same string for both image slots, with a fixed 50 by
                    // 50 size.
                    infos.add(new ImageInfo(images.get(i), images.get(i), 50, 50));
                }
                nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, infos));
            } else {
                nineGridView.setVisibility(View.GONE);
            }
                // Deletion goes through a confirm dialog first. Only onPositive sends the request,
                // and cancelling does nothing.
                helper.getView(R.id.delete_dynamic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        UIHelper.showAlertDialog(MyDynamic.this, "提示", "是否删除", new DialogUIListener() {
                            @Override
                            public void onPositive() {
                                // The server request is keyed by the post's pid, not by its row
                                // position.
                                addRequest(ApiClient.getInstance().deleteDynamic(item.getPid(), new OnHttpResponse() {
                                    @Override
                                    public void onSucc(ResponseData responseData) {

                                        // The position is read when the response arrives, not when
                                        // the button was tapped. The row removed is therefore
                                        // whichever one this holder shows at that moment.
                                        mAdapter.remove(helper.getPosition());

                                    }

                                    @Override
                                    public void onError(int errorCode, String eMsg) {
                                        UIHelper.showToast(eMsg);
                                    }
                                }));
                            }

                            @Override
                            public void onNegative() {

                            }
                        });
                    }
                });
        }
    }
}
