/*
 * Adds nothing to InputBeanBase; the request carries only what the base class holds.
 */
package raltalix.beans.inputbeans.smalllogistics;

import com.raltalix.energyfly.core.Base.InputBeanBase;

public class GetCharteredLogisticsH5Input extends InputBeanBase {
}
