package edu.dalvotix.oa.plus.ticket.seat;

import async.Observable;

import mainthread.MainThreadScheduler;
import disposables.Disposable;
import functions.ConsumerAction;
import functions.RunnableAction;
import schedulers.IoScheduler;
import android.view.View;
import android.webkit.ValueCallback;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import java.util.concurrent.TimeUnit;

public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private boolean isSeatMapReady = false;

    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();
        setUIData();
    }

    @Override
    protected void initTalkBack() {

    }

    @Override
    public void initSeatMap(final String seatSvgUrl, final String seatStatus, final String sectionColor, final String seatsInCart, final String orderInfo) {
        new StringBuilder().append("initSeatMap:  isSeatMap ready ").append(isSeatMapReady);
        final String script = "javascript:drawSeatingMap('" + seatSvgUrl + "','" + seatStatus + "','" + seatsInCart + "','" + sectionColor + "','" + orderInfo+"')";
        if (isSeatMapReady) {
            Observable.complete()
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainThreadScheduler.get())
                    .doOnSubscribe(new ConsumerAction<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            SeatFragment.showSeatMapLoading(SeatFragment.this);
                        }
                    })
                    .doFinally(new RunnableAction() {
                        @Override
                        public void run() throws Exception {
                            dismissBusyMask();
                            SeatFragment.dismissSeatMapLoading(SeatFragment.this);
                            SeatFragment.getInitSeatMapTrace(SeatFragment.this).putAttribute("PROGRAM_NAME",SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().name);
                            SeatFragment.getInitSeatMapTrace(SeatFragment.this).putAttribute("PROGRAM_EVENT_ID",SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreview(SeatFragment.this)).id);
                            SeatFragment.getInitSeatMapTrace(SeatFragment.this).putAttribute("SEAT_INFO_SIZE", Integer.toString(SeatFragment.getViewModel(SeatFragment.this).getSeatStateInfoLiveData().getValue().result.size()));
                            SeatFragment.getInitSeatMapTrace(SeatFragment.this).stop();

                            SeatFragment.getReadyToSelectTrace(SeatFragment.this).putAttribute("PROGRAM_NAME",SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram().name);
                            SeatFragment.getReadyToSelectTrace(SeatFragment.this).putAttribute("PROGRAM_EVENT_ID",SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreview(SeatFragment.this)).id);
                            SeatFragment.getReadyToSelectTrace(SeatFragment.this).putAttribute("SEAT_INFO_SIZE", Integer.toString(SeatFragment.getViewModel(SeatFragment.this).getSeatStateInfoLiveData().getValue().result.size()));
                            SeatFragment.getReadyToSelectTrace(SeatFragment.this).stop();
                        }
                    })
                    .subscribe(new RunnableAction() {
                        @Override
                        public void run() throws Exception {
                            new StringBuilder().append("run: script = ").append(script);
                            SeatFragment.getBinding(SeatFragment.this).seatSelector.evaluateJavascript(script, new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String s) {
                                    new StringBuilder().append("onReceiveValue: ").append(s);
                                    if (SeatFragment.getViewModel(SeatFragment.this).getCurrentProgram() != null && SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreview(SeatFragment.this)) != null) {
                                        if (!SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreview(SeatFragment.this)).isMultipleParentSeatingChart) {
                                            setSectionList();
                                        }
                                        if (!SeatFragment.getSeatingList(SeatFragment.this).isEmpty()) {
                                            SeatFragment.setLastPlan(SeatFragment.this, null);
                                            SeatFragment.selectSeats(SeatFragment.this, SeatFragment.getSeatingList(SeatFragment.this));
                                        }
                                    } else {
                                        showConfirmDialog(getResources().getString(R.string.common_error_tilte),
                                                getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        closeConfirmDialog();
                                                        SeatFragment.getViewModel(SeatFragment.this).reset();
                                                        ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                                                    }
                                                });
                                    }

                                }
                            });
                        }
                    });
        } else {
            // Seat map page not ready yet: try again in one second
            Observable.timer(1, TimeUnit.SECONDS)
                    .subscribeOn(IoScheduler.get())
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(new RunnableAction() {
                        @Override
                        public void run() throws Exception {
                            initSeatMap(seatSvgUrl, seatStatus, sectionColor, seatsInCart, SeatFragment.getViewModel(SeatFragment.this).getCurrentEvent(SeatFragment.isPreview(SeatFragment.this)).isMultipleParentSeatingChart ? SeatFragment.getViewModel(SeatFragment.this).getCurrentSection().id : null);
                        }
                    });
        }
    }
}
