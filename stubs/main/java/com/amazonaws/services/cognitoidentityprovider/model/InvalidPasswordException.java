// Stand-in for the Cognito SDK's InvalidPasswordException (com.amazonaws.services.cognitoidentityprovider.model), thrown by the Cognito stand-in.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class InvalidPasswordException extends AmazonServiceException {
    public InvalidPasswordException(String message) {
        super(message);
        setErrorCode("InvalidPasswordException");
    }
}
