/*
 * Holds the fields of a push saying that another device logged in with this account. Type, target
 * user id and content can only be set, and the equipment id is the only field read back.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.model;

/**
 * A push that another device logged in with this account.
 */
public class PushInsertingCoilModel {

    private String type;
    private String toUserId;
    private String content;
    /**
     * The id of the other device, and the only field here with a getter.
     */
    private String equipmentId;

    public void setType(String type) {
        this.type = type;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(String equipmentId) {
        this.equipmentId = equipmentId;
    }
}
