/*
 * Collects a long-term job posting in thirteen rows and posts them in one request. Each row is
 * filled through a text dialog, a picker, a WriteView page, the job type selector or the map page.
 * Text-dialog rows go through input and onInput, keyed by the clicked row's id, while rows served
 * by other pages are filled back in onActivityResult by result code. The job type row also stores
 * positionNumber, which sendJobWork requires along with every row being non-empty. On success the
 * returned workPid opens the success page and this screen closes.
 */
package com.calvivik.cxwl_ui.job;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.UserInputModel;
import com.zwy.Utils;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;

/**
 * 发布长期工作（招聘）。13 行依次对应 ApiClient.sendJobWork 读取的 params 下标 0..12，
 * 职位类型的编号另由 JobTypeSelectorAty（结果码 5）返回。发布成功后进入 SendJobSuccess。
 * 视图由 SendJobWork$$ViewBinder 绑定。
 */
public class SendJobWork extends BaseActivity {
    ImageButton mActionbarIbBack;
    TextView mActionbarTvTitle;
    TextView mActionbarTvMore;
    TextView mTvPermanertJobName;
    ImageView mImgPermanertJobName;
    RelativeLayout mRelPermanertJobName;
    TextView mTvPermanertJobPosition;
    ImageView mImgPermanertJobPosition;
    RelativeLayout mRelPermanertJobPosition;
    TextView mTvPermanertJobWage;
    ImageView mImgPermanertJobWage;
    RelativeLayout mRelPermanertJobWage;
    TextView mTvPermanertJobSex;
    ImageView mImgPermanertJobSex;
    RelativeLayout mRelPermanertJobSex;
    TextView mTvPermanertJobExperience;
    ImageView mImgPermanertJobExperience;
    RelativeLayout mRelPermanertJobExperience;
    TextView mTvPermanertJobEducationBackground;
    ImageView mImgPermanertJobEducationBackground;
    RelativeLayout mRelPermanertJobEducationBackground;
    TextView mTvPermanertJobAge;
    ImageView mImgPermanertJobAge;
    RelativeLayout mRelPermanertJobAge;
    TextView mTvv1;
    TextView mTvPermanertJobSkill;
    ImageView mImgPermanertJobSkill;
    RelativeLayout mRelPermanertJobSkill;
    TextView mTvPermanertJobRecryit;
    ImageView mImgPermanertJobRecryit;
    RelativeLayout mRelPermanertJobRecruit;
    TextView mTvv2;
    TextView mTvPermanertJobSite;
    ImageView mImgPermanertJobSite;
    RelativeLayout mRelPermanertJobSite;
    TextView mTvv3;
    TextView mTvPermanertJobContent;
    ImageView mImgPermanertJobContent;
    RelativeLayout mRelPermanertJobContent;
    TextView mTvPermanertJobTime;
    ImageView mImgPermanertJobTime;
    RelativeLayout mRelPermanertJobTime;
    TextView mTvPermanertJobPhone;
    ImageView mImgPermanertJobPhone;
    RelativeLayout mRelPermanertJobPhone;

    /** WriteView 的结果码（WriteEntity.requestCode） */
    private static final int RESULT_SKILL = 10, RESULT_CONTENT = 11;
    /** 职位类型编号，来自 JobTypeSelectorAty */
    private String positionNumber;
    /** 输入框的确定键置 true，onGetInput 只在其为 true 时采用输入 */
    private boolean isInput = false;

    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.sendjobwork);
        ButterKnife.bind(this);
    }

    @Override
    protected void initActionBar() {
        mActionbarTvTitle.setText("发布工作");
        mActionbarTvMore.setText("发布");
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

    /**
     * Dispatches by the clicked view's id. Name, wage, time and phone open a text dialog, the
     * fixed-choice rows open pickers, and skill and content open WriteView with their own result
     * codes. Position and site open other pages whose results come back through onActivityResult.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                sendJobWork();
                break;
            case R.id.rel_permanert_job_name:
                input(v, "职位名称", "15个文字以内");
                break;
            case R.id.rel_permanert_job_position:
                UIHelper.showJobTypeSelectorPage();
                break;
            case R.id.rel_permanert_job_wage:
                input(v, "薪资", "单位：元");
                break;
            case R.id.rel_permanert_job_sex:
                Utils_Cxwl.showPicker(mContext, "性别要求", mTvPermanertJobSex, "", "不限", "男", "女");
                break;
            case R.id.rel_permanert_job_experience:
                Utils_Cxwl.showPicker(mContext, "工作经验", mTvPermanertJobExperience, "", "不限", "应届生", "1年以内", "1~3年", "3~5年", "5~10年", "10年以上");
                break;
            case R.id.rel_permanert_job_education_background:
                Utils_Cxwl.showPicker(mContext, "学历要求", mTvPermanertJobEducationBackground, "", "不限", "大专", "本科", "硕士", "博士");
                break;
            case R.id.rel_permanert_job_age:
                Utils_Cxwl.showPicker(mContext, "年龄要求", mTvPermanertJobAge, "", "不限", "18~25岁", "25~35岁", "35~45岁", "45岁以上");
                break;
            case R.id.rel_permanert_job_skill:
                Utils_Cxwl.showWriteView("技能要求", "请输入技能要求", 100, RESULT_SKILL, mTvPermanertJobSkill);
                break;
            case R.id.rel_permanert_job_recruit:
                // Builds the choices "1" to "100": index 0 holds "1" and index 99 holds "100".
                String[] numbers = new String[100];
                for (int i = 0; i < numbers.length; i++) {
                    numbers[i] = String.valueOf(i + 1);
                }
                Utils_Cxwl.showPicker(mContext, "招聘人数", mTvPermanertJobRecryit, "", numbers);
                break;
            case R.id.rel_permanert_job_site:
                UIHelper.showBaiduMapView();
                break;
            case R.id.rel_permanert_job_content:
                Utils_Cxwl.showWriteView("工作内容", "请输入工作内容", 500, RESULT_CONTENT, mTvPermanertJobContent);
                break;
            case R.id.rel_permanert_job_time:
                input(v, "工作时间", "如：周一至周五 9:00-18:00");
                break;
            case R.id.rel_permanert_job_phone:
                input(v, "联系电话", "请输入手机号码");
                break;
        }
    }

    /**
     * 发布：13 项都必须填写
     */
    private void sendJobWork() {
        // The order of these arguments is the order the params indices rely on, so inserting or
        // moving a row here shifts every index after it.
        UserInputModel mInputModel = Utils.checkUserInputParams(mTvPermanertJobName, mTvPermanertJobPosition, mTvPermanertJobWage,
                mTvPermanertJobSex, mTvPermanertJobExperience, mTvPermanertJobEducationBackground, mTvPermanertJobAge,
                mTvPermanertJobSkill, mTvPermanertJobRecryit, mTvPermanertJobSite, mTvPermanertJobContent,
                mTvPermanertJobTime, mTvPermanertJobPhone);
        // positionNumber is checked on its own because the type row can show text while the number
        // is still unset; only a result with code 5 sets it.
        if (!mInputModel.isNotEmpty() || TextUtils.isEmpty(positionNumber)) {
            UIHelper.showToast("不能有未填项");
            return;
        }
        // On success the page is replaced by the success page with the workPid from the response;
        // on error the message is toasted and all input stays in place.
        addRequest(ApiClient.getInstance().sendJobWork(mInputModel, positionNumber, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData data) {
                UIHelper.showSendJobSuccessPage(data.getWorkPid());
                finish();
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    /**
     * 弹出输入框，确定后按所点的行处理输入
     */
    private void input(final View row, String title, String hint) {
        // The dialog's positive and negative callbacks only flip isInput; the typed text arrives
        // through onGetInput, which is where the row gets updated.
        DialogUIUtils.showAlert(mContext, title, "", hint, null, "确定", "取消", false, new DialogUIListener() {
            @Override
            public void onPositive() {
                isInput = true;
            }

            @Override
            public void onNegative() {
                isInput = false;
            }

            @Override
            public void onGetInput(CharSequence input1, CharSequence input2) {
                if (isInput) {
                    // Clearing the flag here means a later onGetInput without a fresh confirm is
                    // ignored, so each confirm applies the input at most once.
                    isInput = false;
                    String text = input1.toString().trim();
                    // Blank or whitespace-only input is dropped and leaves the row's current text
                    // unchanged.
                    if (!TextUtils.isEmpty(text)) onInput(row.getId(), text);
                }
            }
        }).show();
    }

    private void onInput(int rowId, String text) {
        switch (rowId) {
            case R.id.rel_permanert_job_name:
                // Longer names are cut, not rejected: a 20-character entry keeps its first 15
                // characters.
                mTvPermanertJobName.setText(text.length() > 15 ? text.substring(0, 15) : text);
                break;
            case R.id.rel_permanert_job_wage:
                try {
                    // Zero and negative amounts are refused, and text such as "abc" throws
                    // NumberFormatException and gets the second toast; in both cases the wage row
                    // keeps its old value.
                    if (Double.valueOf(text) <= 0) {
                        UIHelper.showToast("金额不能为0");
                        return;
                    }
                } catch (NumberFormatException mE) {
                    UIHelper.showToast("输入有误，请重新输入");
                    return;
                }
                // 显示为 "3000元/月"，sendJobWork 去掉后 3 个字符得到金额，按 "/" 后的单位得到支付方式
                Utils_Cxwl.showPicker(mContext, "薪资单位", mTvPermanertJobWage, text + "元/", "月", "日", "时", "次", "年");
                break;
            case R.id.rel_permanert_job_time:
                // Working-time text is capped at 30 characters in the same way.
                mTvPermanertJobTime.setText(text.length() > 30 ? text.substring(0, 30) : text);
                break;
            case R.id.rel_permanert_job_phone:
                // An invalid number only shows a toast, leaving the previous phone text in place.
                if (Utils.checkMobileNumberValid(text)) {
                    mTvPermanertJobPhone.setText(text);
                } else {
                    UIHelper.showToast("电话号码格式不正确");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that come back without an Intent are ignored.
        if (data == null) {
            return;
        }
        // Cases are chosen by resultCode, not requestCode, so each page picks the row it fills
        // through the code it returns. The skill and content codes are the ones passed to
        // showWriteView in onClick.
        switch (resultCode) {
            case 5:     //职位类型
                // sendJobWork rejects the form while this is empty, even if the type row already
                // shows a name.
                positionNumber = data.getStringExtra("positionNumber");
                mTvPermanertJobPosition.setText(data.getStringExtra("positionName"));
                break;
            case 8:     //工作地址
                mTvPermanertJobSite.setText(data.getStringExtra("content"));
                break;
            case RESULT_SKILL:
                mTvPermanertJobSkill.setText(data.getStringExtra("content"));
                break;
            case RESULT_CONTENT:
                mTvPermanertJobContent.setText(data.getStringExtra("content"));
                break;
        }
    }
}
