/*
 * An abstract class with no members, so subclasses inherit no state or behaviour from it.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

public abstract class TicketBase {
}
