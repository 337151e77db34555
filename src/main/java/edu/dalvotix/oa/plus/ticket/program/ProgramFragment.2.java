package edu.dalvotix.oa.plus.ticket.program;

import android.content.Intent;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.util.Iterator;
import java.util.List;
import textutil.StringUtils;

public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {

    private ProgramViewModel viewModel;
    private ProgramFragBinding binding;
    private EventAdapter eventAdapter;
    private RecyclerView.ItemDecoration adapterDecoration;
    private boolean reloadByTicketConfigDialog;
    private Integer planDialogScrollY;
    private MaterialDialog addCartFailDialog;
    private BottomSheetDialog electronicProvidedDialog;
    private View electronicDialogView;
    private boolean showSuccessView;
    private boolean memberAfterSignIn;
    private String membershipIdAfterSignIn;
    private boolean isPreview;

    /**
     * Returns the section the scroll offset y currently falls in, or null when the program, its
     * departmentId or every section is missing. Sections are collected top to bottom, which the
     * first-match loop below depends on; adding one out of layout order would shadow the ones
     * beneath it.
     */
    private ProgramFragment.ScrollSectionItem getCurrentScrollSection(int y) {
        boolean passTicketConfigSection = this.binding.ticketConfigSection.getVisibility() == 0;
        boolean passPackageSection = this.binding.packageSection.getVisibility() == 0;
        boolean passProgramInfoSection = this.binding.programInfoSection.getVisibility() == 0;
        boolean passAnnotationSection = this.binding.annotationSection.getVisibility() == 0;
        boolean passPricePlanSection = this.binding.pricePlanSection.getVisibility() == 0;
        // The notice entry also counts when only a refund agreement exists; in that case
        // refundNotice, not the hidden noticeSection, supplies the anchor view and bottom.
        boolean passNoticeSection = this.binding.noticeSection.getVisibility() == 0
                || (this.viewModel.getCurrentProgram() != null && !StringUtils.isEmpty(this.viewModel.getCurrentProgram().refundAgreement));
        List<ProgramFragment.ScrollSectionItem> sections = Lists.g();
        if (this.viewModel.getCurrentProgram() != null && this.viewModel.getCurrentProgram().departmentId != null) {
            // Departments 0 and 2, 1, and 3 build the same sections in the same order and differ
            // only in the ScrollSection labels. Any other department leaves the list empty, so
            // null is returned.
            switch (this.viewModel.getCurrentProgram().departmentId) {
                case 0:
                case 2:
                    if (passTicketConfigSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.ticketConfigSection, ScrollSection.TICKET_CONFIG_SECTION, this.binding.ticketConfigSection.getBottom()));
                    }

                    if (passPackageSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.packageSection, ScrollSection.PACKAGE_CONFIG_SECTION, this.binding.packageSection.getBottom()));
                    }

                    if (passProgramInfoSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.programInfoSection, ScrollSection.PROGRAM_INFO_SECTION, this.binding.programInfoSection.getBottom()));
                    }

                    if (passAnnotationSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.annotationSection, ScrollSection.ANNOTATION_SECTION, this.binding.annotationSection.getBottom()));
                    }

                    if (passPricePlanSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.pricePlanSection, ScrollSection.PRICE_PLAN_SECTION, this.binding.pricePlanSection.getBottom()));
                    }

                    if (passNoticeSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice, ScrollSection.NOTICE_SECTION, (this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice).getBottom()));
                    }
                    break;
                case 1:
                    if (passTicketConfigSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.ticketConfigSection, ScrollSection.PRODUCT_INFO_SECTION, this.binding.ticketConfigSection.getBottom()));
                    }

                    if (passPackageSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.packageSection, ScrollSection.PACKAGE_CONFIG_SECTION, this.binding.packageSection.getBottom()));
                    }

                    if (passProgramInfoSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.programInfoSection, ScrollSection.PRODUCT_INTRO_SECTION, this.binding.programInfoSection.getBottom()));
                    }

                    if (passAnnotationSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.annotationSection, ScrollSection.ANNOTATION_SECTION, this.binding.annotationSection.getBottom()));
                    }

                    if (passPricePlanSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.pricePlanSection, ScrollSection.PRICE_PLAN_SECTION, this.binding.pricePlanSection.getBottom()));
                    }

                    if (passNoticeSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice, ScrollSection.PRODUCT_NOTICE_SECTION, (this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice).getBottom()));
                    }
                    break;
                case 3:
                    if (passTicketConfigSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.ticketConfigSection, ScrollSection.PRODUCT_INFO_SECTION, this.binding.ticketConfigSection.getBottom()));
                    }

                    if (passPackageSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.packageSection, ScrollSection.PACKAGE_CONFIG_SECTION, this.binding.packageSection.getBottom()));
                    }

                    if (passProgramInfoSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.programInfoSection, ScrollSection.PRODUCT_INTRO_SECTION, this.binding.programInfoSection.getBottom()));
                    }

                    if (passAnnotationSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.annotationSection, ScrollSection.ANNOTATION_SECTION, this.binding.annotationSection.getBottom()));
                    }

                    if (passPricePlanSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.pricePlanSection, ScrollSection.PRICE_PLAN_SECTION, this.binding.pricePlanSection.getBottom()));
                    }

                    if (passNoticeSection) {
                        sections.add(new ProgramFragment.ScrollSectionItem(this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice, ScrollSection.VOUCHER_NOTICE_SECTION, (this.binding.noticeSection.getVisibility() == 0 ? this.binding.noticeSection : this.binding.refundNotice).getBottom()));
                    }
                    break;
                default:
            }
        }

        // Once the content's bottom edge is within the viewport, the last visible section is
        // reported even if y is still inside an earlier one. Otherwise a short final section could
        // never be reached, because y stops growing at the end of the scroll.
        if (this.binding.scrollView.getChildCount() > 0 && this.binding.scrollView.getChildAt(0).getBottom() <= y + this.binding.scrollView.getHeight() && !sections.isEmpty()) {
            return sections.get(sections.size() - 1);
        } else {
            if (!sections.isEmpty()) {
                Iterator iterator = sections.iterator();

                while (iterator.hasNext()) {
                    ProgramFragment.ScrollSectionItem item = (ProgramFragment.ScrollSectionItem)iterator.next();
                    // Strictly less than, so a y exactly on a section's bottom belongs to the next
                    // section.
                    if (y < item.bottom) {
                        return item;
                    }
                }
            }

            return null;
        }
    }

    /**
     * Static accessors like this one let other classes in the package set private state on a given
     * fragment.
     */
    static void setPlanDialogScrollY(ProgramFragment fragment, Integer y) {
        fragment.planDialogScrollY = y;
    }

    /**
     * Runs onUiDataLoaded for callers that cannot declare checked exceptions; any Throwable is
     * rethrown unchecked through rethrowUnchecked.
     */
    public static void handleUiDataLoaded(ProgramFragment fragment, String s) {
        try {
            fragment.onUiDataLoaded(s);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same unchecked rethrow, around onUiDataErrorOne.
     */
    public static void handleErrorOne(Throwable e) {
        try {
            onUiDataErrorOne(e);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Same unchecked rethrow, around onUiDataErrorTwo.
     */
    public static void handleErrorTwo(Throwable e) {
        try {
            onUiDataErrorTwo(e);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Leaves eventAdapter null when no venue is selected. When a venue exists, a current program
     * is assumed too, since its departmentId is read.
     */
    private void initEventAdapter() {
        if (this.viewModel.getCurrentEventVenue() == null) {
            return;
        }

        // The adapter receives only events valid for the current preview mode, plus the department
        // and the venue's electronic flag.
        this.eventAdapter = new EventAdapter(this.viewModel.getCurrentEventVenue().getValidEvents(this.isPreview), this.viewModel.getCurrentProgram().departmentId, this.viewModel.getCurrentEventVenue().isElectronicProvided());
        this.eventAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.manualSelect) {
                    // The index must be set first; every getCurrentEvent call below reads it.
                    ProgramFragment.this.viewModel.setCurrentEventIndex(position);
                    if (ProgramFragment.this.viewModel.getCurrentProgram() != null && ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview) != null) {
                        if (ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).showSeatings) {
                            if (ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).isMultipleParentSeatingChart) {
                                ProgramFragment.this.viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
                                // Navigation happens only when the fragment is attached and
                                // safeToNavigation allows leaving the program destination. That
                                // check prevents a second tap from navigating from a screen
                                // already left.
                                if (ProgramFragment.this.isAdded() && ProgramFragment.this.safeToNavigation(R.id.programFragment)) {
                                    AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(ProgramFragment.this.isPreview, ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPromotion(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewId(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewCode()).build();
                                    ProgramFragment.this.getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment, args.toBundle());
                                }
                            } else {
                                SeatFragmentArgs args = new SeatFragmentArgs.Builder(ProgramFragment.this.isPreview, ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewId(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewCode()).build();
                                // Member, coupon and binding request state are cleared before seat
                                // selection so that nothing from an earlier event carries over.
                                ProgramFragment.this.viewModel.resetMember();
                                ProgramFragment.this.viewModel.resetCouponData();
                                ProgramFragment.getBindingViewModel(ProgramFragment.this).resetMemberBindingRequestData();
                                EventDto event = ((EventAdapter) adapter).getItem(position);
                                // The log key is the formatted start date, "_", then the event id.
                                ProgramFragment.this.viewModel.logSelectItem(OpenArtsUtil.getInstance().getDateExpression(event.startDateTime.getTime(), true, true) + "_" + event.id);
                                if (ProgramFragment.this.isAdded()) {
                                    // Reset only when the fragment is attached, right before
                                    // navigating.
                                    ProgramFragment.this.viewModel.resetIsSaleStarted();
                                    ProgramFragment.this.getNavController().navigate(R.id.action_programFragment_to_seatFragment, args.toBundle());
                                }
                            }
                        } else {
                            // Deselect the previous section before loading this event's default
                            // valid sections into the config dialog.
                            if (ProgramFragment.this.viewModel.getCurrentSection() != null) {
                                ProgramFragment.this.viewModel.getCurrentSection().selected = false;
                            }

                            ProgramFragment.updateConfigDialogSections(ProgramFragment.this, ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).getDefaultValidSections(ProgramFragment.this.isPreview));
                            ProgramFragment.getTicketConfigDialog(ProgramFragment.this).show();
                            EventDto event = ((EventAdapter) adapter).getItem(position);
                            ProgramFragment.this.viewModel.logTicketSelect(OpenArtsUtil.getInstance().getDateExpression(event.startDateTime.getTime(), true, true) + "_" + event.id);
                        }
                    } else {
                        // Without a program or event, the only path offered is an error dialog
                        // that resets the view model and returns to Browse.
                        ProgramFragment.this.showConfirmDialog(ProgramFragment.this.getResources().getString(R.string.common_error_tilte), ProgramFragment.this.getResources().getString(R.string.common_error_message), new View.OnClickListener() {
                            public void onClick(View view) {
                                ProgramFragment.this.closeConfirmDialog();
                                ProgramFragment.this.viewModel.reset();
                                ((MainActivity) ProgramFragment.this.getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
                            }
                        });
                    }
                } else if (view.getId() == R.id.autoSelect) {
                    ProgramFragment.this.viewModel.setCurrentEventIndex(position);

                    ProgramFragment.this.viewModel.setAutoSelectMode(ProgramFragment.this.viewModel.getCurrentEvent(ProgramFragment.this.isPreview).isMultipleParentSeatingChart
                            ? ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT
                            : ProgramViewModel.AutoSelectMode.SINGLE_AUTO_SELECT);

                    // Navigates only while the program screen is still the current destination, so
                    // repeated taps do not stack auto-select screens.
                    if (ProgramFragment.this.isAdded() && ProgramFragment.this.getNavController().getCurrentDestination().getId() == R.id.programFragment) {
                        AutoSelectFragmentArgs args = new AutoSelectFragmentArgs.Builder(ProgramFragment.this.isPreview, ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPromotion(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewId(), ProgramFragmentArgs.fromBundle(ProgramFragment.this.getArguments()).getPreviewCode()).build();
                        ProgramFragment.this.getNavController().navigate(R.id.action_programFragment_to_autoSelectFragment, args.toBundle());
                    }
                } else if (view.getId() == R.id.addToCalendar) {
                    if (ProgramFragment.this.viewModel.getCurrentProgram() == null || ProgramFragment.this.viewModel.getCurrentProgram().eventVenues == null) {
                        return;
                    }

                    // Indexes the same getValidEvents(isPreview) list the adapter was built from,
                    // so adapter positions map onto it.
                    EventDto event = (EventDto) ProgramFragment.this.viewModel.getCurrentProgram().eventVenues.get(ProgramFragment.this.viewModel.getCurrentVenueIndex()).getValidEvents(ProgramFragment.this.isPreview).get(position);
                    Intent intent = new Intent("android.intent.action.INSERT");
                    intent.setData(CalendarContract.Events.CONTENT_URI);
                    intent.putExtra("title", String.format(ProgramFragment.this.getResources().getString(R.string.program_add_to_calendar_title), ProgramFragment.this.viewModel.getCurrentProgram().name));
                    // Begin and end both use the sale start time, so the calendar entry has zero
                    // length and marks when sales open.
                    intent.putExtra("beginTime", event.onSaleStartDateTimeToShow.getTime() * 1000L);
                    intent.putExtra("endTime", event.onSaleStartDateTimeToShow.getTime() * 1000L);
                    String pathStr = "";
                    // Departments 0 and 2 link under "program", 1 and 3 under "product"; any other
                    // value leaves an empty path segment.
                    switch (ProgramFragment.this.viewModel.getCurrentProgram().departmentId) {
                        case 0:
                        case 2:
                            pathStr = "program";
                            break;
                        case 1:
                        case 3:
                            pathStr = "product";
                            break;
                        default:
                            pathStr = "";
                    }
                    // The description is an HTML anchor whose URL is formatted from host, path
                    // segment and program id, with the program name as its text.
                    intent.putExtra("description", "<a href=\"" + String.format(ProgramFragment.this.getResources().getString(R.string.program_add_to_calendar_url), "https://www.tickets.example", pathStr, ProgramFragment.this.viewModel.getCurrentProgram().id) + "\">" + ProgramFragment.this.viewModel.getCurrentProgram().name + "</a>.");
                    // Keeps this app out of the handler list for the calendar insert intent.
                    OpenArtsUtil.getInstance().startActivityExcludingOwnApp(mContext, intent, "");
                } else if (view.getId() == R.id.electronicProvided) {
                    // The electronic-ticket dialog opens only for events that are not sold out,
                    // paused or cancelled.
                    if (eventAdapter.getItem(position).getSaleState() != OpenArtsUtil.SaleState.SALE_OVER &&
                            eventAdapter.getItem(position).getSaleState() != OpenArtsUtil.SaleState.PAUSE &&
                            eventAdapter.getItem(position).getSaleState() != OpenArtsUtil.SaleState.CANCEL) {
                        ProgramFragment.getElectronicProvidedDialog(ProgramFragment.this).show();
                    }
                }

            }
        });
    }

    /**
     * The failure list starts empty and holds the program current at the time the dialog is built.
     * Nested scrolling is off so the list scrolls with the dialog content.
     */
    private void initAddCartFailDialog() {
        View itemView = View.inflate(this.mContext, R.layout.opentix_fail_dialog, null);
        RecyclerView recyclerView = itemView.findViewById(R.id.failList);
        TextView confirm = itemView.findViewById(R.id.confirm);
        AddCartFailAdapter mAdapter = new AddCartFailAdapter(Lists.g(), this.viewModel.getCurrentProgram());
        recyclerView.setLayoutManager(new LinearLayoutManager(this.mContext));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        confirm.setOnClickListener((v) -> {
            this.onAddCartFailConfirmClick(v);
        });
        this.addCartFailDialog = (new MaterialDialog.Builder(this.mContext)).customView(itemView, false).a();
    }

    /**
     * Builds the bottom sheet once; its view is kept in electronicDialogView for later lookups.
     */
    private void initElectronicProvidedDialog() {
        this.electronicProvidedDialog = new BottomSheetDialog(this.mContext);
        this.electronicDialogView = View.inflate(this.mContext, R.layout.electronic_provided_dialog, null);
        this.electronicProvidedDialog.setContentView(this.electronicDialogView);
        this.electronicDialogView.findViewById(R.id.closeButton).setOnClickListener((arg) -> {
            this.onElectronicCloseClick(arg);
        });

        TextView subTitleView = electronicDialogView.findViewById(R.id.subTitle);
        //讓「OT綠星」文字可連結用 textview
        String subTitleText = getResources().getString(R.string.eco_badge_dialog_subtitle);
        SpannableString subTitle = new SpannableString(subTitleText);
        subTitle.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://eco.example/badge"));
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.common_active_secondary, null));
                ds.setUnderlineText(true);   //下底線
            }
        }, subTitleText.length() - 13, subTitleText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        subTitleView.setText(subTitle);
        // Without LinkMovementMethod the ClickableSpan draws but never receives clicks.
        subTitleView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    static void setMembershipIdAfterSignIn(ProgramFragment fragment, String membershipIdAfterSignIn) {
        fragment.membershipIdAfterSignIn = membershipIdAfterSignIn;
    }

    static void setReloadByTicketConfigDialog(ProgramFragment fragment, boolean reloadByTicketConfigDialog) {
        fragment.reloadByTicketConfigDialog = reloadByTicketConfigDialog;
    }

    static RecyclerView.ItemDecoration getAdapterDecoration(ProgramFragment fragment) {
        return fragment.adapterDecoration;
    }

    static void setMemberAfterSignIn(ProgramFragment fragment, boolean memberAfterSignIn) {
        fragment.memberAfterSignIn = memberAfterSignIn;
    }

    static void setShowSuccessView(ProgramFragment fragment, boolean showSuccessView) {
        fragment.showSuccessView = showSuccessView;
    }

    /**
     * One scroll-spy entry. bottom is read from the view when the entry is created, so entries are
     * rebuilt on every lookup to follow layout changes.
     */
    private class ScrollSectionItem {
        public View view;
        public ScrollSection scrollSection;
        public int bottom;

        public ScrollSectionItem(View view, ScrollSection scrollSection, int bottom) {
            this.view = view;
            this.scrollSection = scrollSection;
            this.bottom = bottom;
        }
    }
}
