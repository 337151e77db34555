/*
 * Memberless abstract class in the auth package; only subclasses can be created.
 */
package edu.dalvotix.oa.plus.ticket.auth;

public abstract class AuthResultCode {
}
