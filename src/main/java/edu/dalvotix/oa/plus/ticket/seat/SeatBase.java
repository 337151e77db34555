package edu.dalvotix.oa.plus.ticket.seat;

/**
 * 座位繼承抽象類
 */
public abstract class SeatBase {
}
