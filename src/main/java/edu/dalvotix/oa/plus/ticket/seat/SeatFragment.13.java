package edu.dalvotix.oa.plus.ticket.seat;

import disposables.Disposable;

import strings.StringUtils;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.common.collect.Lists;
import com.google.gson.Gson;

import de.hdodenhof.circleimageview.CircleImageView;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.SeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.BaseSeatDto;
import edu.dalvotix.oa.plus.ticket.model.CartEventDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketDto;
import edu.dalvotix.oa.plus.ticket.model.CartTicketPackageDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.SeatListDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.program.ProgramViewModel;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import reactive.Observable2;

import mainthread.MainThreadScheduler;
import functions.RunnableAction;
import schedulers.IoScheduler;
import reactive.Observable;

public class SeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {

    private AuthViewModel authViewModel;
    private SeatFragBinding binding;
    private MainViewModel mainViewModel;
    private ProgramViewModel viewModel;
    /**
     * Passed to every event, section and plan lookup. It also hides the purchase buttons.
     */
    private boolean isPreview = false;
    /**
     * null means no pricing plan is chosen. It is cleared whenever all areas are shown or the
     * section changes.
     */
    private PricingPlanDto lastPlan = null;
    private Disposable autoRefreshTimer;
    private List<SeatingItemDto> seatingList = Lists.g();
    /**
     * -1 means no plan is waiting for coupon verification.
     */
    private int verifyCouponPlanIndex = -1;
    private PricingPlanDto planToVerify;

    public void setSectionList() {
        if (!isAdded()) {
            return;
        }
        // The body is posted through a completed source observed on the main thread, so view
        // changes run there whatever thread calls this. isAdded is checked at call time, not when
        // the body runs.
        Observable.complete().observeOn(MainThreadScheduler.mainThread()).subscribe(new RunnableAction() {
            @Override
            public void run() throws Exception {
                // Rows are cleared before rebuilding, so repeated calls do not duplicate sections.
                getBinding(SeatFragment.this).sectionList.removeAllViews();
                // Resets the map to all areas and clears lastPlan before the current section is
                // highlighted again.
                SeatFragment.this.showAllSection();
                // For a multiple parent seating chart only one row is built, for the current
                // section. That section must be non-null here because it is dereferenced directly.
                if (getViewModel(SeatFragment.this).getCurrentEvent(isPreviewMode(SeatFragment.this)).isMultipleParentSeatingChart) {
                    View parentSectionView = View.inflate(SeatFragment.this.mContext, R.layout.section_item, null);
                    ((TextView) parentSectionView.findViewById(R.id.section))
                            .setTextColor(SeatFragment.this.getResources().getColor(R.color.common_active, null));
                    showSection(getViewModel(SeatFragment.this).getCurrentSection().id);
                    ((TextView) parentSectionView.findViewById(R.id.section)).setText(
                            String.format(SeatFragment.this.mContext.getResources().getString(R.string.purchase_section),
                                    getViewModel(SeatFragment.this).getCurrentSection().name, getNumberFormat(SeatFragment.this).format(getViewModel(SeatFragment.this).getCurrentSection().price)));
                    // Color.parseColor throws IllegalArgumentException for a color string it
                    // cannot parse, which would abort building the list.
                    ColorDrawable cd = new ColorDrawable(Color.parseColor(getViewModel(SeatFragment.this).getCurrentSection().color));
                    ((CircleImageView) parentSectionView.findViewById(R.id.sectionColor)).setImageDrawable(cd);
                    parentSectionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getBinding(SeatFragment.this).configSeatDialogLayout.setVisibility(View.GONE);
                            if (getViewModel(SeatFragment.this).getCurrentSection().id.equals(getViewModel(SeatFragment.this).getCurrentSection().id)) {
                                getViewModel(SeatFragment.this).resetSection();
                                SeatFragment.deselectAllSection(SeatFragment.this);
                            } else {
                                getViewModel(SeatFragment.this).setCurrentSection(getViewModel(SeatFragment.this).getCurrentSection());
                                setLastPlan(SeatFragment.this, null);
                                resetSeatPlan(SeatFragment.this);
                                showSection(getViewModel(SeatFragment.this).getCurrentSection().id);
                            }
                        }
                    });
                    getBinding(SeatFragment.this).sectionList.addView(parentSectionView);
                } else {
                    // Otherwise there is one row per default valid section, in iteration order.
                    Iterator sectionIterator = getViewModel(SeatFragment.this).getCurrentEvent(isPreviewMode(SeatFragment.this)).getDefaultValidSections(isPreviewMode(SeatFragment.this)).iterator();

                    while (sectionIterator.hasNext()) {
                        final SectionDto each = (SectionDto) sectionIterator.next();
                        final View sectionView = View.inflate(SeatFragment.this.mContext, R.layout.section_item, null);
                        // When no section is current, no row is highlighted and the map is not
                        // focused.
                        if (getViewModel(SeatFragment.this).getCurrentSection() != null && each.id.equals(getViewModel(SeatFragment.this).getCurrentSection().id)) {
                            ((TextView) sectionView.findViewById(R.id.section))
                                    .setTextColor(SeatFragment.this.getResources().getColor(R.color.common_active, null));
                            showSection(each.id);
                        }
                        ((TextView) sectionView.findViewById(R.id.section)).setText(
                                String.format(SeatFragment.this.mContext.getResources().getString(R.string.purchase_section),
                                        each.name, getNumberFormat(SeatFragment.this).format(each.price)));
                        ColorDrawable cd = new ColorDrawable(Color.parseColor(each.color));
                        ((CircleImageView) sectionView.findViewById(R.id.sectionColor)).setImageDrawable(cd);
                        sectionView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getBinding(SeatFragment.this).configSeatDialogLayout.setVisibility(View.GONE);
                                // Tapping the row already selected toggles it off. Tapping another
                                // row selects it, drops lastPlan and resets the plan config so old
                                // plan choices do not carry over.
                                if (getViewModel(SeatFragment.this).getCurrentSection() != null && getViewModel(SeatFragment.this).getCurrentSection().id.equals(each.id)) {
                                    getViewModel(SeatFragment.this).resetSection();
                                    SeatFragment.deselectAllSection(SeatFragment.this);
                                } else {
                                    getViewModel(SeatFragment.this).setCurrentSection(each);
                                    setLastPlan(SeatFragment.this, null);
                                    resetSeatPlan(SeatFragment.this);
                                    showSection(each.id);
                                }
                            }
                        });
                        getBinding(SeatFragment.this).sectionList.addView(sectionView);
                    }
                }

            }
        });
    }

    public void setUIData() {
        // Without a program or event the screen cannot render. The user sees an error dialog, the
        // view model is reset, and the nav bar returns to browse.
        if (viewModel.getCurrentProgram() == null || viewModel.getCurrentEvent(isPreview) == null) {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte),
                    getResources().getString(R.string.common_error_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmDialog();
                            getViewModel(SeatFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
            return;
        }
        binding.tutorialLayout.setVisibility(CoreSharedHelper.getInstance().isShowSeatTutorial() ? View.VISIBLE : View.GONE);
        // Preview mode hides both purchase paths, add to cart and direct purchase.
        binding.addToCart.setVisibility(isPreview ? View.GONE : View.VISIBLE);
        binding.directPurchase.setVisibility(isPreview ? View.GONE : View.VISIBLE);


        ProgramDto currentProgram = viewModel.getCurrentProgram();
        if (isAdded() && currentProgram == null) {
            getNavController().popBackStack();
            return;
        }

        binding.programName.setText(currentProgram.name);

        binding.venue.setText(viewModel.getCurrentVenue().name);

        // The section chip and price are shown only for multiple parent charts. Price is appended
        // after "$" as is, without the number format used in the section list.
        if (viewModel.getCurrentEvent(isPreview) != null && viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            GlideApp.with(this.mContext).load(new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color))).circleCrop().into(binding.sectionColorInfo);
            binding.sectionInfo.setText(viewModel.getCurrentSection().name + " $" + viewModel.getCurrentSection().price);
        }

        if (viewModel.getCurrentEvent(isPreview) != null) {
            // Start and end are passed as epoch milliseconds, so both dates must be non-null.
            String date = OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(viewModel.getCurrentEvent(isPreview).startDateTime.getTime(), viewModel.getCurrentEvent(isPreview).endDateTime.getTime(), true, null);
            binding.eventTime.setText(date);
        }


        // INVISIBLE keeps the layout space reserved while the list is empty, whereas the notice is
        // fully removed with GONE.
        binding.selectInfoLayout.setVisibility(seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.unSelectableNotice.setVisibility(seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void showAllSection() {
        binding.seatSelector.evaluateJavascript("javascript:popupAllAreas()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
        // Showing every area means no plan applies any more.
        lastPlan = null;
    }

    @Override
    public void showDisabilityAuthPolicy(final int position) {
        showConfirmDialog(getResources().getString(R.string.disability_auth_policy_title),
                getResources().getString(R.string.disability_auth_notice_detail),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((CheckBox) ((SeatPlanAdapter) ((RecyclerView) getPlanConfigDialogView(SeatFragment.this).
                                findViewById(R.id.planList)).getAdapter())
                                .getViewByPosition((RecyclerView) getPlanConfigDialogView(SeatFragment.this).
                                        findViewById(R.id.planList), position, R.id.policyCheck)).
                                setChecked(true);
                        closeConfirmDialog();
                    }
                });
        // The confirm label is replaced after the dialog is shown, so it reads as agree rather
        // than the default text.
        setConfirmText(getResources().getString(R.string.common_agree));
    }

    @Override
    public void showPrivacyPolicy(String purchaser) {

        viewModel.getPolicyHtml(purchaser);
    }

    @Override
    public void showSection(String sectionId) {
        // A null or empty id leaves both the map and the selected index unchanged.
        if (StringUtils.isEmpty(sectionId)) {
            return;
        }
        // The id is wrapped in single quotes inside the script. For example, "A1" gives
        // javascript:popupArea('A1').
        binding.seatSelector.evaluateJavascript("javascript:popupArea(" + "\'" + sectionId + "\'" + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
        // The index stays -1 when the current section is not among the valid sections. The
        // multiple parent chart always uses 0 because its list has one row. The match uses the
        // current section, not sectionId.
        int selectedIndex = -1;
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            selectedIndex = 0;
        } else {
            for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                if (sectionDto.id.equals(viewModel.getCurrentSection().id)) {
                    // indexOf returns the first equal element, so duplicates resolve to the
                    // earliest position.
                    selectedIndex = viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview).indexOf(sectionDto);
                }
            }
        }
        setSectionSelected(selectedIndex, getSectionOptions());
    }

    @Override
    public void showTimeOutConfirm() {
        // The cart is cleared before the dialog appears. Confirming or cancelling then refreshes
        // the access token, and on success reloads the cart and seat states.
        mainViewModel.clearShoppingCart();
        // Any earlier dialog is dismissed first, so only one is on screen.
        if (dialog != null && dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }

        dialog = new MaterialDialog.Builder(mContext)
                .s(R.string.cart_timeout_title)
                .e(R.string.cart_timeout_message)
                .q(R.string.common_confirm)
                .p(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction dialogAction) {
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String s) {
                                getMainViewModel(SeatFragment.this).getCartInfo();
                                // Multiple parent charts load seats for the section's
                                // parentSeatingChartId as a string. Otherwise null is passed for
                                // the whole event.
                                if (getViewModel(SeatFragment.this).getCurrentEvent(isPreviewMode(SeatFragment.this)).isMultipleParentSeatingChart && getViewModel(SeatFragment.this).getCurrentSection() != null) {
                                    getViewModel(SeatFragment.this).getSeatStateInfo(getViewModel(SeatFragment.this).getCurrentEvent(isPreviewMode(SeatFragment.this)).id, String.valueOf(getViewModel(SeatFragment.this).getCurrentSection().parentSeatingChartId), true);
                                } else {
                                    getViewModel(SeatFragment.this).getSeatStateInfo(getViewModel(SeatFragment.this).getCurrentEvent(isPreviewMode(SeatFragment.this)).id, null, true);
                                }
                            }

                            @Override
                            public void signInFail(Exception e) {
                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation challengeContinuation) {
                            }

                            @Override
                            public void signOutSuccess() {
                            }

                            @Override
                            public void signOutFail(Exception e) {
                            }
                        }).updateAccessToken(mContext);

                    }
                }).cancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                    @Override
                    public void signInSuccess(String s) {
                        getMainViewModel(SeatFragment.this).getCartInfo();
                        if (getViewModel(SeatFragment.this).getCurrentEvent(isPreviewMode(SeatFragment.this)).isMultipleParentSeatingChart && getViewModel(SeatFragment.this).getCurrentSection() != null) {
                            getViewModel(SeatFragment.this).getSeatStateInfo(getViewModel(SeatFragment.this).getCurrentEvent(isPreviewMode(SeatFragment.this)).id, String.valueOf(getViewModel(SeatFragment.this).getCurrentSection().parentSeatingChartId), true);
                        } else {
                            getViewModel(SeatFragment.this).getSeatStateInfo(getViewModel(SeatFragment.this).getCurrentEvent(isPreviewMode(SeatFragment.this)).id, null, true);
                        }
                    }

                    @Override
                    public void signInFail(Exception e) {
                    }

                    @Override
                    public void needChangePassword(ChallengeContinuation challengeContinuation) {
                    }

                    @Override
                    public void signOutSuccess() {
                    }

                    @Override
                    public void signOutFail(Exception e) {
                    }
                }).updateAccessToken(mContext);
            }
        }).a();
        dialog.show();
        binding.itemCount.setVisibility(View.VISIBLE);
    }

    public void startAutoRefreshTimer(final Date dataTime) {
        // Any running timer is disposed first, so only one polling subscription exists. Without
        // this, calling start twice would leave the earlier interval still polling.
        stopAutoRefreshTimer();
        // The first tick fires at once, then every 5 seconds (at 0 s, 5 s, 10 s and so on). Each
        // tick loads seat status on the io scheduler, and refreshSeats runs on the main thread
        // with the dataTime captured at start.
        autoRefreshTimer = Observable2.interval(0, 5, TimeUnit.SECONDS)
                .observeOn(IoScheduler.io())
                .flatMap(timer -> loadSeatStatus(timer))
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(fetchTime -> refreshSeats(SeatFragment.this, dataTime, fetchTime));
    }

    public void stopAutoRefreshTimer() {
        // Safe when the timer was never started (null) or already disposed, so stop may be called
        // any number of times.
        if (autoRefreshTimer != null && !autoRefreshTimer.isDisposed()) {
            autoRefreshTimer.dispose();
        }
    }


    @Override
    public void unFocusSelectedSeat() {
        binding.seatSelector.evaluateJavascript("javascript:unfocusedSeat()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    @Override
    public void unselectSeat(String selectedSeatInfo) {
        binding.seatSelector.evaluateJavascript("javascript:unselectSeat(" + "\'" + selectedSeatInfo + "\')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    @Override
    public void updateSeatStatus(String seatId, String reason) {

        if (viewModel.getCurrentEvent(isPreview) == null) {
            showConfirmDialog(getResources().getString(R.string.common_error_tilte),
                    getResources().getString(R.string.common_error_message),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            closeConfirmDialog();
                            getViewModel(SeatFragment.this).reset();
                            ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                        }
                    });
            return;
        }

        // Gathers the seats already in the cart for this event, from both standalone events and
        // ticket packages. Items lacking a floor, row or number are skipped.
        List<BaseSeatDto> cartEventSeatDtos = Lists.g();


        // When cart info or its events are null, an empty seat list is sent to the map.
        if (mainViewModel.getCartInfoLiveData().getValue() != null
                && mainViewModel.getCartInfoLiveData().getValue().events != null) {
            for (CartEventDto eventDto : mainViewModel.getCartInfoLiveData().getValue().events) {
                if (eventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                    for (CartTicketDto cartTicketDto : eventDto.cartItems) {
                        if (!StringUtils.isEmpty(cartTicketDto.floorId)
                                && !StringUtils.isEmpty(cartTicketDto.rowId)
                                && !StringUtils.isEmpty(cartTicketDto.number)) {
                            cartEventSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                        }
                    }

                }
            }

            // ticketPackages is read only when events is non-null, and it is dereferenced without
            // its own null check.
            for (CartTicketPackageDto ticketPackage : mainViewModel.getCartInfoLiveData().getValue().ticketPackages) {
                for (CartEventDto eventDto : ticketPackage.events) {
                    if (eventDto.id.equals(viewModel.getCurrentEvent(isPreview).id)) {
                        for (CartTicketDto cartTicketDto : eventDto.cartItems) {
                            if (!StringUtils.isEmpty(cartTicketDto.floorId)
                                    && !StringUtils.isEmpty(cartTicketDto.rowId)
                                    && !StringUtils.isEmpty(cartTicketDto.number)) {
                                cartEventSeatDtos.add(new BaseSeatDto(cartTicketDto.floorId, cartTicketDto.rowId, cartTicketDto.number));
                            }
                        }
                    }
                }
            }
        }


        SeatListDto seatListDto = new SeatListDto(cartEventSeatDtos);
        String jsonString = new Gson().s(seatListDto);
        // The JSON seat list and reason are joined inside one quoted argument. For seatId "S1" the
        // script is updateSeatStatus('S1','<json><reason>').
        binding.seatSelector.evaluateJavascript("javascript:updateSeatStatus(" + "\'" + seatId + "\',"
                + "\'" + jsonString + reason + "\'" + ")", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });


        // Returning true consumes every touch on the confirm list layout, so touches never reach
        // the views beneath it.
        binding.confirmListLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    @Override
    public void verifyCoupon(int verifyCouponPlanIndex, String couponId, String couponName, String checkId) {
        // The plan index and plan are kept in fields because the verify call below receives ids,
        // not the index.
        this.verifyCouponPlanIndex = verifyCouponPlanIndex;
        planToVerify = viewModel.getCurrentSection().getValidPlans(isPreview).get(verifyCouponPlanIndex);
        // The seat key joins floorId, rowId and number with no separator. For example, "2", "F"
        // and "12" give "2F12". get throws when the index is outside the valid plans.
        viewModel.verifySeatCoupon(new CouponVerifyDto(couponId, couponName), viewModel.getCurrentSection().getValidPlans(isPreview).get(verifyCouponPlanIndex).couponCheckId, viewModel.getCurrentSection().id
                , viewModel.getCurrentSeatDto().floorId + viewModel.getCurrentSeatDto().rowId + viewModel.getCurrentSeatDto().number, checkId, isPreview);
    }

    private int disabilityAuthPlanIndex = -1;

    @Override
    public void verifyDisabilityAuth(int p, String type, String idNumber) {
        // The plan index is stored before verification starts, since the request body carries only
        // type and id number.
        disabilityAuthPlanIndex = p;
        authViewModel.verifyDisability(new VerifyAuthBodyDto(type, idNumber));
    }


    @Override
    public void zoomIn() {
        binding.seatSelector.evaluateJavascript("javascript:zoomIn()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    @Override
    public void zoomOut() {
        binding.seatSelector.evaluateJavascript("javascript:zoomOut()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                new StringBuilder().append("onReceiveValue: ").append(s);
            }
        });
    }

    // Throws any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged. The
        // declared return type lets callers write throw rethrow$(e).
        throw (T) thrown;
    }

}
