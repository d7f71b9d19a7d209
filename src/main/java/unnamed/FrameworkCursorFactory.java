/*
 * Cursor factory whose behaviour depends on kind. Kind 0 treats delegate as a SupportSQLiteQuery:
 * it binds the query to the program and returns a plain SQLiteCursor. Any other kind calls
 * delegate as a four-argument function with the database, driver, edit table and query, and
 * returns its result as a Cursor. The delegate's real type must match its kind, or the cast throws
 * ClassCastException.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import kotlin.jvm.functions.Function4;

public final class FrameworkCursorFactory implements SQLiteDatabase.CursorFactory {
    public final int kind;
    public final Object delegate;

    public FrameworkCursorFactory(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery query) {
        switch (this.kind) {
            case 0:
                // As FrameworkSQLiteDatabase.query does: the query binds its arguments to the
                // program, then a plain SQLiteCursor reads it.
                ((SupportSQLiteQuery) this.delegate).bindTo(new FrameworkSQLiteProgram(query));
                return new SQLiteCursor(driver, editTable, query);
            default:
                return (Cursor) ((Function4) this.delegate).invoke(database, driver, editTable, query);
        }
    }
}
