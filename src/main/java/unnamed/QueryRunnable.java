package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final int mode;
    public final String query;

    public QueryRunnable(QueryInterceptorDatabase database, String query, int mode) {
        this.mode = mode;
        this.database = database;
        this.query = query;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each mode is one of QueryInterceptorDatabase's query(String) and execSQL(String)
        // lambdas, which hand the SQL to the query callback that Room keeps private; only the
        // database builds them, so no mode does anything.
    }
}
