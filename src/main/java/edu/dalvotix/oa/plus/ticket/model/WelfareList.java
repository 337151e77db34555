/*
 * Wraps a list of WelfareUnitDto so the whole list can go into a Parcel as one Parcelable.
 * writeToParcel stores it with writeTypedList, and the parcel constructor rebuilds it with
 * createTypedArrayList and WelfareUnitDto.CREATOR. That way each element passes through
 * WelfareUnitDto's own parcel code.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class WelfareList implements Parcelable {
    public List<WelfareUnitDto> welfareUnitDtos;

    public WelfareList(List<WelfareUnitDto> welfareUnitDtos) {
        this.welfareUnitDtos = welfareUnitDtos;
    }

    protected WelfareList(Parcel in) {
        // If a null list was written, Android's createTypedArrayList returns null, so
        // welfareUnitDtos can come back null.
        welfareUnitDtos = in.createTypedArrayList(WelfareUnitDto.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(welfareUnitDtos);
    }

    public static final Creator<WelfareList> CREATOR = new Creator<WelfareList>() {
        @Override
        public WelfareList createFromParcel(Parcel in) {
            return new WelfareList(in);
        }

        @Override
        public WelfareList[] newArray(int size) {
            return new WelfareList[size];
        }
    };
}
