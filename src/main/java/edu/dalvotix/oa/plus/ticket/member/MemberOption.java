/*
 * Data for one option row: image resource, title, optional message, and whether it closes its
 * section.
 */
package edu.dalvotix.oa.plus.ticket.member;

public class MemberOption {
	public int resId;
	public String title;
	public String message;
	public boolean lastOfSection;
	/**
	 * Not a constructor argument; starts false.
	 */
	public boolean notify = false;
	
	public MemberOption(int resId, String title, String message, boolean lastOfSection) {
		super();
		this.resId = resId;
		this.title = title;
		this.lastOfSection = lastOfSection;
		this.message = message;
	}
}
