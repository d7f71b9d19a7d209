/*
 * A Room-style DAO for the Track table of AppDatabase_Impl. insert, update and deleteByKey each
 * run their write inside a transaction that commits only if the statement completes. findByKey
 * reads each row with a matching key into a TrackEntity. The write methods use adapter and
 * statement objects that the constructor builds on the same database. Each method asserts it is
 * not inside a suspending transaction before it touches the database.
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

public final class TrackDaoImpl extends TrackDao {
    public final AppDatabase_Impl __db;
    public final RoomInsertAdapter __insertionAdapterOfTrackEntity;
    public final RoomDeleteOrUpdateAdapter __updateAdapterOfTrackEntity;
    public final DeleteQueries __preparedStmtOfDeleteByKey;

    public TrackDaoImpl(@NonNull final AppDatabase_Impl __db) {
        this.__db = __db;
        new RoomInsertAdapter(__db, 6);
        this.__insertionAdapterOfTrackEntity = new RoomInsertAdapter(__db, 7);
        this.__updateAdapterOfTrackEntity = new RoomDeleteOrUpdateAdapter(__db, 12);
        new RoomDeleteOrUpdateAdapter(__db, 13);
        this.__preparedStmtOfDeleteByKey = new DeleteQueries(__db, 11);
    }

    @Override
    public final Long insert(final TrackEntity element) {
        // Any exception thrown before setTransactionSuccessful leaves the transaction unmarked, so
        // endTransaction rolls the insert back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final Long _result = __insertionAdapterOfTrackEntity.insertAndReturnId(element);
            __db.setTransactionSuccessful();
            // Returning inside try still runs finally, so endTransaction commits only after the
            // success mark is set.
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void update(final TrackEntity element) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfTrackEntity.handle(element);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final void deleteByKey(final String key) {
        __db.assertNotSuspendingTransaction();
        // The statement comes from DeleteQueries and must go back through release, which the outer
        // finally does whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByKey.acquire();
        // A null key is bound as SQL NULL because bindString rejects null.
        if (key == null) {
            _stmt.bindNull(1);
        } else {
            _stmt.bindString(1, key);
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
            __preparedStmtOfDeleteByKey.release(_stmt);
        }
    }

    @Override
    public final ArrayList<TrackEntity> findByKey(final String key) {
        final String _sql = "SELECT * FROM Track WHERE `key` = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // In SQL, key = NULL is never true, so a null key yields an empty list.
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        __db.assertNotSuspendingTransaction();
        // The false argument tells DBUtil.query not to copy the cursor, and null means no
        // cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow
            // throws IllegalArgumentException if a column is missing.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "group");
            final int _cursorIndexOfTrack = CursorUtil.getColumnIndexOrThrow(_cursor, "track");
            final int _cursorIndexOfPlayer = CursorUtil.getColumnIndexOrThrow(_cursor, "player");
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
            final int _cursorIndexOfAdaptive = CursorUtil.getColumnIndexOrThrow(_cursor, "adaptive");
            // The list is sized to the row count up front, so it does not regrow during the loop.
            final ArrayList<TrackEntity> _result = new ArrayList<TrackEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrackEntity _item;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                // type and name go through the constructor; the other columns are assigned to
                // fields afterwards.
                _item = new TrackEntity(_tmpType, _tmpName);
                _item.id = _cursor.getInt(_cursorIndexOfId);
                _item.group = _cursor.getInt(_cursorIndexOfGroup);
                _item.track = _cursor.getInt(_cursorIndexOfTrack);
                _item.player = _cursor.getInt(_cursorIndexOfPlayer);
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _item.key = _tmpKey;
                // Booleans are stored as integers, and any nonzero value reads as true.
                _item.selected = _cursor.getInt(_cursorIndexOfSelected) != 0;
                _item.adaptive = _cursor.getInt(_cursorIndexOfAdaptive) != 0;
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closes the cursor and returns the query to Room's pool even if reading a row throws.
            _cursor.close();
            _statement.release();
        }
    }
}
