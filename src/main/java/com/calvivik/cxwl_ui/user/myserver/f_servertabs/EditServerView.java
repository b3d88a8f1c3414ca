/*
 * Activity screen for publishing a new service or editing an existing one: title, price,
 * description, pictures, and switching the service on or off. A ServerDTO passed in the intent
 * sets the starting state, and initUI copies its values into the views only when the DTO carries a
 * state. The title and price dialogs write into their text views, while the picker result uploads
 * images and keeps their returned names in afterUpLoadImagesName. Publishing reads everything back
 * from the views and sends it together with the DTO's type and pid. The on/off button sends the
 * opposite state and, on success, restyles itself and flips the DTO's state.
 */
package com.calvivik.cxwl_ui.user.myserver.f_servertabs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.ImageModle;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.ServerDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_impl.OnUpLoadImagesListener;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.imagepicker.ImagePicker;
import com.zwy.imagepicker.bean.ImageItem;
import com.zwy.imagepicker.ui.ImageGridActivity;
import com.zwy.imagepicker.view.CropImageView;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.views.cmlibrary.CircleMenu;
import com.zwy.views.cmlibrary.OnMenuSelectedListener;
import com.zwy.views.cmlibrary.OnMenuStatusChangeListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能:供前端用户修改服务内容---修改页面
 */
public class EditServerView extends BaseActivity {
    /**
     * Action bar views: back finishes the activity, and initActionBar labels the "more" text view
     * as the publish button.
     */
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;

    /**
     * 布局
     */
    @Bind(R.id.tv_send_ser_skill_title)
    TextView mTvSendSerSkillTitle;
    @Bind(R.id.lt_send_ser_skill_title)
    RelativeLayout mLtSendSerSkillTitle;
    @Bind(R.id.tv_send_ser_skill_price)
    TextView mTvSendSerSkillPrice;
    @Bind(R.id.lt_send_ser_skill_price)
    RelativeLayout mLtSendSerSkillPrice;
    @Bind(R.id.tv_send_ser_skill_payment)
    TextView mTvSendSerSkillPayment;
    @Bind(R.id.linearLayout)
    LinearLayout mLinearLayout;
    @Bind(R.id.textView4)
    TextView mTextView4;
    @Bind(R.id.lt_send_ser_skill_payment)
    RelativeLayout mLtSendSerSkillPayment;
    /**
     * The description is a directly editable EditText, whereas title and price are TextViews
     * filled only through dialogs. All three are read back as text when publishing.
     */
    @Bind(R.id.tv_send_ser_skill_introduce)
    EditText mTvSendSerSkillIntroduce;
    @Bind(R.id.lt_send_ser_skill_introduce)
    LinearLayout mLtSendSerSkillIntroduce;
    @Bind(R.id.et)
    RelativeLayout mEt;
    @Bind(R.id.v1)
    View mV1;
    @Bind(R.id.textView3)
    TextView mTextView3;
    @Bind(R.id.v2)
    View mV2;
    /**
     * Circle menu with a single sub-item at index 0, which opens the image picker.
     */
    @Bind(R.id.circle_menu)
    CircleMenu circle_menu;
    @Bind(R.id.tv_send_onoroff)
    TextView mTvSendOnoroff;
    /**
     * Grid showing the service's pictures. It is given a new adapter whenever pictures are loaded
     * from the DTO or uploaded.
     */
    @Bind(R.id.ng)
    NineGridView mNineGridView;

    /**
     * 记录返回的下标
     */
    int imageIndex = -1;

    /**
     * 是否执行输入标识
     */
    private boolean isInput = false;

    /**
     * 传递参数
     */
    ServerDTO mServerDTO;

    /**
     * 上传成功后的图片名，以"|"分隔
     */
    StringBuffer afterUpLoadImagesName;

    /**
     * setContentView has to run before ButterKnife.bind, because bind looks the views up in the
     * content. setButtonCickListener uses circle_menu, so it must run after bind. A missing
     * "serverDTO" extra, or a missing or empty server pid in it, marks a newly published service.
     */
    @Override
    protected void onCreate_(Bundle bundle) {
        setContentView(R.layout.editserver);
        ButterKnife.bind(this);
        setButtonCickListener();


        // The extra is absent for a new service, so this can be null.
        mServerDTO = (ServerDTO) getIntent().getSerializableExtra("serverDTO");

        if (mServerDTO == null || TextUtils.isEmpty(mServerDTO.getServerPid())) {
            // 当前为发布服务
            Log_Cxwl.d("当前操作类型为发布新服务");
            // Creating an empty DTO here keeps mServerDTO non-null, which initUI and the click
            // handlers depend on.
            if (mServerDTO == null) mServerDTO = new ServerDTO();
            if (mServerDTO.getServiceType() == 2) {
                mLtSendSerSkillPrice.setVisibility(View.GONE);
            }
        }
        // Runs on both the new and the edit path; for a new DTO with no state, initUI only sets
        // the price row and hides the on/off button.
        initUI();
        Log_Cxwl.d("当前操作类型为修改服务");
    }

    /**
     * BaseActivity lifecycle hooks, left empty on this screen.
     */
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
     * The price row is hidden for service type 2 and shown otherwise. When the state is null or
     * empty, only the on/off button is hidden; fields and pictures are not filled, and
     * afterUpLoadImagesName stays unassigned.
     */
    private void initUI() {
        // 初始化UI
        if (mServerDTO.getServiceType() == 2) {
            mLtSendSerSkillPrice.setVisibility(View.GONE);
        } else {
            mLtSendSerSkillPrice.setVisibility(View.VISIBLE);
        }

        //设置开启或者关闭服务按钮是否显示 1为开启服务 其他为关闭服务
        if (mServerDTO.getState() != null && !TextUtils.isEmpty(mServerDTO.getState())) {
            // State "1" means the service is open, so the button offers closing it. Any other
            // non-empty state shows the button offering to open it.
            if (mServerDTO.getState().equals("1"))
            {
                mTvSendOnoroff.setVisibility(View.VISIBLE);
                mTvSendOnoroff.setBackgroundColor(getResources().getColor(R.color.background));
                mTvSendOnoroff.setText("关闭该服务");
                mTvSendOnoroff.setTextColor(getResources().getColor(R.color.hiteTextColor));
            } else {
                mTvSendOnoroff.setVisibility(View.VISIBLE);
                mTvSendOnoroff.setBackgroundColor(getResources().getColor(R.color.actionbar));
                mTvSendOnoroff.setText("开启该服务");
                mTvSendOnoroff.setTextColor(getResources().getColor(R.color.white));
            }

            // The money value is shown without the unit suffix that the price dialog adds.
            mTvSendSerSkillPrice.setText(String.valueOf(mServerDTO.getMoney()));
            mTvSendSerSkillTitle.setText(mServerDTO.getTitle());
            mTvSendSerSkillIntroduce.setText(mServerDTO.getContent());

            // 初始化图片
            afterUpLoadImagesName = new StringBuffer(mServerDTO.getPictrueId() == null ? "" : mServerDTO.getPictrueId());

            try {
                // split takes a regex, so the pipe is escaped. "a|b|" gives ["a","b"] because
                // trailing empty strings are dropped, and "a||b" gives an empty middle entry that
                // the check below skips. A null picture id throws here and is caught, leaving the
                // grid without an adapter.
                String[] pictureIds = mServerDTO.getPictrueId().split("\\|");
                List<ImageInfo> imageInfos = new ArrayList<>();
                for (int i = 0; i < pictureIds.length; i++) {
                    if (!TextUtils.isEmpty(pictureIds[i])) {
                        // The same file name is used for both the thumbnail and the full image,
                        // with a 90 by 90 size.
                        imageInfos.add(new ImageInfo("http://photo-store.example/" + pictureIds[i], "http://photo-store.example/" + pictureIds[i], 90, 90));
                    }
                }
                mNineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfos));
            } catch (Exception e) {
                Log_Cxwl.e("加载服务图片时异常");
            }

        } else {
            mTvSendOnoroff.setVisibility(View.GONE);
        }


    }

    /**
     * Selecting a sub-item only records its index; the action runs when the menu closes. Opening
     * resets the index to -1, so closing without a selection does nothing. Index 0, the only
     * sub-item, opens the picker.
     */
    private void setButtonCickListener() {
        circle_menu.setMainMenu(Color.parseColor("#CDCDCD"), R.mipmap.shizi, R.mipmap.icon_cancel)
                .addSubMenu(Color.parseColor("#258CFF"), R.mipmap.icon_home)
                .setOnMenuSelectedListener(new OnMenuSelectedListener() {

                    @Override
                    public void onMenuSelected(int index) {
                        Log_Cxwl.d("index:" + index);
                        imageIndex = index;
                    }
                })
                .setOnMenuStatusChangeListener(new OnMenuStatusChangeListener() {
                    @Override
                    public void onMenuOpened() {
                        imageIndex = -1;
                    }

                    @Override
                    public void onMenuClosed() {
                        if (imageIndex >= 0) {
                            switch (imageIndex) {
                                case 0:
                                    UIHelper.showToast("打开相册");
                                    selectorImages();
                                    break;
                                default:

                            }
                        }
                    }
                });
    }

    /**
     * 选择图片进行剪切，压缩
     */
    private void selectorImages() {
        // The picker is shared through getInstance, so it is configured again before each launch.
        // It allows up to three images in multi-select mode, with a camera button and cropping
        // turned off.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new AppContext.MyImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setCrop(false);//要不要裁剪
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setSelectLimit(3);//选中数量限制
        imagePicker.setMultiMode(true);//多选
        imagePicker.setStyle(CropImageView.Style.CIRCLE);//裁剪框的形状
        imagePicker.setFocusWidth(800);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        Intent intent1 = new Intent(this, ImageGridActivity.class);
        // Request code 1 is the one that onActivityResult checks for.
        startActivityForResult(intent1, 1);
    }

    @Override
    protected void initActionBar() {
        mActionbarTvMore.setText("发布");
        mActionbarTvTitle.setText("修改/添加服务");
    }

    @Override
    protected boolean isNotSwipeToBack() {
        return false;
    }

    @OnClick({R.id.actionbar_ib_back, R.id.actionbar_tv_more, R.id.lt_send_ser_skill_title, R.id.lt_send_ser_skill_price, R.id.tv_send_onoroff})
    public void onClick(View view) {
        // Dispatches on the id of the clicked view, matching the five views given click listeners
        // in the ViewBinder.
        switch (view.getId()) {
            case R.id.actionbar_ib_back:
                finish();
                break;
            case R.id.actionbar_tv_more:
                // 默认为发布服务
                sendOrUpDataService();
                break;
            case R.id.lt_send_ser_skill_title:
                // 输入标题
                DialogUIUtils.showAlert(mContext, "标题", "", "请输入标题", null, "确定", "取消", false, new DialogUIListener() {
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
                            if (input1.length() > 0) {
                                mTvSendSerSkillTitle.setText(input1.toString());
                            }
                            isInput = false;
                        }
                    }
                }).show();
                break;
            case R.id.lt_send_ser_skill_price:
                DialogUIUtils.showAlert(mContext, "金额", "", "请输入价钱", null, "确定", "取消", false, new DialogUIListener() {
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
                            try {
                                // The trimmed input is parsed as a double, so "12" is stored as
                                // 12.0 and shown as "12.0元". That text, suffix included, is what
                                // sendOrUpDataService sends as the price. Zero is rejected with a
                                // toast, and non-numeric input shows an error toast.
                                Double mDouble = Double.valueOf(input1.toString().trim());
                                if (mDouble == 0) {
                                    UIHelper.showToast("金额不能为0");
                                    return;
                                }
                                mTvSendSerSkillPrice.setText(mDouble + "元");
                            } catch (NumberFormatException mE) {
                                mE.printStackTrace();
                                UIHelper.showToast("输入有误，请重新输入");
                            }
                            isInput = false;
                        }
                    }
                }).show();
                break;
            case R.id.tv_send_onoroff:
                // 设置关闭或者开启服务 1为开启服务 2为关闭服务
                addRequest(ApiClient.getInstance().trunOnOrOffServer(mServerDTO.getState().equals("1")?"2":"1", mServerDTO.getServerPid(), new OnHttpResponse() {
                    @Override
                    public void onSucc(ResponseData responseData) {
                        int color;
                        // These checks read the state from before the request; it is flipped only
                        // at the end. If the old state was "1", the service has just been closed,
                        // so the button switches to its "open" style.
                        if (mServerDTO.getState().equals("1"))
                        {
                            color = getResources().getColor(R.color.white);
                        }else {
                            color = getResources().getColor(R.color.hiteTextColor);
                        }

                        int background;
                        if (mServerDTO.getState().equals("1"))
                        {
                            background =  R.color.actionbar;
                        }else {
                            background =  R.color.background;
                        }

                        String text;
                        if (mServerDTO.getState().equals("1"))
                        {
                            text = "开启该服务";
                        }else {
                            text = "关闭该服务";
                        }

                        mTvSendOnoroff.setTextColor(color);
                        mTvSendOnoroff.setBackgroundResource(background);
                        mTvSendOnoroff.setText(text);

                        // Flipping the state last keeps the three checks above consistent, and the
                        // next click then requests the opposite state.
                        mServerDTO.setState(mServerDTO.getState().equals("1")?"2":"1");
                    }

                    @Override
                    public void onError(int errorCode, String eMsg) {
                        UIHelper.showToast(eMsg);
                    }
                })
                );
                break;
        }
    }

    /**
     * 发布或者修改服务
     */
    private void sendOrUpDataService() {
        // Publishing and updating use the same call. For a new service, servicePid is null or
        // empty, and serviceType comes from the DTO.
        String skillTitle = mTvSendSerSkillTitle.getText().toString();
        String skillIntroduce = mTvSendSerSkillIntroduce.getText().toString();
        String skillPrice = mTvSendSerSkillPrice.getText().toString();
        String skillPayment = mTvSendSerSkillPayment.getText().toString();
        String serviceType = String.valueOf(mServerDTO.getServiceType());
        String servicePid = mServerDTO.getServerPid();
        String pic = "";
        // If no pictures were loaded or uploaded, afterUpLoadImagesName may be unassigned; the
        // catch then leaves pic as "".
        try {
            pic = afterUpLoadImagesName.toString();
        } catch (Exception e) {
            e.printStackTrace();
            Log_Cxwl.e("发布服务未选择图片，导致StringButter.toString()异常");
        }

        addRequest(ApiClient.getInstance().sendServer(skillTitle, skillIntroduce, skillPrice, pic, serviceType, servicePid, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                UIHelper.showToast("操作成功");
                // The screen closes only after the server reports success; on an error it stays
                // open with a toast.
                finish();
            }

            @Override
            public void onError(int errorCode, String eMsg) {
                UIHelper.showToast(eMsg);
            }
        }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only the picker result launched by selectorImages, with request code 1, and only
        // when items were returned.
        if (data != null && requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片显示

            final ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            //压缩图片
            mDialog = DialogUIUtils.showLoadingHorizontal(AppContext.getAppContext(), "图片压缩中", true, false, true).show();
            List<File> imagesList = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                // Each picked item's path is turned into a File for the upload.
                imagesList.add(new File(images.get(i).path));
            }
            Utils_Cxwl.uploadImages(imagesList, mContext, true, new OnUpLoadImagesListener() {
                @Override
                public void onSucc(List<ImageModle> imageModleList) {
                    //保存上传成功后返回的图片名
                    mDialog.dismiss();
                    // A fresh buffer means a new selection replaces the earlier pictures instead
                    // of being added to them. For small names s1 and s2, the result is "s1|s2|";
                    // the trailing pipe is dropped when initUI splits such a string.
                    afterUpLoadImagesName = new StringBuffer();
                    List<ImageInfo> imageInfos = new ArrayList<>();
                    for (int i = 0; i < imageModleList.size(); i++) {
                        afterUpLoadImagesName.append(imageModleList.get(i).getSmallFileName()).append("|");
                        // The large file is used as the full image and the small file as the
                        // thumbnail. Only the small names are kept for publishing.
                        imageInfos.add(new ImageInfo("http://photo-store.example/" + imageModleList.get(i).getBigFileName(), "http://photo-store.example/" + imageModleList.get(i).getSmallFileName()));
                    }

                    mNineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfos));

                }

                @Override
                public void onError() {
                    mDialog.dismiss();
                    DialogUIUtils.showToast("上传失败");
                }
            });

        }

    }
}
