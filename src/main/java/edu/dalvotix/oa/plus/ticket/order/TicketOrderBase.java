/*
 * Declares an empty abstract class with no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.order;

public abstract class TicketOrderBase {
}
