/*
 * Shows the applicants for one posted job and lets the poster hire, chat with or call each of
 * them. onCreate_ reads the job id from the workPid extra, binds the views and sets up an adapter
 * that starts empty. onResume_ then fetches the applicant list each time the screen comes back and
 * replaces the adapter's data. A single listener dispatches row child clicks by view id. A
 * successful hire removes that applicant from the adapter's list and shows the empty view once the
 * last row is gone.
 */
package com.calvivik.cxwl_ui.user.mybill.mysendwork;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.MainActivity;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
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
 * Description:我发布的兼职的录取状态
 */
public class MySendWork_ToBeAdmittedState extends BaseActivity {


    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.rv_mysendwork_admittedstate)
    RecyclerView mRvMysendworkAdmittedstate;

    /**
     * Owns the displayed rows; both the resume fetch and the hire callback change its data list.
     */
    private MyAdapter mAdapter;
    /**
     * Job id sent with both the list request and every hire request; it stays null if the starting
     * intent carries no workPid extra.
     */
    private String workPid;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.mysendwork_admittedstate);
        // Binding must come before initAdapter, which uses the RecyclerView field set here.
        ButterKnife.bind(this);
        workPid = getIntent().getStringExtra("workPid");
        initAdapter();
    }

    private void initAdapter() {
        mRvMysendworkAdmittedstate.setLayoutManager(new LinearLayoutManager(mContext));
        // Passing null starts with no rows; rows arrive later from the onResume_ fetch.
        mAdapter = new MyAdapter(null);
        mAdapter.openLoadAnimation(AppConfig.AdapterAnimation);
        mAdapter.isFirstOnly(false);
        mRvMysendworkAdmittedstate.setAdapter(mAdapter);
        // A tap on the row itself does nothing; only the child views registered in convert reach
        // onItemChildClick.
        mRvMysendworkAdmittedstate.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                // Each case matches one of the four ids passed to addOnClickListener in convert,
                // and position indexes the adapter's current data list.
                switch (view.getId()) {
                    case R.id.img_tobeconfirm_icon:
                        UIHelper.showOtherUserInfosPage(((MyAdapter)adapter).getData().get(position).getUserId());
                        break;
                    case R.id.img_aty_published_getthisperson:
                        final UserInfoDTO user = ((MyAdapter)adapter).getData().get(position);
                        // The row is removed only in onSucc, so a failed hire leaves the list
                        // unchanged and just shows the server message.
                        addRequest(ApiClient.getInstance().toAdmitted(user.getUserId(), workPid, new OnHttpResponse() {
                            @Override
                            public void onSucc(ResponseData data) {
                                UIHelper.showToast("录用成功");
                                // Removal uses the captured user object rather than the position,
                                // which could refer to a different row by the time the response
                                // arrives.
                                adapter.getData().remove(user);
                                adapter.notifyDataSetChanged();
                                // Hiring the only remaining applicant leaves size 0, so the shared
                                // empty view is shown in place of the list.
                                if (adapter.getData().size() == 0) {
                                    adapter.setEmptyView(emptyView);
                                }
                            }

                            @Override
                            public void onError(int code, String msg) {
                                UIHelper.showToast(msg);
                            }
                        }));
                        break;
                    case R.id.img_aty_published_chat:
                        // Chat depends on the chat-service connection flag; when it is false a
                        // toast asks the user to log in again and nothing opens.
                        if (!AppConfig.isConnectChetService){
                            UIHelper.showToast("您未连接到聊天服务器，可能是网络异常，请退出重新登录");
                            return;
                        }
                        // Opens a chat activity for the applicant's user id through the IM kit
                        // held statically on MainActivity.
                        startActivity(MainActivity.mIMKit.getChattingActivityIntent(((MyAdapter)adapter).getData().get(position).getUserId()));
                        break;
                    case R.id.img_aty_published_call:
                        String phoneNumber = ((MyAdapter)adapter).getData().get(position).getPhoneNumber();
                        // A null or empty phone number stops here with a toast, before any call
                        // intent is built.
                        if (TextUtils.isEmpty(phoneNumber)){
                            UIHelper.showToast("该用户未填写联系电话");
                            return;
                        }
                        // ACTION_CALL places the call directly instead of opening the dialer,
                        // which is why CALL_PHONE is checked before the intent is started.
                        Intent intent_phone = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + phoneNumber);
                        intent_phone.setData(data);
                        // When the permission is missing the user only sees a toast; no permission
                        // request is made from here.
                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            UIHelper.showToast("请授权后再试");
                            return;
                        }
                        startActivity(intent_phone);
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume_() {
        // The applicant list is reloaded every time the screen resumes. A null or empty result
        // clears the rows and sets the empty view.
        addRequest(ApiClient.getInstance().getMySendWork_ToBeAdmittedState(workPid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                List<UserInfoDTO> list = data.getUserInfoDTOs();
                if (list == null || list.size() == 0) {
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(emptyView);
                    return;
                }
                mAdapter.setNewData(list);
            }

            @Override
            public void onError(int code, String msg) {
                UIHelper.showToast(msg);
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
        mActionbarTvTitle.setText("录取详情");
        mActionbarTvMore.setVisibility(View.GONE);
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * The back button reaches this through the binder's listener as well as the annotation, and
     * the back id closes the screen.
     */
    @OnClick(R.id.actionbar_ib_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
        }
    }


    /**
     * convert fills one applicant row and registers the four clickable child views whose ids
     * onItemChildClick switches on.
     */
    private class MyAdapter extends BaseQuickAdapter<UserInfoDTO, BaseViewHolder> {

        public MyAdapter(List<UserInfoDTO> data) {
            super(R.layout.item_mysendwork_admittedstate, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, UserInfoDTO item) {
            // Appending an empty string turns each field into text before it is passed to setText.
            helper.setText(R.id.tv_tobeconfirm_name, item.getRealName() + "".trim());
            // The portrait is loaded by appending the portrait id to a fixed image base path and
            // drawn into the circular avatar view.
            Glide.with((Context) mContext).load("http://images.example/" + item.getPortraitId() + "".trim()).into((CircleImageView) helper.getView(R.id.img_tobeconfirm_icon));
            helper.setText(R.id.tv_tobeconfirm_craft, item.getPosition() + "".trim());
            helper.setText(R.id.tv_commpl, item.getCompany() + "".trim());
            TextView tv_state = helper.getView(R.id.tv_aty_publish_workstate);
            //录取按钮
            helper.addOnClickListener(R.id.img_aty_published_getthisperson);
            //聊天按钮
            helper.addOnClickListener(R.id.img_aty_published_chat);
            //电话按钮
            helper.addOnClickListener(R.id.img_aty_published_call);
            //头像
            helper.addOnClickListener(R.id.img_tobeconfirm_icon);
            // State 0 shows the awaiting-admission label and 1 the hired label; any other value
            // leaves whatever text the recycled view last had.
            switch (item.getApplaySate()) {
                case 0:
                    tv_state.setText("待录取");
                    break;
                case 1:
                    tv_state.setText("已录用");
                    break;
            }
        }
    }

}
