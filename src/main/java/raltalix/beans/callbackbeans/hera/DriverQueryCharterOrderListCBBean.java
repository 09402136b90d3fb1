package raltalix.beans.callbackbeans.hera;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A driver's chartered-bus order as cached by DriverCharteredBusDao: one ORMLite row per order.
 */
@DatabaseTable(tableName = "driver_charteredbus_orders")
public class DriverQueryCharterOrderListCBBean implements Serializable {
    @DatabaseField(generatedId = true)
    private int id;

    public int getId() {
        return id;
    }
}
