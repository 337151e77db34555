/*
 * One row in the notification center, built from one of three sources: a MessageDto, a
 * NotificationDto or a BulletinBriefDto. Each constructor stores the shared title, message and
 * push time, sets only the matching source field, and fixes type to the matching constant. getType
 * therefore tells which source field was filled; the other two stay null.
 */
package edu.dalvotix.oa.plus.ticket.notification;

import edu.dalvotix.oa.plus.ticket.model.BulletinBriefDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDto;
import edu.dalvotix.oa.plus.ticket.model.NotificationDto;

public class NotificationCenterItem {
    public NotificationCenterItem(String title, String message, String pushTime, MessageDto messageDto){
        this.title = title;
        this.message = message;
        this.pushTime = pushTime;
        this.messageDto = messageDto;
        this.type = TYPE_MESSAGE;
    }
    public NotificationCenterItem(String title, String message, String pushTime, NotificationDto notificationDto){
        this.title = title;
        this.message = message;
        this.pushTime = pushTime;
        this.notificationDto = notificationDto;
        this.type = TYPE_NOTIFICATION;
    }
    public NotificationCenterItem(String title, String message, String pushTime, BulletinBriefDto bulletinBriefDto){
        this.title = title;
        this.message = message;
        this.pushTime = pushTime;
        this.bulletinBriefDto = bulletinBriefDto;
        this.type = TYPE_BULLETIN;
    }

    /**
     * Only the constructors set this field, so an item's type never changes after creation.
     */
    private int type;
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_NOTIFICATION = 1;
    public static final int TYPE_BULLETIN = 2;
    public String title;
    public String message;
    public String pushTime;
    public MessageDto messageDto;
    public NotificationDto notificationDto;
    public BulletinBriefDto bulletinBriefDto;

    public int getType(){
        return type;
    }
}
