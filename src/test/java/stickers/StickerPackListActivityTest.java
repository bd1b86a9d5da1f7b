/*
 * Drives StickerPackListActivity under Robolectric with real bitmaps. Packs are written with
 * storePack before start() builds the activity, so they are in storage when the list loads. row()
 * idles the main looper and then reads a view holder from the activity's static RecyclerView, so
 * it only works after start(). Dialogs are reached as ShadowAlertDialog's latest dialog, and
 * started intents through the activity's shadow, which hands each one out once.
 */
package stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPack;
import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackListActivity;
import stickers.ui.StickerPackViewHolder;

/** The pack list screen: rows, adding to WhatsApp, creating a pack, a pack's details. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerPackListActivityTest {

    /** A red square PNG in the app's pictures folder, as the emoji preview writes one. */
    static Uri image(Context context, String name) throws Exception {
        // Files go to the app's external pictures folder under the caller's name, and a repeated
        // name overwrites the earlier file.
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        Bitmap bitmap = Bitmap.createBitmap(72, 72, Bitmap.Config.ARGB_8888);
        // Opaque red, which the provider test later checks at the sticker's centre.
        bitmap.eraseColor(0xFFFF0000);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Stores a pack with the given number of stickers, the way the app stores them. */
    static StickerPack storePack(String id, String name, int stickers) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // loadPacks fills StickerPackStore.packs from storage first, so the save at the end writes
        // earlier packs along with this one.
        StickerPackStore.loadPacks(context);
        // The tray icon is id.png, and stickers are named id plus index. Three stickers for
        // animals give animals0.png to animals2.png.
        StickerPack pack = new StickerPack(id, name, "Big Emojis", image(context, id + ".png"), "1", "false", context);
        for (int i = 0; i < stickers; i++) {
            pack.addSticker(image(context, id + i + ".png"), context);
            Thread.sleep(2);
        }
        StickerPackStore.packs.add(pack);
        StickerPackStorage.saveStickerPacks(StickerPackStore.packs, context);
        return pack;
    }

    static StickerPackListActivity start() {
        // setup runs create, start, postCreate, resume and visible. Idling afterwards runs work
        // the activity posted while starting.
        StickerPackListActivity activity = Robolectric.buildActivity(StickerPackListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static StickerPackViewHolder row(int position) {
        // Idling one second of looper time lets posted adapter and layout work finish. A row that
        // is not laid out gives a null holder, which the cast passes through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return (StickerPackViewHolder) StickerPackListActivity.packRecyclerView.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void listsEachPackWithPublisherTitleAndThumbnails() throws Exception {
        // The stored name holds &amp; but the row must show &, so titles are HTML-decoded.
        storePack("smileys", "Smileys &amp; Emotion", 3);
        // A pack with no stickers still gets a row, with an empty preview strip.
        storePack("flags", "Flags", 0);
        start();
        // Rows follow storing order: the first stored pack is position 0.
        StickerPackViewHolder first = row(0);
        assertEquals("Smileys & Emotion", first.titleView.getText().toString());
        assertEquals("Big Emojis", first.publisherView.getText().toString());
        // There is one preview child per sticker, and the first already holds a drawable without
        // any further waiting.
        assertEquals(3, first.previewList.getChildCount());
        assertNotNull(((ImageView) first.previewList.getChildAt(0)).getDrawable());
        assertEquals("Flags", row(1).titleView.getText().toString());
        assertEquals(0, row(1).previewList.getChildCount());
    }

    @Test
    public void addsPackWithThreeStickersToWhatsAppAndRefusesSmallerOnes() throws Exception {
        // Three stickers are accepted and two refused, so adding to WhatsApp needs at least three
        // stickers.
        StickerPack full = storePack("full", "Full", 3);
        storePack("small", "Small", 2);
        StickerPackListActivity activity = start();
        row(0).addButton.performClick();
        // getNextStartedActivity consumes the intent, so the later null check sees only what the
        // second click started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // WhatsApp's enable intent carries the pack id, the provider authority and the pack name
        // as extras.
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", intent.getAction());
        assertEquals(full.identifier, intent.getStringExtra("sticker_pack_id"));
        assertEquals("gb.whatsapp.version.statussaver.stickercontentprovider", intent.getStringExtra("sticker_pack_authority"));
        assertEquals("Full", intent.getStringExtra("sticker_pack_name"));

        row(1).addButton.performClick();
        // The refused pack shows an Invalid Action dialog and starts no activity.
        assertEquals("Invalid Action", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void createsPackFromNameCreatorAndPickedIcon() throws Exception {
        StickerPackListActivity activity = start();
        activity.findViewById(R.id.create_pack_button).performClick();
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        // OK with an empty name sets an error on the name field and leaves the form open, so this
        // button does not dismiss the dialog on its own.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditText name = form.findViewById(R.id.pack_name_input);
        assertNotNull(name.getError());
        assertTrue(form.isShowing());

        name.setText("Mine");
        ((EditText) form.findViewById(R.id.pack_creator_input)).setText("Me");
        // With a name and creator filled in, OK closes the form and opens a second dialog; that
        // dialog's positive button leads to the document picker.
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertFalse(form.isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs work queued by the click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());

        // Returning RESULT_OK with the red image as data to the picker's request finishes
        // creation. The adapter then holds one pack titled Mine by Me.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(image(activity, "icon.png")));
        assertEquals(1, StickerPackListActivity.packAdapter.getItemCount());
        assertEquals("Mine", row(0).titleView.getText().toString());
        assertEquals("Me", row(0).publisherView.getText().toString());
    }

    @Test
    public void opensPackDetailsWithItsStickers() throws Exception {
        storePack("details", "Details", 3);
        start();
        // A click on the whole row opens a details dialog titled with the pack name, whose view is
        // a RecyclerView grid.
        row(0).rowView.performClick();
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Details", shadowOf(details).getTitle().toString());
        RecyclerView grid = (RecyclerView) shadowOf(details).getView();
        // The grid is measured at exactly 480 wide and at most 800 high, then laid out by hand so
        // that it creates its child views. Three children mean every sticker got a cell.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 480, 800);
        assertEquals(3, grid.getChildCount());
        // The third cell's sticker_preview already holds a drawable.
        assertNotNull(((ImageView) grid.getChildAt(2).findViewById(R.id.sticker_preview)).getDrawable());
    }
}
