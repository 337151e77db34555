/*
 * Declares an empty abstract class with no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.seat;

public abstract class SeatSelectionBase {
}
