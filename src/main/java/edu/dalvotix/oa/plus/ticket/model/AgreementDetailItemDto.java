package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class AgreementDetailItemDto implements Serializable {

    /**
     * The key contains a hyphen, which a Java field name cannot, so the field name differs.
     */
    @c_2("list-item")
    public List<String> listItem;

    @c_2("text")
    public String text;

    @c_2("checkbox")
    public Boolean checkbox;

}
