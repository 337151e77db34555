/*
 * Declares an empty abstract type with no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.festival;

public abstract class FestivalBase {
}
