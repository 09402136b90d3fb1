/*
 * Checks the history-point store under Robolectric. Three points go in, two for user u1 and one
 * for u2. They are then read back by one column with an ordering, matched on several columns at
 * once, and deleted by id, while u2's row stays.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.db;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HistoryPointDaoTest {

    @Test
    public void historyPointsAreKeptPerUserAndFoundByTheirColumns() {
        HistoryPointDao dao = new HistoryPointDao();
        dao.add(point("u1", 520102, "贵阳北站"));
        dao.add(point("u1", 520103, "花果园"));
        dao.add(point("u2", 520102, "贵阳北站"));

        // With the last argument false the rows come back by id from highest to lowest, so the
        // second point added for u1 comes first. u2's point is filtered out, which leaves two
        // rows.
        List<HistoryPoint> newestFirst = dao.getFroEqAndOrderBy("userId", "u1", "id", false);
        assertEquals(2, newestFirst.size());
        assertEquals("花果园", newestFirst.get(0).getTitle());
        assertEquals(26.6, newestFirst.get(0).getLatitude(), 1e-9);

        Map<String, Object> same = new HashMap<>();
        same.put("userId", "u1");
        // The adcode was set as an int but is matched here as the string 520102, and the query
        // still finds exactly one row.
        same.put("adcode", "520102");
        same.put("title", "贵阳北站");
        List<HistoryPoint> found = dao.getForFieldValuesArgs(same);
        assertEquals(1, found.size());
        dao.delete(found.get(0).getId());
        // After deleting u1's matching row, one of u1's two points remains. u2's point, which has
        // the same adcode and title, is not removed with it.
        assertEquals(1, dao.getFroEqAndOrderBy("userId", "u1", "id", true).size());
        assertEquals(1, dao.getFroEqAndOrderBy("userId", "u2", "id", true).size());
    }

    private static HistoryPoint point(String userId, int adcode, String title) {
        HistoryPoint point = new HistoryPoint();
        point.setUserId(userId);
        point.setAdcode(adcode);
        point.setTitle(title);
        point.setAddress("贵阳市");
        point.setLatitude(26.6);
        point.setLontitude(106.7);
        point.setPointID("p-" + title);
        return point;
    }
}
