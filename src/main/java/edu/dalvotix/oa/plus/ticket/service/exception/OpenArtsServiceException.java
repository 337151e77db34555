/*
 * Base checked exception for service failures; it carries only a message.
 */
package edu.dalvotix.oa.plus.ticket.service.exception;

public class OpenArtsServiceException extends Exception {
    public OpenArtsServiceException(String message) {
        super(message);
    }
}
