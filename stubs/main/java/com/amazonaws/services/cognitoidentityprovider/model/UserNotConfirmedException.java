// Stand-in for the Cognito SDK's UserNotConfirmedException (com.amazonaws.services.cognitoidentityprovider.model), thrown by the Cognito stand-in.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class UserNotConfirmedException extends AmazonServiceException {
    public UserNotConfirmedException(String message) {
        super(message);
        setErrorCode("UserNotConfirmedException");
    }
}
