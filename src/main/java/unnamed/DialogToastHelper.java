/*
 * Shows one progress dialog and one toast at a time through static methods. Both are kept on a
 * single shared instance, so each new one first closes the one before it. The progress dialog is a
 * progress view inflated into a Material dialog with a transparent window, and dismissProgress
 * closes it. Toasts take a string resource or raw text. errorMessage joins a title with an
 * exception message, and createChannel registers a notification channel with id "default" at
 * minimum importance.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.databinding.ViewProgressBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class DialogToastHelper {
   public Toast toast;
   public AlertDialog dialog;

    public static class SingletonHolder {
        public static volatile DialogToastHelper INSTANCE = new DialogToastHelper();

        private SingletonHolder() {}
    }

   public static void showProgress(final Context context) {
      // Dismisses any dialog still open so that repeated calls never stack dialogs; the field is
      // then overwritten with the new dialog.
      dismissProgress();
        DialogToastHelper dialogToastHelper = SingletonHolder.INSTANCE;
        ViewProgressBinding binding = ViewProgressBinding.inflate(LayoutInflater.from(context));
        dialogToastHelper.dialog = new MaterialAlertDialogBuilder(context).setView(binding.getRoot()).create();
        // A transparent window background leaves only the inflated progress view visible, without
        // the dialog's own background.
        dialogToastHelper.dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogToastHelper.dialog.show();
   }

   public static void dismissProgress() {
      try {
         if (SingletonHolder.INSTANCE.dialog != null) {
            SingletonHolder.INSTANCE.dialog.dismiss();
         }
      } catch (Exception ignored) {
      }

   }

   public static void showToast(int messageRes) {
      // Zero is never a valid resource id, so it shows nothing rather than looking up a string.
      if (messageRes != 0) {
         showToastText(DensityUtil.getString(messageRes));
      }

   }

   public static void showToastText(String text) {

       final DialogToastHelper dialogToastHelper = SingletonHolder.INSTANCE;
       // Cancelling the previous toast first makes a new message replace it at once instead of
       // waiting behind it; empty or null text only cancels.
       if (dialogToastHelper.toast != null) {
           dialogToastHelper.toast.cancel();
       }
       if (!TextUtils.isEmpty(text)) {
           dialogToastHelper.toast = Toast.makeText(App.get(), text, Toast.LENGTH_LONG);
           try {
               dialogToastHelper.toast.show();
           } catch (Exception ignored) {
           }
       }
   }

   public static String errorMessage(int titleRes, Throwable throwable) {
      // For example, title "Load failed" with message "timeout" gives "Load failed\ntimeout"; a
      // null or empty message gives the title alone.
      return TextUtils.isEmpty(throwable.getMessage()) ? DensityUtil.getString(titleRes) : DensityUtil.getString(titleRes) + "\n" + throwable.getMessage();
   }

   public static void createChannel() {
      NotificationManagerCompat.from(App.get()).createNotificationChannel((new NotificationChannelCompat.Builder("default", NotificationManagerCompat.IMPORTANCE_MIN)).setName("預設").build());
   }
}
