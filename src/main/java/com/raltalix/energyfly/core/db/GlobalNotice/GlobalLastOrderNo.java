/*
 * ORMLite entity holding one number per project in the globalLastOrderNo table; each field maps to
 * a column of the same name.
 */
package com.raltalix.energyfly.core.db.GlobalNotice;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The order number of the last global message pulled for a project.
 */
@DatabaseTable(tableName = "globalLastOrderNo")
public class GlobalLastOrderNo {
    /**
     * Primary key, so each project id has at most one row.
     */
    @DatabaseField(id = true)
    private String projectId;
    @DatabaseField
    private int lastOrderNo;

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public int getLastOrderNo() {
        return lastOrderNo;
    }

    public void setLastOrderNo(int lastOrderNo) {
        this.lastOrderNo = lastOrderNo;
    }
}
