/*
 * Shows the signed-in user's profile page and routes its buttons to other screens. On setup and
 * again whenever the prepared fragment becomes visible, it fetches the user info and fills the
 * avatar, background, name, level badge, company line, like count and unread count from it.
 * Tapping the background opens a single-image picker; the picker's result comes back as a sticky
 * EventBus event, and the chosen image is uploaded and then saved as the user's background.
 * EventBus registration lives from initEventAndData until onDestroyView, which also unbinds the
 * ButterKnife views.
 */
package com.calvivik.cxwl_ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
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
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.EventBusResponseData_OnActivityResult;
import com.calvivik.cxwl_entity.ImageModle;
import com.calvivik.cxwl_entity.ResponseData;
import com.calvivik.cxwl_entity.UserInfoDTO;
import com.calvivik.cxwl_impl.OnHttpResponse;
import com.calvivik.cxwl_impl.OnUpLoadImagesListener;
import com.calvivik.cxwl_tools.ApiClient;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.calvivik.cxwl_views.ImageViewActivity;
import com.calvivik.cxwl_views.LevelView;
import com.zwy.imagepicker.ImagePicker;
import com.zwy.imagepicker.bean.ImageItem;
import com.zwy.imagepicker.ui.ImageGridActivity;
import com.zwy.imagepicker.view.CropImageView;
import com.zwy.views.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
*
* 个人主页
*/
public class F_User extends BaseFragment {

      @Bind(R.id.iv_userlogo)
      CircleImageView mIvUserlogo;
      @Bind(R.id.ll_msg)
      LinearLayout mLlMsg;
      @Bind(R.id.tv_myDyn)
      TextView mTvMyDyn;
      @Bind(R.id.tv_myService)
      TextView mTvMyService;
      @Bind(R.id.tv_resume)
      TextView mTvResume;
      @Bind(R.id.tv_tranceList)
      TextView mTvTranceList;
      @Bind(R.id.tv_wallet)
      TextView mTvWallet;
      @Bind(R.id.tv_setting)
      TextView mTvSetting;
      @Bind(R.id.ib_updatauserinfo)
      ImageButton ib_updatauserinfo;
      @Bind(R.id.iv_userbg)
      ImageView mIvUserbg;
      @Bind(R.id.tv_username)
      TextView mTvUsername;
      @Bind(R.id.tv_usercommpleandpossionsex)
      TextView mTvUsercommpleandpossionsex;
      @Bind(R.id.tv_goodcount)
      TextView mTvGoodcount;
      @Bind(R.id.tv_unreadnumber)
      TextView mTvUnreadnumber;
      @Bind(R.id.userlever)
      ImageView userlever;
     @Bind(R.id.tv_sharedapp)
      TextView mTvSharedapp;
      /**
       * Last profile returned by the server; null until the first successful fetch, and read by
       * the avatar and share clicks.
       */
      private UserInfoDTO mUserInfoDTO;
    @Bind(R.id.tv_vipcenter)
    TextView mTvVipcenter;
    @Override
protected int getlayoutId() {
    return R.layout.f_user;
}
    /**
     * Runs on first setup and again from onVisible, so every call both attempts registration and
     * issues a fresh user-info request.
     */
    @Override
protected void initEventAndData() {
        // EventBus throws when an already registered subscriber registers again, which happens on
        // each repeat call from onVisible; catching it lets the fetch below still run.
        try {
            EventBus.getDefault().register(this);
        }catch (Exception e){
            e.printStackTrace();
        }
        addRequest(ApiClient.getInstance().getUserInfo(null, new OnHttpResponse() {
            @Override
            public void onSucc(ResponseData responseData) {
                // A response without user info leaves the previous display and mUserInfoDTO
                // untouched; errors are likewise ignored.
                if(responseData.getUserInfoDTO()!=null)
                setUserInfoData(responseData.getUserInfoDTO());
            }

            @Override
            public void onError(int errorCode, String eMsg) {

            }
        }));
    }
    /**
     * Caches the profile, then fills each view in turn; any exception, such as a null field in the
     * profile, stops filling at that point and shows a toast, so views set before the failure keep
     * their new values.
     */
    private void setUserInfoData(UserInfoDTO userInfoDTO) {
        try {
            mUserInfoDTO = userInfoDTO;
            // The avatar URL is a fixed image host prefix followed by the portrait id; dontAnimate
            // avoids a fade into the circular image view.
            Glide.with(mContext).load("http://images.example/" + userInfoDTO.getPortraitId()).dontAnimate().into(mIvUserlogo);
            // An empty or null background falls back to the bundled default image.
            if (TextUtils.isEmpty(userInfoDTO.getBackground()))
                Glide.with(mContext).load(R.drawable.userbg).into(mIvUserbg);
            else
                Glide.with(mContext).load("http://images.example/" + userInfoDTO.getBackground().replaceAll("\\|", "").trim()).into(mIvUserbg);
            mTvUsername.setText(userInfoDTO.getRealName());
            mTvUsername.setTextColor(LevelView.getLevelNameColor(getActivity(), userInfoDTO.getLevel()));
            // Only level 1 maps to a badge icon; for any other level the resource id stays 0.
            int userleverResId = 0;
            switch (userInfoDTO.getLevel()) {
                case 1:
                    userleverResId = R.mipmap.icon_vip_white_v1;
                    break;
            }
            userlever.setImageResource(userleverResId);
            // Joins company, position and sex text, so "A", "B" and "C" give "A/B C"; a null part
            // prints as "null".
            mTvUsercommpleandpossionsex.setText(userInfoDTO.getCompany() + "/" + userInfoDTO.getPosition() + " " + userInfoDTO.getSexDec());
            mTvGoodcount.setText("收到" + String.valueOf(userInfoDTO.getGoodCount()) + "赞");
            mTvUnreadnumber.setText(userInfoDTO.getCount() + "条未读");
        }catch (Exception e){  e.printStackTrace();
            UIHelper.showToast("用户资料不完整");
        }
    }
    @Override
protected void lazyLoadData() {

    }
    /**
     * isPrepared comes from the base fragment; without it the views may not exist yet, so the
     * refresh is skipped.
     */
    @Override
protected void onVisible() {
        Log_Cxwl.d("可见状态F_User"+isPrepared);
        if(isPrepared)
        {
            initEventAndData() ;
            Log_Cxwl.d("重新拉取一次");
        }
    }
    /**
     * Unregisters before unbinding so no sticky event reaches handlers that would touch nulled
     * views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
    /**
     * One handler for all twelve clickable ids; each case either opens another page through
     * UIHelper or, for the background, starts the image picker.
     */
    @OnClick({R.id.ib_updatauserinfo, R.id.iv_userbg, R.id.iv_userlogo, R.id.ll_msg, R.id.tv_myDyn, R.id.tv_myService, R.id.tv_resume,  R.id.tv_vipcenter,R.id.tv_tranceList, R.id.tv_wallet,R.id.tv_sharedapp, R.id.tv_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_updatauserinfo:
                UIHelper.showUpDataUserInfoPage();
                break;
            case R.id.iv_userbg:
                selectorbg();
                break;
            case R.id.iv_userlogo:
                // The full-size avatar view needs the portrait id, so the click does nothing until
                // a profile has loaded.
                if(mUserInfoDTO!=null) {
                    Intent intent = new Intent(mContext, ImageViewActivity.class);
                    intent.putExtra("image","http://images.example/" + mUserInfoDTO.getPortraitId());
                    startActivity(intent);
                }
                break;
            case R.id.ll_msg:
                UIHelper.showNewsHomePage();
                break;
            case R.id.tv_myDyn:
                UIHelper.showMyDynamicPage();
                break;
            case R.id.tv_myService:
                UIHelper.showMyServerPage();

                break;
            case R.id.tv_resume:
                UIHelper.showMyResume();
                break;
            case R.id.tv_vipcenter:
                UIHelper.showVipCenter();
                break;
            case R.id.tv_tranceList:
                UIHelper.showMyBillMainPage();
                break;
            case R.id.tv_wallet:
                UIHelper.showWalletPage();
                break;
            case R.id.tv_sharedapp:
                // Passes the cached profile as is, which is null if no fetch has succeeded yet.
                UIHelper.showSharedApp(mUserInfoDTO);
                break;
            case R.id.tv_setting:
                UIHelper.showSettingPage();

                break;
        }
    }


    /**
     * Configures the shared ImagePicker singleton for one rectangular, cropped image: an 800 by
     * 800 pixel crop frame saved as a 1000 by 1000 pixel file, with a camera option.
     */
    private void selectorbg() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new AppContext.MyImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setMultiMode(false); // 设置多选单选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
        Intent intent = new Intent(mContext, ImageGridActivity.class);
            // Launched from the hosting activity with request code 1, so the result reaches the
            // activity, not this fragment; it arrives back through the EventBus handler below.
            mContext.startActivityForResult(intent, 1);
    }


    /**
     * Sticky delivery also hands over the last posted result at registration time; other event
     * types posted on the bus are ignored by the instanceof check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventBusResponseData(Object o)
    {
        if(o instanceof EventBusResponseData_OnActivityResult)
        {
            EventBusResponseData_OnActivityResult MResult= (EventBusResponseData_OnActivityResult)o;
            onActivityResult_(MResult.getRequestCode(),MResult.getResultCode(),MResult.getData());

        }
     }
    /**
     * Handles only a picker result (request code 1 with ImagePicker's items result code) that
     * carries data and arrives while the fragment is visible.
     */
    private void onActivityResult_(int requestCode,int resultCode,Intent data)
    {
        if(isVisible()) {
            if (data != null) {
                if (requestCode == 1) {
                    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

                        ArrayList<ImageItem> images = (ArrayList<ImageItem>)
                                data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        List<File> imagesList = new ArrayList<>();
                        for (int i = 0; i < images.size(); i++) {
                            imagesList.add(new File(images.get(i).path));
                        }
                        // Nothing is uploaded when the picker returned no items.
                        if (imagesList.size() != 0){
                            Utils_Cxwl.uploadImages(imagesList, mContext, true, new OnUpLoadImagesListener() {
                                @Override
                                public void onSucc(final List<ImageModle> imageModleList) {
                                    // Only the first uploaded image is used; its small file name
                                    // is saved with a trailing pipe, which setUserInfoData strips
                                    // when displaying.
                                    addRequest(ApiClient.getInstance().uploadUserBg(imageModleList.get(0).getSmallFileName() + "|", new OnHttpResponse() {
                                        @Override
                                        public void onSucc(ResponseData responseData) {
                                            UIHelper.showToast("操作成功");
                                            // Shows the uploaded small file directly instead of
                                            // refetching the profile, so the cached mUserInfoDTO
                                            // still holds the old background until the next fetch.
                                            Glide.with(mContext).load(imageModleList.get(0).getSmallFile()).into(mIvUserbg);
                                        }

                                        @Override
                                        public void onError(int errorCode, String eMsg) {
                                            UIHelper.showToast(eMsg);
                                        }
                                    }));
                                }

                                @Override
                                public void onError() {
                                    UIHelper.showToast("图片压缩失败");
                                }
                            });
                        }
                    }
                }
            }
        }
    }

}
