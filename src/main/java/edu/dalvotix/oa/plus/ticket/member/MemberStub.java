/*
 * Declares an empty abstract class with no members or behavior.
 */
package edu.dalvotix.oa.plus.ticket.member;

public abstract class MemberStub {
}
