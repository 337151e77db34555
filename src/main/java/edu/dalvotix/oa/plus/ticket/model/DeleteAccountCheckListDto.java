/*
 * Holds the counts, read from JSON, that decide whether an account can be deleted, and offers them
 * both as a yes-or-no check and as a list indexed by the TYPE_ constants.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DeleteAccountCheckListDto implements Serializable {
    @SerializedName("validTicketAndMerchandiseCount")
    public Integer validTicketAndMerchandiseCount;
    public static final int TYPE_VALID_TICKET_PRODUCT = 0;

    @SerializedName("memberBindingCount")
    public Integer memberBindingCount;
    public static final int TYPE_MEMBER_BINDING = 1;

    @SerializedName("payingCount")
    public Integer payingCount;
    public static final int TYPE_ORDER_WAIT_FOR_PAY = 2;

    @SerializedName("cultureCoin")
    public Float cultureCoin;
    public static final int TYPE_OPENTIX_POINT = 3;

    @SerializedName("cartItemCount")
    public Integer cartItemCount;
    public static final int TYPE_CART_ITEM = 4;

    @SerializedName("redirectTarget")
    public String redirectTarget;

    /**
     * True only when the ticket, binding, paying and cart counts are all present and zero;
     * cultureCoin is not checked. Each null test comes before its comparison because unboxing a
     * null Integer would throw, so a missing payingCount gives false.
     */
    public boolean canAccountBeDeleted() {
        return validTicketAndMerchandiseCount != null && validTicketAndMerchandiseCount == 0
                && memberBindingCount != null && memberBindingCount == 0
                && payingCount != null && payingCount == 0
                && cartItemCount != null && cartItemCount == 0;
    }

    /**
     * Order must match the TYPE_ constants, e.g. index 3 holds cultureCoin as a Float; entries may
     * be null, and redirectTarget is left out.
     */
    public List<Object> toList() {
        List<Object> list = new ArrayList<>();

        list.add(validTicketAndMerchandiseCount);
        list.add(memberBindingCount);
        list.add(payingCount);
        list.add(cultureCoin);
        list.add(cartItemCount);

        return list;
    }
}
