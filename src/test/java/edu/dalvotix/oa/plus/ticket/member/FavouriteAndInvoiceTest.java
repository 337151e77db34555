package edu.dalvotix.oa.plus.ticket.member;

import static edu.dalvotix.oa.plus.ticket.TestHost.PHONE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.atomic.AtomicReference;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;

/**
 * Favourite locations, and the invoice settings with a contact address, saved through the back end;
 * the return-invoice page.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavouriteAndInvoiceTest extends AccountTestSupport {

    @Test
    public void favouriteLocationIsSaved() {
        signIn();
        openMemberTab();
        clickText("Favourites");
        waitForDestination(R.id.favoriteConfigFragment);
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.favorite_location_title),
                activity.getString(R.string.favorite_category_title))));
        click(R.id.favoriteLocationLayout);
        waitForDestination(R.id.favoriteLocationFragment);
        waitForText("Taipei");
        clickText("Taipei");
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.favorite_add_location_title),
                activity.getString(R.string.favorite_add_confirm))));
        click(R.id.confirmButton);
        waitForDestination(R.id.favoriteConfigFragment);
        assertEquals("[\"taipei\"]", server.state().account.favorites.get("+886_" + PHONE).get("locations").toString());
        // The category page names itself too.
        click(R.id.favoriteCategoryLayout);
        waitForDestination(R.id.favoriteCategoryFragment);
        assertTrue(screenText().contains(activity.getString(R.string.favorite_add_category_title)));
    }

    @Test
    public void aBadBarcodeIsRefusedWithItsMessage() {
        signIn();
        JsonObject settings = new JsonObject();
        settings.addProperty("mobileBarcode", "/ABC1234");
        server.state().account.invoiceSettings.put("+886_" + PHONE, settings);
        openMemberTab();
        clickText("Invoice settings");
        waitForDestination(R.id.invoiceConfigFragment);
        waitForText("/ABC1234");
        assertTrue(!view(R.id.companyName).isShown() && !view(R.id.name).isShown()); // no company or contact: their hints only
        click(R.id.mobileBarcode);
        waitForDestination(R.id.invoiceVehicleFragment);
        type(R.id.mobileBarcodeInput, "ABC1234");
        click(R.id.confirmButton);
        // The page stays and says why; its two buttons carry their words.
        assertEquals(R.id.invoiceVehicleFragment, destination());
        assertTrue(screenText().containsAll(java.util.Arrays.asList(activity.getString(R.string.invoice_vehicle_barcode_error),
                activity.getString(R.string.invoice_vehicle_confirm), activity.getString(R.string.invoice_vehicle_remove))));
    }

    private void loseFocus(int id) {
        View v = view(id);
        v.getOnFocusChangeListener().onFocusChange(v, false);
        idle();
    }

    @Test
    public void barcodeCompanyAndAddressAreSaved() {
        signIn();
        openMemberTab();
        clickText("Invoice settings");
        waitForDestination(R.id.invoiceConfigFragment);

        // Return invoice: the member's carrier goes to the e-invoice service, whose page (a form its script posts on)
        // shows in the WebView; the app's plain WebViewClient lets it load in place.
        AtomicReference<String> form = new AtomicReference<>();
        server.addHandler((r, s) -> { if (r.path.equals("/memberapi.php")) form.set(r.body); return null; });
        click(R.id.invoiceReturn);
        waitFor(() -> view(R.id.hasBarcode).isShown(), "the return-invoice popup");
        click(R.id.hasBarcode);
        waitForDestination(R.id.returnInvoiceFragment);
        waitFor(() -> view(R.id.content) instanceof WebView
                && shadowOf((WebView) view(R.id.content)).getLastLoadDataWithBaseURL() != null, "the return-invoice page");
        WebView page = (WebView) view(R.id.content);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("document.carrier.submit()"));
        assertTrue(form.get(), form.get().contains("card_no1=TK0912345678") && form.get().contains("card_type=EJ0113"));
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://www.einvoice.nat.gov.tw/APCONSUMER/BTC501W/");
        idle();
        assertEquals(R.id.returnInvoiceFragment, destination());
        click(R.id.backButton);
        waitForDestination(R.id.invoiceConfigFragment);
        waitForText("Invoice config mobile barcode hint");

        click(R.id.mobileBarcode);
        waitForDestination(R.id.invoiceVehicleFragment);
        type(R.id.mobileBarcodeInput, "/abc1234");
        click(R.id.confirmButton);
        waitForDestination(R.id.invoiceConfigFragment);
        waitForText("/ABC1234");

        click(R.id.companyInvoice);
        waitForDestination(R.id.companyInvoiceFragment);
        type(R.id.companyNameInput, "Dalvotix Ltd");
        type(R.id.companyNumberInput, "1234567");
        click(R.id.confirmButton);
        // A tax id needs eight digits: the screen stays and says so.
        assertEquals(View.VISIBLE, view(R.id.inputNumberErrorNotice).getVisibility());
        type(R.id.companyNumberInput, "12345678");
        click(R.id.confirmButton);
        waitForDestination(R.id.invoiceConfigFragment);
        JsonObject settings = server.state().account.invoiceSettings.get("+886_" + PHONE);
        assertEquals("12345678", settings.getAsJsonObject("company").get("taxId").getAsString());

        click(R.id.address);
        waitForDestination(R.id.contactAddressFragment);
        click(R.id.addNewAddress);
        waitForDestination(R.id.configAddressFragment);
        fillAddressInTaipei();
        click(R.id.confirmButton);
        waitForDestination(R.id.contactAddressFragment);
        waitForText("103 1 Main Road");
        assertEquals("103", server.state().account.contacts.get("+886_" + PHONE).get(0).get("zipCode").getAsString());
    }

    /** A section's select-all starts as its words, so a finger's first tap selects it all and confirm saves. */
    @Test
    public void aFingerSelectsAWholeSectionAndConfirms() {
        signIn();
        openMemberTab();
        clickText("Favourites");
        waitForDestination(R.id.favoriteConfigFragment);
        TestHost.tap(view(R.id.favoriteCategoryLayout));
        waitForDestination(R.id.favoriteCategoryFragment);
        String selectAll = activity.getString(R.string.common_select_all);
        waitForText(selectAll);
        TestHost.tap(view(R.id.selectAll));
        assertTrue(shows(activity.getString(R.string.common_reset)));
        TestHost.tap(view(R.id.confirmButton));
        waitForDestination(R.id.favoriteConfigFragment);
        assertTrue(server.state().account.favorites.get("+886_" + PHONE).get("categories").getAsJsonArray().size() > 0);
    }

    /**
     * By finger at phone size, back leaves the return-invoice page; on the vehicle page (its input has a hint)
     * a barcode is saved, back leaves the page that shows it, and remove takes it away.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aFingerSavesAndRemovesABarcodeAndLeavesTheReturnInvoicePage() {
        signIn();
        openMemberTab();
        RecyclerView options = (RecyclerView) view(R.id.optionList);
        View[] row = new View[1];
        waitFor(() -> {
            row[0] = TestHost.findView(options, v -> v.isShown() && TestHost.textContains(v, "Invoice settings"));
            if (row[0] == null) options.scrollBy(0, options.getHeight() / 2); // a swipe up the list
            return row[0] != null;
        }, "the invoice settings row");
        TestHost.tap(row[0]);
        waitForDestination(R.id.invoiceConfigFragment);
        TestHost.tap(view(R.id.invoiceReturn));
        waitFor(() -> view(R.id.hasBarcode).isShown(), "the return-invoice popup");
        TestHost.tap(view(R.id.hasBarcode));
        waitForDestination(R.id.returnInvoiceFragment);
        // The host's WebView takes no frame, so its measure tells where the page lies: in the room below the back button.
        int page = view(R.id.content).getMeasuredHeight();
        assertTrue(page > 0 && page <= current().getView().getHeight() - view(R.id.backButton).getBottom());
        TestHost.tap(view(R.id.backButton));
        waitForDestination(R.id.invoiceConfigFragment);

        TestHost.tap(view(R.id.mobileBarcode));
        waitForDestination(R.id.invoiceVehicleFragment);
        assertEquals(activity.getString(R.string.invoice_vehicle_hint), String.valueOf(((TextView) view(R.id.mobileBarcodeInput)).getHint()));
        type(R.id.mobileBarcodeInput, "/abc1234");
        TestHost.tap(view(R.id.confirmButton));
        waitForDestination(R.id.invoiceConfigFragment);
        waitForText("/ABC1234");
        TestHost.tap(view(R.id.mobileBarcode));
        waitForDestination(R.id.invoiceVehicleFragment);
        TestHost.tap(view(R.id.backButton));
        waitForDestination(R.id.invoiceConfigFragment);
        waitForText("/ABC1234");
        TestHost.tap(view(R.id.mobileBarcode));
        waitForDestination(R.id.invoiceVehicleFragment);
        TestHost.tap(view(R.id.remove));
        waitForDestination(R.id.invoiceConfigFragment);
        assertFalse(server.state().account.invoiceSettings.get("+886_" + PHONE).has("mobileBarcode"));
    }

    /** Fills the new address page: a name, a phone and an address in Taipei City's Datong district. */
    private void fillAddressInTaipei() {
        type(R.id.nameInput, "Lin Mei");
        loseFocus(R.id.nameInput);
        type(R.id.phoneInput, "0912345678");
        loseFocus(R.id.phoneInput);
        AutoCompleteTextView city = (AutoCompleteTextView) view(R.id.dropdown_city);
        city.setText("Taipei City", false);
        city.getOnItemClickListener().onItemClick(null, null, 0, 0);
        AutoCompleteTextView district = (AutoCompleteTextView) view(R.id.dropdown_district);
        district.setText("Datong", false);
        district.getOnItemClickListener().onItemClick(null, null, 1, 1);
        type(R.id.addressDetailsInput, "1 Main Road");
        loseFocus(R.id.addressDetailsInput);
    }

    /** Taps the member tab's row with the text, scrolling the list up by finger until it shows. */
    private void tapOption(String text) {
        RecyclerView options = (RecyclerView) view(R.id.optionList);
        View[] row = new View[1];
        waitFor(() -> {
            row[0] = TestHost.findView(options, v -> v.isShown() && TestHost.textContains(v, text));
            if (row[0] == null) options.scrollBy(0, options.getHeight() / 2);
            return row[0] != null;
        }, "the row " + text);
        TestHost.tap(row[0]);
    }

    /** A stored favourite place that the area list does not hold shows the hint (trimming the empty list threw). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void aStoredPlaceTheListLacksShowsTheHint() {
        signIn();
        JsonObject favourites = new JsonObject();
        com.google.gson.JsonArray places = new com.google.gson.JsonArray();
        places.add("atlantis");
        favourites.add("locations", places);
        favourites.add("categories", new com.google.gson.JsonArray());
        server.state().account.favorites.put("+886_" + PHONE, favourites);
        openMemberTab();
        tapOption("Favourites");
        waitForDestination(R.id.favoriteConfigFragment);
        waitForText(activity.getString(R.string.favorite_location_hint));
    }

    /** A new city clears the district picked before, and confirm waits for a new one (the address was saved without a zip code). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void anotherCityWaitsForItsDistrict() {
        signIn();
        openMemberTab();
        tapOption("Invoice settings");
        waitForDestination(R.id.invoiceConfigFragment);
        TestHost.tap(view(R.id.address));
        waitForDestination(R.id.contactAddressFragment);
        TestHost.tap(view(R.id.addNewAddress));
        waitForDestination(R.id.configAddressFragment);
        fillAddressInTaipei();
        AutoCompleteTextView city = (AutoCompleteTextView) view(R.id.dropdown_city);
        city.setText("Taichung City", false);
        city.getOnItemClickListener().onItemClick(null, null, 2, 2);
        TestHost.tap(view(R.id.confirmButton));
        idle();
        assertEquals(R.id.configAddressFragment, destination());
        assertTrue(server.state().account.contacts.getOrDefault("+886_" + PHONE, java.util.Collections.emptyList()).isEmpty());
    }
}
