/*
 * Declares an abstract class with no members; it cannot be instantiated directly.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

public abstract class RefundNodeBase {
}
