/*
 * Receives Getui callbacks and forwards the client id and each transparent-message payload to
 * AppBase as Android Messages. Their what field tells them apart: 0 for a client id, 1 for a
 * payload. When the SDK reports the client offline, the service initializes Getui and registers
 * itself again, the same two calls Eros makes at startup. The tag and feedback helpers only turn
 * command results into log lines.
 */
package com.raltalix.energyfly.core.eros;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.raltalix.energyfly.core.Base.AppBase;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则无法接受消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class ZIntentService extends GTIntentService {

    private static final String TAG = "ZIntentService";

    private static int cnt;

    public ZIntentService() {

    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        // A null payload is only logged, and nothing is forwarded.
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        Log.e("eee", "消息推送");

        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // The bytes are decoded with the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            Log.e(TAG, "receiver payload = " + data);

            {
                Log.e("eee", "消息推送：" + data);
                // 透传消息
                sendMessage(data, 1);
            }

        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);
        // 注册成功
        sendMessage(clientid, 0);

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
        // Only the offline transition acts; an online notice is just logged.
        if (!online) {
            // 离线时重新初始化并注册服务
            PushManager.getInstance().initialize(context, ZPushService.class);
            PushManager.getInstance().registerPushIntentService(context, ZIntentService.class);
        }

    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

    private void setTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // The code string must be numeric, since Integer.valueOf throws NumberFormatException
        // otherwise; a numeric code not listed keeps the default unknown-error text.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登陆成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;

            default:
                break;
        }

        Log.d(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    private void feedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        // Every feedback field, including the timestamp, is written to a single debug log entry,
        // and nothing is forwarded.
        Log.d(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result + "\ncid = " + cid
                + "\ntimestamp = " + timestamp);
    }

    private void sendMessage(String data, int what) {
        // Message.obtain takes a Message from Android's shared pool instead of allocating a new
        // one; AppBase receives it with the string as obj and the kind in what.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = data;
        AppBase.getInstance().sendMessage(msg);

    }

}
