package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class QueryRunnable implements Runnable {
    public final QueryInterceptorDatabase database;
    public final int mode;
    public final String query;

    public QueryRunnable(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.mode = i;
        this.database = queryInterceptorDatabase;
        this.query = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 runs i and every other mode runs a. Both get the same database and query text.
        switch (this.mode) {
            case 0:
                QueryInterceptorDatabase.i(this.database, this.query);
                return;
            default:
                QueryInterceptorDatabase.a(this.database, this.query);
                return;
        }
    }
}
