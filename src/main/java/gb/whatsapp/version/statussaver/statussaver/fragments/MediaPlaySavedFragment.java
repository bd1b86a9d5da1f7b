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
import gb.whatsapp.version.statussaver.statussaver.models.VideoModelSaved;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import k6.w1_2;
import k6.x2_2;
import k6.z1_2;

/**
 * Saved-media counterpart of MediaPlayFragment, reading a VideoModelSaved from "media_item": a
 * player view when the MIME type contains "video", otherwise an image view.
 */
public class MediaPlaySavedFragment extends Fragment {

    public VideoModelSaved mediaItem;
    public PlayerView playerView;
    public x2_2 player;
    public ImageView imageView;

    /**
     * Shared by all instances; the view tag in loadMedia uses the last value written, not this
     * page's index.
     */
    public static int pagePosition;
    /**
     * Read by loadMedia so a newly built player starts playing or paused to match.
     */
    public boolean isVisibleToUser = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        Bundle args = getArguments();
        // A missing "media_item" leaves mediaItem null and the MIME check below throws.
        mediaItem = args.getParcelable("media_item");

        // Any type string containing "video" takes the player branch.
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
        releasePlayer();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips loading when a player already exists or onCreateView has not set mediaItem yet.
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

        // Before the player exists only the flag changes; loadMedia applies it later.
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


                e8.k_2 bandwidthMeter = new e8.k_2(getActivity().getApplicationContext());
                k6.k_2 renderersFactory =
                        new k6.k_2();
                Context applicationContext = getActivity().getApplicationContext();

                k6.a0_2 builder = new k6.a0_2(applicationContext);
                // Each check runs before a write, while builder.r is still false.
                h8.a_2.d(!builder.r);
                builder.e = new k6.x(bandwidthMeter);
                h8.a_2.d(!builder.r);
                builder.f = new k6.y_2(renderersFactory);
                h8.a_2.d(!builder.r);
                // Must come after the e and f writes, which are each guarded by !r.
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
                // Runs after the play state has been set from isVisibleToUser.
                player.i(0, 0);

            }

        } else {
            Uri uri = null;
            uri = Uri.parse(mediaItem.getStr_path());

            // requireNonNull throws inside the try, so a detached fragment only logs the failure.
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
            // player is only built in the video branch, so playerView is set whenever this runs.
            playerView.setPlayer(null);
        }
    }
}
