package unnamed;

import android.content.DialogInterface;

import com.rensanix.android.tv.ui.dialog.BufferDialog;

/**
 * Kind 0 forwards the click to BufferDialog.onPositiveClick and every other kind to BufferDialog.onNegativeClick, passing the
 * dialog along.
 */
public final class BufferClickListener implements DialogInterface.OnClickListener {
  public final int kind;
  public final BufferDialog dialog;

  public BufferClickListener(BufferDialog dialog, int kind) {
    this.kind = kind;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (kind) {
      case 0:
        BufferDialog.onPositiveClick(dialog, dialogInterface, which);
        break;
      default:
        BufferDialog.onNegativeClick(dialog, dialogInterface, which);
        break;
    }
  }
}
