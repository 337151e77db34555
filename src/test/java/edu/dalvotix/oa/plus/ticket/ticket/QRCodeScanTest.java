/*
 * Exercises the QR scanner screen in its two modes under a paused main looper. Each test reaches
 * the scanner through the UI, preview mode from the member tab's scan option and voucher mode from
 * a voucher card's scan control. It then feeds decoded text into the reader view through
 * CameraStandIn and idles. Text of the wrong pattern for the mode must raise a message dialog,
 * dismissed with confirm. A matching code must move on, to the web page for a package preview or
 * to the event's tickets with a voucher confirmation.
 */
package edu.dalvotix.oa.plus.ticket.ticket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.View;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.stub.camera.CameraStandIn;
import edu.dalvotix.oa.plus.ticket.widget.WebFragmentArgs;

/** Scan a QR code (the camera's part is CameraStandIn): preview mode opens a package preview, voucher mode verifies the voucher. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QRCodeScanTest extends TicketTestSupport {

    /**
     * Runs before every test, so the feature and the permission are both in place before the
     * scanner screen is opened.
     */
    @Before
    public void camera() {
        // A phone with a camera, which the user lets the app use.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        // Granted up front, so the tests never go through a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    private void scan(String text) throws Exception {
        // Hands the text to the reader view as if the camera had read it; idle then runs the
        // screen's reaction on the paused looper.
        CameraStandIn.show((QRCodeReaderView) activity.findViewById(R.id.qrcodeReader), text);
        idle();
    }

    /** From the ticket tab's vouchers, opens the scanner for the Cafe Gift Voucher. */
    private void openVoucherScanner() {
        // openVoucherCard signs in, opens the voucher tab and the Cafe Gift Voucher's card, then
        // clicks the scanner control on it.
        openVoucherCard(R.id.scanQRCode);
        waitForDestination(R.id.QRCodeFragment);
    }

    @Test
    public void previewMode_opensAPackagePreview_andRefusesOtherCodes() throws Exception {
        // Signs in before launch, so the app starts signed in.
        signIn();
        launch();
        activity.findViewById(R.id.memberFragment).performClick();
        // Each poll either finds the scan option or scrolls the options list 400 px and tries
        // again. The list is found by climbing from the record option's text to its RecyclerView
        // ancestor.
        waitFor(() -> {
            View root = activity.getWindow().getDecorView();
            if (find(root, string(R.string.member_option_scan)) != null) return true;
            View record = find(root, string(R.string.member_option_record));
            // Stops at the first RecyclerView ancestor, or at null once a parent is not a View.
            while (record != null && !(record instanceof androidx.recyclerview.widget.RecyclerView)) {
                record = record.getParent() instanceof View ? (View) record.getParent() : null;
            }
            // The scan option is further down the member options.
            if (record != null) record.scrollBy(0, 400);
            return false;
        }, "member options");
        // The option's text view may not take clicks, so the loop below climbs to its nearest
        // clickable ancestor.
        View row = find(activity.getWindow().getDecorView(), string(R.string.member_option_scan));
        while (!row.isClickable() && row.getParent() instanceof View) row = (View) row.getParent();
        row.performClick();
        waitForDestination(R.id.QRCodeFragment);

        // A voucher code in preview mode is the wrong pattern, so the screen must refuse it with a
        // dialog.
        scan("voucher?inspectionCode=C0420");
        waitFor(() -> dialogShows(string(R.string.qr_code_wrong_preview_pattern_message)), "wrong code for preview");
        clickInDialog(string(R.string.common_confirm));

        // A preview code with id tp-7 and code PV7; both must appear in the web page's URL path,
        // in that order.
        scan("previewticketpackage?id=tp-7&code=PV7");
        waitForDestination(R.id.webFragment);
        // The URL is read from the web fragment's navigation arguments, not from a loaded page.
        assertEquals("https://www.tickets.example/ticketpackage/tp-7/PV7", WebFragmentArgs.fromBundle(current().getArguments()).getUrl());
    }

    @Test
    public void voucherMode_aWrongCodeThenTheRightOne_verifiesTheVoucher() throws Exception {
        openVoucherScanner();

        // Same form as the right code but a different inspection code; the expected refusal is the
        // wrong-voucher message, not the preview one.
        scan("voucher?inspectionCode=C0000");
        waitFor(() -> dialogShows(string(R.string.qr_code_wrong_voucher_pattern_message)), "wrong code");
        clickInDialog(string(R.string.common_confirm));
        // After the dialog is confirmed, the scanner still takes a code: the right one moves on to
        // the event's tickets and asks to confirm C0420.
        scan("voucher?inspectionCode=C0420");
        waitForDestination(R.id.eventTicketInfoFragment);
        waitFor(() -> dialogShows(string(R.string.voucher_confirm_inspection_code, "C0420")), "voucher to confirm");
    }

    @Test
    public void voucherMode_verifiesTheScannedVoucher() throws Exception {
        openVoucherScanner();

        scan("voucher?inspectionCode=C0420");
        waitForDestination(R.id.eventTicketInfoFragment);
        waitFor(() -> dialogShows(string(R.string.voucher_confirm_inspection_code, "C0420")), "voucher to confirm");
        // The dialog alone does not prove a call was made, so the recorded requests must contain
        // the verify POST.
        assertTrue(server.requests().toString().contains("POST /service.arts-booking.example/tickets/giftvoucher/verify"));
    }
}
