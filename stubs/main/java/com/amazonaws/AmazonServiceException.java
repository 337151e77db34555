// Stand-in for the AWS SDK's AmazonServiceException (com.amazonaws): an error answered by the (stood-in) service.
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    private String errorCode;

    public AmazonServiceException(String errorMessage) {
        super(errorMessage);
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
