/*
 * Empty abstract class with no members; subclasses inherit nothing from it.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

public abstract class CheckoutModelBase {
}
