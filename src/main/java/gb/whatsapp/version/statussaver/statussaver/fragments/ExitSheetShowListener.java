/*
 * When the exit bottom sheet dialog is shown, gives its sheet container a custom background and
 * opens it fully expanded.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import gb.whatsapp.version.statussaver.R;

public final class ExitSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog bottomSheetDialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(R.drawable.bg_exit_bt);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // With the collapsed state skipped, dragging the sheet down hides it instead of stopping
        // at a peek height.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public ExitSheetShowListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }
}
