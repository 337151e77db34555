/*
 * Groups the e-coupon mappings for several cart items with optional cultureCoin data and a mailing
 * choice; it is sent as JSON through Gson and passed between Android components as a Parcelable.
 * The version field holds format number 1 and is not parcelled, so a copy read back gets 1 from
 * its initializer. writeToParcel and the Parcel constructor must keep the same order: mapping
 * list, coin info, mailing flag.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ECouponMappingListDto implements Parcelable {
    @SerializedName(value = "version")
    public Integer version = 1;

    @SerializedName(value = "ecouponData")
    public List<ECouponMappingDto> mappingList;

    @SerializedName("cultureCoin")
    public ArtCoinInfoDto artCoinInfoDto;

    @SerializedName("useMailing")
    public Boolean useMailing;

    public ECouponMappingListDto(List<ECouponMappingDto> mappingList) {
        this.mappingList = mappingList;
    }

    public ECouponMappingListDto(
            List<ECouponMappingDto> mappingList,
            ArtCoinInfoDto artCoinInfoDto,
            Boolean useMailing
    ) {
        this.mappingList = mappingList;
        this.artCoinInfoDto = artCoinInfoDto;
        this.useMailing = useMailing;
    }

    @SuppressWarnings("unchecked")
    protected ECouponMappingListDto(Parcel in) {
        // readValue rebuilds the list that writeValue wrote, using this class's loader; its
        // elements are ECouponMappingDto, which is Serializable, and the cast is unchecked.
        mappingList = (List<ECouponMappingDto>) in.readValue(ECouponMappingListDto.class.getClassLoader());
        artCoinInfoDto = (ArtCoinInfoDto) in.readValue(ECouponMappingListDto.class.getClassLoader());
        byte tmpUseMailing = in.readByte();
        // Byte 0 means null, 1 means true and 2 means false, as written by writeToParcel.
        useMailing = tmpUseMailing == 0 ? null : tmpUseMailing == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(mappingList);
        dest.writeValue(artCoinInfoDto);
        dest.writeByte((byte) (useMailing == null ? 0 : useMailing ? 1 : 2));
    }

    public static final Creator<ECouponMappingListDto> CREATOR = new Creator<ECouponMappingListDto>() {
        @Override
        public ECouponMappingListDto createFromParcel(Parcel in) {
            return new ECouponMappingListDto(in);
        }

        @Override
        public ECouponMappingListDto[] newArray(int size) {
            return new ECouponMappingListDto[size];
        }
    };
}
