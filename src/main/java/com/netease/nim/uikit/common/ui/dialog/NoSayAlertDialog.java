/*
 * Shows a modal dialog with the dialog_no_say layout, themed by dialog_default_style, that closes
 * itself when the ll_ok view is tapped.
 */
package com.netease.nim.uikit.common.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.netease.nim.uikit.R;

public class NoSayAlertDialog extends AlertDialog {
    public NoSayAlertDialog(Context context) {
        super(context, R.style.dialog_default_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_no_say);
        // The layout must contain ll_ok; otherwise findViewById returns null and this call throws.
        this.findViewById(R.id.ll_ok).setOnClickListener((v)->{
            dismiss();
        });
    }
}
