/*
 * Checked service exception for a failed HTTP call. It keeps the Retrofit Response so a catcher
 * can read the status or body, and its message embeds the response's toString.
 */
package edu.dalvotix.oa.plus.ticket.service.exception;

import retrofit2.Response;

public class ClientSideApiRequestException extends OpenArtsServiceException {

    private Response response;

    public ClientSideApiRequestException(Response response) {
        super(createExceptionMessage(response));
        this.response = response;
    }

    private static String createExceptionMessage(Response response) {
        return String.format("Http request fail: %s ", response.toString());
    }

    public Response getResponse() {
        return response;
    }
}
