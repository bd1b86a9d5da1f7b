/*
 * Expands the dialog's bottom sheet as soon as it is shown and makes it skip the collapsed state,
 * so a downward drag hides it rather than parking it at a peek height. Unlike
 * ExitSheetShowListener, it leaves the sheet background unchanged.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import gb.whatsapp.version.statussaver.R;

public final class MediaSliderSavedSheetShowListener implements DialogInterface.OnShowListener {
    public final BottomSheetDialog bottomSheetDialog;

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        FrameLayout frameLayout = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // BottomSheetBehavior.from throws if this view's layout params do not carry a
        // BottomSheetBehavior.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public MediaSliderSavedSheetShowListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }
}
