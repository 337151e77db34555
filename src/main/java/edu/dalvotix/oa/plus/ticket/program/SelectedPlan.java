/*
 * Holds one chosen pricing plan with its quantity, the event and section ids, and two codes, all
 * as public mutable fields. The constructor only assigns them and does no checks.
 */
package edu.dalvotix.oa.plus.ticket.program;

import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;

public class SelectedPlan {
    public PricingPlanDto planDto;
    public int quantity;
    public String eventId;
    public String sectionId;
    public String firstCode;
    public String secondCode;

    public SelectedPlan(PricingPlanDto planDto, int quantity, String eventId, String sectionId, String firstCode, String secondCode) {
        this.planDto = planDto;
        this.quantity = quantity;
        this.eventId = eventId;
        this.sectionId = sectionId;
        this.firstCode = firstCode;
        this.secondCode =secondCode;
    }
}
