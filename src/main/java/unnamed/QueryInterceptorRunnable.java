package unnamed;

import androidx.room.QueryInterceptorStatement;

/**
 * Runs one statement callback picked by mode; any value above 3 falls to the last branch.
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
        // Each mode maps to exactly one call; renumbering modes changes which call runs.
        switch (this.mode) {
            case 0:
                QueryInterceptorStatement.b(this.statement);
                return;
            case 1:
                QueryInterceptorStatement.d(this.statement);
                return;
            case 2:
                QueryInterceptorStatement.a(this.statement);
                return;
            case 3:
                QueryInterceptorStatement.c(this.statement);
                return;
            default:
                QueryInterceptorStatement.e(this.statement);
                return;
        }
    }
}
