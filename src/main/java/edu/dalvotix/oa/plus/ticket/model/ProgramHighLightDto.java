package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;
import java.util.List;

public class ProgramHighLightDto implements Serializable {

    @JsonName("description")
    public List<String> description;
    @JsonName("tags")
    public List<String> tags;
    /**
     * Every field is a list of strings. The dotted keys below are the JSON names, so renaming a
     * field does not change its key.
     */
    @JsonName("hiddenTags")
    public List<String> hiddenTags;
    @JsonName("englishTitle")
    public List<String> englishTitle;
    @JsonName("title")
    public List<String> title;

    //擴展欄位
    @JsonName("eventVenues.name")
    public List<String> venues;
    @JsonName("eventVenues.city.raw")
    public List<String> cities;
    @JsonName("organizers")
    public List<String> organizers;
}
