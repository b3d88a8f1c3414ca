/*
 * Builds a dialog from a layout with a title, a message, a text input, a hint and two buttons,
 * configured through a chained Builder. The setters only record values; create() inflates the
 * layout, applies them and wires the buttons. A button click dismisses the dialog and then calls
 * its listener with BUTTON_POSITIVE or BUTTON_NEGATIVE. The Builder keeps the input field of the
 * dialog it built, so getEtMessage reads what was typed into the most recently created dialog.
 */
package com.calvivik.cxwl_views.DialogView;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.calvivik.R;

/**
 * 自定义对话框：标题、提示信息、可选的输入框与输入提示、确定/取消按钮。按钮点击后先关闭对话框再回调。
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title, message, hintText, positiveText, negativeText;
        /**
         * The message is shown unless it is turned off. The input field and the hint stay hidden
         * until isShowAttribute turns them on.
         */
        private boolean showMessage = true, showEdit, showHint;
        private DialogInterface.OnClickListener positiveListener, negativeListener;
        /**
         * Assigned by create(). Each call to create() replaces it with the new dialog's field.
         */
        private EditText etMessage;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /** 依次为：是否显示提示信息、输入框、输入提示 */
        public Builder isShowAttribute(boolean showMessage, boolean showEdit, boolean showHint) {
            this.showMessage = showMessage;
            this.showEdit = showEdit;
            this.showHint = showHint;
            return this;
        }

        public Builder setHintText(String hintText) {
            this.hintText = hintText;
            return this;
        }

        public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** 输入框中的文字（create() 之前为 null） */
        public String getEtMessage() {
            return etMessage == null ? null : etMessage.getText().toString();
        }

        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(context);
            // Has to be requested before setContentView. The layout supplies its own title view in
            // place of the window title.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View v = View.inflate(context, R.layout.customdialog, null);
            ((TextView) v.findViewById(R.id.tv_dialog_title)).setText(title);
            show(v.findViewById(R.id.tv_dialog_message), showMessage, message);
            etMessage = (EditText) v.findViewById(R.id.et_dialog_edit);
            etMessage.setVisibility(showEdit ? View.VISIBLE : View.GONE);
            show(v.findViewById(R.id.tv_dialog_hint), showHint, hintText);
            // A button whose text was never set stays hidden. A button that has text but a null
            // listener still closes the dialog when clicked.
            button(dialog, (Button) v.findViewById(R.id.bt_dialog_positive), positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            button(dialog, (Button) v.findViewById(R.id.bt_dialog_negative), negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            dialog.setContentView(v);
            return dialog;
        }

        /**
         * The text is set whether or not the view is shown, and a hidden view takes no space
         * (GONE).
         */
        private void show(View view, boolean shown, String text) {
            ((TextView) view).setText(text);
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }

        private void button(final CustomDialog dialog, Button b, String text, final DialogInterface.OnClickListener l, final int which) {
            // A null text is the only signal for hiding a button, so passing an empty string still
            // shows a blank button.
            if (text == null) {
                b.setVisibility(View.GONE);
                return;
            }
            b.setText(text);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed first, so the listener runs with the dialog already
                    // closed.
                    dialog.dismiss();
                    if (l != null) l.onClick(dialog, which);
                }
            });
        }
    }
}
