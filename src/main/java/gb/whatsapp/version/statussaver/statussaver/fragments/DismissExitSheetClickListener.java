package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Calls A0 on the exit sheet fragment. Unlike FinishActivityClickListener, it never finishes the
 * activity.
 */
public final class DismissExitSheetClickListener implements View.OnClickListener {
    public final ExitBottomSheetFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialogFragment sheetFragment = this.fragment;
        int defaultValue = ExitBottomSheetFragment.DEFAULT_VALUE;
        sheetFragment.A0();
    }

    public DismissExitSheetClickListener(ExitBottomSheetFragment exitBottomSheetFragment) {
        this.fragment = exitBottomSheetFragment;
    }
}
