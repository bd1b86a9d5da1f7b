package dialog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import gb.whatsapp.version.statussaver.MyApp;
import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.bigemojis.models.LabeledIntent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.stickers.ShareIntentAdapter;
import app.stickers.ShareListener;

public class ShareDialog extends ExpandedBottomSheet {

    public Drawable image;
    public String packId;
    public ShareListener listener;
    public RecyclerView intentsView;

    @Override
    public int getPeekHeight() {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Converts 300dp to pixels with rounding, e.g. density 2.75 gives 825 + 0.5 = 825.5,
        // truncated to 825 px.
        return (int) (300 * scale + 0.5f);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_share, container);

        intentsView = view.findViewById(R.id.rcv_intents);

        // Must run after intentsView is found, because createSharableIntents sets its adapter; it
        // uses the pack id and listener set in the constructor.
        createSharableIntents(getActivity(), packId, listener);

        return view;
    }

    public ShareDialog(Drawable drawable, String packId, ShareListener listener) {
        image = drawable;
        this.packId = packId;
        this.listener = listener;

    }


    private void createSharableIntents(Context context, String packId, ShareListener listener) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");

        PackageManager pm = context.getPackageManager();
        List<LabeledIntent> allIntents = new ArrayList<>();
        List<Intent> informalIntents = new ArrayList<>();
        List<HashMap<String, String>> filteredIntents = new ArrayList<>();

        Intent baseIntent = new Intent(sendIntent.getAction());
        baseIntent.setType(sendIntent.getType());
        // Copied into a new list so that an entry can be inserted at index 0 below.
        List<ResolveInfo> activities = new ArrayList<>(pm.queryIntentActivities(baseIntent, 0));
        if (!activities.isEmpty()) {
            // The in-app entry takes the first slot, so the first resolved activity is queued twice
            // and stays listed: N activities give N + 1 entries.
            activities.add(0, activities.get(0));
            for (ResolveInfo ri : activities) {
                HashMap<String, String> map = new HashMap<>();
                String targetLabel = "";
                // The first entry is always the in-app sticker maker
                if (filteredIntents.size() == 0) {
                    map.put("packageName", "com.whatsapp");
                    map.put("className", "gb.whatsapp.version.statussaver.bigemojis.stickers.stickermaker.CreateFragment");
                    targetLabel = MyApp.instance.getResources().getString(R.string.whatsapp_stickers);
                } else {
                    map.put("packageName", ri.activityInfo.packageName);
                    map.put("className", ri.activityInfo.name);
                    targetLabel = String.valueOf(ri.loadLabel(pm));
                }
                map.put("simpleName", targetLabel);
                filteredIntents.add(map);
            }

            if (!filteredIntents.isEmpty()) {
                // The in-app entry is added first, but its final place in the list depends on
                // LabelComparator.
                Collections.sort(filteredIntents, new LabelComparator());

                for (HashMap<String, String> map : filteredIntents) {
                    Intent intent = (Intent) sendIntent.clone();
                    intent.setPackage(map.get("packageName"));
                    intent.setComponent(new ComponentName(map.get("packageName"), map.get("className")));
                    intent.setClassName(map.get("packageName"), map.get("className"));

                    informalIntents.add(intent);
                    LabeledIntent labeledIntent = new LabeledIntent(intent, map.get("packageName"), map.get("className"), map.get("simpleName"), 0);
                    allIntents.add(labeledIntent);
                }

            }
        }

        // With no matching activities the list stays empty and the RecyclerView gets no adapter or
        // layout manager.
        if (allIntents.size() > 0) {
            ShareIntentAdapter intentsAdapter = new ShareIntentAdapter(allIntents, getActivity(), new ShareParams(this, allIntents, context, packId, listener));
            intentsView.setAdapter(intentsAdapter);
            intentsView.setHasFixedSize(true);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            intentsView.setLayoutManager(layoutManager);
        }
    }

    /**
     * A BitmapDrawable that holds a bitmap returns that same bitmap; any other drawable is drawn
     * onto a new ARGB_8888 bitmap of its intrinsic size.
     */
    public static Bitmap toBitmap(final Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = ((BitmapDrawable) drawable);
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        final Bitmap bitmap;
        // Drawables without an intrinsic size, e.g. a ColorDrawable reporting -1, are drawn into a
        // 1x1 bitmap.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }

        final Canvas canvas = new Canvas(bitmap);
        // The bounds are set to the canvas size so the drawable fills the whole bitmap; this
        // changes the drawable's own bounds.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Saves the drawable as a PNG in the app's pictures folder and returns the content URI the
     * FileProvider gives it; null if it cannot be written.
     */
    public static Uri toUri(Context context, Drawable drawable) {
        // The timestamp gives each share its own file in the app-specific pictures folder.
        File imageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(imageFile)) {
            toBitmap(drawable).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The authority is the package name plus ".provider" and must match the FileProvider
        // declared for the app.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
    }
}
