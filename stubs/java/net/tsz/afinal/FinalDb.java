// Stand-in for afinal's FinalDb (a customised copy with batchSave and findDbModelListBySQL(sql, args)):
// a small reflection ORM over SQLiteOpenHelper. A class is stored in the table its @Table names
// (else its class name with '_' for '.'), made on first use, one column per field of a plain type
// (numbers, boolean, char, String, Date), with the field "id" as primary key: a numeric id that is
// 0 is given by SQLite (saveBindId writes it back), any other id is stored as it is. Where clauses
// and raw SQL come from the callers; ids and values go in as parameters.
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.db.sqlite.DbModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FinalDb {

    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    public static class DaoConfig {
        private Context context;
        private String dbName = "afinal.db";
        private int dbVersion = 1;
        private boolean debug;
        private DbUpdateListener dbUpdateListener;

        public void setContext(Context context) {
            this.context = context;
        }

        public void setDbName(String dbName) {
            this.dbName = dbName;
        }

        public void setDbVersion(int dbVersion) {
            this.dbVersion = dbVersion;
        }

        public void setDebug(boolean debug) {
            this.debug = debug;
        }

        public void setDbUpdateListener(DbUpdateListener dbUpdateListener) {
            this.dbUpdateListener = dbUpdateListener;
        }
    }

    private static final Map<String, FinalDb> DBS = new HashMap<>();
    private static final Map<Class<?>, TableInfo> TABLES = new HashMap<>();

    private final SQLiteDatabase db;
    private final boolean debug;
    private final Set<String> madeTables = Collections.synchronizedSet(new HashSet<String>());

    public static synchronized FinalDb create(DaoConfig config) {
        FinalDb finalDb = DBS.get(config.dbName);
        if (finalDb == null) {
            finalDb = new FinalDb(config);
            DBS.put(config.dbName, finalDb);
        }
        return finalDb;
    }

    private FinalDb(final DaoConfig config) {
        debug = config.debug;
        db = new SQLiteOpenHelper(config.context, config.dbName, null, config.dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // tables are made when their class is first used
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // With no listener set, an upgrade leaves every table and row as it was, whereas
                // afinal's own helper drops all tables in that case.
                if (config.dbUpdateListener != null) {
                    config.dbUpdateListener.onUpgrade(db, oldVersion, newVersion);
                }
            }
        }.getWritableDatabase();
    }

    private static final class TableInfo {
        String name;
        Field id;
        final List<Field> columns = new ArrayList<>();

        boolean numericId() {
            Class<?> t = id.getType();
            return t == int.class || t == Integer.class || t == long.class || t == Long.class;
        }
    }

    private static boolean isColumnType(Class<?> t) {
        return t.isPrimitive() || t == String.class || t == Date.class || t == Integer.class || t == Long.class
                || t == Short.class || t == Byte.class || t == Float.class || t == Double.class
                || t == Boolean.class || t == Character.class;
    }

    private static String sqlType(Class<?> t) {
        if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            return "REAL";
        }
        if (t == String.class || t == char.class || t == Character.class) {
            return "TEXT";
        }
        return "INTEGER";
    }

    private static synchronized TableInfo info(Class<?> clazz) {
        TableInfo info = TABLES.get(clazz);
        if (info != null) {
            return info;
        }
        info = new TableInfo();
        Table table = clazz.getAnnotation(Table.class);
        info.name = table != null && table.name().length() > 0 ? table.name() : clazz.getName().replace('.', '_');
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields whose type is not plain are skipped, so afinal's relation fields
                // (@ManyToOne, @OneToMany) get no column here. A plain field is kept out only by
                // the Java transient modifier, not by afinal's @Transient annotation.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || !isColumnType(f.getType())) {
                    continue;
                }
                f.setAccessible(true);
                // Only a field named exactly id becomes the key, whereas afinal also takes a field
                // marked with its @Id annotation, or one named _id.
                if (f.getName().equals("id") && info.id == null) {
                    info.id = f;
                } else {
                    info.columns.add(f);
                }
            }
        }
        if (info.id == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no id field");
        }
        TABLES.put(clazz, info);
        return info;
    }

    private TableInfo table(Class<?> clazz) {
        TableInfo info = info(clazz);
        if (!madeTables.contains(info.name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(info.name).append("\" (\"id\" ");
            sql.append(info.numericId() ? "INTEGER PRIMARY KEY AUTOINCREMENT" : "TEXT PRIMARY KEY");
            for (Field f : info.columns) {
                sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f.getType()));
            }
            exec(sql.append(')').toString());
            madeTables.add(info.name);
        }
        return info;
    }

    private void exec(String sql) {
        debug(sql);
        db.execSQL(sql);
    }

    private void debug(String sql) {
        if (debug) {
            Log.d("FinalDb", sql);
        }
    }

    private static Object get(Field f, Object entity) {
        try {
            return f.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(column, ((Date) value).getTime());
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, String.valueOf(value));
        }
    }

    private static ContentValues columns(TableInfo info, Object entity) {
        ContentValues values = new ContentValues();
        for (Field f : info.columns) {
            put(values, f.getName(), get(f, entity));
        }
        return values;
    }

    private long insert(Object entity) {
        TableInfo info = table(entity.getClass());
        ContentValues values = columns(info, entity);
        Object id = get(info.id, entity);
        if (id != null && !(info.numericId() && ((Number) id).longValue() == 0)) {
            put(values, "id", id);
        }
        debug("INSERT INTO " + info.name + " " + values);
        return db.insert(info.name, null, values);
    }

    public void save(Object entity) {
        insert(entity);
    }

    /** Saves the entity and writes the id it was stored under back into it. */
    public boolean saveBindId(Object entity) {
        long rowId = insert(entity);
        if (rowId == -1) {
            return false;
        }
        TableInfo info = info(entity.getClass());
        try {
            Class<?> t = info.id.getType();
            if (t == int.class || t == Integer.class) {
                info.id.set(entity, (int) rowId);
            } else if (t == long.class || t == Long.class) {
                info.id.set(entity, rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    public void batchSave(List<?> entities) {
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                insert(entity);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void update(Object entity) {
        TableInfo info = table(entity.getClass());
        debug("UPDATE " + info.name + " by id");
        db.update(info.name, columns(info, entity), "id=?", new String[]{String.valueOf(get(info.id, entity))});
    }

    public void update(Object entity, String where) {
        TableInfo info = table(entity.getClass());
        debug("UPDATE " + info.name + " WHERE " + where);
        db.update(info.name, columns(info, entity), where, null);
    }

    public void delete(Object entity) {
        deleteById(entity.getClass(), get(info(entity.getClass()).id, entity));
    }

    public void deleteById(Class<?> clazz, Object id) {
        TableInfo info = table(clazz);
        debug("DELETE FROM " + info.name + " by id");
        db.delete(info.name, "id=?", new String[]{String.valueOf(id)});
    }

    public void deleteByWhere(Class<?> clazz, String where) {
        TableInfo info = table(clazz);
        debug("DELETE FROM " + info.name + " WHERE " + where);
        db.delete(info.name, where, null);
    }

    public void deleteAll(Class<?> clazz) {
        deleteByWhere(clazz, null);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return findAllByWhere(clazz, null, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return findAllByWhere(clazz, where, null);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where, String orderBy) {
        return query(clazz, where, null, orderBy);
    }

    public <T> T findById(Object id, Class<T> clazz) {
        List<T> found = query(clazz, "id=?", new String[]{String.valueOf(id)}, null);
        return found.isEmpty() ? null : found.get(0);
    }

    private <T> List<T> query(Class<T> clazz, String where, String[] args, String orderBy) {
        TableInfo info = table(clazz);
        debug("SELECT * FROM " + info.name + (where == null ? "" : " WHERE " + where)
                + (orderBy == null ? "" : " ORDER BY " + orderBy));
        List<T> list = new ArrayList<>();
        Cursor cursor = db.query(info.name, null, where, args, null, null, orderBy);
        try {
            while (cursor.moveToNext()) {
                T entity = newInstance(clazz);
                read(cursor, info.id, entity);
                for (Field f : info.columns) {
                    read(cursor, f, entity);
                }
                list.add(entity);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    private static <T> T newInstance(Class<T> clazz) {
        try {
            java.lang.reflect.Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (Exception e) {
            throw new IllegalArgumentException(clazz.getName() + " needs a constructor without arguments", e);
        }
    }

    private static void read(Cursor cursor, Field f, Object entity) {
        int i = cursor.getColumnIndex(f.getName());
        if (i < 0 || cursor.isNull(i)) {
            return;
        }
        Class<?> t = f.getType();
        Object value;
        if (t == int.class || t == Integer.class) {
            value = cursor.getInt(i);
        } else if (t == long.class || t == Long.class) {
            value = cursor.getLong(i);
        } else if (t == short.class || t == Short.class) {
            value = cursor.getShort(i);
        } else if (t == byte.class || t == Byte.class) {
            value = (byte) cursor.getInt(i);
        } else if (t == boolean.class || t == Boolean.class) {
            value = cursor.getInt(i) != 0;
        } else if (t == float.class || t == Float.class) {
            value = cursor.getFloat(i);
        } else if (t == double.class || t == Double.class) {
            value = cursor.getDouble(i);
        } else if (t == char.class || t == Character.class) {
            String s = cursor.getString(i);
            if (s.isEmpty()) {
                return;
            }
            value = s.charAt(0);
        } else if (t == Date.class) {
            value = new Date(cursor.getLong(i));
        } else {
            value = cursor.getString(i);
        }
        try {
            f.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public List<DbModel> findDbModelListBySQL(String sql, String[] args) {
        debug(sql);
        List<DbModel> list = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                DbModel model = new DbModel();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    switch (cursor.getType(i)) {
                        case Cursor.FIELD_TYPE_INTEGER:
                            model.set(cursor.getColumnName(i), cursor.getLong(i));
                            break;
                        case Cursor.FIELD_TYPE_FLOAT:
                            model.set(cursor.getColumnName(i), cursor.getDouble(i));
                            break;
                        case Cursor.FIELD_TYPE_NULL:
                            model.set(cursor.getColumnName(i), null);
                            break;
                        default:
                            model.set(cursor.getColumnName(i), cursor.getString(i));
                            break;
                    }
                }
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
