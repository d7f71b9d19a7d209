/*
 * Creates a data source from the given HTTP factory; a null factory throws NullPointerException.
 */
package unnamed;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.HttpDataSource;

public final class HttpDataSourceHelper {

    @UnstableApi
    public static DataSource createHttpDataSource(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
