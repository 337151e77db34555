/*
 * Adds no members of its own; an instance carries only what BaseDto declares.
 */
package edu.dalvotix.oa.plus.ticket.model;

public class EventTimeDto extends BaseDto {
}
