package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * Body naming one item by id and type. There is no no-argument constructor.
 */
public class CollectBodyDto implements Serializable {
    @c_2("id")
    public String id;
    @c_2("type")
    public String type;

    public CollectBodyDto(String id, String type) {
        this.id = id;
        this.type = type;
    }
}
