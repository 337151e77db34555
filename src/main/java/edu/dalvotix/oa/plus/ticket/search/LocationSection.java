/*
 * Row of a sectioned city list: either a header carrying a title, or an item wrapping one city.
 */
package edu.dalvotix.oa.plus.ticket.search;

import com.chad.library.adapter.base.entity.SectionEntity;

import edu.dalvotix.oa.plus.ticket.model.CityDto;

public class LocationSection extends SectionEntity<CityDto> {
    public LocationSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public LocationSection(CityDto city) {
        super(city);
    }
}
