/*
 * Backs the country picker list. submitList copies the full list, filter rebuilds the visible
 * subset from it, and the bind methods draw and wire only that subset. Both lists are owned here,
 * so a caller that later changes its own list does not change what is shown until submitList runs
 * again. A row tap ends CountryActivity with RESULT_OK and two extras, countryIso and countryCode.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.haipq.android.flagkit.FlagImageView;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.CountryActivity;
import gb.whatsapp.version.statussaver.statussaver.models.CountryModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The country picker's rows (flag, name, dial code). It keeps the whole list and shows the part a
 * search matches; tapping a row returns that country's ISO and dial code to the caller.
 */
public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    public final CountryActivity activity;
    /**
     * Every country last submitted. filter always starts from this full list, so narrowing a query
     * and then widening it brings rows back.
     */
    private final List<CountryModel> allCountries = new ArrayList<>();
    /**
     * The rows on screen, in the same order as allCountries; positions handed to onBindViewHolder
     * index this list.
     */
    private final List<CountryModel> shownCountries = new ArrayList<>();

    public CountryAdapter(CountryActivity activity) {
        this.activity = activity;
    }

    /**
     * A null list clears the picker. The empty query then shows every country, because every
     * string contains the empty string.
     */
    public void submitList(List<CountryModel> countries) {
        allCountries.clear();
        if (countries != null) {
            allCountries.addAll(countries);
        }
        filter("");
    }

    /** Shows the countries whose name or dial code contains the query, ignoring case. */
    public void filter(String query) {
        // The query must not be null. Trimming and lowering it turns " +44 " into "+44" and lets
        // "FRA" match a name lowered to "france". The dial code is compared as stored, without
        // lowering.
        String q = query.trim().toLowerCase(Locale.ROOT);
        shownCountries.clear();
        for (CountryModel country : allCountries) {
            if (country.getName().toLowerCase(Locale.ROOT).contains(q) || country.getDial_code().contains(q)) {
                shownCountries.add(country);
            }
        }
        // The whole subset can change, so the list is redrawn in full rather than item by item.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_country, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountryModel country = shownCountries.get(position);
        holder.flagView.setCountryCode(country.getCode());
        holder.nameView.setText(country.getName());
        holder.dialCodeView.setText(country.getDial_code());
        // The listener captures this row's country. Finishing the activity right after setResult
        // closes the picker, so the caller gets both extras in its result.
        holder.itemView.setOnClickListener(view -> {
            Intent data = new Intent();
            data.putExtra("countryIso", country.getCode());
            data.putExtra("countryCode", country.getDial_code());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        });
    }

    @Override
    public int getItemCount() {
        return shownCountries.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final FlagImageView flagView;
        final TextView nameView;
        final TextView dialCodeView;

        ViewHolder(View itemView) {
            super(itemView);
            flagView = itemView.findViewById(R.id.flag_view);
            nameView = itemView.findViewById(R.id.country_name);
            dialCodeView = itemView.findViewById(R.id.country_code);
        }
    }
}
