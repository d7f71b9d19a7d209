/*
 * Implements the KeepDao queries on AppDatabase_Impl, one Room transaction per write. Inserts and
 * updates go through adapters, and deletes go through reusable prepared statements. Reads bind cid
 * (and key) into a pooled query, and the shared query helper turns each cursor row into a
 * KeepItem. Every statement and cursor taken is released in a finally block, so a failed call
 * still hands it back.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rensanix.android.tv.db.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO over the Keep table. Every write runs inside its own transaction, which commits only if no
 * exception is thrown.
 */
public final class KeepDaoImpl extends KeepDao {
    public final AppDatabase_Impl __db;
    public final RoomInsertAdapter __insertionAdapterOfKeep;
    public final RoomDeleteOrUpdateAdapter __updateAdapterOfKeep;
    /**
     * This statement backs delete(cid), and the _1 field below backs delete(cid, key).
     */
    public final DeleteQueries __preparedStmtOfDelete;
    public final DeleteQueries __preparedStmtOfDelete_1;

    public KeepDaoImpl(@NonNull final AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfKeep = new RoomInsertAdapter(__db, 3);
        this.__updateAdapterOfKeep = new RoomDeleteOrUpdateAdapter(__db, 6);
        this.__preparedStmtOfDelete = new DeleteQueries(__db, 9);
        this.__preparedStmtOfDelete_1 = new DeleteQueries(__db, 8);
    }

    @Override
    public final Long insert(final KeepItem element) {
        // Room rejects this blocking call when it is made inside a suspending transaction, before
        // any transaction is begun.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long _result = __insertionAdapterOfKeep.insertAndReturnId(element);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // If the insert threw, the transaction was never marked successful, so ending it here
            // rolls the row back.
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
        // The statement comes from a shared pool and is bound before the transaction starts. The
        // outer finally returns it to the pool even when the delete throws, so the next call can
        // reuse it.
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

    @Override
    public final void delete(final int cid, final String key) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete_1.acquire();
        _stmt.bindLong(1, cid);
        // A null key binds SQL NULL, and "`key` = NULL" is never true in SQL, so nothing is
        // deleted.
        if (key == null) {
            _stmt.bindNull(2);
        } else {
            _stmt.bindString(2, key);
        }
        try {
            __db.beginTransaction();
            try {
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            __preparedStmtOfDelete_1.release(_stmt);
        }
    }

    @Override
    public final List<KeepItem> getVod(final int cid) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Keep WHERE type = 0 AND cid = ?", 1);
        _statement.bindLong(1, cid);
        return query(_statement);
    }

    @Override
    public final KeepItem find(final int cid, final String key) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Keep WHERE type = 0 AND cid = ? AND `key` = ?", 2);
        _statement.bindLong(1, cid);
        // Likewise, a null key here matches no row, and find returns null.
        if (key == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, key);
        }
        final List<KeepItem> _result = query(_statement);
        // key is the primary key, so at most one row can match. An empty result gives null rather
        // than an exception.
        return _result.isEmpty() ? null : _result.get(0);
    }

    /** Every row of the query; no rows give an empty list, never null. */
    private List<KeepItem> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final List<KeepItem> _result = new ArrayList<>();
            while (_cursor.moveToNext()) {
                // Each column index is looked up by name for every row. A missing column makes
                // getColumnIndexOrThrow throw IllegalArgumentException, which aborts the whole
                // read.
                _result.add(new KeepItem(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "key")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "cid")), _cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")),
                        _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vodName")), _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "vodPic"))));
            }
            return _result;
        } finally {
            _cursor.close();
            // The query goes back to Room's pool here, after the cursor is closed, so callers must
            // not touch _statement afterwards.
            _statement.release();
        }
    }
}
