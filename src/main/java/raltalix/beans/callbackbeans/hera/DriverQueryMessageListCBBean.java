package raltalix.beans.callbackbeans.hera;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A driver's push message as cached by MessageListDao: one ORMLite row per message id. hasRead is
 * "0" until the message is read, then "1".
 */
@DatabaseTable(tableName = "driver_message_list")
public class DriverQueryMessageListCBBean implements Serializable {
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String hasRead;

    public int getId() {
        return id;
    }

    public String getHasRead() {
        return hasRead;
    }

    public void setHasRead(String hasRead) {
        this.hasRead = hasRead;
    }
}
