package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

/**
 * Dismisses the exit sheet fragment. Unlike FinishActivityClickListener, it never finishes the
 * activity.
 */
public final class DismissExitSheetClickListener implements View.OnClickListener {
    public final ExitBottomSheetFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.dismiss();
    }

    public DismissExitSheetClickListener(ExitBottomSheetFragment exitBottomSheetFragment) {
        this.fragment = exitBottomSheetFragment;
    }
}
