/*
 * Checked exception wrapping a Retrofit Response; the message is "Http request fail: " plus the
 * response's toString, and getResponse returns the same object.
 */
package edu.dalvotix.oa.plus.ticket.exception;

import retrofit2.Response;

public class MaintainException extends Exception {
    private final Response<?> response;

    public MaintainException(Response<?> response) {
        super(createExceptionMessage(response));
        this.response = response;
    }

    private static String createExceptionMessage(Response<?> response) {
        return String.format("Http request fail: %s ", response.toString());
    }

    public Response<?> getResponse() {
        return response;
    }
}
