/*
 * Expands the dialog's bottom sheet fully once the dialog is shown and sets it to skip the
 * collapsed state, so dragging down hides it. The code matches MediaSliderSavedSheetShowListener.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import gb.whatsapp.version.statussaver.R;

public final class MediaSliderSheetShowListener implements DialogInterface.OnShowListener {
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

    public MediaSliderSheetShowListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }
}
