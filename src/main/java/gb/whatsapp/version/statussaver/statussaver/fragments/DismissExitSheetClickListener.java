package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Dismisses the exit sheet fragment. Unlike FinishActivityClickListener, it never finishes the
 * activity.
 */
public final class DismissExitSheetClickListener implements View.OnClickListener {
    public final ExitBottomSheetFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BottomSheetDialogFragment sheetFragment = this.fragment;
        sheetFragment.dismiss();
    }

    public DismissExitSheetClickListener(ExitBottomSheetFragment exitBottomSheetFragment) {
        this.fragment = exitBottomSheetFragment;
    }
}
