/*
 * Empty abstract class with no members for subclasses to inherit.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

public abstract class InvoiceBase2 {
}
