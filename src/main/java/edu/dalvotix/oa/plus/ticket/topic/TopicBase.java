/*
 * Empty abstract class with no fields, methods or constructors declared.
 */
package edu.dalvotix.oa.plus.ticket.topic;

public abstract class TopicBase {
}
