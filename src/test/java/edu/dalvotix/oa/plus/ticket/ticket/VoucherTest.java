/*
 * Exercises voucher use and coupon exchange, checking each both on screen and in the test server's
 * ticket state. usedVouchers must gain tk-31 once voucher C0420 is used, and exchanged must gain
 * tk-221. A voucher is reached either by typing its code into the code-entry dialog or by a QR
 * scan that CameraStandIn feeds to the reader view. Both paths lead to the same confirm dialog,
 * whose text is formatted with the code.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.stub.camera.CameraStandIn;

/** Vouchers and coupon exchange: verify and use a voucher with its code; exchange a ticket for a coupon. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class VoucherTest extends TicketTestSupport {

    @Test
    public void voucher_isVerifiedWithItsCodeAndUsed() {
        openVoucherCard(R.id.inputCode);
        waitFor(() -> dialogShows(string(R.string.ticket_input_reimburse_code_notice)), "code entry");
        android.app.Dialog entry = dialogWith(string(R.string.ticket_input_reimburse_code_notice));
        View input = entry.findViewById(R.id.verifyCodeInput);
        View verify = entry.findViewById(R.id.positiveButton);

        ((EditText) input).setText("C0000");
        // A wrong code keeps the same dialog open and shows its errorMessage view, so the second
        // try reuses input and verify.
        verify.performClick();
        waitFor(() -> entry.findViewById(R.id.errorMessage).isShown(), "wrong code");

        ((EditText) input).setText("C0420");
        // C0420 is the code the server takes for tk-31, and the confirm dialog's text is formatted
        // with it.
        verify.performClick();
        waitFor(() -> dialogShows(string(R.string.voucher_confirm_inspection_code, "C0420")), "voucher to confirm");
        clickInDialog(string(R.string.ticket_input_reimburse_confirm));
        waitFor(() -> dialogShows(string(R.string.ticket_input_reimburse_success_title)), "voucher used");
        assertTrue(server.state().tickets.usedVouchers.contains("tk-31"));
    }

    @Test
    public void ticket_isExchangedForACoupon() {
        openEventFromTab("Museum Day Pass");
        pause(1200);
        clickInRow(0, R.id.exchangeCoupon);
        clickInDialog(string(R.string.common_confirm));
        waitFor(() -> dialogShows(string(R.string.ticket_exchange_success_title)), "exchanged");
        assertTrue(server.state().tickets.exchanged.contains("tk-221"));
        // The reloaded list offers the coupon instead of the exchange.
        clickInDialog(string(R.string.common_close));
        androidx.recyclerview.widget.RecyclerView list = activity.findViewById(R.id.contentList);
        // Closing the success dialog reloads the list. The test therefore waits until the item at
        // position 1 exists again and shows showCoupon before checking it.
        waitFor(() -> list.getLayoutManager().findViewByPosition(1) != null
                && list.getLayoutManager().findViewByPosition(1).findViewById(R.id.showCoupon).isShown(), "show coupon");
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(1).findViewById(R.id.exchangeCoupon).getVisibility());
    }

    /**
     * A scanned voucher that is used elsewhere before its confirm is tapped says so, rather than writing the
     * answer into the code-entry dialog that the scan never opened (a crash).
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w411dp-h891dp")
    public void scannedVoucherUsedMeanwhile_saysSoOnConfirm() throws Exception {
        // The camera feature and the CAMERA permission are granted up front, so the scan choice
        // reaches QRCodeFragment.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        openVoucherCard(R.id.scanQRCode);
        waitForDestination(R.id.QRCodeFragment);
        // The scanned text carries the same code, C0420, as the typed path, and it leads back to
        // the event with the confirm dialog.
        CameraStandIn.show((com.dlazaro66.qrcodereaderview.QRCodeReaderView) activity.findViewById(R.id.qrcodeReader), "voucher?inspectionCode=C0420");
        waitForDestination(R.id.eventTicketInfoFragment);
        String code = string(R.string.voucher_confirm_inspection_code, "C0420");
        waitFor(() -> dialogShows(code), "voucher to confirm");
        // Meanwhile the voucher is used at the counter.
        server.state().tickets.usedVouchers.add("tk-31");
        // The voucher is marked used after the dialog shows but before this tap, so only the
        // confirm request meets the used voucher.
        TestHost.tap(dialogWith(code).findViewById(R.id.positiveButton));
        waitFor(() -> "The voucher has been used".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "why the voucher can't be used");
    }
}
