// Stand-in for the Cognito SDK's CognitoInternalErrorException (not served here): thrown when the stand-in's user data can't be read.
package com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions;

import com.amazonaws.AmazonClientException;

public class CognitoInternalErrorException extends AmazonClientException {
    public CognitoInternalErrorException(String message) {
        super(message);
    }

    public CognitoInternalErrorException(String message, Throwable t) {
        super(message, t);
    }
}
