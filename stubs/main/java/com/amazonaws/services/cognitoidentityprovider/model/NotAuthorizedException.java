// Stand-in for the Cognito SDK's NotAuthorizedException (com.amazonaws.services.cognitoidentityprovider.model), thrown by the Cognito stand-in.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class NotAuthorizedException extends AmazonServiceException {
    public NotAuthorizedException(String message) {
        super(message);
        setErrorCode("NotAuthorizedException");
    }
}
