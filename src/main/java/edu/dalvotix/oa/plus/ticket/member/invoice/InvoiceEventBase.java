/*
 * Declares an empty abstract class with no members or behavior.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

public abstract class InvoiceEventBase {
}
