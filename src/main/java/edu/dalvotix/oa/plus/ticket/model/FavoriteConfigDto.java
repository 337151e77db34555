/*
 * Carries a user's favorite locations and categories as string lists, read from JSON and passed
 * between Android components as a Parcelable. writeToParcel writes locations and then categories,
 * and the Parcel constructor reads them back in that same order.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

// 取得使用者收藏設定
// 設定使用者收藏
public class FavoriteConfigDto implements Serializable, Parcelable {
    @SerializedName(value = "locations")
    public List<String> locations;
    @SerializedName(value = "categories")
    public List<String> categories;

    /**
     * Reads must keep the order used by writeToParcel; swapping them would put categories into
     * locations.
     */
    public FavoriteConfigDto(Parcel in) {
        locations = in.createStringArrayList();
        categories = in.createStringArrayList();
    }

    public static final Creator<FavoriteConfigDto> CREATOR = new Creator<FavoriteConfigDto>() {
        @Override
        public FavoriteConfigDto createFromParcel(Parcel in) {
            return new FavoriteConfigDto(in);
        }

        @Override
        public FavoriteConfigDto[] newArray(int size) {
            return new FavoriteConfigDto[size];
        }
    };

    /**
     * Lets callers build an empty instance and fill both lists before sending it.
     */
    public FavoriteConfigDto() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(locations);
        dest.writeStringList(categories);
    }
}
