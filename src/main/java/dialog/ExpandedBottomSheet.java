/*
 * Bottom sheet dialog fragment that opens fully expanded. onCreate applies the dialog style, and
 * onStart, once the dialog exists, finds the sheet's frame, sets both its height and the peek
 * height to getPeekHeight(), then expands it. Subclasses change the sheet size by overriding
 * getPeekHeight(), which by default returns the full display height in pixels.
 */
package dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gb.whatsapp.version.statussaver.R;

public class ExpandedBottomSheet extends BottomSheetDialogFragment {
    public FrameLayout sheetLayout;
    public BottomSheetBehavior<FrameLayout> sheetBehavior;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Called in onCreate because the style must be set before the fragment creates its dialog.
        setStyle(STYLE_NORMAL, R.style.MyDialog);
        setCancelable(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog and its sheet frame exist only by then; the cast
        // holds for the BottomSheetDialog this fragment type creates, and a missing frame skips
        // all sizing.
        sheetLayout = ((BottomSheetDialog) getDialog()).getDelegate().findViewById(R.id.design_bottom_sheet);
        if (sheetLayout != null) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) sheetLayout.getLayoutParams();
            // The frame height is set before the behavior is taken from it, using the same value
            // passed to setPeekHeight.
            params.height = getPeekHeight();
            sheetLayout.setLayoutParams(params);
            sheetBehavior = BottomSheetBehavior.from(sheetLayout);
            sheetBehavior.setPeekHeight(getPeekHeight());
            // With the peek height equal to the frame height, the sheet shows at that size as soon
            // as it expands.
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public int getPeekHeight() {
        Resources resources = getResources();
        // Whole display height in pixels, e.g. 2340 on a 1080x2340 screen, so the sheet fills the
        // screen.
        int peekHeight = resources.getDisplayMetrics().heightPixels;
        return peekHeight;
    }

}
