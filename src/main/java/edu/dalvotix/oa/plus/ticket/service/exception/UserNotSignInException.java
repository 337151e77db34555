/*
 * Checked exception with no message or fields; callers tell the condition apart by its type alone.
 */
package edu.dalvotix.oa.plus.ticket.service.exception;

public class UserNotSignInException extends Exception {
}
