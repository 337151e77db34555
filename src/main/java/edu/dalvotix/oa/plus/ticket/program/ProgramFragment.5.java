package edu.dalvotix.oa.plus.ticket.program;

import textutil.StringUtils;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.exceptions.CognitoInternalErrorException;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.common.collect.Lists;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.auth.AuthFragmentArgs;
import edu.dalvotix.oa.plus.ticket.cart.CartFragmentArgs;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.flagship.FlagshipFragmentArgs;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddItemDto;
import edu.dalvotix.oa.plus.ticket.model.VenueDto;
import edu.dalvotix.oa.plus.ticket.service.exception.UserNotSignInException;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.TreeMap;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLProtocolException;

/**
 * Program detail screen. It builds cart requests from the selected plans, runs collect, cart and
 * buy actions through a cached Cognito sign-in, and opens the venue in a map app or a browser.
 */
public class ProgramFragment extends
    BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {

  private BottomSheetDialog electronicProvidedDialog;
  private ProgramViewModel viewModel;
  private boolean isPreview;
  /**
   * Keyed by group name, then by plan id. TreeMap keeps both levels sorted, so cart items are
   * always built group by group in ascending key order, with at most one entry per plan in each
   * group.
   */
  private TreeMap<String, TreeMap<String, SelectedPlan>> selectedPlans;

  /**
   * Sends every selected plan to the cart for the current event. A nonzero departmentId skips the
   * event notice check entirely; otherwise the user may have to confirm a warning first.
   */
  private void onTicketConfigButtonClick(View view) {
    if (viewModel.getCurrentProgram().departmentId != 0) {
      // With nothing selected the list stays empty and an AddCartItems with no items is still
      // passed on.
      List<AddItemDto> addItemDtos = Lists.g();
      for (String groupName : selectedPlans.keySet()) {
        for (String planId : selectedPlans.get(groupName).keySet()) {
          SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
          // Each item takes its price from the plan, not from the section, along with the stored
          // quantity and both codes.
          addItemDtos.add(new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
              selectedPlan.quantity, selectedPlan.firstCode, selectedPlan.secondCode, selectedPlan.planDto.price));
        }
      }
      // Only the event id and the item list are set here; the first three arguments stay null. The
      // event comes from getCurrentEvent(isPreview), the same event the notice type is read from.
      AddCartItems addCartItems = new AddCartItems(null, null, null,
          viewModel.getCurrentEvent(isPreview).id, addItemDtos);

      directAddToCart(addCartItems);
    } else {
      // Warn the user before adding to cart when the event has started or can no longer be refunded
      switch (viewModel.getCurrentEvent(isPreview).getEventNoticeType()) {
        case IS_ENDING_TODAY:
          showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
              getResources().getString(R.string.program_event_already_start_notice_message),
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  closeConfirmCancelDialog();
                  // Items are built when the user confirms, not when the dialog opens, so any
                  // change to selectedPlans in between is included.
                  List<AddItemDto> addItemDtos = Lists.g();
                  for (String groupName : selectedPlans.keySet()) {
                    for (String planId : selectedPlans.get(groupName).keySet()) {
                      SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
                      addItemDtos.add(
                          new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
                              selectedPlan.quantity,
                              selectedPlan.firstCode, selectedPlan.secondCode,
                              selectedPlan.planDto.price));
                    }
                  }
                  AddCartItems addCartItems = new AddCartItems(null, null, null,
                      viewModel.getCurrentEvent(isPreview).id, addItemDtos);

                  directAddToCart(addCartItems);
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
                  List<AddItemDto> addItemDtos = Lists.g();
                  for (String groupName : selectedPlans.keySet()) {
                    for (String planId : selectedPlans.get(groupName).keySet()) {
                      SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
                      addItemDtos.add(
                          new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
                              selectedPlan.quantity,
                              selectedPlan.firstCode, selectedPlan.secondCode,
                              selectedPlan.planDto.price));
                    }
                  }
                  AddCartItems addCartItems = new AddCartItems(null, null, null,
                      viewModel.getCurrentEvent(isPreview).id, addItemDtos);

                  directAddToCart(addCartItems);
                }
              }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  closeConfirmCancelDialog();
                }
              });
          break;
        case IS_ENDING_TODAY_AND_REFUND:
          showConfirmCancelDialog(getResources().getString(R.string.common_notice_title),
              getResources()
                  .getString(R.string.program_event_already_start_can_not_refund_notice_message),
              new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  closeConfirmCancelDialog();
                  List<AddItemDto> addItemDtos = Lists.g();
                  for (String groupName : selectedPlans.keySet()) {
                    for (String planId : selectedPlans.get(groupName).keySet()) {
                      SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
                      addItemDtos.add(
                          new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
                              selectedPlan.quantity,
                              selectedPlan.firstCode, selectedPlan.secondCode,
                              selectedPlan.planDto.price));
                    }
                  }
                  AddCartItems addCartItems = new AddCartItems(null, null, null,
                      viewModel.getCurrentEvent(isPreview).id, addItemDtos);

                  directAddToCart(addCartItems);
                }
              }, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                  closeConfirmCancelDialog();
                }
              });
          break;
        case NONE:
          List<AddItemDto> addItemDtos = Lists.g();
          for (String groupName : selectedPlans.keySet()) {
            for (String planId : selectedPlans.get(groupName).keySet()) {
              SelectedPlan selectedPlan = selectedPlans.get(groupName).get(planId);
              addItemDtos.add(new AddItemDto(selectedPlan.planDto.id, selectedPlan.sectionId,
                  selectedPlan.quantity, selectedPlan.firstCode, selectedPlan.secondCode,
                  selectedPlan.planDto.price));
            }
          }
          AddCartItems addCartItems = new AddCartItems(null, null, null,
              viewModel.getCurrentEvent(isPreview).id, addItemDtos);

          directAddToCart(addCartItems);
          break;
        // Any other notice type does nothing: no dialog is shown and nothing is added.
        default:
          break;
      }
    }
  }

  private void onBackClick(View view) {
    handleBackPressed();
  }

  private void onBackNavClick(View view) {
    handleBackPressed();
  }

  /**
   * Requires getCurrentVenueIndex to be a valid index into eventVenues. The list itself is only
   * checked for null and emptiness.
   */
  private void onVenueMapClick(View view) {
    if (viewModel.getCurrentProgram() != null && viewModel.getCurrentProgram().eventVenues != null && !viewModel.getCurrentProgram().eventVenues.isEmpty()) {
      VenueDto currentVenue = viewModel.getCurrentProgram().eventVenues.get(viewModel.getCurrentVenueIndex()).venue;
      if (currentVenue.lat != null && currentVenue.lng != null) {
        if (isPackageInstalled(mContext, "com.google.android.apps.maps")) {
          // The same coordinates are used as the map centre and as the query, so a pin is dropped
          // there. For example, lat 25.03 and lng 121.56 give geo:25.03,121.56?q=25.03,121.56.
          Uri gmmIntentUri = Uri.parse("geo:"+currentVenue.lat+","+currentVenue.lng+"?q="+ currentVenue.lat +"," +currentVenue.lng);
          Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
          // This pins the intent to the Google Maps activity. It runs only after
          // isPackageInstalled has found the app, because startActivity throws when no activity
          // matches.
          mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
          startActivity(mapIntent);
        } else {
          // Without the Maps app, a toast asks the user to install it and the address is searched
          // in the browser instead.
          Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
          String encodeAddress = null;
          try {
            // City, area and address are joined with no separator. UTF-8 is always supported, so
            // the catch is not expected to run; if it did, encodeAddress would stay null.
            encodeAddress = URLEncoder.encode(
                currentVenue.city + currentVenue.area + currentVenue.address, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          // The encoded address goes after '#', as the fragment of the search URL.
          Uri gmmIntentUri = Uri.parse("http://www.google.com/#q="+encodeAddress);
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
          startActivity(browserIntent);
        }
      } else if (!StringUtils.hasText(currentVenue.city) || !StringUtils.hasText(currentVenue.area) || !StringUtils.hasText(currentVenue.address)) {
        if (isPackageInstalled(mContext, "com.google.android.apps.maps")) {
          String query = "&query=" + currentVenue.city + currentVenue.area + currentVenue.address;
          // This is the Maps search URL form with api=1. The query is the joined city, area and
          // address.
          Uri mapUri = Uri.parse("https://www.google.com/maps/search/?api=1" + query);
          Intent mapIntent = new Intent(Intent.ACTION_VIEW, mapUri);
          mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
          startActivity(mapIntent);
        } else {
          Toast.makeText(mContext, "請安裝Google Map", Toast.LENGTH_SHORT).show();
          String encodeAddress = null;
          try {
            encodeAddress = URLEncoder.encode(
                currentVenue.city + currentVenue.area + currentVenue.address, "UTF-8");
          } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
          }
          Uri gmmIntentUri = Uri.parse("http://www.google.com/#q="+encodeAddress);
          Intent browserIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
          startActivity(browserIntent);
        }
      }

    }
  }

  /**
   * Sharing does nothing in preview mode.
   */
  private void onShareClick(View view) {
    if (isPreview) {
      return;
    }
    viewModel.shareProgram(viewModel.getCurrentProgram().id);
  }

  private void onOrganizerClick(View view) {
    if (isAdded() &&
        getNavController().getCurrentDestination().getId() == R.id.programFragment) {
      FlagshipFragmentArgs args = new FlagshipFragmentArgs.Builder(
          viewModel.getCurrentProgram().organizerPage.id, false
      ).build();

      getNavController()
          .navigate(R.id.action_programFragment_to_flagshipFragment, args.toBundle());
    }
  }

  /**
   * Toggles collection of the current program and does nothing in preview. With no program loaded,
   * it shows an error, resets the view model and returns to the browse tab.
   */
  private void onCollectClick(View view) {
    if (isPreview) {
      return;
    }
    if (viewModel.getCurrentProgram() == null) {
      showConfirmDialog(getResources().getString(R.string.common_error_tilte),
          getResources().getString(R.string.common_error_message), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              closeConfirmDialog();
              viewModel.reset();
              ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
            }
          });
    } else {
      // The cached sign-in must succeed before any collect or uncollect call is made.
      CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
        @Override
        public void signOutSuccess() {

        }

        @Override
        public void signOutFail(Exception e) {

        }

        @Override
        public void signInSuccess(String username) {
          if (ProgramFragment.isCollected(ProgramFragment.this)) {
            // Main category 9 uses the product collect calls; every other category uses the
            // program calls.
            if (viewModel.getCurrentProgram().programMainCategoryId == 9) {
              ProgramFragment.getCollectViewModel(ProgramFragment.this).uncollectedProduct(viewModel.getCurrentProgram().id);
            } else {
              ProgramFragment.getCollectViewModel(ProgramFragment.this).uncollectedProgram(viewModel.getCurrentProgram().id);
            }
          } else {
            if (viewModel.getCurrentProgram().programMainCategoryId == 9) {
              ProgramFragment.getCollectViewModel(ProgramFragment.this).collectProduct(viewModel.getCurrentProgram().id);
            } else {
              ProgramFragment.getCollectViewModel(ProgramFragment.this).collectProgram(viewModel.getCurrentProgram().id);
            }
          }
        }

        @Override
        public void signInFail(Exception e) {
          if (e instanceof UserNotSignInException) {
            // The program id is stored before leaving for sign-in, while getCurrentProgram is
            // still set.
            ProgramFragment.setCollectProgramIdAfterSignIn(ProgramFragment.this, viewModel.getCurrentProgram().id);
            // The ticket config dialog is closed only when dialogSafeToClose allows it, before
            // navigating away.
            if (dialogSafeToClose(ProgramFragment.getTicketConfigDialog(ProgramFragment.this))) {
              ProgramFragment.getTicketConfigDialog(ProgramFragment.this).dismiss();
            }
            if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
              // The busy mask is cleared before the auth screen opens.
              dismissBusyMask();
              AuthFragmentArgs authArgs = new AuthFragmentArgs.Builder(5, 5, null).build();

              getNavController().navigate(R.id.action_programFragment_to_authFragment, authArgs.toBundle());
            }
          } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
            if (!isConfirmDialogShowing()) {
              showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                  getResources().getString(R.string.common_command_fail_message));
            }
          }
        }

        @Override
        public void needChangePassword(ChallengeContinuation continuation) {

        }
      }).signInByCache(mContext);
    }
  }

  /**
   * Opens the cart after a cached sign-in and sends the user to auth if not signed in. This
   * screen's promotion argument is passed on to the cart.
   */
  private void onCartClick(View view) {
    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
      @Override
      public void signOutSuccess() {

      }

      @Override
      public void signOutFail(Exception e) {

      }

      @Override
      public void signInSuccess(String username) {
        if (dialogSafeToClose(ProgramFragment.getTicketConfigDialog(ProgramFragment.this))) {
          ProgramFragment.getTicketConfigDialog(ProgramFragment.this).dismiss();
        }
        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
          // Binding, collect and program state are reset before leaving for the cart.
          ProgramFragment.getBindingViewModel(ProgramFragment.this).reset();
          ProgramFragment.getCollectViewModel(ProgramFragment.this).reset();
          // The cart button also clears the last add-to-cart result; buy-now leaves it in place.
          viewModel.resetAddCartResult();
          viewModel.resetProgram();
          CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(
              null, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion()
          ).build();

          getNavController()
              .navigate(R.id.action_programFragment_to_cartFragment, cartFragmentArgs.toBundle());
        }
      }

      @Override
      public void signInFail(Exception e) {
        if (e instanceof UserNotSignInException) {
          if (dialogSafeToClose(ProgramFragment.getTicketConfigDialog(ProgramFragment.this))) {
            ProgramFragment.getTicketConfigDialog(ProgramFragment.this).dismiss();
          }
          if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
            dismissBusyMask();
            AuthFragmentArgs authArgs = new AuthFragmentArgs.Builder(1, 5, null).build();

            getNavController().navigate(R.id.action_programFragment_to_authFragment, authArgs.toBundle());
          }
        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
          if (!isConfirmDialogShowing()) {
            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                getResources().getString(R.string.common_command_fail_message));
          }
        }
      }

      @Override
      public void needChangePassword(ChallengeContinuation continuation) {

      }
    }).signInByCache(mContext);
  }

  private void onBuyNowClick(View view) {
    CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
      @Override
      public void signOutSuccess() {

      }

      @Override
      public void signOutFail(Exception e) {

      }

      @Override
      public void signInSuccess(String username) {
        if (dialogSafeToClose(ProgramFragment.getTicketConfigDialog(ProgramFragment.this))) {
          ProgramFragment.getTicketConfigDialog(ProgramFragment.this).dismiss();
        }
        if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
          ProgramFragment.getBindingViewModel(ProgramFragment.this).reset();
          ProgramFragment.getCollectViewModel(ProgramFragment.this).reset();
          // The add-to-cart result is kept here, unlike in onCartClick.
          viewModel.resetProgram();
          CartFragmentArgs cartFragmentArgs = new CartFragmentArgs.Builder(
              null, ProgramFragmentArgs.fromBundle(getArguments()).getPromotion()
          ).build();

          getNavController()
              .navigate(R.id.action_programFragment_to_cartFragment, cartFragmentArgs.toBundle());
        }
      }

      @Override
      public void signInFail(Exception e) {
        if (e instanceof UserNotSignInException) {
          if (dialogSafeToClose(ProgramFragment.getTicketConfigDialog(ProgramFragment.this))) {
            ProgramFragment.getTicketConfigDialog(ProgramFragment.this).dismiss();
          }
          if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
            dismissBusyMask();
            AuthFragmentArgs authArgs = new AuthFragmentArgs.Builder(1, 5, null).build();

            getNavController().navigate(R.id.action_programFragment_to_authFragment, authArgs.toBundle());
          }
        } else if (e instanceof SSLHandshakeException || e instanceof SSLProtocolException || e instanceof CognitoInternalErrorException) {
          if (!isConfirmDialogShowing()) {
            showConfirmDialog(getResources().getString(R.string.common_command_fail_title),
                getResources().getString(R.string.common_command_fail_message));
          }
        }
      }

      @Override
      public void needChangePassword(ChallengeContinuation continuation) {

      }
    }).signInByCache(mContext);
  }

  /**
   * When the program hides its calendar, the sheet stays closed for events that are sold out,
   * paused or cancelled. With showCalendar true it always opens.
   */
  private void onCalendarClick(View view) {
    if (!viewModel.getCurrentProgram().showCalendar) {
      if (viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.SALE_OVER
          || viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.PAUSE
          || viewModel.getCurrentEvent(isPreview).getSaleState() == OpenArtsUtil.SaleState.CANCEL) {
        return;
      }
    }
    electronicProvidedDialog.show();
  }

}
