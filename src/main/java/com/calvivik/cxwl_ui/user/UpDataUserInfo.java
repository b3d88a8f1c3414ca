/*
 * Screen for editing the user's profile: it fetches the current details on resume, shows them in
 * text views, lets each row open a dialog or picker that writes a new value back into its view,
 * and on save sends all six displayed texts to the server. The text views are the only store of
 * edited values, so commit reads them rather than userInfoDTO, which keeps the server copy. A new
 * portrait takes a separate path of picker result, image upload, then a logo request, tracked by
 * isUpdate and isHeadImageComplete so that saving waits for it. The name editor needs userInfoDTO,
 * so it only works once the details have loaded.
 */
package com.calvivik.cxwl_ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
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
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_impl.OnUpLoadImagesListener;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.calvivik.cxwl_views.DialogView.CustomDialog;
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

/**
 * 编辑我的信息
 */
public class UpDataUserInfo extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate_ through the matching $$ViewBinder, and set back to
     * null by its unbind.
     */
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;//actionbar左侧返回
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;//actionbar标题
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;//actionbar更多
    @Bind(R.id.img_setuserinfo_logo)
    CircleImageView mImgSetuserinfoLogo;
    @Bind(R.id.lt_setuserinfo_setuserlogo)
    LinearLayout mLtSetuserinfoSetuserlogo;
    @Bind(R.id.tv_setuserinfo_name)
    TextView mTvSetuserinfoName;
    @Bind(R.id.lt_setuserinfo_name)
    LinearLayout mLtSetuserinfoName;
    @Bind(R.id.tv_setuserinfo_sex)
    TextView mTvSetuserinfoSex;
    @Bind(R.id.lt_setuserinfo_sex)
    LinearLayout mLtSetuserinfoSex;
    @Bind(R.id.tv_setuserinfo_commpl)
    TextView mTvSetuserinfoCommpl;
    @Bind(R.id.lt_setuserinfo_commpl)
    LinearLayout mLtSetuserinfoCommpl;
    @Bind(R.id.tv_setuserinfo_posstion)
    TextView mTvSetuserinfoPosstion;
    @Bind(R.id.lt_setuserinfo_posstion)
    LinearLayout mLtSetuserinfoPosstion;
    @Bind(R.id.tv_setuserinfo_jobstate)
    TextView mTvSetuserinfoJobstate;
    @Bind(R.id.lt_setuserinfo_jobstate)
    LinearLayout mLtSetuserinfoJobstate;
    @Bind(R.id.tv_setuserinfo_location)
    TextView mTvSetuserinfoLocation;
    @Bind(R.id.lt_setuserinfo_location)
    LinearLayout mLtSetuserinfoLocation;
    @Bind(R.id.bt_setuserinfo_commit)
    Button mBtSetuserinfoCommit;

    /**
     * The layout must be set before ButterKnife.bind, which looks every bound id up in it and
     * throws if one is missing.
     */
    @Override
    protected void onCreate_(Bundle savedInstanceState) {
        setContentView(R.layout.updatauserinfo);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume_() {
        // Loads the details until they have arrived once; a later resume, such as the return from
        // the image picker, keeps the fields the user has edited.
        if (userInfoDTO != null) return;
        addRequest(ApiClient.getInstance().getUserDetails(new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData object) {
                try {
                    if (object != null) {
                        // userInfoDTO is assigned before the views are filled; if the response
                        // carries no DTO, the next call throws, the catch below swallows it, and
                        // because userInfoDTO is then null the next resume asks again.
                        userInfoDTO = object.getUserInfoDTO();
                        mTvSetuserinfoName.setText(userInfoDTO.getRealName());
                        // Maps the numeric sex to a label: 0 shows 女 and every other value shows
                        // 男. The label, not the number, is what commit later sends.
                        mTvSetuserinfoSex.setText(userInfoDTO.getUserSex() == 0 ? "女" : "男");
                        mTvSetuserinfoCommpl.setText(userInfoDTO.getCompany());
                        mTvSetuserinfoPosstion.setText(userInfoDTO.getPosition());
                        // Address and job state fall back to an empty string; company and position
                        // are set as returned.
                        mTvSetuserinfoLocation.setText(userInfoDTO.getAddress() == null ? "" : userInfoDTO.getAddress());
                        mTvSetuserinfoJobstate.setText(TextUtils.isEmpty(userInfoDTO.getJobState()) ? "" : userInfoDTO.getJobState());
                        // The portrait URL is a fixed prefix followed by the portrait id, so each
                        // id maps to one path under that prefix; dontAnimate turns off Glide's
                        // transition into the circle view.
                        Glide.with(mContext)
                                .load("http://images.example/" + userInfoDTO.getPortraitId())
                                .dontAnimate()
                                .into(mImgSetuserinfoLogo);
                    }

                } catch (Exception e) {
                    // Any exception while filling stops at that view and leaves the views after it
                    // unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String eMsg) {
                // On a failed request userInfoDTO stays null, so the next onResume_ repeats the
                // request.
                UIHelper.showToast(eMsg);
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
        mActionbarTvTitle.setText("编辑个人信息");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    /**
     * Shared by the location, position and company dialogs: onPositive sets it and onNegative
     * clears it, and onGetInput applies the text only while it is set, then clears it. So input is
     * kept only when onPositive runs before onGetInput.
     */
    private boolean isInput = false;
    /**
     * True from the moment a portrait is picked until its upload fails or a save goes through;
     * while true, saving needs isHeadImageComplete.
     */
    private boolean isUpdate = false;
    /**
     * Set only after the server accepts the new logo and the image view is still bound.
     */
    private boolean isHeadImageComplete = false;

    @OnClick({R.id.actionbar_ib_back, R.id.lt_setuserinfo_setuserlogo, R.id.lt_setuserinfo_name, R.id.lt_setuserinfo_sex, R.id.lt_setuserinfo_commpl, R.id.lt_setuserinfo_posstion, R.id.lt_setuserinfo_jobstate, R.id.lt_setuserinfo_location, R.id.bt_setuserinfo_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.lt_setuserinfo_setuserlogo:
                //选择头像
                selectorLogo();
                break;
            case R.id.lt_setuserinfo_name:
                try {
                    // The name can be edited only while getIsChangeName() is 0; any other value
                    // ignores the tap. Before the details arrive userInfoDTO is null, the call
                    // throws and the catch turns the tap into a no-op.
                    if (userInfoDTO.getIsChangeName() == 0) {
                        inputUserName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lt_setuserinfo_sex:
                inputSex();
                break;
            case R.id.lt_setuserinfo_commpl:
                inputComm();
                break;
            case R.id.lt_setuserinfo_posstion:
                inputPossion();
                break;
            case R.id.lt_setuserinfo_jobstate:
                //职场状态
                inputJobState();
                break;
            case R.id.lt_setuserinfo_location:
                inputLocation();
                break;
            case R.id.bt_setuserinfo_commit:
                // Once a portrait has been picked, saving is held back with a toast until its
                // upload has succeeded or failed. Both flags are cleared before commit so a later
                // save does not wait again.
                if (isUpdate) {
                    if (!isHeadImageComplete) {
                        UIHelper.showToast("头像上传中……");
                    } else {
                        isHeadImageComplete = false;
                        isUpdate = false;
                        commit();
                    }
                } else {
                    commit();
                }
                break;
        }
    }


    /**
     * Sets up the picker for a single, circle-cropped image, with camera capture offered, before
     * opening its grid.
     */
    private void selectorLogo() {


        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new AppContext.MyImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false);  //单选
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 1 is the value onActivityResult checks for; changing one means changing the
        // other.
        startActivityForResult(intent, 1);
    }

    /**
     * Rebuilt by each inputSex call; the select listener reads options1Items, so the list in this
     * field must match the picker shown.
     */
    OptionsPickerView pvOptions;
    ArrayList<PriceBean> options1Items;

    /**
     * Handles the portrait picker started as request 1. Only resultCode 1004 with non-null data
     * reads the picked items from "extra_result_items" and sets isUpdate, so from then on saving
     * waits for isHeadImageComplete; a failed compression or upload clears isUpdate again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            if (data != null) {
                if (requestCode == 1) {
                    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                        isUpdate = true;
                        ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

                        // The compressing dialog is kept in mDialog and dismissed in both upload
                        // callbacks; it is built on the application context.
                        mDialog = DialogUIUtils.showLoadingHorizontal(AppContext.getAppContext(), "图片压缩中", true, false, true).show();
                        List<File> imagesList = new ArrayList<File>();
                        // With the select limit of 1 this list holds one file, but every returned
                        // item is converted.
                        for (int i = 0; i < images.size(); i++) {
                            imagesList.add(new File(images.get(i).path));
                        }

                        Utils_Cxwl.uploadImages(imagesList, mContext, true, new OnUpLoadImagesListener() {

                            @Override
                            public void onSucc(List<ImageModle> imageModleList) {
                                mDialog.dismiss();
                                // Only the first uploaded image is used: its small file name goes
                                // to the logo request, and after success its big file is shown.
                                addRequest(ApiClient.getInstance().upLoadUserLogo(imageModleList.get(0).getSmallFileName(), new OnHttpResponse() {
                                    @Override
                                    public void onSucc(ResponseData object) {
                                        try {
                                            if (mImgSetuserinfoLogo != null) {
                                                // Completion is recorded only while the view is
                                                // still bound; after unbind the result is dropped
                                                // and the flag stays false.
                                                isHeadImageComplete = true;
                                                UIHelper.showToast("头像上传完成");

                                                //刷新用户头像
                                                Glide.with(mContext)
                                                        .load(imageModleList.get(0).getBigFile())
                                                        .into(mImgSetuserinfoLogo);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onError(int code, String eMsg) {
                                        // Clearing isUpdate lets the next save go ahead without
                                        // the portrait; isHeadImageComplete is left as it was.
                                        isUpdate = false;
                                        UIHelper.showToast(eMsg);
                                    }
                                }));
                            }

                            /**
                             * 图片上传失败时调用
                             */
                            @Override
                            public void onError() {
                                mDialog.dismiss();
                                // As with a failed logo request, saving stops waiting for the
                                // portrait.
                                isUpdate = false;
                                DialogUIUtils.showToast("上传失败");
                            }
                        });

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 修改用户资料
     */
    private void commit() {
        try {
            // All six values come from the views as shown, empty ones included, so whatever an
            // editor last wrote is sent; sex goes as the label 男 or 女.
            String uName = mTvSetuserinfoName.getText().toString();
            String sex = mTvSetuserinfoSex.getText().toString();
            String company = mTvSetuserinfoCommpl.getText().toString();
            String position = mTvSetuserinfoPosstion.getText().toString();
            String jobState = mTvSetuserinfoJobstate.getText().toString();
            String address = mTvSetuserinfoLocation.getText().toString();

            addRequest(ApiClient.getInstance().UpDataUserInfo(uName, sex, company, position, jobState, address, new OnHttpResponse() {
                @Override
                public void onSucc(ResponseData object) {
                    // The screen closes only after the server accepts the change; on error it
                    // stays open with the edits for another try.
                    UIHelper.showToast("修改成功");
                    finish();
                }

                @Override
                public void onError(int code, String eMsg) {
                    UIHelper.showToast(eMsg);
                }
            }));
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading the views or building the request ends here with the
            // empty-value toast.
            UIHelper.showToast("不能有空值");
        }
    }

    private void inputLocation() {
        // Opens a text prompt titled 地区; the entered text is trimmed and written to the location
        // view only after a positive click.
        DialogUIUtils.showAlert(mContext, "地区", "", "请输入地区", null, "确定", "取消", false, new DialogUIListener() {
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
                    mTvSetuserinfoLocation.setText(input1.toString().trim());
                    isInput = false;
                }

            }
        }).show();
    }

    private void inputJobState() {
        // A new list is made for each picker; it is final so the listener can read the chosen
        // entry from it.
        final ArrayList<PriceBean> jobstates = new ArrayList<PriceBean>();
        jobstates.add(new PriceBean("在职"));
        jobstates.add(new PriceBean("求职"));
        jobstates.add(new PriceBean("寻找新机会"));

        OptionsPickerView pvOptions1 = new OptionsPickerView(this);
        pvOptions1.setPicker(jobstates);//一级选择器
        pvOptions1.setTitle("在职状态");
        pvOptions1.setCyclic(false, true, true);
        // Starts on index 1, so the picker opens on 求职 rather than the first entry.
        pvOptions1.setSelectOptions(1, 1, 1);
        pvOptions1.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Only the first column index is used; it points into jobstates, e.g. 0 gives 在职.
                mTvSetuserinfoJobstate.setText(jobstates.get(options1).getPickerViewText());
            }
        });
        pvOptions1.show();
    }

    private void inputPossion() {
        DialogUIUtils.showAlert(mContext, "职位名称", "", "请输入职位名称", null, "确定", "取消", false, new DialogUIListener() {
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
                    mTvSetuserinfoPosstion.setText(input1.toString().trim());
                    isInput = false;
                }

            }
        }).show();
    }

    private void inputComm() {
        DialogUIUtils.showAlert(mContext, "公司名称", "", "请输入公司名称", null, "确定", "取消", false, new DialogUIListener() {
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
                    mTvSetuserinfoCommpl.setText(input1.toString().trim());
                    isInput = false;
                }

            }
        }).show();
    }

    private void inputSex() {
        options1Items = new ArrayList<>();
        options1Items.add(new PriceBean("男"));
        options1Items.add(new PriceBean("女"));
        pvOptions = new OptionsPickerView(this);
        pvOptions.setPicker(options1Items);//一级选择器
        pvOptions.setTitle("选择性别");
        pvOptions.setCyclic(false, true, true);
        // Starts on index 1, i.e. 女; picking writes the label, which commit sends as the sex.
        pvOptions.setSelectOptions(1, 1, 1);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                mTvSetuserinfoSex.setText(options1Items.get(options1).getPickerViewText());
            }
        });
        pvOptions.show();
    }

    private UserInfoDTO userInfoDTO;

    /**
     * A warning with a single confirm step comes first; only its positive button leads on to
     * inputDialog, and cancel does nothing.
     */
    private void inputUserName() {


        CustomDialog.Builder builder = new CustomDialog.Builder(UpDataUserInfo.this);
        builder.setTitle("提示");
        builder.setMessage("谨慎修改，只有一次修改机会！");
        builder.isShowAttribute(true, false, false);

        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        inputDialog();
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        builder.create().show();

    }

    private void inputDialog() {
        // isFirst is false only when the name view is empty, and is passed as the first flag to
        // isShowAttribute.
        boolean isFirst = true;
        if (TextUtils.isEmpty(mTvSetuserinfoName.getText().toString())) {

            isFirst = false;
        }

        final CustomDialog.Builder builder = new CustomDialog.Builder(UpDataUserInfo.this);
        builder.setTitle("提示");
        // The prompt names the name from the server, not the view, so after a local edit it still
        // shows the old name.
        builder.setMessage("是否将: " + userInfoDTO.getRealName() + "修改为:");
        builder.isShowAttribute(isFirst, true, true);
        builder.setHintText("(非真实的姓名将导致您不能提现，并不可修改)");
        builder.setPositiveButton("确定",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Checks the entry: null does nothing; after trimming, "" gives the
                        // empty-name toast, the server's current name gives the same-name toast,
                        // and anything else, e.g. " abc " becoming "abc", only updates the view
                        // until commit sends it.
                        String et_message = builder.getEtMessage();
                        if (et_message != null) {
                            et_message = et_message.trim();
                            if (et_message.length() <= 0) {
                                UIHelper.showToast("姓名不能为空！");
                            } else if (et_message.equals(userInfoDTO.getRealName())) {
                                UIHelper.showToast("姓名前后修改相同，请重新修改！");
                            } else {
                                mTvSetuserinfoName.setText(et_message);
                            }
                        }
                    }
                });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.create().show();
    }
}
