/*
 * An abstract class with no fields or methods, so it can only be subclassed, never instantiated
 * directly.
 */
package edu.dalvotix.oa.plus.ticket.pack;

public abstract class PackageTypeC {
}
