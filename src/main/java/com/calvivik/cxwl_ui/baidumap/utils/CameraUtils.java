package com.calvivik.cxwl_ui.baidumap.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraUtils {

    /**
     * 保存图片至指定路径
     * @param path 目标
     * @param bitmap 图片
     * @return 是否保存成功
     */
    public static boolean saveBitmap2Path(String path, Bitmap bitmap){
        // PNG is the default, kept for any extension other than jpg, jpeg and webp.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        File file = new File(path);
        if (!file.exists()) {
            try {
                // If creation fails, the stream below is still attempted.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        int index = path.lastIndexOf(".");
        // With no '.', index is -1 and the whole path is used.
        String postfix = path.substring(index + 1, path.length()).toUpperCase();
        switch (postfix){
            case "JPEG":
            case "JPG":
                format = Bitmap.CompressFormat.JPEG;
                break;
            case "WEBP":
                format = Bitmap.CompressFormat.WEBP;
                break;
            default:
                break;
        }

        FileOutputStream fileOutputStream = null;
        boolean saved = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Quality 100 affects JPEG and WEBP only; PNG is lossless.
            saved = bitmap.compress(format, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            saved = false;
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                saved = false;
                e.printStackTrace();
            }
        }
        return saved;
    }
}
