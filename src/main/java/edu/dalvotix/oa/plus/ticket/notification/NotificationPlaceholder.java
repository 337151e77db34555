/*
 * Declares an empty abstract class with no fields or methods, which cannot be instantiated itself.
 */
package edu.dalvotix.oa.plus.ticket.notification;

public abstract class NotificationPlaceholder {
}
