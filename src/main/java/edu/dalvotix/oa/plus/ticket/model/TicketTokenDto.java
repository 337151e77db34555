/*
 * Wraps one ticket token string that can be turned into JSON by Gson, serialized as a Java
 * Serializable, or written to an Android Parcel. The parcel round trip writes and reads just that
 * one string, so a null token survives it as null.
 */
package edu.dalvotix.oa.plus.ticket.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TicketTokenDto implements Serializable, Parcelable {
    @SerializedName("ticketToken")
    public String ticketToken;

    public TicketTokenDto(String ticketToken) {
        this.ticketToken = ticketToken;
    }

    protected TicketTokenDto(Parcel in) {
        ticketToken = in.readString();
    }

    /**
     * The static field Android uses by name to rebuild instances from a Parcel.
     */
    public static final Creator<TicketTokenDto> CREATOR = new Creator<TicketTokenDto>() {
        @Override
        public TicketTokenDto createFromParcel(Parcel in) {
            return new TicketTokenDto(in);
        }

        @Override
        public TicketTokenDto[] newArray(int size) {
            return new TicketTokenDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ticketToken);
    }
}
