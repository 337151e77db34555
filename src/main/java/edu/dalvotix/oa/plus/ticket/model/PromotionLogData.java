/*
 * Bundles a list position and six promotion strings so they can be passed between Android
 * components as a Parcelable. Either constructor fills all seven fields. writeToParcel and the
 * Parcel constructor must keep the same order: int index first, then the six strings as declared.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PromotionLogData implements Parcelable {

    public int index;
    public String ITEM_LIST_ID;
    public String ITEM_LIST_NAME;
    public String PROMOTION_ID;
    public String PROMOTION_NAME;
    public String CREATIVE_NAME;
    public String CREATIVE_SLOT;

    public PromotionLogData(
            int index,
            String ITEM_LIST_ID,
            String ITEM_LIST_NAME,
            String PROMOTION_ID,
            String PROMOTION_NAME,
            String CREATIVE_NAME,
            String CREATIVE_SLOT) {
        this.index = index;
        this.ITEM_LIST_ID = ITEM_LIST_ID;
        this.ITEM_LIST_NAME = ITEM_LIST_NAME;
        this.PROMOTION_ID = PROMOTION_ID;
        this.PROMOTION_NAME = PROMOTION_NAME;
        this.CREATIVE_NAME = CREATIVE_NAME;
        this.CREATIVE_SLOT = CREATIVE_SLOT;
    }

    /**
     * Reads back in writeToParcel's order; readString returns null for a string written as null,
     * so no marker bytes are needed here.
     */
    protected PromotionLogData(Parcel in) {
        index = in.readInt();
        ITEM_LIST_ID = in.readString();
        ITEM_LIST_NAME = in.readString();
        PROMOTION_ID = in.readString();
        PROMOTION_NAME = in.readString();
        CREATIVE_NAME = in.readString();
        CREATIVE_SLOT = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // index is a primitive int and is written first with no null marker; swapping any two
        // writes would hand each string to the wrong field on read.
        dest.writeInt(index);
        dest.writeString(ITEM_LIST_ID);
        dest.writeString(ITEM_LIST_NAME);
        dest.writeString(PROMOTION_ID);
        dest.writeString(PROMOTION_NAME);
        dest.writeString(CREATIVE_NAME);
        dest.writeString(CREATIVE_SLOT);

    }

    /**
     * Factory Android uses to rebuild instances from a Parcel and to size arrays of them.
     */
    public static final Creator<PromotionLogData> CREATOR = new Creator<PromotionLogData>() {
        @Override
        public PromotionLogData createFromParcel(Parcel in) {
            return new PromotionLogData(in);
        }

        @Override
        public PromotionLogData[] newArray(int size) {
            return new PromotionLogData[size];
        }
    };

}
