/*
 * Extends the generic PagingDto of ProgramInfoOptionDto items with an isHasNew flag from the JSON.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProgramInfoOptionPageDto extends PagingDto<ProgramInfoOptionDto> {

    @SerializedName("isHasNew")
    public Boolean isHasNew;

    /**
     * Passes total and items up to PagingDto and leaves isHasNew null.
     */
    public ProgramInfoOptionPageDto(Integer total, List<ProgramInfoOptionDto> items) {
        super(total, items);
    }
}
