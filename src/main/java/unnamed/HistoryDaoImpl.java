/*
 * Reads and writes History rows on the app's database object. Inserts and updates go through
 * adapter objects, deletes through two shared prepared statements, and reads through pooled Room
 * queries. Every read and delete binds cid first, so each of them touches only the rows of one
 * cid. All reads share query, which builds History objects column by column. insertOrUpdate leaves
 * the choice between inserting and updating to the parent class, wrapped in a transaction of its
 * own.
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

/**
 * DAO over the History table. Every write runs inside its own transaction, which commits only if no
 * exception is thrown.
 */
public final class HistoryDaoImpl extends HistoryDao {
    /**
     * The database that every statement and transaction in this class runs on.
     */
    public final AppDatabase_Impl __db;
    public final RoomInsertAdapter __insertionAdapterOfHistory;
    public final RoomDeleteOrUpdateAdapter __updateAdapterOfHistory;
    public final DeleteQueries __preparedStmtOfDelete;
    public final DeleteQueries __preparedStmtOfDeleteByCid;

    public HistoryDaoImpl(@NonNull final AppDatabase_Impl __db) {
        this.__db = __db;
        // The numbers choose which statement each helper prepares. The two DeleteQueries hold
        // different statements: one matches cid and key, the other cid alone, as their bindings
        // below show.
        this.__insertionAdapterOfHistory = new RoomInsertAdapter(__db, 2);
        this.__updateAdapterOfHistory = new RoomDeleteOrUpdateAdapter(__db, 4);
        this.__preparedStmtOfDelete = new DeleteQueries(__db, 4);
        this.__preparedStmtOfDeleteByCid = new DeleteQueries(__db, 5);
    }

    @Override
    public final Long insert(final History element) {
        // Room's guard against running this blocking call inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The new row id comes back boxed. setTransactionSuccessful is reached only if the
            // insert returns, so an exception leaves the transaction unmarked and endTransaction
            // rolls it back.
            final Long _result = __insertionAdapterOfHistory.insertAndReturnId(element);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // Runs on every path. It commits when the transaction was marked successful and rolls
            // back otherwise.
            __db.endTransaction();
        }
    }

    @Override
    public final void update(final History element) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The element's row is changed as a whole, under the same commit-or-roll-back rule as
            // insert.
            __updateAdapterOfHistory.handle(element);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void insertOrUpdate(final History element) {
        __db.beginTransaction();
        try {
            // The parent's work runs inside this transaction, so whatever it writes commits or
            // rolls back as one unit.
            super.insertOrUpdate(element);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void delete(final int cid, final String key) {
        // acquire hands out a shared statement, which must be released after use; execute does
        // this in its finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        // Placeholders are numbered from 1: cid fills the first and key the second.
        _stmt.bindLong(1, cid);
        RoomInsertAdapter.bindText(_stmt, 2, key);
        execute(__preparedStmtOfDelete, _stmt);
    }

    @Override
    public final void deleteByCid(final int cid) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCid.acquire();
        _stmt.bindLong(1, cid);
        execute(__preparedStmtOfDeleteByCid, _stmt);
    }

    /** Runs a bound shared statement in a transaction and releases it on every path. */
    private void execute(final DeleteQueries _query, final SupportSQLiteStatement _stmt) {
        // The statement is released even when this check or the transaction throws, because the
        // outer finally wraps both.
        __db.assertNotSuspendingTransaction();
        try {
            __db.beginTransaction();
            try {
                // Zero matching rows is not an error here; the count of changed rows is not used.
                _stmt.executeUpdateDelete();
                __db.setTransactionSuccessful();
            } finally {
                __db.endTransaction();
            }
        } finally {
            _query.release(_stmt);
        }
    }

    @Override
    public final ArrayList<History> getByCidOrderByCreateTime(final int cid) {
        // Rows come newest first: a createTime of 200 is listed before 100. The 1 is the number of
        // placeholders to bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM History WHERE cid = ? ORDER BY createTime DESC", 1);
        _statement.bindLong(1, cid);
        return query(_statement);
    }

    @Override
    public final ArrayList<History> findByName(final int cid, final String vodName) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM History WHERE cid = ? AND vodName = ?", 2);
        _statement.bindLong(1, cid);
        // A null name binds SQL NULL, which matches no row.
        if (vodName == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, vodName);
        }
        return query(_statement);
    }

    @Override
    public final History getByCidAndKey(final int cid, final String key) {
        // key is backquoted so that SQLite reads it as a column name and not as a keyword.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM History WHERE cid = ? AND `key` = ?", 2);
        _statement.bindLong(1, cid);
        if (key == null) {
            _statement.bindNull(2);
        } else {
            _statement.bindString(2, key);
        }
        final ArrayList<History> _result = query(_statement);
        // Only the first row is returned. If several rows share cid and key, the rest are dropped;
        // no row gives null.
        return _result.isEmpty() ? null : _result.get(0);
    }

    /** Every row of the query; no rows give an empty list, never null. */
    private ArrayList<History> query(final RoomSQLiteQuery _statement) {
        __db.assertNotSuspendingTransaction();
        // false reads the cursor directly instead of copying it into memory first, and null passes
        // no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Each column index is looked up once by name, before the loop. A missing column
            // throws here instead of letting the loop read a wrong one.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "vodPic");
            final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "vodFlag");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "vodName");
            final int _cursorIndexOfCid = CursorUtil.getColumnIndexOrThrow(_cursor, "cid");
            final int _cursorIndexOfEpisodeUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "episodeUrl");
            final int _cursorIndexOfRevSort = CursorUtil.getColumnIndexOrThrow(_cursor, "revSort");
            final int _cursorIndexOfRevPlay = CursorUtil.getColumnIndexOrThrow(_cursor, "revPlay");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
            final int _cursorIndexOfRemarks = CursorUtil.getColumnIndexOrThrow(_cursor, "vodRemarks");
            final int _cursorIndexOfOpening = CursorUtil.getColumnIndexOrThrow(_cursor, "opening");
            final int _cursorIndexOfEnding = CursorUtil.getColumnIndexOrThrow(_cursor, "ending");
            final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
            final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "scale");
            final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
            // getCount sizes the list up front, so an empty result gives an empty list.
            final ArrayList<History> _result = new ArrayList<History>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final History _item = new History();
                _item.setKey(_cursor.getString(_cursorIndexOfKey));
                _item.setPic(_cursor.getString(_cursorIndexOfPic));
                _item.setFlag(_cursor.getString(_cursorIndexOfFlag));
                _item.setName(_cursor.getString(_cursorIndexOfName));
                _item.setCid(_cursor.getInt(_cursorIndexOfCid));
                _item.setEpisodeUrl(_cursor.getString(_cursorIndexOfEpisodeUrl));
                // SQLite has no boolean type: 0 reads as false, and any other value, such as 1,
                // reads as true.
                _item.setRevSort(_cursor.getInt(_cursorIndexOfRevSort) != 0);
                _item.setRevPlay(_cursor.getInt(_cursorIndexOfRevPlay) != 0);
                _item.setDuration(_cursor.getLong(_cursorIndexOfDuration));
                _item.setPosition(_cursor.getLong(_cursorIndexOfPosition));
                _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
                _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
                _item.setOpening(_cursor.getLong(_cursorIndexOfOpening));
                _item.setEnding(_cursor.getLong(_cursorIndexOfEnding));
                _item.setSpeed(_cursor.getFloat(_cursorIndexOfSpeed));
                _item.setScale(_cursor.getInt(_cursorIndexOfScale));
                _item.setPlayer(_cursor.getInt(_cursorIndexOfPlayer));
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the pooled query released even when building a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
