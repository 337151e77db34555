/*
 * Lists the account data operations as RxJava types: Single for calls that yield a value,
 * Completable for calls where only success or failure matters. OpentixNoCacheService emits values
 * already unwrapped from the response envelope, except for the return-invoice submission, which
 * yields the raw response body.
 */
package edu.dalvotix.oa.plus.ticket.service.opentixSensitiveService;

import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressIdDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.ReturnInvoiceDto;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import io.reactivex.Completable;
import io.reactivex.Single;


public interface OpentixSensitiveServiceInterface {

    Single<ContactAddressIdDto> addContactAddress(ContactAddressDto newContactAddress);

    Completable deleteBarcode();

    Completable deleteCompanyInvoice();

    Single<ContactAddressIdDto> deleteContactAddress(String contactId);

    Single<CompanyInvoiceDto> getCompanyInvoiceData();

    Single<List<ContactAddressDto>> getContactAddressList();

    Single<InvoiceConfigSettingDto> getInvoiceConfigSetting();

    Single<ReturnInvoiceDto> getReturnInvoiceData();

    /**
     * Keys and values become form fields of the submission.
     */
    Single<ResponseBody> goReturnInvoice(Map<String, String> map);

    Completable updateCompanyInvoiceData(CompanyInvoiceDto newCompanyInvoice);

    /**
     * Takes the whole contact, and OpentixNoCacheService reads its id to build the target path.
     */
    Completable updateContactAddress(ContactAddressDto contactAddress);

    Completable updateMobileBarcode(MobileBarcodeDto newMobileBarcode);
}
