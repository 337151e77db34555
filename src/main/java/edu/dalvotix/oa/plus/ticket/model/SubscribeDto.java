/*
 * Carries one topic string under the JSON key topic.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubscribeDto implements Serializable {
    @SerializedName("topic")
    public String topic;
}
