package com.calvivik.cxwl_ui.user.newshome.unreaddynaimc;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.PingjiaList;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.pulltorefresh.BaseQuickAdapter;
import com.zwy.pulltorefresh.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态的未读评论/赞/踩：三个标签（数量来自 extras commCount/goodCount/badCount），
 * 分别取请求 135（dynamicCommentDTOList）、136（goodUserInfoDTOList）、137（badUserInfoDTOList）。
 * 点一条打开该用户的主页。
 */
public class DynamicUnReadList extends BaseActivity implements View.OnClickListener {
    private TextView mActionbarTvTitle;
    private TextView mActionbarTvMore;
    private TextView[] tabs;
    private BaseQuickAdapter<Object, BaseViewHolder> mAdapter;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.dynamicunreadlist);
        mActionbarTvTitle = (TextView) findViewById(R.id.actionbar_tv_title);
        mActionbarTvMore = (TextView) findViewById(R.id.actionbar_tv_more);
        findViewById(R.id.actionbar_ib_back).setOnClickListener(this);
        tabs = new TextView[]{(TextView) findViewById(R.id.tv_unread_comm), (TextView) findViewById(R.id.tv_unread_good),
                (TextView) findViewById(R.id.tv_unread_bad)};
        tabs[0].setText("评论(" + getIntent().getIntExtra("commCount", 0) + ")");
        tabs[1].setText("赞(" + getIntent().getIntExtra("goodCount", 0) + ")");
        tabs[2].setText("踩(" + getIntent().getIntExtra("badCount", 0) + ")");
        for (TextView tab : tabs) {
            tab.setOnClickListener(this);
        }
        mAdapter = new BaseQuickAdapter<Object, BaseViewHolder>(R.layout.item_scr_textrow, null) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                final String userPid;
                if (item instanceof PingjiaList) {
                    PingjiaList comm = (PingjiaList) item;
                    userPid = comm.getUserPid();
                    helper.setText(R.id.tv_row_title, comm.getReleaseInfo() == null ? "" : comm.getReleaseInfo().getRealName());
                    helper.setText(R.id.tv_row_content, comm.getCommentContent());
                    helper.setText(R.id.tv_row_time, comm.getCreateDateDec());
                } else {
                    UserInfoDTO user = (UserInfoDTO) item;
                    userPid = user.getUserId();
                    helper.setText(R.id.tv_row_title, user.getRealName());
                    helper.setText(R.id.tv_row_content, tabs[1].isSelected() ? "赞了你的动态" : "踩了你的动态");
                    helper.setText(R.id.tv_row_time, "");
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.showOtherUserInfosPage(userPid);
                    }
                });
            }
        };
        RecyclerView mRvUnread = (RecyclerView) findViewById(R.id.rv_unread);
        mRvUnread.setLayoutManager(new LinearLayoutManager(mContext));
        mRvUnread.setAdapter(mAdapter);
        select(0);
    }

    /**
     * 切换标签并加载该标签的列表
     */
    private void select(final int index) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(getResources().getColor(i == index ? R.color.actionbar : R.color.hiteTextColor));
        }
        mAdapter.setNewData(new ArrayList<Object>());
        OnHttpResponse listener = new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                if (!tabs[index].isSelected()) return;
                List<?> list = index == 0 ? data.getDynamicCommentDTOList()
                        : index == 1 ? data.getGoodUserInfoDTOList() : data.getBadUserInfoDTOList();
                if (list == null || list.size() == 0) {
                    mAdapter.setEmptyView(emptyView);
                } else {
                    mAdapter.setNewData(new ArrayList<Object>(list));
                }
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        };
        ApiClient api = ApiClient.getInstance();
        addRequest(index == 0 ? api.getCommUnReadList(listener)
                : index == 1 ? api.getGoodUnReadList(listener) : api.getBadUnReadList(listener));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.tv_unread_comm:
                select(0);
                break;
            case R.id.tv_unread_good:
                select(1);
                break;
            case R.id.tv_unread_bad:
                select(2);
                break;
        }
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setVisibility(View.GONE);
        mActionbarTvTitle.setText("动态消息");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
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
}
