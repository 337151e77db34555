/*
 * Declares an abstract class with no members, so it adds no behavior.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

public abstract class RefundStateBase {
}
