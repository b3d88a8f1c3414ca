/*
 * Holds the part-time job form as thirteen TextViews in fields, indexed by the constants TITLE to
 * DEADLINE, with ROW_IDS and TEXT_IDS giving the clickable row and text view for each index in the
 * same order. initEventAndData binds the views, registers on EventBus and restores the draft, and
 * saveParams writes the first twelve rows back to AppPreferences. sendParkWork validates the form,
 * derives salary, payment unit and total prepayment from the wage text and recruit count, and
 * opens the pay view with them. Rows filled by other pages are updated in onActivityResult_ only
 * while this page is the visible one.
 */
package com.calvivik.cxwl_ui.money.sendmoneywork;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.EventBusResponseData_OnActivityResult;
import com.calvivik.cxwl_entity.PayBusinessType;
import com.calvivik.cxwl_entity.SendMoneyWork_ParParams;
import com.calvivik.cxwl_tools.AppPreferencesFileKey.SaveSendMoneyWork_ParDataKey;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.UserInputModel;
import com.zwy.Utils;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.pickerview.TimePickerView;
import com.zwy.preferences.AppPreferences;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布兼职工作（SendMoneyWorkMain 的第二页）。可见时在 EventBus 上发 "2"；返回时 saveParams 保存草稿，
 * 发布时 sendParkWork 组装 SendMoneyWork_ParParams 进入支付页。其他页面的结果经 SendMoneyWorkMain
 * 以 EventBusResponseData_OnActivityResult 转发过来（5 职位类型，8 工作地址，10/11 WriteView）。
 */
public class F_SendParkWork extends BaseFragment implements View.OnClickListener {
    /** 各行在 fields 中的下标；前 12 项与草稿键一一对应，截止时间不保存 */
    private static final int TITLE = 0, TYPE = 1, EXPERIENCE = 2, SEX = 3, SCHOOL = 4, SKILL = 5, HEIGHT = 6,
            CONTENT = 7, LOCATION = 8, NUMBER = 9, PRICE = 10, PHONE = 11, DEADLINE = 12;
    /**
     * Must stay parallel to TEXT_IDS and the index constants, since initEventAndData pairs them by
     * position.
     */
    private static final int[] ROW_IDS = {R.id.rt_send_work_par_title, R.id.rt_send_work_par_type,
            R.id.rt_send_work_par_experience, R.id.rt_send_work_par_sex, R.id.rt_send_work_par_school,
            R.id.rt_send_work_par_skill, R.id.rt_send_work_par_height, R.id.rt_send_work_par_content,
            R.id.rt_send_work_par_location, R.id.rt_send_work_par_number, R.id.rt_send_work_par_price,
            R.id.rt_send_work_par_phonenumber, R.id.rt_send_work_par_deadline};
    private static final int[] TEXT_IDS = {R.id.tv_send_work_par_title, R.id.tv_send_work_par_type,
            R.id.tv_send_work_par_experience, R.id.tv_send_work_par_sex, R.id.tv_send_work_par_school,
            R.id.tv_send_work_par_skill, R.id.tv_send_work_par_height, R.id.tv_send_work_par_content,
            R.id.tv_send_work_par_location, R.id.tv_send_work_par_number, R.id.tv_send_work_par_price,
            R.id.tv_send_work_par_phonenumber, R.id.tv_send_work_par_deadline};
    private static final String[] DRAFT_KEYS = {SaveSendMoneyWork_ParDataKey.Title, SaveSendMoneyWork_ParDataKey.Type,
            SaveSendMoneyWork_ParDataKey.Experience, SaveSendMoneyWork_ParDataKey.Sex, SaveSendMoneyWork_ParDataKey.School,
            SaveSendMoneyWork_ParDataKey.Skill, SaveSendMoneyWork_ParDataKey.Hight, SaveSendMoneyWork_ParDataKey.Content,
            SaveSendMoneyWork_ParDataKey.Location, SaveSendMoneyWork_ParDataKey.WantNumber,
            SaveSendMoneyWork_ParDataKey.Price, SaveSendMoneyWork_ParDataKey.PhoneNumber};
    /** WriteView 的结果码（WriteEntity.requestCode），避开创意页用的 9 */
    private static final int RESULT_SKILL = 10, RESULT_CONTENT = 11;

    /**
     * Sized from TEXT_IDS, so it holds 13 views; its entries are null until initEventAndData runs.
     */
    private final TextView[] fields = new TextView[TEXT_IDS.length];
    /** 职位类型编号（JobTypeSelectorAty 返回）；草稿中与名称一起存为 "名称|编号" */
    private String positionNumber;
    private boolean isInput = false;

    @Override
    protected int getlayoutId() {
        return R.layout.f_sendparkwork;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        EventBus.getDefault().post("2");
    }

    @Override
    protected void initEventAndData() {
        View root = getView();
        // Index i links ROW_IDS[i] to fields[i], so one constant addresses both a row and its
        // text.
        for (int i = 0; i < TEXT_IDS.length; i++) {
            fields[i] = (TextView) root.findViewById(TEXT_IDS[i]);
            root.findViewById(ROW_IDS[i]).setOnClickListener(this);
        }
        // Registered here and unregistered in onDestroyView, so forwarded results reach this page
        // only while its views exist.
        EventBus.getDefault().register(this);
        // Runs after fields is filled, since it writes into those views.
        setDefaultParams();
    }

    @Override
    protected void lazyLoadData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 从偏好设置恢复上次保存的草稿
     */
    private void setDefaultParams() {
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        for (int i = 0; i < DRAFT_KEYS.length; i++) {
            // Keys never saved fall back to an empty string, so a first visit shows empty rows.
            fields[i].setText(mAppPreferences.getString(DRAFT_KEYS[i], ""));
        }
        String type = fields[TYPE].getText().toString();
        // The last '|' splits the saved type: "Cashier|17" restores positionNumber "17" and shows
        // "Cashier". Without a bar positionNumber stays unset, and publishing is refused until a
        // type is picked again.
        int bar = type.lastIndexOf('|');
        if (bar >= 0) {
            positionNumber = type.substring(bar + 1);
            fields[TYPE].setText(type.substring(0, bar));
        }
    }

    /**
     * 临时保存填写项，本页可见时关闭发布页
     */
    public void saveParams() {
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        for (int i = 0; i < DRAFT_KEYS.length; i++) {
            String text = fields[i].getText().toString().trim();
            // The number is appended only when both the name and the number exist, so no '|' is
            // added for a half-filled type.
            if (i == TYPE && !TextUtils.isEmpty(text) && !TextUtils.isEmpty(positionNumber)) {
                text = text + "|" + positionNumber;
            }
            mAppPreferences.put(DRAFT_KEYS[i], text);
        }
        // Finishing only when this page is visible means a save made while another page is shown
        // keeps the activity open.
        if (isVisible()) {
            getActivity().finish();
        }
    }

    /**
     * 发布兼职：全部填写后，预付金 = 薪资 × 招聘人数，进入支付页
     */
    public void sendParkWork() {
        // All thirteen rows, deadline included, must be non-empty, and positionNumber must come
        // from a type result or a restored draft.
        UserInputModel mInputModel = Utils.checkUserInputParams(fields);
        if (!mInputModel.isNotEmpty() || TextUtils.isEmpty(positionNumber)) {
            UIHelper.showToast("不能有未填项");
            return;
        }
        // Indexed with the same constants as fields, which relies on the params following the
        // order of the views passed above.
        String[] p = mInputModel.getParams();
        // "150元/日"：去掉后 3 个字符为金额，单位 次/时/日/月 对应支付方式 0/1/2/3
        String salary = p[PRICE].substring(0, p[PRICE].length() - 3);
        // The last character is the unit; for "日" indexOf returns 2. The wage picker below offers
        // only these four units, so its choices map to 0 through 3.
        String workPayment = String.valueOf("次时日月".indexOf(p[PRICE].charAt(p[PRICE].length() - 1)));
        // Salary × count, rounded half-up to two decimals, then trailing zeros stripped and
        // printed without an exponent. For example, 150 × 3 gives 450.00, printed as "450", and
        // 12.5 × 3 gives 37.50, printed as "37.5".
        String amount = new BigDecimal(salary).multiply(new BigDecimal(p[NUMBER])).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
        // No request is sent from this method; the amount and the assembled parameters are handed
        // to the pay view.
        UIHelper.showPayView(PayBusinessType.SnedMoneyWork_Pak, amount, null, null, null,
                new SendMoneyWork_ParParams("2", p[TITLE], positionNumber, p[EXPERIENCE], p[SEX], p[SCHOOL], p[SKILL],
                        p[HEIGHT], p[CONTENT], p[LOCATION], p[NUMBER], salary, p[DEADLINE], workPayment, p[PHONE],
                        null, amount, "发布兼职工作预付金", "用户发布兼职工作的预付金"),
                null);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rt_send_work_par_title:
                input(TITLE, "工作名称", "10个文字以内");
                break;
            case R.id.rt_send_work_par_type:
                UIHelper.showJobTypeSelectorPage();
                break;
            case R.id.rt_send_work_par_experience:
                Utils_Cxwl.showPicker(mContext, "工作经验", fields[EXPERIENCE], "", "不限", "应届生", "1年以内", "1-3年", "3-5年", "5-10年", "10年以上");
                break;
            case R.id.rt_send_work_par_sex:
                Utils_Cxwl.showPicker(mContext, "性别要求", fields[SEX], "", "不限", "男", "女");
                break;
            case R.id.rt_send_work_par_school:
                Utils_Cxwl.showPicker(mContext, "学历要求", fields[SCHOOL], "", "不限", "大专", "本科", "硕士", "博士");
                break;
            case R.id.rt_send_work_par_skill:
                Utils_Cxwl.showWriteView("技能要求", "请输入技能要求", 100, RESULT_SKILL, fields[SKILL]);
                break;
            case R.id.rt_send_work_par_height:
                Utils_Cxwl.showPicker(mContext, "身高要求", fields[HEIGHT], "", "不限", "150cm以上", "160cm以上", "165cm以上", "170cm以上", "175cm以上", "180cm以上");
                break;
            case R.id.rt_send_work_par_content:
                Utils_Cxwl.showWriteView("工作内容", "请输入工作内容", 500, RESULT_CONTENT, fields[CONTENT]);
                break;
            case R.id.rt_send_work_par_location:
                UIHelper.showBaiduMapView();
                break;
            case R.id.rt_send_work_par_number:
                // Choices "1" through "100"; the chosen one becomes the NUMBER value that
                // sendParkWork uses as the multiplier.
                String[] numbers = new String[100];
                for (int i = 0; i < numbers.length; i++) {
                    numbers[i] = String.valueOf(i + 1);
                }
                Utils_Cxwl.showPicker(mContext, "招聘人数", fields[NUMBER], "", numbers);
                break;
            case R.id.rt_send_work_par_price:
                input(PRICE, "薪资", "单位：元");
                break;
            case R.id.rt_send_work_par_phonenumber:
                input(PHONE, "联系电话", "请输入手机号码");
                break;
            case R.id.rt_send_work_par_deadline:
                TimePickerView timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // A date earlier than the current moment is rejected with a toast and
                        // leaves the row unchanged.
                        if (date.before(new Date())) {
                            UIHelper.showToast("截止时间不能早于现在");
                        } else {
                            // The chosen time is shown as text in this pattern, and that text is
                            // what sendParkWork passes as the deadline.
                            fields[DEADLINE].setText(new SimpleDateFormat("yyyy年MM月dd日HH时mm分").format(date));
                        }
                    }
                });
                timePickerView.show();
                break;
        }
    }

    private void input(final int field, String title, String hint) {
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
                // isInput must have been set by the confirm button, and it is cleared before use
                // so one confirm applies one input.
                if (!isInput) return;
                isInput = false;
                String text = input1.toString().trim();
                if (TextUtils.isEmpty(text)) return;
                // Branches on the field index given to input, not on a view id; a field without a
                // case here is ignored.
                switch (field) {
                    case TITLE:
                        // Titles longer than 10 characters are cut to their first 10.
                        fields[TITLE].setText(text.length() > 10 ? text.substring(0, 10) : text);
                        break;
                    case PRICE:
                        try {
                            // Zero, negative amounts and text that fails to parse never reach the
                            // unit picker.
                            if (Double.valueOf(text) <= 0) {
                                UIHelper.showToast("金额不能为0");
                                return;
                            }
                        } catch (NumberFormatException mE) {
                            UIHelper.showToast("输入有误，请重新输入");
                            return;
                        }
                        // The amount plus "元/" is passed as the prefix with these four units;
                        // sendParkWork expects the row to end in "元/" and one of them.
                        Utils_Cxwl.showPicker(mContext, "薪资单位", fields[PRICE], text + "元/", "次", "时", "日", "月");
                        break;
                    case PHONE:
                        if (Utils.checkMobileNumberValid(text)) {
                            fields[PHONE].setText(text);
                        } else {
                            UIHelper.showToast("电话号码格式不正确");
                        }
                        break;
                }
            }
        }).show();
    }

    /**
     * 接收 SendMoneyWorkMain 转发的页面结果，只在本页是当前页时采用
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResult_(EventBusResponseData_OnActivityResult onActivityResult) {
        Intent data = onActivityResult.getData();
        // getUserVisibleHint filters out results while another page is current, because the event
        // goes to every registered subscriber of this type.
        if (data == null || !getUserVisibleHint()) {
            return;
        }
        // Switches on resultCode as a regular onActivityResult would; 10 and 11 come back from the
        // WriteView pages opened in onClick.
        switch (onActivityResult.getResultCode()) {
            case 5:     //职位类型
                // Sets the number that sendParkWork requires and that saveParams appends to the
                // draft.
                positionNumber = data.getStringExtra("positionNumber");
                fields[TYPE].setText(data.getStringExtra("positionName"));
                break;
            case 8:     //工作地址
                fields[LOCATION].setText(data.getStringExtra("content"));
                break;
            case RESULT_SKILL:
                fields[SKILL].setText(data.getStringExtra("content"));
                break;
            case RESULT_CONTENT:
                fields[CONTENT].setText(data.getStringExtra("content"));
                break;
        }
    }
}
