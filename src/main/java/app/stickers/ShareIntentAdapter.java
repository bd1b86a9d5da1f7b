/*
 * Lists share targets in a RecyclerView, binding each LabeledIntent's label and the icon of the
 * activity its intent resolves to. The intents list is used as given and indexed by position.
 * Clicks are wired at bind time and report the bound LabeledIntent rather than a position.
 */
package app.stickers;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.models.LabeledIntent;

/**
 * The share sheet's row of targets, each with its app icon and label; a tap hands the target to the
 * listener.
 */
public class ShareIntentAdapter extends RecyclerView.Adapter<ShareIntentAdapter.Holder> {

    /**
     * Receives the tapped target, with its label and intent together.
     */
    public interface IntentClickListener {
        void onIntentClick(LabeledIntent target);
    }

    public final List<LabeledIntent> intents;
    public final FragmentActivity activity;
    public final IntentClickListener listener;

    public ShareIntentAdapter(List<LabeledIntent> intents, FragmentActivity activity, IntentClickListener listener) {
        this.intents = intents;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share_intent, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final LabeledIntent target = intents.get(position);
        holder.label.setText(target.label);
        try {
            // The icon comes from the activity the package manager resolves the intent to.
            // NameNotFoundException means none was found.
            holder.icon.setImageDrawable(activity.getPackageManager().getActivityIcon(target.intent));
        } catch (PackageManager.NameNotFoundException e) {
            // The fallback drawable keeps a recycled row from showing another target's icon.
            holder.icon.setImageResource(R.drawable.ic_add_sticker);
        }
        // Each bind replaces the previous listener, so a recycled row reports its current target.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onIntentClick(target);
            }
        });
    }

    @Override
    public int getItemCount() {
        return intents.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView label;

        public Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_intent_icon);
            label = itemView.findViewById(R.id.tv_intent_label);
        }
    }
}
