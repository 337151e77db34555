package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Per-field lists; the "programs.programTitle" key is dotted, unlike the plain keys beside it.
 */
public class PackageHighLightDto implements Serializable {
    @c_2("description")
    public List<String> description;
    @c_2("tags")
    public List<String> tags;
    @c_2("programs.programTitle")
    public List<String> programTitle;
    @c_2("title")
    public List<String> title;
}
