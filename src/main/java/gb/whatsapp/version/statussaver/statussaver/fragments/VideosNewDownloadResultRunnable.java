/*
 * Runnable given the list of downloaded items; the list's size alone decides between a prompt to
 * select items and a success report.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.widget.Toast;

import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;

import java.util.ArrayList;

/**
 * Reports the outcome of an image download. An empty list only prompts for a selection. Otherwise
 * a toast and the completion dialog show the count; for example, 3 items gives " 3 images
 * downloaded".
 */
class VideosNewDownloadResultRunnable implements Runnable
{
    public final WhatsappRecentVideosFragmentNew fragment;
    public final ArrayList list;

    public VideosNewDownloadResultRunnable(WhatsappRecentVideosFragmentNew fragment, ArrayList items) {
        this.fragment = fragment;
        this.list = items;
    }

    @Override
    public void run() {
        // A size below 1 means the list is empty, and in that case no dialog opens.
        if (list.size() < 1) {
            Toast.makeText(fragment.getActivity(), "Select images to download", Toast.LENGTH_SHORT).show();
        } else {
            // The dialog gets the same text together with the fragment. host has to be a
            // WhatsappActivity, or the cast throws ClassCastException.
            Toast.makeText(fragment.getActivity(), " " + list.size() + " images downloaded", Toast.LENGTH_SHORT).show();

                ((WhatsappActivity) fragment.host).showActionCompleteDialog(" " + list.size() + " images downloaded", fragment);
        }
    }
}
