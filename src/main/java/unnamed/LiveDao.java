/*
 * Data access for LiveSource rows in the Live table of AppDatabase_Impl. Each write runs in its
 * own transaction, using the insert or update adapter built in the constructor. insertOrUpdate
 * wraps the superclass's logic in one transaction so its steps commit or roll back together.
 * findByName binds the name to a pooled query and reads the name, boot and pass columns into a new
 * LiveSource.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rensanix.android.tv.db.AppDatabase_Impl;

public final class LiveDao extends LiveSourceDao {

    public final AppDatabase_Impl database;

    public final RoomInsertAdapter insertAdapter;

    public final RoomDeleteOrUpdateAdapter updateAdapter;

    public LiveDao(@NonNull final AppDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new RoomInsertAdapter(__db, 4);
        this.updateAdapter = new RoomDeleteOrUpdateAdapter(__db,8);
        // created but not kept
        new RoomDeleteOrUpdateAdapter(__db,9);
    }

    @Override
    public final Long insert(LiveSource item) {
        // This throws if called from within a suspending transaction. Once the transaction has
        // begun, the insert must finish before setTransactionSuccessful; otherwise endTransaction
        // rolls it back.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter returns the new row's id, which is passed out unchanged once the commit
            // is marked.
            final Long _result = this.insertAdapter.insertAndReturnId(item);
            this.database.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction runs even when the adapter throws. An unmarked transaction is rolled
            // back, so no partial write remains.
            this.database.endTransaction();
        }
    }
    @Override
    public final void insertOrUpdate(LiveSource bean) {
        database.beginTransaction();
        try {
            // Whatever writes the superclass performs happen inside this transaction, so they
            // commit together or not at all.
            super.insertOrUpdate(bean);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
    @Override
    public final void update(LiveSource item) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The update adapter locates the existing row from the item; the transaction commits
            // only if handle returns without throwing.
            this.updateAdapter.handle(item);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final LiveSource findByName(String name) {
        final String _sql = "SELECT * FROM Live WHERE name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name binds SQL NULL, and name = NULL is never true in SQL, so a null name always
        // yields a null result.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name );
        }
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the cursor lacks that column.
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfBoot = CursorUtil.getColumnIndexOrThrow(_cursor, "boot");
            final int _cursorIndexOfPass = CursorUtil.getColumnIndexOrThrow(_cursor, "pass");
            final LiveSource _result;
            // Only the first matching row is mapped; further rows with the same name are ignored,
            // and no match returns null.
            if (_cursor.moveToFirst()) {
                _result = new LiveSource();
                final String _tmpName;
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(_cursorIndexOfName);
                }
                _result.setName(_tmpName);
                final boolean _tmpBoot;
                final int _tmp = _cursor.getInt(_cursorIndexOfBoot);
                // Booleans are stored as integers: 0 maps to false, and any other value, such as
                // 1, maps to true.
                _tmpBoot = _tmp != 0;
                _result.setBoot(_tmpBoot);
                final boolean _tmpPass;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfPass);
                _tmpPass = _tmp_1 != 0;
                _result.setPass(_tmpPass);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the statement back to Room's pool happen even when
            // the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
