package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Three separate id lists. Any of them may be null or empty.
 */
public class CollectionDto implements Serializable {
    @c_2("programIds")
    public List<String> programIds;
    @c_2("merchandiseProgramCategoryProgramIds")
    public List<String> merchandiseProgramCategoryProgramIds;
    @c_2("articleIds")
    public List<String> articleIds;
}
