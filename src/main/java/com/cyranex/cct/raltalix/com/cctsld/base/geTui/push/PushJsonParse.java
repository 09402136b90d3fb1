/*
 * Static helpers that turn a push message's content JSON string into model objects for
 * MessageContent. Each helper creates its model first, then fills it key by key with throwing
 * getters. A missing key or bad JSON raises JSONException, which is printed and swallowed. The
 * caller still gets a non-null model, but every field after the failing key keeps its default.
 */
package com.cyranex.cct.raltalix.com.cctsld.base.geTui.push;

import com.cyranex.cct.raltalix.com.cctsld.base.geTui.model.PushTaxiPaymentModel;

import org.json.JSONException;
import org.json.JSONObject;

public class PushJsonParse {

    public static PushOrderReceivingModel jsonOrderReceiving(String content) {
        PushOrderReceivingModel model = new PushOrderReceivingModel();
        try {
            JSONObject orderReceiving1 = new JSONObject(content);
            // Order matters here. If a key is missing, fields set before it keep their values,
            // while it and all later fields stay null or 0.
            model.setStartAdd(orderReceiving1.getString("startAdd"));
            model.setOrderId(orderReceiving1.getString("orderId"));
            model.setThankCost(orderReceiving1.getDouble("thankCost"));
            model.setStartAddLat(orderReceiving1.getDouble("startAddLat"));
            // "level" is required; "levels" is read only when "level" is 0. For example,
            // {"level":0,"levels":4.5} yields 4.5 and {"level":3} yields 3. The result always goes
            // to setLevels, never setLevel.
            double levelTemp = orderReceiving1.getDouble("level");
            if(levelTemp == 0){
                levelTemp = orderReceiving1.getDouble("levels");

            }
            model.setLevels(levelTemp);
            model.setStartAddLon(orderReceiving1.getDouble("startAddLon"));
            model.setEndAddLon(orderReceiving1.getDouble("endAddLon"));
            model.setAllOrderCount(orderReceiving1.getString("allOrderCount"));
            model.setEndAdd(orderReceiving1.getString("endAdd"));
            model.setEndAddLat(orderReceiving1.getDouble("endAddLat"));
            model.setDriverId(orderReceiving1.getString("driverId"));
            model.setCarNo(orderReceiving1.getString("carNo"));
            model.setUseTime(orderReceiving1.getString("useTime"));
            model.setDriverPhone(orderReceiving1.getString("driverPhone"));
            model.setDriverName(orderReceiving1.getString("driverName"));
            model.setStatus(orderReceiving1.getInt("status"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    public static PushTaxiReceivedPassengersModel jsonReceivedPassengers(String content) {
        PushTaxiReceivedPassengersModel model = new PushTaxiReceivedPassengersModel();
        try {
            JSONObject userAccept = new JSONObject(content);
            // If orderId is missing, fromUserId is not read either, and both stay null.
            model.setOrderId(userAccept.getString("orderId"));
            model.setFromUserId(userAccept.getString("fromUserId"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

    public static PushOfflinePayModel jsonOfflinePay(String content) {

        PushOfflinePayModel pModel = new PushOfflinePayModel();
        try {
            JSONObject off = new JSONObject(content);
            pModel.setOrderId(off.getString("orderId"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return pModel;

    }

    /**
     * 出租车线上支付推送
     */
    public static PushTaxiPaymentModel jsonOflinePayment(String content) {
        PushTaxiPaymentModel model = new PushTaxiPaymentModel();
        try {
            JSONObject PushModel = new JSONObject(content);
            model.setOrderId(PushModel.getString("orderId"));
            model.setTotalCost(PushModel.getString("totalCost"));
            // The same model is returned from inside the try and after the catch. On failure,
            // orderId or totalCost may be null.
            return model;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }

}
