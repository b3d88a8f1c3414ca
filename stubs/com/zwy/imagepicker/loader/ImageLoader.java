// Stand-in for the unavailable com.zwy utility library (image picker part): the loader the app supplies.
package com.zwy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    /** Shows the image file at path in imageView, scaled to about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
