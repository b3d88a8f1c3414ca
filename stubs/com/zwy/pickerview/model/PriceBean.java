// Replacement for the unavailable com.zwy utility library (picker part): a labelled picker entry.
package com.zwy.pickerview.model;

public class PriceBean {
    private final String text;

    public PriceBean(String text) {
        this.text = text;
    }

    /** The label OptionsPickerView shows. */
    public String getPickerViewText() {
        return text;
    }
}
