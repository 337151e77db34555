/*
 * Empty abstract class with no fields or methods of its own.
 */
package edu.dalvotix.oa.plus.ticket.auth.delete;

public abstract class DeleteAccountRequestBase {
}
