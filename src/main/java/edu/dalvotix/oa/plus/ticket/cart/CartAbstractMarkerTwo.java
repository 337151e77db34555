/*
 * Declares another abstract class that declares no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.cart;

public abstract class CartAbstractMarkerTwo {
}
