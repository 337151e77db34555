/*
 * Empty abstract class; it declares no fields, methods or behaviour.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

public abstract class CheckoutEventBase {
}
