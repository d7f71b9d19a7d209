/*
 * Room statements that each delete rows with one fixed SQL string chosen by kind. Kinds 0 to 2
 * target Config, 3 Device, 4 to 6 History, 7 to 10 Keep, and any other value Track. Callers bind
 * the ? placeholders in the order they appear in the string before executing.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteQueries extends SharedSQLiteStatement {
    public final int kind;

    public DeleteQueries(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Room compiles this string once and reuses the statement, so the query must depend only
        // on kind, which is final.
        switch (this.kind) {
            case 0:
                return "DELETE FROM Config WHERE url = ? AND type = ?";
            case 1:
                return "DELETE FROM Config WHERE url = ?";
            case 2:
                return "DELETE FROM Config WHERE type = ?";
            case 3:
                return "DELETE FROM Device";
            case 4:
                // key is quoted with backticks because KEY is an SQLite keyword.
                return "DELETE FROM History WHERE cid = ? AND `key` = ?";
            case 5:
                return "DELETE FROM History WHERE cid = ?";
            case 6:
                return "DELETE FROM History";
            case 7:
                // Type 1 Keep rows are matched by key alone, while type 0 rows are scoped by cid;
                // kind 10 clears every type 0 row and leaves all type 1 rows.
                return "DELETE FROM Keep WHERE type = 1 AND `key` = ?";
            case 8:
                return "DELETE FROM Keep WHERE type = 0 AND cid = ? AND `key` = ?";
            case 9:
                return "DELETE FROM Keep WHERE type = 0 AND cid = ?";
            case 10:
                return "DELETE FROM Keep WHERE type = 0";
            default:
                return "DELETE FROM Track WHERE `key` = ?";
        }
    }
}
