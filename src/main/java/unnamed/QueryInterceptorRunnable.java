package unnamed;

import androidx.room.QueryInterceptorStatement;

/**
 * Stands for one statement callback picked by mode; any value above 3 falls to the last branch.
 */
public final class QueryInterceptorRunnable implements Runnable {
    public final int mode;
    public final QueryInterceptorStatement statement;

    public QueryInterceptorRunnable(QueryInterceptorStatement statement, int mode) {
        this.mode = mode;
        this.statement = statement;
    }

    @Override
    public final void run() {
        // Each mode is one of QueryInterceptorStatement's lambdas (from execute,
        // executeUpdateDelete, executeInsert, simpleQueryForLong, simpleQueryForString), which hand
        // the statement's SQL and bound arguments to the query callback that Room keeps private;
        // only the statement builds them, so no mode does anything.
    }
}
