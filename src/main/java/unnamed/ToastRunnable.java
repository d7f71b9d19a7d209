/*
 * A Runnable that turns an integer action code into one UI, update or app call when it runs. The
 * codes cover progress dialogs, fixed toast messages, cast device refresh, demo download queues, a
 * timeout status event, applying a custom setting, process exit and the steps of the updater
 * dialog. Codes 0, 1 and 2 do the same thing.
 */
package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.Updater;
import com.rensanix.android.tv.demo.DownloadQueueDemo;
import com.rensanix.android.tv.ui.dialog.CastDialog;
import com.rensanix.android.tv.ui.fragment.SettingCustomFragment;

import org.greenrobot.eventbus.EventBus;

public final class ToastRunnable implements Runnable {
  public final int action;

  public ToastRunnable(int action) {
    this.action = action;
  }

  @Override
  public final void run() {
    switch (action) {
      case 0:  DialogToastHelper.showProgress(App.activity()); break;
      case 1:  DialogToastHelper.showProgress(App.activity()); break;
      case 2:  DialogToastHelper.showProgress(App.activity()); break;
      case 3:  CastDialog.refreshDevices(); break;
      case 4:  DialogToastHelper.showToastText("正在处理删除请求..."); break;
      case 5:  DownloadQueueDemo.runDemo(); break;
      case 6:  DownloadQueueDemo.clearDemo(); break;
      case 7:  DialogToastHelper.showToastText("下载失败: 无法从网页地址获取视频源"); break;
      case 8:  DialogToastHelper.showToastText("下载失败: 请在播放页面进行下载操作"); break;
      case 9:  EventBus.getDefault().post(new StatusEvent(StatusEvent.Type.TIMEOUT, 0)); break;
      case 10:  SettingCustomFragment.applySetting(); break;
      // Ends the process at once with status 0.
      case 11:  System.exit(0); break;
      case 12: Updater.showChecking(); break;
      case 13: Updater.showLatest(); break;
      case 14: Updater.showDownloading(); break;
      case 15: Updater.showDownloadFailed(); break;
      case 16: Updater.dismissProgress(); break;
      case 17: Updater.showInstall(); break;
      case 18: Updater.showInstallFailed(); break;
      case 19: Updater.dismissDialog(); break;
      case 20: Updater.showDialog(); break;
      case 21: Updater.showNetworkError(); break;
      // Every code above 21, and any negative code, shows the update error.
      default: Updater.showUpdateError(); break;
    }
  }

}
