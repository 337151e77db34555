/*
 * Turns each invoice-settings request on the inherited service into LiveData values that observers
 * read. Each request method calls updateToken first and starts its request only in
 * onUpdateSuccess: the call runs on the io scheduler, its result is handled on the main thread,
 * and the subscription is added to disposables. All requests share one dataStatus. It goes to
 * DATA_STATUS_PROCESSING on subscribe, then to that operation's success or fail value, or to
 * DATA_STATUS_MAINTAINING for a MaintainException. Fetched payloads go to their own LiveData after
 * the status is set, and reset clears the status and the payloads together.
 */
package edu.dalvotix.oa.plus.ticket.member.invoice;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.google.common.base.Preconditions;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseSensitiveViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.CompanyInvoiceDto;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressDto;
import edu.dalvotix.oa.plus.ticket.model.ContactAddressIdDto;
import edu.dalvotix.oa.plus.ticket.model.ContactDto;
import edu.dalvotix.oa.plus.ticket.model.InvoiceConfigSettingDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.ReturnInvoiceDto;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * service, disposables, errorData and updateToken are used unqualified and are not declared here,
 * so they are inherited from BaseSensitiveViewModel's chain and shared with it.
 */
public class InvoiceConfigViewModel extends BaseSensitiveViewModel {
    private static final String TAG = "InvoiceConfigViewModel";
    /**
     * One status for every operation, so it shows whichever callback ran last. If
     * getContactAddressList and addContactAddress overlap, it reads PROCESSING twice and then the
     * status of whichever finishes first, then the other.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
    /**
     * Filled only by getInvoiceSetting's success handler and cleared to null by reset.
     */
    private MutableLiveData<InvoiceConfigSettingDto> invoiceConfigSetting = new MutableLiveData<>();
    private MutableLiveData<MobileBarcodeDto> mobileBarcode = new MutableLiveData<>();
    /**
     * Set on a successful getCompanyInvoiceData. updateCompanyInvoiceData does not write it.
     */
    private MutableLiveData<CompanyInvoiceDto> companyInvoice = new MutableLiveData<>();
    /**
     * Holds the list exactly as the service returned it. Add, update and delete calls do not
     * change it, so it stays as last loaded until getContactAddressList runs again.
     */
    private MutableLiveData<List<ContactAddressDto>> contactAddressList = new MutableLiveData<>();
    /**
     * Holds the id result of the last successful addContactAddress, kept apart from the delete
     * result so observers can tell the two apart.
     */
    private MutableLiveData<ContactAddressIdDto> addContactAddressResult = new MutableLiveData<>();
    private MutableLiveData<ContactAddressIdDto> deleteContactAddressResult = new MutableLiveData<>();
    /**
     * The only payload set locally instead of by the service. It is written by setMailContact and
     * resetMailContact, and reset leaves it as is.
     */
    private MutableLiveData<ContactDto> mailContact = new MutableLiveData<>();
    /**
     * Filled by getReturnInvoiceData.
     */
    private MutableLiveData<ReturnInvoiceDto> returnInvoiceData = new MutableLiveData<>();
    /**
     * The raw body text that goReturnInvoice fetched, stored as one String.
     */
    private MutableLiveData<String> returnInvoiceWebContent = new MutableLiveData<>();

    /**
     * Passes the Application on so the base class can hold it for the view model's lifetime.
     */
    public InvoiceConfigViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Exposes the mutable field as read-only LiveData so callers can observe it but cannot post to
     * it. The other getters below follow the same pattern.
     */
    public LiveData<InvoiceConfigSettingDto> getInvoiceConfigSettingLiveData() {
        return Preconditions.checkNotNull(invoiceConfigSetting);
    }

    public LiveData<MobileBarcodeDto> getMobileBarcodeLiveData() {
        return Preconditions.checkNotNull(mobileBarcode);
    }

    public LiveData<CompanyInvoiceDto> getCompanyInvoiceLiveData() {
        return Preconditions.checkNotNull(companyInvoice);
    }

    public LiveData<List<ContactAddressDto>> getContactAddressListLiveData() {
        return Preconditions.checkNotNull(contactAddressList);
    }

    public LiveData<ContactAddressIdDto> getAddContactAddressResultLiveData() {
        return Preconditions.checkNotNull(addContactAddressResult);
    }

    public LiveData<ContactAddressIdDto> getDeleteContactAddressResultLiveData() {
        return Preconditions.checkNotNull(deleteContactAddressResult);
    }

    public LiveData<ContactDto> getMailContactResultLiveData() {
        return Preconditions.checkNotNull(mailContact);
    }

    /**
     * Observers should switch on this status and only then read the matching payload LiveData,
     * since success handlers set the status before the payload.
     */
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    /**
     * Values are whole text bodies, or null after reset.
     */
    public LiveData<String> getReturnInvoiceWebContentLiveData() {
        return Preconditions.checkNotNull(returnInvoiceWebContent);
    }

    public LiveData<ReturnInvoiceDto> getReturnInvoiceLiveData() {
        return Preconditions.checkNotNull(returnInvoiceData);
    }

    /**
     * 取得發票設定。 取得訊息後將內容塞入 invoiceConfigSetting live data。
     */
    public void getInvoiceSetting() {
        // The request is started only from onUpdateSuccess, so nothing is sent and no status is
        // posted until the token step reports success.
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // checkNotNull throws a NullPointerException here if service is unset, before any
                // status changes. Adding the subscription to disposables lets the base class
                // dispose it along with the others.
                disposables.add(Preconditions.checkNotNull(service).getInvoiceConfigSetting()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // doOnSubscribe sits below observeOn, so it runs on the thread
                                // that calls subscribe, which is the thread running
                                // onUpdateSuccess. setValue must run on the main thread, so
                                // onUpdateSuccess must be called there.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onInvoiceSettingLoaded, this::onInvoiceSettingFailed));
            }

            // A failed token step posts nothing: dataStatus keeps its previous value and errorData
            // is not touched.
            @Override
            public void onUpdateFailed(Exception e) {
            }

            private void onInvoiceSettingLoaded(InvoiceConfigSettingDto result) throws Exception {
                // The status is set before the payload, and LiveData dispatches setValue at once.
                // So an observer that reacts to the success status still sees the old
                // invoiceConfigSetting value at that moment.
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_INVOICE_SETTING_SUCCESS);
                invoiceConfigSetting.setValue(result);
            }

            private void onInvoiceSettingFailed(Throwable e) throws Exception {
                // Maintenance is reported through the status alone, without an ErrorData entry.
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    // errorData is posted before the fail status, so an observer reacting to
                    // DATA_STATUS_GET_INVOICE_SETTING_FAIL can already read the message.
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_INVOICE_SETTING_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_INVOICE_SETTING_FAIL);
                }
            }
        });
    }

    /**
     * 呼叫刪除手機條碼 service。 刪除成功後將狀態改為 DATA_STATUS_DELETE_BARCODE_SUCCESS
     * 刪除失敗時進行錯誤判斷。若失敗內容為 MaintainException，狀態改為 DATA_STATUS_MAINTAINING；其他錯誤，將錯誤內容塞入 errorMessage live data。
     */
    public void deleteBarcode() {
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // The delete call completes without a value, so its success handler takes no
                // parameter and only the status changes.
                disposables.add(Preconditions.checkNotNull(service).deleteBarcode()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the delete as in progress. Like every doOnSubscribe here,
                                // it needs to be on the main thread.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onBarcodeDeleted, this::onBarcodeDeleteFailed));
            }

            // A token failure leaves the barcode status unchanged, so a screen waiting on this
            // delete gets no fail status.
            @Override
            public void onUpdateFailed(Exception e) {

            }

            // No payload LiveData is touched, so observers learn of the delete only through
            // dataStatus.
            private void onBarcodeDeleted() throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_BARCODE_SUCCESS);
            }

            private void onBarcodeDeleteFailed(Throwable e) throws Exception {
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    // The error text comes from OpenArtsUtil's getErrorMessage, and the fail
                    // status is attached inside ErrorData so observers can tell which operation
                    // failed.
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_BARCODE_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_BARCODE_FAIL);
                }
            }
        });
    }

    /**
     * 呼叫刪除公司發票 service。刪除成功後將狀態改為 DATA_STATUS_DELETE_COMPANY_INVOICE_SUCCESS
     * 刪除失敗時進行錯誤判斷。若失敗內容為 MaintainException，狀態改為 DATA_STATUS_MAINTAINING；其他錯誤，將錯誤內容塞入 errorMessage live data。
     */
    public void deleteCompanyInvoice() {
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // Like deleteBarcode, this call yields no value and ends in a status change only.
                disposables.add(Preconditions.checkNotNull(service).deleteCompanyInvoice()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the company-invoice delete as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onCompanyInvoiceDeleted, this::onCompanyInvoiceDeleteFailed));
            }

            // Nothing is reported when the token step fails.
            @Override
            public void onUpdateFailed(Exception e) {

            }

            // companyInvoice keeps its earlier value after a delete, so observers that display it
            // must reload or clear it themselves.
            private void onCompanyInvoiceDeleted() throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_COMPANY_INVOICE_SUCCESS);
            }

            // Same error split as the other handlers, tagged with the company-invoice delete fail
            // status.
            private void onCompanyInvoiceDeleteFailed(Throwable e) throws Exception {
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_COMPANY_INVOICE_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_COMPANY_INVOICE_FAIL);
                }
            }
        });
    }

    /**
     * 呼叫刪除寄送地址 service。刪除成功後將狀態改為 DATA_STATUS_DELETE_CONTACT_ADDRESS_SUCCESS，並將結果塞入 deleteContactAddressResult live data
     * 刪除失敗時進行錯誤判斷。若失敗內容為 MaintainException，狀態改為 DATA_STATUS_MAINTAINING；其他錯誤，將錯誤內容塞入 errorMessage live data。
     */
    public void deleteContactAddress(String contactId) {
        // contactId is captured by the anonymous listener, so it must stay effectively final. It
        // is sent as given, with no null or empty check here.
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // The delete returns a ContactAddressIdDto, unlike the barcode and company-invoice
                // deletes, which return nothing.
                disposables.add(Preconditions.checkNotNull(service).deleteContactAddress(contactId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the address delete as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onContactAddressDeleted, this::onContactAddressDeleteFailed));
            }

            // A token failure leaves both the status and deleteContactAddressResult unchanged.
            @Override
            public void onUpdateFailed(Exception e) {
            }

            // Only the delete result is stored. contactAddressList still holds the removed entry
            // until it is fetched again.
            private void onContactAddressDeleted(ContactAddressIdDto result) throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_CONTACT_ADDRESS_SUCCESS);
                deleteContactAddressResult.setValue(result);
            }

            private void onContactAddressDeleteFailed(Throwable e) throws Exception {
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    // A plain failure posts ErrorData first, so its message is ready when the fail
                    // status arrives.
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_CONTACT_ADDRESS_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_DELETE_CONTACT_ADDRESS_FAIL);
                }
            }
        });
    }

    /**
     * 取得公司發票資訊。取得資料後，將資料塞入 companyInvoice live data。
     */
    public void getCompanyInvoiceData() {
        // The handlers for this chain are the view model's own onCompanyInvoiceLoaded and
        // onCompanyInvoiceFailed, defined at the end of the class.
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // The handlers are qualified with InvoiceConfigViewModel.this because, inside the
                // anonymous listener, a plain this would mean the listener, which has no such
                // methods.
                disposables.add(Preconditions.checkNotNull(service).getCompanyInvoiceData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the company-invoice load as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(InvoiceConfigViewModel.this::onCompanyInvoiceLoaded, InvoiceConfigViewModel.this::onCompanyInvoiceFailed));
            }

            // A token failure leaves companyInvoice and dataStatus untouched.
            @Override
            public void onUpdateFailed(Exception e) {
            }
        });
    }

    /**
     * 呼叫取得寄送地址 service。取得資料後將資料塞入 contactAddressList live data
     */
    public void getContactAddressList() {
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // Fetches all saved addresses in one call and takes no paging or filter argument.
                disposables.add(Preconditions.checkNotNull(service).getContactAddressList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the address-list load as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onContactAddressListLoaded, this::onContactAddressListFailed));
            }

            // A token failure leaves the list and the status unchanged.
            @Override
            public void onUpdateFailed(Exception e) {
            }

            // The status is set before the list, so a status observer reading contactAddressList
            // at that moment still sees the previous list, or no value on first load.
            private void onContactAddressListLoaded(List<ContactAddressDto> result) throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CONTACT_ADDRESS_LIST_SUCCESS);
                contactAddressList.setValue(result);
            }

            // A MaintainException only moves the status. Any other error also fills errorData with
            // the list fail status.
            private void onContactAddressListFailed(Throwable e) throws Exception {
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CONTACT_ADDRESS_LIST_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CONTACT_ADDRESS_LIST_FAIL);
                }
            }
        });
    }

    /**
     * 呼叫新增寄送地址 service。新增成功後將狀態改為 DATA_STATUS_ADD_CONTACT_ADDRESS_SUCCESS，並將結果塞入 addContactAddressResult live data
     * 新增失敗時進行錯誤判斷。若失敗內容為 MaintainException，狀態改為 DATA_STATUS_MAINTAINING；其他錯誤，將錯誤內容塞入 errorMessage live data。
     */
    public void addContactAddress(ContactAddressDto data) {
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // data is passed to the service unchanged, and this view model does not validate
                // it.
                disposables.add(Preconditions.checkNotNull(service).addContactAddress(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the address add as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onContactAddressAdded, this::onContactAddressAddFailed));
            }

            // A token failure leaves addContactAddressResult and the status unchanged.
            @Override
            public void onUpdateFailed(Exception e) {
            }

            // The returned id object is published for observers. contactAddressList is not
            // updated, so callers reload it to show the new entry.
            private void onContactAddressAdded(ContactAddressIdDto result) throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_CONTACT_ADDRESS_SUCCESS);
                addContactAddressResult.setValue(result);
            }

            // Failure handling matches the other handlers, tagged with the add-address fail
            // status.
            private void onContactAddressAddFailed(Throwable e) throws Exception {
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_CONTACT_ADDRESS_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_CONTACT_ADDRESS_FAIL);
                }
            }
        });
    }

    /**
     * 呼叫儲存手機條碼 service。儲存成功後將狀態改為 DATA_STATUS_UPDATE_MOBILE_BARCODE_SUCCESS
     * 儲存失敗時進行錯誤判斷。若失敗內容為 MaintainException，狀態改為 DATA_STATUS_MAINTAINING；其他錯誤，將錯誤內容塞入 errorMessage live data。
     */
    public void updateMobileBarcode(MobileBarcodeDto data) {

        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // The barcode is saved through the service. mobileBarcode is not updated from data
                // or from the response.
                disposables.add(Preconditions.checkNotNull(service).updateMobileBarcode(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the barcode save as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onMobileBarcodeUpdated, this::onMobileBarcodeUpdateFailed));
            }

            // A token failure leaves the status unchanged.
            @Override
            public void onUpdateFailed(Exception e) {

            }

            // The save yields no value, so only the success status is posted.
            private void onMobileBarcodeUpdated() throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_MOBILE_BARCODE_SUCCESS);
            }

            // Same maintenance and error split, tagged with the barcode update fail status.
            private void onMobileBarcodeUpdateFailed(Throwable e) throws Exception {
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_MOBILE_BARCODE_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_MOBILE_BARCODE_FAIL);
                }
            }
        });
    }

    /**
     * Saves an edited mailing address. As with add, the list is not refreshed here and success is
     * signalled only through dataStatus.
     */
    public void updateContactAddress(ContactAddressDto data) {
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // data is forwarded as is. The anonymous listener captures it, so it must stay
                // effectively final.
                disposables.add(Preconditions.checkNotNull(service).updateContactAddress(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the address update as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onContactAddressUpdated, this::onContactAddressUpdateFailed));
            }

            // A token failure leaves the status unchanged.
            @Override
            public void onUpdateFailed(Exception e) {

            }

            // The update yields no value, so only the status changes.
            private void onContactAddressUpdated() throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_CONTACT_ADDRESS_SUCCESS);
            }

            // Same error split as the other handlers, tagged with the address update fail status.
            private void onContactAddressUpdateFailed(Throwable e) throws Exception {
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_CONTACT_ADDRESS_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_CONTACT_ADDRESS_FAIL);
                }
            }
        });
    }

    /**
     * 儲存公司發票資訊
     */
    public void updateCompanyInvoiceData(CompanyInvoiceDto data) {
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                // data is forwarded unchanged to the service.
                disposables.add(Preconditions.checkNotNull(service).updateCompanyInvoiceData(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the company-invoice save as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onCompanyInvoiceUpdated, this::onCompanyInvoiceUpdateFailed));
            }

            // A token failure leaves the status unchanged.
            @Override
            public void onUpdateFailed(Exception e) {

            }

            // Success changes only the status. companyInvoice keeps whatever getCompanyInvoiceData
            // last loaded.
            private void onCompanyInvoiceUpdated() throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_COMPANY_INVOICE_SUCCESS);
            }

            // Same error split, tagged with the company-invoice update fail status.
            private void onCompanyInvoiceUpdateFailed(Throwable e) throws Exception {
                if (e instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_COMPANY_INVOICE_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_COMPANY_INVOICE_FAIL);
                }
            }
        });
    }

    /**
     * Loads return-invoice data and publishes it to returnInvoiceData, using the same
     * token-then-request pattern and status values as the other loaders.
     */
    public void getReturnInvoiceData() {
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                disposables.add(Preconditions.checkNotNull(service).getReturnInvoiceData()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the return-invoice load as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onReturnInvoiceLoaded, this::onReturnInvoiceFailed));
            }

            // A token failure leaves returnInvoiceData and the status unchanged.
            @Override
            public void onUpdateFailed(Exception e) {

            }

            // The status is set first, so observers must read returnInvoiceData only after seeing
            // DATA_STATUS_GET_RETURN_INVOICE_DATA_SUCCESS.
            private void onReturnInvoiceLoaded(ReturnInvoiceDto result) throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_RETURN_INVOICE_DATA_SUCCESS);
                returnInvoiceData.setValue(result);
            }

            // Same split as the other handlers: maintenance changes only the status, and other
            // errors post ErrorData first.
            private void onReturnInvoiceFailed(Throwable err) throws Exception {
                if (err instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_RETURN_INVOICE_DATA_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_RETURN_INVOICE_DATA_FAIL);
                }
            }
        });
    }

    /**
     * Sends the given key and value map to the service and publishes the response body as text in
     * returnInvoiceWebContent. The map is passed on without checks.
     */
    public void goReturnInvoice(Map<String, String> data) {
        updateToken(new UpdateTokenListener() {
            @Override
            public void onUpdateSuccess() {
                disposables.add(Preconditions.checkNotNull(service).goReturnInvoice(data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                // Marks the return-invoice submit as in progress.
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                            }
                        })
                        .subscribe(this::onReturnInvoiceWebLoaded, this::onReturnInvoiceWebFailed));
            }

            // A token failure leaves returnInvoiceWebContent and the status unchanged.
            @Override
            public void onUpdateFailed(Exception e) {

            }

            private void onReturnInvoiceWebLoaded(ResponseBody result) throws Exception {
                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GO_RETURN_INVOICE_SUCCESS);
                // ResponseBody.string() reads the whole body into memory and closes it, so the
                // body can be read only once. Because of observeOn, this read happens on the main
                // thread.
                returnInvoiceWebContent.setValue(result.string());
            }

            // Same error split, tagged with the return-invoice submit fail status.
            private void onReturnInvoiceWebFailed(Throwable err) throws Exception {
                if (err instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                } else {
                    errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GO_RETURN_INVOICE_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GO_RETURN_INVOICE_FAIL);
                }
            }
        });
    }

    public void setMailContact(ContactDto data) {
        // setValue needs the main thread. The contact is stored as given, and null is allowed.
        mailContact.setValue(data);
    }

    public void resetMailContact() {
        // Observers receive null, so they must handle an empty contact.
        mailContact.setValue(null);
    }

    public void resetDataStatus() {
        // Sets the status back to DATA_STATUS_NONE, so a newly attached observer gets NONE instead
        // of the last success or fail value again.
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        // Returns the inherited errorData through its read-only type, which every fail handler in
        // this class posts to.
        return errorData;
    }

    @Override
    public void reset() {
        // The status is cleared first, so observers see DATA_STATUS_NONE before the payloads turn
        // null. mailContact and errorData are left as they are.
        resetDataStatus();
        // Each payload is set to null instead of left alone, so active observers are called with
        // null and must handle it.
        invoiceConfigSetting.setValue(null);
        mobileBarcode.setValue(null);
        companyInvoice.setValue(null);
        contactAddressList.setValue(null);
        addContactAddressResult.setValue(null);
        deleteContactAddressResult.setValue(null);
        returnInvoiceData.setValue(null);
        returnInvoiceWebContent.setValue(null);
    }

    private void onCompanyInvoiceLoaded(CompanyInvoiceDto result) throws Exception {
        // Status first, then payload, in the same order the anonymous handlers use.
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COMPANY_INVOICE_DATA_SUCCESS);
        companyInvoice.setValue(result);
    }

    private void onCompanyInvoiceFailed(Throwable e) throws Exception {
        // Maintenance changes only the status. Other errors post ErrorData before the
        // company-invoice load fail status, so the message is ready when observers see the
        // failure.
        if (e instanceof MaintainException) {
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
        } else {
            errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COMPANY_INVOICE_DATA_FAIL));
            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COMPANY_INVOICE_DATA_FAIL);
        }
    }
}
