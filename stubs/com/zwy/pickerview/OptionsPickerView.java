// Replacement for the unavailable com.zwy utility library (picker part): single-level option picker, shown as a
// single-choice list dialog; 确定 reports the ticked index.
package com.zwy.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.zwy.pickerview.model.PriceBean;

import java.util.ArrayList;

public class OptionsPickerView<T extends PriceBean> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final Context context;
    private ArrayList<T> items = new ArrayList<>();
    private String title;
    private int selected;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        this.context = context;
    }

    public void setPicker(ArrayList<T> items) { this.items = items; }
    public void setTitle(String title) { this.title = title; }
    /** Single-level list: cycling does not apply. */
    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) { }
    /**
     * Only option1 is kept, because the dialog shows one list; the real picker also preselects the
     * second and third wheels from option2 and option3.
     */
    public void setSelectOptions(int option1, int option2, int option3) { selected = option1; }
    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) { this.listener = listener; }

    public void show() {
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = items.get(i).getPickerViewText();
        new AlertDialog.Builder(context).setTitle(title)
                .setSingleChoiceItems(labels, Math.min(selected, labels.length - 1), null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface d, int w) {
                        int pos = ((AlertDialog) d).getListView().getCheckedItemPosition();
                        if (listener != null && pos >= 0) listener.onOptionsSelect(pos, 0, 0);
                    }
                })
                .setNegativeButton("取消", null).show();
    }
}
