package edu.dalvotix.oa.plus.ticket.model;

import e2.JsonName;

import java.io.Serializable;
import java.util.List;

public class RefundConfirmBodyDto implements Serializable {

    @JsonName("subNumbers")
    public List<String> subNumbers;

    /**
     * Keeps the caller's list itself, not a copy.
     */
    public RefundConfirmBodyDto(List<String> subNumbers) {
        this.subNumbers = subNumbers;
    }

}
