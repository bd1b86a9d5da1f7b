/*
 * Checks the pack name and creator fields of the create-pack dialog, then replaces that dialog
 * with a non-cancelable one whose button starts the icon pick. Both fields must be non-empty. Each
 * empty field gets its own error, so the user sees every problem at once.
 */
package stickers.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackListActivity;

public class CreatePackClickListener implements View.OnClickListener {

  public final StickerPackListActivity hostActivity;
  public final EditText packNameInput;
  public final EditText creatorInput;
  public final AlertDialog dialog;

  public CreatePackClickListener(
      StickerPackListActivity hostActivity, EditText packNameInput, EditText creatorInput,
      AlertDialog dialog) {
    this.hostActivity = hostActivity;
    this.packNameInput = packNameInput;
    this.creatorInput = creatorInput;
    this.dialog = dialog;
  }

  @Override
  public void onClick(View view) {
    if (TextUtils.isEmpty(this.packNameInput.getText())) {
      this.packNameInput.setError("Package name is required!");
    }
    if (TextUtils.isEmpty(this.creatorInput.getText())) {
      this.creatorInput.setError("Creator is required!");
    }

    // This is checked separately rather than as an else, so that both errors are set first and a
    // single empty field still stops progress.
    if (!TextUtils.isEmpty(packNameInput.getText()) && !TextUtils.isEmpty(creatorInput.getText())) {
      dialog.dismiss();
      AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
      builder.setTitle("Pick your pack's icon image");
      // Because the dialog is not cancelable, it can only be left through this button, which
      // passes both inputs on to PickIconClickListener.
      builder.setMessage("Now you will pick the new sticker pack's icon image.").setCancelable(false)
          .setPositiveButton("Let's go", new PickIconClickListener(hostActivity, packNameInput, creatorInput));
      builder.create().show();
    }
  }
}
