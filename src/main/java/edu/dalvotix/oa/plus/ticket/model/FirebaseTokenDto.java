/*
 * Wraps a device registration token so it serializes as a JSON object with the single key
 * registrationToken.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// #Firebase Cloud Messaging 裝置存取權新增
public class FirebaseTokenDto implements Serializable {
    @SerializedName(value = "registrationToken")
    public String registrationToken;

    public FirebaseTokenDto(String registrationToken) {
        this.registrationToken = registrationToken;
    }
}
