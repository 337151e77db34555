package edu.dalvotix.oa.plus.ticket.program;

import K0.k_2;

import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.common.collect.Lists;
import com.instacart.library.truetime.d_2;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.model.EventDto;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.model.OrganizerInfoDto;
import edu.dalvotix.oa.plus.ticket.model.OrganizersDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramTagDto;
import edu.dalvotix.oa.plus.ticket.tag.TagFragmentArgs;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {
    private ProgramFragBinding binding;
    private boolean isCollected, isPreview;
    private ProgramViewModel viewModel;
    private EventAdapter eventAdapter;
    private RecyclerView.ItemDecoration adapterDecoration;
    /**
     * This binds one ProgramDto to the page; a null program is ignored. It can run again for the
     * same view, so it sets visibility both ways rather than relying on layout defaults.
     */
    private void setUIData(ProgramDto program) {
        if (program == null) return;
        boolean isTrail = program.status != null && program.status == 2;

        // Two clocks are used below. The online-start checks use this wall-clock time in the
        // Asia/Shanghai zone, and the expiry checks use taiwanNow.
        DateTime now = new DateTime(DateTimeZone.forID("Asia/Shanghai"));
        // Preview skips the online-start check. Otherwise a program not yet online shows the
        // not-found dialog, pops back, and returns before any view is bound.
        if (!isPreview && !OpenArtsUtil.getInstance().isStart(now.j(), program.onlineStartTime)) {
            showConfirmDialog("", getResources().getString(R.string.common_error_item_not_found),
                    v -> {
                        closeConfirmDialog();
                        if (getNavController() != null) {
                            getNavController().popBackStack();
                        }
                    });
            return;
        }
        boolean isEmpty = k_2.a(
                program.organizerMemberUrl);
        // The join button is shown only when a member URL is present.
        binding.addMember.setVisibility(isEmpty? View.GONE: View.VISIBLE);
        binding.addMember.setOnClickListener(view -> {
            addJoin(program, view);
        });
        DateTime taiwanNow = new DateTime(d_2.i());
        // Ids 0 and 2 use program wording. Ids 3 and 1 use product wording; 3 differs from 1 by
        // keeping the duration row and using voucher notice and refund titles. Any other id leaves
        // the labels from the layout or the previous bind.
        switch (program.departmentId) {
            case 0:
            case 2:
                binding.recommendAge.setVisibility(View.VISIBLE);
                binding.programDuration.setVisibility(View.VISIBLE);
                binding.ticketConfigTitle.setText(getResources().getString(R.string.program_config_ticket_title));
                binding.ticketConfigSelectVenue.setText(getResources().getString(R.string.program_config_ticket_select_venue));
                binding.venueAddressLayout.setVisibility(View.VISIBLE);
                binding.selectEvent.setText(getResources().getString(R.string.purchase_time));
                binding.introTitle.setText(getResources().getString(R.string.program_intro_title));
                binding.noticeTitle.setText(getResources().getString(R.string.program_notice_title));
                binding.recommendTitle.setText(getResources().getString(R.string.program_suggest_title));
                binding.selectEvent.setText(getResources().getString(R.string.program_config_ticket_select_event));
                binding.ticketConfigSelectEvent.setText(getResources().getString(R.string.program_config_ticket_select_event));
                binding.purchaseNoticeTitle.setText(getResources().getString(R.string.program_purchase_notice));
                binding.refundNoticeTitle.setText(getResources().getString(R.string.program_refund_notice));
                if (program.status == 4) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.program_empty_event_message));
                } else if (!OpenArtsUtil.getInstance().isStart(now.j(), program.firstEventOnlineStartTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.program_all_over));
                } else if (OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventOnlineEndTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.program_all_over));
                } else {
                    binding.eventEmptyView.setText(getResources().getString(R.string.program_empty_event_message));
                }
                break;
            case 3:
                binding.recommendAge.setVisibility(View.GONE);
                binding.programDuration.setVisibility(View.VISIBLE);
                binding.ticketConfigTitle.setText(getResources().getString(R.string.product_info_title));
                binding.ticketConfigSelectVenue.setText(getResources().getString(R.string.product_select_type));
                binding.venueAddressLayout.setVisibility(View.GONE);
                binding.selectEvent.setText(getResources().getString(R.string.select_product));
                binding.introTitle.setText(getResources().getString(R.string.product_intro_title));
                binding.noticeTitle.setText(getResources().getString(R.string.voucher_usage_notice));
                binding.recommendTitle.setText(getResources().getString(R.string.product_suggest_title));
                binding.selectEvent.setText(getResources().getString(R.string.product_config_select_product));
                binding.ticketConfigSelectEvent.setText(getResources().getString(R.string.product_config_select_product));
                binding.purchaseNoticeTitle.setText(getResources().getString(R.string.product_purchase_notice));
                binding.refundNoticeTitle.setText(getResources().getString(R.string.voucher_refund_notice));
                if (program.status == 4) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_empty_category_message));
                } else if (!OpenArtsUtil.getInstance().isStart(now.j(), program.firstEventOnlineStartTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_all_over));
                } else if (OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventOnlineEndTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_all_over));
                } else {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_empty_category_message));
                }
                break;
            case 1:
                binding.recommendAge.setVisibility(View.GONE);
                binding.programDuration.setVisibility(View.GONE);
                binding.ticketConfigTitle.setText(getResources().getString(R.string.product_info_title));
                binding.ticketConfigSelectVenue.setText(getResources().getString(R.string.product_select_type));
                binding.venueAddressLayout.setVisibility(View.GONE);
                binding.selectEvent.setText(getResources().getString(R.string.select_product));
                binding.introTitle.setText(getResources().getString(R.string.product_intro_title));
                binding.noticeTitle.setText(getResources().getString(R.string.product_notice_title));
                binding.recommendTitle.setText(getResources().getString(R.string.product_suggest_title));
                binding.selectEvent.setText(getResources().getString(R.string.product_config_select_product));
                binding.ticketConfigSelectEvent.setText(getResources().getString(R.string.product_config_select_product));
                binding.purchaseNoticeTitle.setText(getResources().getString(R.string.product_purchase_notice));
                binding.refundNoticeTitle.setText(getResources().getString(R.string.program_refund_notice));
                if (program.status == 4) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_empty_category_message));
                } else if (!OpenArtsUtil.getInstance().isStart(now.j(), program.firstEventOnlineStartTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_all_over));
                } else if (OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventOnlineEndTime) && OpenArtsUtil.getInstance().isExpired(taiwanNow.j(), program.lastEventEndTime)) {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_all_over));
                } else {
                    binding.eventEmptyView.setText(getResources().getString(R.string.product_empty_category_message));
                }
                break;
        }
        refreshTabList();
        if (viewModel.getCurrentVenue() != null && eventAdapter != null) {
            // The map icon is shown only when city, area and address are all non-empty, because
            // opening a map needs the full address.
            if (k_2.a(viewModel.getCurrentVenue().city) || k_2.a(viewModel.getCurrentVenue().area) || k_2.a(viewModel.getCurrentVenue().address)) {
                binding.venueAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                binding.venueAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.icn_map_ci, null), null);
            }
            eventAdapter.setNewData(viewModel.getCurrentEventVenue().getValidEvents(isPreview));
            eventAdapter.setElectronicProvided(viewModel.getCurrentEventVenue().isElectronicProvided());
        }
        // The package section follows the program at the top of the stack, not the program passed
        // in.
        binding.packageSection.setVisibility((viewModel.getProgramStackTop().packageDtos != null && !viewModel.getProgramStackTop().packageDtos.isEmpty()) ? View.VISIBLE : View.GONE);

        boolean hasEventNoteData = program.eventVenues != null && !program.eventVenues.isEmpty();
        boolean hasEventNote;
        boolean hasPackageTabData = viewModel.getProgramStackTop().packageDtos != null && viewModel.getProgramStackTop().packageDtos.isEmpty();
        if (hasEventNoteData) {
            // hasNotice is checked only when the note is empty, so the notice section shows if
            // either field has text left after stripping HTML and trimming.
            boolean hasNote = !k_2.a(Html.fromHtml(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteContent).toString().trim());
            boolean hasNotice = !hasNote && !k_2.a(Html.fromHtml(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteNotice).toString().trim());
            hasEventNote = hasNote || hasNotice;
            binding.eventEmptyView.setVisibility(View.GONE);
            binding.ticketConfigSection.setVisibility(View.VISIBLE);
            binding.noticeSection.setVisibility(hasEventNote? View.VISIBLE: View.GONE);
            binding.purchaseNotice.setVisibility(View.VISIBLE);
        } else {
            if (hasPackageTabData) {
                binding.eventEmptyView.setVisibility(View.VISIBLE);
            } else {
                binding.eventEmptyView.setVisibility(View.GONE);
            }
            binding.ticketConfigSection.setVisibility(View.GONE);
            binding.noticeSection.setVisibility(View.GONE);
            binding.purchaseNotice.setVisibility(View.GONE);
        }

        if (viewModel.getCurrentVenue() == null) {
            binding.noticeTitle.setVisibility(View.GONE);
            binding.noticeContent.setVisibility(View.GONE);
        } else {
            // Note visibility is judged on visible text. Markup that renders to nothing hides the
            // title and content.
            boolean isNoteEmpty = k_2.a(Html.fromHtml(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteContent).toString().trim());
            binding.noticeTitle.setVisibility(isNoteEmpty? View.GONE: View.VISIBLE);
            binding.noticeContent.setVisibility(isNoteEmpty? View.GONE: View.VISIBLE);
        }


        if (program.programPresentingOrganizers != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            for (OrganizerInfoDto info : program.programPresentingOrganizers) {
                if (k_2.a(info.url)) {
                    spannableStringBuilder.append(info.name);
                } else {
                    // The URLSpan makes a name with a url tappable. LinkMovementMethod below is
                    // what lets those spans receive clicks.
                    spannableStringBuilder.append(info.name, new URLSpan(info.url), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                spannableStringBuilder.append(" ");
                // Each organizer becomes one line in the form name, a space, then phone.
                spannableStringBuilder.append(info.phone + "\n");
            }
            binding.organizer.setText(spannableStringBuilder);
            binding.organizer.setMovementMethod(LinkMovementMethod.getInstance());
            binding.organizer.setLinkTextColor(mContext.getResources().getColor(R.color.common_active_secondary, null));
        }
        if (program.programTags != null) {
            int charCount = 0;
            // Both branches set the full tag list; the size check only limits which tags are
            // counted.
            if (program.programTags.size() > 4) {
                for (ProgramTagDto dto : program.programTags.subList(0, 4)) {
                    charCount += dto.text.length();
                }
                binding.tagGroup.setTags(program.getTags());
            } else {
                for (ProgramTagDto dto : program.programTags) {
                    charCount += dto.text.length();
                }
                binding.tagGroup.setTags(program.getTags());
            }

            int tagGroupPaddingBottom = 20; // One line, one row
            if (charCount >= 30) {
                // Only the first four tags count toward charCount, while all tags are shown. Under
                // 30 characters the padding stays 20dp. Otherwise it is (charCount / 20) * 30dp,
                // so 45 characters give 2 * 30 = 60dp and 60 characters give 90dp.
                tagGroupPaddingBottom = ((charCount/20) * 30);
            }
            binding.tagGroup.setPadding(0,0,0, OpenArtsUtil.getInstance().dpToPx(mContext, tagGroupPaddingBottom));
            binding.tagGroup.setOnTagClickListener(new TagGroup.OnTagClickListener() {
                @Override
                public void onTagClick(TagGroup.TagView view) {
                    // when you click tag, callback here
                    if (dialogSafeToClose(getTicketConfigDialog(ProgramFragment.this))) {
                        getTicketConfigDialog(ProgramFragment.this).dismiss();
                    }
                    getViewModel(ProgramFragment.this).resetProgram();
                    // Navigation runs only while the fragment is attached and still the current
                    // destination. The navigation library throws if the action id is not reachable
                    // from the current destination, as after a fast second tap.
                    if (isAdded() && getNavController().getCurrentDestination().getId() == R.id.programFragment) {
                        TagFragmentArgs args =
                                new TagFragmentArgs.Builder(getViewModel(ProgramFragment.this).getCurrentProgram().
                                        getProgramTagByValue(view.getText().toString()).id).
                                        build();
                        getNavController().navigate(R.id.action_programFragment_to_tagFragment, args.toBundle());
                    }
                }
            });
        }

        if (program.eventVenues != null && program.eventVenues.size() > 0) {
            // Venue tags and the address text are built only when the current venue has city, area
            // and address all non-null.
            if (program.eventVenues.get(viewModel.getCurrentVenueIndex()).venue.city != null &&
                    program.eventVenues.get(viewModel.getCurrentVenueIndex()).venue.area != null &&
                    program.eventVenues.get(viewModel.getCurrentVenueIndex()).venue.address != null) {
                List<String> venues = Lists.g();
                for (EventVenueDto dto : program.eventVenues) {
                    venues.add(dto.venue.name);
                }

                // An index of -1 means no venue is selected, so no tag is checked and the address
                // is left as is.
                if (viewModel.getCurrentVenueIndex() != -1) {
                    // Fill the venue tags after a short delay, on the main thread
                    y3.a_2.d().f(500, TimeUnit.MILLISECONDS).m(A3.a_2.a()).p(new D3.a_2() {
                        @Override
                        public void run() throws Exception {
                            getBinding(ProgramFragment.this).venueList.removeAllViews();
                            getBinding(ProgramFragment.this).venueList.setTags(venues);
                            // The index is read when the delayed task runs, not when it is
                            // scheduled. The checked tag therefore follows the venue selected at
                            // that moment.
                            getBinding(ProgramFragment.this).venueList.getTagAt(getViewModel(ProgramFragment.this).getCurrentVenueIndex()).setChecked(true);
                        }
                    });
                    // The same text is set for on, off and current state, so toggling the address
                    // view never changes its label.
                    binding.venueAddress.setTextOff(String.format(getResources().getString(R.string.program_venue_address), viewModel.getCurrentVenue().city+viewModel.getCurrentVenue().area+viewModel.getCurrentVenue().address));
                    binding.venueAddress.setTextOn(String.format(getResources().getString(R.string.program_venue_address), viewModel.getCurrentVenue().city+viewModel.getCurrentVenue().area+viewModel.getCurrentVenue().address));
                    binding.venueAddress.setText(String.format(getResources().getString(R.string.program_venue_address), viewModel.getCurrentVenue().city+viewModel.getCurrentVenue().area+viewModel.getCurrentVenue().address));
                    binding.venueAddress.setContentDescription(mContext.getString(R.string.description_open_map));
                }
            }
        }

        binding.collapseProgramTitle.setText(program.name);
        binding.expandProgramTitle.setText(program.name);
        binding.expandProgramEnglishTitle.setText(program.enUsName);
        binding.expandProgramEnglishTitle.setVisibility(k_2.a(program.enUsName)? View.GONE: View.VISIBLE);
        if (program.shoppingCartType != null) {
            binding.separateCheckout.setVisibility(program.shoppingCartType == 1? View.VISIBLE: View.GONE);
        }

        if (!k_2.a(program.programMainCategory)) {
            binding.mainCategory.setText(program.programMainCategory);
        }
        GlideApp.with(mContext)
                .load(program.imageUrl)
                .into(binding.programImage);


        if (program.startDateTime != null && program.endDateTime != null) {
            // The stored times are multiplied by 1000 before reaching DateTime, which takes
            // milliseconds. So a stored 1,700,000,000 becomes 1,700,000,000,000 ms.
            DateTime startDayTime = new DateTime(program.startDateTime.getTime()*1000, DateTimeZone.forID("Asia/Shanghai"));
            DateTime endDayTime = new DateTime(program.endDateTime.getTime()*1000, DateTimeZone.forID("Asia/Shanghai"));

            // When start and end fall on the same date in this zone, the duration text comes from
            // the valid events instead of the program range. One event shows its own range.
            // Several events show their distinct start times: one distinct time is shown alone,
            // and two or more show the first two followed by "...".
            if (OpenArtsUtil.getInstance().isDateSame(startDayTime.u(Locale.CHINESE), endDayTime.u(Locale.CHINESE))) {
                List<EventDto> filterEvents = Lists.g();
                for (EventVenueDto eventVenueDto : program.eventVenues) {
                    filterEvents.addAll(eventVenueDto.getValidEvents(isPreview));
                }
                if (!filterEvents.isEmpty()) {
                    if (filterEvents.size() == 1) {
                        binding.programDuration.setText(
                                OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(filterEvents.get(0).startDateTime.getTime(), filterEvents.get(0).endDateTime.getTime(), true, null));
                    } else {
                        List<Long> doubleWeekDay = Lists.g();
                        for (EventDto eventDto : filterEvents) {
                            // This removes duplicate start times while keeping first-seen order,
                            // so the first two entries are the two earliest-listed distinct
                            // starts.
                            if (!doubleWeekDay.contains(eventDto.startDateTime.getTime())) {
                                doubleWeekDay.add(eventDto.startDateTime.getTime());
                            }
                        }
                        if (doubleWeekDay.size() == 1) {
                            binding.programDuration.setText(
                                    OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(doubleWeekDay.get(0), doubleWeekDay.get(0), true, null));
                        } else if (doubleWeekDay.size() > 1) {
                            binding.programDuration.setText(
                                    OpenArtsUtil.getInstance().getDurationExpressionSameDateWithTwoEvents(doubleWeekDay.get(0), doubleWeekDay.get(1)) + "...");
                        }
                    }
                }

            } else {
                binding.programDuration.setText(OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(program.startDateTime.getTime(), program.endDateTime.getTime(), true, null));
            }
        } else {
            binding.programDuration.setVisibility(View.GONE);
        }

        // Department 3 never shows an age, whatever the rating fields hold.
        if (program.departmentId == 3) {
            binding.recommendAge.setVisibility(View.GONE);
        } else {
            binding.recommendAge.setText(program.ageRestriction);
            if (!k_2.a(program.filmRating) || !k_2.a(program.ageRestriction)) {
                // A film rating takes precedence. Only an age restriction is shown after the
                // recommend-age label, and the row is hidden when both are empty.
                binding.recommendAge.setText(k_2.a(program.filmRating)? getResources().getString(R.string.program_recommend_age) + " " + program.ageRestriction: program.filmRating);
            } else {
                binding.recommendAge.setVisibility(View.GONE);
            }
        }

        // Rich Text Formats
        OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.description).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a()).subscribe(
                content -> onDescriptionLoaded(this, (String) content),
                throwable -> onDescriptionLoadFailed(throwable));
        // A notification containing only markup or whitespace hides the annotation section instead
        // of loading it.
        if (! k_2.a(Html.fromHtml(program.changeNotification).toString().trim()))  {
            OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.changeNotification).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a()).subscribe(
                    content -> onChangeNotificationLoaded(this, (String) content),
                    throwable -> onChangeNotificationLoadFailed(throwable));
        } else {
            binding.annotationSection.setVisibility(View.GONE);
        }

        if (! k_2.a(program.organizingInformation)) {
            OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.organizingInformation).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a()).subscribe(
                    content -> onOrganizingInformationLoaded(this, (String) content),
                    throwable -> onOrganizingInformationLoadFailed(throwable));
        } else {
            binding.organizerContent.setVisibility(View.GONE);
        }
        OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.saleInfoContent).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a()).subscribe(
                content -> onSaleInfoContentLoaded(this, (String) content),
                throwable -> onSaleInfoContentLoadFailed(throwable));
        if (program.eventVenues != null && !program.eventVenues.isEmpty()) {
            OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteContent).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a()).subscribe(
                    content -> onEventNoteContentLoaded(this, (String) content),
                    throwable -> onEventNoteContentLoadFailed(throwable));

            // Both checks must pass: the raw string is non-empty, and text remains after stripping
            // HTML and trimming.
            if (!k_2.a(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteNotice) && !k_2.a(Html.fromHtml(program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteNotice).toString().trim())) {
                OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.eventVenues.get(viewModel.getCurrentVenueIndex()).eventNoteNotice).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a()).subscribe(
                        content -> onEventNoteNoticeLoaded(this, (String) content),
                        throwable -> onEventNoteNoticeLoadFailed(throwable));
            } else {
                binding.additionalNoticeLayout.setVisibility(View.GONE);
            }

        }

        if (!k_2.a(program.saleInfoNotice) && !k_2.a(Html.fromHtml(program.saleInfoNotice).toString().trim())) {
            OpenArtsUtil.getHtmlContentWithCSS(getContext(), program.saleInfoNotice).subscribeOn(W3.a_2.b()).observeOn(A3.a_2.a()).subscribe(
                    content -> onSaleInfoNoticeLoaded(this, (String) content),
                    throwable -> onSaleInfoNoticeLoadFailed(throwable));
        } else {
            binding.additionalPriceNoticeLayout.setVisibility(View.GONE);
        }

        // The related-units block appears when there is an organizer list or organizing text with
        // visible content.
        if (program.programOrganizers != null || (program.organizingInformation != null && !k_2.a(Html.fromHtml(program.organizingInformation).toString().trim()))) {
            List<OrganizersDto> unitList = Lists.g();

            boolean hasProgramUnit = program.organizingInformation != null && !k_2.a(Html.fromHtml(program.organizingInformation).toString().trim());
            // Leave the main organizer out of the unit list
            if (program.programOrganizers != null && !program.programOrganizers.isEmpty()) {
                for (int x = 0; x < program.programOrganizers.size(); x++) {
                    // Only an exact match on this type string is excluded; every other type is
                    // listed.
                    if (! program.programOrganizers.get(x).type.equals("主辦單位")) {
                        unitList.add(program.programOrganizers.get(x));
                    }
                }
            }

            if (unitList.isEmpty()) {
                binding.unitList.setVisibility(View.GONE);
            } else {
                binding.unitList.setVisibility(View.VISIBLE);
                OrganizerAdapter adapter = new OrganizerAdapter(unitList, new OrganizerAdapter.OrganizerAdapterListener() {
                    @Override
                    public void onOrganizerClick(String url) {
                        if (!k_2.a(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                        }
                    }
                });
                // Removing the shared decoration first, then any leftover at index 0, keeps
                // exactly one spacing decoration when this method runs again for the same list.
                // Without it, every rebind would add another gap between organizer rows.
                binding.unitList.removeItemDecoration(adapterDecoration);
                if (binding.unitList.getItemDecorationCount() != 0) binding.unitList.removeItemDecorationAt(0);
                binding.unitList.addItemDecoration(adapterDecoration);
                binding.unitList.setLayoutManager(new LinearLayoutManager(mContext));
                binding.unitList.setAdapter(adapter);
                // The list height is set once, after the first layout pass, from
                // program.programOrganizers. The listener removes itself so the height is not
                // recomputed on every later layout.
                binding.unitList.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) getBinding(ProgramFragment.this).unitList.getLayoutParams();
                                params.height = getRecyclerViewHeight(program.programOrganizers);
                                getBinding(ProgramFragment.this).unitList.setLayoutParams(params);
                                getBinding(ProgramFragment.this).unitList.getViewTreeObserver().removeOnGlobalLayoutListener((this));
                            }
                        }
                );
            }
            // The title tests the raw organizing string, while the section below tests its visible
            // text. Markup-only information can therefore show the title inside a hidden section.
            binding.relateTitle.setVisibility((unitList.isEmpty() && k_2.a(program.organizingInformation)) ? View.GONE : View.VISIBLE);
            binding.relateUnitSection.setVisibility((unitList.isEmpty() && !hasProgramUnit) ? View.GONE : View.VISIBLE);
        } else{
            binding.relateUnitSection.setVisibility(View.GONE);
        }

        if (isCollected)
            binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_like_on, null), null, null, null);

        else
            binding.collectButon.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_like_default, null), null, null, null);


        initAddCartFailDialog();

        // The calendar is filled from the current program, while its visibility below follows the
        // program passed in.
        if (viewModel.getCurrentProgram().showCalendar) {
            // The month tabs are created by setMonthTag before the first one is read as the
            // calendar key, so at least one month tag must exist.
            if (!viewModel.getCalendarMonthTags(viewModel.getCurrentEventVenue(), isPreview).isEmpty()) {
                setMonthTag(viewModel.getCurrentEventVenue());
                setEventCalendar(viewModel.getCalendar(binding.calendarTabLayout.A(0).k().toString()));
            }
        }

        // The calendar and the event list are mutually exclusive; showCalendar picks which one is
        // visible.
        binding.calendarLayout.setVisibility(program.showCalendar? View.VISIBLE: View.GONE);
        binding.ticketConfigSelectEvent.setVisibility(program.showCalendar? View.GONE: View.VISIBLE);
        binding.eventList.setVisibility(program.showCalendar? View.GONE: View.VISIBLE);

        viewModel.getProgramRecommendList(program.id);

        // Without an organizer page the official row is hidden.
        if (program.organizerPage != null) {
            binding.official.setVisibility(View.VISIBLE);
            // Type 1 is the normal store and type 2 the flagship. Any other type keeps the
            // official row visible with its previous label and icon.
            switch (program.organizerPage.type) {
                case 1:
                    binding.officialType.setTextOff(getResources().getText(R.string.program_organizer_type_normal));
                    binding.officialType.setTextOn(getResources().getText(R.string.program_organizer_type_normal));
                    binding.officialType.setText(getResources().getText(R.string.program_organizer_type_normal));
                    binding.officialType.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_nomal_store_in_event, null), null, null, null);
                    break;
                case 2:
                    binding.officialType.setTextOff(getResources().getText(R.string.program_organizer_type_flagship));
                    binding.officialType.setTextOn(getResources().getText(R.string.program_organizer_type_flagship));
                    binding.officialType.setText(getResources().getText(R.string.program_organizer_type_flagship));
                    binding.officialType.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icn_flagship_store_in_event, null), null, null, null);
                    break;
            }
        } else {
            binding.official.setVisibility(View.GONE);
        }

        // The click listener is set even when the website row is hidden.
        binding.website.setVisibility(k_2.a(program.websiteUrl)? View.GONE: View.VISIBLE);
        binding.website.setOnClickListener((v) -> onWebsiteClick(program, v));

        // Scrolling to the top and expanding the app bar makes each bind start from the top of the
        // page.
        binding.scrollView.scrollTo(0, 0);
        binding.appbarLayout.setExpanded(true);
    }
}
