/*
 * Receives callbacks from the Xiaomi push SDK by overriding PushMessageReceiver. Command and
 * registration results are matched by command string, and on a zero result code their arguments
 * are stored in the fields and formatted into a localized log line; otherwise the SDK's reason is
 * logged. When a notification arrives, its content is parsed as JSON and any event_id is posted to
 * the EventBus. A clicked notification's raw content goes to NotificationHandler. The fields are
 * only read to build log text, right after they are set in the same call.
 */
package com.synolio.anxin.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.synolio.anxin.R;
import com.synolio.anxin.event.EventBus;
import com.synolio.anxin.push.NotificationHandler;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import me.pelsatix.android.log.LogUtil;

//接收小米推送服务发送的通知消息、透传消息和命令消息的返回结果。
public class MiPushMsgReceiver extends PushMessageReceiver {
    /**
     * Log tag for every LogUtil call except the registration-success line in
     * onReceiveRegisterResult.
     */
    private final static String TAG = "MiPushMsgReceiver";
    private String mRegId;      //注册ID
    private String mTopic;      //主题名称
    private String mAlias;      //别名
    private String mAccount;    //账号
    /**
     * Start and end of the accept-time window, taken from the first and second arguments of a
     * successful accept-time result.
     */
    private String mStartTime;
    private String mEndTime;

    //MiPushClient 命令（注册、设置/取消别名、设置/取消账号、订阅/取消订阅主题、设置接收时间）的返回结果
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtil.debug(TAG, "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Each argument falls back to null when the list is null or too short, so nothing indexes
        // past its end. For example, arguments ["abc"] give cmdArg1 "abc" and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        String log;
        if ("register".equals(command)) {
            // Only a result code of exactly 0 takes the success branch; any other code logs the
            // SDK-supplied reason through the matching fail string.
            if (message.getResultCode() == 0L) {
                //注册成功，保存注册ID
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
            } else {
                log = context.getString(R.string.register_fail);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.set_alias_success, mAlias);
            } else {
                log = context.getString(R.string.set_alias_fail, message.getReason());
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
                log = context.getString(R.string.unset_alias_success, mAlias);
            } else {
                log = context.getString(R.string.unset_alias_fail, message.getReason());
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.set_account_success, mAccount);
            } else {
                log = context.getString(R.string.set_account_fail, message.getReason());
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
                log = context.getString(R.string.unset_account_success, mAccount);
            } else {
                log = context.getString(R.string.unset_account_fail, message.getReason());
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.subscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.subscribe_topic_fail, message.getReason());
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
                log = context.getString(R.string.unsubscribe_topic_success, mTopic);
            } else {
                log = context.getString(R.string.unsubscribe_topic_fail, message.getReason());
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
                log = context.getString(R.string.set_accept_time_success, mStartTime, mEndTime);
            } else {
                log = context.getString(R.string.set_accept_time_fail, message.getReason());
            }
        } else {
            // Commands not listed above are logged with only the SDK's reason text.
            log = message.getReason();
        }
        LogUtil.debug(TAG, log);
    }

    //通知消息到达时的回调
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtil.debug(TAG, "onNotificationMessageArrived is called. " + message.toString());
        // The content is expected to be a JSON object, because its result is read without a null
        // check.
        JSONObject jsonObject = JSONObject.parseObject(message.getContent());
        String id_topush = jsonObject.getString("event_id");
        // fastjson's getString returns null when the key is absent, so an event is posted only
        // when the payload carries event_id.
        if(id_topush != null){
            EventBus.getInstance().postEvent(id_topush);
        }
        // Topic takes precedence: the alias is recorded only when the topic is null or empty, as
        // TextUtils.isEmpty treats both alike.
        if (!TextUtils.isEmpty(message.getTopic())) {//如果收到主题消息
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {//如果收到指定消息
            mAlias = message.getAlias();
        }
    }

    //用户点击通知时的回调
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.debug(TAG, "onNotificationMessageClicked is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {//如果收到主题消息
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {//如果收到指定消息
            mAlias = message.getAlias();
        }

        // The content string is handed over unparsed; NotificationHandler decides what the click
        // opens.
        NotificationHandler.getInstance().handle(context, message.getContent());
    }

    //接收透传消息的回调
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtil.debug(TAG, "onReceivePassThroughMessage is called. " + message.toString());
        if (!TextUtils.isEmpty(message.getTopic())) {//如果收到主题消息
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {//如果收到指定消息
            mAlias = message.getAlias();
        }
    }

    //返回Xiaomi推送的注册结果
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        // Repeats the register branch of onCommandResult, so a registration result may be logged
        // through either callback.
        LogUtil.debug(TAG, "onReceiveRegisterResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String log;
        if ("register".equals(command)) {//此命令是注册Xiaomi推送服务
            if (message.getResultCode() == 0L) {//注册成功，保存注册ID
                mRegId = cmdArg1;
                log = context.getString(R.string.register_success);
                // Logs the stored registration ID without the class tag.
                LogUtil.debug("MI PUSH注册成功："+mRegId);
            } else {//注册失败
                log = context.getString(R.string.register_fail);
            }
        } else {
            log = message.getReason();
        }
        LogUtil.debug(TAG, log);
    }


}
