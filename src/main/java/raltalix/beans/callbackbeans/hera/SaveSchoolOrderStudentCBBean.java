package raltalix.beans.callbackbeans.hera;

import com.raltalix.energyfly.core.Base.CallbackBeanBase;

/**
 * 新增学员信息 回调数据
 */
public class SaveSchoolOrderStudentCBBean extends CallbackBeanBase {
}
