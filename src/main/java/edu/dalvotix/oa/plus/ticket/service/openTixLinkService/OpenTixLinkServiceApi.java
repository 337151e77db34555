/*
 * Declares the single Retrofit call that posts a transfer-code request body as JSON and returns
 * the server's envelope around the result.
 */
package edu.dalvotix.oa.plus.ticket.service.openTixLinkService;

import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeBody;
import edu.dalvotix.oa.plus.ticket.model.GetTransferCodeResultDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import retrofit2.http.Body;
import retrofit2.http.POST;
import io.reactivex.Single;



public interface OpenTixLinkServiceApi {

    /**
     * An absolute URL, so Retrofit ignores the client's base URL for this call.
     */
    @POST("https://s.tickets.example/t/resolve")
    Single<ResultDto<GetTransferCodeResultDto>> getTransferCode(@Body GetTransferCodeBody getTransferCodeBody);
}
