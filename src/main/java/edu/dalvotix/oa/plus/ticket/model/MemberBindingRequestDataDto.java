/*
 * Holds the texts of a member binding page, filled from JSON by Gson through the SerializedName
 * keys, and carries those seven strings across Android Parcels. The Parcel constructor reads them
 * back in the same order writeToParcel writes them, so the two methods form one fixed layout.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MemberBindingRequestDataDto extends BaseIdDto implements Parcelable {
    // 頁面title
    @SerializedName("name")
    public String name;
    // 說明
    @SerializedName("description")
    public String description;
    // 第一個選項名稱
    @SerializedName("firstName")
    public String firstName;
    // 第一個選項詳細說明
    @SerializedName("firstDescription")
    public String firstDescription;
    // 第二個選項名稱
    @SerializedName("secondName")
    public String secondName;
    // 第二個選項詳細說明
    @SerializedName("secondDescription")
    public String secondDescription;
    /**
     * URL string taken from the privacyPolicyUrl key; like every field here it stays null when the
     * key is absent from the JSON.
     */
    @SerializedName("privacyPolicyUrl")
    public String privacyPolicyUrl;

    /**
     * Reads fields in exactly the order writeToParcel wrote them; inserting or moving one read
     * without the matching write shifts every later string into the wrong field.
     */
    protected MemberBindingRequestDataDto(Parcel in) {
        name = in.readString();
        description = in.readString();
        firstName = in.readString();
        firstDescription = in.readString();
        secondName = in.readString();
        secondDescription = in.readString();
        privacyPolicyUrl = in.readString();
    }

    public static final Creator<MemberBindingRequestDataDto> CREATOR = new Creator<MemberBindingRequestDataDto>() {
        @Override
        public MemberBindingRequestDataDto createFromParcel(Parcel in) {
            return new MemberBindingRequestDataDto(in);
        }

        @Override
        public MemberBindingRequestDataDto[] newArray(int size) {
            return new MemberBindingRequestDataDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(firstName);
        dest.writeString(firstDescription);
        dest.writeString(secondName);
        dest.writeString(secondDescription);
        dest.writeString(privacyPolicyUrl);
    }
}
