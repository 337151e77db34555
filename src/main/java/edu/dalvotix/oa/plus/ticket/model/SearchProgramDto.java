package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.List;

/**
 * minPrice and maxPrice are boxed and may be null; nothing here keeps minPrice at or below
 * maxPrice.
 */
public class SearchProgramDto extends BaseDto {
    @c_2("advise")
    public String advise;

    @c_2("categories")
    public List<String> categories;

    @c_2("description")
    public String description;

    @c_2("displayCategory")
    public String displayCategory;

    @c_2("imageUrl")
    public String imageUrl;

    @c_2("keyword")
    public List<String> keyword;

    @c_2("places")
    public List<String> places;

    @c_2("tags")
    public List<String> tags;

    @c_2("title")
    public String title;

    @c_2("type")
    public String type;

    @c_2("views")
    public Integer views;

    @c_2("minPrice")
    public Integer minPrice;

    @c_2("maxPrice")
    public Integer maxPrice;

    /**
     * The annotation names eventVenues while the field is venues; rename either with care.
     */
    @c_2("eventVenues")
    public List<SearchVenueDto> venues;
}
