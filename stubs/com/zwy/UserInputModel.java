// Replacement for the unavailable com.zwy utility library (input check part): result of Utils.checkUserInputParams.
package com.zwy;

public class UserInputModel {

    private final String[] params;
    private final boolean notEmpty;

    public UserInputModel(String[] params, boolean notEmpty) {
        this.params = params;
        this.notEmpty = notEmpty;
    }

    /** Trimmed text of each field, in argument order. */
    public String[] getParams() {
        return params;
    }

    /** True when every field had text. */
    public boolean isNotEmpty() {
        return notEmpty;
    }
}
