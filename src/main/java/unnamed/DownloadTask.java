/*
 * Runnable that reports a download URL to its callback: kind 0 signals completion, any other kind
 * an error.
 */
package unnamed;

import com.rensanix.android.tv.download.DirectVideoDownloader;

public final class DownloadTask implements Runnable {
   public final int kind;
   public final DirectVideoDownloader.DownloadCallback callback;
   public final String url;

   public DownloadTask(DirectVideoDownloader.DownloadCallback callback, String url, int kind) {
      this.kind = kind;
      this.callback = callback;
      this.url = url;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            this.callback.onComplete(this.url);
            break;
         default:
            // Negative kinds also land here.
            this.callback.onError(this.url);
      }
   }
}
