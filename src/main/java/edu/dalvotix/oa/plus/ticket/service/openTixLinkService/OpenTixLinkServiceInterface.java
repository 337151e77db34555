/*
 * Defines the transfer-code lookup as a Single that emits the already unwrapped result, so callers
 * never handle the response envelope.
 */
package edu.dalvotix.oa.plus.ticket.service.openTixLinkService;

import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeBody;
import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeResultDto;
import io.reactivex.Single;


public interface OpenTixLinkServiceInterface {

    Single<GetTransferCodeResultDto> getTransferCode(GetTransferCodeBody getTransferCodeBody);
}
