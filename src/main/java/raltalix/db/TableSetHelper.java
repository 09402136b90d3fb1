package raltalix.db;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;

/**
 * A set of tables that DatabaseHelper creates and upgrades; registered by class name through
 * TableSetHelperManager.
 */
public abstract class TableSetHelper {
    public abstract int getTableSetVersion();

    public abstract void onCreate(SQLiteDatabase database, ConnectionSource connectionSource);

    public abstract void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion);
}
