/*
 * Receives push service callbacks; every callback logs its arguments and stores the latest Context
 * in the context field. onBind registers the device with the app's server: after a successful bind
 * that PushHelper does not report as already done, it starts a PushBindTask with the channel id,
 * the push user id and the stored app user id. onMessage parses a JSON pass-through message into
 * cmd, data, title and desc and shows a local notification. That notification opens
 * MessageActivity, or BbsInfoActivity for a given post when cmd is "bbs". The notification
 * callbacks only parse the optional custom JSON, and the tag and unbind callbacks only log.
 */
package com.velmelor;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.bc.netcore.ResponseResult;
import com.bc.util.PushHelper;
import com.bc.util.SharedPrefs;
import com.bc.widget.NotificationBuilder;

import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Push消息处理receiver
 */
public class MyPushMessageReceiver extends PushMessageReceiver {

    /**
     * 日志TAG
     */
    public final static String TAG = MyPushMessageReceiver.class.getSimpleName();

    /**
     * The result holder is created along with the receiver and is package-visible, so
     * PushBindTask, which receives this receiver, can reach it.
     */
    ResponseResult bindResult = new ResponseResult();
    /**
     * Every callback overwrites this with the Context passed in, so it holds the most recent one.
     */
    Context context;

    /**
     * 解绑请求的回调
     *
     * @param context   上下文
     * @param errorCode 返回值
     * @param requestId 请求的id
     */
    @Override
    public void onUnbind(Context context, int errorCode, String requestId) {
        String responseString = "onUnbind errorCode=" + errorCode
                + " requestId = " + requestId;
        Log.d(TAG, responseString);

        this.context = context;

    }

    /**
     * 绑定请求的回调。绑定成功且尚未绑定过时，把channelId和userId提交到服务器。
     *
     * @param context   上下文
     * @param errorCode 绑定接口返回值，0 - 成功
     * @param appId     应用id
     * @param userId    应用user id
     * @param channelId 应用channel id
     * @param requestId 请求的id
     */
    @Override
    public void onBind(Context context, int errorCode, String appId,
                       String userId, String channelId, String requestId) {
        String responseString = "onBind errorCode=" + errorCode + " appid="
                + appId + " userId=" + userId + " channelId=" + channelId + " requestId=" + requestId;

        Log.d(TAG, responseString);
        this.context = context;

        // A non-zero errorCode means the bind failed, and nothing is sent to the server.
        if (errorCode == 0) {
            //已经绑定过
            if (PushHelper.isBound(context)) {
                Log.d(TAG, "已经绑定！");
            } else {

                // Reads the app user id stored under "id"; it defaults to 0 and is sent even then.
                int user_id = SharedPrefs.getInt(context, "id", 0);

                PushBindTask pushTask = new PushBindTask(this);
                // The task relies on argument order: action "bind", push channelId, push userId,
                // then the app user id as a string; for example, id 42 becomes "42".
                pushTask.execute(new String[]{"bind", channelId, userId,
                        user_id + ""});

            }
        }
    }

    /**
     * 接收tag列表的函数
     */
    @Override
    public void onListTags(Context context, int errorCode, List tags, String requestId) {
        String responseString = "onListTags errorCode=" + errorCode + " tags=" + tags;
        Log.d(TAG, responseString);

        this.context = context;

    }

    /**
     * setTags() 的回调函数。
     * @param context 上下文
     * @param errorCode 返回值
     * @param sucessTags 成功的tag
     * @param failTags 失败的tag
     * @param requestId 请求的id
     */
    @Override
    public void onSetTags(Context context, int errorCode, List sucessTags,
                          List failTags, String requestId) {
        String responseString = "onSetTags errorCode=" + errorCode
                + " sucessTags=" + sucessTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);
        this.context = context;

    }

    /**
     * 接收透传消息的函数
     *
     * @param context             上下文
     * @param message             推送的消息
     * @param customContentString 自定义内容,为空或者json字符串
     */
    @Override
    public void onMessage(Context context, String message,
                          String customContentString) {
        String messageString = "透传消息 message=\"" + message
                + "\" customContentString=" + customContentString;

        Log.d(TAG, messageString);
        String cmd = null, data = null, title = null, desc = null;
        this.context = context;

        // An empty or null message is ignored and no notification is shown.
        if (!TextUtils.isEmpty(message)) {
            // This stays 0 unless cmd is "bbs" and the message carries a bbsid.
            int bbsid = 0;
            try {
                JSONObject jsonMessage = new JSONObject(message);
                // isNull is true both for a missing key and for a JSON null, so absent fields
                // leave the locals null; title and desc can reach showNotification as null.
                if (!jsonMessage.isNull("data")) {
                    data = jsonMessage.getString("data");
                }
                if (!jsonMessage.isNull("cmd")) {
                    cmd = jsonMessage.getString("cmd");
                }

                if (!jsonMessage.isNull("data")) {
                    data = jsonMessage.getString("data");
                }
                if (!jsonMessage.isNull("title")) {
                    title = jsonMessage.getString("title");
                }

                if (!jsonMessage.isNull("desc")) {
                    desc = jsonMessage.getString("desc");
                }

                NotificationBuilder builder = new NotificationBuilder(context);

                Intent msgintent;

                // cmd is lowercased with the device locale, so "Notice" and "NOTICE" both match
                // "notice"; a null cmd becomes "" and falls through to default.
                switch (cmd == null ? "" : cmd.toLowerCase(Locale.getDefault())) {
                    case "notice":
                        msgintent = new Intent(context, MessageActivity.class);
                        msgintent.putExtra("push", "push");
                        break;
                    case "bbs":
                        // 帖子消息，打开对应帖子
                        bbsid = jsonMessage.getInt("bbsid");
                        msgintent = new Intent(context, BbsInfoActivity.class);
                        msgintent.putExtra("push", "push");
                        msgintent.putExtra("BBSID", bbsid);
                        // Position -1 is passed along with the post id; how it is used is up to
                        // BbsInfoActivity.
                        msgintent.putExtra("BBSPosition", -1);
                        break;
                    // Any unknown command opens the same message screen as "notice".
                    default:
                        msgintent = new Intent(context, MessageActivity.class);
                        msgintent.putExtra("push", "push");
                        break;
                }
                // Reached only when parsing and routing finish without a JSONException; malformed
                // JSON ends with a log line and no notification.
                builder.showNotification(title, desc, msgintent);

            } catch (JSONException e) {
                Log.e(TAG, e.getMessage());
            }

        }
    }

    /**
     * 接收通知到达的函数。
     * @param context   上下文
     * @param title     推送的通知的标题
     * @param description  推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationArrived(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "onNotificationArrived  title=\"" + title
                + "\" description=\"" + description + "\" customContent="
                + customContentString;
        Log.d(TAG, notifyString);

        this.context = context;

        // 读取自定义内容中的mykey
        if (!TextUtils.isEmpty(customContentString)) {
            // A missing or JSON-null mykey leaves myvalue null; malformed custom content prints a
            // stack trace and the callback returns normally.
            JSONObject customJson = null;
            try {
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 接收通知点击的函数。
     * @param context             上下文
     * @param title               推送的通知的标题
     * @param description         推送的通知的描述
     * @param customContentString 自定义内容，为空或者json字符串
     */
    @Override
    public void onNotificationClicked(Context context, String title,
                                      String description, String customContentString) {
        String notifyString = "通知点击 title=\"" + title + "\" description=\""
                + description + "\" customContent=" + customContentString;
        Log.d(TAG, notifyString);

        this.context = context;

        // 读取自定义内容中的mykey
        if (!TextUtils.isEmpty(customContentString)) {
            JSONObject customJson;
            try {
                // As in onNotificationArrived, a missing or JSON-null mykey leaves myvalue null,
                // and malformed JSON only prints a stack trace.
                customJson = new JSONObject(customContentString);
                String myvalue = null;
                if (!customJson.isNull("mykey")) {
                    myvalue = customJson.getString("mykey");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * delTags() 的回调函数。
     * @param context    上下文
     * @param errorCode  错误码
     * @param successTags 删除成功的tag
     * @param failTags  删除失败的tag
     * @param requestId 请求的id
     */
    @Override
    public void onDelTags(Context context, int errorCode, List successTags, List failTags, String requestId) {
        String responseString = "onDelTags errorCode=" + errorCode + " sucessTags=" + successTags + " failTags=" + failTags
                + " requestId=" + requestId;
        Log.d(TAG, responseString);

        this.context = context;

    }

}
