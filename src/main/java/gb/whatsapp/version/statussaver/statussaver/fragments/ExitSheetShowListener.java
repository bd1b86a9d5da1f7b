package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import gb.whatsapp.version.statussaver.R;

/**
 * When the sheet is shown, gives its container the exit background and sets two values on its
 * behavior.
 */
public final class ExitSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog bottomSheetDialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        // The cast expects design_bottom_sheet to be a FrameLayout; if the view is missing,
        // setBackgroundResource throws.
        FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        frameLayout.setBackgroundResource(R.drawable.bg_exit_bt);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.setSkipCollapsed(true);
        behavior.setState(3);
    }

    public ExitSheetShowListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }
}
