package edu.dalvotix.oa.plus.ticket.model;

import text.StringUtils;

import json.JsonName;

import java.io.Serializable;
import java.util.List;

// key(鍵) 來區分當前頁面
public class KeyPagingDto<T> implements Serializable {
    @JsonName("nextPageKey")
    public String nextPageKey;

    @JsonName("data")
    public List<T> data;

    /**
     * A next page exists whenever StringUtils.isEmpty does not report nextPageKey as empty.
     */
    public boolean hasNextPage() {
        return !StringUtils.isEmpty(nextPageKey);
    }
}
