/*
 * Declares an empty abstract class with no fields or methods.
 */
package edu.dalvotix.oa.plus.ticket.flagship.search;

public abstract class SearchResponseBase {
}
