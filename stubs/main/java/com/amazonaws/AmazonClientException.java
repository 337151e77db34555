// Stand-in for the AWS SDK's AmazonClientException (com.amazonaws), base of the Cognito stand-in's exceptions.
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message) {
        super(message);
    }

    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
