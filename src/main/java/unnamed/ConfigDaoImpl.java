/*
 * Carries out ConfigDao's queries on the Config table by hand. Writes hand the row to helper
 * adapters built on the same database, while reads bind their arguments to a pooled
 * RoomSQLiteQuery and turn rows into Config objects through read. The two find overloads share
 * query, which keeps only the first row, and findAll collects every row. Each read closes its
 * cursor and releases its statement in a finally block, so the statement goes back to the pool
 * even when mapping a row throws.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.rensanix.android.tv.db.AppDatabase_Impl;

/**
 * DAO over the Config table. Every write runs inside its own transaction, which commits only if no
 * exception is thrown.
 */
public final class ConfigDaoImpl extends ConfigDao {
    public final AppDatabase_Impl __db;
    public final RoomInsertAdapter __insertionAdapterOfConfig;
    public final RoomDeleteOrUpdateAdapter __updateAdapterOfConfig;
    public final DeleteQueries __preparedStmtOfDelete;

    public ConfigDaoImpl(@NonNull final AppDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfConfig = new RoomInsertAdapter(__db, 0);
        this.__updateAdapterOfConfig = new RoomDeleteOrUpdateAdapter(__db, 0);
        this.__preparedStmtOfDelete = new DeleteQueries(__db, 0);
    }

    @Override
    public final Long insert(final Config element) {
        // Throws instead of running a blocking write inside a suspending Room transaction on this
        // thread.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // BaseDao's insertOrUpdate takes a result of -1 as a clash with an existing key and
            // then updates the row instead.
            final Long _result = __insertionAdapterOfConfig.insertAndReturnId(element);
            // The transaction is marked successful only once the insert has returned, so an
            // exception skips this line and endTransaction in the finally rolls the insert back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void update(final Config element) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfConfig.handle(element);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(final int type, final String url) {
        __db.assertNotSuspendingTransaction();
        // The prepared delete statement is shared, so the outer finally always releases it, even
        // when binding or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // The query names url first, so url binds to 1 and type to 2.
        RoomInsertAdapter.bindText(_stmt, 1, url);
        _stmt.bindLong(2, type);
        try {
            // Binding happens before the transaction opens, and only executing the statement runs
            // inside it.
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
    public final Config find(final int type) {
        // ORDER BY time DESC with LIMIT 1 picks the newest row: with type 0 rows at time 100 and
        // 200, find(0) returns the one at 200.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Config WHERE type = ? ORDER BY time DESC LIMIT 1", 1);
        _statement.bindLong(1, type);
        return query(_statement);
    }

    @Override
    public final Config find(final int type, final String url) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Config WHERE type = ? AND url = ?", 2);
        _statement.bindLong(1, type);
        // A null url binds SQL NULL, which matches no row.
        if (url == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, url);
        }
        return query(_statement);
    }

    @Override
    public final java.util.List<Config> findAll(final int type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Config WHERE type = ? ORDER BY time DESC", 1);
        _statement.bindLong(1, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final java.util.List<Config> _list = new java.util.ArrayList<>();
            while (_cursor.moveToNext()) _list.add(read(_cursor));
            return _list;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /** The first row of the query, or null when there is none. */
    private Config query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            if (!_cursor.moveToFirst()) return null;
            return read(_cursor);
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    private static Config read(final Cursor _cursor) {
        final Config _item = new Config();
        // getColumnIndexOrThrow throws when a column is absent, so a table missing any of these
        // nine columns fails every read. A NULL text column reaches its setter as null.
        _item.setId(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "id")));
        _item.setType(_cursor.getInt(CursorUtil.getColumnIndexOrThrow(_cursor, "type")));
        _item.setUrl(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "url")));
        _item.setName(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "name")));
        _item.setHome(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "home")));
        _item.setLogo(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "logo")));
        _item.setJson(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "json")));
        _item.setParse(_cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "parse")));
        _item.setTime(_cursor.getLong(CursorUtil.getColumnIndexOrThrow(_cursor, "time")));
        return _item;
    }
}
