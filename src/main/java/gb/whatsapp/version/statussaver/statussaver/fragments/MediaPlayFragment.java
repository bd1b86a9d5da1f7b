/*
 * Shows one media item as a pager page: a video in an ExoPlayer view, or an image loaded by Glide.
 * onCreateView reads the item from the "media_item" argument and inflates the player or image
 * layout depending on whether its MIME type contains "video". onStart and onResume call loadMedia
 * while no player exists, and pause, stop, detach and destroy release it, so a video page holds a
 * player from onStart or onResume until its next onPause. setMenuVisibility records whether the
 * page is shown and starts or pauses playback, and loadMedia applies that recorded flag when it
 * builds a player.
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
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.util.Collections;
import java.util.Objects;

public class MediaPlayFragment extends Fragment {

    /**
     * Set from the "media_item" argument in onCreateView; onStart and onResume skip loadMedia
     * while it is still null.
     */
    public VideoModel mediaItem;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public ImageView imageView;

    /**
     * Static, so one value is shared by every instance; MediaSliderBottomsheetFragment assigns it
     * once per page while building its pager, and loadMedia reads whatever value it holds when it
     * runs.
     */
    public static int pagePosition;
    /**
     * Written only by setMenuVisibility and read when loadMedia builds a player, so a page
     * reported visible before its player exists still starts playing.
     */
    public boolean isVisibleToUser = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        Bundle args = getArguments();
        // Needs arguments holding "media_item"; without them the getMimeType call below throws.
        mediaItem = args.getParcelable("media_item");

        // loadMedia repeats this same test, so only a video page ever gets playerView and only an
        // image page gets imageView.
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
        // releasePlayer does nothing once player is null, so these four callbacks release the
        // player at most once.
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
        // A page that leaves the resumed state drops its player here, and onResume later builds a
        // fresh one.
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An image page never gets a player, so its Glide load reruns on every onStart and
        // onResume.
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
        // With no player yet, only the field changes; loadMedia applies it when the player is
        // built.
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
     * The video branch needs playerView from onCreateView, and images need getActivity() to be
     * non-null.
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
                // ExoPlayer appends when the index is past the playlist end, so this puts the
                // single item at index 0 of the new, empty playlist.
                player1.addMediaItems(Integer.MAX_VALUE, Collections.singletonList(mediaItem));
                player1.prepare();

                // Play only while the page is visible
                if (isVisibleToUser) {
                    player.setPlayWhenReady(true);
                } else {
                    player.setPlayWhenReady(false);
                }
                // Window 0 at 0 ms: a rebuilt player always starts the video from its beginning.
                player.seekTo(0, 0);
            }
        } else {
            Uri uri = null;
            uri = Uri.parse(mediaItem.getStr_path());

            try {
                FragmentActivity activity = getActivity();
                // A detached fragment throws NullPointerException here, which the catch logs,
                // leaving the image view empty.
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
        // player is only assigned in the video branch, where playerView was found, so playerView
        // is non-null whenever this body runs.
        if (player != null) {
            player.release();
            player = null;
            playerView.setPlayer(null);
        }
    }


}
