/*
 * Covers the ticket screens end to end against the host's server. It walks the ticket tab's three
 * tabs and unprinted filter, an event's ticket list with its details dialog and notices, the QR
 * code overlay with its banner of ticket cards, the cart toggles and the voucher tab's paging.
 * Most tests reach the screens through TicketTestSupport, either with performClick or, in the
 * byFinger tests at a phone-size configuration, with TestHost.tap, where layout and hit-testing
 * count. Some tests first add server handlers built from the bundled JSON resources. One drives
 * QRCodeModelLoader directly and decodes the bitmap it draws with ZXing to check the encoded
 * token.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zhouwei.mzbanner.MZBannerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.model.TicketContentDto;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

/** My tickets (upcoming / unprinted / voucher / history tabs, an event's tickets) and a ticket's QR code. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TicketManageTest extends TicketTestSupport {

    @Test
    public void ticketTab_listsUpcomingUnprintedVouchersAndHistory() {
        // Null means the app starts without an app link.
        openTicketTab(null);
        RecyclerView upcoming = activity.findViewById(R.id.upcomingTicketList);
        waitFor(() -> find(upcoming, "Spring Strings Concert") != null, "upcoming tickets");
        // The request log must show the upcoming list fetched for departmentIds 0 and 2 with the
        // unprinted-only flag off.
        assertTrue(server.requests().toString().contains("tickets/upcoming?{departmentIds=0,2, onlyShowUnprintedTickets=false"));
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Three tabs; indexes 1 and 2 below are the voucher and history tabs.
        assertEquals(3, tabs.getTabCount());

        // Only unprinted tickets: none here, so the list says so.
        activity.<android.widget.Switch>findViewById(R.id.filterUnprint).setChecked(true);
        // While the switch is on, this list is shown in place of the upcoming one; its empty
        // message shows the filter took effect.
        RecyclerView unprinted = activity.findViewById(R.id.upcomingUnprintedTicketList);
        waitFor(() -> unprinted.isShown() && find(unprinted, string(R.string.ticket_manage_upcoming_unprint_ticket_empty_message)) != null, "unprinted list");
        // Turned back off, so the plain upcoming list is the one shown when tab 0 is selected
        // again.
        activity.<android.widget.Switch>findViewById(R.id.filterUnprint).setChecked(false);

        tabs.getTabAt(1).select();
        RecyclerView vouchers = activity.findViewById(R.id.upcomingVoucherList);
        waitFor(() -> vouchers.isShown() && find(vouchers, "Cafe Gift Voucher") != null, "voucher tab");

        tabs.getTabAt(2).select();
        RecyclerView history = activity.findViewById(R.id.historyTicketList);
        waitFor(() -> history.isShown() && find(history, "Winter Choir Evening") != null, "history tab");

        // Back to the first tab, since openEvent looks up the row in upcomingTicketList.
        tabs.getTabAt(0).select();
        openEvent(R.id.upcomingTicketList, "Spring Strings Concert");
        // The seat string formatted with 1F, A and 12, together with the venue name, shows the
        // event's tickets loaded.
        waitFor(() -> shows(string(R.string.purchase_seat, "1F", "A", "12")) && shows("City Concert Hall"), "the event's tickets");

        // A ticket's details, then the event's notices.
        clickInRow(0, R.id.detail);
        waitFor(() -> dialogShows(string(R.string.ticket_detail_order_number, "OD-5001", "1")), "ticket details");
        clickInDialog(string(R.string.common_close));
        RecyclerView tickets = activity.findViewById(R.id.contentList);
        // The header at position 0 may have left the screen while the ticket row was shown, so the
        // list goes back to the top first.
        tickets.scrollToPosition(0);
        // findViewByPosition stays null until the header is laid out again, which takes looper
        // time.
        waitFor(() -> tickets.getLayoutManager().findViewByPosition(0) != null, "event header");
        tickets.getLayoutManager().findViewByPosition(0).findViewById(R.id.showNotice).performClick();
        waitForDestination(R.id.ticketNoticeFragment);
    }

    @Test
    public void showQRCode_opensTheCodeOverTheTicketCard() {
        openEventFromTab("Spring Strings Concert");
        View overlay = activity.findViewById(R.id.QRCodeLayout);
        // Hidden before the click; clickInRow idles after clicking, so the overlay is checked
        // right after it.
        assertEquals(View.GONE, overlay.getVisibility());
        clickInRow(0, R.id.showQRCode);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        ImageView qrcode = activity.findViewById(R.id.qrcode);
        // The code image arrives asynchronously through the image loader, so the test waits for a
        // bitmap drawable instead of asserting at once.
        waitFor(() -> qrcode.getDrawable() instanceof BitmapDrawable, "QR code image");
        // The ticket's card in the banner above the code.
        assertTrue(find(activity.findViewById(R.id.ticketBanner), string(R.string.purchase_seat, "1F", "A", "12")) != null);
        // No line of the card shows an unformatted string.
        assertNull(find(activity.findViewById(R.id.ticketBanner), "%1$s"));
        // The screenshot warning must show alongside the code.
        assertTrue(shows(string(R.string.ticket_screenshot_warning)));
    }

    /**
     * By finger from the start at phone size: the ticket tab, an event and a ticket's code; its card names the seat line, and on
     * the second card the words lie below the arrows, so the previous arrow takes the tap.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void ticketCard_namesItsSeatLineAndTurnsBack_byFinger() {
        // Same path as a user: the cover ad is closed and each control is tapped rather than
        // clicked in code.
        openTicketTabByFinger();
        openEventByFinger("Spring Strings Concert");
        tapInRow(0, R.id.showQRCode);
        View banner = activity.findViewById(R.id.ticketBanner);
        View seatLine = banner.findViewById(R.id.ticketTypeAndSeat);
        waitFor(seatLine::isShown, "the ticket's card");
        // The line must read the ticket_type_and_seat string exactly as stored, with no format
        // arguments.
        assertEquals(string(R.string.ticket_type_and_seat), ((TextView) seatLine).getText().toString());

        // The banner's pager gives the current card index once the arrows are tapped.
        ViewPager pager = ((MZBannerView<?>) banner).getViewPager();
        // The parent of the "1/2" counter holds the first card's arrows; its next arrow moves to
        // card 2.
        TestHost.tap(((View) find(banner, "1/2").getParent()).findViewById(R.id.nextButton));
        // A frame plays the pager's scroll to the second card.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll moves the pager's smooth scroll on, so the second card's views are in
        // place before they are measured.
        pager.computeScroll();
        View second = (View) find(banner, "2/2").getParent();
        View previous = second.findViewById(R.id.previousButton);
        // In window coordinates, a seat line whose top is at or below the arrow's bottom cannot
        // cover the arrow, so a tap at the arrow reaches it.
        assertTrue("the words lie over the arrow", TestHost.windowRect(second.findViewById(R.id.ticketTypeAndSeat)).top >= TestHost.windowRect(previous).bottom);
        TestHost.tap(previous);
        // Index 0 means the tap on the previous arrow turned back to the first card.
        assertEquals(0, pager.getCurrentItem());
    }

    /** By finger at phone size, the ticket pages' cart toggles keep their icon once a cart update clears their words. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void ticketPagesCartTogglesShowTheirIcon_byFinger() {
        openTicketTabByFinger();
        ToggleButton tabCart = current().getView().findViewById(R.id.cart);
        // The cart update empties the toggle's text; the check that follows is that its start
        // drawable, the icon, is still set.
        waitFor(() -> tabCart.getText().length() == 0, "the cart update");
        assertNotNull(tabCart.getCompoundDrawablesRelative()[0]);
        openEventByFinger("Spring Strings Concert");
        ToggleButton eventCart = current().getView().findViewById(R.id.cart);
        waitFor(() -> eventCart.getText().length() == 0, "the cart update");
        assertNotNull(eventCart.getCompoundDrawablesRelative()[0]);
        // The toggle, now showing only its icon, must still take a tap and open the cart.
        TestHost.tap(eventCart);
        waitForDestination(R.id.cartFragment);
    }

    @Test
    public void floorOnlyTicket_showsItsSectionOnTheCard() throws Exception {
        // A standing floor's ticket has a floor but no row or number.
        String event = new String(getClass().getResourceAsStream("/server/service.arts-booking.example/tickets/event/_.json").readAllBytes(),
                StandardCharsets.UTF_8).replace("\"floorId\": \"1F\", \"rowId\": \"A\", \"number\": \"12\"", "\"floorId\": \"GA\"");
        // Answers every /tickets/event/ request with the edited JSON, filling its placeholders
        // from the request's third path segment and the server's URL.
        server.addHandler((request, s) -> request.is("GET", "service.arts-booking.example", "/tickets/event/{}")
                ? Responses.json(200, event.replace("{{seg:2}}", request.segments.get(2)).replace("{{server}}", s.url())) : null);
        openEventFromTab("Spring Strings Concert");
        clickInRow(0, R.id.showQRCode);
        // The card must show "Stalls" for the ticket that now has a floor but no row or number.
        waitFor(() -> find(activity.findViewById(R.id.ticketBanner), "Stalls") != null, "the ticket's section on its card");
    }

    @Test
    public void qrCodeLoader_drawsTheTokenAndSkipsTicketsWithout() throws Exception {
        // A ticket with no token: buildLoadData returns null, which is how the loader skips it.
        TicketContentDto ticket = new TicketContentDto(null, null, null, null);
        QRCodeModelLoader loader = new QRCodeModelLoader();
        assertNull(loader.buildLoadData(ticket, 100, 100, new Options()));
        // Setting a token on the same object makes it loadable.
        ticket.token = "TK1-QR-TOKEN";
        AtomicReference<Bitmap> drawn = new AtomicReference<>();
        // drawn is read right after loadData returns, so the bitmap must be delivered before then;
        // a failure surfaces as an assertion error.
        loader.buildLoadData(ticket, 100, 100, new Options()).fetcher.loadData(Priority.NORMAL, new DataFetcher.DataCallback<Bitmap>() {
            @Override public void onDataReady(Bitmap data) { drawn.set(data); }
            @Override public void onLoadFailed(Exception e) { throw new AssertionError(e); }
        });
        Bitmap bitmap = drawn.get();
        // Copies the ARGB pixels for ZXing's luminance source; decoding them back to the token
        // shows the bitmap is a readable QR code of it.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        assertEquals("TK1-QR-TOKEN", new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText());
    }

    /** By finger at phone size: the voucher tab loads its next page once its list is scrolled to the end. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void voucherTab_loadsItsNextPage_byFinger() throws Exception {
        // Page 1 is built from the bundled upcoming list for departmentIds=3.
        com.google.gson.JsonObject first = com.google.gson.JsonParser.parseString(new String(getClass()
                .getResourceAsStream("/server/service.arts-booking.example/tickets/upcoming@departmentIds=3.json").readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        com.google.gson.JsonArray vouchers = first.getAsJsonObject("result").getAsJsonArray("data");
        com.google.gson.JsonObject second = first.deepCopy();
        // Tea and Book go into page 1's array. Bakery goes into the copy taken before they were
        // added, so page 2 holds the bundled vouchers plus Bakery.
        for (String name : new String[]{"Tea Gift Voucher", "Book Gift Voucher", "Bakery Gift Voucher"}) {
            com.google.gson.JsonObject voucher = vouchers.get(0).getAsJsonObject().deepCopy();
            voucher.addProperty("programName", name);
            // Each copy gets its own event id from its name's hash code, instead of the template's
            // id.
            voucher.addProperty("eventId", "ev-" + name.hashCode());
            (name.startsWith("Bakery") ? second.getAsJsonObject("result").getAsJsonArray("data") : vouchers).add(voucher);
        }
        // Drops the template voucher from page 2. With one voucher in the resource, for example,
        // page 1 ends as that voucher, Tea and Book, and page 2 as Bakery alone.
        second.getAsJsonObject("result").getAsJsonArray("data").remove(0);
        // Only page 1 gets nextPage 2; page 2 was copied before this line, so it has none added.
        first.getAsJsonObject("result").addProperty("nextPage", 2);
        // Answers only the departmentIds=3 upcoming list, with page 2 when the query asks for page
        // 2 and page 1 otherwise.
        server.addHandler((request, s) -> request.is("GET", "service.arts-booking.example", "/tickets/upcoming") && "3".equals(request.query.get("departmentIds"))
                ? Responses.json(200, ("2".equals(request.query.get("page")) ? second : first).toString().replace("{{server}}", s.url())) : null);
        openTicketTabByFinger();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Waits for all three tabs before tapping the voucher tab at index 1.
        waitFor(() -> tabs.getTabCount() == 3, "tabs");
        TestHost.tap(tabs.getTabAt(1).view);
        RecyclerView list = activity.findViewById(R.id.upcomingVoucherList);
        waitFor(() -> list.isShown() && find(list, "Book Gift Voucher") != null, "the voucher tab's first page");
        // Each poll scrolls the list 300 px further; the wait ends once the Bakery row from page 2
        // appears.
        waitFor(() -> {
            list.scrollBy(0, 300);
            return find(list, "Bakery Gift Voucher") != null;
        }, "the voucher tab's second page");
    }
}
