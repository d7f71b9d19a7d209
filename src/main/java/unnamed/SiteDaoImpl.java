/*
 * Room DAO implementation for Site rows. Writes go through adapters inside transactions, and
 * findByKey reads one row by key into a Site. Each write begins a transaction, marks it successful
 * only after the adapter or parent method returns, and ends it in finally, so a thrown exception
 * rolls the write back. insertOrUpdate runs the parent's logic inside one transaction so that all
 * its steps commit together.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rensanix.android.tv.db.AppDatabase_Impl;

public final class SiteDaoImpl extends SiteDao {
  public final AppDatabase_Impl database;

  public final RoomInsertAdapter insertionAdapter;

  public final RoomDeleteOrUpdateAdapter updateAdapter;

  public SiteDaoImpl(@NonNull final AppDatabase_Impl database) {
    this.database = database;
    this.insertionAdapter = new RoomInsertAdapter(database, 5);
    this.updateAdapter = new RoomDeleteOrUpdateAdapter(database, 10);
    new RoomDeleteOrUpdateAdapter(database, 11);
  }

  @Override
  public Long insert(final Site obj) {
    // Throws before any write when called inside a suspending Room transaction, where a blocking
    // DAO call is not allowed.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The adapter returns the new row id, which becomes the Long result.
      final var _result = this.insertionAdapter.insertAndReturnId(obj);
      this.database.setTransactionSuccessful();
      return _result;
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final Site obj) {
    this.database.beginTransaction();
    try {
      super.insertOrUpdate(obj);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void update(final Site obj) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.updateAdapter.handle(obj);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public Site findByKey(final String key) {
    final var _sql = "SELECT * FROM Site WHERE `key` = ?";
    // Takes a statement with one argument slot from Room's pool; releasing it in finally returns
    // it to the pool.
    final var _statement = RoomSQLiteQuery.acquire(_sql, 1);
    var _argIndex = 1;
    // A null key binds SQL NULL, and `key` = NULL matches no row, so the method returns null.
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    this.database.assertNotSuspendingTransaction();
    final var _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Columns are looked up by name, so a missing column throws before any row is read.
      final var _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final var _cursorIndexOfSearchable = CursorUtil.getColumnIndexOrThrow(_cursor, "searchable");
      final var _cursorIndexOfChangeable = CursorUtil.getColumnIndexOrThrow(_cursor, "changeable");
      final Site _result;
      // Only the first row is read; when there are no rows the result is null.
      if (_cursor.moveToFirst()) {
        _result = new Site();
        final String _tmpKey;
        if (_cursor.isNull(_cursorIndexOfKey)) {
          _tmpKey = null;
        } else {
          _tmpKey = _cursor.getString(_cursorIndexOfKey);
        }
        _result.setKey(_tmpKey);
        final Integer _tmpSearchable;
        // A null column stays null instead of becoming 0, because the value is kept as an Integer.
        if (_cursor.isNull(_cursorIndexOfSearchable)) {
          _tmpSearchable = null;
        } else {
          _tmpSearchable = _cursor.getInt(_cursorIndexOfSearchable);
        }
        _result.setSearchable(_tmpSearchable);
        final Integer _tmpChangeable;
        if (_cursor.isNull(_cursorIndexOfChangeable)) {
          _tmpChangeable = null;
        } else {
          _tmpChangeable = _cursor.getInt(_cursorIndexOfChangeable);
        }
        _result.setChangeable(_tmpChangeable);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
