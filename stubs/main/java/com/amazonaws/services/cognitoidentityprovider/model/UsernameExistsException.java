// Stand-in for the Cognito SDK's UsernameExistsException (com.amazonaws.services.cognitoidentityprovider.model), thrown by the Cognito stand-in.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class UsernameExistsException extends AmazonServiceException {
    public UsernameExistsException(String message) {
        super(message);
        setErrorCode("UsernameExistsException");
    }
}
