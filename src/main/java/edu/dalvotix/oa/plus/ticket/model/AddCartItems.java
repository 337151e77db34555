package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

public class AddCartItems implements Serializable {

    @c_2("captchaQuestion")
    public String captchaQuestion;

    @c_2("captchaAnswer")
    public String captchaAnswer;

    /**
     * Unlike the other fields it has no annotation; it defaults to false.
     */
    public boolean toCart = false;

    @c_2("ticketPackageId")
    public String ticketPackageId;

    @c_2("ticketPackageCombinationId")
    public String ticketPackageCombinationId;

    @c_2("packageTargetNumber")
    public Integer packageTargetNumber;

    @c_2("eventId")
    public String eventId;

    @c_2("cartItems")
    public List<AddItemDto> cartItems;

    /**
     * The captcha fields are left null here and set separately; cartItems is kept as the same
     * list.
     */
    public AddCartItems(String ticketPackageId, String ticketPackageCombinationId, Integer packageTargetNumber, String eventId, List<AddItemDto> cartItems) {
        this.ticketPackageId = ticketPackageId;
        this.ticketPackageCombinationId = ticketPackageCombinationId;
        this.packageTargetNumber = packageTargetNumber;
        this.eventId = eventId;
        this.cartItems = cartItems;
    }
}
