/*
 * Shows the message text of the newest shown push notice of type 101. When no such notice exists
 * or its body can't be parsed, the no_notice string is shown instead.
 */
package com.cyranex.cct.raltalix.com.cctsld.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyranex.cct.raltalix.com.cctsld.R;
import com.cyranex.cct.raltalix.com.cctsld.base.app.TccBaseActivity;
import com.cyranex.cct.raltalix.com.cctsld.base.geTui.push.TccPushType;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModel;
import com.raltalix.energyfly.core.db.pushmessage.PushMessageModelDao;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局通知（推送 101）：点开通知栏后显示最近一条已通知的 101 消息的 "message" 文字
 */
public class ReceiptActivity extends TccBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);
        getView(R.id.receipt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A null from either the lookup or the parsing falls back to the no_notice string.
        String notice = latestNotice();
        ((TextView) getView(R.id.receipt_message)).setText(notice == null ? getString(R.string.no_notice) : notice);
    }

    /**
     * Scans every stored push message and keeps the shown type-101 one with the largest time. With
     * equal times the first one found stays, because the test is strictly greater.
     */
    private String latestNotice() {
        PushMessageModel latest = null;
        for (PushMessageModel model : PushMessageModelDao.getInstance().queryMsgAll()) {
            if (model.getMessageFunctionType() == TccPushType.PUSH_TYPE_101 && model.isMessageIsShow()
                    && (latest == null || model.getMessgaeTime() > latest.getMessgaeTime())) {
                latest = model;
            }
        }
        if (latest == null) {
            return null;
        }
        try {
            // 推送有两种格式：新版 type/content 在 "msgContent" 里，旧版在顶层；content 本身是 JSON 字符串
            JSONObject body = new JSONObject(latest.getMessageContent());
            JSONObject msgContent = body.optJSONObject("msgContent");
            String content = (msgContent != null ? msgContent : body).getString("content");
            // content is itself JSON text, so it is parsed a second time. A missing key or bad
            // JSON at any level throws and gives null.
            return new JSONObject(content).getString("message");
        } catch (JSONException e) {
            return null;
        }
    }
}
