package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * A generic page of results; T is the element type of both the found and suggest lists.
 */
public class SearchAllPagingDto<T> implements Serializable {
    @c_2("found")
    public List<T> found;

    @c_2("hitsCount")
    public Integer hitsCount;

    @c_2("nextOffset")
    public Integer nextOffset;

    @c_2("previousOffset")
    public Integer previousOffset;

    @c_2("suggest")
    public List<T> suggest;
}
