/*
 * Declares an empty abstract class that carries no state or behavior.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

public abstract class RefundOptionBase {
}
