/*
 * Launches the Saved tab's storage permission request with StatusFolders.storagePermissions on
 * every click.
 */
package adapters;

import android.view.View;

import gb.whatsapp.version.statussaver.statussaver.fragments.WhatsappSavedFragment;

import utils.StatusFolders;

/**
 * The Saved tab's Allow button (action 1, its only one): asks for the storage permissions the save
 * folder needs.
 */
public class SavedAllowClickListener implements View.OnClickListener {

    private final WhatsappSavedFragment fragment;

    public SavedAllowClickListener(WhatsappSavedFragment fragment, int action) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The answer goes to the callback the fragment registered for permissionLauncher, not back
        // to this listener.
        fragment.permissionLauncher.launch(StatusFolders.storagePermissions);
    }
}
