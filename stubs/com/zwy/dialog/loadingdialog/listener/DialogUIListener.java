// Replacement for the unavailable com.zwy utility library (dialog part): callbacks of DialogUIUtils dialogs.
package com.zwy.dialog.loadingdialog.listener;

public abstract class DialogUIListener {
    /** Positive button. For input dialogs it runs before onGetInput. */
    public abstract void onPositive();

    /** Negative button. For input dialogs it runs before onGetInput. */
    public abstract void onNegative();

    /** Dialog cancelled by Back or an outside touch. */
    public void onCancle() {
    }

    /** Texts of the input dialog's fields (input2 is "" when there is one field). */
    public void onGetInput(CharSequence input1, CharSequence input2) {
    }
}
