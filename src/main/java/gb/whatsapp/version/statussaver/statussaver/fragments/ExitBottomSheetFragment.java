/*
 * Shows an exit confirmation as a bottom sheet. Its okay and cancel buttons are wired to listeners
 * that hold this fragment. When a native ad and its view were passed in, the ad's assets are bound
 * into that view and the view is placed in the sheet's ad container. The constructor with
 * arguments keeps the caller's ad and view; the no-argument one leaves both null, so only the
 * buttons appear. onCreateDialog runs before onCreateView and attaches a show listener to the
 * sheet dialog.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gb.whatsapp.version.statussaver.R;

public class ExitBottomSheetFragment extends BottomSheetDialogFragment {

    public Activity activity;
    public NativeAd nativeAd;
    public NativeAdView nativeAdView;

    public FrameLayout adContainer;
    public TextView okayButton, cancelButton;

    /** Used when the sheet is re-created; it then shows the two buttons without an ad. */
    public ExitBottomSheetFragment() {
    }

    public ExitBottomSheetFragment(Activity activity, NativeAd nativeAd, NativeAdView nativeAdView) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exit_sheet_fragment, container, false);
        // Replaces whatever activity the constructor received with the host activity;
        // requireActivity throws if the fragment is not attached.
        activity = requireActivity();

        adContainer = view.findViewById(R.id.fl_adplaceholder);
        okayButton = view.findViewById(R.id.tv_okay);
        cancelButton = view.findViewById(R.id.tv_cancel);

        okayButton.setOnClickListener(new FinishActivityClickListener(this));
        cancelButton.setOnClickListener(new DismissExitSheetClickListener(this));

        if (nativeAd != null && nativeAdView != null) {
            // Every asset view must be registered on the NativeAdView before setNativeAd below, so
            // the SDK can track clicks and impressions on it. The ad layout must contain each of
            // these ids with the TextView, Button, ImageView or RatingBar type that the casts
            // below assume.
            nativeAdView.setMediaView((MediaView) nativeAdView.findViewById(R.id.ad_media));

            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
            nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setPriceView(nativeAdView.findViewById(R.id.ad_price));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));
            nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));

            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

            // Headline and media are set without a null check, unlike the optional assets that
            // follow.
            nativeAdView.getMediaView().setMediaContent(nativeAd.getMediaContent());

            // A missing optional text asset is made INVISIBLE so its space stays in the layout.
            // Only the icon uses GONE, which collapses its space.
            if (nativeAd.getBody() == null) {
                nativeAdView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getBodyView()).setText(nativeAd.getBody());
            }

            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getPrice() == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getPriceView()).setText(nativeAd.getPrice());
            }

            if (nativeAd.getStore() == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());
            }

            // getStarRating returns a Double, which is converted to float for the RatingBar.
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView())
                        .setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            if (nativeAd.getAdvertiser() == null) {
                nativeAdView.getAdvertiserView().setVisibility(View.INVISIBLE);
            } else {
                ((TextView) nativeAdView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                nativeAdView.getAdvertiserView().setVisibility(View.VISIBLE);
            }

            // setNativeAd comes only after every asset view is registered and filled.
            nativeAdView.setNativeAd(nativeAd);

            // The video callback is attached only when the media has video, and its onVideoEnd
            // does nothing, so the end of playback has no effect on the sheet.
            VideoController videoController = nativeAd.getMediaContent().getVideoController();

            if (videoController.hasVideoContent()) {
                videoController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                    @Override
                    public void onVideoEnd() {
                    }
                });
            }

            adContainer.setVisibility(View.VISIBLE);
            // Removes any earlier child from the container first, so it ends up holding only this
            // ad view.
            adContainer.removeAllViews();
            adContainer.addView(nativeAdView);
        }

        // getDialog is not null here, because a DialogFragment builds its dialog in onCreateDialog
        // before onCreateView. This setting lets a tap outside the sheet cancel it.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // BottomSheetDialogFragment's super call returns a BottomSheetDialog, which is why this
        // cast holds; the show listener receives that same dialog.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new ExitSheetShowListener(dialog));
        return dialog;
    }
}
