/*
 * Binds each pricing plan in a seat selection list to one of four row layouts and connects that
 * row's verification inputs to a SeatPlanAdapterListener. convert first fills the parts every row
 * shares: selection state, name and price, notes and the discount badge. It then runs a branch for
 * the row type, which builds a colored notice line and attaches text, focus and click listeners.
 * Last, it styles the row from the plan's sale state through enableOption. The check* helpers
 * recompute whether a row's verify or binding button is enabled each time an input or checkbox
 * changes, and entered values are written onto the plan's input1 and input2 before the listener is
 * called.
 */
package edu.dalvotix.oa.plus.ticket.seat;

import android.text.TextUtils;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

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
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SeatPlanAdapter extends BaseMultiItemQuickAdapter<MultiplePlanItem, BaseViewHolder> {

    /**
     * Values of a plan's memberEcouponAvailable. In this adapter, convert compares only against
     * ECOUPON_USE_STATE_REQUIRE, to decide whether a NORMAL, non-package row shows the e-coupon
     * notice.
     */
    public static final int ECOUPON_USE_STATE_NONE = 0;
    /**
     * 使用中
     */
    public static final int ECOUPON_USE_STATE_USE = 1;
    /**
     * 公益票券(必要使用)
     */
    public static final int ECOUPON_USE_STATE_REQUIRE = 2;

    /**
     * Callbacks the rows use to hand work back to the host: showing policies, running verification
     * or binding with the typed values, and hiding the keyboard. Every position argument is the
     * row position taken from the view holder when the user acts.
     */
    public interface SeatPlanAdapterListener {

        /**
         * Called when the MEMBER row's privacyPolicy view is tapped; the argument is the plan's
         * policyUrl value.
         */
        void showPrivacyPolicy(String html);

        /**
         * Called from the clickable part of the DISABILITY row's policy confirmation text, with
         * the holder's layout position.
         */
        void showDisabilityAuthPolicy(int position);

        /**
         * Called by the DISABILITY verify button with the text of the ID field and the expiry date
         * field, after both have been copied onto the plan.
         */
        void verifyDisabilityAuth(int position, String number, String expiredDate);

        /**
         * Called by the COUPON verify button with the two field texts as they read at click time,
         * plus the plan's id.
         */
        void verifyCoupon(int position, String input1_remove_white_space, String input2_remove_white_space, String id);

        /**
         * Chosen by the MEMBER binding button when the plan has no membershipCheckId; it receives
         * the plan's agentId and the two field texts.
         */
        void bindingMembershipByAgent(int position, String agentId, String input1_remove_white_space, String input2_remove_white_space);

        /**
         * Chosen by the MEMBER binding button when the plan has a membershipCheckId; that id is
         * passed along with the two field texts.
         */
        void bindingMembershipByMember(int position, String membershipCheckId, String input1_remove_white_space, String input2_remove_white_space);

        /**
         * Called after the Done action on the expiry date field, with the row's root view.
         */
        void hideKeyboard(View itemView);
    }

    /**
     * Receiver of every row callback. It is set once in the constructor and used inside listeners
     * that outlive the bind call.
     */
    private SeatPlanAdapterListener listener;
    /**
     * Groups thousands with commas and prints no decimals; for example 1500 becomes "1,500". It is
     * used for the plan price and for the minimum cultural gift amount.
     */
    private NumberFormat formatter = new DecimalFormat("#,###");

    /**
     * The list items come from the caller. Each MultiplePlanItem type is mapped to its own layout,
     * so convert can branch on getItemViewType and look up ids that exist only in that layout.
     */
    public SeatPlanAdapter(List<MultiplePlanItem> data, SeatPlanAdapterListener listener) {
        // Passes the list to BaseMultiItemQuickAdapter, which then calls convert once per visible
        // item with a holder for that item's layout.
        super(data);
        this.listener = listener;

        addItemType(MultiplePlanItem.NORMAL, R.layout.ticket_config_plan_item);
        addItemType(MultiplePlanItem.MEMBER, R.layout.ticket_config_member_plan_item);
        addItemType(MultiplePlanItem.COUPON, R.layout.ticket_config_coupon_plan_item);
        addItemType(MultiplePlanItem.DISABILITY, R.layout.ticket_config_disability_plan_item);
    }

    /**
     * Fills one row in three stages: shared header fields, a type-specific section chosen by view
     * type, then the sale-state message and styling. The listeners set here capture both this
     * holder and this item, so they read and write this plan's DTO directly.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultiplePlanItem multiplePlanItem) {

        // Marks this holder as not recyclable, so RecyclerView does not reuse its views for
        // another row. This matters because the listeners added below capture this item and
        // holder.
        helper.setIsRecyclable(false);
        // The row's selected look follows pricingPlanDto.selected on every bind. The close buttons
        // later clear it only on the view, not on the DTO.
        helper.getView(R.id.background).setSelected(multiplePlanItem.pricingPlanDto.selected);
        // setGone with false hides the view (GONE); with true it shows it. The plus button is
        // always hidden by this adapter.
        helper.setGone(R.id.plusButton, false);

        // Package plans show only the name. Other plans append the formatted price, for example a
        // price of 1500 shows as "<name> $1,500".
        if (multiplePlanItem.isPackage) {
            helper.setText(R.id.planInfo, multiplePlanItem.pricingPlanDto.name);
        } else {
            helper.setText(R.id.planInfo, multiplePlanItem.pricingPlanDto.name + " $" + formatter.format(multiplePlanItem.pricingPlanDto.price));
        }

        // 票種註解
        if (TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.details)) {
            // With no details text, the notice view is removed from layout instead of showing an
            // empty line.
            helper.setGone(R.id.notice, false);
        } else {
            helper.setVisible(R.id.notice, true);
            helper.setText(R.id.notice, multiplePlanItem.pricingPlanDto.details);
        }

        // A non-null specialPrice takes priority over any discount value when the badge text is
        // chosen below.
        boolean showSpecialPrice = multiplePlanItem.pricingPlanDto.specialPrice != null;

        // Package rows have no discount badge. The message view's start margin is set to zero so
        // it lines up without the badge.
        if (multiplePlanItem.isPackage) {
            helper.setGone(R.id.discount, false);

            ViewGroup.MarginLayoutParams messageLayoutParams = (ViewGroup.MarginLayoutParams) helper.getView(R.id.message).getLayoutParams();
            messageLayoutParams.setMarginStart(0);
            helper.getView(R.id.message).setLayoutParams(messageLayoutParams);

        } else {
            // Non-package rows always show the badge, with one of three texts: formatted discount,
            // special price, or full ticket.
            helper.setGone(R.id.discount, true);

            // 優惠
            if (!showSpecialPrice && multiplePlanItem.pricingPlanDto.discount != null) {
                // The discount number inserted into purchase_discount depends on its one-decimal
                // form. 9.0 formats as "9.0", which ends in ".0", so "9" is shown. 0.85 formats
                // with a leading "0.", so its own toString "0.85" is shown. 8.5 matches neither,
                // so (int)(8.5 * 10) = 85 is shown.
                helper.setText(R.id.discount, String.format(mContext.getResources().getString(R.string.purchase_discount),
                        (String.format(Locale.ROOT, "%.1f", multiplePlanItem.pricingPlanDto.discount).endsWith(".0")) ?
                                Integer.toString(Math.round(multiplePlanItem.pricingPlanDto.discount))
                                : (String.format(Locale.ROOT, "%.1f", multiplePlanItem.pricingPlanDto.discount).startsWith("0.")) ?
                                multiplePlanItem.pricingPlanDto.discount.toString()
                                : (int) (multiplePlanItem.pricingPlanDto.discount * 10)));
            } else if (showSpecialPrice) {
                // Used when specialPrice is set, whatever the discount is.
                helper.setText(R.id.discount, mContext.getResources().getString(R.string.program_price_special));
            } else {
                // Used when there is neither a special price nor a discount.
                helper.setText(R.id.discount, mContext.getResources().getString(R.string.program_price_full_ticket));
            }
        }

        // A single builder is reused by the branches below. Each branch that appends to it clears
        // it after handing it to setText, so no text carries over between sections.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        switch (helper.getItemViewType()) {
            // NORMAL rows have no inputs. They only build an optional notice from e-coupon,
            // minimum-amount and binding conditions, joined in that order.
            case MultiplePlanItem.NORMAL:
                // 是否符合E券使用資格
                if (!multiplePlanItem.isPackage && multiplePlanItem.pricingPlanDto.memberEcouponAvailable != null && multiplePlanItem.pricingPlanDto.memberEcouponAvailable == ECOUPON_USE_STATE_REQUIRE) {
                    // The e-coupon notice is colored through a span, so it keeps its color even
                    // when the view's base text color is set below.
                    SpannableString ecouponNotice = new SpannableString(mContext.getResources().getString(R.string.ticket_config_dialog_ecoupon_notice));
                    ecouponNotice.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, ecouponNotice.length(), 0);
                    spannableStringBuilder.append(ecouponNotice);
                }

                // 若有公益禮券最低使用金額
                if (multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount != null && multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount > 0) {
                    // " / " is added only when an earlier notice is already in the builder, so the
                    // line never starts with a separator.
                    if (!TextUtils.isEmpty(spannableStringBuilder.toString()))
                        spannableStringBuilder.append(" / ");
                    // The amount goes through the "#,###" formatter, so 1500 appears as "1,500"
                    // inside the program_plan_need_min_adulthood_coin text.
                    SpannableString minAmountSpan = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin), formatter.format(multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount)));
                    minAmountSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, minAmountSpan.length(), 0);
                    spannableStringBuilder.append(minAmountSpan);
                }

                // 若綁定票種則顯示綁定提示
                if (TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.agentCheckId) && TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.membershipCheckId)) {
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_text_primary, null));
                } else {
                    spannableStringBuilder.append(mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice));
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                // The notice view is shown only when at least one of the conditions above added
                // text; otherwise it is removed from layout.
                helper.setGone(R.id.verifyNotice, !TextUtils.isEmpty(spannableStringBuilder.toString()));
                helper.setText(R.id.verifyNotice, spannableStringBuilder);
                // 每次清空spannableStringBuilder
                spannableStringBuilder.clear();

                break;
            // COUPON rows show a notice and two optional input fields. A verify button passes the
            // typed values to verifyCoupon.
            case MultiplePlanItem.COUPON:
                // The disability notice comes first when the plan also needs disability
                // verification; the two parts are joined by " / ".
                String couponNotice = "";
                if (multiplePlanItem.pricingPlanDto.isNeedDisabilityVerification) {
                    couponNotice = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice) + " / " +
                            mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);
                } else {
                    couponNotice = mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);
                }
                // 若有公益禮券最低使用金額
                if (multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount != null && multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount > 0) {
                    SpannableString cfnNotice = new SpannableString(couponNotice);
                    cfnNotice.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, cfnNotice.length(), 0);
                    spannableStringBuilder.append(cfnNotice);
                    spannableStringBuilder.append(" / ");
                    SpannableString minAmountSpan = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin), formatter.format(multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount)));
                    minAmountSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, minAmountSpan.length(), 0);
                    spannableStringBuilder.append(minAmountSpan);
                    helper.setText(R.id.verifyNotice, spannableStringBuilder);
                    spannableStringBuilder.clear();
                } else {
                    helper.setText(R.id.verifyNotice, couponNotice);
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                // The typed values are copied onto the plan before the callback. input2 is stored
                // as null when empty, while input1 is stored as typed even if empty.
                helper.getView(R.id.verifyButton).setOnClickListener(view -> {
                    multiplePlanItem.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.input1)).getText().toString();
                    multiplePlanItem.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.input2)).getText().toString();
                    if (TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.input2)) {
                        multiplePlanItem.pricingPlanDto.input2 = null;
                    }
                    // The listener receives the raw field texts at click time, which can be empty,
                    // rather than the values just stored on the plan.
                    listener.verifyCoupon(helper.getAdapterPosition(), ((EditText) helper.getView(R.id.input1)).getText().toString(), ((EditText) helper.getView(R.id.input2)).getText().toString(), multiplePlanItem.pricingPlanDto.id);
                });

                // The hint label views keep their layout text unless the plan supplies a non-empty
                // hint.
                if (!TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.verifyHint1))
                    helper.setText(R.id.input1Hint, multiplePlanItem.pricingPlanDto.verifyHint1);
                if (!TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.verifyHint2))
                    helper.setText(R.id.input2Hint, multiplePlanItem.pricingPlanDto.verifyHint2);

                ((EditText) helper.getView(R.id.input1)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit recomputes whether the verify button can be enabled, through
                        // checkCouponVerifyDataComplete.
                        checkCouponVerifyDataComplete(helper);
                    }
                });

                helper.getView(R.id.input1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // While the field has focus, the separate hint label is shown and the
                        // field's own hint is cleared. On blur the label is removed and the plan's
                        // hint is put back into the field, so the hint never appears twice.
                        helper.setGone(R.id.input1Hint, hasFocus);
                        ((EditText) helper.getView(R.id.input1)).setHint((hasFocus) ? "" : multiplePlanItem.pricingPlanDto.verifyHint1);
                    }
                });

                ((EditText) helper.getView(R.id.input2)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        checkCouponVerifyDataComplete(helper);
                    }
                });

                helper.getView(R.id.input2).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        helper.setGone(R.id.input2Hint, hasFocus);
                        ((EditText) helper.getView(R.id.input2)).setHint((hasFocus) ? "" : multiplePlanItem.pricingPlanDto.verifyHint2);
                    }
                });

                // Hides the close button, clears the selected look and removes the verification
                // layout for this row type. showVerifyUI stays as it was, so a later bind shows
                // the inputs again.
                helper.getView(R.id.closeButton).setOnClickListener(view -> {
                    helper.setGone(R.id.closeButton, false);
                    helper.getView(R.id.background).setSelected(false);

                    if (helper.getItemViewType() == MultiplePlanItem.COUPON) {
                        helper.setGone(R.id.verifyLayout, false);
                    } else if (helper.getItemViewType() == MultiplePlanItem.MEMBER) {
                        helper.setGone(R.id.bindingLayout, false);
                    }
                });

                // The inputs appear only while the plan's showVerifyUI flag is set. Otherwise the
                // whole verify layout and the close button are removed.
                if (multiplePlanItem.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.verifyLayout, true);
                    helper.setGone(R.id.closeButton, true);

                    // Each field is shown only when its hint is non-empty. A hidden field is then
                    // skipped by the completeness check, so it cannot keep the button disabled.
                    helper.setGone(R.id.input1, !TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.verifyHint1));
                    helper.setGone(R.id.input2, !TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.verifyHint2));

                    ((EditText) helper.getView(R.id.input1)).setHint(multiplePlanItem.pricingPlanDto.verifyHint1);
                    ((EditText) helper.getView(R.id.input2)).setHint(multiplePlanItem.pricingPlanDto.verifyHint2);

                    ((EditText) helper.getView(R.id.input1)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.input2)).setSingleLine(true);

                    ((EditText) helper.getView(R.id.input1)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    ((EditText) helper.getView(R.id.input2)).setImeOptions(EditorInfo.IME_ACTION_DONE);

                } else {
                    // With showVerifyUI false, the verify section stays hidden no matter what the
                    // fields hold.
                    helper.setGone(R.id.verifyLayout, false);
                    helper.setGone(R.id.closeButton, false);
                }


                break;

            // MEMBER rows collect up to two values plus a policy confirmation checkbox. They bind
            // by agent or by member id depending on the plan.
            case MultiplePlanItem.MEMBER:
                // Same layering as the COUPON notice: disability notice first when needed, then
                // the binding notice.
                String notice = "";
                if (multiplePlanItem.pricingPlanDto.isNeedDisabilityVerification) {
                    notice = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice) + " / " +
                            mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                } else {
                    notice = mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                }

                // With a minimum amount, the combined notice is built with spans and shown in
                // bindingNotice. Otherwise the plain text is shown. The secondary text color is
                // set in both cases.
                if (multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount != null && multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount > 0) {
                    SpannableString agentNotice = new SpannableString(notice);
                    agentNotice.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, agentNotice.length(), 0);
                    spannableStringBuilder.append(agentNotice);
                    spannableStringBuilder.append(" / ");
                    SpannableString minAmountSpan = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin), formatter.format(multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount)));
                    minAmountSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, minAmountSpan.length(), 0);
                    spannableStringBuilder.append(minAmountSpan);

                    helper.setText(R.id.bindingNotice, spannableStringBuilder);
                    helper.setTextColor(R.id.bindingNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                    spannableStringBuilder.clear();
                } else {
                    helper.setText(R.id.bindingNotice, notice);
                    helper.setTextColor(R.id.bindingNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                // The typed values are stored on the plan first. The callback is then chosen by
                // whether the plan has a membershipCheckId.
                helper.getView(R.id.bindingButton).setOnClickListener(view -> {
                    multiplePlanItem.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.input1)).getText().toString();
                    multiplePlanItem.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.input2)).getText().toString();
                    // 沒有會員檢查ID時以代理商綁定
                    if (TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.membershipCheckId)) {
                        listener.bindingMembershipByAgent(helper.getAdapterPosition(), multiplePlanItem.pricingPlanDto.agentId, ((EditText) helper.getView(R.id.input1)).getText().toString(), ((EditText) helper.getView(R.id.input2)).getText().toString());
                    } else {
                        listener.bindingMembershipByMember(helper.getAdapterPosition(), multiplePlanItem.pricingPlanDto.membershipCheckId, ((EditText) helper.getView(R.id.input1)).getText().toString(), ((EditText) helper.getView(R.id.input2)).getText().toString());
                    }
                });

                if (!TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.verifyHint1))
                    helper.setText(R.id.input1Hint, multiplePlanItem.pricingPlanDto.verifyHint1);
                if (!TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.verifyHint2))
                    helper.setText(R.id.input2Hint, multiplePlanItem.pricingPlanDto.verifyHint2);

                ((EditText) helper.getView(R.id.input1)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit recomputes whether the binding button is enabled.
                        checkBindingDataComplete(helper);
                    }
                });

                helper.getView(R.id.input1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        helper.setGone(R.id.input1Hint, hasFocus);
                        ((EditText) helper.getView(R.id.input1)).setHint((hasFocus) ? "" : multiplePlanItem.pricingPlanDto.verifyHint1);
                    }
                });

                ((EditText) helper.getView(R.id.input2)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        checkBindingDataComplete(helper);
                    }
                });

                helper.getView(R.id.input2).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        helper.setGone(R.id.input2Hint, hasFocus);
                        ((EditText) helper.getView(R.id.input2)).setHint((hasFocus) ? "" : multiplePlanItem.pricingPlanDto.verifyHint2);
                    }
                });

                // Hides the close button, clears the selected look and removes the binding layout
                // for this row type. showVerifyUI is not changed here.
                helper.getView(R.id.closeButton).setOnClickListener(view -> {
                    helper.setGone(R.id.closeButton, false);
                    helper.getView(R.id.background).setSelected(false);

                    if (helper.getItemViewType() == MultiplePlanItem.COUPON) {
                        helper.setGone(R.id.verifyLayout, false);
                    } else if (helper.getItemViewType() == MultiplePlanItem.MEMBER) {
                        helper.setGone(R.id.bindingLayout, false);
                    }
                });

                ((CheckBox) helper.getView(R.id.policyConfirm)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkBindingDataComplete(helper);
                    }
                });

                helper.getView(R.id.privacyPolicy).setOnClickListener(view -> {
                    listener.showPrivacyPolicy(multiplePlanItem.pricingPlanDto.policyUrl);
                });

                // The message view is shown only for a non-empty description. LinkMovementMethod
                // is needed for the ClickableSpans from processHyperlinks to receive taps.
                helper.setGone(R.id.bindingMessage, !TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.description));
                if (!TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.description)) {
                    SpannableString processedText = processHyperlinks(multiplePlanItem.pricingPlanDto.description);
                    helper.setText(R.id.bindingMessage, processedText);
                    ((TextView) helper.getView(R.id.bindingMessage)).setMovementMethod(LinkMovementMethod.getInstance());
                }

                // Same show or hide rule as the COUPON row, applied to bindingLayout. Fields
                // without a hint are removed and not required.
                if (multiplePlanItem.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.bindingLayout, true);
                    helper.setGone(R.id.closeButton, true);

                    helper.setGone(R.id.input1, !TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.verifyHint1));
                    helper.setGone(R.id.input2, !TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.verifyHint2));

                    ((EditText) helper.getView(R.id.input1)).setHint(multiplePlanItem.pricingPlanDto.verifyHint1);
                    ((EditText) helper.getView(R.id.input2)).setHint(multiplePlanItem.pricingPlanDto.verifyHint2);

                    ((EditText) helper.getView(R.id.input1)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.input2)).setSingleLine(true);

                    ((EditText) helper.getView(R.id.input1)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    ((EditText) helper.getView(R.id.input2)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                } else {
                    helper.setGone(R.id.bindingLayout, false);
                    helper.setGone(R.id.closeButton, false);
                }

                break;
            // DISABILITY rows collect an ID and an expiry date and need a policy checkbox. The
            // verify button is enabled only when checkDisabilityAuthDataComplete accepts all
            // three.
            case MultiplePlanItem.DISABILITY:
                // A coupon notice is added when couponCheckId is non-null. Only when it is null
                // can a binding notice be added, from agentCheckId or membershipCheckId, so at
                // most one of the two is appended.
                String disabilityNotice = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice);

                if (multiplePlanItem.pricingPlanDto.couponCheckId != null) {
                    disabilityNotice += " / " + mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);
                } else if (!TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.agentCheckId) || !TextUtils.isEmpty(multiplePlanItem.pricingPlanDto.membershipCheckId)) {
                    disabilityNotice += " / " + mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                }

                // 若有公益禮券最低使用金額
                if (multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount != null && multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount > 0) {
                    SpannableString notice2 = new SpannableString(disabilityNotice);
                    notice2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, notice2.length(), 0);
                    spannableStringBuilder.append(notice2);
                    spannableStringBuilder.append(" / ");
                    SpannableString minAmountSpan = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin), formatter.format(multiplePlanItem.pricingPlanDto.culturalGiftMinDiscountAmount)));
                    minAmountSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, minAmountSpan.length(), 0);
                    spannableStringBuilder.append(minAmountSpan);
                    helper.setText(R.id.verifyNotice, spannableStringBuilder);
                    spannableStringBuilder.clear();
                } else {
                    helper.setText(R.id.verifyNotice, disabilityNotice);
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                // Both values are copied onto the plan and passed to verifyDisabilityAuth along
                // with the holder's layout position.
                helper.getView(R.id.verifyButton).setOnClickListener(view -> {
                    multiplePlanItem.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.idInput)).getText().toString();
                    multiplePlanItem.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString();
                    listener.verifyDisabilityAuth(helper.getLayoutPosition(), ((EditText) helper.getView(R.id.idInput)).getText().toString(), ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString());
                });

                // 身份證ID轉成大寫
                ((EditText) helper.getView(R.id.idInput)).setFilters(new InputFilter[]{
                        new UpperCaseInputFilter()
                });
                ((EditText) helper.getView(R.id.idInput)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any edit clears the ID error and restores the normal hint color.
                        // Validation errors appear only on blur, not while typing.
                        helper.setVisible(R.id.idError, false);
                        ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                        // When the text is non-empty, the cursor is moved to the end of the field.
                        if (!TextUtils.isEmpty(s.toString())) {
                            ((EditText) helper.getView(R.id.idInput)).setSelection(Objects.requireNonNull(((EditText) helper.getView(R.id.idInput)).getText()).length());
                        }
                        // Recomputes the button state from the current ID text, date text and
                        // policy box on every edit.
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(((EditText) helper.getView(R.id.idInput)).getText().toString(), ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(), ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                    }
                });

                ((EditText) helper.getView(R.id.idInput)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // 離開輸入框時才檢查格式
                        if (hasFocus) {
                            helper.setVisible(R.id.idError, false);
                            ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                        } else {
                            if (!OpenArtsUtil.getInstance().isIdentityValid(((EditText) helper.getView(R.id.idInput)).getText().toString()) && !TextUtils.isEmpty(((EditText) helper.getView(R.id.idInput)).getText().toString())) {
                                helper.setVisible(R.id.idError, true);
                                ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_error, null)));
                            } else {
                                helper.setVisible(R.id.idError, false);
                                ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                            }
                        }
                        // Runs on both focus gain and focus loss, so the button state follows the
                        // latest field contents.
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(((EditText) helper.getView(R.id.idInput)).getText().toString(), ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(), ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                    }
                });

                ((EditText) helper.getView(R.id.expiredDateInput)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Done validates the date, updates the button, clears focus and asks the
                        // listener to hide the keyboard. It returns true to consume the action.
                        // Other actions return false and keep their default handling.
                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                            if (OpenArtsUtil.getInstance().isValidROCDate(((EditText) helper.getView(R.id.expiredDateInput)).getText().toString())) {
                                helper.setVisible(R.id.expiredDateError, false);
                                ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                            } else {
                                helper.setVisible(R.id.expiredDateError, true);
                                ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_error, null)));
                            }
                            helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(((EditText) helper.getView(R.id.idInput)).getText().toString(), ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(), ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                            ((EditText) helper.getView(R.id.expiredDateInput)).clearFocus();
                            listener.hideKeyboard(helper.itemView); // hide keyboard
                            return true;
                        }
                        return false;
                    }
                });
                ((EditText) helper.getView(R.id.expiredDateInput)).addTextChangedListener(new TextWatcher() {
                    // Length of the text at the previous change. It lets afterTextChanged tell
                    // deletions apart from typing, and it lives as long as this watcher.
                    private int prevLength = 0;

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        int currentLength = s.length();
                        //退後鍵
                        if (currentLength < prevLength) {
                            prevLength = currentLength;
                            helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(((EditText) helper.getView(R.id.idInput)).getText().toString(), ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(), ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                            return;
                        }
                        // Typing the third or sixth character appends a slash. For example, "112"
                        // becomes "112/" and "112/05" becomes "112/05/". The cursor is moved to
                        // the end and the tracked length is raised by one.
                        if (currentLength == 3 || currentLength == 6) {
                            if (!s.toString().endsWith("/")) {
                                helper.setText(R.id.expiredDateInput, s.toString() + "/");
                                ((EditText) helper.getView(R.id.expiredDateInput)).setSelection(((EditText) helper.getView(R.id.expiredDateInput)).getText().length());
                                currentLength += 1; // 加1是因為加入新的 / 字符
                            }
                        } else if (currentLength == 7) {
                            if (!s.toString().endsWith("/")) {
                                helper.setText(R.id.expiredDateInput, s.insert(6, "/"));
                                ((EditText) helper.getView(R.id.expiredDateInput)).setSelection(((EditText) helper.getView(R.id.expiredDateInput)).getText().length());
                                currentLength += 1; // 加1是因為加入新的 / 字符
                            }
                        }
                        // Stores the length including any slash just added, so the next change is
                        // compared with the text as displayed.
                        prevLength = currentLength;
                        // Typing clears any earlier date error; the date is checked again on blur
                        // or Done.
                        helper.setVisible(R.id.expiredDateError, false);
                        ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(((EditText) helper.getView(R.id.idInput)).getText().toString(), ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(), ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                    }
                });

                ((EditText) helper.getView(R.id.expiredDateInput)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // 離開輸入框時才檢查格式
                        if (hasFocus) {
                            helper.setVisible(R.id.expiredDateError, false);
                            ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                        } else {
                            if (OpenArtsUtil.getInstance().isValidROCDate(((EditText) helper.getView(R.id.expiredDateInput)).getText().toString())) {
                                helper.setVisible(R.id.expiredDateError, false);
                                ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                            } else {
                                helper.setVisible(R.id.expiredDateError, true);
                                ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_error, null)));
                            }
                            helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(((EditText) helper.getView(R.id.idInput)).getText().toString(), ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(), ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                        }
                    }
                });

                // Unlike the COUPON and MEMBER rows, closing here also sets showVerifyUI to false
                // on the plan, so the verify section stays hidden after the next bind.
                helper.getView(R.id.closeButton).setOnClickListener(view -> {
                    multiplePlanItem.pricingPlanDto.showVerifyUI = false;
                    helper.setGone(R.id.closeButton, false);
                    helper.setGone(R.id.verifyLayout, false);
                });

                ((CheckBox) helper.getView(R.id.policyCheck)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean b) {
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(((EditText) helper.getView(R.id.idInput)).getText().toString(), ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(), b));
                    }
                });

                // 若要重新驗證
                if (multiplePlanItem.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.verifyLayout, true);
                    helper.setGone(R.id.closeButton, true);

                    ((EditText) helper.getView(R.id.idInput)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.expiredDateInput)).setSingleLine(true);

                    ((EditText) helper.getView(R.id.idInput)).setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    ((EditText) helper.getView(R.id.expiredDateInput)).setImeOptions(EditorInfo.IME_ACTION_DONE);

                    // Only part of this text is made clickable. The span range below is fixed, so
                    // the string must be at least 24 characters long in every language, and
                    // changing its wording moves the clickable part.
                    SpannableString policyConfirm = new SpannableString(mContext.getResources().getString(R.string.disability_auth_policy_confirm));

                    // Tapping the span calls showDisabilityAuthPolicy for this row. The draw state
                    // uses the active color with no underline and a transparent background, so the
                    // link does not look highlighted.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            listener.showDisabilityAuthPolicy(helper.getLayoutPosition());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(mContext.getResources().getColor(R.color.common_active, null));
                            ds.setUnderlineText(false);
                            ds.bgColor = Color.TRANSPARENT;
                        }
                    };

                    // Covers characters 14 up to 24 (exclusive) of policyConfirm.
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at
                    // its edges.
                    policyConfirm.setSpan(clickableSpan, 14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    TextView policyMessage = (TextView) helper.getView(R.id.policyMessage);
                    policyMessage.setText(policyConfirm);
                    // Without LinkMovementMethod the TextView would not send taps to the
                    // ClickableSpan.
                    policyMessage.setMovementMethod(LinkMovementMethod.getInstance());

                } else {
                    // 不需要重新驗證
                    helper.setGone(R.id.verifyLayout, false);
                    // Reads the count field's current text; empty is treated as 0. A count of zero
                    // or less removes the close button, while a positive count shows the minus
                    // button and the count field.
                    int quantity = TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString()) ? 0 : Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                    if (quantity <= 0) {
                        helper.setGone(R.id.closeButton, false);
                    } else {
                        helper.setVisible(R.id.minusButton, true);
                        helper.setVisible(R.id.countInput, true);
                    }
                }

                break;

            default:
                break;
        }

        // The sale state sets the message line and, through enableOption, the row's enabled
        // styling. AVAILABLE is the only state that styles the row as enabled.
        switch (multiplePlanItem.pricingPlanDto.getSaleState()) {
            // 售票中, 資料正常顯示
            case AVAILABLE:
                // The remaining count is shown only when isShowRemain is true and the count is
                // non-null. Otherwise the message view keeps whatever text it already had.
                if (multiplePlanItem.pricingPlanDto.isShowRemain() && multiplePlanItem.pricingPlanDto.quantity.remainingQuantity != null) {
                    helper.setText(R.id.message, String.format(mContext.getResources().getString(R.string.program_remain), multiplePlanItem.pricingPlanDto.quantity.remainingQuantity));
                }
                enableOption(helper, true);
                break;
            // 售票結束, 售罄
            case SOLD_OUT:
                helper.setText(R.id.message, mContext.getString(R.string.program_sale_state_sold_out));
                helper.setTextColor(R.id.message, mContext.getResources().getColor(R.color.sale_state_sold_out, null));
                // SOLD_OUT sets its own message color and then greys the row.
                enableOption(helper, false);
                break;
            // 預售
            case PRESALE:

                // 需顯示剩餘張數時, 一併顯示預售時間
                if (multiplePlanItem.pricingPlanDto != null && multiplePlanItem.pricingPlanDto.showRemainingQuantity != null && multiplePlanItem.pricingPlanDto.showRemainingQuantity && multiplePlanItem.pricingPlanDto.quantity != null && multiplePlanItem.pricingPlanDto.quantity.remainingQuantity != null) {

                    // A remaining count of zero is shown as sold out instead of "0 remaining",
                    // still followed by the presale time.
                    if (multiplePlanItem.pricingPlanDto.quantity != null && multiplePlanItem.pricingPlanDto.quantity.remainingQuantity != null && multiplePlanItem.pricingPlanDto.quantity.remainingQuantity == 0) {
                        String soldOutStatement = mContext.getString(R.string.program_sale_state_sold_out);
                        String presaleEventTime = soldOutStatement + " / " + mContext.getString(R.string.program_sale_state_presale, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(multiplePlanItem.pricingPlanDto.onSaleStartDateTime.getTime(), multiplePlanItem.pricingPlanDto.onSaleStartDateTime.getTime(), true, null));
                        SpannableString spannableString = new SpannableString(presaleEventTime);
                        // The highlight starts after the prefix plus the 3 characters of " / ".
                        // For example, a 4-character prefix puts the span start at 7, so only the
                        // presale time is colored.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), soldOutStatement.length() + 3, presaleEventTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.message, spannableString);
                    } else {
                        String remainTicket = mContext.getString(R.string.program_remain, multiplePlanItem.pricingPlanDto.quantity.remainingQuantity);
                        String presaleEventTime = remainTicket + " / " + mContext.getString(R.string.program_sale_state_presale, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(multiplePlanItem.pricingPlanDto.onSaleStartDateTime.getTime(), multiplePlanItem.pricingPlanDto.onSaleStartDateTime.getTime(), true, null));
                        SpannableString spannableString = new SpannableString(presaleEventTime);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), remainTicket.length() + 3, presaleEventTime.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.message, spannableString);
                    }
                } else {
                    // Both time arguments are onSaleStartDateTime, formatted with the weekday.
                    helper.setText(R.id.message, mContext.getString(R.string.program_sale_state_presale, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(multiplePlanItem.pricingPlanDto.onSaleStartDateTime.getTime(), multiplePlanItem.pricingPlanDto.onSaleStartDateTime.getTime(), true, null)));
                    helper.setTextColor(R.id.message, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }
                // Presale rows are styled as unavailable whichever message variant was chosen.
                enableOption(helper, false);
                break;
            // 銷售結束
            case DEPRECATE:
                helper.setText(R.id.message, mContext.getString(R.string.sale_state_sold_over));
                enableOption(helper, false);
                break;
            // 暫停售票
            case PAUSE:
                helper.setText(R.id.message, mContext.getString(R.string.sale_state_sold_pause));
                enableOption(helper, false);
                break;
            default:
                break;
        }
    }

    /**
     * Switches the background, badge drawable and text colors between the available and
     * unavailable looks. It changes appearance only; no view is enabled or disabled here.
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
     * Enables the binding button only when the policy box is ticked and every visible input is
     * non-empty. A field that is hidden (GONE or INVISIBLE) always passes; for example, with
     * input2 removed because it had no hint, any input1 text plus a ticked box enables the button.
     */
    private void checkBindingDataComplete(BaseViewHolder helper) {
        EditText input1 = (EditText) helper.getView(R.id.input1);
        EditText input2 = (EditText) helper.getView(R.id.input2);
        CompoundButton checkbox = (CheckBox) helper.getView(R.id.policyConfirm);

        boolean result1 = !(input1.getVisibility() == View.VISIBLE && TextUtils.isEmpty(input1.getText().toString()));
        boolean result2 = !(input2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(input2.getText().toString()));
        boolean checkbox_result = checkbox.isChecked();

        boolean result = result1 && result2;
        // Equivalent to result && checkbox_result: an unticked box forces false.
        result = (checkbox_result) ? result : false;
        helper.getView(R.id.bindingButton).setEnabled(result);
    }

    /**
     * Same visible-and-non-empty rule as the binding check, but with no checkbox. It drives the
     * COUPON row's verify button.
     */
    private void checkCouponVerifyDataComplete(BaseViewHolder helper) {
        EditText input1 = (EditText) helper.getView(R.id.input1);
        EditText input2 = (EditText) helper.getView(R.id.input2);

        boolean result1 = !(input1.getVisibility() == View.VISIBLE && TextUtils.isEmpty(input1.getText().toString()));
        boolean result2 = !(input2.getVisibility() == View.VISIBLE && TextUtils.isEmpty(input2.getText().toString()));

        boolean result = result1 && result2;
        helper.getView(R.id.verifyButton).setEnabled(result);
    }

    /**
     * All three conditions must hold: isIdentityValid accepts the ID, isValidROCDate accepts the
     * date, and the policy box is ticked. No field is exempt when empty.
     */
    private boolean checkDisabilityAuthDataComplete(String id, String expiredDate, boolean isPolicyConfirm) {

        boolean result1 = OpenArtsUtil.getInstance().isIdentityValid(id);
        boolean result2 = OpenArtsUtil.getInstance().isValidROCDate(expiredDate);
        boolean result3 = isPolicyConfirm;
        return result1 && result2 && result3;
    }

    /**
     * Process text containing hyperlinks in format *[text](url)* and return SpannableString
     *
     * @param text Input text with hyperlinks
     * @return SpannableString with clickable hyperlinks
     */
    private SpannableString processHyperlinks(String text) {
        // Null or empty input returns an empty SpannableString, so callers never receive null.
        if (text == null || text.isEmpty()) {
            return new SpannableString("");
        }

        // 正則表達式支持URL中的括號：
        // \*\[([^\]]+)\]\(   - 開頭: *[文本](
        // ([^()\s]+(?:\([^)]+\)[^()\s]*)?) - URL部分: 不含空格和括號，或包含括號的URL
        // \)\*               - 結尾: )*
        // 這種模式可以處理URL內包含括號的情況，如Windows(https://...)
        Pattern pattern = Pattern.compile("\\*\\[([^\\]]+)\\]\\(([^()\\s]+(?:\\([^)]+\\)[^()\\s]*)?)\\)\\*");
        Matcher matcher = pattern.matcher(text);

        SpannableString result = new SpannableString(text);

        // 重置匹配器
        matcher.reset();

        // 用於追踪已處理的文本
        String processedText = text;
        // Running count of characters removed by earlier matches, used to map positions in the
        // original text to positions in processedText. For "a *[B](u)* c *[D](v)*", the first
        // match (8 characters, link text "B") adds 7. The second match then moves from 13..21 to
        // 6..14, giving "a B c D".
        int offsetChange = 0;

        // 首先移除所有標記，保留純文字
        while (matcher.find()) {
            String linkText = matcher.group(1);
            String url = matcher.group(2);

            int start = matcher.start() - offsetChange;
            int end = matcher.end() - offsetChange;

            // 替換整個 *[text](url)* 為單純的 text
            processedText = processedText.substring(0, start) + linkText + processedText.substring(end);

            // 更新偏移量
            offsetChange += (matcher.end() - matcher.start()) - linkText.length();
        }

        // 創建新的 SpannableString
        SpannableString finalResult = new SpannableString(processedText);

        // 重置匹配器以從原始文本開始
        matcher = pattern.matcher(text);

        // 遍歷所有 URL，在處理後的文本中添加 span
        while (matcher.find()) {
            String linkText = matcher.group(1);
            String url = matcher.group(2); // 用於 ClickableSpan

            int matcherStart = matcher.start();
            int matcherEnd = matcher.end();

            // 計算這個連結在處理後文本中的位置
            int prefixRemovedLength = text.substring(0, matcherStart).replaceAll("\\*\\[([^\\]]+)\\]\\(([^()\\s]+(?:\\([^)]+\\)[^()\\s]*)?)\\)\\*", "$1").length();
            int spanStart = prefixRemovedLength;
            int spanEnd = spanStart + linkText.length();

            // Create a clickable span that opens the link when clicked
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Open the URL in a browser
                    try {
                        // Opens the URL with an ACTION_VIEW intent. Any exception, such as no
                        // activity able to handle it, is logged with the URL and not rethrown.
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        // Handle the error
                        Log.w("SeatPlanAdapter", "Error opening URL: " + url, e);
                    }
                }
            };

            // Set the span on the link text
            finalResult.setSpan(clickableSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Add more visible styling for clickable text
            try {
                // Use color from resources
                int linkColor = mContext.getResources().getColor(R.color.common_active_secondary, null);
                finalResult.setSpan(new ForegroundColorSpan(linkColor), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // Fallback to blue color if resource is not available
                finalResult.setSpan(new ForegroundColorSpan(0xFF1E88E5), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // Add underline to make links more visible
            finalResult.setSpan(new UnderlineSpan(), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        // Returns the markup-free text with its spans. A description with no matches comes back
        // unchanged, without spans.
        return finalResult;
    }
}
