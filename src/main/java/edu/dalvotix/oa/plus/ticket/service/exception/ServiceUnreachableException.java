/*
 * Signals that the service could not be reached, built from a plain message or from a response's
 * toString. It extends IOException rather than the service exception base.
 */
package edu.dalvotix.oa.plus.ticket.service.exception;

import java.io.IOException;

import retrofit2.Response;

public class ServiceUnreachableException extends IOException {

    public ServiceUnreachableException(String message) {
        super(message);
    }

    public ServiceUnreachableException(Response response) {
        super(createExceptionMessage(response));

    }

    private static String createExceptionMessage(Response response) {
        return String.format("Http request fail: %s ", response.toString());
    }
}
