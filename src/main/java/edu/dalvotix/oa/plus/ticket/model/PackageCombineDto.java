/*
 * One package combination rule from JSON: its type code, programs, hint wording, display color and
 * lower and upper limits on how many types must be fulfilled.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageCombineDto extends BaseIdDto {

    public static final int TYPE_PROGRAM = 0;
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_TICKET = 2;

    @SerializedName("type")
    public Integer type;

    @SerializedName("description")
    public String description;

    @SerializedName("programs")
    public List<PackageProgramDto> programs;

    @SerializedName("hintWording")
    public String hintWording;

    /**
     * Private, so callers read it only through getCombinationWordingWording, which rewrites its
     * wording.
     */
    @SerializedName("combinationWordingWording")
    private String combinationWordingWording;

    @SerializedName("combinationWordingColor")
    public String combinationWordingColor;

    @SerializedName("isAboveQuantityLowerLimit")
    public Boolean isAboveQuantityLowerLimit;

    @SerializedName("needTypeCountLower")
    public Integer needTypeCountLower;

    @SerializedName("needTypeCountUpper")
    public Integer needTypeCountUpper;

    @SerializedName("fulfilledTypeCount")
    public Integer fulfilledTypeCount;

    /**
     * Returns the wording with every "張數" replaced by "數量", so "共3張數" becomes "共3數量"; the field
     * must be non-null, because calling replace on null throws NullPointerException.
     */
    public String getCombinationWordingWording() {

        return combinationWordingWording.replace("張數", "數量");
    }
}
