package unnamed;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rensanix.android.tv.db.AppDatabase_Impl;

/**
 * DAO over the Keep table. Every write runs inside its own transaction, which commits only if no
 * exception is thrown.
 */
public final class KeepDaoImpl extends KeepDao {
    public final AppDatabase_Impl __db;
    public final RoomInsertAdapter __insertionAdapterOfKeep;
    public final RoomDeleteOrUpdateAdapter __updateAdapterOfKeep;
    public final DeleteQueries __preparedStmtOfDelete;

    public KeepDaoImpl(@NonNull final AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfKeep = new RoomInsertAdapter(__db, 3);
        this.__updateAdapterOfKeep = new RoomDeleteOrUpdateAdapter(__db, 6);
        this.__preparedStmtOfDelete = new DeleteQueries(__db, 9);
    }

    @Override
    public final Long insert(final KeepItem element) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long _result = __insertionAdapterOfKeep.insertAndReturnId(element);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void update(final KeepItem element) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfKeep.handle(element);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(final int cid) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        _stmt.bindLong(1, cid);
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete.release(_stmt);
        }
    }
}
