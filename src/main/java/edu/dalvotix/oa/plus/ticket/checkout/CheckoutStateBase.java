/*
 * Declares an empty abstract class that holds no state or methods.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

public abstract class CheckoutStateBase {
}
