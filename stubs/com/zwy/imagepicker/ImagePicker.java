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

    // The stand-in page takes no photos (no camera here); a single picked picture is cropped as set.
    private boolean crop;
    private boolean saveRectangle;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private int focusWidth, focusHeight, outPutX, outPutY;

    public void setShowCamera(boolean showCamera) { }
    public void setCrop(boolean crop) { this.crop = crop; }
    public void setSaveRectangle(boolean saveRectangle) { this.saveRectangle = saveRectangle; }
    public void setStyle(CropImageView.Style style) { this.style = style; }
    public void setFocusWidth(int focusWidth) { this.focusWidth = focusWidth; }
    public void setFocusHeight(int focusHeight) { this.focusHeight = focusHeight; }
    public void setOutPutX(int outPutX) { this.outPutX = outPutX; }
    public void setOutPutY(int outPutY) { this.outPutY = outPutY; }

    public boolean isCrop() { return crop; }
    /** Whether the saved crop is a circle (a circular frame not saved as its rectangle). */
    public boolean isCircle() { return style == CropImageView.Style.CIRCLE && !saveRectangle; }
    /** The crop frame's width to height. */
    public float getFocusRatio() { return focusWidth > 0 && focusHeight > 0 ? (float) focusWidth / focusHeight : 1f; }
    public int getOutPutX() { return outPutX > 0 ? outPutX : focusWidth; }
    public int getOutPutY() { return outPutY > 0 ? outPutY : focusHeight; }
}
