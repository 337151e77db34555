package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Generic search hit with a nullable score. The source and highlight types are chosen by the
 * caller.
 */
public class BaseSearchIndexDocDto<SourceType, HighLightType> implements Serializable {
    @c_2(value = "score")
    public Float score;
    @c_2(value = "source")
    public SourceType source;
    @c_2(value = "highlight")
    public HighLightType highlight;
}
