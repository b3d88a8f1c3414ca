// Replacement for the unavailable com.zwy utility library (views part): the app's text field (a plain EditText).
package com.zwy.views.edittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ClearEditText extends EditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
