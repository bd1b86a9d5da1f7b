/*
 * Click listener for the exit sheet that finishes the activity held in the fragment's activity
 * field, rather than just dismissing the sheet.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.view.View;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final ExitBottomSheetFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        fragment.activity.finish();
    }

    public FinishActivityClickListener(ExitBottomSheetFragment exitBottomSheetFragment) {
        this.fragment = exitBottomSheetFragment;
    }
}
