/*
 * Shows one saved media item (a VideoModelSaved) as a page, playing a video through ExoPlayer or
 * drawing an image through Glide. onCreateView takes the item from the "media_item" argument and
 * chooses the player or image layout by whether its MIME type contains "video". loadMedia runs
 * from onStart and onResume while no player exists, and onPause, onStop, onDetach and onDestroy
 * release the player, so a video has a player only between a start or resume and the next pause.
 * setMenuVisibility keeps a visibility flag and toggles playback, and loadMedia uses the stored
 * flag when it creates a player.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModelSaved;

import java.util.Collections;
import java.util.Objects;

public class MediaPlaySavedFragment extends Fragment {

    /**
     * Read from the arguments in onCreateView; the null check in onStart and onResume keeps
     * loadMedia from running before that.
     */
    public VideoModelSaved mediaItem;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public ImageView imageView;

    /**
     * One static value for all instances of this class, read by loadMedia at the moment it runs
     * rather than fixed per page.
     */
    public static int pagePosition;
    /**
     * Set only in setMenuVisibility; loadMedia reads it so that a page shown before its player was
     * built starts playing once it is.
     */
    public boolean isVisibleToUser = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        Bundle args = getArguments();
        // The caller must supply "media_item"; a missing bundle or key makes the next line throw.
        mediaItem = args.getParcelable("media_item");

        // The same test picks the branch in loadMedia, so playerView exists only on video pages
        // and imageView only on image pages.
        if (mediaItem.getMimeType().contains("video")) {

            view = inflater.inflate(R.layout.item_media_player, container, false);
            playerView = view.findViewById(R.id.video_view);
        } else {

            view = inflater.inflate(R.layout.image_item, container, false);
            imageView = view.findViewById(R.id.mBigImage);
            ProgressBar mProgressBar = view.findViewById(R.id.mProgressBar);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releasePlayer returns early when player is null, so these four callbacks release it at
        // most once.
        releasePlayer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releasePlayer();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the resumed state frees the player; the next onResume rebuilds it from scratch.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // For images player is always null, so the Glide load below is issued again on each
        // onStart and onResume.
        if (player == null && mediaItem != null) {
            loadMedia();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (player == null && mediaItem != null) {
            loadMedia();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        releasePlayer();
    }

    // Records the page's visibility and passes it on to the player.
    @Override
    public void setMenuVisibility(boolean isVisibleToUser) {
        super.setMenuVisibility(isVisibleToUser);

        // When no player exists the flag alone is updated, and loadMedia reads it later.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            Log.d("Viewpager", "fragment is visible ");
            if (player == null) {
                return;
            }
            player.setPlayWhenReady(true);

        } else {
            this.isVisibleToUser = false;
            if (player == null) {
                return;
            }
            player.setPlayWhenReady(false);
        }
    }


    @Override
    public void setUserVisibleHint(final boolean visible) {
        super.setUserVisibleHint(visible);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * Videos need playerView from onCreateView; images need getActivity() to be non-null.
     */
    public final void loadMedia() {

        if (mediaItem.getMimeType().contains("video")) {


            playerView.setTag("view" + pagePosition);

            Uri uri = null;

            /* Initialize Video URI*/
            uri = Uri.parse(mediaItem.getStr_path());


            // Build the player only if none exists yet
            if (player == null) {


                DefaultTrackSelector trackSelector = new DefaultTrackSelector(getActivity().getApplicationContext());
                DefaultLoadControl loadControl =
                        new DefaultLoadControl();
                Context applicationContext = getActivity().getApplicationContext();

                player = new SimpleExoPlayer.Builder(applicationContext)
                        .setTrackSelector(trackSelector)
                        .setLoadControl(loadControl)
                        .build();

                playerView.setPlayer(player);


                // Build the media item.
                MediaItem mediaItem = MediaItem.fromUri(uri);
                SimpleExoPlayer player1 = player;
                // Set the media item to be played.
                assert player1 != null;
                // An index beyond the playlist size appends, so the one item lands at index 0 of
                // the empty playlist.
                player1.addMediaItems(Integer.MAX_VALUE, Collections.singletonList(mediaItem));
                player1.prepare();


                // Play only while the page is visible
                if (isVisibleToUser) {
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }
                // First window, position 0 ms, so every new player begins at the start of the
                // video.
                player.seekTo(0, 0);

            }

        } else {
            Uri uri = null;
            uri = Uri.parse(mediaItem.getStr_path());

            try {
                FragmentActivity activity = getActivity();
                // If the fragment is detached, this NullPointerException is caught below and only
                // logged, leaving no image.
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                Glide.with(activity)
                        .load(mediaItem.getStr_path())
                        .fitCenter()
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public final void releasePlayer() {
        // Only the video branch assigns player, and it also found playerView there, so the detach
        // call cannot hit a null view.
        if (player != null) {
            player.release();
            player = null;
            playerView.setPlayer(null);
        }
    }
}
