package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class OrgHighLightDto implements Serializable {
    /**
     * Each key holds a list of strings, not a single string.
     */
    @c_2("name") public List<String> name;
    @c_2("englishName") public List<String> englishName;
}
