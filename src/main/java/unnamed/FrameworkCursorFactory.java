package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function4;

/**
 * Cursor factory whose delegate type depends on kind: 0 expects a SupportSQLiteQuery, any other
 * value a Function4.
 */
public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object delegate;

    public FrameworkCursorFactory(Object delegate, int i) {
        this.kind = i;
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        // Any kind other than 0 takes the Function4 path, so a wrong delegate type fails with
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return FrameworkSQLiteDatabase.a((SupportSQLiteQuery) this.delegate, database, driver, editTable, query);
            default:
                return FrameworkSQLiteDatabase.b((Function4) this.delegate, database, driver, editTable, query);
        }
    }
}
