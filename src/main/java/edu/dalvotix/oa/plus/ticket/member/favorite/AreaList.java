package edu.dalvotix.oa.plus.ticket.member.favorite;

import android.os.Parcel;
import android.os.Parcelable;

import edu.dalvotix.oa.plus.ticket.model.AreaDto;

import java.util.List;

/**
 * Wraps the area list so it can be passed as a navigation argument. FavoriteLocationFragment
 * and FavoriteConfigFragment read areaDtos from it.
 */
public class AreaList implements Parcelable {
    public List<AreaDto> areaDtos;

    public AreaList(List<AreaDto> areaDtos) {
        this.areaDtos = areaDtos;
    }

    protected AreaList(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Creator<AreaList> CREATOR = new Creator<AreaList>() {
        @Override
        public AreaList createFromParcel(Parcel in) {
            return new AreaList(in);
        }

        @Override
        public AreaList[] newArray(int size) {
            return new AreaList[size];
        }
    };
}
