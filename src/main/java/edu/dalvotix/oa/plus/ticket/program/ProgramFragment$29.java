package edu.dalvotix.oa.plus.ticket.program;

import mainthread.MainThreadScheduler;

import stringutil.StringUtils;

import iothread.IoScheduler;

import android.text.Html;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.EventVenueDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.widget.TagGroup;

/**
 * Handles a tap on a venue tag: makes that venue current, then refreshes its address, notices,
 * calendar and event list.
 */
class ProgramFragment$29 implements TagGroup.OnTagClickListener {
    final ProgramFragment programFragment;

    ProgramFragment$29(ProgramFragment programFragment) {
        this.programFragment = programFragment;
    }

    @Override
    public void onTagClick(TagGroup.TagView tagView) {
        // With no venue list there is nothing to match, so the views are left as they are.
        if (ProgramFragment.getViewModel(programFragment).getCurrentProgram().eventVenues == null) {
            return;
        }
        for (EventVenueDto eventVenueDto : ProgramFragment.getViewModel(programFragment).getCurrentProgram().eventVenues) {
            // A tag matches a venue by exact name equality with the tag text. When several venues
            // share a name, the first one in list order wins.
            if (!eventVenueDto.venue.name.equals(tagView.getText().toString())) continue;
            // The same formatted address is used for the on, off and current text, so toggling the
            // view never changes what is shown.
            ProgramFragment.getBinding(programFragment).venueAddress.setTextOn(String.format(this.programFragment.getResources().getString(ResourceIds.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
            ProgramFragment.getBinding(programFragment).venueAddress.setTextOff(String.format(this.programFragment.getResources().getString(ResourceIds.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
            ProgramFragment.getBinding(programFragment).venueAddress.setText(String.format(this.programFragment.getResources().getString(ResourceIds.string.program_venue_address), eventVenueDto.venue.city + eventVenueDto.venue.area + eventVenueDto.venue.address));
            break;
        }
        for (EventVenueDto eventVenueDto : ProgramFragment.getViewModel(this.programFragment).getCurrentProgram().eventVenues) {
            if (!eventVenueDto.venue.name.equals(tagView.getText().toString())) continue;
            // The index is set first because every getCurrentEventVenue and getCurrentVenue call
            // below reads from it.
            ProgramFragment.getViewModel(this.programFragment).setCurrentVenueIndex(ProgramFragment.getViewModel(this.programFragment).getCurrentProgram().eventVenues.indexOf(eventVenueDto));
            // The HTML is stripped and trimmed, so content that is only markup or whitespace
            // counts as no notice.
            boolean hasNotice = !StringUtils.isEmpty(Html.fromHtml(ProgramFragment.getViewModel(this.programFragment).getCurrentEventVenue().eventNoteContent).toString().trim()) || !StringUtils.isEmpty(Html.fromHtml(ProgramFragment.getViewModel(this.programFragment).getCurrentEventVenue().eventNoteNotice).toString().trim());
            // 0 and 8 are View.VISIBLE and View.GONE.
            ProgramFragment.getBinding(programFragment).noticeSection.setVisibility(hasNotice ? 0 : 8);
            // The map icon is shown only when city, area and address are all non-empty.
            if (!StringUtils.isEmpty(ProgramFragment.getViewModel(programFragment).getCurrentVenue().city) && !StringUtils.isEmpty(ProgramFragment.getViewModel(programFragment).getCurrentVenue().area) && !StringUtils.isEmpty(ProgramFragment.getViewModel(programFragment).getCurrentVenue().address)) {
                ProgramFragment.getBinding(programFragment).venueAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, this.programFragment.getResources().getDrawable(ResourceIds.mipmap.icn_map_ci, null), null);
            } else {
                ProgramFragment.getBinding(programFragment).venueAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            ProgramFragment.callRefreshTabList(programFragment);
            if (ProgramFragment.getViewModel(programFragment).getCurrentProgram().showCalendar) {
                ProgramFragment.callSetMonthTag(programFragment, ProgramFragment.getViewModel(this.programFragment).getCurrentEventVenue());
                ProgramFragment.callSetEventCalendar(programFragment,
                        ProgramFragment.getViewModel(programFragment).getCalendar(ProgramFragment.getBinding(programFragment).calendarTabLayout.A(0).k().toString()));
            }
            // The adapter is created lazily on the first tap that needs it, before it is used
            // below.
            if (ProgramFragment.getEventAdapter(programFragment) == null) {
                ProgramFragment.invokeInitEventAdapter(programFragment);
            }
            ProgramFragment.getEventAdapter(programFragment).setNewData(ProgramFragment.getViewModel(programFragment).getCurrentEventVenue().getValidEvents(ProgramFragment.isPreview(programFragment)));
            ProgramFragment.getEventAdapter(programFragment).setElectronicProvided(ProgramFragment.getViewModel(programFragment).getCurrentEventVenue().isElectronicProvided());
            ProgramFragment.getEventAdapter(programFragment).notifyDataSetChanged();
            // With no valid events, the selector and the list are hidden. Nothing here shows them
            // again.
            if (ProgramFragment.getViewModel(programFragment).getCurrentEventVenue().getValidEvents(ProgramFragment.isPreview(programFragment)).isEmpty()) {
                ProgramFragment.getBinding(this.programFragment).ticketConfigSelectEvent.setVisibility(8);
                ProgramFragment.getBinding(this.programFragment).eventList.setVisibility(8);
            }
            break;
        }
        // This runs even when no tag matched, and then uses whichever venue was already current.
        ProgramFragment.getBinding(this.programFragment).noticeContent.loadDataWithBaseURL("", OpenArtsUtil.getInstance().replaceHtmlTagForApp(ProgramFragment.getViewModel(this.programFragment).getCurrentEventVenue().eventNoteContent), "text/html", "UTF-8", "");
        if (!StringUtils.isEmpty(ProgramFragment.getViewModel(programFragment).getCurrentEventVenue().eventNoteNotice) && !StringUtils.isEmpty(Html.fromHtml(ProgramFragment.getViewModel(this.programFragment).getCurrentEventVenue().eventNoteNotice).toString().trim())) {
            // The styled HTML is built on the IO scheduler and delivered on the main thread,
            // because the WebView must be touched there.
            OpenArtsUtil.getHtmlContentWithCSS(this.programFragment.getContext(), ProgramFragment.getViewModel(this.programFragment).getCurrentEventVenue().eventNoteNotice).subscribeOn(IoScheduler.get()).observeOn(MainThreadScheduler.get()).subscribe(notice -> onNoticeLoaded((String) notice), throwable -> onNoticeError((Throwable) throwable));
            ProgramFragment.getBinding(programFragment).additionalNoticeLayout.setVisibility(0);
        } else {
            ProgramFragment.getBinding(programFragment).additionalNoticeLayout.setVisibility(8);
        }
    }

    private void onNoticeLoaded(String string) throws Exception {
        ProgramFragment.getBinding(this.programFragment).additionalNoticeContent.loadDataWithBaseURL(null, string, "text/html", "UTF-8", null);
    }

    // Failures while loading the additional notice are ignored.
    private static void onNoticeError(Throwable throwable) throws Exception {
    }

}
