/*
 * Declares an empty abstract base class with no members or behavior.
 */
package edu.dalvotix.oa.plus.ticket.collection;

public abstract class CollectionBaseAlpha {
}
