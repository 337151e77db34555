/*
 * Wraps a list of CategoryDto as a Parcelable holder; FavoriteCategoryFragment reads its public
 * categoryDtos field from its navigation arguments to build the category grid.
 */
package edu.dalvotix.oa.plus.ticket.member.favorite;

import android.os.Parcel;
import android.os.Parcelable;

import edu.dalvotix.oa.plus.ticket.model.CategoryDto;

import java.util.List;

public class CategoryList implements Parcelable {
    public List<CategoryDto> categoryDtos;

    public CategoryList(List<CategoryDto> categoryDtos) {
        this.categoryDtos = categoryDtos;
    }

    protected CategoryList(Parcel in) {
    }

    @Override
    public int describeContents() {
        // Returning 0 reports no special objects, such as file descriptors, among the parcel
        // contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

    }

    public static final Creator<CategoryList> CREATOR = new Creator<CategoryList>() {
        @Override
        public CategoryList createFromParcel(Parcel in) {
            return new CategoryList(in);
        }

        @Override
        public CategoryList[] newArray(int size) {
            return new CategoryList[size];
        }
    };
}
