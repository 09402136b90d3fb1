/*
 * Drives the add and edit student form. initStudentInfo loads a student's full record by id and
 * fills the form through IStudentUpData. The DataBean overload also remembers the original bean
 * and the identity number for a later edit. submitStudentInfo validates the form fields and then
 * sends either an add or an edit request, depending on the operation type. queryStudentInfo looks
 * a student up by identity number so the form can be prefilled. An edit relies on
 * initStudentInfo(DataBean) having succeeded first, because it reads the stored studentInfo and
 * iDentity instead of the form's identity and name.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.common.SchoolBusEnum;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.IStudentUpData;

import raltalix.beans.callbackbeans.hera.AddStudentCBBean;
import raltalix.beans.callbackbeans.hera.EditStudentCBBean;
import raltalix.beans.callbackbeans.hera.FindStudentByIdCBBean;
import raltalix.beans.callbackbeans.hera.ToSchoolBusIndexCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentByIdentityCBBean;
import raltalix.beans.callbackbeans.hera.schoolbus.FindStudentsByTripAdminIdCBBean;
import raltalix.beans.inputbeans.hera.AddStudentInput;
import raltalix.beans.inputbeans.hera.EditStudentInput;
import raltalix.beans.inputbeans.hera.FindStudentByIdInput;
import raltalix.beans.inputbeans.hera.schoolbus.FindStudentByIdentityInput;

public class StudentUpDataPresenter {
    private IStudentUpData iStudentUpData;
    private FindStudentsByTripAdminIdCBBean.DataBean studentInfo;//修改人数信息时被修改人员的初始信息
    /**
     * Identity number taken from the findStudentById response; only the DataBean overload of
     * initStudentInfo sets it, and the edit request sends it unchanged.
     */
    private String iDentity;

    public StudentUpDataPresenter(IStudentUpData iStudentUpData) {
        this.iStudentUpData = iStudentUpData;
    }

    public void initStudentInfo(FindStudentsByTripAdminIdCBBean.DataBean students) {
        if (students != null) {
            // The bean is stored even when its id is empty and no request is made, so
            // getStudentInfo and the edit path see it either way.
            studentInfo = students;
            if (!CommonUtils.isEmptyOrNullString(students.getId())) {
                FindStudentByIdInput input = new FindStudentByIdInput();
                input.setStudentId(students.getId());
                input.setCallback(new ModulesCallback<FindStudentByIdCBBean>(FindStudentByIdCBBean.class) {
                    @Override
                    public void onSuccess(FindStudentByIdCBBean object) {
                        if (object.getRc() != 0) {
                            iStudentUpData.toastStudent(object.getRmsg());
                        } else {
                            iDentity = object.getData().getIdentity();
                            String sexStr;
                            // Sex code 0 maps to 男 and any other value to 女; submitStudentInfo
                            // maps these labels back to "0" and "1".
                            if (object.getData().getSex() == 0) {
                                sexStr = "男";
                            } else {
                                sexStr = "女";
                            }
                            iStudentUpData.showInitStudentInfo(object.getData().getIdentity(),
                                    object.getData().getRealName(),
                                    object.getData().getUserPhone(),
                                    object.getData().getGetOffStationName(),
                                    object.getData().getAddr(),
                                    object.getData().getParentRealName(),
                                    object.getData().getParentUserPhone(),
                                    sexStr, object.getData().getGetOffStationId());
                        }
                        iStudentUpData.onCancelLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        iStudentUpData.toastStudent(App.getInstance().getResources()
                                .getString(R.string.timed_out));
                    }
                });
                App.getInstance().Scheduler("Hera", "findStudentById", input);
            }
        }
    }

    /**
     * Same lookup as the overload above, but nothing is stored on the presenter, and empty
     * optional fields are shown as a single space via getStringIsNull, while identity, name and
     * station id are passed through unchanged.
     */
    public void initStudentInfo(ToSchoolBusIndexCBBean.RmBean.UserInfoBean studentInfo) {
        if (studentInfo != null) {
            if (!CommonUtils.isEmptyOrNullString(studentInfo.getId())) {
                FindStudentByIdInput input = new FindStudentByIdInput();
                input.setStudentId(studentInfo.getId());
                input.setCallback(new ModulesCallback<FindStudentByIdCBBean>(FindStudentByIdCBBean.class) {
                    @Override
                    public void onSuccess(FindStudentByIdCBBean object) {
                        if (object.getRc() != 0) {
                            iStudentUpData.toastStudent(object.getRmsg());
                        } else {
                            String sexStr;
                            if (object.getData().getSex() == 0) {
                                sexStr = "男";
                            } else {
                                sexStr = "女";
                            }
                            iStudentUpData.showInitStudentInfo(object.getData().getIdentity(),
                                    object.getData().getRealName(),
                                    getStringIsNull(object.getData().getUserPhone()),
                                    getStringIsNull(object.getData().getGetOffStationName()),
                                    getStringIsNull(object.getData().getAddr()),
                                    getStringIsNull(object.getData().getParentRealName()),
                                    getStringIsNull(object.getData().getParentUserPhone()),
                                    sexStr,
                                    object.getData().getGetOffStationId());
                        }
                        iStudentUpData.onCancelLoadingDialog();
                    }

                    @Override
                    public void onError(int code, String message) {
                        iStudentUpData.toastStudent(App.getInstance().getResources()
                                .getString(R.string.timed_out));
                    }
                });
                App.getInstance().Scheduler("Hera", "findStudentById", input);
            }
        }
    }

    /**
     * 提交人数信息（新增或保存）
     */
    public void submitStudentInfo(SchoolBusEnum.operateStudentType operateStudentType,
                                  String identity, String realName, String userPhone,
                                  String lowerStation, String studentAddress, String parentRealName,
                                  String parentUserPhone, String sex, String getOffStationId,
                                  final String tripAdminId, String schoolId, double balance, double commonCost) {
        // Only a new student has its identity checked. It must be non-empty and exactly 18
        // characters long: 19 characters fails the first length test and 17 fails the second.
        switch (operateStudentType) {
            case NEW_STUDENT:
                if (CommonUtils.isEmptyOrNullString(identity)) {
                    iStudentUpData.toastStudent("身份证信息还未填入，无法保存");
                    return;
                } else if (identity.length() > 18) {
                    iStudentUpData.toastStudent("身份证不能大于18位");
                    return;
                } else if (identity.length() < 18) {
                    iStudentUpData.toastStudent("身份证号少于18位，无法保存");
                    return;
                }
                break;
        }
        // Checks run in this order and stop at the first failure. A sex value such as "1" passes
        // the emptiness check and is rejected only after the drop-off station check, by the 男/女
        // test. A station label of "未选择" counts as not chosen.
        if (CommonUtils.isEmptyOrNullString(realName)) {
            iStudentUpData.toastStudent("学生姓名还未填入，无法保存");
            return;
        } else if (CommonUtils.isEmptyOrNullString(sex)) {
            iStudentUpData.toastStudent("学生性别未选择，无法保存");
            return;
        } else if (CommonUtils.isEmptyOrNullString(lowerStation) || lowerStation.equals("未选择")) {
            iStudentUpData.toastStudent("下车点还未填入，无法保存");
            return;
        } else if (!sex.equals("男") && !sex.equals("女")) {
            iStudentUpData.toastStudent("学生性别选择失败，请再次选择");
            return;
        }
        switch (operateStudentType) {
            case NEW_STUDENT:
                // A station name alone is not enough for an add request; the id chosen alongside
                // it must also be present.
                if (CommonUtils.isEmptyOrNullString(getOffStationId)) {
                    iStudentUpData.toastStudent("站点选择失败，请重选");
                    return;
                }
                AddStudentInput input = new AddStudentInput();
                input.setIdentity(identity);
                input.setRealName(realName);
                // Validation has already limited sex to 男 or 女, so anything other than 男 here is 女
                // and is sent as "1".
                if (sex.equals("男")) {
                    input.setSex("0");
                } else {
                    input.setSex("1");
                }
                input.setUserPhone(userPhone);
                input.setGetOffStationId(getOffStationId);
                input.setAddr(studentAddress);
                input.setTripAdminId(tripAdminId);
                // The parent name goes through setParentRalName on the add input, whereas the edit
                // input uses setParentRealName.
                input.setParentRalName(parentRealName);
                input.setParentUserPhone(parentUserPhone);
                input.setSchoolId(schoolId);
                input.setCallback(new ModulesCallback<AddStudentCBBean>(AddStudentCBBean.class) {
                    @Override
                    public void onSuccess(AddStudentCBBean object) {
                        if (object.getRc() == 0) {
                            iStudentUpData.toastStudent("保存成功");
                            iStudentUpData.newStudentSucceed();
                        } else {
                            iStudentUpData.toastStudent(object.getRmsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        iStudentUpData.toastStudent(App.getInstance().getResources()
                                .getString(R.string.timed_out));
                    }
                });
                App.getInstance().Scheduler("Hera", "addStudent", input);
                break;
            case UPDATA_STUDENT:
                final EditStudentInput editStudentInput = new EditStudentInput();
                // The identity, name and id come from the state saved by
                // initStudentInfo(DataBean), not from this method's arguments, so studentInfo must
                // be non-null here or a NullPointerException follows.
                editStudentInput.setIdentity(iDentity);
                editStudentInput.setRealName(studentInfo.getRealName());
                editStudentInput.setStudentId(studentInfo.getId());
                editStudentInput.setUserPhone(userPhone);
                if (sex.equals("男")) {
                    editStudentInput.setSex("0");
                } else {
                    editStudentInput.setSex("1");
                }
                editStudentInput.setAddr(studentAddress);
                editStudentInput.setGetOffStationId(getOffStationId);
                editStudentInput.setTripAdminId(tripAdminId);
                editStudentInput.setParentUserPhone(parentUserPhone);
                editStudentInput.setParentRealName(parentRealName);
                editStudentInput.setSchoolId(schoolId);
                editStudentInput.setCallback(new ModulesCallback<EditStudentCBBean>(EditStudentCBBean.class) {
                    @Override
                    public void onSuccess(EditStudentCBBean object) {
                        if (object.getRc() == 0) {
                            // The bean returned to the caller carries the student id, the new
                            // address, the costs from the original bean and the drop-off station
                            // from the original bean. The second setGetOffStationName call
                            // replaces the lowerStation value set just before it.
                            FindStudentsByTripAdminIdCBBean.DataBean changeStudentInfo=new FindStudentsByTripAdminIdCBBean.DataBean();
                            changeStudentInfo.setId(studentInfo.getId());
                            changeStudentInfo.setAddr(studentAddress);
                            changeStudentInfo.setGetOffStationName(lowerStation);
                            changeStudentInfo.setCommonCost(studentInfo.getCommonCost());
                            changeStudentInfo.setComfortCost(studentInfo.getComfortCost());
                            changeStudentInfo.setGetOffStationId(studentInfo.getGetOffStationId());
                            changeStudentInfo.setGetOffStationName(studentInfo.getGetOffStationName());
                            iStudentUpData.returnIntent(changeStudentInfo);
                            iStudentUpData.toastStudent("操作成功");
                        } else {
                            iStudentUpData.toastStudent(object.getRmsg());
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        iStudentUpData.toastStudent(App.getInstance().getResources()
                                .getString(R.string.timed_out));
                    }
                });
                App.getInstance().Scheduler("Hera", "editStudent", editStudentInput);
                break;
        }
    }

    /**
     * Maps null or empty to a single space, presumably so the form shows a blank field; other
     * strings are returned unchanged.
     */
    private String getStringIsNull(String string) {
        if (CommonUtils.isEmptyOrNullString(string)) {
            return " ";
        } else {
            return string;
        }
    }

    public FindStudentsByTripAdminIdCBBean.DataBean getStudentInfo() {
        // Creates an empty bean on first access so callers never receive null; the created bean is
        // kept and returned again on later calls.
        if (studentInfo == null) {
            studentInfo = new FindStudentsByTripAdminIdCBBean.DataBean();
        }
        return studentInfo;
    }

    public void setStudentInfo(FindStudentsByTripAdminIdCBBean.DataBean studentInfo) {
        this.studentInfo = studentInfo;
    }

    public void queryStudentInfo(String identity, String tripAdminId) {
        FindStudentByIdentityInput input = new FindStudentByIdentityInput();
        input.setIdentity(identity);
        input.setTripAdminId(tripAdminId);
        input.setCallback(new ModulesCallback<FindStudentByIdentityCBBean>(FindStudentByIdentityCBBean.class) {
            @Override
            public void onSuccess(FindStudentByIdentityCBBean object) {
                // A non-zero rc or missing data is silently ignored here, with no toast and no
                // dismissal of the loading dialog.
                if (object.getRc() == 0) {
                    if (object.getData() != null) {
                        iStudentUpData.showQueryStudentInfo(object.getData().getRealName(),
                                object.getData().getUserPhone(),
                                object.getData().getGetOffStationName(),
                                object.getData().getAddr(),
                                object.getData().getParentRealName(),
                                object.getData().getParentUserPhone(),
                                object.getData().getSex() + "",
                                object.getData().getGetOffStationId());
                    }
                }

            }

            @Override
            public void onError(int code, String message) {
                iStudentUpData.toastStudent(App.getInstance().getResources()
                        .getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "findStudentByIdentity", input);
    }
}
