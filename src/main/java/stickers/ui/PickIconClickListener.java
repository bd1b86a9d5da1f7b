/*
 * Final step before the image picker opens. It copies the entered name and creator into static
 * fields on StickerPackListActivity and launches the system document picker for images. Those
 * static fields are how the values reach the code that handles request code 2319, because the
 * intent carries neither.
 */
package stickers.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import gb.whatsapp.version.statussaver.bigemojis.stickermaker.WhatsAppBasedCode.StickerPackListActivity;

public class PickIconClickListener implements DialogInterface.OnClickListener {

  public final StickerPackListActivity hostActivity;
  public final EditText packNameInput;
  public final EditText creatorInput;

  public PickIconClickListener(StickerPackListActivity hostActivity, EditText packNameInput, EditText creatorInput) {
    this.hostActivity = hostActivity;
    this.packNameInput = packNameInput;
    this.creatorInput = creatorInput;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
    String packName = packNameInput.getText().toString();
    String creator = creatorInput.getText().toString();
    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
    intent.setType("image/*");
    // These must be set before the picker starts, because its result arrives later.
    StickerPackListActivity.newPackName = packName;
    StickerPackListActivity.newPackCreator = creator;
    hostActivity.startActivityForResult(intent, 2319);
  }
}
