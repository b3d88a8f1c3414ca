package com.calvivik.cxwl_utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.TextView;

import com.calvivik.AppContext;
import com.calvivik.cxwl_entity.ImageModle;
import com.calvivik.cxwl_entity.WriteEntity;
import com.calvivik.cxwl_impl.OnUpLoadImagesListener;
import com.calvivik.cxwl_tools.AppConfig;
import com.calvivik.cxwl_tools.UIHelper;
import com.google.gson.JsonParser;
import com.zwy.okgo.OkGo;
import com.zwy.pickerview.OptionsPickerView;
import com.zwy.pickerview.model.PriceBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 工具方法：与服务器交换密钥后的 RSA 加解密、图片压缩与上传、格式化、发布页的选择器与长文本输入等。
 * RSA 1024，密钥为 Base64(NO_WRAP) 的 X.509（公钥）/ PKCS#8（私钥）编码，"RSA/ECB/PKCS1Padding"，密文 Base64(NO_WRAP)。
 */
public class Utils_Cxwl {
    private static final String CIPHER = "RSA/ECB/PKCS1Padding";
    private static final String PREF_PRIVATE_KEY = "PrivateKey_Client";
    private static PrivateKey sPrivateKey;

    /** 服务器地址（与 ApiClient 相同），图片上传与下载都在其下 */
    public static String serverBase() {
        return System.getProperty("calvivik.server", "http://203.0.113.10:8084/calvivik");
    }

    /** 服务器上已保存图片的地址 */
    public static String imageUrl(String name) {
        return serverBase() + "/images/" + name;
    }

    /** 生成客户端密钥对：私钥保存在本地，返回公钥（作为 clientKey 发给服务器） */
    public static String CreateRSAKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair pair = generator.generateKeyPair();
        sPrivateKey = pair.getPrivate();
        AppContext.getAppPreferences().put(PREF_PRIVATE_KEY, Base64.encodeToString(sPrivateKey.getEncoded(), Base64.NO_WRAP));
        return Base64.encodeToString(pair.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    /** 用服务器公钥（偏好 "PublicKey_Service"）加密 */
    public static String encrypt(String plain) throws Exception {
        byte[] key = Base64.decode(AppContext.getAppPreferences().getString("PublicKey_Service", ""), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key)));
        return Base64.encodeToString(cipher.doFinal(plain.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    /** 用客户端私钥解密 */
    public static String decrypt(String encrypted) throws Exception {
        if (sPrivateKey == null) {
            byte[] key = Base64.decode(AppContext.getAppPreferences().getString(PREF_PRIVATE_KEY, ""), Base64.NO_WRAP);
            sPrivateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(key));
        }
        Cipher cipher = Cipher.getInstance(CIPHER);
        cipher.init(Cipher.DECRYPT_MODE, sPrivateKey);
        return new String(cipher.doFinal(Base64.decode(encrypted, Base64.NO_WRAP)), "UTF-8");
    }

    public static void log(String msg) {
        Log_Cxwl.d(msg);
    }

    /**
     * 压缩（compress 为 true 时）并逐张上传图片，token 为 AppConfig.UpLoadImageToken。
     * 全部成功时按顺序回调 onSucc，任一张失败回调 onError；回调在主线程。
     */
    public static void uploadImages(final List<File> files, Activity activity, final boolean compress, final OnUpLoadImagesListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<ImageModle> result = new ArrayList<>();
                try {
                    String url = serverBase() + "/upload?token=" + URLEncoder.encode(AppConfig.UpLoadImageToken == null ? "" : AppConfig.UpLoadImageToken, "UTF-8");
                    for (File file : files) {
                        byte[] bytes = compress ? compressFile(file) : null;
                        RequestBody body = bytes != null ? RequestBody.create(MediaType.parse("image/jpeg"), bytes)
                                : RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        Request request = new Request.Builder().url(url).post(body).build();
                        Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute();
                        try {
                            if (!response.isSuccessful()) throw new Exception("upload failed: " + response.code());
                            String name = new JsonParser().parse(response.body().string()).getAsJsonObject().get("name").getAsString();
                            result.add(new ImageModle(name, name, imageUrl(name), imageUrl(name)));
                        } finally {
                            response.close();
                        }
                    }
                } catch (Exception e) {
                    Log_Cxwl.e(e, "图片上传失败");
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError();
                        }
                    });
                    return;
                }
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSucc(result);
                    }
                });
            }
        }).start();
    }

    /** 按长边不超过 1280 像素采样并以 JPEG(80) 压缩；无法解码时返回 null（按原文件上传） */
    private static byte[] compressFile(File file) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > 1280) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        bitmap.recycle();
        return out.toByteArray();
    }

    /** 分享用缩略：长边缩到不超过 300 像素；失败返回 null */
    public static Bitmap commpressedImage(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) return null;
        float scale = Math.min(1f, 300f / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        try {
            return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                    Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        } catch (Exception e) {
            return null;
        }
    }

    /** dividend / divisor，保留 scale 位小数（四舍五入）；除数为 0 时为 0 */
    public static double div(int dividend, int divisor, int scale) {
        if (divisor == 0) return 0;
        return new BigDecimal(dividend).divide(new BigDecimal(divisor), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static boolean isNumber(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    /** 手机号中间四位打码：13812345678 -> 138****5678 */
    public static String phoneHide(String phone) {
        if (phone == null || phone.length() < 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /** 拆分以 "|" 连接的图片名（"a|b|" -> [a, b]），空项舍去；null 得到空列表 */
    public static List<String> spliteImages(String images) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(images)) return list;
        for (String s : images.split("\\|")) {
            if (!TextUtils.isEmpty(s.trim())) list.add(s.trim());
        }
        return list;
    }

    /** 单列选择器，选中项加上前缀后写入 target */
    public static void showPicker(Context context, String title, final TextView target, final String prefix, String... items) {
        final ArrayList<PriceBean> options = new ArrayList<>();
        for (String item : items) {
            options.add(new PriceBean(item));
        }
        OptionsPickerView<PriceBean> pvOptions = new OptionsPickerView<>(context);
        pvOptions.setPicker(options);
        pvOptions.setTitle(title);
        pvOptions.setCyclic(false, true, true);
        pvOptions.setSelectOptions(0, 0, 0);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                target.setText(prefix + options.get(options1).getPickerViewText());
            }
        });
        pvOptions.show();
    }

    /** 打开 WriteView 输入长文本（初始为 current 的文字），结果以 resultCode 返回 */
    public static void showWriteView(String title, String hint, int maxLength, int resultCode, TextView current) {
        WriteEntity.inputType = WriteEntity.InputType.Text;
        WriteEntity.title = title;
        WriteEntity.hiteText = hint;
        WriteEntity.lenth = maxLength;
        WriteEntity.requestCode = resultCode;
        WriteEntity.content = current.getText().toString();
        UIHelper.showWriteViewPage();
    }

    /** 毫秒时间戳 -> "yyyy-MM-dd HH:mm" */
    public static String timeToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }
}
