/*
 * Implements a form fragment for publishing a work posting with a per-person reward: eight
 * tap-to-fill rows, an image grid fed by a circle menu and an image picker, and a submit path that
 * ends in the pay view. Taps go through onClick, which opens dialogs, pickers or a separate write
 * page configured through static WriteEntity fields. Results from other screens come back as
 * EventBus events to onActivityResult_. sendOriWork checks all eight texts, computes the total
 * fee, uploads any selected images first and then opens payment. saveParams and setDefaultParams
 * store and restore seven of the texts through AppPreferences.
 */
package com.calvivik.cxwl_ui.money.sendmoneywork;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.calvivik.AppContext;
import com.calvivik.R;
import com.calvivik.cxwl_base.BaseFragment;
import com.calvivik.cxwl_entity.EventBusResponseData_OnActivityResult;
import com.calvivik.cxwl_entity.ImageModle;
import com.calvivik.cxwl_entity.PayBusinessType;
import com.calvivik.cxwl_entity.SendMoneyWork_OriParams;
import com.calvivik.cxwl_entity.WriteEntity;
import com.calvivik.cxwl_impl.OnUpLoadImagesListener;
import com.calvivik.cxwl_tools.AppPreferencesFileKey;
import com.calvivik.cxwl_tools.UIHelper;
import com.calvivik.cxwl_utils.Log_Cxwl;
import com.calvivik.cxwl_utils.Utils_Cxwl;
import com.zwy.UserInputModel;
import com.zwy.Utils;
import com.zwy.dialog.loadingdialog.DialogUIUtils;
import com.zwy.dialog.loadingdialog.listener.DialogUIListener;
import com.zwy.imagepicker.ImagePicker;
import com.zwy.imagepicker.bean.ImageItem;
import com.zwy.imagepicker.ui.ImageGridActivity;
import com.zwy.imagepicker.view.CropImageView;
import com.zwy.nineimageslook.ImageInfo;
import com.zwy.nineimageslook.NineGridView;
import com.zwy.nineimageslook.preview.NineGridViewClickAdapter;
import com.zwy.pickerview.OptionsPickerView;
import com.zwy.pickerview.TimePickerView;
import com.zwy.pickerview.model.PriceBean;
import com.zwy.preferences.AppPreferences;
import com.zwy.views.cmlibrary.CircleMenu;
import com.zwy.views.cmlibrary.OnMenuSelectedListener;
import com.zwy.views.cmlibrary.OnMenuStatusChangeListener;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class F_SendOriWork extends BaseFragment {
    /**
     * Index of the circle-menu entry picked while the menu was open; -1 means none, and
     * onMenuClosed only acts on values of zero or more.
     */
    private int imageIndex = -1;

    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.tv_send_work_ori_title)
    TextView mTvSendWorkOriTitle;
    @Bind(R.id.rt_send_work_ori_title)
    RelativeLayout mRtSendWorkOriTitle;
    @Bind(R.id.tv2)
    TextView mTv2;
    @Bind(R.id.tv_send_work_ori_want)
    TextView mTvSendWorkOriWant;
    @Bind(R.id.rt_send_work_ori_want)
    RelativeLayout mRtSendWorkOriWant;
    @Bind(R.id.tv3)
    TextView mTv3;
    @Bind(R.id.tv_send_work_ori_location)
    TextView mTvSendWorkOriLocation;
    @Bind(R.id.rt_send_work_ori_location)
    RelativeLayout mRtSendWorkOriLocation;
    @Bind(R.id.tv4)
    TextView mTv4;
    @Bind(R.id.tv_send_work_ori_price)
    TextView mTvSendWorkOriPrice;
    @Bind(R.id.rt_send_work_ori_price)
    RelativeLayout mRtSendWorkOriPrice;
    @Bind(R.id.tv8)
    TextView mTv8;
    @Bind(R.id.tv_send_work_ori_pernumber)
    TextView mTvSendWorkOriPernumber;
    @Bind(R.id.rt_send_work_ori_pernumber)
    RelativeLayout mRtSendWorkOriPernumber;
    @Bind(R.id.tv5)
    TextView mTv5;
    @Bind(R.id.tv_send_work_ori_person)
    TextView mTvSendWorkOriPerson;
    @Bind(R.id.rt_send_work_ori_person)
    RelativeLayout mRtSendWorkOriPerson;
    @Bind(R.id.tv6)
    TextView mTv6;
    @Bind(R.id.tv_send_work_ori_phonenumber)
    TextView mTvSendWorkOriPhonenumber;
    @Bind(R.id.rt_send_work_ori_phonenumber)
    RelativeLayout mRtSendWorkOriPhonenumber;
    @Bind(R.id.tv7)
    TextView mTv7;
    @Bind(R.id.tv_send_work_ori_countdown)
    TextView mTvSendWorkOriCountdown;
    @Bind(R.id.rt_send_work_ori_countdown)
    RelativeLayout mRtSendWorkOriCountdown;
    @Bind(R.id.ng_ori)
    NineGridView mNgOri;
    @Bind(R.id.cm_ori)
    CircleMenu mCmOri;


    /**
     * Set by a dialog's confirm callback and read by its onGetInput, so typed text is only applied
     * after confirm; all four input dialogs share this one flag.
     */
    private boolean isInput = false;
    //选择器
    private OptionsPickerView pvOptions;
    /**
     * Head-count choices, rebuilt on every tap of that row; the picker's select listener reads
     * this field by index, so it must not be replaced while the picker is open.
     */
    private ArrayList<PriceBean> options1Items;


    /**
     * Local paths of the most recently picked images; null or empty makes sendOriWork skip the
     * upload step.
     */
    private ArrayList<String> uploadImagesPath;
    /**
     * These five fields are copied into the static WriteEntity fields at the end of every onClick.
     * Only a requestCode greater than zero opens the write page, after which requestCode goes back
     * to 0 while the others keep their last values.
     */
    private WriteEntity.InputType mInputType = WriteEntity.InputType.Text;
    private String hiteText = "";
    private String title = "";
    private int maxLenth = 0;
    private int requestCode = 0;

    @Override
    protected int getlayoutId() {
        return R.layout.f_sendoriwork;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Posts the String "1" on the default bus every time the fragment becomes visible; any
        // subscriber for String events receives it.
        EventBus.getDefault().post("1");
    }

    @Override
    protected void initEventAndData() {
        // The EventBus registration below pairs with the unregister in onDestroyView; EventBus
        // rejects registering the same subscriber twice, so the two must stay balanced.
        setAddImageListener();
        //注册事件集
        EventBus.getDefault().register(this);

        //设置默认的请求参数
        setDefaultParams();
    }

    /**
     * 从本地偏好设置中恢复上次保存的填写项
     */
    private void setDefaultParams() {
        // Each row falls back to an empty string when nothing was saved; the countdown row has no
        // saved key and keeps the layout's text.
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        mTvSendWorkOriTitle.setText(mAppPreferences.getString(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Title, ""));
        mTvSendWorkOriWant.setText(mAppPreferences.getString(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Want, ""));
        mTvSendWorkOriLocation.setText(mAppPreferences.getString(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Location, ""));
        mTvSendWorkOriPrice.setText(mAppPreferences.getString(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Price, ""));
        mTvSendWorkOriPernumber.setText(mAppPreferences.getString(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.PerNumber, ""));
        mTvSendWorkOriPerson.setText(mAppPreferences.getString(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Person, ""));
        mTvSendWorkOriPhonenumber.setText(mAppPreferences.getString(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.PhoneNumber, ""));
    }

    private void setAddImageListener() {
        // A single sub menu is added, so the only selectable index is 0, which opens the image
        // picker.
        mCmOri.setMainMenu(Color.parseColor("#CDCDCD"), R.mipmap.shizi, R.mipmap.icon_cancel)
                .addSubMenu(Color.parseColor("#258CFF"), R.mipmap.icon_home)
                .setOnMenuSelectedListener(new OnMenuSelectedListener() {
                    @Override
                    public void onMenuSelected(int index) {
                        Log_Cxwl.d("index:" + index);
                        // Only recorded here; the picker is opened from onMenuClosed rather than
                        // during selection.
                        imageIndex = index;
                    }
                }).setOnMenuStatusChangeListener(new OnMenuStatusChangeListener() {
            @Override
            public void onMenuOpened() {
                // Opening the menu clears any earlier pick, so closing it without choosing does
                // nothing.
                imageIndex = -1;
            }

            @Override
            public void onMenuClosed() {
                // Only index 0 has an action; any other value reaches the switch and does nothing.
                if (imageIndex >= 0) {
                    switch (imageIndex) {
                        case 0:
                            selectorImages();
                            break;
                    }
                }
            }
        });

    }

    @Override
    protected void lazyLoadData() {

    }

    private void selectorImages() {
        //拍照
        ImagePicker imagePicker = ImagePicker.getInstance();
        // The picker is a shared singleton, so these settings stay in effect for every later use
        // of it until changed again.
        imagePicker.setImageLoader(new AppContext.MyImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(3);              //选中数量限制
        imagePicker.setMultiMode(true);
        imagePicker.setStyle(CropImageView.Style.CIRCLE);       //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素

        Intent intent = new Intent(mContext, ImageGridActivity.class);
        // Request code 1 is the value onActivityResult_ matches to call addImages with the picked
        // items.
        mContext.startActivityForResult(intent, 1);  //这里是有一个回调的

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //解绑事件集
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.rt_send_work_ori_title, R.id.rt_send_work_ori_want, R.id.rt_send_work_ori_location, R.id.rt_send_work_ori_price,
            R.id.rt_send_work_ori_pernumber, R.id.rt_send_work_ori_person, R.id.rt_send_work_ori_phonenumber, R.id.rt_send_work_ori_countdown})
    public void onClick(View view) {
        // Title, price, person and phone open an input dialog; head count and countdown open
        // pickers; location calls showBaiduMapView; want goes to a separate write page through
        // requestCode 9. Every branch then reaches the WriteEntity copy below.
        switch (view.getId()) {
            case R.id.rt_send_work_ori_title:
                //工作名称
                inputOriWorkName();
                break;
            case R.id.rt_send_work_ori_want:
                // Setting requestCode 9 is what makes the copy below open the write page, and the
                // current text goes in as WriteEntity.content so editing starts from it.
                // onActivityResult_ fills this row when a result arrives with result code 9.
                mInputType = WriteEntity.InputType.Text;
                hiteText = "请输入工作需求";
                title = "工作需求";
                maxLenth = 500;
                WriteEntity.content = mTvSendWorkOriWant.getText().toString();
                requestCode = 9;
                break;
            case R.id.rt_send_work_ori_location:
                UIHelper.showBaiduMapView();
                break;
            case R.id.rt_send_work_ori_price:
                inputOriPrice();
                break;
            case R.id.rt_send_work_ori_pernumber:
                // The list holds 1 to 99, then 100 to 1000 in steps of 100, then 2000 to 10000 in
                // steps of 1000, which is 118 entries; the selected index maps straight to a head
                // count, e.g. index 98 is "99" and index 99 is "100".
                options1Items = new ArrayList<>();
                for (int i = 1; i < 100; i++) {
                    options1Items.add(new PriceBean(String.valueOf(i)));
                }
                options1Items.add(new PriceBean("100"));
                options1Items.add(new PriceBean("200"));
                options1Items.add(new PriceBean("300"));
                options1Items.add(new PriceBean("400"));
                options1Items.add(new PriceBean("500"));
                options1Items.add(new PriceBean("600"));
                options1Items.add(new PriceBean("700"));
                options1Items.add(new PriceBean("800"));
                options1Items.add(new PriceBean("900"));
                options1Items.add(new PriceBean("1000"));
                options1Items.add(new PriceBean("2000"));
                options1Items.add(new PriceBean("3000"));
                options1Items.add(new PriceBean("4000"));
                options1Items.add(new PriceBean("5000"));
                options1Items.add(new PriceBean("6000"));
                options1Items.add(new PriceBean("7000"));
                options1Items.add(new PriceBean("8000"));
                options1Items.add(new PriceBean("9000"));
                options1Items.add(new PriceBean("10000"));
                pvOptions = new OptionsPickerView(mContext);
                pvOptions.setPicker(options1Items);
                //设置标题
                pvOptions.setTitle("招聘人数");
                //设置是否循环滚动
                pvOptions.setCyclic(false, true, true);
                //默认选中列表中的第二位
                pvOptions.setSelectOptions(1, 1, 1);
                //设置选择事件
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        // Only the first column is used; sendOriWork later parses this text with
                        // Integer.valueOf, and every entry in the list is a plain integer.
                        mTvSendWorkOriPernumber.setText(options1Items.get(options1).getPickerViewText());
                    }
                });
                pvOptions.show();
                break;
            case R.id.rt_send_work_ori_person:
                inputPersonName();
                break;
            case R.id.rt_send_work_ori_phonenumber:
                inputNumber();
                break;
            case R.id.rt_send_work_ori_countdown:
                //时间选择器 ,自定义时间
                TimePickerView timePickerView = new TimePickerView(mContext, TimePickerView.Type.ALL);
                timePickerView.show();
                timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The limit is 5 * 24 * 3600 * 1000 = 432,000,000 ms, which fits in an int
                        // and is added to the current time as a long; only this later bound is
                        // checked.
                        if (date.getTime() > new Date().getTime() + 5 * 24 * 3600 * 1000) {
                            UIHelper.showToast("不能发布超过5天以后的创意工作");
                        } else {
                            // The formatted text is the countdown value, which is the last
                            // argument passed to checkUserInputParams in sendOriWork.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分");
                            mTvSendWorkOriCountdown.setText(format.format(date));
                        }

                    }
                });
                break;
        }
        // Copied on every tap, not just for the write page, so WriteEntity always holds the last
        // configuration. Resetting requestCode after opening the page keeps the next tap on
        // another row from reopening it.
        WriteEntity.inputType = mInputType;
        WriteEntity.hiteText = hiteText;
        WriteEntity.title = title;
        WriteEntity.lenth = maxLenth;
        WriteEntity.requestCode = requestCode;
        if (requestCode > 0) {
            //跳转到输入界面
            UIHelper.showWriteViewPage();
            requestCode = 0;
        }

    }

    /**
     * 输入创意工作的联系电话
     */
    private void inputNumber() {
        // After confirm sets isInput, onGetInput trims the text and accepts it only if
        // checkMobileNumberValid passes; an invalid number shows a toast and the row keeps its old
        // value.
        DialogUIUtils.showAlert(mContext, "联系方式", "", "请输入手机号码", null, "确定", "取消", false, new DialogUIListener() {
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
                        if (!com.zwy.Utils.checkMobileNumberValid(input1.toString().trim())) {
                            UIHelper.showToast("电话号码格式不正确");
                            return;
                        } else {
                            mTvSendWorkOriPhonenumber.setText(String.valueOf(input1.toString().trim()));
                        }
                    } catch (NumberFormatException mE) {
                        mE.printStackTrace();
                        UIHelper.showToast("输入有误，请重新输入");
                    }
                    isInput = false;
                }

            }
        }).show();
    }

    /**
     * 输入创意工作的联系人姓名
     */
    private void inputPersonName() {
        DialogUIUtils.showAlert(mContext, "联系人", "", "4个文字以内", null, "确定", "取消", false, new DialogUIListener() {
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
                    String text = input1.toString().trim();
                    // Names of 4 or more characters are cut to their first 4, so a 6-character
                    // entry keeps characters 0 to 3; shorter ones are kept whole.
                    if (text.length() >= 4) {
                        mTvSendWorkOriPerson.setText(text.substring(0, 4));
                    } else {
                        mTvSendWorkOriPerson.setText(text);
                    }
                    isInput = false;
                }
            }
        }).show();
    }

    /**
     * 发布一个创意工作的酬金
     */
    private void inputOriPrice() {
        DialogUIUtils.showAlert(mContext, "酬金", "", "单位：元", null, "确定", "取消", false, new DialogUIListener() {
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
                        // Any text Double.valueOf rejects lands in the catch, and 0 and anything
                        // below 1, negatives included, are refused. Accepted values are shown
                        // through Double's toString plus a 3-character unit, e.g. input 12
                        // displays "12.0元/次", which sendOriWork later strips back to "12.0".
                        Double mDouble = Double.valueOf(input1.toString().trim());
                        if (mDouble == 0) {
                            UIHelper.showToast("金额不能为0");
                            return;
                        } else if (mDouble < 1) {
                            UIHelper.showToast("最低一元");
                            return;
                        } else {
                            mTvSendWorkOriPrice.setText(mDouble + "元/次");
                        }
                    } catch (NumberFormatException mE) {
                        mE.printStackTrace();
                        UIHelper.showToast("输入有误，请重新输入");
                    }
                    isInput = false;
                }
            }
        }).show();
    }

    /**
     * 发布一个创意工作的名称
     */
    private void inputOriWorkName() {
        DialogUIUtils.showAlert(mContext, "工作名称", "", "10个文字以内", null, "确定", "取消", false, new DialogUIListener() {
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
                    String text = input1.toString().trim();
                    // Titles of 10 or more characters are cut to their first 10; a title of
                    // exactly 10 passes through the cut unchanged.
                    if (text.length() >= 10) {
                        mTvSendWorkOriTitle.setText(text.substring(0, 10));
                    } else {
                        mTvSendWorkOriTitle.setText(text);
                    }

                    isInput = false;
                }
            }
        }).show();
    }

    /**
     * 接收其他页面返回的结果
     *
     * @param onActivityResult
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityResult_(EventBusResponseData_OnActivityResult
                                          onActivityResult) {
        // The event carries both codes, and the two switches below run independently, so one event
        // can match both a request code and a result code.
        int requestCode = onActivityResult.getRequestCode();
        int resultCode = onActivityResult.getResultCode();
        Intent data = onActivityResult.getData();
        // Without data neither switch has anything to read, so the event is dropped.
        if (data == null) {
            return;
        }
        // When this fragment isn't visible to the user, the event is ignored entirely.
        if (getUserVisibleHint()) {
            switch (requestCode) {
                case 1:    //选择图片返回
                    addImages(data);
                    break;
            }
            switch (resultCode) {
                case 8:
                    //工作地址
                    mTvSendWorkOriLocation.setText(data.getStringExtra("content"));
                    break;
                case 9:
                    //工作需求
                    mTvSendWorkOriWant.setText(data.getStringExtra("content"));
                    break;
            }
        }

    }

    /**
     * 增加选择的图片并做处理
     *
     * @param mData
     */
    private void addImages(Intent mData) {
        // Each call replaces both the grid adapter and uploadImagesPath, so a new pick discards
        // the previous selection instead of adding to it. Each ImageInfo gets the same path for
        // both of its arguments.
        ArrayList<ImageItem> images = (ArrayList<ImageItem>) mData.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
        List<ImageInfo> mList = new ArrayList<>();
        for (ImageItem d : images) {
            mList.add(new ImageInfo(d.path, d.path));
        }
        mNgOri.setAdapter(new NineGridViewClickAdapter(mContext, mList));
        //加载要发送的图片
        uploadImagesPath = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            uploadImagesPath.add(images.get(i).path);
        }

    }

    /**
     * Progress dialog shown during the upload; kept in a field so the upload callbacks can dismiss
     * it.
     */
    private Dialog dialog;

    /**
     * 发布创意工作,有图片时先压缩上传图片然后再发送
     */
    public void sendOriWork() {
        Log_Cxwl.d("发布创意工作");
        //检查用户是否有未填写的选项
        UserInputModel mInputModel = Utils.checkUserInputParams(mTvSendWorkOriTitle, mTvSendWorkOriWant, mTvSendWorkOriLocation, mTvSendWorkOriPrice, mTvSendWorkOriPernumber, mTvSendWorkOriPerson, mTvSendWorkOriPhonenumber, mTvSendWorkOriCountdown);
        // Any empty row stops the submit with a toast, before anything is uploaded or paid.
        if (!mInputModel.isNotEmpty()) {
            UIHelper.showToast("不能有未填项");
        } else {
            //所有的请求参数都有值
            final String[] params = mInputModel.getParams();
            //处理输入的值
            int perNumber = Integer.valueOf(params[4]);
            String userInputPrice = params[3];//  1.20元/次
            // Drops the last 3 characters, which are the unit suffix added in inputOriPrice, e.g.
            // "1.20元/次" becomes "1.20".
            String salary = userInputPrice.substring(0, userInputPrice.length() - 3);
            // Total is the per-person amount times the head count: "2.0" with 3 people gives price
            // "6.0", and "1.1" gives "3.3" exactly. salary stays the per-person amount.
            BigDecimal mDecimal_price = new BigDecimal(salary);

            //总费用 = 单人酬金 * 招聘人数
            final String price = mDecimal_price.multiply(BigDecimal.valueOf(perNumber)).toPlainString();
            //先把图片压缩上传后，再提交
            if (uploadImagesPath == null || uploadImagesPath.size() <= 0) {
                // Without images the pay view opens at once, with an empty image string; price
                // carries the total and salary the per-person amount.
                UIHelper.showPayView(PayBusinessType.SendMoneyWork_Ori,
                        price,
                        null,
                        null,
                        new SendMoneyWork_OriParams(params[0], params[1], params[2], salary, "0", params[5], params[6], params[7], params[4], "",
                                null, price, "发布创意工作预付金", "用户发布创意工作的预付金"),
                        null, null);
            } else {
                // With images, the pay view opens only from onSucc after the upload finishes;
                // onError dismisses the dialog and leaves the form as it is.
                dialog = UIHelper.showProgressDialog("正在压缩高清图，请稍后……");
                List<File> mFiles = new ArrayList<>();
                for (String path : uploadImagesPath) {
                    mFiles.add(new File(path));
                }
                Utils_Cxwl.uploadImages(mFiles, mContext, true, new OnUpLoadImagesListener() {
                    @Override
                    public void onSucc(List<ImageModle> imageModleList) {
                        dialog.dismiss();

                        //如果上传图片了，那么拼接图片字符串
                        StringBuffer mStringBuffer = new StringBuffer();
                        for (ImageModle mImageModle : imageModleList) {
                            // Each small file name is followed by a "|", so two images give "a|b|"
                            // with a trailing separator.
                            mStringBuffer.append(mImageModle.getSmallFileName()).append("|");
                        }
                        //调用支付接口
                        UIHelper.showPayView(PayBusinessType.SendMoneyWork_Ori,
                                price,
                                null,
                                null,
                                new SendMoneyWork_OriParams(params[0], params[1], params[2], salary, "0", params[5], params[6], params[7], params[4], mStringBuffer.toString(),
                                        null, price, "发布创意工作预付金", "用户发布创意工作的预付金"),
                                null, null);
                    }

                    @Override
                    public void onError() {
                        UIHelper.showToast("图片上传失败，请稍后再试！");
                        dialog.dismiss();
                    }
                });
            }
        }
    }

    /**
     * 临时保存发布创意工作的填写项
     */
    public void saveParams() {
        // Stores params 0 to 6; the countdown at index 7 is not saved, which matches
        // setDefaultParams restoring only those seven keys.
        AppPreferences mAppPreferences = AppContext.getAppPreferences();
        //获取用户的填写项
        com.zwy.UserInputModel inputModel = Utils.checkUserInputParams(mTvSendWorkOriTitle, mTvSendWorkOriWant, mTvSendWorkOriLocation, mTvSendWorkOriPrice, mTvSendWorkOriPernumber, mTvSendWorkOriPerson, mTvSendWorkOriPhonenumber, mTvSendWorkOriCountdown);
        String[] mParams = inputModel.getParams();
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Title, mParams[0]);
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Want, mParams[1]);
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Location, mParams[2]);
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Price, mParams[3]);
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.PerNumber, mParams[4]);
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.Person, mParams[5]);
        mAppPreferences.put(AppPreferencesFileKey.SavaSenMoneyWork_OriDataKey.PhoneNumber, mParams[6]);
        // The hosting activity is finished only while this fragment is visible; otherwise the
        // texts are saved and the screen stays open.
        if (isVisible()) {
            this.getActivity().finish();
        }
    }
}
