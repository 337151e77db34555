/*
 * Declares an empty abstract class that has no members of any kind.
 */
package edu.dalvotix.oa.plus.ticket.order;

public abstract class OrderPlaceholderI {
}
