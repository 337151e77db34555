/*
 * Generic counterpart of the Completable mapper for Single streams. It turns an HttpException or
 * UnknownHostException into a Single that fails with the matching service exception, so it fits
 * Single.onErrorResumeNext for any element type T.
 */
package edu.dalvotix.oa.plus.ticket.service.exception;


import edu.dalvotix.oa.plus.ticket.exception.MaintainException;

import java.net.UnknownHostException;

import retrofit2.HttpException;
import io.reactivex.functions.Function;
import io.reactivex.Single;
import io.reactivex.SingleSource;


public class SingleOpenArtsServiceErrorHandlerFunction<T> implements Function<Throwable, SingleSource<? extends T>> {

    @Override
    public SingleSource<? extends T> apply(Throwable throwable) throws Exception {
        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            // A 2xx response that still arrives as an HttpException is treated as a body parsing
            // failure.
            if (httpException.response().isSuccessful()) {
                return Single.error(new OpenArtsServiceException("Parsing error occurred"));
            } else if (httpException.code() == 403) {
                return Single.error(new MaintainException(httpException.response()));
            } else if (httpException.code() / 100 == 4) {
                return Single.error(new ClientSideApiRequestException(httpException.response()));
            } else if (httpException.code() / 100 == 5) {
                return Single.error(new ServiceApiException(httpException.response()));
            } else {
                return Single.error(new ServiceUnreachableException(httpException.response()));
            }
        } else if (throwable instanceof UnknownHostException) {
            // Only the message of the lookup failure is kept.
            return Single.error(new ServiceUnreachableException(throwable.getMessage()));
        } else {
            // Errors of other types are re-emitted as they are.
            return Single.error(throwable);
        }
    }
}
