/*
 * Empty abstract class; it adds no fields, methods or behaviour.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

public abstract class CheckoutViewBase {
}
