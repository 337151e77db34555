/*
 * Holds an article's category, title, content and image address, plus the id inherited from
 * BaseIdDto. Gson fills the fields from JSON, and the class implements Parcelable so it can be
 * passed between Android components.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ArticleDto extends BaseIdDto implements Parcelable {
    @SerializedName(value = "categoryName")
    public String categoryName;
    @SerializedName(value = "title")
    public String title;
    @SerializedName(value = "content")
    public String content;
    @SerializedName(value = "imageUrl")
    public String imageUrl;

    protected ArticleDto(Parcel in) {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances, and newArray returns
     * an array of the requested size with every slot null.
     */
    public static final Creator<ArticleDto> CREATOR = new Creator<ArticleDto>() {
        @Override
        public ArticleDto createFromParcel(Parcel in) {
            return new ArticleDto(in);
        }

        @Override
        public ArticleDto[] newArray(int size) {
            return new ArticleDto[size];
        }
    };
}
