package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;

/**
 * 發票參數
 */
public class ReturnInvoiceDto implements Serializable {
    /**
     * All three are plain strings; nothing here checks their format.
     */
    @c_2("carrierId")
    public String carrierId;

    @c_2("ban")
    public String ban;

    @c_2("type")
    public String type;
}
