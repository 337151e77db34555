/*
 * Binds the whole package screen each time the LiveData emits a PackageInfoDto: image, names, sale
 * period, HTML description, tags, count controls, phase list, completion state and summary. It
 * builds the description WebView client, the tag listener and the phase listener, passing itself
 * to each, and they reach the fragment through its packageFragment field. Phase selection goes on
 * to sign-in and program loading in the other listener classes. The loading view is hidden only
 * after a non-null value has been bound.
 */
package edu.dalvotix.oa.plus.ticket.pack;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Context;
import android.view.View;
import android.webkit.WebSettings;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.model.PackageCombineDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PackageProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramEventDto;
import edu.dalvotix.oa.plus.ticket.util.MyWebChromeClient;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeZone;

class PackageInfoObserver implements Observer<PackageInfoDto> {

    final PackageFragment packageFragment;

    PackageInfoObserver(PackageFragment packageFragment) {
        this.packageFragment = packageFragment;
    }

    @Override
    public void onChanged(PackageInfoDto packageInfoDto) {
        // A null value leaves the screen unchanged, including the loading view.
        if (packageInfoDto == null) {
            return;
        }
        GlideApp.with(packageFragment.getContext())
                .load(packageInfoDto.imageUrl)
                .into(PackageFragment.getBinding(packageFragment).packageImage);
        PackageFragment.getBinding(packageFragment).packageNameCollapsed.setText(packageInfoDto.name);
        PackageFragment.getBinding(packageFragment).packageNameExpanded.setText(packageInfoDto.name);
        // Both sale times are multiplied by 1000 before they reach DateTime, which takes
        // milliseconds. They are read in the fixed Asia/Shanghai zone, so the times shown do not
        // follow the device's zone.
        DateTime startDateTime = new DateTime(packageInfoDto.saleStartTime.getTime() * 1000,
                DateTimeZone.forID("Asia/Shanghai"));
        DateTime endDateTime = new DateTime(packageInfoDto.saleEndTime.getTime() * 1000,
                DateTimeZone.forID("Asia/Shanghai"));
        // When start and end fall on the same date, the start expression is followed by two fields
        // of endDateTime, each padded to two digits, joined by " : ". Otherwise a full range with weekdays is shown.
        String packageDuration = OpenArtsUtil.getInstance().isDateSame(startDateTime.toCalendar(Locale.CHINESE), endDateTime.toCalendar(Locale.CHINESE)) ?
            OpenArtsUtil.getInstance().getDateExpression(packageInfoDto.saleStartTime.getTime(), true, true) + " - " + String.format(Locale.US, "%02d : %02d", endDateTime.get(DateTimeFieldType.hourOfDay()), endDateTime.get(DateTimeFieldType.minuteOfHour()))
            : OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(packageInfoDto.saleStartTime.getTime(), packageInfoDto.saleEndTime.getTime(), false, null);
        // For a sale that starts and ends on the same day and ends at 21:05 Shanghai time, the
        // inserted text ends in "21 : 05". Locale.US keeps the padded digits ASCII on any device
        // locale.
        PackageFragment.getBinding(packageFragment).packageDuration.setText(String.format(packageFragment.getResources().getString(ResourceIds.string.package_duration), packageDuration));
        // On every emission the description WebView is configured again: JavaScript is on, caching
        // is off and the existing cache is cleared, and the background is transparent.
        MyWebChromeClient myWebChromeClient = new MyWebChromeClient(packageFragment.getActivity());
        PackageFragment.getBinding(packageFragment).packageDescription.setWebChromeClient(myWebChromeClient);
        PackageFragment.getBinding(packageFragment).packageDescription.getSettings().setLoadWithOverviewMode(true);
        PackageFragment.getBinding(packageFragment).packageDescription.getSettings().setJavaScriptEnabled(true);
        PackageFragment.getBinding(packageFragment).packageDescription.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        PackageFragment.getBinding(packageFragment).packageDescription.clearCache(true);
        PackageFragment.getBinding(packageFragment).packageDescription.setBackgroundColor(packageFragment.getResources().getColor(ResourceIds.color.transparent, null));
        PackageFragment.getBinding(packageFragment).packageDescription.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Long presses and link taps are routed to the two listener classes, which reach the
        // fragment through this observer.
        PackageFragment.getBinding(packageFragment).packageDescription.setOnLongClickListener(new PackageDescriptionLongClickListener(this));

        PackageFragment.getBinding(packageFragment).packageDescription.setWebViewClient(new PackageDescriptionWebViewClient(this));
        // The HTML with CSS is built on the io scheduler and loaded on the main thread, where
        // WebView calls must run. An error is dropped and leaves the description empty.
        OpenArtsUtil.getHtmlContentWithCSS(packageFragment.getContext(), packageInfoDto.description)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    PackageFragment.getBinding(packageFragment).packageDescription.loadDataWithBaseURL(null, value, "text/html", "UTF-8", null);
                }, throwable -> {
                });


        // At most four tags are shown. With six tags, subList(0, 4) keeps the first four; a list
        // of four or fewer is passed unchanged.
        if (packageInfoDto.tags.size() > 4) {
            PackageFragment.getBinding(packageFragment).tagGroup.setTags(packageInfoDto.tags.subList(0, 4));
        } else {
            PackageFragment.getBinding(packageFragment).tagGroup.setTags(packageInfoDto.tags);
        }
        PackageFragment.getBinding(packageFragment).tagGroup.setOnTagClickListener(new PackageTagClickListener(this));

        // Minus needs a count above 1, and plus needs a count below remaining; a null field
        // disables the button. Example: count 3 with remaining 3 enables minus and disables plus.
        PackageFragment.getBinding(packageFragment).minusButton.setEnabled(packageInfoDto.numberOfTicketPackages != null && packageInfoDto.numberOfTicketPackages > 1);
        PackageFragment.getBinding(packageFragment).plusButton.setEnabled(packageInfoDto.numberOfTicketPackages != null && packageInfoDto.remaining != null && packageInfoDto.numberOfTicketPackages < packageInfoDto.remaining);
        // The count section appears only when the flag is true; a null flag counts as off.
        if (packageInfoDto.isEnableNumberOfTicketPackages != null && packageInfoDto.isEnableNumberOfTicketPackages) {
            PackageFragment.getBinding(packageFragment).phase1Section.setVisibility(View.VISIBLE);
            PackageFragment.getBinding(packageFragment).countInput.setText(packageInfoDto.numberOfTicketPackages != null ? packageInfoDto.numberOfTicketPackages.toString() : "");
            // Puts the cursor after the last character of the text just set.
            PackageFragment.getBinding(packageFragment).countInput.setSelection(PackageFragment.getBinding(packageFragment).countInput.getText().length());
            PackageFragment.getBinding(packageFragment).remainCount.setText(String.format(packageFragment.getResources().getString(ResourceIds.string.program_remain), packageInfoDto.remaining));
        } else {
            PackageFragment.getBinding(packageFragment).phase1Section.setVisibility(View.GONE);
        }

        // A new adapter is built on every emission from the combinations and the count flag. Its
        // selections go to a PhaseSelectListener, which starts sign-in.
        PackageFragment.setPhaseAdapter(packageFragment, new PhaseAdapter(packageInfoDto.ticketPackageCombinations,
                packageInfoDto.isEnableNumberOfTicketPackages,
                new PhaseSelectListener(this)));
        PackageFragment.getBinding(packageFragment).phaseList.setLayoutManager(new LinearLayoutManager(packageFragment.getContext()));
        PackageFragment.getBinding(packageFragment).phaseList.setAdapter(PackageFragment.getPhaseAdapter(packageFragment));
        // When isPassed is null, the state text and the cart button keep what they showed before.
        if (packageInfoDto.isPassed != null) {
            if (packageInfoDto.isPassed) {
                PackageFragment.getBinding(packageFragment).state.setText(packageFragment.getResources().getString(ResourceIds.string.package_finish));
                PackageFragment.getBinding(packageFragment).state.setTextColor(packageFragment.getResources().getColor(ResourceIds.color.package_meet_condition, null));
                PackageFragment.getBinding(packageFragment).goCart.setTextColor(packageFragment.getResources().getColor(ResourceIds.color.white, null));
                PackageFragment.getBinding(packageFragment).goCart.setBackground(packageFragment.getResources().getDrawable(ResourceIds.drawable.common_button_background, null));
            } else {
                PackageFragment.getBinding(packageFragment).state.setText(packageFragment.getResources().getString(ResourceIds.string.package_not_finish));
                PackageFragment.getBinding(packageFragment).state.setTextColor(packageFragment.getResources().getColor(ResourceIds.color.package_not_meet_condition, null));
                PackageFragment.getBinding(packageFragment).goCart.setTextColor(packageFragment.getResources().getColor(ResourceIds.color.common_active, null));
                PackageFragment.getBinding(packageFragment).goCart.setBackground(packageFragment.getResources().getDrawable(ResourceIds.drawable.common_holo_active_background, null));
            }
        }

        // show the summary once any combination, program or event has fulfilled tickets
        boolean b = false;
        // b becomes true at the first positive count. Each break leaves only the loop it is in, so
        // scanning can go on, but b is never reset, so the result stands. Null counts and null
        // event lists are skipped. Example: a combination with fulfilledTypeCount 0 whose second
        // program has one fulfilled event still shows the summary.
        for (PackageCombineDto combineDto : packageInfoDto.ticketPackageCombinations) {
            if (combineDto.fulfilledTypeCount != null && combineDto.fulfilledTypeCount > 0) {
                b = true;
                break;
            }
            for (PackageProgramDto programDto : combineDto.programs) {
                if (programDto.fulfilledTicketCount != null && programDto.fulfilledTicketCount > 0) {
                    b = true;
                    break;
                }
                if (programDto.events != null)
                    for (ProgramEventDto eventDto : programDto.events) {
                        if (eventDto.fulfilledTicketCount != null && eventDto.fulfilledTicketCount > 0) {
                            b = true;
                            break;
                        }
                    }
            }
        }
        PackageFragment.getBinding(packageFragment).summarizeSection.setVisibility(b ? View.VISIBLE : View.GONE);
        // Hidden last, after every section is bound.
        PackageFragment.getBinding(packageFragment).loadingView.setVisibility(View.GONE);
    }
}
