/*
 * Holds a topic with its name, description, next page number and content items, and can pass
 * between Android components as a Parcelable. The parcel carries id, name, description and
 * contentNextPage in that order; contentData is not written, so it is null after unparcelling.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicDto extends BaseIdDto implements Parcelable {

    @SerializedName("name")
    public String name;
    @SerializedName("description")
    public String description;
    @SerializedName("contentNextPage")
    public Integer contentNextPage;
    @SerializedName("contentData")
    public List<TopicItemDto> contentData;

    protected TopicDto(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        // A marker byte of 0 means contentNextPage was null; otherwise an int follows, which keeps
        // null distinct from any page number.
        if (in.readByte() == 0) {
            contentNextPage = null;
        } else {
            contentNextPage = in.readInt();
        }
    }

    public static final Creator<TopicDto> CREATOR = new Creator<TopicDto>() {
        @Override
        public TopicDto createFromParcel(Parcel in) {
            return new TopicDto(in);
        }

        @Override
        public TopicDto[] newArray(int size) {
            return new TopicDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror the read order in the Parcel constructor; id is the inherited field that the
        // constructor assigns first.
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        if (contentNextPage == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(contentNextPage);
        }
    }
}
