package edu.dalvotix.oa.plus.ticket.model;

import json.JsonKey;

import java.io.Serializable;

/**
 * Carries one subscription topic name under the topic key.
 */
public class SubscribeDto implements Serializable {
    @JsonKey("topic")
    public String topic;
}
