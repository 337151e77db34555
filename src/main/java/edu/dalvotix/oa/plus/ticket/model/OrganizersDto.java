package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class OrganizersDto implements Serializable {

    /**
     * Here type is a String, unlike the Integer type fields in the other classes.
     */
    @c_2("type")
    public String type;

    @c_2("info")
    public List<OrganizerDto> info;
}
