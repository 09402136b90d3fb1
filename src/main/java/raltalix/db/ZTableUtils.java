package raltalix.db;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * Table creation for the table set helpers: a table that is already there is kept.
 */
public class ZTableUtils {
    public static <T> int createTable(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        return TableUtils.createTableIfNotExists(connectionSource, dataClass);
    }
}
