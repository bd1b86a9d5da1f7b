/*
 * Shows a full-screen subscription dialog. Both the list of options and the upgrade row start a
 * purchase through a PurchaseHelper built for the host activity. The close icon is handled by a
 * separate listener that holds this fragment. The helper reports to the activity only when the
 * activity implements PurchaseListener.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import gb.whatsapp.version.statussaver.R;

import listeners.RecyclerItemClickListener;

import zd.PurchaseHelper;

public class BillingDialogFragment extends DialogFragment {

    public static final int DEFAULT_VALUE = 0;
    public RecyclerView recyclerView;
    public PurchaseHelper purchaseHelper;
    public LinearLayout upgradeLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_subscription, container, false);
        recyclerView = view.findViewById(R.id.rv_skus);
        upgradeLayout = view.findViewById(R.id.ll_upgrade);
        ImageView closeSubscriptions = view.findViewById(R.id.iv_close);
        // A new helper is built each time the view is created. The listener is assigned only if
        // the host activity implements PurchaseListener.
        purchaseHelper = new PurchaseHelper(getActivity());
        if (getActivity() instanceof PurchaseHelper.PurchaseListener) {
            purchaseHelper.listener = (PurchaseHelper.PurchaseListener) getActivity();
        }

        closeSubscriptions.setOnClickListener(new BillingDialogDismissListener(this));

        // If wiring the list or the upgrade row throws, the exception is printed and swallowed.
        // The view is still returned, without whatever handlers were not yet set.
        try {
            // A tap and a long press both call purchase with no arguments, so the row's view and
            // position are ignored and every row starts the same purchase.
            recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                // selecting an item starts the purchase
                @Override
                public void onItemClick(View view, int pos) {
                    purchaseHelper.purchase();
                }

                @Override
                public void onItemLongClick(View view, int pos) {
                    purchaseHelper.purchase();
                }
            }));

            upgradeLayout.setOnClickListener(new BillingDialogClickListener(this));
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run here, before the dialog is built, for the full-screen style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }
}
