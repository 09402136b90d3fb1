/*
 * ORMLite entity for the pushMessageModel table whose getters and setters only copy values; each
 * field is a column under its own name, so renaming a field changes the column name the mapping
 * expects.
 */
package com.raltalix.energyfly.core.db.pushmessage;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A push message kept until it is shown: its id, body, addressee, arrival time (ms), shown flag
 * and function type.
 */
@DatabaseTable(tableName = "pushMessageModel")
public class PushMessageModel {
    /**
     * Primary key: a second message with the same id maps to the same row, and lookups and deletes
     * by id use this value.
     */
    @DatabaseField(id = true)
    private String messageId;
    @DatabaseField
    private String messageContent;
    @DatabaseField
    private String messageToUserId;
    @DatabaseField
    private long messgaeTime;
    /**
     * Stored as a boolean column; a new object holds false, the default for a Java boolean, until
     * setMessageIsShow(true) is called.
     */
    @DatabaseField
    private boolean messageIsShow;
    @DatabaseField
    private int messageFunctionType;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageToUserId(String messageToUserId) {
        this.messageToUserId = messageToUserId;
    }

    public long getMessgaeTime() {
        return messgaeTime;
    }

    public void setMessgaeTime(long messgaeTime) {
        this.messgaeTime = messgaeTime;
    }

    public boolean isMessageIsShow() {
        return messageIsShow;
    }

    public void setMessageIsShow(boolean messageIsShow) {
        this.messageIsShow = messageIsShow;
    }

    public int getMessageFunctionType() {
        return messageFunctionType;
    }

    public void setMessageFunctionType(int messageFunctionType) {
        this.messageFunctionType = messageFunctionType;
    }
}
