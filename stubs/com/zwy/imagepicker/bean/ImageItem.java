// Stand-in for the unavailable com.zwy utility library (image picker part): one picked image.
package com.zwy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path; // absolute file path
}
