/*
 * Declares an empty abstract base class that has no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.coupon;

public abstract class AbstractCouponFilter {
}
