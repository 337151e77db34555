/*
 * Empty abstract class; it declares no state and no methods.
 */
package edu.dalvotix.oa.plus.ticket.program;

public abstract class ProgramItemBaseMarker {
}
