/*
 * Builds a Retrofit client for account data calls (contacts, invoice settings, mobile barcode and
 * a return-invoice form submission) and forwards each interface method to it. The Context
 * constructor sets the static Gson, endpoint and service fields. Unlike the link service, this
 * client has no disk cache and uses a lenient Gson. It also adds a token-refresh interceptor and a
 * header interceptor that attaches the current access token and two client headers. getInstance
 * works only after that constructor has run. Single results are unwrapped from the ResultDto
 * envelope, except the raw return-invoice body, Completable calls yield no value, and every call
 * routes errors through the matching shared handler function.
 */
package edu.dalvotix.oa.plus.ticket.service.opentixSensitiveService;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;

import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressIdDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.ReturnInvoiceDto;
import edu.dalvotix.oa.plus.ticket.service.exception.CompletableOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.service.exception.SingleOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.service.networking.CacheInterceptor;
import edu.dalvotix.oa.plus.ticket.service.networking.CacheNetworkInterceptor;
import edu.dalvotix.oa.plus.ticket.service.networking.ItemTypeAdapterFatory;
import edu.dalvotix.oa.plus.ticket.service.networking.TokenRefreshInterceptor;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;



import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import com.google.common.base.Preconditions;
import io.reactivex.Completable;
import io.reactivex.Single;
import edu.dalvotix.oa.plus.ticket.service.networking.TicketServerInterceptor;


public class OpentixNoCacheService implements OpentixSensitiveServiceInterface {

    public static final String TAG = OpentixNoCacheService.class.getCanonicalName();

    /**
     * Created by getInstance through the private constructor, and it shares the static service
     * with any instance built by the Context constructor.
     */
    private static OpentixNoCacheService ourInstance;
    private static String endPoint;
    private static final int DEFAULT_CONNECTION_TIMEOUT = 10;
    private static final int DEFAULT_WRITE_TIMEOUT = 20;
    private static final int DEFAULT_READ_TIMEOUT = 20;

    /**
     * Replaced on every Context construction.
     */
    public static Gson gson;

    private static OpentixSensitiveApi service;


    public OpentixNoCacheService(Context context) {

        endPoint = "https://csm.api.tickets.example/";
        // Lenient mode lets Gson accept some JSON that strict parsing rejects, such as unquoted
        // names.
        gson = new GsonBuilder()
                .setLenient()
                .registerTypeAdapterFactory(new ItemTypeAdapterFatory())
                // dates arrive as epoch milliseconds
                .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, typeOfT, context1) -> {
                    // Epoch milliseconds to Date, as in the link service: 86400000 becomes
                    // midnight UTC on 2 January 1970.
                    return new Date(json.getAsJsonPrimitive().getAsLong());
                })
                .create();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // No cache(...) is set, so OkHttp keeps no disk cache for this client. Application
        // interceptors run in the order added (logging, CacheInterceptor, TokenRefreshInterceptor,
        // then the header interceptor below), and CacheNetworkInterceptor runs after all of them,
        // nearest the network.
        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(logging)
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new TokenRefreshInterceptor(context))
                .addNetworkInterceptor(new CacheNetworkInterceptor())
                .addInterceptor(new Interceptor() {
                    @Override

                    public Response intercept(Chain chain) throws IOException {

                        Request original = chain.request();

                        // The access token is read on each request rather than when the client is
                        // built, so a token changed in CoreSharedHelper applies to the next
                        // request. header() replaces any existing Authorization value while
                        // addHeader() appends, and OkHttp rejects a null header value, so a null
                        // token fails the request.
                        Request request = original.newBuilder()
                                .header("Authorization", CoreSharedHelper.getInstance().getAccessToken())
                                .addHeader("X-NTCH-D", "android")
                                .addHeader("X-NTCH-V", "2.159.207")
                                .method(original.method(), original.body())
                                .build();

                        return chain.proceed(request);
                    }
                });

        // Gets the builder before build(), so whatever it adds is part of this client too.
        TicketServerInterceptor.addTo(okHttpClient);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(endPoint)
                .client(okHttpClient.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        service = retrofit.create(OpentixSensitiveApi.class);
    }

    // Only usable after the Context constructor has set up the service.
    private OpentixNoCacheService() {

        // Throws unless the Context constructor has already set the static service.
        if (service == null) {
            throw new RuntimeException("OpentixNoCacheService is not initialized properly.");
        }
    }

    /**
     * Returns one lazily created instance; the first call throws if no Context construction has
     * happened.
     */
    public static OpentixNoCacheService getInstance() {
        if (ourInstance == null) {
            ourInstance = new OpentixNoCacheService();
        }
        return ourInstance;
    }

    @Override
    public Single<ContactAddressIdDto> addContactAddress(ContactAddressDto newContactAddress) {
        // checkNotNull fails at call time when no service exists; otherwise the Single emits the
        // ContactAddressIdDto inside the envelope.
        return Preconditions.checkNotNull(service).addContactAddress(newContactAddress)
                .map(contactAddressIdResultDto -> contactAddressIdResultDto.getResult())
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable deleteBarcode() {
        // Completes on a successful response without reading a value from the body; failures are
        // translated by the Completable handler.
        return Preconditions.checkNotNull(service).deleteBarcode()
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable deleteCompanyInvoice() {
        return Preconditions.checkNotNull(service).deleteCompanyInvoice()
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ContactAddressIdDto> deleteContactAddress(String contactId) {
        // The id becomes a URL path segment, which Retrofit encodes; a null id makes Retrofit fail
        // the call before any request is sent.
        return Preconditions.checkNotNull(service).deleteContactAddress(contactId)
                .map(contactAddressIdResultDto -> contactAddressIdResultDto.getResult())
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<CompanyInvoiceDto> getCompanyInvoiceData() {
        // If getResult returns null, RxJava's map signals a NullPointerException, which then
        // reaches the error handler like any other failure.
        return Preconditions.checkNotNull(service).getCompanyInvoiceData()
                .map(companyInvoiceDtoResultDto -> companyInvoiceDtoResultDto.getResult())
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<List<ContactAddressDto>> getContactAddressList() {
        // Emits the list held in the envelope, and an empty list passes through as is.
        return Preconditions.checkNotNull(service).getContactAddressList()
                .map(contactAddressDtoResultDto -> contactAddressDtoResultDto.getResult())
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<InvoiceConfigSettingDto> getInvoiceConfigSetting() {
        return Preconditions.checkNotNull(service).getInvoiceConfigSetting()
                .map(invoiceConfigSettingDtoResultDto -> invoiceConfigSettingDtoResultDto.getResult())
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ReturnInvoiceDto> getReturnInvoiceData() {
        return Preconditions.checkNotNull(service).getReturnInvoiceData()
                .map(returnInvoiceDtoResultDto -> returnInvoiceDtoResultDto.getResult())
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Single<ResponseBody> goReturnInvoice(Map<String, String> map) {
        // Not unwrapped: the raw ResponseBody is emitted for the caller to read, and as with any
        // OkHttp body the caller must close it.
        return Preconditions.checkNotNull(service).goReturnInvoice(map)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable updateCompanyInvoiceData(CompanyInvoiceDto newCompanyInvoice) {
        return Preconditions.checkNotNull(service).updateCompanyInvoiceData(newCompanyInvoice)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable updateContactAddress(ContactAddressDto contactAddress) {
        // The path id comes from contactAddress.id while the whole object is also sent as the JSON
        // body; a null contactAddress throws at once, and a null id makes Retrofit fail the call.
        return Preconditions.checkNotNull(service).updateContactAddress(contactAddress.id, contactAddress)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public Completable updateMobileBarcode(MobileBarcodeDto newMobileBarcode) {
        return Preconditions.checkNotNull(service).updateMobileBarcode(newMobileBarcode)
                .onErrorResumeNext(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    public enum DataStatus {
        DATA_STATUS_NONE,
        DATA_STATUS_PROCESSING
    }
}
