/*
 * Click listener that routes a view click to one of four static TransmitActionDialog handlers,
 * passing the dialog and the clicked view.
 */
package unnamed;

import android.view.View;

import com.rensanix.android.tv.ui.dialog.TransmitActionDialog;

public final class TransmitClickListener implements View.OnClickListener {
   public final int kind;
   public final TransmitActionDialog dialog;

   public TransmitClickListener(TransmitActionDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      // Kind 0 is link, 1 config, 2 history; any other value, including negatives, goes to backup.
      switch (this.kind) {
         case 0:
            TransmitActionDialog.onLinkClick(this.dialog, view);
            break;
         case 1:
            TransmitActionDialog.onConfigClick(this.dialog, view);
            break;
         case 2:
            TransmitActionDialog.onHistoryClick(this.dialog, view);
            break;
         default:
            TransmitActionDialog.onBackupClick(this.dialog, view);
      }
   }
}
