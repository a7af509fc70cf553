/*
 * Builds and immediately shows the privacy consent dialog. Callers chain message, sure, cancle and
 * setOnTipItemClickListener on a fresh instance, then call create. create inflates the custom body
 * and wires the user-agreement link, the terms link and both buttons to the one listener. It
 * returns the dialog already shown. The listener must be set before any of those views is tapped,
 * because every click calls it directly.
 */
package com.prilavia.excellentfootprotection.ui.privacy;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.common.base.Strings;
import com.prilavia.excellentfootprotection.R;

/**
 * 首次启动的隐私政策确认框
 */
public class PrivateDialog {
    private String message;
    private String sure;
    private String cancle;
    private OnTipItemClickListener onTipItemClickListener;

    /**
     * Returns a new builder on each call, so no state is shared between dialogs.
     */
    public static PrivateDialog getInstace() {
        return new PrivateDialog();
    }

    public PrivateDialog message(String message) {
        this.message = message;
        return this;
    }

    public PrivateDialog sure(String sure) {
        this.sure = sure;
        return this;
    }

    public PrivateDialog cancle(String cancle) {
        this.cancle = cancle;
        return this;
    }

    public PrivateDialog setOnTipItemClickListener(OnTipItemClickListener onTipItemClickListener) {
        this.onTipItemClickListener = onTipItemClickListener;
        return this;
    }

    public AlertDialog create(Activity activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_private, null);
        TextView tvMessage = view.findViewById(R.id.tv_message);
        // A null or empty message falls back to the default privacy text resource.
        tvMessage.setText(Strings.isNullOrEmpty(message) ? activity.getString(R.string.privacy_message) : message);
        view.findViewById(R.id.tv_user).setOnClickListener(v -> onTipItemClickListener.userClick());
        view.findViewById(R.id.tv_terms).setOnClickListener(v -> onTipItemClickListener.termsClick());
        // With cancelable off, the back key and outside taps cannot dismiss the dialog. The user
        // has to press one of the two buttons, and as with any AlertDialog button, that press also
        // dismisses the dialog.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_title)
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(sure, (d, which) -> onTipItemClickListener.sureClick())
                .setNegativeButton(cancle, (d, which) -> onTipItemClickListener.cancleClick())
                .create();
        // Shown here before returning, so callers receive a dialog that is already visible.
        dialog.show();
        return dialog;
    }

    public interface OnTipItemClickListener {
        void cancleClick();

        void sureClick();

        void userClick();

        void termsClick();
    }
}
