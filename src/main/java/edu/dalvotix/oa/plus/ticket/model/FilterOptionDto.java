/*
 * Pairs a filter option's text with whether it is currently selected.
 */
package edu.dalvotix.oa.plus.ticket.model;

public class FilterOptionDto {
    public String option;
    public boolean selected;

    public FilterOptionDto(String option, boolean selected) {
        this.option = option;
        this.selected = selected;
    }
}
