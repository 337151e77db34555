/*
 * Empty abstract base type with no members and no behaviour.
 */
package edu.dalvotix.oa.plus.ticket.program;

abstract public class SectionMarkerBase {
}
