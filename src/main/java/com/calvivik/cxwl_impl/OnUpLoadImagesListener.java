/*
 * Reports an image upload batch: success passes the image models, and onError takes no arguments,
 * so no failure detail reaches the listener.
 */
package com.calvivik.cxwl_impl;

import com.calvivik.cxwl_entity.ImageModle;

import java.util.List;

/**
 * Utils_Cxwl.uploadImages 上传图片的回调：成功时按上传顺序给出每张图片。
 */
public interface OnUpLoadImagesListener {
    void onSucc(List<ImageModle> imageModleList);

    void onError();
}
