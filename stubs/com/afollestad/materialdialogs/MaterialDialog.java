// Stand-in for afollestad's material-dialogs core 0.9.6.0 MaterialDialog. The served AAR is built
// on the old support library (android.support.v7 RecyclerView, ResourcesCompat) and
// me.zhanghai materialprogressbar, neither served, so its classes can't load next to AndroidX.
// This keeps the Builder calls the app makes (title, positive/negative text, input, show) on an
// AndroidX AlertDialog with one text field.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {
    private EditText inputEditText;

    protected MaterialDialog(Context context) {
        super(context);
    }

    public interface InputCallback {
        void onInput(@NonNull MaterialDialog dialog, CharSequence input);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title, positiveText, negativeText, inputHint, inputPrefill;
        private InputCallback inputCallback;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder title(@NonNull CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder positiveText(int resId) {
            positiveText = context.getText(resId);
            return this;
        }

        public Builder negativeText(int resId) {
            negativeText = context.getText(resId);
            return this;
        }

        public Builder input(CharSequence hint, CharSequence prefill, @NonNull InputCallback callback) {
            inputHint = hint;
            inputPrefill = prefill;
            inputCallback = callback;
            return this;
        }

        public MaterialDialog build() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            if (inputCallback != null) {
                EditText edit = new EditText(context);
                edit.setHint(inputHint);
                edit.setText(inputPrefill);
                dialog.inputEditText = edit;
                dialog.setView(edit);
            }
            if (positiveText != null) {
                // The input callback hears the text when the positive button is pressed.
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, which) -> {
                    if (inputCallback != null) inputCallback.onInput(dialog, dialog.inputEditText.getText());
                });
            }
            if (negativeText != null) {
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, which) -> { });
            }
            return dialog;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
