/*
 * Declares an empty abstract class; subclasses inherit no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

public abstract class RefundTokenBase {
}
