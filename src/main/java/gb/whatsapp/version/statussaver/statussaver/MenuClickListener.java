/*
 * Menu button handler for WhatsappActivity. GravityCompat.START opens the drawer on the leading
 * edge, which is the right side in right-to-left layouts.
 */
package gb.whatsapp.version.statussaver.statussaver;

import android.view.View;

import androidx.core.view.GravityCompat;

/**
 * The menu button opens the drawer.
 */
public class MenuClickListener implements View.OnClickListener {
    public final WhatsappActivity activity;

    public MenuClickListener(WhatsappActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.drawerLayout.openDrawer(GravityCompat.START);
    }
}
