package raltalix.db;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The table sets of the app, each registered under a name by the class name of its
 * TableSetHelper.
 */
public class TableSetHelperManager {
    private static final Map<String, String> helpers = new LinkedHashMap<>();

    public static synchronized void registerTableSetHelper(String name, String className) {
        helpers.put(name, className);
    }

    /**
     * A helper of each registered class; a class that cannot be made is skipped.
     */
    static synchronized List<TableSetHelper> getTableSetHelpers() {
        List<TableSetHelper> list = new ArrayList<>();
        for (String className : helpers.values()) {
            try {
                list.add((TableSetHelper) Class.forName(className).newInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
