/*
 * Wraps one TopicItemDto so the multi-type adapter can pick a layout from its type field and read
 * an age label, preferring filmRating, then ageRestriction, else an empty string.
 */
package edu.dalvotix.oa.plus.ticket.topic;

import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import edu.dalvotix.oa.plus.ticket.model.TopicItemDto;

public class TopicItemEntity implements MultiItemEntity {
    public static final int PROGRAM = 0;
    public static final int ARTICLE = 1;
    public static final int PACKAGE = 2;
    public static final int LINK = 3;

    public TopicItemEntity(TopicItemDto topicItemDto) {
        this.topicItemDto = topicItemDto;
    }

    private TopicItemDto topicItemDto;

    @Override
    public int getItemType() {
        // Returns the DTO's type unchanged; the adapter registers layouts only for the four
        // constants 0 to 3.
        return topicItemDto.type;
    }

    public TopicItemDto getTopicItemDto() {
        return topicItemDto;
    }

    public String getAgeRestriction() {
        if (!TextUtils.isEmpty(topicItemDto.filmRating)) {
            return topicItemDto.filmRating;
        } else if (!TextUtils.isEmpty(topicItemDto.ageRestriction)) {
            return topicItemDto.ageRestriction;
        } else {
            return "";
        }
    }
}
