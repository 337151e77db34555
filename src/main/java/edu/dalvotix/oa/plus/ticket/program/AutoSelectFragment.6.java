package edu.dalvotix.oa.plus.ticket.program;

import textutil.StringCheck;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import android.widget.ToggleButton;
import cache.DiskCacheOption;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.AutoSelectFragBinding;
import edu.dalvotix.oa.plus.ticket.member.MemberViewModel;
import edu.dalvotix.oa.plus.ticket.member.binding.BindingViewModel;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.seat.SeatFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Lets the user pick plans and quantities for the current event and add them to the cart. From
 * here the user can also switch to seat selection, open the venue in a map, or view the section
 * reference image.
 */
public class AutoSelectFragment extends BaseCartFragment {

    private BottomSheetDialog planConfigDialog;
    private BottomSheetDialog eventConfigDialog;
    private View eventConfigDialogView;
    private MaterialDialog addCartFailDialog;

    private PlanAdapter planAdapter;

    private AutoSelectFragBinding binding;
    private ProgramViewModel viewModel;
    private BindingViewModel bindingViewModel;
    private MemberViewModel memberViewModel;

    /**
     * Selected plans keyed by event id, then by plan id, in ascending string order. A repeated
     * plan id under one event replaces the earlier entry.
     */
    private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans = new TreeMap<>();

    private boolean isPreview = false;

    private List<String> notShowNoticeSection = Lists.g();

    /**
     * Compares the given time with the event's sale start and leaves the result in the view model.
     */
    private void checkSaleStartedAt(Date currentTime) throws Exception {
        // With no sale start time, no check is made and the sale-started state in the view model
        // is left unchanged.
        if (viewModel.getCurrentEvent(isPreview).onSaleStartDateTime != null) {
            // 判斷售票時間是否已經開賣（比對指定時間與分時服務時間，若指定時間在分時服務時間之前為尚未開賣）
            org.joda.time.DateTime currentServerDateTime = new org.joda.time.DateTime(currentTime.getTime());
            // Joda reads its long argument as epoch milliseconds, so the stored value is scaled by
            // 1000 before use. The Asia/Shanghai zone only changes the field values this DateTime
            // reports, not the instant it holds.
            org.joda.time.DateTime onSalesDateTime = new org.joda.time.DateTime(viewModel.getCurrentEvent(isPreview).onSaleStartDateTime.getTime() * 1000L,
                    DateTimeZone.forID("Asia/Shanghai"));
            viewModel.checkIsSaleStarted(currentServerDateTime, onSalesDateTime);
        }
    }

    private void switchToSeatMode(View view) {
        // The preview id and code come from this fragment's own arguments, so the seat screen
        // opens the same preview.
        SeatFragmentArgs action = new SeatFragmentArgs.Builder(isPreview, AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewId(), AutoSelectFragmentArgs.fromBundle(getArguments()).getPreviewCode()).build();
        // Member, coupon, sale-start and data-status state are cleared before navigation. They are
        // cleared even when the fragment is detached and navigation is skipped.
        viewModel.resetMember();
        viewModel.resetCouponData();
        viewModel.resetIsSaleStarted();
        viewModel.resetDataStatus();
        viewModel.resetSaleStarted();
        bindingViewModel.resetMemberBindingRequestData();
        // The logged label is the event's date expression, then "_", then the event id. For event
        // 57 that gives "<date>_57".
        viewModel.logSelectItem(OpenArtsUtil.getInstance().getDateExpression(viewModel.getCurrentEvent(isPreview).startDateTime.getTime(), true, true)
                + "_" + viewModel.getCurrentEvent(isPreview).id);
        // Navigation happens only while the fragment is attached. The logging and resets above run
        // either way.
        if (isAdded()) {
            getNavController().navigate(R.id.action_autoSelectFragment_to_seatFragment, action.toBundle());
        }
    }

    private void setMultiSeatMode(View view) {
        // Only the mode in the view model changes here; any view update depends on that value.
        viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_SEAT);
    }

    private void setMultiAutoSelectMode(View view) {
        viewModel.setAutoSelectMode(ProgramViewModel.AutoSelectMode.MULTI_AUTO_SELECT);
    }

    private void dismissAddCartFailDialog(View view) {
        addCartFailDialog.dismiss();
    }

    private void dismissEventConfigDialog(View view) {
        eventConfigDialog.dismiss();
    }

    /**
     * Opens the venue address in the Maps app when it is installed. Otherwise a browser search is
     * opened.
     */
    private void openVenueInMap(View view) {
        // eventConfigDialogView must already be inflated, or this lookup throws a
        // NullPointerException.
        ToggleButton venueAddress = (ToggleButton) eventConfigDialogView.findViewById(R.id.venueAddress);
        // The address is whatever text the toggle button currently shows.
        String address = venueAddress.getText().toString();

        if (OpenArtsUtil.isPackageInstalled(mContext, "com.google.android.apps.maps")) {
            String queryStr = "";

            // The query becomes "&query=" followed by the raw address, appended after "api=1".
            queryStr += "&query=" + address;

            //  open has app
            Uri uri = Uri.parse("https://www.google.com/maps/search/?api=1" + queryStr);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // setClassName pins the intent to this Maps activity. startActivity throws
            // ActivityNotFoundException if that class can't be resolved, even though the package
            // is installed.
            intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
            startActivity(intent);

        } else {
            // open not has app
            Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();

            String encode = null;
            // UTF-8 is always supported by the Java platform, so the catch does not run in
            // practice. If it did, encode would stay null and the URL would end in "#q=null".
            try {
                encode = URLEncoder.encode(address, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            Uri uri = Uri.parse("http://www.google.com/#q=" + encode);
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    private void dismissPlanConfigDialog(View v) {
        planConfigDialog.dismiss();
    }

    // Collects every selected plan into cart items; departmentId 0 asks for confirmation first when the event has a notice
    private void onPlanConfirmAddToCart(View v) {
        // departmentId is unboxed, so a null value throws here. Only department 0 checks the event
        // notice type. Every other department adds at once, with toCart set explicitly.
        if (viewModel.getCurrentProgram().departmentId.intValue() == 0) {
            // Each of the three notice types shows a confirm dialog with its own message, and
            // items are added only from its confirm button. NONE adds straight away. Any other
            // value falls to default, which adds nothing and shows nothing.
            switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
                case IS_ENDING_TODAY_AND_REFUND:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_event_already_start_can_not_refund_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The dialog is closed before the list is built, so it is gone
                                    // even if building the items throws.
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.g();
                                    // Both maps are TreeMaps with String keys, so items come out
                                    // in ascending string order of eventId, then of planDtoId. For
                                    // example "10" sorts before "9". The same order holds in every
                                    // copy of this loop.
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    // The request carries only the current event's id. The eventId
                                    // keys of selectedPlans decide iteration order and are not
                                    // passed on.
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    addToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case IS_ENDING_TODAY:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_event_already_start_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.g();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    addToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case IS_ENDING_REFUND:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_can_not_refund_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.g();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    addToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case NONE: {
                    List<AddItemDto> list = Lists.g();
                    for (String eventId : selectedPlans.keySet()) {
                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                    .append(plan.planDto.id);
                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                        }
                    }
                    addToCart(new AddCartItems(null, null, null, viewModel.getCurrentEvent(isPreview).id, list));
                    break;
                }
                // An unhandled notice type ends the tap silently.
                default:
                    break;
            }
        } else {
            // With no selected plans the list is empty, and addToCart is still called with it.
            List<AddItemDto> list = Lists.g();
            for (String eventId : selectedPlans.keySet()) {
                for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                    SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                    new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(plan.planDto.id);
                    list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                            plan.firstCode, plan.secondCode, plan.planDto.price));
                }
            }
            AddCartItems items = new AddCartItems(null, null, null, viewModel.getCurrentEvent(isPreview).id, list);
            // Only this branch sets toCart, to false. The department 0 branches keep whatever
            // AddCartItems starts with.
            items.toCart = false;
            addToCart(items);
        }
    }

    // Same as onPlanConfirmAddToCart, but hands the items to directAddToCart
    private void onPlanConfirmDirectAddToCart(View v) {
        if (viewModel.getCurrentProgram().departmentId.intValue() == 0) {
            switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
                case IS_ENDING_TODAY_AND_REFUND:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_event_already_start_can_not_refund_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.g();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    directAddToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case IS_ENDING_TODAY:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_event_already_start_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.g();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    directAddToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case IS_ENDING_REFUND:
                    showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
                            getResources().getString(R.string.program_can_not_refund_notice_message),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                    List<AddItemDto> list = Lists.g();
                                    for (String eventId : selectedPlans.keySet()) {
                                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                                    .append(plan.planDto.id);
                                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                                        }
                                    }
                                    AddCartItems items = new AddCartItems(null, null, null,
                                            viewModel.getCurrentEvent(isPreview).id, list);
                                    directAddToCart(items);
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    closeConfirmCancelDialog();
                                }
                            });
                    break;
                case NONE: {
                    List<AddItemDto> list = Lists.g();
                    for (String eventId : selectedPlans.keySet()) {
                        for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                            SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                            new StringBuilder().append("initTicketConfigDialog: planDto id = ")
                                    .append(plan.planDto.id);
                            list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                                    plan.firstCode, plan.secondCode, plan.planDto.price));
                        }
                    }
                    directAddToCart(new AddCartItems(null, null, null, viewModel.getCurrentEvent(isPreview).id,
                            list));
                    break;
                }
                default:
                    break;
            }
        } else {
            List<AddItemDto> list = Lists.g();
            for (String eventId : selectedPlans.keySet()) {
                for (String planDtoId : selectedPlans.get(eventId).keySet()) {
                    SelectedPlan plan = selectedPlans.get(eventId).get(planDtoId);
                    new StringBuilder().append("initTicketConfigDialog: planDto id = ").append(plan.planDto.id);
                    list.add(new AddItemDto(plan.planDto.id, plan.sectionId, plan.quantity,
                            plan.firstCode, plan.secondCode, plan.planDto.price));
                }
            }
            AddCartItems items = new AddCartItems(null, null, null, viewModel.getCurrentEvent(isPreview).id, list);
            // This path sets toCart to true, where the matching branch of onPlanConfirmAddToCart
            // sets false.
            items.toCart = true;
            directAddToCart(items);
        }
    }

    // Signs in from the cached session and opens the cart, or falls back to the auth screen
    private void signInAndOpenCart(View v) {
        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
            // A password-change challenge is ignored, so no navigation happens and the screen
            // stays as it is.
            @Override
            public void needChangePassword(ChallengeContinuation continuation) {
            }

            @Override
            public void signInFail(Exception e) {
                // The sign-in result arrives through a callback, possibly after the user has left
                // this screen. The action id belongs to this destination, and the Navigation
                // component throws IllegalArgumentException for an action the current destination
                // lacks. That is why both the attachment and the destination are checked.
                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.autoSelectFragment) {
                    // The busy mask is dismissed only on this failure path before moving to the
                    // auth screen.
                    dismissBusyMask();
                    AuthFragmentArgs args = new AuthFragmentArgs.Builder(23, 23, null).build();
                    getNavController().navigate(R.id.action_autoSelectFragment_to_authFragment, args.toBundle());
                }
            }

            @Override
            public void signInSuccess(String userName) {
                if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.autoSelectFragment) {
                    CartFragmentArgs args = new CartFragmentArgs.Builder(null, null).build();
                    // Program state is cleared before the cart screen is opened.
                    viewModel.resetProgram();
                    getNavController().navigate(R.id.action_autoSelectFragment_to_cartFragment, args.toBundle());
                }
            }

            @Override
            public void signOutFail(Exception e) {
            }

            @Override
            public void signOutSuccess() {
            }
        }).signInByCache(mContext);
    }

    private void showEventConfigDialog(View view) {
        eventConfigDialog.show();
    }

    private void resetAndGoBack(View v) {
        // State is reset before the back action runs.
        reset();
        handleBackPressed();
    }

    private void showPreviewImage(View v) {
        // An empty or null reference URL returns before the preview layout is made visible, so
        // nothing opens.
        if (StringCheck.isEmpty(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)) {
            return;
        }
        GlideApp.with(mContext)
                .load(viewModel.getCurrentEvent(isPreview).sectionReferenceUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheOption.PREVIEW)
                .into(binding.previewImage);
        binding.previewLayout.setVisibility(View.VISIBLE);
    }

    private void hidePreviewLayout(View v) {
        binding.previewLayout.setVisibility(View.GONE);
    }

    /**
     * Reloads the current program using the same id it already holds.
     */
    private void refreshProgram(View view) {
        // Preview mode refreshes through getProgramWithoutLimit. Both branches reload the current
        // program id tagged PROGRAM_REFRESH.
        if (isPreview) {
            viewModel.getProgramWithoutLimit(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
        } else {
            viewModel.getProgramById(viewModel.getCurrentProgram().id, ProgramViewModel.ProgramStackItem.ProgramType.PROGRAM_REFRESH, isPreview);
        }
    }
}
