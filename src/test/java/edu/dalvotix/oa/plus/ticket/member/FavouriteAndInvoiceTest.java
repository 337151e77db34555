package edu.dalvotix.oa.plus.ticket.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;

/** Issue 16, jobs 3 and 4: favourite locations, and the invoice settings with a contact address, saved through the back end. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FavouriteAndInvoiceTest extends AccountTestSupport {

    @Test
    public void favouriteLocationIsSaved() {
        signIn();
        openMemberTab();
        clickText("Favourites");
        waitForDestination(R.id.favoriteConfigFragment);
        click(R.id.favoriteLocationLayout);
        waitForDestination(R.id.favoriteLocationFragment);
        waitForText("Taipei");
        clickText("Taipei");
        click(R.id.confirmButton);
        waitForDestination(R.id.favoriteConfigFragment);
        assertEquals("[\"taipei\"]", server.state().account.favorites.get("+886_" + PHONE).get("locations").toString());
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
        click(R.id.confirmButton);
        waitForDestination(R.id.contactAddressFragment);
        waitForText("103 1 Main Road");
        assertEquals("103", server.state().account.contacts.get("+886_" + PHONE).get(0).get("zipCode").getAsString());
    }
}
