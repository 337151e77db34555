package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

/**
 * A coin mission. The Float amount may be fractional, and status is a nullable Integer.
 */
public class CoinMissionDto extends BaseDto {
    @c_2("name")
    public String name;
    @c_2("imageUrl")
    public String imageUrl;
    @c_2("subtitle")
    public String subtitle;
    @c_2("description")
    public String description;
    @c_2("amount")
    public Float amount;
    @c_2("notes")
    public String notes;
    @c_2("status")
    public Integer status;
}
