/*
 * Declares an empty abstract class that has no fields, methods or behavior.
 */
package edu.dalvotix.oa.plus.ticket.flagship;

public abstract class FlagshipBase2 {
}
