/*
 * Generic base for ORMLite data-access objects. A subclass supplies the typed Dao through
 * getDao(), and every operation here delegates to that Dao. Each operation catches SQLException
 * and prints its stack trace instead of passing it on. Failures therefore show up only as fallback
 * results: -1 for the count-returning writes, an empty list for queries and null for get. As a
 * result, callers cannot tell a failed query from one with no matches.
 */
package raltalix.db;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseDao<T, ID> {
    /**
     * Fetched once in the constructor; no operation in this class uses it, and it is only exposed
     * through getHelper.
     */
    private DatabaseHelper helper;

    public BaseDao() {
        helper = DatabaseHelper.getInstance();
    }

    /*
     * 这个dao要在子类实现，因为我们不能实例化一个类型为泛型的对象，
     * 所以我们需要将实例化Dao的过程放在子类中实现，并将该方法用abstract关键字修饰,
     * 所有的数据库操作都通过这个dao进行
     */
    public abstract Dao<T, ID> getDao();


    public DatabaseHelper getHelper() {
        return helper;
    }

    /**
     * Returns the row count ORMLite reports for the insert, or -1 when the insert throws.
     */
    public int add(T t) {
        try {
            return getDao().create(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public List<T> getForEq(String key, Object value) {
        List<T> list = new ArrayList<>();
        try {
            list = getDao().queryForEq(key, value);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Builds ORDER BY sort plus WHERE key = value as one query. Both sort and key are column
     * names, so an unknown name throws and the method returns an empty list.
     */
    public List<T> getFroEqAndOrderBy(String key, Object value, String sort, boolean ascending) {
        List<T> list = new ArrayList<>();
        try {
            list = getDao().queryBuilder().orderBy(sort, ascending).where().eq(key, value).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<T> getForFieldValuesArgs(Map<String, Object> map) {
        List<T> list = new ArrayList<>();
        try {
            list = getDao().queryForFieldValuesArgs(map);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public int addList(List<T> list) {
        try {
            return getDao().create(list);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public List<T> getAll() {
        List<T> list = new ArrayList<>();
        try {
            list = getDao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    public List<T> getAllSort(String sort, boolean ascending) {
        List<T> list = new ArrayList<>();
        try {
            list = getDao().queryBuilder().orderBy(sort, ascending).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Null means either that no row has this id or that the query failed.
     */
    public T get(ID id) {
        try {
            return getDao().queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int update(T t) {
        try {
            return getDao().update(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int delete(ID id) {
        try {
            return getDao().deleteById(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
