/*
 * Empty abstract base type with no members, so extending it adds only the type itself.
 */
package edu.dalvotix.oa.plus.ticket.widget;

public abstract class WidgetBase {
}
