package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.util.List;

public class PackageCombineDto extends BaseIdDto {

    /**
     * Values for type: program, event or ticket, 0 to 2.
     */
    public static final int TYPE_PROGRAM = 0;
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_TICKET = 2;

    @c_2("type")
    public Integer type;

    @c_2("description")
    public String description;

    @c_2("programs")
    public List<PackageProgramDto> programs;

    @c_2("hintWording")
    public String hintWording;

    @c_2("combinationWordingWording")
    private String combinationWordingWording;

    @c_2("combinationWordingColor")
    public String combinationWordingColor;

    @c_2("isAboveQuantityLowerLimit")
    public Boolean isAboveQuantityLowerLimit;

    @c_2("needTypeCountLower")
    public Integer needTypeCountLower;

    @c_2("needTypeCountUpper")
    public Integer needTypeCountUpper;

    @c_2("fulfilledTypeCount")
    public Integer fulfilledTypeCount;

    /**
     * Replaces every "張數" with "數量" on each call and leaves the stored value unchanged. The field
     * must be non-null, or replace throws NullPointerException.
     */
    public String getCombinationWordingWording() {

        return combinationWordingWording.replace("張數", "數量");
    }
}
