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
import com.bumptech.glide.RequestBuilder;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.common.collect.ImmutableList;

import gb.whatsapp.version.statussaver.R;
import gb.whatsapp.version.statussaver.statussaver.models.VideoModel;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import k6.w1_2;
import k6.x2_2;
import k6.z1_2;

/**
 * Shows the "media_item" argument as a video in a player view when its MIME type contains "video",
 * otherwise as an image, so only one of playerView and imageView is ever set.
 */
public class MediaPlayFragment extends Fragment {

    public VideoModel mediaItem;
    public PlayerView playerView;
    public x2_2 player;
    public ImageView imageView;

    /**
     * Static, so every instance shares it; loadMedia tags the view with whatever value was written
     * last, not with this page's own index.
     */
    public static int pagePosition;
    /**
     * Kept so that a player built later in loadMedia starts in the matching play state.
     */
    public boolean isVisibleToUser = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        Bundle args = getArguments();
        // The arguments must hold a non-null "media_item"; without it the MIME check below throws.
        mediaItem = args.getParcelable("media_item");

        // Substring test: "video/mp4" matches, as would any type string containing "video".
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
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null checks stop a second player from being built and skip loading before
        // onCreateView has set mediaItem.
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
        // With no player yet only the flag is stored, and loadMedia reads it when it builds one.
        if (isVisibleToUser) {
            this.isVisibleToUser = true;
            Log.d("Viewpager", "fragment is visible ");
            if (player == null) {
                return;
            }
            player.w(true);

        } else {
            this.isVisibleToUser = false;
            if (player == null) {
                return;
            }
            player.w(false);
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

                e8.k_2 bandwidthMeter = new e8.k_2(getActivity().getApplicationContext());
                k6.k_2 renderersFactory =
                        new k6.k_2();
                Context applicationContext = getActivity().getApplicationContext();

                k6.a0_2 builder = new k6.a0_2(applicationContext);
                // Each check runs while builder.r is still false, before the field written next.
                h8.a_2.d(!builder.r);
                builder.e = new k6.x(bandwidthMeter);
                h8.a_2.d(!builder.r);
                builder.f = new k6.y_2(renderersFactory);
                h8.a_2.d(!builder.r);
                // r is set only after e and f are written, because every write is guarded by a
                // check on !r.
                builder.r = true;
                player = new x2_2(builder);

                playerView.setPlayer(player);


                // Build the media item.
                w1_2.d_2.a_2 clippingBuilder = new w1_2.d_2.a_2();
                w1_2.f_2.a_2 drmBuilder = new w1_2.f_2.a_2(null);
                List emptyList = Collections.emptyList();
                ImmutableList<Object> emptyEntries = ImmutableList.of();
                w1_2.g_2.a_2 liveBuilder = new w1_2.g_2.a_2();
                h8.a_2.d(drmBuilder.b == null || drmBuilder.a != null);
                w1_2.i_2 properties = uri != null
                        ? new w1_2.i_2(uri, null, drmBuilder.a != null ? new w1_2.f_2(drmBuilder, null) : null, null,
                        emptyList, null, emptyEntries, null, null)
                        : null;
                w1_2 mediaItem = new w1_2("", clippingBuilder.a(), properties, liveBuilder.a(), z1_2.c0, null);
                x2_2 player1 = player;
                // Set the media item to be played.
                assert player1 != null;
                player1.b0(Integer.MAX_VALUE, Collections.singletonList(mediaItem));
                player1.b();

                // Play only while the page is visible
                if (isVisibleToUser) {
                    player.w(true);
                } else {
                    player.w(false);
                }
                // Runs after the play state is set, whichever way isVisibleToUser went.
                player.i(0, 0);
            }
        } else {
            Uri uri = null;
            uri = Uri.parse(mediaItem.getStr_path());

            // The catch also takes the NullPointerException from requireNonNull, so an image load
            // on a detached fragment is only logged.
            try {
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity,
                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                ((RequestBuilder) Glide.with(activity)
                        .load(mediaItem.getStr_path())
                        .fitCenter())
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void releasePlayer() {
        if (player != null) {
            player.c0();
            player = null;
            // playerView is non-null whenever player is, since a player is only built in the video
            // branch after playerView was found.
            playerView.setPlayer(null);
        }
    }


}
