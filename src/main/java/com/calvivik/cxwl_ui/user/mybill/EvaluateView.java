/*
 * Screen for writing a star rating and a text review. onCreate_ reads a CommEntity from the
 * launching Intent and loads its picture into the round logo, or shows a toast and closes the
 * screen if the entity's type or user id is empty. The title-bar action runs onClick, which
 * requires the text to be present and at least five characters long, then picks toWorkComm for
 * type "1" or toServerComm for type "2". Both methods send the text, the rating and the user id
 * through ApiClient and addRequest. They close the screen on success and show the server's message
 * on failure.
 */
package com.calvivik.cxwl_ui.user.mybill;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.CommEntity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.zwy.views.CircleImageView;

public class EvaluateView extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.img_comm_logo)
    CircleImageView mImgCommLogo;
    @Bind(R.id.rating)
    RatingBar mRating;
    @Bind(R.id.et_comm_edit)
    EditText mEtCommEdit;

    /**
     * Set in onCreate_ from the Intent extra named mCommEntity; onClick and both submit methods
     * read it, and its type decides which endpoint is used.
     */
    private CommEntity mCommEntity;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.evaluateview);
        // Binding follows setContentView because the views are looked up in the inflated layout.
        ButterKnife.bind(this);
        mCommEntity = (CommEntity) getIntent().getSerializableExtra("mCommEntity");
        // Both fields are required: the type selects the submit path in onClick, and the user id
        // goes into each request.
        if(!TextUtils.isEmpty(mCommEntity.getType()) && !TextUtils.isEmpty(mCommEntity.getUserPid())) {
            Glide.with(mContext).load("http://images.example/" + mCommEntity.getPic()).into(mImgCommLogo);
        }else{
            UIHelper.showToast("非法操作");
            EvaluateView.this.finish();
        }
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
    protected void initActionBar() {
        mActionbarTvMore.setText("发表");
        mActionbarTvTitle.setText("评价");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }


    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                if (!TextUtils.isEmpty(mEtCommEdit.getText().toString())) {
                    // length() counts UTF-16 chars, so five Chinese characters or five Latin
                    // letters pass, while four of either fail with a toast.
                    if (mEtCommEdit.getText().toString().length() >= 5) {
                        // A type other than "1" or "2" passes validation but sends nothing and
                        // shows no message.
                        switch (mCommEntity.getType()) {
                            case "1":
                                toWorkComm();
                                break;
                            case "2":
                                toServerComm();
                                break;
                        }
                    }else{
                        UIHelper.showToast("内容不能少于五个字");
                    }
                } else {
                    UIHelper.showToast("内容不能为空");
                }
                break;
        }
    }

    private void toWorkComm() {
        addRequest(ApiClient.getInstance().toWorkComm(mCommEntity.getWorkPid(),
                mEtCommEdit.getText().toString(), (int) mRating.getRating(), mCommEntity.getUserPid(), new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                UIHelper.showToast("评价成功");
                EvaluateView.this.finish();
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    private void toServerComm() {
        addRequest(ApiClient.getInstance().toServerComm(mCommEntity.getServerRelationPid(), mEtCommEdit.getText().toString(),
                (int) mRating.getRating(), mCommEntity.getUserPid(), new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {
                        UIHelper.showToast("评价成功");
                        EvaluateView.this.finish();
                    }

                    @Override
                    public void onError(int errorCode, String eMsg) {
                        UIHelper.showToast(eMsg);
                    }
                }));
    }


}
