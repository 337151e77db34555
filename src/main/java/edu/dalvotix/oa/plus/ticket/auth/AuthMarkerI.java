/*
 * Empty abstract class with no fields or methods; it declares nothing to inherit.
 */
package edu.dalvotix.oa.plus.ticket.auth;

public abstract class AuthMarkerI {
}
