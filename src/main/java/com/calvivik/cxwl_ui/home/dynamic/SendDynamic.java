/*
 * Composes a post from text, images and the current location, and returns it to the caller.
 * onCreate_ shows a one-time content warning, sets up the circle menu that opens the image picker,
 * registers for EventBus, requests a location tagged for this screen, and restores text and image
 * paths saved in preferences. Picked images arrive through onActivityResult and location through
 * onEvenBusData. Publishing checks text, images and location in that order, then builds a
 * DynamicDTO from the text, the '|'-joined image paths and profile values from preferences, and
 * returns it with the location under result code 4.
 */
package com.calvivik.cxwl_ui.home.dynamic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseActivity;
import com.calvivik.cxwl_entity.DynamicDTO;
import com.calvivik.cxwl_entity.EventBus_Location_ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.imagepicker.ImagePicker;
import com.zwy.imagepicker.bean.ImageItem;
import com.zwy.imagepicker.ui.ImageGridActivity;
import com.zwy.imagepicker.view.CropImageView;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.preferences.AppPreferences;
import com.zwy.views.cmlibrary.CircleMenu;
import com.zwy.views.cmlibrary.OnMenuSelectedListener;
import com.zwy.views.cmlibrary.OnMenuStatusChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SendDynamic extends BaseActivity {
    @Bind(R.id.actionbar_ib_back)
    ImageButton mActionbarIbBack;
    @Bind(R.id.actionbar_tv_title)
    TextView mActionbarTvTitle;
    @Bind(R.id.actionbar_tv_more)
    TextView mActionbarTvMore;
    @Bind(R.id.et_send_dynamic)
    EditText mEtSendDynamic;
    @Bind(R.id.ng_senddyn)
    NineGridView mNgSenddyn;
    @Bind(R.id.circle_menu)
    CircleMenu mCircleMenu;
    /**
     * Images restored from preferences; sendDyn uses them only when nothing has been picked in
     * this session.
     */
    private ArrayList<ImageInfo> mList;
    /**
     * 图片的上传地址
     */
    private List<String> uploadImagesPath;

    /**
     * 圆形菜单当前选中的子菜单下标，-1 表示未选中
     */
    int imageIndex = -1;
    /**
     * Stays null until a location event for this screen arrives, and publishing is refused while
     * it is null.
     */
    private BDLocation location;
    AppPreferences appPreferences;
    private String content;
    private String imagePath;

    @Override
    protected void onCreate_(Bundle bundle) {
        setContentView(R.layout.senddynamic);
        ButterKnife.bind(this);

        firstSendDynamic();

        // Must follow ButterKnife.bind, because it configures the bound mCircleMenu.
        setOnSelectorImagesListener();

        // Registration comes before the location request so that its result event can reach
        // onEvenBusData; onDestroy_ unregisters.
        EventBus.getDefault().register(this);

        AppContext.startLocation(EventBus_Location_ResponseData.LocationType.SendDynamicGetLocation);


        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        content = mAppPreferences.getString("content", "");
        imagePath = mAppPreferences.getString("imagePath", "");
        // Restores a draft only when both the saved text and the saved image paths are non-empty.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(imagePath)) {
            mEtSendDynamic.setText(content);
            mList = new ArrayList<>();
            // The bar is escaped because split takes a regex. For "a.jpg||b.jpg|" the split gives
            // "a.jpg", "" and "b.jpg", the trailing empty piece being dropped, and the empty
            // middle piece is skipped below.
            String[] saveImages = imagePath.split("\\|");
            for(int i=0;i<saveImages.length;i++){
                if(!TextUtils.isEmpty(saveImages[i])){
                    mList.add(new ImageInfo(saveImages[i], saveImages[i]));
                }
            }
            mNgSenddyn.setAdapter(new NineGridViewClickAdapter(mContext, mList));
        }

    }

    /***
     * 第一次发布动态提示用户注意事项
     */
    private void firstSendDynamic() {
        appPreferences = AppContext.getAppPreferences();
        // The default true shows the warning until the same key is written as false in onPositive.
        boolean isFirstSendDynamic = appPreferences.getBoolean("isFirstSendDynmic", true);
        if (isFirstSendDynamic) {
            UIHelper.showAlertDialog(mContext, "提示", "动态内容避免出现低俗、不良内容，一经发现系统将自动屏蔽该动态，并封禁您的帐号 ", new DialogUIListener() {
                @Override
                public void onPositive() {
                    // Only confirming stores the flag; declining closes the screen without storing
                    // it, so the warning appears again next time.
                    AppContext.getAppPreferences().put("isFirstSendDynmic", false);
                }

                @Override
                public void onNegative() {
                    finish();
                }
            });
        }
    }

    private void setOnSelectorImagesListener() {
        // There is one submenu, so index 0 is the only selectable item.
        mCircleMenu.setMainMenu(Color.parseColor("#CDCDCD"), R.mipmap.shizi, R.mipmap.icon_cancel)
                .addSubMenu(Color.parseColor("#258CFF"), R.mipmap.icon_home)
                .setOnMenuSelectedListener(new OnMenuSelectedListener() {

                    @Override
                    public void onMenuSelected(int index) {
                        Log_Cxwl.d("index:" + index);
                        // The selection is only recorded here and is acted on when the menu
                        // closes.
                        imageIndex = index;
                    }
                }).setOnMenuStatusChangeListener(new OnMenuStatusChangeListener() {

            @Override
            public void onMenuOpened() {
                // Reset on open, so closing the menu without choosing anything does nothing.
                imageIndex = -1;
            }

            @Override
            public void onMenuClosed() {
                // For example, tapping the submenu calls onMenuSelected(0), and the following
                // close opens the album through selectorImages.
                if (imageIndex >= 0) {
                    switch (imageIndex) {
                        case 0:
                            UIHelper.showToast("打开相册");
                            selectorImages();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void onResume_() {
    }

    @Override
    protected void onStop_() {

    }

    @Override
    protected void onDestroy_() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. Any event object arrives here, so it is filtered by class and
     * by location type, and location results meant for other screens are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvenBusData(Object object) {
        if (object instanceof EventBus_Location_ResponseData) {
            if (((EventBus_Location_ResponseData) object).getLocationType() == EventBus_Location_ResponseData.LocationType.SendDynamicGetLocation) {
                location = ((EventBus_Location_ResponseData) object).getBDLocation();
                Log_Cxwl.d("发布动态页面接收到定位成功的信息");
            }
        }
    }

    @Override
    protected void initActionBar() {
        mActionbarTvTitle.setText("发布动态");
        mActionbarTvMore.setText("发布");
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
                if (TextUtils.isEmpty(mEtSendDynamic.getText().toString())) {
                    UIHelper.showToast("内容不能为空");
                    break;
                }
                // A fresh pick is not required when restored images exist; the check falls through
                // in that case.
                if (uploadImagesPath == null || uploadImagesPath.size() == 0) {
                    UIHelper.showToast("图片不能为空");
                    if (mList == null || mList.size() == 0) {
                        break;
                    }
                }
                if (location == null) {
                    UIHelper.showToast("定位失败，请确认权限是否授予");
                    break;
                }
                sendDyn();
                break;
        }
    }

    /***
     * 进行动态发布操作
     */
    private void sendDyn() {
        // onClick calls this only when one of the two lists has items, so the else branch never
        // iterates a null list. For the picked paths "/a.jpg" and "/b.jpg" the result is
        // "/a.jpg|/b.jpg|".
        StringBuffer mStringBuffer = new StringBuffer();
        if (mList != null && mList.size() > 0 && (uploadImagesPath == null || uploadImagesPath.size() == 0)) {
            for (int i = 0; i < mList.size(); i++) {
                mStringBuffer.append(mList.get(i).bigImageUrl).append("|");
            }
        } else {
            for (String path : uploadImagesPath) {
                mStringBuffer.append(path).append("|");
            }
        }
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        String uid = mAppPreferences.getString("pid", "");
        String pictrue = mAppPreferences.getString("portraitId", "");
        // level and sex go through Integer.valueOf below, which throws NumberFormatException for a
        // stored value that is not numeric; the defaults "0" and "1" parse.
        String sex = mAppPreferences.getString("UserSex", "1");
        String name = mAppPreferences.getString("RealName", "");
        String level = mAppPreferences.getString("level", "0");
        String commple = mAppPreferences.getString("company", "");
        String possion = mAppPreferences.getString("Position", "");
        // Only "0" gives the female label; every other value gives the male label.
        String sexDec = sex.equals("0") ? "女" : "男";

        DynamicDTO mDynamicDTO = new DynamicDTO(0, 0, mEtSendDynamic.getText().toString(), "", 0, "", "", "", "", 0, true, 0, 0, 0, mStringBuffer.toString(), "",
                new UserInfoDTO(
                        uid,  //UID
                        pictrue,
                        name,
                        commple,
                        possion,
                        Integer.valueOf(level),
                        Integer.valueOf(sex),
                        0, "", null, 0, 0, 0, 0, 0, 0, sexDec,
                        0, "", "", 0, 0, 0, "", "", 0, 0, 0, ""), "");

        Intent mIntent = new Intent();
        mIntent.putExtra("dynamicDTO", mDynamicDTO);
        mIntent.putExtra("location", location);
        // The caller must check for result code 4 to read the dynamicDTO and location extras.
        setResult(4, mIntent);
        finish();
    }


    private void selectorImages() {
        // The picker is a shared singleton, so these settings remain on it for any later use.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new AppContext.MyImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                            //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(9);                              //选中数量限制
        imagePicker.setMultiMode(true);
        //裁剪框的形状
        imagePicker.setStyle(CropImageView.Style.CIRCLE);
        //裁剪框的宽和高
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);

        //保存文件的像素
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
        Intent intent = new Intent(this, ImageGridActivity.class);
        // Request code 1 must match the check in onActivityResult.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or other return leaves the previous selection unchanged.
        if (data != null && requestCode == 1 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);

            List<ImageInfo> pickedImages = new ArrayList<>();
            for (ImageItem image : images) {
                pickedImages.add(new ImageInfo(image.path, image.path));
            }
            // The grid is replaced, not appended to. Rebuilding uploadImagesPath also makes this
            // pick take precedence over the restored mList in sendDyn.
            mNgSenddyn.setAdapter(new NineGridViewClickAdapter(mContext, pickedImages));


            uploadImagesPath = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                uploadImagesPath.add(images.get(i).path);
            }
        }
    }
}
