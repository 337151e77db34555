/*
 * Runs the refund flow's server calls and publishes their outcomes through LiveData for the UI:
 * list refundable tickets, fetch the confirm list, submit the refund, and query refund results by
 * ticket code. Each request runs on the io scheduler, is observed on the main thread, and is added
 * to the inherited disposables. All four requests share one dataStatus stream, so observers must
 * tell the calls apart by the status value. That stream moves to PROCESSING on subscribe, then to
 * a per-call success or failure value. Failures are sorted into maintenance, server error or
 * timeout, or an ErrorData message.
 */
package edu.dalvotix.oa.plus.ticket.order.refund;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundTicketDto;
import edu.dalvotix.oa.plus.ticket.model.QueryRefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.RefundBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmListDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderProgramDto;
import edu.dalvotix.oa.plus.ticket.model.RefundResultDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.concurrent.TimeoutException;

import io.reactivex.schedulers.Schedulers;
import com.google.common.base.Preconditions;

public class RefundViewModel extends BaseViewModel {
    private static final String TAG = "RefundViewModel";

    private MutableLiveData<RefundOrderDto> refundOrder = new MutableLiveData<>();
    private MutableLiveData<RefundConfirmListDto> refundConfirmList = new MutableLiveData<>();
    private MutableLiveData<RefundResultDto> refundResult = new MutableLiveData<>();
    private MutableLiveData<List<QueryRefundResultDto>> queryRefundResultList = new MutableLiveData<>();
    /**
     * Shared by every request; the last value set wins, so overlapping requests overwrite each
     * other's status.
     */
    private MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();

    public RefundViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * checkNotNull cannot fail here, since the field is set at construction and never reassigned
     * in this class; the same holds for the other getters.
     */
    public LiveData<DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        // Returns the inherited errorData. The failure branches below fill it only for errors that
        // are neither maintenance nor server error or timeout.
        return errorData;
    }
    public LiveData<List<QueryRefundResultDto>> getQueryRefundResultLiveData() {
        return Preconditions.checkNotNull(queryRefundResultList);
    }

    /**
     * Must be called on the main thread, because doOnSubscribe runs on the calling thread and
     * LiveData.setValue rejects other threads. checkNotNull throws NullPointerException before any
     * subscription if the inherited service is null.
     */
    public void getRefundList(String ticketCode) {
        disposables.add(Preconditions.checkNotNull(service).getRefundList(ticketCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(val -> {
                    // The status is published before the order. An observer reacting to this
                    // status that reads refundOrder at that moment still sees the previous value.
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_REFUND_LIST_SUCCESS);
                    // every ticket takes the department of the program it belongs to
                    for(RefundOrderProgramDto orderProgramDto: val.orderData){
                        for(OrderRefundTicketDto ticketDto: orderProgramDto.tickets){
                            ticketDto.departmentId = orderProgramDto.departmentId;
                        }
                    }
                    refundOrder.setValue(val);
                }, throwable -> {
                    // FAIL is set first and may then be overwritten. Active observers receive FAIL
                    // and then the more specific value, while an observer that becomes active
                    // later sees only the last one.
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_REFUND_LIST_FAIL);
                    // Maintenance is checked first, so a MaintainException that is also a
                    // ServiceApiException is still reported as maintenance.
                    if(throwable instanceof MaintainException){
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    }
                    else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException){
                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    }
                    else{
                        // Only this branch leaves dataStatus at FAIL. The ErrorData carries that
                        // same FAIL status so the UI can tell which request produced the message.
                        ErrorData errorData = new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_GET_REFUND_LIST_FAIL);
                        this.errorData.setValue(errorData);
                    }
                }));
    }

    public LiveData<RefundOrderDto> getRefundOrderLiveData(){
        return Preconditions.checkNotNull(refundOrder);
    }

    /**
     * Same threading, status sequence and failure sorting as getRefundList. On success the confirm
     * list is published unchanged.
     */
    public void getRefundConfirmList(String ticketCode, RefundConfirmBodyDto refundConfirmBody) {
        disposables.add(Preconditions.checkNotNull(service).getRefundConfirmList(ticketCode, refundConfirmBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(val -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_REFUND_CONFIRM_LIST_SUCCESS);
                    refundConfirmList.setValue(val);
                }, throwable -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_REFUND_CONFIRM_LIST_FAIL);
                    if(throwable instanceof MaintainException){
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    }
                    else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException){
                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    }
                    else{
                        ErrorData errorData = new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_GET_REFUND_CONFIRM_LIST_FAIL);
                        this.errorData.setValue(errorData);
                    }
                }));
    }

    public LiveData<RefundConfirmListDto> getRefundConfirmListsLiveData(){
        return  Preconditions.checkNotNull(refundConfirmList);
    }

    /**
     * Submits the refund and publishes the response to refundResult. Status ends at
     * REFUND_SUCCESS, or at REFUND_FAIL refined the same way as the other calls.
     */
    public void refund(String ticketCode, RefundBodyDto refundBody) {
        disposables.add(Preconditions.checkNotNull(service).refund(ticketCode, refundBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(val -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_REFUND_SUCCESS);
                    refundResult.setValue(val);
                }, throwable -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_REFUND_FAIL);
                    if(throwable instanceof MaintainException){
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    }
                    else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException){
                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    }
                    else{
                        ErrorData errorData = new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_REFUND_FAIL);
                        this.errorData.setValue(errorData);
                    }
                }));
    }
    public LiveData<RefundResultDto> getRefundResultLiveData(){
        return Preconditions.checkNotNull(refundResult);
    }
    /**
     * reset() leaves refundOrder untouched, so this is the only method here that clears it.
     */
    public void resetRefundOrder(){
        refundOrder.setValue(null);
    }
    public void resetRefundConfirmList(){refundConfirmList.setValue(null);}
    /**
     * Returns the shared status to NONE without touching any data stream.
     */
    public void resetDataStatus(){dataStatus.setValue(DataStatus.DATA_STATUS_NONE);}
    @Override
    public void reset() {
        dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
        refundConfirmList.setValue(null);
        refundResult.setValue(null);
        queryRefundResultList.setValue(null);
    }
    /**
     * Queries refund results for one ticket code and publishes the returned list as given, with
     * the same threading and failure sorting as the other requests.
     */
    public void getRefundResultById( String ticketCode) {
        disposables.add(Preconditions.checkNotNull(service).getRefundResultById(ticketCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(val -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_QUERY_REFUND_RESULT_BY_ID_SUCCESS);
                    queryRefundResultList.setValue(val);
                }, throwable -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_QUERY_REFUND_RESULT_BY_ID_FAIL);
                    if(throwable instanceof MaintainException){
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    }
                    else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException){
                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    }
                    else{
                        ErrorData errorData = new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), DataStatus.DATA_STATUS_GET_QUERY_REFUND_RESULT_BY_ID_FAIL);
                        this.errorData.setValue(errorData);
                    }
                }));
    }
}
