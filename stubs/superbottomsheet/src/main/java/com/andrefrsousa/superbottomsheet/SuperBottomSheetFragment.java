// Stand-in for SuperBottomSheet (com.andrefrsousa.superbottomsheet, JCenter-only): a material
// BottomSheetDialogFragment that opens at getPeekHeight().
package com.andrefrsousa.superbottomsheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SuperBottomSheetFragment extends BottomSheetDialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.getBehavior().setPeekHeight(getPeekHeight());
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        if (view != null && view.getParent() instanceof View) {
            ((View) view.getParent()).getLayoutParams().height = getPeekHeight();
        }
    }

    /**
     * Nothing in this stub reads animateStatusBar or getStatusBarColor, so overriding them has no
     * effect. The library tints the status bar as the sheet expands.
     */
    public boolean animateStatusBar() {
        return true;
    }

    public int getPeekHeight() {
        return (int) (getResources().getDisplayMetrics().heightPixels * 0.6f);
    }

    public int getStatusBarColor() {
        return 0;
    }
}
