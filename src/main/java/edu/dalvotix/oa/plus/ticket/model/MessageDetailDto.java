/*
 * Detail of one message, decoded from JSON by Gson and passed between Android components as a
 * Parcelable. The Parcel layout is a presence byte, an optional int for type, then categoryName,
 * title and content as strings, and both Parcel methods keep that order.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageDetailDto extends BaseIdDto implements Parcelable {

    public static final int TYPE_PDF = 0;
    public static final int TYPE_HTML = 1;

    @SerializedName("type")
    public Integer type;

    @SerializedName("categoryName")
    public String categoryName;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    /**
     * A leading byte of 0 means type was null and no int follows; any other byte means an int
     * follows, matching what writeToParcel wrote.
     */
    protected MessageDetailDto(Parcel in) {
        if (in.readByte() == 0) {
            type = null;
        } else {
            type = in.readInt();
        }
        categoryName = in.readString();
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<MessageDetailDto> CREATOR = new Creator<MessageDetailDto>() {
        @Override
        public MessageDetailDto createFromParcel(Parcel in) {
            return new MessageDetailDto(in);
        }

        @Override
        public MessageDetailDto[] newArray(int size) {
            return new MessageDetailDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt cannot take a null Integer, so a flag byte comes first: type 1 writes byte 1
        // then int 1, while null writes byte 0 alone.
        if (type == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(type);
        }
        dest.writeString(categoryName);
        dest.writeString(title);
        dest.writeString(content);
    }
}
