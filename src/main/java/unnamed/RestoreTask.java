package unnamed;

import com.rensanix.android.tv.App;
import com.rensanix.android.tv.db.AppDatabase;
import com.rensanix.android.tv.impl.Callback;
import com.github.catvod.net.OkHttp;
import com.github.catvod.utils.Path;
import com.github.catvod.utils.Prefers;

import java.io.File;

/**
 * The two constructors differ only in parameter order, and that order alone picks the mode. Both the
 * settings' restore and a backup received from another device (LocalServer, push_restore) run mode 0.
 */
public final class RestoreTask implements Runnable {

    public final File file;
    public final Callback callback;
    public final int mode;

    public RestoreTask(File file, Callback callback) {
        mode = 0;
        this.file = file;
        this.callback = callback;
    }

    public RestoreTask(Callback callback, File file) {
        mode = 1;
        this.callback = callback;
        this.file = file;
    }

    // Mode 0 restores the database and preferences from the backup; otherwise the file path is reported.
    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                AppDatabase database = AppDatabase.instance;
                File dir = Path.restore();
                // If the restore directory does not exist, nothing is unzipped and the callback is
                // never called.
                if (dir.exists()) {
                    FileUtil.unzip(this.file, dir);
                    String dbName = AppDatabase.getName();
                    File db = new File(dir, dbName);
                    // The -wal and -shm files go with the database, so they are restored alongside
                    // it when the backup has them.
                    File dbWal = new File(dir, MediaExtractorFactory.concat(dbName, "-wal"));
                    File dbShm = new File(dir, MediaExtractorFactory.concat(dbName, "-shm"));
                    File pref = new File(dir, MediaExtractorFactory.concat(dbName, "-pref"));
                    // Each file is copied only if the archive held it; the copy takes the same
                    // name under the app's database path.
                    if (db.exists()) Path.copy(db, App.get().getDatabasePath(db.getName()).getAbsoluteFile());
                    if (dbWal.exists()) Path.copy(dbWal, App.get().getDatabasePath(dbWal.getName()).getAbsoluteFile());
                    if (dbShm.exists()) Path.copy(dbShm, App.get().getDatabasePath(dbShm.getName()).getAbsoluteFile());
                    if (pref.exists()) Prefers.restore(pref);
                    // On the main thread the restored database opens anew, the restored proxy is set,
                    // and the restored config is taken in use and loaded, the screens following it
                    // (ActionHandler 1). Success is reported on the posted runnable after that, even
                    // when none of the expected files came out of the archive.
                    App.post(() -> {
                        if (database != null) database.close();
                        AppDatabase.instance = null;
                        OkHttp.get().setProxy(Prefers.getString("proxy"));
                        AppConfig.Holder.INSTANCE.init();
                        AppConfig.Holder.INSTANCE.load(new ActionHandler(1), false);
                    });
                    App.post(new CallbackTask(4, this.callback));
                    break;
                }
                break;
            }
            default: {
                // The callback runs on the thread running this task.
                this.callback.success(this.file.getAbsolutePath());
                break;
            }
        }
    }
}
