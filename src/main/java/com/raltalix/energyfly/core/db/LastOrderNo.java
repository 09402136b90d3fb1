package com.raltalix.energyfly.core.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The order number of the last private message pulled for a user.
 */
@DatabaseTable(tableName = "lastOrderNo")
public class LastOrderNo {
    @DatabaseField(id = true)
    private String userId;
    @DatabaseField
    private int lastOrderNo;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getLastOrderNo() {
        return lastOrderNo;
    }

    public void setLastOrderNo(int lastOrderNo) {
        this.lastOrderNo = lastOrderNo;
    }
}
