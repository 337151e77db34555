/*
 * Declares an empty abstract class with no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.member.coin;

public abstract class CoinAmountBase {
}
