/*
 * Binds a list of pricing plans into RecyclerView rows of four layouts: a plain plan, a
 * membership-binding form, a coupon-verification form and a disability-authorisation form.
 * convert() first fills the parts every layout shares (name and price, details, discount badge),
 * then branches on the row's view type to build the notice text and wire that form's inputs, and
 * finally styles the row by the plan's sale state. Form handlers copy typed values onto the plan's
 * pricingPlanDto and pass them to a CartPlanAdapterListener, which does the actual verification.
 * Each input's watcher and the check box listeners re-run a completeness check that enables or
 * disables the row's submit button.
 */
package edu.dalvotix.oa.plus.ticket.cart;

import com.google.common.base.Strings;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.program.MultiplePlanItem;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.UpperCaseInputFilter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Adapter that picks one of four row layouts from each item's type; it keeps no per-row state of
 * its own, and all form state lives in the views and in the plan's pricingPlanDto.
 */
public class CartPlanAdapter extends BaseMultiItemQuickAdapter<MultiplePlanItem, BaseViewHolder> {

    /**
     * Values compared with pricingPlanDto.memberEcouponAvailable; of these three, only REQUIRE is
     * checked in this class, in view type 0, to add the e-coupon notice.
     */
    public static final int ECOUPON_USE_STATE_NONE   = 0;
    public static final int ECOUPON_USE_STATE_USE     =       1;
    public static final int ECOUPON_USE_STATE_REQUIRE = 2;


    /**
     * Callbacks the form rows invoke when a button, link or editor action is used; position
     * arguments come from the view holder at click time.
     */
    public interface CartPlanAdapterListener {
        void verifyCoupon(int position, String input1, String input2);
        void bindingMembershipByAgent(int position, String agentId, String idNumber, String birthday);
        void bindingMembershipByMember(int position, String membershipCheckId, String input1, String input2);
        void showPrivacyPolicy(String policyUrl);
        void showDisabilityAuthPolicy();
        void verifyDisabilityAuth(int position, String idNumber, String expiredDate);
        void hideKeyboard(View view);
    }

    private CartPlanAdapterListener listener;

    /**
     * Registers a layout for each item type 0 to 3; convert() switches on the same numbers, so a
     * new type needs both a layout here and a case there.
     */
    public CartPlanAdapter(List<MultiplePlanItem> data, CartPlanAdapterListener listener) {
        super(data);

        this.listener = listener;

        addItemType(0, R.layout.ticket_config_plan_item);
        addItemType(1, R.layout.ticket_config_member_plan_item);
        addItemType(2, R.layout.ticket_config_coupon_plan_item);
        addItemType(3, R.layout.ticket_config_disability_plan_item);
    }

    /**
     * Groups thousands and shows no decimals, so 1234567 becomes "1,234,567"; used for prices and
     * the minimum coin amounts.
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    @Override
    protected void convert(BaseViewHolder helper, MultiplePlanItem plan) {

        // Selection state drives the row background's selected drawable state.
        helper.getView(R.id.background).setSelected(plan.pricingPlanDto.selected);
        // In this view holder setGone takes a visibility flag: true shows the view, false removes
        // it from layout.
        helper.setGone(R.id.plusButton, false);

        if(plan.isPackage) {
            helper.setText(R.id.planInfo, plan.pricingPlanDto.name);
        }
        else {
            // Packages show the name only; other plans append the grouped price, so name "Adult"
            // with price 1200 reads "Adult $1,200".
            helper.setText(R.id.planInfo, plan.pricingPlanDto.name + " $" + formatter.format(plan.pricingPlanDto.price));
        }

        // The details line is shown only when details has non-blank text; null and whitespace-only
        // both hide it.
        if (Strings.nullToEmpty(plan.pricingPlanDto.details).trim().isEmpty()) {
            helper.setGone(R.id.notice, false);
        } else {
            helper.setGone(R.id.notice, true);
            helper.setText(R.id.notice, plan.pricingPlanDto.details);
        }

        // A special price takes precedence over any discount: the badge then shows the
        // special-price label even when a discount is set.
        boolean isSpecial = plan.pricingPlanDto.specialPrice != null;

        if (plan.isPackage) {
            helper.setGone(R.id.discount, false);
        } else {
            helper.setGone(R.id.discount, true);

            if (!isSpecial && plan.pricingPlanDto.discount != null) {
                // The discount is first printed with one decimal. If that ends in ".0" the rounded
                // whole number is used (8.0 gives "8"); else if it starts with "0." the raw
                // value's text is used (0.8 gives "0.8"); otherwise the value times ten is
                // truncated (8.5 gives 85). The result fills the purchase_discount format string.
                helper.setText(R.id.discount,
                        String.format(mContext.getResources().getString(R.string.purchase_discount),
                                String.format(Locale.ROOT, "%.1f", plan.pricingPlanDto.discount).endsWith(".0") ?
                                        Integer.toString(Math.round(plan.pricingPlanDto.discount.floatValue())) :
                                        String.format(Locale.ROOT, "%.1f", plan.pricingPlanDto.discount).startsWith("0.") ?
                                                plan.pricingPlanDto.discount.toString() :
                                                (int) (plan.pricingPlanDto.discount.floatValue() * 10)));
            } else if (isSpecial) {
                helper.setText(R.id.discount, mContext.getResources().getString(R.string.program_price_special));
            } else {
                // Neither a special price nor a discount: the badge shows the full-ticket label.
                helper.setText(R.id.discount, mContext.getResources().getString(R.string.program_price_full_ticket));
            }
        }

        // Shared builder for coloured notice text; each branch that fills it sets it on a view and
        // then clears it.
        SpannableStringBuilder noticeString = new SpannableStringBuilder();

        // Type 0 is the plain plan, 1 the membership binding form, 2 the coupon form and 3 the
        // disability form, matching the constructor's layouts.
        switch (helper.getItemViewType()) {
            case 0:

                // For non-package plans that require an e-coupon, the e-coupon notice is added in
                // the secondary active colour.
                if (!plan.isPackage && plan.pricingPlanDto.memberEcouponAvailable != null && plan.pricingPlanDto.memberEcouponAvailable == ECOUPON_USE_STATE_REQUIRE) {
                    SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.ticket_config_dialog_ecoupon_notice));
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, spannableString.length(), 0);

                    noticeString.append(spannableString);
                }

                // Passes a null plain text, so only the coin line is added, directly after any
                // e-coupon notice with no separator between them.
                if(plan.pricingPlanDto.culturalGiftMinDiscountAmount != null && plan.ticketCount != null) {
                    setMinAdulthoodCoinNotice(noticeString, null, plan.pricingPlanDto.culturalGiftMinDiscountAmount, plan.ticketCount);
                }

                // The notice view stays visible only when one of the two pieces produced text.
                helper.setGone(R.id.verifyNotice, !Strings.nullToEmpty(noticeString.toString()).trim().isEmpty());
                helper.setText(R.id.verifyNotice, noticeString);
                noticeString.clear();

                break;
            case 1:

                if(plan.pricingPlanDto.culturalGiftMinDiscountAmount != null && plan.ticketCount != null) {
                    // With a coin minimum, the binding notice and coin line are coloured per span;
                    // without one, the plain notice text is coloured through the view's text
                    // colour instead.
                    setMinAdulthoodCoinNotice(noticeString, mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice), plan.pricingPlanDto.culturalGiftMinDiscountAmount, plan.ticketCount);
                    helper.setText(R.id.bindingNotice, noticeString);
                    noticeString.clear();
                } else {
                    helper.setText(R.id.bindingNotice, mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice));
                    helper.setTextColor(R.id.bindingNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                // The typed values are stored on the plan's dto before the callback. A blank
                // membershipCheckId selects binding by agent id, otherwise binding by that
                // membership check id; both receive the field texts as they are.
                helper.getView(R.id.bindingButton).setOnClickListener(v -> {
                    plan.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.input1)).getText().toString();
                    plan.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.input2)).getText().toString();

                    if (Strings.nullToEmpty(plan.pricingPlanDto.membershipCheckId).trim().isEmpty()) {
                        listener.bindingMembershipByAgent(helper.getAdapterPosition(),
                                plan.pricingPlanDto.agentId,
                                ((EditText) helper.getView(R.id.input1)).getText().toString(),
                                ((EditText) helper.getView(R.id.input2)).getText().toString());
                    } else {
                        listener.bindingMembershipByMember(helper.getAdapterPosition(),
                                plan.pricingPlanDto.membershipCheckId,
                                ((EditText) helper.getView(R.id.input1)).getText().toString(),
                                ((EditText) helper.getView(R.id.input2)).getText().toString());
                    }
                });

                // Hint labels are overwritten only when the plan supplies a non-blank hint,
                // otherwise the layout's own label text stays.
                if(!Strings.nullToEmpty(plan.pricingPlanDto.verifyHint1).trim().isEmpty()) {
                    helper.setText(R.id.input1Hint, plan.pricingPlanDto.verifyHint1);
                }

                if(!Strings.nullToEmpty(plan.pricingPlanDto.verifyHint2).trim().isEmpty()) {
                    helper.setText(R.id.input2Hint, plan.pricingPlanDto.verifyHint2);
                }

                // Replaces any watcher left on this field by an earlier bind, so a recycled row
                // does not run handlers for a previous plan.
                setTextWatcher(helper.getView(R.id.input1), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The floating hint label hides once the field has non-blank text, and the
                        // button state is rechecked on every edit.
                        helper.setGone(R.id.input1Hint, !Strings.nullToEmpty(s.toString()).trim().isEmpty());

                        checkBindingDataComplete(helper);
                    }
                });

                setTextWatcher(helper.getView(R.id.input2), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        helper.setGone(R.id.input2Hint, !Strings.nullToEmpty(s.toString()).trim().isEmpty());

                        checkBindingDataComplete(helper);
                    }
                });

                // Closing hides the button, deselects the row and hides the form matching the row
                // type; pricingPlanDto.showVerifyUI is not changed here, so the next bind still
                // follows that flag.
                helper.getView(R.id.closeButton).setOnClickListener(v -> {
                    helper.setGone(R.id.closeButton, false);
                    helper.getView(R.id.background).setSelected(false);

                    if (helper.getItemViewType() == 2) {
                        helper.setGone(R.id.verifyLayout, false);
                    } else if (helper.getItemViewType() == 1) {
                        helper.setGone(R.id.bindingLayout, false);
                    }
                });

                ((CheckBox) helper.getView(R.id.policyConfirm)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The binding button also needs the policy box ticked, so toggling it
                        // re-runs the same completeness check as the inputs.
                        checkBindingDataComplete(helper);
                    }
                });

                // Hands the plan's policy URL to the listener rather than opening it here.
                helper.getView(R.id.privacyPolicy).setOnClickListener(v -> listener.showPrivacyPolicy(plan.pricingPlanDto.policyUrl));

                helper.setGone(R.id.bindingMessage, !Strings.nullToEmpty(plan.pricingPlanDto.description).trim().isEmpty());

                if (!Strings.nullToEmpty(plan.pricingPlanDto.description).trim().isEmpty()) {
                    // Description markup of the form *[label](url)* becomes tappable label text;
                    // LinkMovementMethod is needed for ClickableSpan to receive taps.
                    SpannableString spannedText = processHyperlinks(plan.pricingPlanDto.description);
                    helper.setText(R.id.bindingMessage, spannedText);
                    TextView bindingMessageText = helper.getView(R.id.bindingMessage);
                    bindingMessageText.setMovementMethod(LinkMovementMethod.getInstance());
                }

                // Each input is shown only when its hint is non-blank, and
                // checkBindingDataComplete requires text only in visible inputs, so a plan with
                // one hint needs only one field filled.
                if (plan.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.bindingLayout, true);
                    helper.setGone(R.id.closeButton, true);
                    helper.setGone(R.id.input1, !Strings.nullToEmpty(plan.pricingPlanDto.verifyHint1).trim().isEmpty());
                    helper.setGone(R.id.input2, !Strings.nullToEmpty(plan.pricingPlanDto.verifyHint2).trim().isEmpty());

                    ((EditText) helper.getView(R.id.input1)).setHint(plan.pricingPlanDto.verifyHint1);
                    ((EditText) helper.getView(R.id.input2)).setHint(plan.pricingPlanDto.verifyHint2);

                    ((EditText) helper.getView(R.id.input1)).setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    ((EditText) helper.getView(R.id.input1)).setSingleLine(true);

                    ((EditText) helper.getView(R.id.input2)).setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    ((EditText) helper.getView(R.id.input2)).setSingleLine(true);

                    ((EditText) helper.getView(R.id.input1)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    ((EditText) helper.getView(R.id.input2)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    // Form hidden: the row shows only the shared plan information.
                    helper.setGone(R.id.bindingLayout, false);
                    helper.setGone(R.id.closeButton, false);
                }

                break;
            case 2:

                // Same notice rule as the binding form, with the coupon notice text as the lead.
                if(plan.pricingPlanDto.culturalGiftMinDiscountAmount != null && plan.ticketCount != null) {
                    setMinAdulthoodCoinNotice(noticeString, mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice), plan.pricingPlanDto.culturalGiftMinDiscountAmount, plan.ticketCount);
                    helper.setText(R.id.verifyNotice, noticeString);
                    noticeString.clear();
                } else {
                    helper.setText(R.id.verifyNotice, mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice));
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                // The dto stores null for a blank second code while the listener still receives
                // the raw text of both fields, which may be empty.
                helper.getView(R.id.verifyButton).setOnClickListener(v -> {
                    plan.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.input1)).getText().toString();
                    plan.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.input2)).getText().toString();

                    if(Strings.nullToEmpty(plan.pricingPlanDto.input2).trim().isEmpty()) {
                        plan.pricingPlanDto.input2 = null;
                    }

                    listener.verifyCoupon(helper.getAdapterPosition(),
                            ((EditText) helper.getView(R.id.input1)).getText().toString(),
                            ((EditText) helper.getView(R.id.input2)).getText().toString());
                });

                if(!Strings.nullToEmpty(plan.pricingPlanDto.verifyHint1).trim().isEmpty()) {
                    helper.setText(R.id.input1Hint, plan.pricingPlanDto.verifyHint1);
                }

                if(!Strings.nullToEmpty(plan.pricingPlanDto.verifyHint2).trim().isEmpty()) {
                    helper.setText(R.id.input2Hint, plan.pricingPlanDto.verifyHint2);
                }

                // The coupon form has no policy box, so its watchers use
                // checkCouponVerifyDataComplete, which looks only at the visible inputs.
                setTextWatcher(helper.getView(R.id.input1), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        helper.setGone(R.id.input1Hint, !Strings.nullToEmpty(s.toString()).trim().isEmpty());

                        checkCouponVerifyDataComplete(helper);
                    }
                });

                setTextWatcher(helper.getView(R.id.input2), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        helper.setGone(R.id.input2Hint, !Strings.nullToEmpty(s.toString()).trim().isEmpty());

                        checkCouponVerifyDataComplete(helper);
                    }
                });

                // Same close behaviour as the binding form; the type check picks verifyLayout for
                // this row.
                helper.getView(R.id.closeButton).setOnClickListener(v -> {
                    helper.setGone(R.id.closeButton, false);
                    helper.getView(R.id.background).setSelected(false);

                    if (helper.getItemViewType() == 2) {
                        helper.setGone(R.id.verifyLayout, false);
                    } else if (helper.getItemViewType() == 1) {
                        helper.setGone(R.id.bindingLayout, false);
                    }
                });

                // Visibility, hints, single-line ellipsis and Done action are set exactly as in
                // the binding form, with verifyLayout as the container.
                if (plan.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.verifyLayout, true);
                    helper.setGone(R.id.closeButton, true);
                    helper.setGone(R.id.input1, !Strings.nullToEmpty(plan.pricingPlanDto.verifyHint1).trim().isEmpty());
                    helper.setGone(R.id.input2, !Strings.nullToEmpty(plan.pricingPlanDto.verifyHint2).trim().isEmpty());

                    ((EditText) helper.getView(R.id.input1)).setHint(plan.pricingPlanDto.verifyHint1);
                    ((EditText) helper.getView(R.id.input2)).setHint(plan.pricingPlanDto.verifyHint2);

                    ((EditText) helper.getView(R.id.input1)).setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    ((EditText) helper.getView(R.id.input1)).setSingleLine(true);

                    ((EditText) helper.getView(R.id.input2)).setEllipsize(TextUtils.TruncateAt.MIDDLE);
                    ((EditText) helper.getView(R.id.input2)).setSingleLine(true);

                    ((EditText) helper.getView(R.id.input1)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    ((EditText) helper.getView(R.id.input2)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    helper.setGone(R.id.verifyLayout, false);
                    helper.setGone(R.id.closeButton, false);
                }

                break;
            case 3:
                // A non-null couponCheckId adds the coupon notice; only when it is null does a
                // non-blank agentCheckId or membershipCheckId add the binding notice instead.
                String plainText = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice);

                if(plan.pricingPlanDto.couponCheckId != null) {
                    plainText += " / " + mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);
                } else if (!Strings.nullToEmpty(plan.pricingPlanDto.agentCheckId).trim().isEmpty() || !Strings.nullToEmpty(plan.pricingPlanDto.membershipCheckId).trim().isEmpty()) {
                    plainText += " / " + mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                }

                // Unlike setMinAdulthoodCoinNotice, this line uses the per-ticket amount without
                // multiplying by ticket count; 2000 shows as "2,000", joined to the notice by " /
                // ".
                if(plan.pricingPlanDto.culturalGiftMinDiscountAmount != null && plan.pricingPlanDto.culturalGiftMinDiscountAmount > 0) {
                    SpannableString spannableString = new SpannableString(plainText);
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, spannableString.length(), 0);

                    noticeString.append(spannableString);
                    noticeString.append(" / ");

                    spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin), formatter.format(plan.pricingPlanDto.culturalGiftMinDiscountAmount)));
                    spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, spannableString.length(), 0);

                    noticeString.append(spannableString);

                    helper.setText(R.id.verifyNotice, noticeString);
                    noticeString.clear();
                } else {
                    // No positive coin minimum: the notice is plain text coloured through the
                    // view's text colour.
                    helper.setText(R.id.verifyNotice, plainText);
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                // Stores both field values on the dto and reports the row's layout position with
                // them to the listener.
                helper.getView(R.id.verifyButton).setOnClickListener(v -> {
                    plan.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.idInput)).getText().toString();
                    plan.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString();

                    listener.verifyDisabilityAuth(helper.getLayoutPosition(),
                            ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                            ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString());
                });

                ((EditText) helper.getView(R.id.idInput)).setFilters(new InputFilter[]{new UpperCaseInputFilter()});

                // The id field also carries an upper-case input filter; this watcher validates the
                // id, keeps the cursor at the end and updates the verify button.
                setTextWatcher(helper.getView(R.id.idInput), new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // An empty id shows no error; only non-blank text that fails
                        // isIdentityValid turns on the error view and the error hint colour.
                        if(!OpenArtsUtil.getInstance().isIdentityValid(s.toString()) && !Strings.nullToEmpty(s.toString()).trim().isEmpty()) {
                            helper.setVisible(R.id.idError, true);
                            ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_error, null)));
                        } else {
                            helper.setVisible(R.id.idError, false);
                            ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                        }

                        if(!Strings.nullToEmpty(s.toString()).trim().isEmpty()) {
                            ((EditText) helper.getView(R.id.idInput)).setSelection(((EditText) helper.getView(R.id.idInput)).getText().length());
                        }

                        // The verify button needs a valid id, a date passing isValidROCDate and
                        // the policy box ticked.
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                    }
                });

                ((EditText) helper.getView(R.id.expiredDateInput)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Done on the date field re-validates it, updates the button, drops focus
                        // and asks the listener to hide the keyboard; returning true consumes the
                        // action, while other actions return false and get default handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {

                            if (OpenArtsUtil.getInstance().isValidROCDate(((EditText) helper.getView(R.id.expiredDateInput)).getText().toString())) {
                                helper.setVisible(R.id.expiredDateError, false);
                                ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                            } else {
                                helper.setVisible(R.id.expiredDateError, true);
                                ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_error, null)));
                            }

                            helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                    ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                    ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                    ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                            ((EditText) helper.getView(R.id.expiredDateInput)).clearFocus();
                            listener.hideKeyboard(helper.itemView);
                            return true;
                        }
                        return false;
                    }
                });

                setTextWatcher(helper.getView(R.id.expiredDateInput), new TextWatcher() {
                    // Length after the last edit this watcher handled; comparing with it tells
                    // typing from deletion so slashes are not re-added while the user backspaces.
                    private int prevLength = 0;

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int currentLength = s.length();

                        // Deleting from "113/" to "113" is detected here, so the length-3 rule
                        // below does not append the slash again.
                        boolean isDeletion = currentLength < prevLength;
                        if (isDeletion) {
                            prevLength = currentLength;
                        }

                        // Typing the third or sixth character appends a slash: "113" becomes
                        // "113/" and "113/05" becomes "113/05/", with the cursor moved to the end
                        // and prevLength counting the added slash.
                        if (!isDeletion && (currentLength == 3 || currentLength == 6) && !s.toString().endsWith("/")) {
                            helper.setText(R.id.expiredDateInput, s.toString() + "/");
                            ((EditText) helper.getView(R.id.expiredDateInput)).setSelection(((EditText) helper.getView(R.id.expiredDateInput)).getText().length());
                            prevLength = currentLength + 1;
                        } else if (!isDeletion && currentLength == 7 && !s.toString().endsWith("/")) {
                            // A seven-character text without a trailing slash gets one at index 6,
                            // so "113/051" becomes "113/05/1".
                            helper.setText(R.id.expiredDateInput, s.insert(6, "/"));
                            ((EditText) helper.getView(R.id.expiredDateInput)).setSelection(((EditText) helper.getView(R.id.expiredDateInput)).getText().length());
                            prevLength = currentLength + 1;
                        } else {
                            prevLength = currentLength;
                        }

                        // The error view and hint colour follow isValidROCDate on every change,
                        // including partial input.
                        if (OpenArtsUtil.getInstance().isValidROCDate(s.toString())) {
                            helper.setVisible(R.id.expiredDateError, false);
                            ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                        } else {
                            helper.setVisible(R.id.expiredDateError, true);
                            ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_error, null)));
                        }

                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                    }
                });

                // Unlike the other forms' close buttons, this one also clears showVerifyUI, so a
                // later bind keeps the form closed.
                helper.getView(R.id.closeButton).setOnClickListener(v -> {
                    plan.pricingPlanDto.showVerifyUI = false;
                    helper.setGone(R.id.closeButton, false);
                    helper.setGone(R.id.verifyLayout, false);
                });

                ((CheckBox) helper.getView(R.id.policyCheck)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Uses the new checked state directly along with the current field texts.
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                isChecked));
                    }
                });

                // The id field's Next action moves on toward the date field, whose Done action
                // runs the editor listener above.
                if (plan.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.verifyLayout, true);
                    helper.setGone(R.id.closeButton, true);
                    ((EditText) helper.getView(R.id.idInput)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.expiredDateInput)).setSingleLine(true);

                    ((EditText) helper.getView(R.id.idInput)).setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    ((EditText) helper.getView(R.id.expiredDateInput)).setImeOptions(EditorInfo.IME_ACTION_DONE);

                    // The clickable span covers characters 14 up to 24 of the policy string, so
                    // that resource must be at least 24 characters long or setSpan throws.
                    SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.disability_auth_policy_confirm));
                    spannableString.setSpan(new ClickableSpan() {

                        @Override
                        public void onClick(@NonNull View widget) {
                            listener.showDisabilityAuthPolicy();
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            // After the default link styling, the text is recoloured, the
                            // underline removed and the background made transparent.
                            super.updateDrawState(ds);

                            ds.setColor(mContext.getResources().getColor(R.color.common_active, null));
                            ds.setUnderlineText(false);
                            ds.bgColor = Color.TRANSPARENT;
                        }
                    }, 14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextView policyView = helper.getView(R.id.policyMessage);
                    policyView.setText(spannableString);
                    // LinkMovementMethod lets the clickable span in the policy message receive
                    // taps.
                    policyView.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    helper.setGone(R.id.verifyLayout, false);

                    // An empty count field counts as zero; otherwise its text is parsed as an int.
                    // A positive count shows the minus button and count, while zero hides the
                    // close button.
                    if((Strings.nullToEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString()).trim().isEmpty() ? 0 : Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString())) > 0) {
                        helper.setVisible(R.id.minusButton, true);
                        helper.setVisible(R.id.countInput, true);
                    } else {
                        helper.setGone(R.id.closeButton, false);
                    }
                }

                break;
        }

        // Sets the status message and enabled styling from the plan's sale state; states not
        // listed leave the message and styling as they were.
        switch (plan.pricingPlanDto.getSaleState()) {
            case AVAILABLE:

                // The remaining count is shown only when the plan allows it and remainingQuantity
                // is non-null; otherwise the message is emptied.
                if(plan.pricingPlanDto.isShowRemain() && plan.pricingPlanDto.quantity.remainingQuantity != null) {
                    helper.setText(R.id.message, String.format(mContext.getResources().getString(R.string.program_remain), plan.pricingPlanDto.quantity.remainingQuantity));
                } else {
                    helper.setText(R.id.message, "");
                }
                // SOLD_OUT colours the message; a recycled row gets the enabled colour back.
                helper.setTextColor(R.id.message, mContext.getResources().getColor(R.color.common_text_primary, null));

                // Enabled styling for the background, discount badge and notice; every other
                // listed state disables them.
                enableOption(helper, true);

                break;
            case SOLD_OUT:
                helper.setText(R.id.message, mContext.getString(R.string.program_sale_state_sold_out));
                helper.setTextColor(R.id.message, mContext.getResources().getColor(R.color.sale_state_sold_out, null));

                enableOption(helper, false);

                break;
            case PRESALE:
                // The sale start time is passed as both the start and end of the duration
                // expression shown in the presale message.
                helper.setText(R.id.message, mContext.getString(R.string.program_sale_state_presale, OpenArtsUtil.getInstance()
                        .getDurationExpressionWithWeekDay(plan.pricingPlanDto.onSaleStartDateTime.getTime(), plan.pricingPlanDto.onSaleStartDateTime.getTime(), true, null)));

                enableOption(helper, false);

                break;
            case DEPRECATE:
                helper.setText(R.id.message, mContext.getString(R.string.sale_state_sold_over));

                enableOption(helper, false);

                break;
            case PAUSE:
                helper.setText(R.id.message, mContext.getString(R.string.sale_state_sold_pause));

                enableOption(helper, false);

                break;
            default:
                break;
        }
    }

    /**
     * Puts watcher on the field in place of the one an earlier bind of this row put there, so
     * watchers do not pile up on a recycled row.
     */
    private static void setTextWatcher(EditText field, TextWatcher watcher) {
        // The previous watcher is kept in the view tag under the expiredDateInput id, a key used
        // for every field this method handles.
        Object old = field.getTag(R.id.expiredDateInput);
        if (old instanceof TextWatcher) {
            field.removeTextChangedListener((TextWatcher) old);
        }
        // The new watcher is both added and recorded, so the next call on this field can remove
        // exactly this instance.
        field.addTextChangedListener(watcher);
        field.setTag(R.id.expiredDateInput, watcher);
    }

    /**
     * Swaps backgrounds and text colours between the available and unavailable looks; it changes
     * appearance only and does not disable any view.
     */
    private void enableOption(BaseViewHolder helper, boolean enable) {
        if (enable) {
            helper.getView(R.id.background).setBackground(mContext.getResources().getDrawable(R.drawable.ticket_config_dialog_option_background, null));
            helper.getView(R.id.discount).setBackground(mContext.getResources().getDrawable(R.drawable.common_button_holo_secondary_background, null));
            helper.setTextColor(R.id.discount, mContext.getResources().getColor(R.color.common_active_secondary, null));
            helper.setTextColor(R.id.notice, mContext.getResources().getColor(R.color.common_text_primary, null));
        } else {
            helper.getView(R.id.background).setBackground(mContext.getResources().getDrawable(R.drawable.event_item_background_unavailable, null));
            helper.getView(R.id.discount).setBackground(mContext.getResources().getDrawable(R.drawable.common_button_holo_disable_background, null));
            helper.setTextColor(R.id.discount, mContext.getResources().getColor(R.color.common_text_primary, null));
            helper.setTextColor(R.id.notice, mContext.getResources().getColor(R.color.common_text_secondary, null));
        }
    }

    /**
     * Enables the binding button only when every visible input has non-blank text and the policy
     * box is ticked; hidden inputs are ignored. With input1 "A123" visible, input2 gone and the
     * box ticked, the button is enabled.
     */
    private void checkBindingDataComplete(BaseViewHolder helper) {
        boolean enable = true;

        EditText input1 = helper.getView(R.id.input1);
        EditText input2 = helper.getView(R.id.input2);
        CheckBox policyCheck = helper.getView(R.id.policyConfirm);

        if(input1.getVisibility() == View.VISIBLE) {
            if(Strings.nullToEmpty(input1.getText().toString()).trim().isEmpty()) {
                enable = false;
            }
        }

        if(input2.getVisibility() == View.VISIBLE) {
            if(Strings.nullToEmpty(input2.getText().toString()).trim().isEmpty()) {
                enable = false;
            }
        }

        if(enable && policyCheck.isChecked()) {
            helper.getView(R.id.bindingButton).setEnabled(true);
        } else {
            helper.getView(R.id.bindingButton).setEnabled(false);
        }
    }

    /**
     * Same visible-input rule as the binding check, without a policy box; both inputs gone leaves
     * the button enabled.
     */
    private void checkCouponVerifyDataComplete(BaseViewHolder helper) {
        boolean enable = true;

        EditText input1 = helper.getView(R.id.input1);
        EditText input2 = helper.getView(R.id.input2);

        if(input1.getVisibility() == View.VISIBLE) {
            if(Strings.nullToEmpty(input1.getText().toString()).trim().isEmpty()) {
                enable = false;
            }
        }

        if(input2.getVisibility() == View.VISIBLE) {
            if(Strings.nullToEmpty(input2.getText().toString()).trim().isEmpty()) {
                enable = false;
            }
        }

        if(enable) {
            helper.getView(R.id.verifyButton).setEnabled(true);
        } else {
            helper.getView(R.id.verifyButton).setEnabled(false);
        }
    }

    /**
     * Combines the two validators and the policy flag with short-circuit AND, so the date is
     * checked only after the id passes.
     */
    private boolean checkDisabilityAuthDataComplete(String id, String expiredDate, boolean policyConfirmed) {
        return OpenArtsUtil.getInstance().isIdentityValid(id) && OpenArtsUtil.getInstance().isValidROCDate(expiredDate) && policyConfirmed;
    }

    /**
     * Turns *[label](url)* markup into plain text with each label clickable, in two passes over
     * the same pattern: the first builds the plain text, the second places spans at positions
     * shifted by the markup removed so far.
     */
    private SpannableString processHyperlinks(String text) {
        // 如果 text 為 null 或者為空，則返回空的 SpannableString
        if (text == null || text.isEmpty()) {
            // Null or empty input gives an empty result, so callers always get a non-null span
            // string.
            return new SpannableString("");
        }

        // 正則表達式模式，支援URL中的括號
        // 使用非捕獲組 (?:...) 來處理嵌套括號
        String regex = "\\*\\[([^\\]]+)\\]\\(([^()\\s]+(?:\\([^)]+\\)[^()\\s]*)?)\\)\\*";
        Pattern pattern = Pattern.compile(regex);

        // 首先處理文本，移除所有標記格式，只保留顯示文字
        Matcher removeMatcher = pattern.matcher(text);

        // Text between matches is copied unchanged and each whole match is replaced by its label.
        StringBuilder plainTextBuilder = new StringBuilder();
        int lastEnd = 0;

        removeMatcher.reset(); // 重置 matcher
        while (removeMatcher.find()) {
            // 添加標記之前的普通文字
            plainTextBuilder.append(text, lastEnd, removeMatcher.start());

            // 添加顯示文字（不包含標記）
            String displayText = removeMatcher.group(1);
            plainTextBuilder.append(displayText);

            lastEnd = removeMatcher.end();
        }

        // 添加最後剩餘的文字
        plainTextBuilder.append(text.substring(lastEnd));

        // 創建處理後的純文字 SpannableString
        SpannableString spannableString = new SpannableString(plainTextBuilder.toString());

        // 重新掃描原始文本，為連結添加超連結功能
        Matcher linkMatcher = pattern.matcher(text);
        // Total characters of markup removed before the current match; subtracting it maps an
        // original index onto the plain text.
        int positionOffset = 0;

        while (linkMatcher.find()) {
            String displayText = linkMatcher.group(1);
            String url = linkMatcher.group(2);

            // 計算原始位置
            int originalStart = linkMatcher.start();
            int originalEnd = linkMatcher.end();

            // 計算在處理後文本中的位置
            int processedStart = originalStart - positionOffset;
            int processedEnd = processedStart + displayText.length();

            // 為連結文字添加點擊功能
            final String finalUrl = url;
            // Tapping opens the URL with an ACTION_VIEW intent; any exception while starting it,
            // such as no app to handle it, is swallowed.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    try {
                        // 開啟URL在瀏覽器中
                        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                                android.net.Uri.parse(finalUrl));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        // 無法開啟URL時忽略
                    }
                }
            };

            // 應用clickable span到連結文字
            spannableString.setSpan(clickableSpan, processedStart, processedEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 為連結文字添加特殊格式（藍色底線）
            try {
                // The link colour comes from a resource; if that lookup throws, a fixed ARGB
                // colour is used instead.
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)),
                        processedStart, processedEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // 如果顏色資源不存在，使用預設藍色
                spannableString.setSpan(new ForegroundColorSpan(0xFF1E88E5), processedStart, processedEnd,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // 添加底線效果
            spannableString.setSpan(new android.text.style.UnderlineSpan(), processedStart, processedEnd,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 更新位置偏移量，計算移除標記後的偏移
            positionOffset += (originalEnd - originalStart) - displayText.length();
        }

        // Returned text carries a clickable, coloured and underlined span for each link label.
        return spannableString;
    }

    /**
     * Appends an optional coloured lead text and, for a positive coin minimum, a coloured
     * requirement line. A null ticketCount appends nothing at all.
     */
    private void setMinAdulthoodCoinNotice(SpannableStringBuilder noticeString, String plainText, int culturalGiftMinDiscountAmount, Integer ticketCount) {
        if(ticketCount == null) {
            return;
        }

        // A blank plain text adds no lead and no separator; the " / " is added only when a coin
        // line will follow.
        if(!Strings.nullToEmpty(plainText).trim().isEmpty()) {
            SpannableString spannableString = new SpannableString(plainText);
            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, spannableString.length(), 0);

            noticeString.append(spannableString);

            if(culturalGiftMinDiscountAmount > 0) {
                noticeString.append(" / ");
            }
        }

        if(culturalGiftMinDiscountAmount > 0) {
            SpannableString spannableString;

            // More than one ticket uses the multiple-ticket string with the total, so 500 per
            // ticket and 3 tickets show "1,500"; one ticket or fewer shows "500" with the single
            // string.
            if(ticketCount > 1) {
                spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin_multiple), formatter.format(ticketCount * culturalGiftMinDiscountAmount)));
            } else {
                spannableString = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin), formatter.format(culturalGiftMinDiscountAmount)));
            }

            spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, spannableString.length(), 0);

            noticeString.append(spannableString);
        }
    }
}
