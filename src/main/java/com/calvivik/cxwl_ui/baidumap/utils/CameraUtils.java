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
     */
    public static void saveBitmap2Path(String path, Bitmap bitmap){
        // PNG is the default. A file that does not exist yet is always written as PNG, whatever
        // its extension.
        Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
        File file = new File(path);
        if (!file.exists()) {
            try {
                // If creation fails, the stream below is still attempted.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            int index = path.lastIndexOf(".");
            // With no '.', index is -1 and the whole path is used. Only "JPEG" switches the
            // format, so "a.jpg" and "a.webp" are written as PNG.
            String postfix = path.substring(index + 1, path.length()).toUpperCase();
            switch (postfix){
                case "JPEG":
                    format = Bitmap.CompressFormat.JPEG;
                    break;
                case "WEBP":
                default:
                    break;
            }
        }

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            // Quality 100 affects JPEG only; PNG is lossless.
            bitmap.compress(format, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
