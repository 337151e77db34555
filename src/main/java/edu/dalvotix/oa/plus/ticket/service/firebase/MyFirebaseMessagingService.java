/*
 * Receives Firebase Cloud Messaging pushes, turns each one that carries a notification payload
 * into a system notification, and tells the rest of the app about it through broadcasts.
 * onMessageReceived wraps the data map in a JSONObject and picks one handler by the keys present
 * and the type string. Each handler builds a MainActivity intent whose extras reuse the payload
 * key names, wraps it in a PendingIntent with a request code from OpenArtsUtil, calls
 * sendNotification, and then sends its own action broadcast. sendNotification creates the single
 * high-importance channel on first use, posts the notification under a time-derived id, and then
 * broadcasts CHECK_IS_MAINTAIN. Token refreshes are rebroadcast inside the app as NEW_TOKEN.
 */
package edu.dalvotix.oa.plus.ticket.service.firebase;


import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.common.base.Preconditions;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.S;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Extra name under which MainActivity intents carry the kind of notification that was tapped.
     * The values are mostly the name strings below. The order-shipped handler instead stores the
     * type id "14", and the shared order handler sets no kind at all.
     */
    public static final String NOTIFICATION_TYPE_KEY = "NOTIFICATION_TYPE_KEY";
    public static final String NOTIFICATION_TYPE_SHARE_DEPRECATE = "NOTIFICATION_TYPE_SHARE_DEPRECATE";
    public static final String NOTIFICATION_TYPE_ANNOUNCEMENT = "NOTIFICATION_TYPE_ANNOUNCEMENT";
    public static final String NOTIFICATION_TYPE_EVENT_MESSAGE = "NOTIFICATION_TYPE_EVENT_MESSAGE";
    public static final String NOTIFICATION_TYPE_ARTICLE = "NOTIFICATION_TYPE_ARTICLE";
    public static final String NOTIFICATION_TYPE_ORDER = "NOTIFICATION_TYPE_ORDER";
    public static final String NOTIFICATION_TYPE_TICKET = "NOTIFICATION_TYPE_TICKET";
    public static final String NOTIFICATION_TYPE_COIN_ISSUE = "NOTIFICATION_TYPE_COIN_ISSUE";
    public static final String NOTIFICATION_TYPE_COIN_EXPIRE = "NOTIFICATION_TYPE_COIN_EXPIRE";
    public static final String NOTIFICATION_TYPE_VOUCHER = "NOTIFICATION_TYPE_VOUCHER";
    public static final String NOTIFICATION_TYPE_VIRTUAL_ACCOUNT_TIMEOUT = "NOTIFICATION_TYPE_VIRTUAL_ACCOUNT_TIMEOUT";
    public static final String NOTIFICATION_TYPE_FLAGSHIP = "NOTIFICATION_TYPE_FLAGSHIP";
    public static final String NOTIFICATION_TYPE_TAG = "NOTIFICATION_TYPE_TAG";

    /*  Firebase Data Const   */
    public static final String TYPE = "type";
    /**
     * Keys read from the FCM data payload. The same strings are reused as extra names on the
     * MainActivity intents and on the ticket broadcast, so renaming one changes both the wire
     * format and what receivers look up.
     */
    public static final String TAG_ID= "tagId";
    public static final String FLAGSHIP_ID = "organizerId";
    public static final String IS_ORIGIN_CONSUMER = "isOriginConsumer";
    public static final String TITLE = "title";
    public static final String CONTENT = "content";
    public static final String ORDER_ID = "orderId";
    public static final String TICKET_ID = "ticketId";
    public static final String EVENT_ID =  "eventId";
    public static final String ANNOUNCEMENT_ID = "announcementId";
    public static final String ARTICLE_ID = "articleId";
    public static final String EVENT_MESSAGE_ID = "eventMessageId";
    public static final String MAINTAINING= "maintaining";
    public static final String INSPECT_STATUS = "inspectStatus";
    /*  Firebase Data Type*/
    public static final String NOTIFICATION_TYPE_ANNOUNCEMENT_TYPE_ID = "0";
    /**
     * Values of the type key, compared with equals. getData yields a map of String to String, so
     * the type always reaches equals as a String such as "3". No id "7" is defined, so a message
     * of that type falls through to the plain notification.
     */
    public static final String NOTIFICATION_TYPE_ARTICLE_TYPE_ID = "1";
    public static final String NOTIFICATION_TYPE_PROGRAM_INFO_TYPE_ID = "2";
    public static final String NOTIFICATION_TYPE_ORDER_ESTABLISHMENT_TYPE_ID = "3";
    public static final String NOTIFICATION_TYPE_TICKET_INSPECTOR_TYPE_ID = "4";
    public static final String NOTIFICATION_TYPE_TICKET_TRANSFER_TYPE_ID = "5";
    public static final String NOTIFICATION_TYPE_RETURN_TICKET_TYPE_ID = "6";
    public static final String NOTIFICATION_TYPE_COIN_ISSUE_TYPE_ID = "8";
    public static final String NOTIFICATION_TYPE_COIN_EXPIRE_TYPE_ID = "9";
    public static final String NOTIFICATION_TYPE_VOUCHER_TYPE_ID = "10";
    public static final String NOTIFICATION_TYPE_ORDER_VIRTUAL_ACCOUNT_TIMEOUT = "11";
    public static final String NOTIFICATION_TYPE_SUBSCRIBE_ORGANIZER = "12";
    public static final String NOTIFICATION_TYPE_SUBSCRIBE_TAG = "13";
    public static final String NOTIFICATION_TYPE_ORDER_SHIPPED = "14";

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * The only channel id this service posts to. Once a device has created it, later calls leave
     * its sound and vibration as they were first set.
     */
    private static final String NOTIFICATION_CHANNEL_WITH_SOUND_VIBRATION = "opentix_channel_01";


    /**
     * Creates the channel only when the manager has none with this id, so calling it for every
     * message just looks the channel up after the first time. Android also keeps the importance,
     * sound and vibration of a created channel out of the app's control, so changing these
     * arguments only affects devices that have not yet created this id.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel(NotificationManager manager, String id, int importance, String name, boolean enableVibrate) {
        // checkNotNull throws NullPointerException on a null manager before any channel work,
        // which also makes it the first place a missing notification service surfaces.
        NotificationChannel channel = Preconditions.checkNotNull(manager).getNotificationChannel(id);
        if (channel == null) {
            channel = new NotificationChannel(id, name, importance);
            channel.setShowBadge(false);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            // Only high-importance channels get an explicit sound: the default notification tone,
            // with notification usage. Other importances keep the channel's default sound.
            if(importance == NotificationManager.IMPORTANCE_HIGH) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                        .build();
                channel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes);
            }
            if (enableVibrate) {
                channel.enableVibration(true);
                // Values are milliseconds alternating off and on, starting with a delay: wait 100,
                // vibrate 200, pause 300, vibrate 400, pause 500. The trailing zeros add no time.
                final long[] VIBRATES = {100, 200, 300, 400, 500, 0, 0, 0, 0};
                channel.setVibrationPattern(VIBRATES);
            }
            else {
                channel.enableVibration(false);
                // All zeros, matched with vibration disabled, so a channel created this way never
                // drives the motor.
                final long[] VIBRATES = {0, 0, 0, 0, 0, 0, 0, 0, 0};
                channel.setVibrationPattern(VIBRATES);
            }
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * FCM calls this on a background thread for data messages, and for notification messages while
     * the app is in the foreground. When the app is in the background, the system tray shows
     * notification messages itself. Here only messages that carry a notification payload are
     * shown; a data-only message is just logged.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Any JSONException from a handler lands in the catch below, which only logs it, so
            // nothing is shown. A handler that reads a key the routing did not check can
            // therefore drop the whole message.
            try {
                        // An empty data map gives an empty object, which fails every branch below
                        // and ends in the default notification.
                        JSONObject jsonObject = new JSONObject(remoteMessage.getData());
                        // Branch order matters because this test ignores type. Any payload holding
                        // both ticketId and eventId is treated as share-deprecate; for example,
                        // type "4" with ticketId and eventId never reaches the ticket-state
                        // branch.
                        if(jsonObject.has(TICKET_ID) && jsonObject.has(EVENT_ID)){ //NOTIFICATION_TYPE_SHARE_DEPRECATE
                            sendShareDeprecateNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_PROGRAM_INFO_TYPE_ID) && jsonObject.has(EVENT_MESSAGE_ID)){ //NOTIFICATION_TYPE_EVENT_MESSAGE
                            sendEventMessageNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_ARTICLE_TYPE_ID) && jsonObject.has(ARTICLE_ID)){ //NOTIFICATION_TYPE_ARTICLE
                            sendArticleNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_ANNOUNCEMENT_TYPE_ID) && jsonObject.has(ANNOUNCEMENT_ID)){ //NOTIFICATION_TYPE_ANNOUNCEMENT
                            sendAnnouncementNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_ORDER_ESTABLISHMENT_TYPE_ID) && jsonObject.has(ORDER_ID)){ //NOTIFICATION_TYPE_ORDER //i.e. has orderId
                            sendOrderNotification(remoteMessage. getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_TICKET_INSPECTOR_TYPE_ID) && jsonObject.has(TICKET_ID)){ //NOTIFICATION_TYPE_TICKET
                            sendTicketStateNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_TICKET_TRANSFER_TYPE_ID) && jsonObject.has(TICKET_ID)){ //NOTIFICATION_TYPE_TICKET
                            sendTicketAcceptNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_RETURN_TICKET_TYPE_ID) && jsonObject.has(ORDER_ID)){ //NOTIFICATION_TYPE_ORDER
                            sendOrderNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_COIN_ISSUE_TYPE_ID)){ //NOTIFICATION_TYPE_COIN_ISSUE
                            sendCoinIssueNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_COIN_EXPIRE_TYPE_ID)){ //NOTIFICATION_TYPE_COIN_EXPIRE
                            sendCoinExpiredNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_VOUCHER_TYPE_ID)){ //NOTIFICATION_TYPE_VOUCHER
                            sendVoucherNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_ORDER_VIRTUAL_ACCOUNT_TIMEOUT)){ //NOTIFICATION_TYPE_VIRTUAL_ACCOUNT_TIMEOUT
                            sendVirtualAccountTimeoutNotification(remoteMessage.getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_SUBSCRIBE_ORGANIZER) && jsonObject.has(FLAGSHIP_ID)){ //NOTIFICATION_TYPE_FLAGSHIP
                            sendSubscribeOrganizerNotification(remoteMessage. getNotification(), jsonObject);
                        }else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_SUBSCRIBE_TAG) && jsonObject.has(TAG_ID)){ //NOTIFICATION_TYPE_TAG
                            sendSubscribeTagNotification(remoteMessage. getNotification(), jsonObject);
                        } else if(jsonObject.has(TYPE) && jsonObject.get(TYPE).equals(NOTIFICATION_TYPE_ORDER_SHIPPED) && jsonObject.has(ORDER_ID)) { //NOTIFICATION_TYPE_ORDER
                            sendOrderShippedNotification(remoteMessage.getNotification(), jsonObject);
                        } else{
                            // Fallback for any payload no branch accepts, including unknown types
                            // and payloads with no type. It shows a notification that opens
                            // MainActivity with no extras.
                            Intent intent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent mPendingIntent;
                            // From Android 12 (API 31), every PendingIntent must state its
                            // mutability, hence FLAG_IMMUTABLE. FLAG_ONE_SHOT lets it fire only
                            // once.
                            if(SDK_INT >= S){
                                mPendingIntent = PendingIntent.getActivity(this,
                                        OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
                            }else{
                                mPendingIntent = PendingIntent.getActivity(this,
                                        OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_ONE_SHOT);
                            }
                        sendNotification(remoteMessage.getNotification(), mPendingIntent);
                        }
            }catch(JSONException e){
                // If the throw comes after sendNotification, as with a failed read for a broadcast
                // extra, the posted notification stays in the shade.
                Log.e(TAG, "Could not handle message data payload: " + remoteMessage.getData(), e);
            }
        }
    }

    /**
     * Handles ticket-inspection updates (type "4"). inspectStatus is read twice: as a String for
     * the activity extra and with getInt for the broadcast. A missing key throws before anything
     * is shown. A non-numeric value passes the first read, posts the notification, then throws at
     * getInt. A numeric string such as "2" is coerced by getInt to 2.
     */
    private void sendTicketStateNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_TICKET);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        intent.putExtra(TICKET_ID, jsonObject.getString(TICKET_ID));
        intent.putExtra(INSPECT_STATUS, jsonObject.getString(INSPECT_STATUS));
        // Title and body come from the FCM notification payload, not from the data map.
        intent.putExtra(TITLE, notification.getTitle());
        intent.putExtra(CONTENT, notification.getBody());
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            // getUniqueTimeId gives the request code. When request codes differ, each notification
            // gets its own PendingIntent, so a later message does not reuse or cancel an earlier
            // one's extras.
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            // Below Android 12, FLAG_CANCEL_CURRENT cancels any live PendingIntent matching this
            // intent and request code before making a new one, so stale extras are not reused.
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        // The broadcast goes out whether or not the user taps the notification. setPackage limits
        // delivery to this app's own receivers.
        Intent mIntent = new Intent();
        mIntent.putExtra(TICKET_ID,jsonObject.getString(TICKET_ID));
        // Sent as an int, while the activity extra above is a String, so NOTIFY_TICKET_STATE
        // receivers must read it with getIntExtra.
        mIntent.putExtra(INSPECT_STATUS,jsonObject.getInt(INSPECT_STATUS));
        mIntent.setAction("NOTIFY_TICKET_STATE");
        mIntent.setPackage(getPackageName());
        sendBroadcast(mIntent);
    }

    /**
     * Works like the ticket-state handler, except that inspectStatus is read only for the
     * broadcast. If it is absent, the notification still shows, the broadcast is skipped, and the
     * caller logs the exception.
     */
    private void sendTicketAcceptNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_TICKET);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        intent.putExtra(TICKET_ID, jsonObject.getString(TICKET_ID));
        intent.putExtra(TITLE, notification.getTitle());
        intent.putExtra(CONTENT, notification.getBody());
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        // Same action and extras as the ticket-state handler, so one receiver serves both transfer
        // (type "5") and inspection updates.
        mIntent.putExtra(TICKET_ID,jsonObject.getString(TICKET_ID));
        mIntent.putExtra(INSPECT_STATUS,jsonObject.getInt(INSPECT_STATUS));
        mIntent.setAction("NOTIFY_TICKET_STATE");
        mIntent.setPackage(getPackageName());
        sendBroadcast(mIntent);
    }

    /**
     * Type "10". It opens MainActivity with only the kind and the type id; nothing else from the
     * payload is forwarded.
     */
    private void sendVoucherNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_VOUCHER);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        // The NOTIFY_VOUCHER broadcast carries no extras and no package.
        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_VOUCHER");
        sendBroadcast(mIntent);
    }

    /**
     * Type "11". It forwards orderId and type. orderId is read before the notification is built,
     * so without it nothing is shown.
     */
    private void sendVirtualAccountTimeoutNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_VIRTUAL_ACCOUNT_TIMEOUT);
        intent.putExtra(ORDER_ID, jsonObject.getString(ORDER_ID));
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_VIRTUAL_ACCOUNT_TIMEOUT");
        sendBroadcast(mIntent);
    }

    /**
     * Type "9". Same shape as the coin-issue handler, but with the coin-expire kind and the
     * NOTIFY_COIN_EXPIRED action.
     */
    private void sendCoinExpiredNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, MyFirebaseMessagingService.NOTIFICATION_TYPE_COIN_EXPIRE);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_COIN_EXPIRED");
        sendBroadcast(mIntent);
    }

    /**
     * Type "8". It forwards only the kind and type, then sends NOTIFY_COIN_ISSUED with no extras.
     */
    private void sendCoinIssueNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_COIN_ISSUE);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_COIN_ISSUED");
        sendBroadcast(mIntent);
    }

    /**
     * Shared by types "3" and "6". It sets no NOTIFICATION_TYPE_KEY extra, so MainActivity can
     * tell this intent apart only by its type and orderId extras. The broadcast is
     * NOTIFY_ORDER_ESTABLISHED for both types.
     */
    private void sendOrderNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        intent.putExtra(ORDER_ID, jsonObject.getString(ORDER_ID));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_ORDER_ESTABLISHED");
        sendBroadcast(mIntent);
    }

    /**
     * Type "14". NOTIFICATION_TYPE_KEY holds the type id "14" itself, where the other handlers
     * that set a kind store a name string such as NOTIFICATION_TYPE_ARTICLE.
     */
    private void sendOrderShippedNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_ORDER_SHIPPED);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        intent.putExtra(ORDER_ID, jsonObject.getString(ORDER_ID));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_ORDER_SHIPPED");
        sendBroadcast(mIntent);
    }

    /**
     * Type "2" with eventMessageId. It forwards that id and type, then sends
     * NOTIFY_EVENT_MESSAGE_UPDATE.
     */
    private void sendEventMessageNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_EVENT_MESSAGE);
        intent.putExtra(EVENT_MESSAGE_ID, jsonObject.getString(EVENT_MESSAGE_ID));
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_EVENT_MESSAGE_UPDATE");
        sendBroadcast(mIntent);
    }

    /**
     * Type "0" with announcementId. Receivers must register the broadcast action exactly as it is
     * written here.
     */
    private void sendAnnouncementNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_ANNOUNCEMENT);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        intent.putExtra(ANNOUNCEMENT_ID, jsonObject.getString(ANNOUNCEMENT_ID));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_ANNOUCEMENT");
        sendBroadcast(mIntent);
    }
    /**
     * Type "1" with articleId. It forwards both, then sends NOTIFY_ARTICLE.
     */
    private void sendArticleNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, NOTIFICATION_TYPE_ARTICLE);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        intent.putExtra(ARTICLE_ID, jsonObject.getString(ARTICLE_ID));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_ARTICLE");
        sendBroadcast(mIntent);
    }
    /**
     * Chosen by key presence alone, so no type is forwarded. eventId and ticketId both go to
     * MainActivity under the share-deprecate kind.
     */
    private void sendShareDeprecateNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, MyFirebaseMessagingService.NOTIFICATION_TYPE_SHARE_DEPRECATE);
        intent.putExtra(EVENT_ID, jsonObject.getString(EVENT_ID));
        intent.putExtra(TICKET_ID, jsonObject.getString(TICKET_ID));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_SHARE_DEPRECATE");
        sendBroadcast(mIntent);
    }

    /**
     * Type "13" with tagId. It forwards the tag id, then sends NOTIFY_SUBSCRIBE_TAG.
     */
    private void sendSubscribeTagNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException{
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, MyFirebaseMessagingService.NOTIFICATION_TYPE_TAG);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        intent.putExtra(TAG_ID, jsonObject.getString(TAG_ID));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_SUBSCRIBE_TAG");
        sendBroadcast(mIntent);
    }

    /**
     * Type "12". The organizer id arrives under organizerId, is forwarded under the same key, and
     * is tagged with the flagship kind.
     */
    private void sendSubscribeOrganizerNotification(RemoteMessage.Notification notification, JSONObject jsonObject) throws JSONException{
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(NOTIFICATION_TYPE_KEY, MyFirebaseMessagingService.NOTIFICATION_TYPE_FLAGSHIP);
        intent.putExtra(TYPE, jsonObject.getString(TYPE));
        intent.putExtra(FLAGSHIP_ID, jsonObject.getString(FLAGSHIP_ID));
        PendingIntent mPendingIntent;

        if(SDK_INT >= S){
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_ONE_SHOT);
        }else{
            mPendingIntent = PendingIntent.getActivity(this,
                    OpenArtsUtil.getInstance().getUniqueTimeId(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        }
        sendNotification(notification, mPendingIntent);

        Intent mIntent = new Intent();
        mIntent.setAction("NOTIFY_SUBSCRIBE_FLAGSHIP");
        sendBroadcast(mIntent);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    private void scheduleJob() {
    }

    private void sendRegistrationToServer(String token) {
        Log.d(TAG, "sendRegistrationToServer");
    }

    /**
     * Render the Android notification.
     */
    private void sendNotification(RemoteMessage.Notification remoteMessage, PendingIntent pendingIntent) {
        // If getSystemService returns null, createNotificationChannel's checkNotNull throws first,
        // before the one at the notify call.
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon);

        // The id is day of month, hour, minute and second as one number. For example, the 25th at
        // 14:03:07 formats as "25140307" and parses to 25140307, and the largest value, 31235959,
        // fits in an int. Two messages in the same second share an id, so the later replaces the
        // earlier in the shade.
        Date now = new Date();
        SimpleDateFormat format = new SimpleDateFormat("ddHHmmss", Locale.CHINESE);
        int notiID = Integer.parseInt(format.format(now));
        Log.d(TAG, "sendNotification: id = " + notiID);

        // Called for every message; after the first call it only looks the channel up.
        createNotificationChannel(notificationManager, NOTIFICATION_CHANNEL_WITH_SOUND_VIBRATION,
                NotificationManager.IMPORTANCE_HIGH, "CH01",true);

        // Notification.Builder with a channel id needs API 26. Auto-cancel removes the
        // notification once its PendingIntent is tapped.
        Notification.Builder builder = new Notification.Builder(getApplicationContext(),
                NOTIFICATION_CHANNEL_WITH_SOUND_VIBRATION)
                .setSmallIcon(R.mipmap.android_status_bar_icon)
                .setContentTitle(remoteMessage.getTitle())
                .setContentText(remoteMessage.getBody())
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                ;

        Preconditions.checkNotNull(notificationManager).notify(notiID, builder.build());

        // Sent after every posted notification with no package or extras, so receivers get
        // CHECK_IS_MAINTAIN before the calling handler's own broadcast.
        Intent mIntent = new Intent();
        mIntent.setAction("CHECK_IS_MAINTAIN");
        sendBroadcast(mIntent);
    }

    /**
     * FCM calls this when the registration token is created or rotated. The log line leaves the
     * token out.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");

        // Package-scoped broadcast that carries the token under the "token" extra for a receiver
        // inside the app.
        Intent intent = new Intent("NEW_TOKEN");
        intent.setPackage(getPackageName());
        intent.putExtra("token", token);
        sendBroadcast(intent);

        sendRegistrationToServer(token);
    }
}
