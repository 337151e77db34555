/*
 * Row of a sectioned subtype list: either a header carrying a title, or an item wrapping one
 * subtype.
 */
package edu.dalvotix.oa.plus.ticket.search;

import com.chad.library.adapter.base.entity.SectionEntity;

import edu.dalvotix.oa.plus.ticket.model.SubtypeDto;

public class CategorySection extends SectionEntity<SubtypeDto> {
    public CategorySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public CategorySection(SubtypeDto subtype) {
        super(subtype);
    }
}
