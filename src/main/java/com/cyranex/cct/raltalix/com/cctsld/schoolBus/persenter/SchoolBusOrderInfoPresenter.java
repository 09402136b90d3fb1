/*
 * Loads a student's view of one school order and turns its return-home and return-school legs into
 * CarListModel rows for the ISchoolBusOrderInfo view. initData sends the order id and student id
 * to the "Hera" module's querySchoolOrderDetailByStudent. On success, the use type decides which
 * legs appear, and each leg is filled from the matching fields of the reply. The rows are then
 * passed, with the order's general details, to showOrderInfo. A nonzero rc shows the server's
 * message and closes the loading dialog; onError only shows the timed-out text.
 */
package com.cyranex.cct.raltalix.com.cctsld.schoolBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.entity.CarListModel;
import com.cyranex.cct.raltalix.com.cctsld.schoolBus.interfaces.ISchoolBusOrderInfo;

import raltalix.beans.callbackbeans.hera.QuerySchoolOrderDetailByStudentCBBean;
import raltalix.beans.inputbeans.hera.QuerySchoolOrderDetailByStudentInput;

import java.util.ArrayList;
import java.util.List;

/**
 * description:校车订单详情交互处理类
 */

public class SchoolBusOrderInfoPresenter {

    private ISchoolBusOrderInfo iSchoolBusOrderInfo;

    public SchoolBusOrderInfoPresenter(ISchoolBusOrderInfo iSchoolBusOrderInfo) {
        this.iSchoolBusOrderInfo = iSchoolBusOrderInfo;
    }

    public void initData(String orderId, String studentId) {
        QuerySchoolOrderDetailByStudentInput querySchoolOrderDetailByStudentInput = new QuerySchoolOrderDetailByStudentInput();
        querySchoolOrderDetailByStudentInput.setStudentId(studentId);
        querySchoolOrderDetailByStudentInput.setOrderSchoolOriginalId(orderId);
        querySchoolOrderDetailByStudentInput.setCallback(new ModulesCallback<QuerySchoolOrderDetailByStudentCBBean>(QuerySchoolOrderDetailByStudentCBBean.class) {
            @Override
            public void onSuccess(QuerySchoolOrderDetailByStudentCBBean querySchoolOrderDetailByStudentCBBean) {
                if (querySchoolOrderDetailByStudentCBBean.getRc() != 0) {
                    iSchoolBusOrderInfo.orderInfoToast(querySchoolOrderDetailByStudentCBBean.getRmsg());
                    // The loading dialog is closed here because no showOrderInfo call follows on
                    // this path.
                    iSchoolBusOrderInfo.onCancelLoadingDialog();
                } else {
                    List<CarListModel> carListModels = new ArrayList<>();
                    // The use type is turned into a string so it can be compared with text codes.
                    // "1" gives both legs, home first then school; "2" gives only the home leg;
                    // "3" gives only the school leg; any other value gives an empty list.
                    String userType = querySchoolOrderDetailByStudentCBBean.getRm().getUseType() + "";
                    if (userType.equals("1") || userType.equals("2")) {
                        CarListModel carListModel = new CarListModel();
                        carListModel.setRidingType("回家");
                        // A leg with no bus number assigned gets riding status 1 and nothing else,
                        // leaving the fare, car and driver fields unset.
                        if (!CommonUtils.isEmptyOrNullString(querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeBusNo())) {
                            // The price is converted with Double.valueOf and shown with two
                            // decimals, so 8 becomes "8.00".
                            carListModel.setFares(String.format("%.2f", Double.valueOf(querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomePrice())));
                            carListModel.setCarNo(querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeBusNo());
                            // Concatenating with an empty string turns the seat value into text
                            // for the model.
                            carListModel.setSeatNumber(querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeSeat() + "");
                            carListModel.setCarType(querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeBusType());
                            carListModel.setDriverName(querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeDriverName());
                            carListModel.setDriverPhone(querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeDriverPhone());
                            carListModel.setCarColor(querySchoolOrderDetailByStudentCBBean.getRm().getReHomeCarColor());
                            // An on-bus time of "-1" gives riding status -1; any other value gives
                            // 2.
                            if (querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeOnBusTime().equals("-1")) {
                                carListModel.setRidingStatus(-1);
                            } else {
                                carListModel.setRidingStatus(2);
                            }
                            carListModel.setCarId(querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeBusId());
                        } else {
                            carListModel.setRidingStatus(1);
                        }
                        carListModels.add(carListModel);
                    }

                    if (userType.equals("1") || userType.equals("3")) {
                        CarListModel carListModel = new CarListModel();
                        carListModel.setRidingType("返校");
                        // The same rules as the home leg, read from the return-school fields. A
                        // missing bus number gives status 1; otherwise an on-bus time of "-1"
                        // gives -1 and any other value gives 2.
                        if (!CommonUtils.isEmptyOrNullString(querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolBusNo())) {
                            carListModel.setFares(String.format("%.2f", Double.valueOf(querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolPrice())));
                            carListModel.setCarNo(querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolBusNo());
                            carListModel.setSeatNumber(querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolSeat() + "");
                            carListModel.setCarType(querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolBusType());
                            carListModel.setDriverName(querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolDriverName());
                            carListModel.setDriverPhone(querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolDriverPhone());
                            carListModel.setCarColor(querySchoolOrderDetailByStudentCBBean.getRm().getReSchoolCarColor());
                            if (querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolOnBusTime().equals("-1")) {
                                carListModel.setRidingStatus(-1);
                            } else {
                                carListModel.setRidingStatus(2);
                            }
                            carListModel.setCarId(querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolBusId());
                        } else {
                            carListModel.setRidingStatus(1);
                        }
                        carListModels.add(carListModel);
                    }
                    // The cast holds because carListModels was created as an ArrayList. userType
                    // is passed as the same string that chose the legs, so the view sees which of
                    // the three cases applied.
                    iSchoolBusOrderInfo.showOrderInfo(
                            querySchoolOrderDetailByStudentCBBean.getRm().getReturnHomeTime(),
                            querySchoolOrderDetailByStudentCBBean.getRm().getReturnSchoolTime(),
                            querySchoolOrderDetailByStudentCBBean.getRm().getSchoolName(),
                            querySchoolOrderDetailByStudentCBBean.getRm().getGetOffStationName(),
                            querySchoolOrderDetailByStudentCBBean.getRm().getOrderStatus(),
                            querySchoolOrderDetailByStudentCBBean.getRm().getCreateTime(),
                            querySchoolOrderDetailByStudentCBBean.getRm().getAdminRealName(),
                            querySchoolOrderDetailByStudentCBBean.getRm().getAdminUserPhone(), userType, (ArrayList<CarListModel>) carListModels);
                }
            }

            @Override
            public void onError(int i, String s) {
                iSchoolBusOrderInfo.orderInfoToast(App.getInstance().getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "querySchoolOrderDetailByStudent",
                querySchoolOrderDetailByStudentInput);
    }
}
