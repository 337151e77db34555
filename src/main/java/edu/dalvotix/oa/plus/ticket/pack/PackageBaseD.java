/*
 * Declares an empty abstract base class with no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.pack;

public abstract class PackageBaseD {}
