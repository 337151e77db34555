/*
 * Shows payment details for a checkout paid by transfer to a virtual bank account. onCreate reads
 * the CheckoutResultDto from the navigation arguments, and onViewCreated then fills in the order
 * status, bank name and code, account number, total price and expiration. The status and
 * expiration lines are coloured from a fixed character offset and built through one reused
 * SpannableStringBuilder. Buttons copy the account number or switch MainActivity's nav bar tab,
 * and Back also switches tabs.
 */
package edu.dalvotix.oa.plus.ticket.checkout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.ResourceIds;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CheckoutAtmFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainActivity;
import edu.dalvotix.oa.plus.ticket.model.CheckoutResultDto;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class CheckoutAtmFragment extends BaseFragment {

    private CheckoutAtmFragBinding binding;
    private CheckoutResultDto resultDto;
    /**
     * Groups thousands with commas and shows no fraction digits, e.g. a total of 12345 formats as
     * "12,345".
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fromBundle throws IllegalArgumentException when "result" is missing or null, so
        // resultDto is set here before onViewCreated reads its fields.
        resultDto = CheckoutAtmFragmentArgs.fromBundle(getArguments()).getResult();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, ResourceIds.layout.checkout_atm_frag, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // Filled by the switch below: codes 0, 1 and 2 each format the same order-state template
        // with their own status label.
        SpannableString orderStatus = null;
        // 0: waiting for payment, 1: complete, 2: failed
        switch (resultDto.bookingOrderStatus) {
            case 0:
                orderStatus = new SpannableString(String.format(getResources().getString(ResourceIds.string.checkout_atm_order_state),
                        getResources().getString(ResourceIds.string.checkout_atm_order_state_wait_for_pay)));
                break;
            case 2:
                orderStatus = new SpannableString(String.format(getResources().getString(ResourceIds.string.checkout_atm_order_state),
                        getResources().getString(ResourceIds.string.checkout_atm_order_state_fail)));
                break;
            case 1:
                orderStatus = new SpannableString(String.format(getResources().getString(ResourceIds.string.checkout_atm_order_state),
                        getResources().getString(ResourceIds.string.checkout_atm_order_state_complete)));
                break;
        }
        // Colours from character index 5 to the end with the common_error colour, so the first
        // five characters of the formatted text keep the default colour.
        orderStatus.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_error, null)),
                5,
                orderStatus.length(), 0);
        spannableStringBuilder.append(orderStatus);
        binding.orderStatus.setText(spannableStringBuilder);
        // Empties the builder so it can be reused for the expiration line; without this the
        // expiration text would be appended after the order status.
        spannableStringBuilder.clear();

        binding.bankCode.setText(String.format(getResources().getString(ResourceIds.string.checkout_atm_order_bank_code),
                resultDto.virtualBankName,
                resultDto.virtualBankCode));
        binding.account.setText(String.format(getResources().getString(ResourceIds.string.checkout_atm_order_account),
                resultDto.virtualBankAccount));
        binding.price.setText(String.format(getResources().getString(ResourceIds.string.checkout_atm_order_price),
                formatter.format(resultDto.totalPrice)));

        // Same treatment as the status line: the formatted expiry date text is coloured from index
        // 5 to the end.
        SpannableString expirationText = new SpannableString(String.format(getResources().getString(ResourceIds.string.checkout_atm_order_expiration),
                OpenArtsUtil.getInstance().getDateExpression(resultDto.expiredTime.getTime(), true,true)));
        expirationText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(ResourceIds.color.common_error, null)),
                5,
                expirationText.length(), 0);
        spannableStringBuilder.append(expirationText);
        binding.expiration.setText(spannableStringBuilder);
        spannableStringBuilder.clear();

        // Shows a short toast, then puts the virtual account number on the clipboard as plain text
        // labelled "bank account".
        binding.copy.setOnClickListener(v -> {
            Toast.makeText(mContext, "已複製", Toast.LENGTH_SHORT).show();
            ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("bank account", resultDto.virtualBankAccount);
            clipboard.setPrimaryClip(clip);
        });

        // Stores a go-to-order-list flag in CoreSharedHelper, then switches to the MEMBER tab; the
        // host activity must be MainActivity or the cast throws ClassCastException.
        binding.goOrderList.setOnClickListener(v -> {
            CoreSharedHelper.getInstance().setGoOrderList(true);
            ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.MEMBER);
        });

        binding.goExplore.setOnClickListener(v -> {
            ((MainActivity)getActivity()).setNavBarDestination(MainActivity.NavBarDestination.BROWSE);
        });
    }

    @Override
    protected void initTalkBack() {

    }

    /**
     * Back does not pop the navigation stack here; it switches the nav bar to the TICKET
     * destination instead.
     */
    @Override
    public void handleBackPressed() {
        ((MainActivity) getActivity()).setNavBarDestination(MainActivity.NavBarDestination.TICKET);
    }

    @Override
    protected NavBarState getNavBarState() {
        return NavBarState.HIDE;
    }
}
