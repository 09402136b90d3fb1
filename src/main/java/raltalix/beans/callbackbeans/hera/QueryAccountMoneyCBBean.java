/*
 * Reuses the driverinfo QueryAccountMoneyCBBean unchanged under this package's name.
 */
package raltalix.beans.callbackbeans.hera;

public class QueryAccountMoneyCBBean extends raltalix.beans.callbackbeans.hera.driverinfo.QueryAccountMoneyCBBean {
}
