/*
 * Drives a screen that lists the buses on a chosen regular-bus road and lets the user phone a
 * driver, call a bus, cancel that call or mark it timed out, reporting each outcome through the
 * IRegularBusCarList view. setRoadList stores the road and starts a Timer that re-queries the bus
 * list every ten seconds until stopQueryCarListTime cancels it. setCallInfoModel must also be
 * called before userOnlineCall, which reads both stored models. A successful order creation stores
 * the returned order in orderInfoModel, which cancelWaiting, timeoutOrderRegularBus and the two
 * push listeners registered by the constructor then read or compare. Each request is a typed input
 * carrying a ModulesCallback, handed to App.Scheduler under the Hera module and a method name.
 */
package com.cyranex.cct.raltalix.com.cctsld.regularBus.persenter;

import com.raltalix.energyfly.core.callback.ModulesCallback;
import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverAcceptManger;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverRefuseManger;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CarpoolPreferences;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ToastUtil;
import com.cyranex.cct.raltalix.com.cctsld.main.utils.IntercomManger;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.customView.DateTimePickDialogUtil;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.entity.RegualrBusCallInfoModel;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.interfaces.IRegularBusCarList;
import com.cyranex.cct.raltalix.com.cctsld.regularBus.manger.CommonLocationManger;

import raltalix.beans.callbackbeans.hera.CancelCallOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.CreateOrderRegularBusCBBean;
import raltalix.beans.callbackbeans.hera.QueryDriverPhoneCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusPredictCBBean;
import raltalix.beans.callbackbeans.hera.QueryRegularBusRoadCBBean;
import raltalix.beans.callbackbeans.hera.TimeoutOrderRegularBusCBBean;
import raltalix.beans.inputbeans.hera.CancelCallOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.CreateOrderRegularBusInput;
import raltalix.beans.inputbeans.hera.QueryDriverPhoneInput;
import raltalix.beans.inputbeans.hera.QueryRegularBusPredictInput;
import raltalix.beans.inputbeans.hera.TimeoutOrderRegularBusInput;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class RegularBusCarListPresenter {

    /**
     * View that receives every result, dialog change and toast; set once by the constructor.
     */
    private IRegularBusCarList iRegularBusRoadList;
    /**
     * Selected road; setRoadList must store it before queryRoadCar or userOnlineCall run, since
     * both dereference it directly.
     */
    private QueryRegularBusRoadCBBean.RlBean roadList;
    /**
     * Polling timer, replaced on each setRoadList and cancelled by stopQueryCarListTime. A
     * cancelled java.util.Timer cannot schedule again, so a new one is built each time polling
     * restarts.
     */
    private Timer queryCarTimer;
    /**
     * Order from the last successful creation; null until then. cancelWaiting and
     * timeoutOrderRegularBus read its id, so they need a created order first.
     */
    private CreateOrderRegularBusCBBean.RmBean orderInfoModel;
    /**
     * Trip details (addresses, coordinates, use time, ride count) supplied by setCallInfoModel and
     * copied into each new order.
     */
    private RegualrBusCallInfoModel busCallInfoModel;

    public RegularBusCarListPresenter(IRegularBusCarList iRegularBusCarList) {
        this.iRegularBusRoadList = iRegularBusCarList;
        // Listeners are registered after the view is stored because their callbacks use it.
        initOrderListener();
    }

    /**
     * getui 监听
     */

    private void initOrderListener() {
        RegularBusDriverAcceptManger.getInstance().setDriverAccptListener(new RegularBusDriverAcceptManger.IDriverAcceptOrder() {
            @Override
            public void driverAcceptOrder(String orderId) {
                // The order list is refreshed for any accepted order, whether or not it matches
                // this presenter's order.
                IntercomManger.getIntances().onRefreshRegularBusOrderList();
                // Both branches open the order map with an id equal to the pushed one; the first
                // applies only when the push matches the order created here.
                if (orderInfoModel != null && orderId.equals(orderInfoModel.getId())) {
                    iRegularBusRoadList.intentOrderMap(orderInfoModel.getId());
                } else {
                    iRegularBusRoadList.intentOrderMap(orderId);
                }

            }
        });

        RegularBusDriverRefuseManger.getInstance().setDriverRefuseListener(new RegularBusDriverRefuseManger.IRegularBusDriverRefuse() {
            @Override
            public void onDriverRefuseOrder(String orderID) {
                // Refusals for orders other than the one created here are ignored; a match ends
                // the call in the view the same way a cancellation does.
                if (orderInfoModel != null && orderID.equals(orderInfoModel.getId())) {
                    iRegularBusRoadList.showCallListToast("司机已拒绝接单，请选择其他车辆");
                    iRegularBusRoadList.cancelCallOrderSucceeded();
                }
            }
        });
    }


    public void setRoadList(QueryRegularBusRoadCBBean.RlBean roadList) {
        this.roadList = roadList;
        // Setting a road restarts polling at once; a second call with a new road replaces the old
        // timer instead of adding another.
        queryCarListTimer();
    }

    /**
     * 查询线路车辆信息
     */

    public void queryRoadCar() {
        QueryRegularBusPredictInput busPredictInput = new QueryRegularBusPredictInput();
        // The area code comes from the last known user location; the numeric road fields are sent
        // as strings by concatenating them with an empty string.
        busPredictInput.setAdcode(CommonLocationManger.getIntance().getUserLocation().getAdCode());
        busPredictInput.setRoadId(roadList.getRoadId());
        busPredictInput.setOnOrderNo(roadList.getOnOrderNo() + "");
        busPredictInput.setDirection(roadList.getDirection() + "");

        busPredictInput.setCallback(new ModulesCallback<QueryRegularBusPredictCBBean>(QueryRegularBusPredictCBBean.class) {
            @Override
            public void onSuccess(QueryRegularBusPredictCBBean obj) {
                // The loading dialog closes for every reply before the result code is checked.
                iRegularBusRoadList.onCancelLoadingDialog();
                if (obj.getRc() == 0) {
                    // A null list is shown as an empty one, so the adapter always receives a list.
                    if (obj.getRl() == null) {
                        ArrayList<QueryRegularBusPredictCBBean.RlBean> list = new ArrayList<>();
                        iRegularBusRoadList.showCarListAdapter(list);
                    } else {
                        // zero counts the buses kept so far. Because each removal also steps i
                        // back by one, zero always equals i, so remove(zero) deletes the current
                        // bus. Example with distances [5, -1, 3]: i=0 keeps 5 (zero=1); i=1
                        // removes index 1 and resets i to 0; the loop advances i to 1, which now
                        // holds 3 and is kept, leaving [5, 3].
                        int zero = 0;
                        for (int i = 0; i < obj.getRl().size(); i++) {

                            if (obj.getRl().get(i).getOnDistance() == -1) {

                                if (zero > obj.getRl().size()) {
                                    break;
                                }
                                obj.getRl().remove(zero);
                                i = i - 1;
                            } else {
                                zero++;
                            }

                        }
                        iRegularBusRoadList.showCarListAdapter(obj.getRl());
                    }
                } else {
                    // A non-zero code shows the server message and leaves the displayed list
                    // unchanged.
                    iRegularBusRoadList.showCallListToast(obj.getRmsg());
                }
            }

            @Override
            public void onError(int code, String msg) {
                iRegularBusRoadList.onCancelLoadingDialog();
                // Any transport error shows the generic timed-out text, whatever its code and msg.
                iRegularBusRoadList.showCallListToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });

        // Dispatched by module and method name; the callback above receives the reply.
        App.getInstance().Scheduler("Hera", "queryRegularBusPredict", busPredictInput);
    }

    public void setCallInfoModel(RegualrBusCallInfoModel callInfoModel) {
        this.busCallInfoModel = callInfoModel;
    }

    /**
     * 查询司机电话
     */

    public void userTelephoneCall(String carLicense) {
        QueryDriverPhoneInput phoneInput = new QueryDriverPhoneInput();
        phoneInput.setAdcode(CommonLocationManger.getIntance().getUserLocation().getAdCode());
        phoneInput.setBusNo(carLicense);
        phoneInput.setCallback(new ModulesCallback<QueryDriverPhoneCBBean>(QueryDriverPhoneCBBean.class) {
            @Override
            public void onSuccess(QueryDriverPhoneCBBean obj) {
                // Only code 0 with a non-blank phone starts a call. Code 1100204 and a blank or
                // missing phone get the same retry toast, and any other code shows the server
                // message.
                switch (obj.getRc()) {
                    case 0:
                        if (obj.getRm() == null || CommonUtils.isEmptyOrNullString(obj.getRm().getDriverPhone())) {
                            iRegularBusRoadList.showCallListToast("请稍后再试，未获得司机电话");
                        } else {
                            iRegularBusRoadList.userCallPhone(obj.getRm().getDriverPhone());
                        }
                        break;
                    case 1100204:
                        iRegularBusRoadList.showCallListToast("请稍后再试，未获得司机电话");
                        break;
                    default:
                        iRegularBusRoadList.showCallListToast(obj.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                iRegularBusRoadList.showCallListToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "queryDriverPhone", phoneInput);
    }

    /**
     * 叫车界面，在线叫车
     */

    public void userOnlineCall(String carLicense) {
        // Order creation needs an area code; without one, the loading dialog is closed and a toast
        // is shown instead of sending the request.
        if (CommonLocationManger.getIntance().getUserLocation().getAdCode() == null || CommonLocationManger.getIntance().getUserLocation().getAdCode().length() == 0) {
            iRegularBusRoadList.onCancelLoadingDialog();
            ToastUtil.showToast("无法获取到当前位置信息,请稍后再试");
            return;
        }
        CreateOrderRegularBusInput busInput = new CreateOrderRegularBusInput();
        busInput.setBusNo(carLicense);
        String userPhone = CarpoolPreferences.getInstance().getUserPhone();
        // Falls back to the app user name when no phone number is stored.
        busInput.setCreateUserPhone(CommonUtils.isEmptyOrNullString(userPhone) ? App.getInstance().getUserName() : userPhone);
        busInput.setAdcode(CommonLocationManger.getIntance().getUserLocation().getAdCode());
        busInput.setStartAdd(busCallInfoModel.getStartAdd());
        busInput.setEndAdd(busCallInfoModel.getEndAdd());
        busInput.setStartAddLon(busCallInfoModel.getStartAddLon());
        busInput.setStartAddLat(busCallInfoModel.getStartAddLat());
        busInput.setEndAddLon(busCallInfoModel.getEndAddLon());
        busInput.setEndAddLat(busCallInfoModel.getEndAddLat());
        long currentTime = DateTimePickDialogUtil.getTimeMillis();
        // The chosen time is parsed with the pattern yyyy-MM-dd HH:mm, and the later of it and now
        // is sent as milliseconds. Example: a use time already past parses below currentTime, so
        // currentTime is sent; a time later today is sent unchanged.
        long useTime = CommonUtils.getStringToDate(busCallInfoModel.getUseTime(), "yyyy-MM-dd HH:mm");
        busInput.setUseTime(useTime > currentTime ? useTime + "" : currentTime + "");
        busInput.setRoadId(roadList.getRoadId());
        busInput.setDirection(roadList.getDirection() + "");
        busInput.setRideCount(busCallInfoModel.getRideCount());
        // Boarding and alighting names are sent blank, while their coordinates and stop order come
        // from the stored road.
        busInput.setOnAdd("");
        busInput.setOffAdd("");
        busInput.setOnOrderNo(roadList.getOnOrderNo() + "");
        busInput.setOnAddLon(roadList.getOnAddLon() + "");
        busInput.setOnAddLat(roadList.getOnAddLat() + "");
        busInput.setOffAddLon(roadList.getOffAddLon() + "");
        busInput.setOffAddLat(roadList.getOffAddLat() + "");
        busInput.setCallback(new ModulesCallback<CreateOrderRegularBusCBBean>(CreateOrderRegularBusCBBean.class) {
            @Override
            public void onSuccess(CreateOrderRegularBusCBBean obj) {
                // The loading dialog closes on every reply, success code or not.
                iRegularBusRoadList.onCancelLoadingDialog();
                switch (obj.getRc()) {
                    case 0:
                        if (obj.getRm() == null) {
                            iRegularBusRoadList.showCallListToast("呼叫司机失败");
                        } else {
                            // Stored before callSucceeded so later cancel, timeout and push
                            // handling can match this order.
                            orderInfoModel = obj.getRm();
                            iRegularBusRoadList.callSucceeded();
                        }
                        break;
                    case 1100204:
                        iRegularBusRoadList.showCallListToast("呼叫司机失败");
                        break;
                    case 1100205:
                        // For code 1100205, the reply's bus number and order id go to
                        // showIsOrderingDialog. A missing body shows the failure toast, and a
                        // blank bus number shows nothing at all.
                        if (obj.getRm() == null) {
                            iRegularBusRoadList.showCallListToast("呼叫司机失败");
                            return;
                        }
                        if (!CommonUtils.isEmptyOrNullString(obj.getRm().getBusNo())) {
                            iRegularBusRoadList.showIsOrderingDialog(obj.getRm().getBusNo(), obj.getRm().getId());
                        }
                        break;
                    case 1100218:
                        iRegularBusRoadList.showCallListToast("订单创建失败");
                        break;
                    case 1100141:
                        iRegularBusRoadList.showCallListToast("该城市未开通此功能");
                        break;
                    default:
                        iRegularBusRoadList.showCallListToast(obj.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                iRegularBusRoadList.onCancelLoadingDialog();
                iRegularBusRoadList.showCallListToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "createOrderRegularBus", busInput);
    }

    /**
     * 取消呼叫
     */
    public void cancelWaiting() {
        CancelCallOrderRegularBusInput cancelInput = new CancelCallOrderRegularBusInput();
        // Reads orderInfoModel, so this throws NullPointerException if no order was created by
        // userOnlineCall.
        cancelInput.setOrderId(orderInfoModel.getId());
        cancelInput.setCallback(new ModulesCallback<CancelCallOrderRegularBusCBBean>(CancelCallOrderRegularBusCBBean.class) {
            @Override
            public void onSuccess(CancelCallOrderRegularBusCBBean obj) {
                switch (obj.getRc()) {
                    case 0:
                        // Only code 0 resets the call state in the view; codes 1100206 and 1100219
                        // keep it and show a failure toast.
                        iRegularBusRoadList.cancelCallOrderSucceeded();
                        iRegularBusRoadList.showCallListToast("取消成功");
                        break;
                    case 1100206:
                        iRegularBusRoadList.showCallListToast("呼叫取消失败");
                        break;
                    case 1100219:
                        iRegularBusRoadList.showCallListToast("呼叫取消失败");
                        break;
                    // Code 1100230 opens the order map for the current order instead of confirming
                    // the cancellation, and shows the server message.
                    case 1100230:
                        iRegularBusRoadList.intentOrderMap(orderInfoModel.getId());
                        iRegularBusRoadList.showCallListToast(obj.getRmsg());
                        break;
                    default:
                        iRegularBusRoadList.showCallListToast(obj.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                iRegularBusRoadList.showCallListToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "cancelCallOrderRegularBus", cancelInput);
    }

    /**
     * 呼叫超时
     */

    public void timeoutOrderRegularBus() {
        TimeoutOrderRegularBusInput timeoutInput = new TimeoutOrderRegularBusInput();
        // Like cancelWaiting, this needs orderInfoModel from a successful creation.
        timeoutInput.setOrderId(orderInfoModel.getId());
        timeoutInput.setCallback(new ModulesCallback<TimeoutOrderRegularBusCBBean>(TimeoutOrderRegularBusCBBean.class) {
            @Override
            public void onSuccess(TimeoutOrderRegularBusCBBean obj) {
                switch (obj.getRc()) {
                    // Five codes, 0 among them, are all treated as the call having ended: the view
                    // resets the call, then is told about the timeout.
                    case 0:
                    case 1100206:
                    case 1100216:
                    case 1100231:
                    case 1100232:
                        iRegularBusRoadList.cancelCallOrderSucceeded();
                        iRegularBusRoadList.callTimeout();
                        break;
                    // Code 1100230 opens the order map rather than ending the call.
                    case 1100230:
                        iRegularBusRoadList.intentOrderMap(orderInfoModel.getId());
                        iRegularBusRoadList.showCallListToast(obj.getRmsg());
                        break;

                    default:
                        iRegularBusRoadList.showCallListToast(obj.getRmsg());
                        break;
                }
            }

            @Override
            public void onError(int code, String msg) {
                iRegularBusRoadList.showCallListToast(App.mInstance.getResources().getString(R.string.timed_out));
            }
        });
        App.getInstance().Scheduler("Hera", "timeoutOrderRegularBus", timeoutInput);
    }

    /**
     * get 方法
     */

    public QueryRegularBusRoadCBBean.RlBean getRoadList() {
        return roadList;
    }

    public RegualrBusCallInfoModel getBusCallInfoModel() {
        return busCallInfoModel;
    }

    /**
     * 查询车辆的 timer
     */

    private void queryCarListTimer() {
        if (queryCarTimer != null) {
            queryCarTimer.cancel();
        }
        // Runs queryRoadCar on the Timer's own background thread, first at once and then every 10
        // * 1000 ms, which is ten seconds.
        queryCarTimer = new Timer();
        queryCarTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                queryRoadCar();
            }
        }, 0, 10 * 1000);
    }

    /**
     * 关闭timer
     */

    public void stopQueryCarListTime() {
        // Does nothing before setRoadList. After cancelling, the field keeps the dead timer until
        // setRoadList replaces it.
        if (queryCarTimer != null) {
            queryCarTimer.cancel();
        }
    }
}
