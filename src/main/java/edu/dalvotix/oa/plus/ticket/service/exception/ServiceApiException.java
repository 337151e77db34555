/*
 * Checked service exception for server-side failures. Its message embeds the response's toString,
 * but the response itself is not kept.
 */
package edu.dalvotix.oa.plus.ticket.service.exception;

import retrofit2.Response;

public class ServiceApiException extends OpenArtsServiceException {

    public ServiceApiException(Response response) {
        super(createExceptionMessage(response));
    }

    private static String createExceptionMessage(Response response) {
        return String.format("Http request fail: %s ", response.toString());
    }

}
