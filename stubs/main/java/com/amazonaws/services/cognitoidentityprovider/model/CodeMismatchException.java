// Stand-in for the Cognito SDK's CodeMismatchException (com.amazonaws.services.cognitoidentityprovider.model), thrown by the Cognito stand-in.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class CodeMismatchException extends AmazonServiceException {
    public CodeMismatchException(String message) {
        super(message);
        setErrorCode("CodeMismatchException");
    }
}
