/*
 * Wraps a member option as a list entry that is either a titled section header or an option row.
 */
package edu.dalvotix.oa.plus.ticket.member;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MemberSectionEntity extends SectionEntity<MemberOption> {
    public MemberSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public MemberSectionEntity(MemberOption entity) {
        super(entity);
    }
}
