/*
 * Shows a person's basic resume details and, when no userPid was passed in, lets the user edit and
 * save them. onCreate_ binds the views, then getDefaultParams reads userPid and locks the screen
 * for viewing only if it is set, then addData fetches the record and fills the labels and text
 * fields. Clicks reach onClick, which opens input dialogs, the education picker or the photo
 * picker, or calls saveInformation. Each edit writes its result into a label, and saveInformation
 * reads the labels back instead of keeping separate copies. The fields sex, imagesList and
 * educationDec carry the sex choice, the picked portrait file and the education code to the save
 * request.
 */
package com.calvivik.cxwl_ui.user.myresume;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ImageModle;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_impl.OnUpLoadImagesListener;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.Utils;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.imagepicker.ImagePicker;
import com.zwy.imagepicker.bean.ImageItem;
import com.zwy.imagepicker.ui.ImageGridActivity;
import com.zwy.imagepicker.view.CropImageView;
import com.zwy.pickerview.OptionsPickerView;
import com.zwy.pickerview.model.PriceBean;
import com.zwy.views.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BasicInformationActivity extends BaseActivity {
    /**
     * The bound fields are package-visible rather than private so that the binder class in the
     * same package can assign and clear them.
     */
    @Bind(R.id.actionbar_tv_title)
    TextView myTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView myTvMore;
    @Bind(R.id.circleImage_head)
    CircleImageView myCircleImageHead;
    @Bind(R.id.tv_nane)
    TextView myTvName;
    @Bind(R.id.tv_boy)
    TextView myTvBoy;
    @Bind(R.id.tv_girl)
    TextView myTvGirl;
    @Bind(R.id.tv_height)
    TextView myTvHeight;
    @Bind(R.id.tv_age)
    TextView myTvAge;
    @Bind(R.id.tv_address)
    TextView myTvAddress;
    @Bind(R.id.tv_education)
    TextView myTvEducation;
    @Bind(R.id.tv_marjor)
    TextView myTvMarjor;
    @Bind(R.id.tv_school)
    TextView myTvSchool;
    @Bind(R.id.et_edu_experience)
    EditText myEduExperience;
    @Bind(R.id.et_direction)
    EditText myEtDirection;
    @Bind(R.id.et_workexperience)
    EditText myEtWorkExperience;
    @Bind(R.id.et_skill)
    EditText myEtSkill;
    @Bind(R.id.et_selfevaluate)
    EditText myEtSelfEvaluate;
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.flayout_head)
    FrameLayout mFlayoutHead;
    @Bind(R.id.iv_editname)
    ImageView mIvEditname;
    @Bind(R.id.llayout_height)
    LinearLayout mLlayoutHeight;
    @Bind(R.id.llyout_age)
    LinearLayout mLlyoutAge;
    @Bind(R.id.llyout_address)
    LinearLayout mLlyoutAddress;
    @Bind(R.id.llayout_education)
    LinearLayout mLlayoutEducation;
    @Bind(R.id.llayout_marjor)
    LinearLayout mLlayoutMarjor;
    @Bind(R.id.llayout_school)
    LinearLayout mLlayoutSchool;

    /**
     * Set by the dialog's positive and negative callbacks and read in onGetInput. It is put back
     * to false at the end of a normal input so that a later callback without a positive click
     * changes nothing.
     */
    private boolean isInput = false;
    /**
     * Null until a portrait is picked in onActivityResult. When it is non-empty, saveInformation
     * uploads the file before saving the rest.
     */
    private List<File> imagesList;
    /**
     * Sent to the server as it is. setDrawable highlights one option only for "1" or "0"; any
     * other value leaves both sex labels unchanged.
     */
    private String sex = "1"; //1是男0是女
    /**
     * Filled in saveInformation from the education label text. While it is still null or empty,
     * the save stops with a toast.
     */
    private String educationDec = null;
    /**
     * Read from the launching intent. If it is empty or absent the screen edits the user's own
     * record; any other value makes the screen view-only. It is also passed to the fetch request
     * in addData.
     */
    private String userPid;

    /**
     * The order matters. bind needs the content view to find the views, and getDefaultParams must
     * set userPid before addData passes it to the request.
     */
    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.activity_basicinformation);
        ButterKnife.bind(this);
        getDefaultParams();
        addData();
    }

    /**
     * 获取传递的参数
     */
    private void getDefaultParams() {
        // The extra is absent when the caller does not set it, and TextUtils.isEmpty then treats
        // userPid as empty, keeping the screen editable.
        userPid = getIntent().getStringExtra("userPid");
        if (!TextUtils.isEmpty(userPid)) {
            //不能点击操作
            myCircleImageHead.setEnabled(false);
            mIvEditname.setEnabled(false);
            myTvBoy.setEnabled(false);
            myTvGirl.setEnabled(false);
            myTvHeight.setEnabled(false);
            myTvAge.setEnabled(false);
            myTvAddress.setEnabled(false);
            myTvEducation.setEnabled(false);
            myTvMarjor.setEnabled(false);
            myTvSchool.setEnabled(false);
            myEduExperience.setEnabled(false);
            myEtDirection.setEnabled(false);
            myEtWorkExperience.setEnabled(false);
            myEtSkill.setEnabled(false);
            myEtSelfEvaluate.setEnabled(false);
            // Hiding the save label removes the way to start a save. Separately, each editing
            // branch in onClick checks userPid, so editing is blocked by both the disabled views
            // and those checks.
            myTvMore.setVisibility(View.GONE);
        }
    }

    private void addData() {
        //获取个人基本信息
        addRequest(ApiClient.getInstance().getBasicInformation(userPid,
                new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData data) {
                        // A null response or a missing ResumeDTO leaves every view as the layout
                        // defines it, and no message is shown.
                        if (data != null && data.getResumeDTO() != null) {
                            // An empty value shows its placeholder as a hint, so the label text
                            // stays "" and the empty checks on save still see it.
                            myTvName.setHint("姓名未填写");
                            myTvName.setText(Utils.isStrNull(data.getResumeDTO().getName()) ? "" : data.getResumeDTO().getName());
                            if (!TextUtils.isEmpty(userPid)) {
                                // This toast appears only in view-only mode, after a record has
                                // arrived.
                                UIHelper.showToast("看得出来是");
                            }
                            // The server value is joined with "" to make a string, for example 1
                            // becomes "1", which setDrawable then compares.
                            sex = data.getResumeDTO().getSex() + "";
                            setDrawable(sex);
                            // A height of 175 is shown as "175cm". The same "cm" form is added by
                            // the input dialog, and saveInformation sends the label text without
                            // it.
                            myTvHeight.setHint("身高未填写");
                            myTvHeight.setText(Utils.isStrNull(data.getResumeDTO().getHeight() + "") ? "" : data.getResumeDTO().getHeight() + "cm");
                            myTvAge.setHint("年龄未填写");
                            // An age such as 30 is shown as "30". The label text is sent unchanged
                            // on save.
                            myTvAge.setText(Utils.isStrNull(data.getResumeDTO().getAge() + "") ? "" : data.getResumeDTO().getAge() + "");
                            myTvAddress.setHint("地址未填写");
                            myTvAddress.setText(Utils.isStrNull(data.getResumeDTO().getAddress()) ? "" : data.getResumeDTO().getAddress());
                            myTvEducation.setHint("学历未填写");
                            myTvEducation.setText(Utils.isStrNull(data.getResumeDTO().getEducationDec()) ? "" : data.getResumeDTO().getEducationDec());
                            myTvMarjor.setHint("专业未填写");
                            myTvMarjor.setText(Utils.isStrNull(data.getResumeDTO().getMajor()) ? "" : data.getResumeDTO().getMajor());
                            myTvSchool.setHint("学校未填写");
                            myTvSchool.setText(Utils.isStrNull(data.getResumeDTO().getSchool()) ? "" : data.getResumeDTO().getSchool());
                            // Unlike the labels above, the text fields get text only when a value
                            // exists and get a hint only when it does not.
                            if (Utils.isStrNull(data.getResumeDTO().getEducationExperience())) {
                                myEduExperience.setHint("教育经历未填写");
                            } else {
                                myEduExperience.setText(data.getResumeDTO().getEducationExperience());
                            }
                            if (Utils.isStrNull(data.getResumeDTO().getIndustryDirection())) {
                                myEtDirection.setHint("行业方向未填写");
                            } else {
                                myEtDirection.setText(data.getResumeDTO().getIndustryDirection());
                            }
                            if (Utils.isStrNull(data.getResumeDTO().getExperience())) {
                                myEtWorkExperience.setHint("工作经验未填写");
                            } else {
                                myEtWorkExperience.setText(data.getResumeDTO().getExperience());
                            }
                            if (Utils.isStrNull(data.getResumeDTO().getSkill())) {
                                myEtSkill.setHint("职业技能未填写");
                            } else {
                                myEtSkill.setText(data.getResumeDTO().getSkill());
                            }
                            if (Utils.isStrNull(data.getResumeDTO().getPersonalEvaluation())) {
                                myEtSelfEvaluate.setHint("个人评价未填写");
                            } else {
                                myEtSelfEvaluate.setText(data.getResumeDTO().getPersonalEvaluation());
                            }
                            // The portrait is loaded from the returned portrait id. mContext is
                            // this activity, so Glide ties the request to this screen's lifecycle.
                            Glide.with(mContext)
                                    .load("http://images.example/"+data.getResumeDTO().getPortraitId())
                                    .dontAnimate()
                                    .into(myCircleImageHead);
                        }
                    }

                    @Override
                    public void onError(int error, String msg) {
                        // A failed fetch shows the server's message and leaves the views unfilled.
                        UIHelper.showToast(msg);
                    }
                }));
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
     * Turns the action bar's "more" slot into the save button. Its clicks arrive in onClick as
     * actionbar_tv_more.
     */
    @Override
    protected void initActionBar() {
        myTvMore.setText("保存");
        myTvTitle.setText("基本信息");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * The 12 ids here match the views the binder gives listeners. Each editing branch runs only
     * when userPid is empty; back works in both modes.
     */
    @OnClick({R.id.circleImage_head, R.id.iv_editname, R.id.tv_boy, R.id.tv_girl,
            R.id.llayout_height, R.id.llyout_age, R.id.llyout_address,
            R.id.llayout_education, R.id.llayout_marjor, R.id.llayout_school,
            R.id.actionbar_ib_back, R.id.actionbar_tv_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.circleImage_head:
                //选择照片
                if (TextUtils.isEmpty(userPid)) {
                    selecthead();
                }
                break;
            case R.id.iv_editname:
                //输入姓名
                if (TextUtils.isEmpty(userPid)) {
                    // The tag numbers 0 to 5 (name, height, age, address, major, school) select
                    // the matching branch in inputEdit's onGetInput.
                    inputEdit(0, "姓名", "请输入姓名");
                }
                break;
            case R.id.tv_boy:
                //性别男
                if (TextUtils.isEmpty(userPid)) {
                    sex = "1";
                    setDrawable(sex);
                }
                break;
            case R.id.tv_girl:
                //性别女
                if (TextUtils.isEmpty(userPid)) {
                    sex = "0";
                    setDrawable(sex);
                }
                break;
            case R.id.llayout_height:
                //输入身高
                if (TextUtils.isEmpty(userPid)) {
                    inputEdit(1, "身高", "请输入整数");
                }
                break;
            case R.id.llyout_age:
                //输入年龄
                if (TextUtils.isEmpty(userPid)) {
                    inputEdit(2, "年龄", "请输入整数");
                }
                break;
            case R.id.llyout_address:
                //输入现居地
                if (TextUtils.isEmpty(userPid)) {
                    inputEdit(3, "现居地", "请输入地址");
                }
                break;
            case R.id.llayout_education:
                //选择学历
                if (TextUtils.isEmpty(userPid)) {
                    selectEducation();
                }
                break;
            case R.id.llayout_marjor:
                //输入专业
                if (TextUtils.isEmpty(userPid)) {
                    inputEdit(4, "专业", "请输入专业");
                }
                break;
            case R.id.llayout_school:
                //输入毕业院校
                if (TextUtils.isEmpty(userPid)) {
                    inputEdit(5, "毕业院校", "请输入毕业院校");
                }
                break;
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                //保存
                if (TextUtils.isEmpty(userPid)) {
                    saveInformation();
                }
                break;
        }
    }

    /**
     * Reads every value from the labels and fields as displayed (the height without its "cm"),
     * checks them, and saves. A new portrait is uploaded first when one was picked. Each failed
     * check shows a toast and sends nothing.
     */
    private void saveInformation() {
        final String name = myTvName.getText().toString();
        // A label reading "175cm" becomes "175". A label holding only "cm" becomes "" and fails
        // the height check below.
        final String height = myTvHeight.getText().toString().replace("cm", "");
        final String age = myTvAge.getText().toString();
        final String address = myTvAddress.getText().toString();
        String education = myTvEducation.getText().toString();
        final String marjor = myTvMarjor.getText().toString();
        final String school = myTvSchool.getText().toString();
        final String eduExperience = myEduExperience.getText().toString();
        final String direction = myEtDirection.getText().toString();
        final String experience = myEtWorkExperience.getText().toString();
        final String skill = myEtSkill.getText().toString();
        final String selfEcaluate = myEtSelfEvaluate.getText().toString();

        // The checks run in this order: name, height, age, address, education. The first one that
        // fails shows its toast and ends the method.
        if (TextUtils.isEmpty(name)) {
            UIHelper.showToast("用户姓名不可为空");
            return;
        }
        if (TextUtils.isEmpty(height)) {
            UIHelper.showToast("用户身高不可为空");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            UIHelper.showToast("用户年龄不可为空");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            UIHelper.showToast("用户地址不可为空");
            return;
        }
        if (Utils.isStrNull(education)) {
            UIHelper.showToast("请选择学历");
            return;
        } else {
            // Maps the label text to a code; for example "本科" gives "2". A label outside these
            // four leaves educationDec at whatever value it already held.
            if ("大专".equals(education)) {
                educationDec = "1";
            } else if ("本科".equals(education)) {
                educationDec = "2";
            } else if ("硕士".equals(education)) {
                educationDec = "3";
            } else if ("博士".equals(education)) {
                educationDec = "4";
            }
            if (TextUtils.isEmpty(educationDec)) {
                UIHelper.showToast("请选择学历");
                return;
            }
        }
        // Without a picked portrait, the save sends null in the portrait position and finishes the
        // activity on success.
        if (imagesList == null || imagesList.size() == 0) {
            addRequest(ApiClient.getInstance().saveBasicInformation(null, name, sex, height, age, address, educationDec, marjor, school, eduExperience, direction, experience,
                    skill, selfEcaluate, new OnHttpResponse() {
                        @Override
                        public void onSucc(ResponseData data) {
                            UIHelper.showToast("保存成功");
                            finish();
                        }

                        @Override
                        public void onError(int error, String msg) {
                            UIHelper.showToast(msg);
                        }
                    }));
        } else {
            // With a picked portrait, the file is uploaded first and the save runs only from the
            // upload's success callback. It sends the small file name of the first returned model,
            // and the picker allows only one image.
            Utils_Cxwl.uploadImages(imagesList, mContext, true, new OnUpLoadImagesListener() {
                @Override
                public void onSucc(List<ImageModle> models) {
                    //头像上传成功后保存
                    addRequest(ApiClient.getInstance().saveBasicInformation(models.get(0).getSmallFileName(), name, sex, height, age, address, educationDec, marjor, school, eduExperience, direction, experience,
                            skill, selfEcaluate, new OnHttpResponse() {
                                @Override
                                public void onSucc(ResponseData data) {
                                    UIHelper.showToast("保存成功");
                                    finish();
                                }

                                @Override
                                public void onError(int error, String msg) {
                                    UIHelper.showToast(msg);
                                }
                            }));
                }

                @Override
                public void onError() {
                    // A failed upload shows a toast, no save request is sent, and imagesList is
                    // kept for the next try.
                    DialogUIUtils.showToast("上传失败");
                }
            });
        }
    }

    /**
     * ImagePicker is a shared instance, so its options are set again before each launch. Any
     * settings left by other screens are overwritten before the picker opens.
     */
    private void selecthead() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new AppContext.MyImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setMultiMode(false);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                            //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);                           //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);                              //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                              //保存文件的高度。单位像素
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 1 is the value onActivityResult checks before reading the picked images.
        startActivityForResult(intent, 1);
    }

    /**
     * 设置drawable
     */
    public void setDrawable(String se) {
        if ("1".equals(se)) {
            myTvBoy.setTextColor(getResources().getColor(R.color.actionbar));
            myTvGirl.setTextColor(getResources().getColor(R.color.hiteTextColor));
            Drawable onDrawable = getResources().getDrawable(R.mipmap.icon_select_on);
            onDrawable.setBounds(0, 0, onDrawable.getMinimumWidth(), onDrawable.getMinimumHeight());
            myTvBoy.setCompoundDrawables(onDrawable, null, null, null);
            Drawable offDrawable = getResources().getDrawable(R.mipmap.icon_select_off);
            offDrawable.setBounds(0, 0, offDrawable.getMinimumWidth(), offDrawable.getMinimumHeight());
            myTvGirl.setCompoundDrawables(offDrawable, null, null, null);
        } else if ("0".equals(se)) {
            myTvGirl.setTextColor(getResources().getColor(R.color.actionbar));
            myTvBoy.setTextColor(getResources().getColor(R.color.hiteTextColor));
            Drawable onDrawable = getResources().getDrawable(R.mipmap.icon_select_on);
            onDrawable.setBounds(0, 0, onDrawable.getMinimumWidth(), onDrawable.getMinimumHeight());
            myTvGirl.setCompoundDrawables(onDrawable, null, null, null);
            Drawable offDrawable = getResources().getDrawable(R.mipmap.icon_select_off);
            offDrawable.setBounds(0, 0, offDrawable.getMinimumWidth(), offDrawable.getMinimumHeight());
            myTvBoy.setCompoundDrawables(offDrawable, null, null, null);
        }
    }

    /**
     * 输入内容
     */
    private void inputEdit(final int tag, String title, String hint) {
        // The dialog reports through three callbacks. The input is applied only if onPositive has
        // set isInput before onGetInput runs; a cancel leaves isInput false, so the typed text is
        // ignored.
        DialogUIUtils.showAlert(mContext, title, "", hint, null, "确定",
                "取消", false, new DialogUIListener() {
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
                        switch (tag) {
                            case 0:
                                if (isInput) myTvName.setText(input1.toString().trim());
                                break;
                            case 1:
                                if (isInput) {
                                    // The "cm" suffix is added before the text is checked. Input
                                    // "abc" shows a toast and clears the label. Empty input shows
                                    // a toast and leaves the label as just "cm".
                                    myTvHeight.setText(input1.toString().trim() + "cm");
                                    if (!TextUtils.isEmpty(input1.toString().trim())) {
                                        //判断是不是数字
                                        if (Utils_Cxwl.isNumber(input1.toString().trim())) {
                                        } else {
                                            UIHelper.showToast("请输入数字");
                                            myTvHeight.setText("");
                                            return;
                                        }
                                    } else {
                                        UIHelper.showToast("用户身高不可为空");
                                        return;
                                    }
                                }
                                break;
                            case 2:
                                if (isInput) {
                                    // Age is checked against the label text just set. A non-number
                                    // shows a toast and clears the label; empty input shows a
                                    // toast and leaves it empty.
                                    myTvAge.setText(input1.toString().trim());
                                    if (!TextUtils.isEmpty(myTvAge.getText().toString())) {
                                        //判断是不是数字
                                        if (Utils_Cxwl.isNumber(myTvAge.getText().toString())) {
                                        } else {
                                            UIHelper.showToast("请输入数字");
                                            myTvAge.setText("");
                                            return;
                                        }
                                    } else {
                                        UIHelper.showToast("用户年龄不可为空");
                                        return;
                                    }
                                }
                                break;
                            case 3:
                                if (isInput) myTvAddress.setText(input1.toString().trim());
                                break;
                            case 4:
                                if (isInput) myTvMarjor.setText(input1.toString().trim());
                                break;
                            case 5:
                                if (isInput) myTvSchool.setText(input1.toString().trim());
                                break;
                        }
                        // Resets the flag after branches that finish normally, so the next dialog
                        // starts from a cancelled state.
                        isInput = false;
                    }
                }).show();
    }

    /**
     * 选择学历
     */
    private void selectEducation() {
        // The order of this list fixes the picker indices 0 to 3. saveInformation matches the same
        // four texts to codes 1 to 4.
        final ArrayList<PriceBean> educations = new ArrayList<>();
        educations.add(new PriceBean("大专"));
        educations.add(new PriceBean("本科"));
        educations.add(new PriceBean("硕士"));
        educations.add(new PriceBean("博士"));

        OptionsPickerView pvOptions1 = new OptionsPickerView<PriceBean>(this);
        //选项1
        pvOptions1.setPicker(educations);
        pvOptions1.setTitle("学历要求");
        pvOptions1.setCyclic(false, true, true);
        //默认选中下标1
        pvOptions1.setSelectOptions(1, 1, 1);
        pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 indexes educations. Only the label text is stored; the code is derived
                // on save.
                myTvEducation.setText(educations.get(options1).getPickerViewText());
            }
        });
        pvOptions1.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //图片选择的返回
        if (data == null) return;
        //添加图片返回
        if (requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // The list is replaced, not appended to, so only the latest pick is uploaded on save.
            imagesList = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                imagesList.add(new File(images.get(i).path));
            }
            // Only a local preview appears here; the file is uploaded when the user saves.
            Glide.with(mContext).load(imagesList.get(0)).into(myCircleImageHead);
        }
    }
}
