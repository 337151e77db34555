/*
 * Declares the Retrofit calls behind the account data service, each with an absolute URL, so the
 * client's base URL is never used. The JSON calls carry a Cache-Control: no-cache request header.
 * Single calls return the server's ResultDto envelope for the service to unwrap, and Completable
 * calls yield no value. One call differs: it posts form fields to another host and returns the raw
 * body.
 */
package edu.dalvotix.oa.plus.ticket.service.opentixSensitiveService;

import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressIdDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.ReturnInvoiceDto;


import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import io.reactivex.Completable;
import io.reactivex.Single;


public interface OpentixSensitiveApi {

    /**
     * no-cache asks any cache to revalidate with the server instead of serving a stored response.
     */
    @Headers({"Cache-Control: no-cache"})
    @POST("https://csm.api.tickets.example/contacts")
    Single<ResultDto<ContactAddressIdDto>> addContactAddress(@Body ContactAddressDto ticketInfoPlainDto);

    @Headers({"Cache-Control: no-cache"})
    @DELETE("https://csm.api.tickets.example/invoices/settings/mobileBarcode")
    Completable deleteBarcode();

    @Headers({"Cache-Control: no-cache"})
    @DELETE("https://csm.api.tickets.example/invoices/settings/company")
    Completable deleteCompanyInvoice();

    /**
     * Retrofit puts the encoded contactId in place of the {contactId} segment.
     */
    @Headers({"Cache-Control: no-cache"})
    @DELETE("https://csm.api.tickets.example/contacts/{contactId}")
    Single<ResultDto<ContactAddressIdDto>> deleteContactAddress(@Path("contactId") String contactId);

    @Headers({"Cache-Control: no-cache"})
    @GET("https://csm.api.tickets.example/invoices/settings/company")
    Single<ResultDto<CompanyInvoiceDto>> getCompanyInvoiceData();

    @Headers({"Cache-Control: no-cache"})
    @GET("https://csm.api.tickets.example/contacts")
    Single<ResultDto<List<ContactAddressDto>>> getContactAddressList();

    @Headers({"Cache-Control: no-cache"})
    @GET("https://csm.api.tickets.example/invoices/settings")
    Single<ResultDto<InvoiceConfigSettingDto>> getInvoiceConfigSetting();

    @Headers({"Cache-Control: no-cache"})
    @GET("https://csm.api.tickets.example/account/carrierid")
    Single<ResultDto<ReturnInvoiceDto>> getReturnInvoiceData();

    /**
     * Each map entry is sent as one URL-encoded form field, and Retrofit rejects null keys or
     * values; this call has no Cache-Control header and returns the unparsed body.
     */
    @FormUrlEncoded
    @POST("https://einv.551.com.tw/memberapi.php")
    Single<ResponseBody> goReturnInvoice(@FieldMap Map<String, String> returnInvoiceData);

    @Headers({"Cache-Control: no-cache"})
    @PUT("https://csm.api.tickets.example/invoices/settings/company")
    Completable updateCompanyInvoiceData(@Body CompanyInvoiceDto newCompanyInvoice);

    /**
     * The service passes the same contact's id here as the path and the contact itself as the
     * body.
     */
    @Headers({"Cache-Control: no-cache"})
    @PUT("https://csm.api.tickets.example/contacts/{contactId}")
    Completable updateContactAddress(@Path("contactId") String contactId, @Body ContactAddressDto newContatAddress);

    @Headers({"Cache-Control: no-cache"})
    @PUT("https://csm.api.tickets.example/invoices/settings/mobileBarcode")
    Completable updateMobileBarcode(@Body MobileBarcodeDto newMobileBarcode);
}
