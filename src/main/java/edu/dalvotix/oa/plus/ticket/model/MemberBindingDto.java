/*
 * Describes one member binding read from JSON: member number, agent and membership names, an
 * isDisabled flag and two URLs. It is Parcelable: writeToParcel and the Parcel constructor move
 * the six fields in the same order, encoding the nullable isDisabled as one byte.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

// 取得會員資訊
public class MemberBindingDto extends BaseDto implements Parcelable {
    @SerializedName(value = "memberNumber")
    public String memberNumber;

    @SerializedName(value = "agentName")
    public String agentName;

    @SerializedName(value = "membershipName")
    public String membershipName;

    @SerializedName(value = "isDisabled")
    public Boolean isDisabled;

    @SerializedName(value = "membershipIconUrl")
    public String membershipIconUrl;

    @SerializedName(value = "privacyPolicyUrl")
    public String privacyPolicyUrl;

    protected MemberBindingDto(Parcel in) {
        memberNumber = in.readString();
        agentName = in.readString();
        membershipName = in.readString();
        // Decodes the byte written by writeToParcel: 0 becomes null, 1 becomes true, and any other
        // value, written as 2, becomes false.
        byte tmpIsDisabled = in.readByte();
        isDisabled = tmpIsDisabled == 0 ? null : tmpIsDisabled == 1;
        membershipIconUrl = in.readString();
        privacyPolicyUrl = in.readString();
    }

    public static final Creator<MemberBindingDto> CREATOR = new Creator<MemberBindingDto>() {
        @Override
        public MemberBindingDto createFromParcel(Parcel in) {
            return new MemberBindingDto(in);
        }

        @Override
        public MemberBindingDto[] newArray(int size) {
            return new MemberBindingDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(memberNumber);
        dest.writeString(agentName);
        dest.writeString(membershipName);
        // Example: isDisabled false writes 2, which the Parcel constructor reads back as false;
        // null writes 0 and comes back as null rather than false.
        dest.writeByte((byte) (isDisabled == null ? 0 : isDisabled ? 1 : 2));
        dest.writeString(membershipIconUrl);
        dest.writeString(privacyPolicyUrl);
    }
}
