/*
 * Reports the result of a batch save when run. Both public fields must be set first; a non-empty
 * list gets a count toast and the host's completion dialog.
 */
package gb.whatsapp.version.statussaver.statussaver.fragments;

import android.widget.Toast;

import gb.whatsapp.version.statussaver.statussaver.WhatsappActivity;

import java.util.ArrayList;

class DownloadResultRunnableB implements Runnable {
    public WhatsappRecentVideosFragment fragment;
    public ArrayList list;

    @Override
    public void run() {
        // With no items there is nothing to report, so only the prompt toast appears.
        if (list.size()<1) {
            Toast.makeText(fragment.getActivity(), "Select images to download", Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(fragment.getActivity(), " " + list.size() + " images downloaded", Toast.LENGTH_SHORT).show();
            ((WhatsappActivity) fragment.hostActivity).showActionCompleteDialog(" " + list.size() + " images downloaded", fragment);


        }
    }
}
