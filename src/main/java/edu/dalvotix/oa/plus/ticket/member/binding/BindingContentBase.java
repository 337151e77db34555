/*
 * Empty abstract base type that declares no members for subclasses to inherit.
 */
package edu.dalvotix.oa.plus.ticket.member.binding;

public abstract class BindingContentBase {
}
