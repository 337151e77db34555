/*
 * Declares an empty abstract class that has no fields and no methods.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

public abstract class TicketMarkerFour {
}
