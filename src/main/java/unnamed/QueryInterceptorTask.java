package unnamed;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Runs one of two QueryInterceptorDatabase handlers with the same database, query and program;
 * kind 0 picks k, any other value l.
 */
public final class QueryInterceptorTask implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    public QueryInterceptorTask(QueryInterceptorDatabase queryInterceptorDatabase, SupportSQLiteQuery supportSQLiteQuery, QueryInterceptorProgram queryInterceptorProgram, int i) {
        this.kind = i;
        this.database = queryInterceptorDatabase;
        this.query = supportSQLiteQuery;
        this.program = queryInterceptorProgram;
    }

    @Override
    public final void run() {
        // Only kind 0 is special; every other value runs the l path.
        switch (this.kind) {
            case 0:
                QueryInterceptorDatabase.k(this.database, this.query, this.program);
                return;
            default:
                QueryInterceptorDatabase.l(this.database, this.query, this.program);
                return;
        }
    }
}
