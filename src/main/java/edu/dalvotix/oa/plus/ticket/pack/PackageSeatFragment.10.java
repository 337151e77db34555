package edu.dalvotix.oa.plus.ticket.pack;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.common.collect.Lists;

import de.hdodenhof.circleimageview.CircleImageView;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.PackageSeatFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.model.PackageSelectEventDto;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.model.SeatingItemDto;
import edu.dalvotix.oa.plus.ticket.model.SectionDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatMapInterface;
import edu.dalvotix.oa.plus.ticket.seat.SeatPlanAdapter;
import functions.RunnableAction;
import java.util.List;
import org.json.JSONObject;
import reactive.Completion;
import schedulers.MainThreadScheduler;
import text.StringUtils;

public class PackageSeatFragment extends BaseCartFragment implements SeatMapInterface, SeatPlanAdapter.SeatPlanAdapterListener {
    private PackageViewModel viewModel;
    private PackageSeatFragBinding binding;
    private MainViewModel mainViewModel;
    private PackageSelectEventDto currentProgramSelectEvent;
    private boolean isPreview = false;
    private PricingPlanDto lastPlan = null;
    private PackageConfirmSeletSeatAdapter confirmSelectSeatAdapter;
    private MaterialDialog policyDialog;
    private View planConfigDialogView;
    private List<SeatingItemDto> seatingList = Lists.g();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.package_seat_frag, container, false);
        // The selected event is read from the navigation arguments each time the view is created.
        currentProgramSelectEvent = PackageSeatFragmentArgs.fromBundle(getArguments()).getCurrentSelectEvent();
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Selected seats are dropped with the view, so a recreated view starts with an empty list
        // and onResume shows the unselectable notice.
        seatingList.clear();
        reset();
    }

    @Override
    public void onResume() {
        super.onResume();

        mainViewModel.getCartBriefInfo();
        if (confirmSelectSeatAdapter != null) {
            // The adapter outlives the binding, so it is attached again to the confirm list of the
            // current view.
            binding.confirmList.setAdapter(confirmSelectSeatAdapter);
            binding.confirmList.setLayoutManager(new LinearLayoutManager(mContext));
        }

        // onViewCreated runs before onResume, so the first display requests seat state twice: once
        // with false from onViewCreated and once with true here.
        mainViewModel.getCartInfo();
        // A section id is sent only for a multiple-parent chart with a section chosen; otherwise
        // null is passed.
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
            viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, true);
        } else {
            viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, true);
        }
        updateSummarize();
        // INVISIBLE keeps the info bar's layout space while no seat is selected; the notice uses
        // GONE and takes no space once seats exist.
        binding.selectInfoLayout.setVisibility(seatingList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        binding.unSelectableNotice.setVisibility(seatingList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initSeatSelector();
        initConfirmList();
        initAddSeatFailDialog();
        initGuideDialog();
        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentEvent(isPreview) != null && !StringUtils.isNullOrEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            GlideApp.with(mContext).load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl).into(binding.viewMapImage);
            binding.viewMapLayout.setVisibility(View.VISIBLE);
            binding.viewMapLayout.setOnClickListener(v -> onViewMapLayoutClick(v));
            binding.closePreviewSeatMap.setOnClickListener(v -> onClosePreviewSeatMapClick(v));
            // Returning true consumes touches on the preview layer so they do not reach the seat
            // map behind it.
            binding.previewSeatMapLayout.setOnTouchListener((view1, motionEvent) -> true);
        } else {
            binding.viewMapLayout.setVisibility(View.GONE);
        }
        binding.sectionScrollView.setVisibility(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? View.GONE : View.VISIBLE);
        binding.resetSectionLayout.setVisibility(viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? View.VISIBLE : View.GONE);
        binding.goAuto.setVisibility(viewModel.getCurrentEvent(isPreview).seatingType == 2 ? View.VISIBLE : View.GONE);
        binding.goAuto.setOnClickListener(v -> onGoAutoClick(v));
        policyDialog = new MaterialDialog.Builder(mContext)
                .h(R.layout.policy_dialog, false)
                .a();
        policyDialog.j().findViewById(R.id.confirmButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                policyDialog.dismiss();
            }
        });

        if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart && viewModel.getCurrentSection() != null) {
            viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, viewModel.getCurrentSection().id, false);
        } else {
            viewModel.getSeatStateInfo(viewModel.getCurrentEvent(isPreview).id, null, false);
        }

        binding.resetSection.setOnClickListener(v -> onResetSectionClick(v));
        binding.backButton.setOnClickListener(v -> onBackButtonClick(v));
        binding.cart.setOnClickListener(v -> onCartClick(v));
        // The fragment's root view is passed along with the clicked view.
        binding.openConfirmList.setOnClickListener(v -> onOpenConfirmListClick(view, v));
        binding.closeConfirmSeatList.setOnClickListener(v -> onCloseConfirmSeatListClick(view, v));
        binding.addToCart.setOnClickListener(v -> onAddToCartClick(v));
        binding.directPurchase.setOnClickListener(v -> onDirectPurchaseClick(v));
        binding.changeEvent.setOnClickListener(v -> onChangeEventClick(v));
        binding.closeSeatConfig.setOnClickListener(v -> onCloseSeatConfigClick(v));
        binding.privacyPolicy.backButton.setOnClickListener(v -> onPrivacyPolicyBackClick(v));
        binding.zoomInButton.setOnClickListener(v -> onZoomInClick(v));
        binding.zoomOutButton.setOnClickListener(v -> onZoomOutClick(v));
        binding.resetZoom.setOnClickListener(v -> onResetZoomClick(v));
        binding.guide.setOnClickListener(v -> onGuideClick(v));
        binding.preview.setOnClickListener(v -> onPreviewClick(v));
        binding.closeTutorial.setOnClickListener(v -> onCloseTutorialClick(v));
        binding.showGuide.setOnClickListener(v -> onShowGuideClick(v));
        binding.neverShowAgain.setOnClickListener(v -> onNeverShowAgainClick(v));

        // The config dialog layer consumes touches for the same reason.
        binding.configSeatDialogLayout.setOnTouchListener((view1, motionEvent) -> true);

        binding.reloadState.setOnClickListener(v -> onReloadStateClick(v));

        // The sold-out layer also consumes touches so the map underneath cannot be used while it
        // is shown.
        binding.presaleSoldOutLayout.setOnTouchListener((view1, motionEvent) -> true);
    }

    @Override
    public void resetZoom() {
        binding.seatSelector.evaluateJavascript("javascript:resetZoom()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new StringBuilder().append("onReceiveValue: ").append(value);
                    }
                });
    }

    @Override
    public void selectSeat(String id) {
        // quote the id as a JavaScript string literal
        String js = "javascript:selectSeat(" + JSONObject.quote(id) + ")";
        // JSONObject.quote wraps the id in double quotes and escapes quotes, backslashes and
        // control characters, so an id such as a"b becomes "a\"b" and cannot end the string
        // literal early.
        binding.seatSelector.evaluateJavascript(js,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new StringBuilder().append("onReceiveValue: ").append(value);
                    }
                });
    }

    public void setSectionList() {
        // Fragment.getResources throws IllegalStateException when the fragment is not attached,
        // and the rows below need it. This check is made when the method is called, not when the
        // posted work runs.
        if (!isAdded()) {
            // fragment is no longer attached
            return;
        }

        // The row rebuild is posted to the main thread because it changes views.
        Completion.complete().observeOn(MainThreadScheduler.instance()).subscribe(new RunnableAction() {
            @Override
            public void run() throws Exception {
                // Existing rows are removed first so repeated calls do not stack duplicate section
                // rows.
                binding.sectionList.removeAllViews();
                // The map is reset to all areas, which also clears lastPlan, before the current
                // section is highlighted again.
                PackageSeatFragment.this.showAllSection();
                // A multiple-parent chart shows only the current section, always in the active
                // color, so getCurrentSection must be non-null here.
                if (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
                    View sectionView = View.inflate(mContext, R.layout.section_item, null);
                    ((TextView) sectionView.findViewById(R.id.section)).setTextColor(getResources().getColor(R.color.common_active, null));
                    showSection(viewModel.getCurrentSection().id);
                    ((TextView) sectionView.findViewById(R.id.section)).setText(String.format(
                            mContext.getResources().getString(R.string.purchase_section),
                            viewModel.getCurrentSection().name,
                            numberFormat.format(viewModel.getCurrentSection().price)
                    ));

                    // Color.parseColor throws IllegalArgumentException for an unknown format, so
                    // section colors must be in a form it accepts, such as "#RRGGBB".
                    ColorDrawable drawable = new ColorDrawable(Color.parseColor(viewModel.getCurrentSection().color));
                    ((CircleImageView) sectionView.findViewById(R.id.sectionColor)).setImageDrawable(drawable);
                    sectionView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            binding.configSeatDialogLayout.setVisibility(View.GONE);
                            if (viewModel.getCurrentSection().id.equals(viewModel.getCurrentSection().id)) {
                                viewModel.resetSection();
                                unSelectAllSection();
                            } else {
                                viewModel.setCurrentSection(viewModel.getCurrentSection());
                                lastPlan = null;
                                resetSeatPlanConfig();
                                showSection(viewModel.getCurrentSection().id);
                            }
                        }
                    });
                    binding.sectionList.addView(sectionView);
                } else {
                    for (SectionDto section : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                        View sectionView = View.inflate(mContext, R.layout.section_item, null);
                        if (viewModel.getCurrentSection() != null && section.id.equals(viewModel.getCurrentSection().id)) {
                            ((TextView) sectionView.findViewById(R.id.section)).setTextColor(getResources().getColor(R.color.common_active, null));
                            showSection(section.id);
                        }
                        ((TextView) sectionView.findViewById(R.id.section)).setText(String.format(
                                mContext.getResources().getString(R.string.purchase_section),
                                section.name,
                                numberFormat.format(section.price)
                        ));

                        // Same color rule as above: each section color must be parseable, or
                        // building the list throws.
                        ColorDrawable drawable = new ColorDrawable(Color.parseColor(section.color));
                        ((CircleImageView) sectionView.findViewById(R.id.sectionColor)).setImageDrawable(drawable);
                        sectionView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                binding.configSeatDialogLayout.setVisibility(View.GONE);
                                // Tapping the section that is already selected deselects it.
                                // Tapping another one selects it.
                                if (viewModel.getCurrentSection() != null && viewModel.getCurrentSection().id != null && viewModel.getCurrentSection().id.equals(section.id)) {
                                    viewModel.resetSection();
                                    unSelectAllSection();
                                } else {
                                    viewModel.setCurrentSection(section);
                                    // The plan picked for the previous section must not carry over
                                    // to the new one.
                                    lastPlan = null;
                                    resetSeatPlanConfig();
                                    showSection(section.id);
                                }
                            }
                        });
                        binding.sectionList.addView(sectionView);
                    }
                }
            }
        });
    }

    @Override
    public void showAllSection() {
        binding.seatSelector.evaluateJavascript("javascript:popupAllAreas()",
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new StringBuilder().append("onReceiveValue: ").append(value);
                    }
                });
        // Whenever all areas are shown again, no plan stays tied to a single section.
        lastPlan = null;
    }

    @Override
    public void showDisabilityAuthPolicy(int pos) {
        ((CheckBox) ((SeatPlanAdapter) ((RecyclerView) planConfigDialogView.findViewById(R.id.planList)).getAdapter()).getViewByPosition(((RecyclerView) planConfigDialogView.findViewById(R.id.planList)), pos, R.id.policyCheck)).setChecked(true);
        closeConfirmDialog();
    }

    @Override
    public void showPrivacyPolicy(String url) {
        viewModel.getPolicyHtml(url);
    }

    @Override
    public void showSection(String id) {
        // A null or empty id returns here, before the map popup and the section selection are
        // touched.
        if (StringUtils.isNullOrEmpty(id)) {
            return;
        }
        // quote the id as a JavaScript string literal
        String js = "javascript:popupArea(" + JSONObject.quote(id) + ")";
        binding.seatSelector.evaluateJavascript(js,
                new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        new StringBuilder().append("onReceiveValue: ").append(value);
                    }
                });

        // A multiple-parent chart lists only one section row, so its index is 0. Otherwise -1
        // stays when no valid section matches the current one.
        int selectedSectionIndex = (viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart ? 0 : -1);
        if (!viewModel.getCurrentEvent(isPreview).isMultipleParentSeatingChart) {
            // The index is the position in getDefaultValidSections, which is the order in which
            // setSectionList adds the rows. getCurrentSection must be non-null on this path.
            for (SectionDto sectionDto : viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview)) {
                if (sectionDto.id.equals(viewModel.getCurrentSection().id)) {
                    selectedSectionIndex = viewModel.getCurrentEvent(isPreview).getDefaultValidSections(isPreview).indexOf(sectionDto);
                }
            }
        }

        setSectionSelected(selectedSectionIndex, getSectionOptions());
    }
}
