/*
 * Holds the screen state for a ticket and voucher management feature and runs every backend call
 * that feeds it. Each request method takes the shared service from the base class, runs the call
 * on the IO scheduler, switches back to the main thread, and publishes the reply into one of the
 * MutableLiveData fields that views observe through the getters. All requests write to one shared
 * dataStatus stream: PROCESSING on subscribe, then a SUCCESS or FAIL constant, or MAINTAINING,
 * SERVER_ERROR_OR_TIMEOUT or CLIENT_ERROR chosen from the exception type. Text for the remaining
 * failures goes to the inherited errorData. getEventTicketList must run before isTicketUsed,
 * because it rebuilds the plain electronicTicketList that the lookup scans.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import android.app.Application;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.AcceptTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CheckVirtualEventDto;
import edu.dalvotix.oa.plus.ticket.model.EventTicketListDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionPageDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.model.TakeBackTicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;
import edu.dalvotix.oa.plus.ticket.model.TicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketInfoDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventLinkDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ClientSideApiRequestException;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.google.common.base.Preconditions;
import io.reactivex.functions.BiConsumer;
/**
 * Gets service, disposables and errorData from BaseViewModel. Every subscription is added to
 * disposables, so it shares that container's lifetime, and every request method reads service
 * through Preconditions.checkNotNull, which throws NullPointerException at call time if service is
 * null.
 */
public class TicketManageViewModel extends BaseViewModel {
    private static final String TAG = "TicketManageViewModel";
    /**
     * These public fields and refreshTicketList are plain state with no LiveData wrapper. Writing
     * to them notifies no observer, so callers must read them directly when they need them.
     */
    public String selectEventId;
    public String scanVoucherCode;
    public boolean readMessage;

    //-------LiveData-----------
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
    /**
     * Each list LiveData holds one PagingDto, which is the page just fetched together with the
     * server's nextPage value. A new page replaces the previous value rather than adding to it, so
     * any merging of pages is up to the observer.
     */
    private MutableLiveData<PagingDto<TicketSection>> upcomingTicketList = new MutableLiveData<>();
    private MutableLiveData<PagingDto<TicketSection>> upcomingUnprintedTicketList = new MutableLiveData<>();
    private MutableLiveData<PagingDto<TicketSection>> upcomingVoucherList = new MutableLiveData<>();
    private MutableLiveData<PagingDto<TicketSection>> historyTicketList = new MutableLiveData<>();
    private MutableLiveData<PagingDto<TicketSection>> historyVoucherList = new MutableLiveData<>();
    /**
     * Holds the last per-event ticket reply. getElectronicTicketList and
     * getHistoryElectronicTicketList read it back through getValue() to derive
     * electronicTicketList.
     */
    private MutableLiveData<EventTicketListDto> eventTicketList = new MutableLiveData<>();
    private MutableLiveData<String> transferLink = new MutableLiveData<>();
    private MutableLiveData<TakeBackTicketDto> takeBackTicket = new MutableLiveData<>();
    private MutableLiveData<ProgramInfoOptionPageDto> programInfoOptionList = new MutableLiveData<>();
    private MutableLiveData<TicketInfoDto> ticketInfo = new MutableLiveData<>();
    private MutableLiveData<MessageDetailDto> messageDetail = new MutableLiveData<>();
    private MutableLiveData<CheckVirtualEventDto> checkVirtualEvent = new MutableLiveData<>();
    private MutableLiveData<VirtualEventLinkDto> virtualLink = new MutableLiveData<>();
    private MutableLiveData<VirtualEventInfoDto> virtualInfo = new MutableLiveData<>();
    /**
     * Set only from checkHasTodayTickets, which does not touch dataStatus on success. Observers
     * learn about a successful check only through this value.
     */
    private MutableLiveData<Boolean> hasTodayTickets = new MutableLiveData<>();
    private MutableLiveData<RefundNoticeDto> refundNotice = new MutableLiveData<>();
    private MutableLiveData<VerifyVoucherResultDto> verifyVoucherResult = new MutableLiveData<>();
    private MutableLiveData<UseVoucherResultDto> useVoucherResult = new MutableLiveData<>();

    //-------纯数据-----------
    public List<TicketContentDto> electronicTicketList = Lists.newArrayList();
    /**
     * Not LiveData, so the UI has to poll it. Nothing in this class writes to it after
     * construction.
     */
    public boolean refreshTicketList = false;


    /**
     * Stores nothing extra. Every LiveData field is created at declaration, so observers can
     * attach as soon as the ViewModel exists.
     */
    public TicketManageViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Does the same as clearDataStatus. A view that has handled a SUCCESS or FAIL status can call
     * either one, so the status is not handled again when the view observes it anew.
     */
    public void resetDataStatus() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Clears only the five paged list streams, setting each to null. reset() does not touch them,
     * so a full refresh of the list screens needs this call as well.
     */
    public void resetList() {
        historyTicketList.setValue(null);
        historyVoucherList.setValue(null);
        upcomingTicketList.setValue(null);
        upcomingUnprintedTicketList.setValue(null);
        upcomingVoucherList.setValue(null);
    }

    //以下为获取LiveData的方法
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        // The field is assigned at declaration and never reassigned here, so the Guava check
        // returns it unchanged. The same holds for every getter below.
        return Preconditions.checkNotNull(dataStatus);
    }

    public LiveData<PagingDto<TicketSection>> getUpcomingTicketListLiveData() {
        return Preconditions.checkNotNull(upcomingTicketList);
    }

    public LiveData<PagingDto<TicketSection>> getUpcomingUnprintedTicketListLiveData() {
        return Preconditions.checkNotNull(upcomingUnprintedTicketList);
    }

    public LiveData<PagingDto<TicketSection>> getUpcomingVoucherListLiveData() {
        return Preconditions.checkNotNull(upcomingVoucherList);
    }

    public LiveData<PagingDto<TicketSection>> getHistoryTicketListLiveData() {
        return Preconditions.checkNotNull(historyTicketList);
    }

    public LiveData<PagingDto<TicketSection>> getHistoryVoucherListLiveData() {
        return Preconditions.checkNotNull(historyVoucherList);
    }

    public LiveData<EventTicketListDto> getEventTicketListLiveData() {
        return Preconditions.checkNotNull(eventTicketList);
    }

    public LiveData<String> getTransferLinkLiveData() {
        return Preconditions.checkNotNull(transferLink);
    }

    public LiveData<TakeBackTicketDto> getTakeBackTicketLiveData() {
        return Preconditions.checkNotNull(takeBackTicket);
    }

    public LiveData<ProgramInfoOptionPageDto> getProgramInfoOptionListLiveData() {
        return Preconditions.checkNotNull(programInfoOptionList);
    }

    public LiveData<TicketInfoDto> getTicketInfoLiveData() {
        return Preconditions.checkNotNull(ticketInfo);
    }

    public LiveData<MessageDetailDto> getMessageLiveData() {
        return Preconditions.checkNotNull(messageDetail);
    }

    public LiveData<CheckVirtualEventDto> getCheckVirtualEventLiveData() {
        return Preconditions.checkNotNull(checkVirtualEvent);
    }

    public LiveData<VirtualEventLinkDto> getVirtualLinkLiveData() {
        return Preconditions.checkNotNull(virtualLink);
    }

    public LiveData<VirtualEventInfoDto> getVirtualInfoLiveData() {
        return Preconditions.checkNotNull(virtualInfo);
    }

    public LiveData<Boolean> getHasTodayTicketsLiveData() {
        return Preconditions.checkNotNull(hasTodayTickets);
    }

    public LiveData<RefundNoticeDto> getRefundNoticeLiveData() {
        return Preconditions.checkNotNull(refundNotice);
    }

    public LiveData<VerifyVoucherResultDto> getVerifyVoucherResultLiveData() {
        return Preconditions.checkNotNull(verifyVoucherResult);
    }

    public LiveData<UseVoucherResultDto> getUseVoucherResultLiveData() {
        return Preconditions.checkNotNull(useVoucherResult);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        // errorData is inherited. Request methods fill it only in their fallback error branch,
        // paired with the FAIL status they set, so an observer can tell which request produced the
        // message.
        return Preconditions.checkNotNull(errorData);
    }

    //拉取票种列表
    public void getUpcomingTicketList(int start) {
        // Requests one page of upcoming tickets starting at start, with "0,2" as the first
        // argument and false as the second. It differs from the unprinted variant only in that
        // boolean, the success status and the target LiveData.
        disposables.add(Preconditions.checkNotNull(service)
                .getUpcomingList("0,2", false, start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe runs synchronously on the thread that calls this method,
                    // because subscribeOn hands onSubscribe downstream before it schedules work.
                    // LiveData.setValue throws when called off the main thread, so every request
                    // method must be called from the main thread.
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            // The status is set before the list, so an observer that reacts to
                            // this SUCCESS value still sees the previous page in
                            // upcomingTicketList at that moment.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_UPCOMING_TICKET_LIST_SUCCESS);

                            //按开始时间分组，结果未被订阅
                            Observable.fromIterable(dto.data)
                                    .groupBy(ticket -> ticket.startDateTime)
                                    .flatMapSingle(o -> o.collect(ArrayList::new, new BiConsumer<ArrayList<TicketDto>, TicketDto>(){

                                        @Override
                                        public void accept(ArrayList<TicketDto> ticketDtos, TicketDto ticketDto) throws Exception {

                                        }
                                    }))
                            ;


                            // Wraps each ticket in its own TicketSection, keeping server order. An
                            // empty data list yields an empty page, not null, so observers can
                            // tell "no tickets" apart from the null that resetList stores.
                            List<TicketSection> ticketList = Lists.newArrayList();
                            for (TicketDto ticketDto : dto.data
                            ) {
                                ticketList.add(new TicketSection(ticketDto));
                            }

                            // dto.nextPage travels unchanged with the list. Callers pass it back
                            // as start to fetch the next page.
                            PagingDto<TicketSection> result = new PagingDto<>(dto.nextPage, ticketList);
                            upcomingTicketList.setValue(result);

                        },
                        e -> {
                            // Exceptions are checked in a fixed order: maintenance, then timeout
                            // or server error, then client error, then everything else. Only the
                            // final branch writes errorData. For the first three branches the view
                            // shows a status-based message and errorData keeps its old value.
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else if (e instanceof ClientSideApiRequestException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CLIENT_ERROR);
                            } else {
                                // The same status constant goes into ErrorData and into
                                // dataStatus. An observer of either stream can match the message
                                // to this request, even though other requests share both streams.
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_UPCOMING_TICKET_LIST_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    /**
     * Same flow as getUpcomingTicketList, but it passes true as the second service argument and
     * publishes to upcomingUnprintedTicketList with its own success and fail statuses.
     */
    public void getUpcomingUnprintedTicketList(int start) {
        disposables.add(Preconditions.checkNotNull(service)
                .getUpcomingList("0,2", true, start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            // Status first, list second. An observer that reacts to this status
                            // reads the old unprinted page until the next line runs.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_UPCOMING_UNPRINTED_TICKET_LIST_SUCCESS);
                            //按开始时间分组，结果未被订阅
                            Observable.fromIterable(dto.data)
                                    .groupBy(ticket -> ticket.startDateTime)
                                    .flatMapSingle(o -> o.collect(ArrayList::new, new BiConsumer<ArrayList<TicketDto>, TicketDto>(){

                                        @Override
                                        public void accept(ArrayList<TicketDto> ticketDtos, TicketDto ticketDto) throws Exception {

                                        }
                                    }))
                                    ;

                            List<TicketSection> ticketList = Lists.newArrayList();
                            for (TicketDto ticketDto : dto.data
                            ) {
                                ticketList.add(new TicketSection(ticketDto));
                            }
                            PagingDto<TicketSection> result = new PagingDto<>(dto.nextPage, ticketList);
                            upcomingUnprintedTicketList.setValue(result);

                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else if ((e instanceof ClientSideApiRequestException)) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CLIENT_ERROR);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_UPCOMING_UNPRINTED_TICKET_LIST_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    /**
     * Uses "3" instead of "0,2" and publishes to upcomingVoucherList. It has no client-error
     * branch, so a ClientSideApiRequestException ends up as GET_UPCOMING_VOUCHER_LIST_FAIL with a
     * message.
     */
    public void getUpcomingVoucherList(int start) {
        disposables.add(Preconditions.checkNotNull(service)
                .getUpcomingList(Integer.toString(3), false, start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            // The success status is set before upcomingVoucherList is updated on
                            // the following lines.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_UPCOMING_VOUCHER_LIST_SUCCESS);
                            //按开始时间分组，结果未被订阅
                            Observable.fromIterable(dto.data)
                                    .groupBy(ticket -> ticket.startDateTime)
                                    .flatMapSingle(o -> o.collect(ArrayList::new, new BiConsumer<ArrayList<TicketDto>, TicketDto>(){

                                        @Override
                                        public void accept(ArrayList<TicketDto> ticketDtos, TicketDto ticketDto) throws Exception {

                                        }
                                    }))
                                    ;
                            List<TicketSection> ticketList = Lists.newArrayList();
                            for (TicketDto ticketDto : dto.data
                            ) {
                                ticketList.add(new TicketSection(ticketDto));
                            }
                            PagingDto<TicketSection> result = new PagingDto<>(dto.nextPage, ticketList);
                            upcomingVoucherList.setValue(result);

                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                // Covers ClientSideApiRequestException and every other exception
                                // not matched above.
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_UPCOMING_VOUCHER_LIST_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    //获取用户历史票种列表
    public void getHistoryTicketList(int start) {
        //历史票种不需要根据eventId获取
        disposables.add(Preconditions.checkNotNull(service)
                .getHistoryList("0,2", start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            // History requests take only the type string and start, with no flag
                            // for printed tickets. This one uses "0,2" and fills
                            // historyTicketList.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_HISTORY_TICKET_LIST_SUCCESS);
                            //按开始时间分组，结果未被订阅
                            Observable.fromIterable(dto.data)
                                    .groupBy(ticket -> ticket.startDateTime)
                                    .flatMapSingle(o -> o.collect(ArrayList::new, new BiConsumer<ArrayList<TicketDto>, TicketDto>(){

                                        @Override
                                        public void accept(ArrayList<TicketDto> ticketDtos, TicketDto ticketDto) throws Exception {

                                        }
                                    }))
                                    ;
                            // Builds one TicketSection per history ticket, in server order, the
                            // same as the upcoming lists.
                            List<TicketSection> ticketList = Lists.newArrayList();
                            for (TicketDto ticketDto : dto.data
                            ) {
                                ticketList.add(new TicketSection(ticketDto));
                            }
                            PagingDto<TicketSection> result = new PagingDto<>(dto.nextPage, ticketList);
                            historyTicketList.setValue(result);

                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_HISTORY_TICKET_LIST_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    /**
     * The voucher twin of getHistoryTicketList. It passes "3" and writes historyVoucherList along
     * with its own success and fail statuses.
     */
    public void getHistoryVoucherList(int start) {
        //历史voucher不需要根据eventId获取
        disposables.add(Preconditions.checkNotNull(service)
                .getHistoryList(Integer.toString(3), start)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            // As in the other list methods, this status reaches observers before
                            // historyVoucherList changes.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_HISTORY_VOUCHER_LIST_SUCCESS);
                            //按开始时间分组，结果未被订阅
                            Observable.fromIterable(dto.data)
                                    .groupBy(ticket -> ticket.startDateTime)
                                    .flatMapSingle(o -> o.collect(ArrayList::new, new BiConsumer<ArrayList<TicketDto>, TicketDto>(){

                                        @Override
                                        public void accept(ArrayList<TicketDto> ticketDtos, TicketDto ticketDto) throws Exception {

                                        }
                                    }))
                                    ;
                            List<TicketSection> ticketList = Lists.newArrayList();
                            for (TicketDto ticketDto : dto.data
                            ) {
                                ticketList.add(new TicketSection(ticketDto));
                            }
                            PagingDto<TicketSection> result = new PagingDto<>(dto.nextPage, ticketList);
                            historyVoucherList.setValue(result);
                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_HISTORY_VOUCHER_LIST_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    //根据活动id获取用户持有的票的列表
    public void getEventTicketList(String eventId, boolean future) {
        // Loads every ticket the user holds for one event, both upcoming and history, in a single
        // reply. The future flag does not change the request. It only chooses which half becomes
        // electronicTicketList.
        disposables.add(Preconditions.checkNotNull(service)
                .getEventTicketList(eventId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_EVENT_TICKET_LIST_SUCCESS);
                            // Copies the event-level departmentId onto each ticket, so code that
                            // gets a single TicketContentDto has it without the parent reply. Both
                            // loops assume upcomingTickets and historyTickets are non-null.
                            for (TicketContentDto ticket : dto.upcomingTickets
                            ) {
                                ticket.departmentId = dto.departmentId;
                            }
                            for (TicketContentDto ticket : dto.historyTickets
                            ) {
                                ticket.departmentId = dto.departmentId;
                            }

                            // Must come before the helpers below, because they read
                            // eventTicketList.getValue(). If this line ran later, they would
                            // filter the previous event's reply, or hit a null value.
                            eventTicketList.setValue(dto);
                            // With future true, isTicketUsed sees only upcoming tickets with
                            // ticketType 0. With false, it sees only those tickets from history.
                            if (future) {
                                electronicTicketList = getElectronicTicketList();
                            } else {
                                electronicTicketList = getHistoryElectronicTicketList();
                            }
                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof SocketTimeoutException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_EVENT_TICKET_LIST_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    //---获取消息详情-----
    public void getMessageById(String id) {
        // Fetches one message by id and publishes it to messageDetail. The lambda parameter
        // shadows the field, so the field is reached through this.messageDetail.
        disposables.add(Preconditions.checkNotNull(service).getMessageById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        messageDetail -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_BY_ID_SUCCESS);
                            this.messageDetail.setValue(messageDetail);
                        },
                        e -> {
                            // The FAIL status is set first, so an active observer receives it
                            // before any status set in the branches below. In the fallback branch
                            // dataStatus is not set again and stays at this FAIL value, while
                            // errorData carries the message.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_BY_ID_FAIL);
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                // The same FAIL constant was already written to dataStatus at the
                                // top of this handler. Here it only labels the ErrorData.
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_MESSAGE_BY_ID_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                            }
                        }
                )
        );
    }

    /**
     * Fetches one page, pageNo, of program info options for an event. Each reply replaces
     * programInfoOptionList as a whole. Paging merges, if any, happen in the observer.
     */
    public void getProgramInfoOptionList(String eventId, int pageNo) {
        disposables.add(Preconditions.checkNotNull(service).getProgramInfoOptionList(eventId, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        programInfoOptionList -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_INFO_OPTION_LIST_SUCCESS);
                            // The parameter shadows the field of the same name, so this refers to
                            // the LiveData and the parameter is the reply.
                            this.programInfoOptionList.setValue(programInfoOptionList);
                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_INFO_OPTION_LIST_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    /**
     * reset() does not clear this stream. Screens that reuse the ViewModel for another event need
     * this call so they do not show the old options.
     */
    public void resetProgramInfoOptionList() {
        programInfoOptionList.setValue(null);
    }

    /**
     * Clears both the LiveData and, in place, the list object that the last getEventTicketList
     * assigned. After this call isTicketUsed returns false for any id.
     */
    public void clearEventTicketList() {
        eventTicketList.setValue(null);
        electronicTicketList.clear();
    }

    //拉取转交的链接
    public void getTransferLink(String ticketId) {
        // Publishes only dto.link, not the whole reply. Observers see a String, and
        // clearTransferLink puts it back to null.
        disposables.add(Preconditions.checkNotNull(service).getTransferLink(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TRANSFER_LINK_SUCCESS);
                            // The link is set after the SUCCESS status, so an observer that reacts
                            // to the status should read the link from this stream's own update.
                            transferLink.setValue(dto.link);
                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TRANSFER_LINK_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    public void clearTransferLink() {
        transferLink.setValue(null);
    }

    //收回转交的票种
    public void takeBackTicket(String ticketId) {
        // Asks the service to take back a ticket given to someone else, and passes the full
        // TakeBackTicketDto reply to takeBackTicket.
        disposables.add(Preconditions.checkNotNull(service).takeBackTicket(ticketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TAKE_BACK_TICKET_SUCCESS);
                            takeBackTicket.setValue(dto);
                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TAKE_BACK_TICKET_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    /**
     * Called from reset() as well. It clears the reply so a re-observing view does not handle an
     * old take-back a second time.
     */
    public void clearTakeBackTicket() {
        takeBackTicket.setValue(null);
    }

    //获取票的详情
    public void getTicketInfoById(String id) {
        // Publishes the ticket detail reply as is. The lambda parameter shadows the ticketInfo
        // field, which is reached through this.
        disposables.add(Preconditions.checkNotNull(service).getTicketInfoById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        ticketInfo -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TICKET_INFO_BY_ID_SUCCESS);
                            this.ticketInfo.setValue(ticketInfo);
                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_TICKET_INFO_BY_ID_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    public void clearTicketInfo() {
        ticketInfo.setValue(null);
    }

    //检查线上活动是否可获取
    public void checkVirtualEventAvailable(String eventId, TicketTokenDto dto) {
        // Sends the event id and the caller's TicketTokenDto. The reply goes to checkVirtualEvent,
        // which reset() clears.
        disposables.add(Preconditions.checkNotNull(service).checkVirtualEventAvailable(eventId, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto1 -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CHECK_VIRTUAL_EVENT_AVAILABLE_SUCCESS);
                            checkVirtualEvent.setValue(dto1);
                        },
                        e -> {
                            // As in getMessageById, the FAIL status is set before classification.
                            // The fallback branch below only adds errorData and leaves this status
                            // in place.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CHECK_VIRTUAL_EVENT_AVAILABLE_FAIL);
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CHECK_VIRTUAL_EVENT_AVAILABLE_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                            }
                        }
                )
        );
    }

    //获取线上活动连结
    public void getVirtualEventLink(String eventId, TicketTokenDto dto) {
        // Same pattern as checkVirtualEventAvailable, but it fetches the virtual event link into
        // virtualLink. resetVirtualLink or reset() clears it.
        disposables.add(Preconditions.checkNotNull(service).getVirtualEventLink(eventId, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto1 -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_VIRTUAL_EVENT_LINK_SUCCESS);
                            virtualLink.setValue(dto1);
                        },
                        e -> {
                            // FAIL reaches observers first. A maintenance or timeout status set
                            // after it replaces it, and the fallback branch leaves it as the final
                            // status.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_VIRTUAL_EVENT_LINK_FAIL);
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_VIRTUAL_EVENT_LINK_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                            }
                        }
                )
        );
    }

    public void resetVirtualLink() {
        virtualLink.setValue(null);
    }

    //获取线上活动信息
    public void getVirtualEventInfo(String eventId, TicketTokenDto dto) {
        // Fetches virtual event info with the same eventId and token arguments, and stores the
        // reply in virtualInfo.
        disposables.add(Preconditions.checkNotNull(service).getVirtualEventInfo(eventId, dto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto1 -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_VIRTUAL_EVENT_INFO_SUCCESS);
                            virtualInfo.setValue(dto1);
                        },
                        e -> {
                            // The same ordering as the other two virtual-event handlers: FAIL
                            // first, then a possible override, with no second write in the
                            // fallback branch.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_VIRTUAL_EVENT_INFO_FAIL);
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_VIRTUAL_EVENT_INFO_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                            }
                        }
                )
        );
    }

    /**
     * reset() uses this one, and resetDataStatus is its public twin. Both store NONE.
     */
    public void clearDataStatus() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Wraps the ticket string as the transferCode of a new AcceptTicketDto and posts it for
     * eventID. There is no doOnSubscribe, so dataStatus does not pass through PROCESSING for this
     * request.
     */
    public void acceptTicket(String eventID, String ticket) {
        AcceptTicketDto dto = new AcceptTicketDto();
        dto.transferCode = ticket;
        disposables.add(
                Preconditions.checkNotNull(service).acceptTicket(eventID, dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                acceptTicketResultDto -> {
                                    // The reply object is not stored anywhere. Success is
                                    // signalled only by the ACCEPT_TICKET_SUCCESS status.
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ACCEPT_TICKET_SUCCESS);
                                },
                                e -> {
                                    if (e instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ACCEPT_TICKET_FAIL;
                                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                        dataStatus.setValue(s);
                                    }
                                }
                        )
        );
    }

    /**
     * A quiet check with no PROCESSING status and no success status. The Boolean reply goes only
     * to hasTodayTickets.
     */
    public void checkHasTodayTickets() {
        disposables.add(
                Preconditions.checkNotNull(service).checkHasTodayTickets()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                b -> {
                                    hasTodayTickets.setValue(b);
                                },
                                e -> {
                                    // Only maintenance, timeout and server errors change
                                    // dataStatus. Any other exception leaves dataStatus, errorData
                                    // and hasTodayTickets unchanged, so the view sees no signal.
                                    if (e instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    }
                                }
                        )
        );
    }

    /**
     * Builds one item per ticket, in list order, each sharing the same event start time and the
     * two flags. An empty list gives an empty result, and a null list throws NullPointerException.
     */
    public List<MultipleEventContentItem> ticketToEventContent(boolean isExpanded, boolean isElectronic, Date eventStartTime, List<TicketContentDto> ticketList) {
        List<MultipleEventContentItem> t = Lists.newArrayList();
        for (TicketContentDto ticket : ticketList
        ) {
            t.add(new MultipleEventContentItem(ticket, eventStartTime, isExpanded, isElectronic));
        }
        return t;
    }

    /**
     * Uses the single-argument MultipleEventContentItem constructor for program info options,
     * keeping input order. Empty input gives an empty list.
     */
    public List<MultipleEventContentItem> messageToEventContent(List<ProgramInfoOptionDto> ticketList) {
        List<MultipleEventContentItem> t = Lists.newArrayList();
        for (ProgramInfoOptionDto ticket : ticketList
        ) {
            t.add(new MultipleEventContentItem(ticket));
        }
        return t;
    }

    /**
     * Filters the cached reply's upcoming half. It is only safe after eventTicketList has a
     * non-null value, which getEventTicketList guarantees by setting it first.
     */
    private List<TicketContentDto> getElectronicTicketList() {
        List<TicketContentDto> electronicTicketList = Lists.newArrayList();
        // getValue() returns the reply just stored on the main thread. If the stream were null,
        // this line would throw NullPointerException before the loop.
        List<TicketContentDto> allTicketList = eventTicketList.getValue().upcomingTickets;

        for (TicketContentDto ticket : allTicketList
        ) {
            // Keeps only entries whose ticketType is 0. A reply with no such tickets gives an
            // empty list, never null.
            if (ticket.ticketType == 0) {
                electronicTicketList.add(ticket);
            }
        }
        return electronicTicketList;
    }

    /**
     * The history version of getElectronicTicketList. It reads historyTickets from the same cached
     * reply and keeps ticketType 0 in server order.
     */
    private List<TicketContentDto> getHistoryElectronicTicketList() {
        List<TicketContentDto> electronicTicketList = Lists.newArrayList();
        List<TicketContentDto> allTicketList = eventTicketList.getValue().historyTickets;

        for (TicketContentDto ticket : allTicketList
        ) {
            if (ticket.ticketType == 0) {
                electronicTicketList.add(ticket);
            }
        }
        return electronicTicketList;
    }

    /**
     * Finds ticketId by a linear scan of electronicTicketList and returns isUsed from the first
     * match. It returns false when the list is empty, when nothing matches, or when ticketId is
     * null. A ticket whose id is null throws NullPointerException at equals.
     */
    public boolean isTicketUsed(String ticketId) {
        boolean result = false;
        //拼接日志文本，未输出
        new StringBuilder().append("isTicketUsed: ticketId ").append(ticketId);
        for (TicketContentDto ticket : electronicTicketList
        ) {
            // The loop stops at the first match, so when ids repeat, only the earliest entry
            // decides the result.
            if (ticket.id.equals(ticketId)) {
                result = ticket.isUsed;
                break;
            }
        }
        return result;
    }


    /**
     * Clears the per-screen single results and sets the status to NONE. It leaves the five paged
     * lists, programInfoOptionList and ticketInfo as they are, and those have their own reset
     * methods.
     */
    @Override
    public void reset() {
        // Also empties electronicTicketList in place, so isTicketUsed returns false for every id
        // until getEventTicketList runs again.
        clearEventTicketList();
        clearTakeBackTicket();
        clearTransferLink();
        clearDataStatus();
        clearRefundNotice();
        messageDetail.setValue(null);

        checkVirtualEvent.setValue(null);
        virtualLink.setValue(null);
        virtualInfo.setValue(null);
        hasTodayTickets.setValue(null);
        verifyVoucherResult.setValue(null);
        useVoucherResult.setValue(null);
    }

    /**
     * Posts the voucher body and publishes the verification result. Unlike most methods here, it
     * stores the result before the status.
     */
    public void verifyVoucher(VerifyVoucherBodyDto dto) {
        //验证票券
        disposables.add(
                Preconditions.checkNotNull(service).verifyVoucher(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(
                                dto1 -> {
                                    // Set before VERIFY_VOUCHER_SUCCESS, so an observer that
                                    // reacts to the status can read the new result from
                                    // verifyVoucherResult right away.
                                    verifyVoucherResult.setValue(dto1);
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_VOUCHER_SUCCESS);
                                },
                                e -> {
                                    if (e instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_VOUCHER_FAIL;
                                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                        dataStatus.setValue(s);
                                    }
                                }
                        )
        );
    }

    /**
     * Redeems a voucher with the given body. The PROCESSING, SUCCESS and FAIL flow matches
     * verifyVoucher, but the writes come in the opposite order on success.
     */
    public void useVoucher(UseVoucherBodyDto dto) {
        disposables.add(
                Preconditions.checkNotNull(service).useVoucher(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(
                                dto1 -> {
                                    // The status is written first. An observer that reacts to
                                    // USE_VOUCHER_SUCCESS still sees the previous
                                    // useVoucherResult, or null after reset(), until the next line
                                    // runs.
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_USE_VOUCHER_SUCCESS);
                                    useVoucherResult.setValue(dto1);
                                },
                                e -> {
                                    if (e instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_USE_VOUCHER_FAIL;
                                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                        dataStatus.setValue(s);
                                    }
                                }
                        )
        );
    }

    /**
     * Calls the service's ticketChangeCoupon with the ticket id. The reply b is ignored, and
     * success is reported only through TICKET_CHANGE_COUPON_SUCCESS.
     */
    public void ticketExchangeCoupon(String id) {
        disposables.add(
                Preconditions.checkNotNull(service).ticketChangeCoupon(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(disposable -> {
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                        })
                        .subscribe(
                                b -> {
                                    // Nothing else is refreshed here. A caller that wants updated
                                    // lists has to request them after seeing this status.
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TICKET_CHANGE_COUPON_SUCCESS);
                                },
                                e -> {
                                    if (e instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_TICKET_CHANGE_COUPON_FAIL;
                                        errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                        dataStatus.setValue(s);
                                    }
                                }
                        )
        );
    }

    /**
     * reset() calls this. It nulls the notice so a dialog driven by refundNotice is not shown
     * again on re-observe.
     */
    public void clearRefundNotice() {
        refundNotice.setValue(null);
    }

    /**
     * Fetches the refund notice for an id into refundNotice, using the standard PROCESSING,
     * SUCCESS and FAIL status flow.
     */
    public void getRefundNotice(String id) {
        disposables.add(Preconditions.checkNotNull(service)
                .getRefundNotice(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        dto -> {
                            // The status comes before the notice value, the same as most request
                            // methods in this class.
                            dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_NOTICE_SUCCESS);
                            refundNotice.setValue(dto);
                        },
                        e -> {
                            if (e instanceof MaintainException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            } else if (e instanceof TimeoutException || e instanceof ServiceApiException) {
                                dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            } else {
                                DataStatus s = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_REFUND_NOTICE_FAIL;
                                errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(e), s));
                                dataStatus.setValue(s);
                            }
                        }
                )
        );
    }

    //增加屏幕亮度，10秒后自动恢复
    public void increaseBrightness(Window window) {
        // The brightness change runs on the main thread because of subscribeOn. delay waits ten
        // seconds, on RxJava's default computation scheduler, and observeOn brings the restore
        // back to the main thread. The subscription sits in disposables, so disposing that
        // container before the delay ends cancels the restore.
        disposables.add(
                Single
                        .create(new SingleOnSubscribe<Float>() {
                            @Override
                            public void subscribe(SingleEmitter<Float> emitter) throws Exception {
                                // Saves the window's current brightness before overriding it. A
                                // negative value, the platform's "no override" setting, is saved
                                // and later restored as it is.
                                WindowManager.LayoutParams lp = window.getAttributes();
                                float screenBrightness = lp.screenBrightness;
                                lp.screenBrightness = 1.0f;
                                window.setAttributes(lp);
                                // Emits the saved value, not the new one. The delayed consumer
                                // gets the original brightness to put back.
                                emitter.onSuccess(screenBrightness);
                            }
                        })
                        .delay(10000, TimeUnit.MILLISECONDS)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                f -> {
                                    // Runs ten seconds after the override. It writes back the
                                    // saved brightness through a fresh LayoutParams read, so other
                                    // attribute changes made in the meantime are kept.
                                    WindowManager.LayoutParams lp = window.getAttributes();
                                    lp.screenBrightness = f;
                                    window.setAttributes(lp);
                                },
                                e -> {

                                }
                        )
        );
    }

    //按时间排序
    public TreeMap<String, List<TicketSection>> sortTicket(TreeMap<String, List<TicketSection>> ticketNameMap, String key, boolean isAsc) {
        // Sorts the list stored under key in place and returns the same map. If key is missing,
        // get returns null and the sort throws NullPointerException.
        Collections.sort(ticketNameMap.get(key), new Comparator<TicketSection>() {
            @Override
            public int compare(TicketSection o1, TicketSection o2) {
                // Header sections always sort before ticket sections, and two headers compare
                // equal. Because the sort is stable, headers keep their relative order at the
                // front whatever isAsc is.
                if (o1.isHeader || o2.isHeader) {
                    if (o1.isHeader && o2.isHeader) {
                        return 0;
                    }
                    return o1.isHeader ? -1 : 1;
                } else {
                    int result;
                    // Both timestamps go through the same scaling and the same fixed zone, so only
                    // their relative order affects the comparison.
                    DateTime d1 = new DateTime(o1.t.startDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"));
                    DateTime d2 = new DateTime(o2.t.startDateTime.getTime() * 1000L, DateTimeZone.forID("Asia/Shanghai"));
                    // The base order is newest first. For example, with d1 at 20:00 and d2 at
                    // 19:00, d1 is after d2, so the result is -1 and d1 comes first.
                    if (d1.isAfter(d2)) {
                        result = -1;
                    } else if (d1.isEqual(d2)) {
                        result = 0;
                    } else {
                        result = 1;
                    }

                    // Ascending order negates the base result. In the 20:00 and 19:00 example, -1
                    // becomes 1, so the 19:00 ticket comes first.
                    if (isAsc) {
                        return -result;
                    } else {
                        return result;
                    }
                }
            }
        });
        // The returned map is the argument itself, already changed in place, not a copy.
        return ticketNameMap;
    }
}
