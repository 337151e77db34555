package edu.dalvotix.oa.plus.ticket.model;

// 活動列表
public class EventVenueListDto {
}
