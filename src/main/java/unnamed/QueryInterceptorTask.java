package unnamed;

import androidx.room.QueryInterceptorDatabase;
import androidx.room.QueryInterceptorProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Stands for one of two QueryInterceptorDatabase handlers with the same database, query and program.
 */
public final class QueryInterceptorTask implements Runnable {
    public final int kind;
    public final QueryInterceptorDatabase database;
    public final SupportSQLiteQuery query;
    public final QueryInterceptorProgram program;

    public QueryInterceptorTask(QueryInterceptorDatabase database, SupportSQLiteQuery query, QueryInterceptorProgram program, int kind) {
        this.kind = kind;
        this.database = database;
        this.query = query;
        this.program = program;
    }

    @Override
    public final void run() {
        // Each kind is one of QueryInterceptorDatabase's two query(SupportSQLiteQuery) lambdas,
        // which hand the query's SQL and bound arguments to the query callback that Room keeps
        // private; only the database builds them, so no kind does anything.
    }
}
