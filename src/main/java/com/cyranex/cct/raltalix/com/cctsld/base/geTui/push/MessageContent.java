/*
 * Receives the push SDK broadcast and turns both the old and the new payload layouts into one type
 * code, content string and messageId. Each message is recorded in PushMessageModelDao, and
 * messages addressed to another user are dropped. pushTypeScreening then switches on the type code
 * to call a manager singleton, show a notification or post a parsed model. Finally it posts a
 * CommonPushNotificationEvent carrying the message in the new layout, except in branches that
 * return early after showing a notification. JSON errors are printed and end handling of that
 * message.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;
import com.cyranex.cct.raltalix.com.cctsld.Utils.JSONHandlerUtil;
import com.cyranex.cct.raltalix.com.cctsld.activity.ReceiptActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.app.App;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverAcceptManger;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverCancelOrderManger;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverGotOnBusManger;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.RegularBusDriverRefuseManger;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.TaxiCancelled;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.manger.UserBeOffline;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushCancelOrderModel;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushTaxiPaymentModel;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonNotificationUtil;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.CommonUtils;
import com.cyranex.cct.raltalix.com.cctsld.base.utils.ShowNotification;
import com.cyranex.cct.raltalix.com.cctsld.event.CommonPushNotificationEvent;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

//个推SDK数据接收广播接收者
public class MessageContent extends BroadcastReceiver {

    //通知的标题和内容
    static Map<String, String> tipsTitles = new HashMap<>();
    /**
     * Left null until the static block assigns it. Both maps get the same five keys, which are
     * TccPushType codes written as strings: 301, 302, 133, 401 and 402.
     */
    static Map<String, String> tipsContents = null;
    static {
        tipsTitles.put("301", "你有一个包车订单已有司机接");
        tipsTitles.put("302", "你有一个定制班车订单已被拒接");
        tipsTitles.put("133", "你有一个定制班车的订单已接单成功");
        tipsTitles.put("401", "你有1张票的车辆马上发车");
        tipsTitles.put("402", "");

        tipsContents = new HashMap<>();
        tipsContents.put("301", "去付款>>");
        tipsContents.put("302", "去看看>>");
        tipsContents.put("133", "去看看>>");
        tipsContents.put("401", "你有1张票的车辆马上发车，请提前上车以免误点，去看看>>");
        tipsContents.put("402", "");

    }

    /**
     * Null or empty extras are ignored. A payload without a "msgContent" object is the old layout,
     * with type, messageId and content at the top level. The new layout nests type and content
     * inside msgContent and keeps messageId outside it.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // 获取SDK固定传递过来的标识
        String extraData = intent.getStringExtra("getui_sent_data");
        if (!CommonUtils.isEmptyOrNullString(extraData)) {
            try {
                JSONObject jsonObject = new JSONObject(extraData);
                JSONObject objectContent = jsonObject.optJSONObject("msgContent");
                //判断不为null,则是新版本, 继续去查询类型
                if(objectContent == null) {
                    //旧版本。。走原来的代码
                    final int type = jsonObject.getInt("type");
                    final String messageId = jsonObject.getString("messageId");
                    final PushMessageModelDao pushDao = PushMessageModelDao.getInstance();
                    // The message is recorded before the recipient check, so messages meant for
                    // another user are still stored even though they are never dispatched.
                    pushDao.setFunctionType(messageId,type);            //添加消息到数据库中
                    String content = jsonObject.getString("content");
                    // content is itself a JSON string, parsed a second time here only to read
                    // toUserId. A missing toUserId throws JSONException and ends handling after
                    // the stack trace is printed.
                    JSONObject jsonObject1 = new JSONObject(content);
                    String toUserId = jsonObject1.getString("toUserId");

                    // A message for a user other than the current one stops here, with no
                    // notification and no event.
                    if (!toUserId.equals(App.getInstance().getUserId_2())) {
                        return;
                    }

                    //旧版数据包装成新版格式
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type",type);
                    map.put("messageId",messageId);
                    map.put("content", content);
                    HashMap<String, Object> map1 = new HashMap<>();
                    map1.put("messageId", messageId);
                    map1.put("msgContent", map);

                    // Repackaging gives subscribers one shape for both layouts. For example, type
                    // 203 becomes
                    // {"messageId":id,"msgContent":{"type":203,"messageId":id,"content":"..."}},
                    // where content stays an escaped string rather than a nested object.
                    String m = JSON.toJSONString(map1);

                    pushTypeScreening(context,type, content, messageId, m);
                }else {
                    //新版本, 新消息类型
                    final int type = objectContent.getInt("type");
                    final String messageId = jsonObject.getString("messageId");
                    final PushMessageModelDao pushDao = PushMessageModelDao.getInstance();
                    pushDao.setFunctionType(messageId,type);            //添加消息到数据库中
                    String content = objectContent.getString("content");
                    JSONObject jsonObject1 = new JSONObject(content);
                    String toUserId = jsonObject1.getString("toUserId");
                    if (!toUserId.equals(App.getInstance().getUserId_2())) {
                        return;
                    }

                    // New-layout payloads are forwarded unchanged as the event body.
                    pushTypeScreening(context, type, content, messageId, extraData);
                }

            } catch (JSONException e) {
                // Any missing or mistyped key in the outer JSON lands here. The message is then
                // dropped, possibly after setFunctionType has already recorded it.
                e.printStackTrace();
            }
        }
    }

    /**
     * Most branches parse content, set the stored message's flag with updataMessShow(messageId,
     * true) and hand off to a manager singleton, then fall through to the event post after the
     * switch. The 101 and 133/305/240 branches can return before that post. The method is
     * synchronized on this receiver instance, so it serializes only calls made through the same
     * instance.
     */
    private synchronized void pushTypeScreening(Context context, int type, String content,String messageId, String jsonBodyString) {
        PushMessageModelDao dao = PushMessageModelDao.getInstance();
        switch (type) {
            case TccPushType.PUSH_TYPE_LOGOUT:
                try {
                    // Logs out only when the equipmentId in the content equals this device's
                    // token. A logout for another device of the same user is therefore ignored.
                    // Any exception, including a null equipmentId, is swallowed, and the event is
                    // still posted.
                    if (JSONHandlerUtil.insertingCoil(content).getEquipmentId().equals(App.getInstance().getDeviceToken())) {
                        UserBeOffline.getInstance().userLogout(messageId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TccPushType.PUSH_TYPE_101:
                Map<String, Object> map = JSON.parseObject(content, new TypeReference<Map<String, Object>>() {
                });

                map.put("messageId", messageId);
                // The notification text comes from the content's "message" key.
                String dataStr = map.get("message").toString();
                // When the user is logged in, the notification is shown and the method returns,
                // skipping the final event post. When not logged in, nothing is shown and only the
                // event is posted.
                if (App.getInstance().isUserLogin()) {

                    dao.updataMessShow(messageId, true);

                    ShowNotification.showOrderNotifycation(new ReceiptActivity(), "通村村服务站",
                            dataStr);
                    return;
                }


                break;
            case TccPushType.BUS_DRIVER_NO_RECEIVER:
                try {
                    JSONObject object = new JSONObject(content);
                    String driverCarNo = object.getString("orderId");
                    // Only orderId is required. startAdd, endAdd and useTime fall back to empty
                    // strings through optString when absent.
                    String startAdd =  object.optString("startAdd");
                    String endAdd = object.optString("endAdd");
                    String useTime = object.optString("useTime");

                    dao.updataMessShow(messageId, true);
                    // The orderId value, held in the local driverCarNo, is passed as the first
                    // argument.
                    RegularBusDriverGotOnBusManger.getInstance().noBoardingCarPrompt(driverCarNo,startAdd,endAdd,useTime);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case TccPushType.PUSH_TYPE_CUSTOM_BUS_ORDER_LIST_CHANGED: //定制班车
            case TccPushType.PUSH_TYPE_305 :
            case TccPushType.PUSH_TYPE_240:
                Map<String, Object> mapMessage = JSON.parseObject(content, new TypeReference<Map<String, Object>>() {
                });
                mapMessage.put("messageId", messageId);
                //根据全局函数判断该通知是否显示
                if (App.getInstance().isBackground()) {
                    String dataStr1 = mapMessage.get("message").toString();

                    dao.updataMessShow(messageId, true);

                    Bundle bundle = new Bundle();
                    bundle.putString("type", "notification");
                    bundle.putInt("push_type", type);// 保存type
                    bundle.putString("user_id", App.getInstance().getUserId_2());
                    // The bundle carries the same normalized body that the event would otherwise
                    // have carried, together with the push type and the current user id.
                    bundle.putString("extra_data",jsonBodyString );

                    CommonNotificationUtil.show(context, type, "通村村服务站", dataStr1,
                            bundle);
                    return;
                }
                break;
            // Codes with an empty case, like this one and 402, 303, 301 and 302, do nothing here
            // and reach only the event post after the switch.
            case TccPushType.PUSH_TYPE_BUS_TICKET_LIST_CHANGED:
                break;
            case TccPushType.PUSH_TYPE_ACCEPT_ORDER: // 司机接单
                try {
                    JSONObject dataContentObj = new JSONObject(content);
                    String orderId = dataContentObj.getString("orderId");


                    // The stored message is flagged before the manager is called. A missing
                    // orderId throws first and skips both.
                    dao.updataMessShow(messageId, true);


                    RegularBusDriverAcceptManger.getInstance().driverAcceptOrderPush(orderId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case TccPushType.PUSH_TYPE_BUS_REQUEST_LIST_CHANGED:
                break;
            case TccPushType.DRIVER_REFUSE_REGULAR_BUS:// 司机拒绝定制班车
                try {
                    JSONObject orderObj = new JSONObject(content);
                    String orderId = orderObj.getString("orderId");

                    dao.updataMessShow(messageId, true);

                    RegularBusDriverRefuseManger.getInstance().driverRefuseOrder(orderId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case TccPushType.TAXI_DRIVER_ONLINE_PAYMENT: // 出租车线上支付
                // PushJsonParse returns a model even for malformed content, in which case orderId
                // or totalCost may be null. The flag and the manager call still run.
                PushTaxiPaymentModel model = PushJsonParse.jsonOflinePayment(content);

                dao.updataMessShow(messageId, true);

                TaxiCancelled.getInstance().driverOnlinePayment(model);

                break;
            case TccPushType.PUSH_TYPE_VOICE_BROADCAST:
                break;
            case TccPushType.PUSH_TYPE_CHARTERED_BUS_RECEIPT_ORDER_LIST_CHANGED:
                break;
            case TccPushType.PUSH_TYPE_CHARTERED_BUS_ORDER_LIST_CHANGED:
                break;
            case TccPushType.PUSH_TYPE_CANCEL_ORDER:// 取消订单
                try {
                    // This branch does not call updataMessShow; the messageId goes to the manager
                    // instead. Any exception from parsing or from the manager is swallowed.
                    PushCancelOrderModel cancelOrderModel = JSONHandlerUtil.cancelOrder(content);

                    RegularBusDriverCancelOrderManger.getInstance().showRegularBusMessage(cancelOrderModel, messageId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case TccPushType.PUSH_TYPE_TAXI_RECEIVE_USER:
                PushTaxiReceivedPassengersModel userModel =
                        PushJsonParse.jsonReceivedPassengers(content);
                dao.updataMessShow(messageId,true);
                // orderId is null when the content failed to parse, because jsonReceivedPassengers
                // catches its own JSONException.
                TaxiCancelled.getInstance().driverAccpetUser(userModel.getOrderId());

                break;
            case TccPushType.PUSH_TYPE_TAXI_ABOARD:
                try {
                    JSONObject objectTaxi = new JSONObject(content);
                    String orderId = objectTaxi.getString("orderId");

                    dao.updataMessShow(messageId,true);

                    RegularBusDriverGotOnBusManger.getInstance().orderGotOnBusInfoShow(orderId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case TccPushType.PUSH_TYPE_TAXI_ENDADDRE:
                PushOfflinePayModel payModel = PushJsonParse.jsonOfflinePay(content);

                dao.updataMessShow(messageId,true);

                TaxiCancelled.getInstance().driverOfflinePayment(payModel.getOrderId());

                break;
            case TccPushType.PUSH_TYPE_ACCEPT_TAXI:
                PushOrderReceivingModel receivingModel = PushJsonParse.jsonOrderReceiving
                        (content);

                dao.updataMessShow(messageId,true);
                // The parsed order is posted on the de.greenrobot.event bus, a separate bus from
                // the org.greenrobot.eventbus one used after the switch. Subscribers must register
                // with the matching bus.
                EventBus.getDefault().post(receivingModel);

                break;

            case TccPushType.PUSH_TYPE_CANCEL_TAXI_ORDER:
                try {
                    // The raw content string goes to JSONHandlerUtil.PushTaxiString. Failures are
                    // printed and the event is still posted.
                    JSONHandlerUtil.PushTaxiString(content);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Codes with no case, such as 16 for PUSH_TYPE_SYSTEM_INFO, reach only the event post
            // that follows the switch.
            default:
                break;
        }

        // 将推送广播给其它订阅者
        org.greenrobot.eventbus.EventBus.getDefault().post(new CommonPushNotificationEvent(type, jsonBodyString));
    }
}
