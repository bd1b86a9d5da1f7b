/*
 * Shows StickerPackStore.packs in a RecyclerView and completes pack creation when an icon comes
 * back. onActivityResult builds the pack from the static newPackName and newPackCreator, with the
 * picked image as the tray icon. It then appends the pack to the shared list, saves the whole list
 * through StickerPackStorage and redraws the adapter. For request 200 it only reports the error
 * WhatsApp returns.
 */
package gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gb.whatsapp.version.statussaver.R;

import stickers.StickerPackStorage;
import stickers.StickerPackStore;

import stickers.ui.BaseStickerActivity;
import stickers.ui.CancelDialogListener;
import stickers.ui.ColumnCountUpdater;
import stickers.ui.CreatePackClickListener;

/**
 * Lists the sticker packs, each with its add-to-WhatsApp button, and creates new packs: a name and
 * creator dialog, then an icon picked with ACTION_OPEN_DOCUMENT (request 2319). WhatsApp answers the
 * add request (200) with a validation error when it refuses a pack.
 */
public class StickerPackListActivity extends BaseStickerActivity {

    /**
     * Read when result 2319 arrives, so they must hold the form's values before the picker
     * returns; being static, they outlast this instance.
     */
    public static String newPackName, newPackCreator;
    /**
     * Static and replaced by every onCreate, so they point at the newest list screen.
     */
    public static RecyclerView packRecyclerView;
    public static StickerPackAdapter packAdapter;
    public LinearLayoutManager layoutManager;

    /** Gives the pack rows' listeners this activity. */
    public static class StickerPackListener implements StickerPackAdapter.StickerPackListener {
        public final StickerPackListActivity hostActivity;

        public StickerPackListener(StickerPackListActivity hostActivity) {
            this.hostActivity = hostActivity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_pack_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loads the packs before the adapter is built over the same StickerPackStore.packs list,
        // which onActivityResult later appends to.
        StickerPackStore.loadPacks(this);
        packRecyclerView = findViewById(R.id.sticker_pack_list);
        layoutManager = new LinearLayoutManager(this);
        packRecyclerView.setLayoutManager(layoutManager);
        packAdapter = new StickerPackAdapter(StickerPackStore.packs, new StickerPackListener(this));
        packRecyclerView.setAdapter(packAdapter);
        packRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ColumnCountUpdater(this));
        findViewById(R.id.create_pack_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showCreatePackDialog();
            }
        });
    }

    public void showCreatePackDialog() {
        View form = getLayoutInflater().inflate(R.layout.dialog_create_sticker_pack, null);
        EditText packNameInput = form.findViewById(R.id.pack_name_input);
        EditText creatorInput = form.findViewById(R.id.pack_creator_input);
        // Create gets a null listener here so that the button exists; its real listener is
        // attached after show.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.create_sticker_pack).setView(form)
                .setPositiveButton("Create", null).setNegativeButton("Cancel", new CancelDialogListener(this)).create();
        dialog.show();
        // Set after show so that the dialog stays open while a field is empty.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new CreatePackClickListener(this, packNameInput, creatorInput, dialog));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2319 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // A new pack gets the current time in milliseconds as its identifier, data version "1"
            // and avoidCache "false", which the provider reports as 0.
            StickerPack pack = new StickerPack(String.valueOf(System.currentTimeMillis()), newPackName, newPackCreator,
                    data.getData(), "1", "false", this);
            StickerPackStore.packs.add(pack);
            // Saves the whole list, so the new pack is stored before the adapter is told to
            // redraw.
            StickerPackStorage.saveStickerPacks(StickerPackStore.packs, this);
            packAdapter.notifyDataSetChanged();
        } else if (requestCode == 200 && resultCode == RESULT_CANCELED && data != null && data.getStringExtra("validation_error") != null) {
            Toast.makeText(this, data.getStringExtra("validation_error"), Toast.LENGTH_LONG).show();
        }
    }
}
