/*
 * Shows a searchable, vertically scrolling list of countries. onCreate inflates the layout and
 * hands this activity to separate listener objects for the search field and its clear and close
 * buttons. It then attaches a CountryAdapter to the RecyclerView, parses JSON text with Gson into
 * the list type given by CountryListType, and submits that list to the adapter. Going back plays a
 * left-in, right-out slide animation.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

import androidx.appcompat.app.AppCompatActivity;

import gb.whatsapp.version.statussaver.R;

import java.util.List;

import com.google.gson.Gson;

import adapters.CountryAdapter;

import data.AssetFileReader;

public class CountryActivity extends AppCompatActivity {

    public static final int DEFAULT_INT = 0;

    public RecyclerView countriesList;
    public CountryAdapter countryAdapter;

    public TextInputEditText searchInput;
    public AppCompatImageView clearSearchButton;
    public AppCompatImageView closeSearchButton;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super.onBackPressed so the closing transition uses the slide animations
        // rather than the default ones.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);

        searchInput = findViewById(R.id.search_input);

        clearSearchButton = findViewById(R.id.clear_btn_search_view);
        closeSearchButton = findViewById(R.id.close_btn_search_view);
        countriesList = findViewById(R.id.CounrtriesList);

        // The views must be looked up first, because the text watcher is given clearSearchButton
        // directly and each listener gets this activity.
        searchInput.setOnFocusChangeListener(new SearchFocusListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this, clearSearchButton));
        clearSearchButton.setOnClickListener(new ClearSearchListener(this));
        closeSearchButton.setOnClickListener(new CloseSearchListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getApplicationContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        countriesList.setLayoutManager(linearLayoutManager);

        countryAdapter = new CountryAdapter(this);
        countriesList.setAdapter(countryAdapter);

        String json = AssetFileReader.readJson(this);
        // The result is a raw List whose element type comes from CountryListType's getType, so
        // Gson decides what objects fill it.
        List dataList = new Gson().fromJson(json, new CountryListType(this).getType());
        countryAdapter.submitList(dataList);

        // Keeps the soft keyboard closed when the screen opens, even though the layout holds a
        // text field.
        getWindow().setSoftInputMode
                (WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }

}
