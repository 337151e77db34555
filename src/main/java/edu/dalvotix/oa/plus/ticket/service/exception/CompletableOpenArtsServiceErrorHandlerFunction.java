/*
 * Turns a Throwable from a Completable call into a Completable that fails with a service-specific
 * exception. Its shape is what Completable.onErrorResumeNext takes.
 */
package edu.dalvotix.oa.plus.ticket.service.exception;


import edu.dalvotix.oa.plus.ticket.exception.MaintainException;

import java.net.UnknownHostException;

import retrofit2.HttpException;
import io.reactivex.functions.Function;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;


public class CompletableOpenArtsServiceErrorHandlerFunction implements  Function<Throwable, CompletableSource> {

    @Override
    public CompletableSource apply(Throwable throwable) {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // A successful status inside an HttpException is reported as a parsing failure and is
            // not mapped by code.
            if (httpException.response().isSuccessful()) {
                return Completable.error(new OpenArtsServiceException("Parsing error occurred"));
            } else if (httpException.code() == 403) {
                return Completable.error(new MaintainException(httpException.response()));
            } else if (httpException.code() / 100 == 4) {
                return Completable.error(new ClientSideApiRequestException(httpException.response()));
            } else if (httpException.code() / 100 == 5) {
                return Completable.error(new ServiceApiException(httpException.response()));
            } else {
                return Completable.error(new ServiceUnreachableException(httpException.response()));
            }
        } else if (throwable instanceof UnknownHostException) {
            // A failed host lookup keeps only its message.
            return Completable.error(new ServiceUnreachableException(throwable.getMessage()));
        } else {
            // Any other error passes through unchanged.
            return Completable.error(throwable);
        }
    }
}
