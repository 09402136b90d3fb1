package raltalix.beans.callbackbeans.hera;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A user's taxi order as cached by TaxiDao: one ORMLite row per orderId.
 */
@DatabaseTable(tableName = "user_taxi_orders")
public class UserQueryOrderListCBBean implements Serializable {
    @DatabaseField(id = true)
    private String orderId;
    @DatabaseField
    private int status;

    public String getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
