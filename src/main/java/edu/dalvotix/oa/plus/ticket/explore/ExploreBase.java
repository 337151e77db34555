/*
 * Abstract class with no members; subclasses inherit nothing from it.
 */
package edu.dalvotix.oa.plus.ticket.explore;

public abstract class ExploreBase {
}
