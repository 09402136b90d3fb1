package raltalix.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;

/**
 * The app's one database, opened on first use: a new database gets the tables of every table set
 * registered with TableSetHelperManager by then, and an upgrade goes to each of them.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public static synchronized void initDatabaseHelper(String name, int version, Context context) {
        instance = new DatabaseHelper(context.getApplicationContext(), name, version);
    }

    public static DatabaseHelper getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        for (TableSetHelper helper : TableSetHelperManager.getTableSetHelpers()) {
            helper.onCreate(database, connectionSource);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        for (TableSetHelper helper : TableSetHelperManager.getTableSetHelpers()) {
            helper.onUpgrade(database, connectionSource, oldVersion, newVersion);
        }
    }
}
