// Stand-in for the unavailable com.zwy utility library (image picker part): shared picker settings.
package com.zwy.imagepicker;

import com.zwy.imagepicker.loader.ImageLoader;
import com.zwy.imagepicker.view.CropImageView;

public class ImagePicker {
    /** Result code and extra (ArrayList<ImageItem>) ImageGridActivity answers with. */
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private static final ImagePicker INSTANCE = new ImagePicker();

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;

    public static ImagePicker getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public ImageLoader getImageLoader() { return imageLoader; }
    public void setSelectLimit(int selectLimit) { this.selectLimit = selectLimit; }
    public int getSelectLimit() { return selectLimit; }
    public void setMultiMode(boolean multiMode) { this.multiMode = multiMode; }
    public boolean isMultiMode() { return multiMode; }

    // The stand-in page neither takes photos nor crops: these settings are accepted and not kept.
    public void setShowCamera(boolean showCamera) { }
    public void setCrop(boolean crop) { }
    public void setSaveRectangle(boolean saveRectangle) { }
    public void setStyle(CropImageView.Style style) { }
    public void setFocusWidth(int focusWidth) { }
    public void setFocusHeight(int focusHeight) { }
    public void setOutPutX(int outPutX) { }
    public void setOutPutY(int outPutY) { }
}
