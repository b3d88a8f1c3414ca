/*
 * Shows a reusable single-field text editor whose title, starting text, hint, length cap and
 * keyboard type all come from static WriteEntity fields read once in onCreate_. Saving returns the
 * text to the caller as the "content" extra and finishes. Back finishes without setting a result.
 * An exception during setup is printed and swallowed, so the screen stays partly configured.
 */
package com.calvivik.cxwl_ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.WriteEntity;
import com.calvivik.cxwl_tools.UIHelper;

/**
 * 输入框界面
 */
public class WriteView extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.et_aty_write)
    EditText mEtAtyWrite;


    @Override
    protected void onCreate_(Bundle bundle) {
        try {
            setContentView(R.layout.writeview);
            ButterKnife.bind(this);

            // A null or empty title falls back to the default prompt text.
            mActionbarTvTitle.setText(TextUtils.isEmpty(WriteEntity.title) ? "请输入" : WriteEntity.title);

            mEtAtyWrite.setText(TextUtils.isEmpty(WriteEntity.content) ? "" : WriteEntity.content);
            mEtAtyWrite.setHint(TextUtils.isEmpty(WriteEntity.hiteText) ? "" : WriteEntity.hiteText);
            // A length of 0 means no cap was given, so the default is used: lenth 0 gives
            // LengthFilter(100), and lenth 20 gives LengthFilter(20). setFilters replaces any
            // filters declared in the layout.
            mEtAtyWrite.setFilters(new InputFilter[]{new InputFilter.LengthFilter(WriteEntity.lenth == 0 ? 100 : WriteEntity.lenth)});

            // Default for an input kind that matches no case below; a null WriteEntity.inputType
            // makes the switch throw NullPointerException, which the catch swallows, skipping the
            // rest of the setup.
            int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;

            switch (WriteEntity.inputType) {
                case Text:
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;
                    break;
                case Number:
                    inputType = InputType.TYPE_CLASS_NUMBER;
                    break;
                case PhoneNumber:
                    inputType = InputType.TYPE_CLASS_PHONE;
                    break;
                case DateTime:
                    inputType = InputType.TYPE_CLASS_DATETIME;
                    break;
                case Email:
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
                    break;
            }
            mEtAtyWrite.setInputType(inputType);

            mEtAtyWrite.setGravity(Gravity.TOP);//内容为多行文本 顶部显示  如果设为CENTER 就是居中 (但最好文本行)
            mEtAtyWrite.setSingleLine(false);//自动换行
            mEtAtyWrite.setHorizontallyScrolling(false);//如果没这属性，为横向滚动，而不会多行显示
        } catch (Exception e) {
            e.printStackTrace();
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
        mActionbarTvMore.setText("保存");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }


    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                // No setResult call here, so the caller receives Android's default
                // RESULT_CANCELED.
                finish();
                break;
            case R.id.actionbar_tv_more:
                //保存
                if (TextUtils.isEmpty(mEtAtyWrite.getText().toString())) {
                    UIHelper.showToast("输入无效，请重新输入");
                } else {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("content", mEtAtyWrite.getText().toString());
                    // WriteEntity.requestCode is passed as the result code, so the caller sees it
                    // in onActivityResult's resultCode argument.
                    setResult(WriteEntity.requestCode, mIntent);
                    finish();
                }
                break;
        }
    }
}
