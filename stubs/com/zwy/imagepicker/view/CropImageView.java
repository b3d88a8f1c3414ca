// Stand-in for the unavailable com.zwy utility library (image picker part): crop view (only its Style is used).
package com.zwy.imagepicker.view;

public class CropImageView {
    public enum Style { RECTANGLE, CIRCLE }
}
