/*
 * Binds pricing plans into rows of four kinds: ordinary, member, coupon and disability. In each
 * row the user picks a ticket count, completes any verification the plan needs, and sees the
 * plan's sale state. The count field is the one place a count is accepted: the plus and minus
 * buttons only rewrite its text, and the field's watcher checks the value against remaining stock,
 * the section limit and the auto-mode cap. Only then does it write the value to planSelectMap and
 * report it through PlanAdapterListener.selectPlan. planSelectMap, sectionMaxTicketCount and
 * cursorIndex are shared by all rows, so a count chosen in one row shrinks what the others may
 * add. Fetching hints, verifying, binding, showing policies and hiding the keyboard are handed to
 * the listener, while each bind reads the plan's verified and showVerifyUI flags to decide which
 * controls to show.
 */
package edu.dalvotix.oa.plus.ticket.program;

import android.text.TextUtils;
import android.util.Log;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputLayout;

import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.model.PricingPlanDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;
import edu.dalvotix.oa.plus.ticket.util.UpperCaseInputFilter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each MultiplePlanItem picks its row layout through the item types registered in the constructor,
 * and convert wires that layout's buttons, inputs and notices.
 */
public class PlanAdapter extends BaseMultiItemQuickAdapter<MultiplePlanItem, BaseViewHolder> {
    /**
     * type takes one of these two values and is fixed by the constructor. TYPE_AUTO turns on the
     * per-plan cap computed in convert. TYPE_MANUAL leaves only the remaining-stock and
     * section-limit checks.
     */
    public static final int TYPE_MANUAL = 0;
    public static final int TYPE_AUTO = 1;
    private int type;

    /**
     * 0:未使用
     * 1:已使用
     * 2:未使用且需回報
     */
    public static final int ECOUPON_USE_STATE_NONE = 0;
    /**
     * Of these states, only the value 2 is ever compared in this class, and it is written as a
     * literal against memberEcouponAvailable when ordinary-row notices are built.
     */
    public static final int ECOUPON_USE_STATE_USE = 1;
    public static final int ECOUPON_USE_STATE_REQUIRE = 2;

    /**
     * Groups thousands with no decimal places, so a price of 1500 is shown as "1,500". It formats
     * both plan prices and the minimum gift amounts in notices.
     */
    private NumberFormat formatter = new DecimalFormat("#,###");
    /**
     * Receives every action that needs work outside the adapter. It is called from click and text
     * callbacks, so it must stay valid for as long as rows are bound.
     */
    private PlanAdapter.PlanAdapterListener listener;

    /**
     * Maps each plan id to its accepted count. The constructor seeds every id with 0 so that
     * totals include all plans. Only the count field's watcher updates it after that, and only
     * once a value has passed all the checks.
     */
    private TreeMap<String, Integer> planSelectMap = new TreeMap<>();

    /**
     * 節次可購票數
     */
    private int sectionMaxTicketCount = -1;

    //紀錄附展示會被點擊到的項目
    private int cursorIndex = -1;

    /**
     * Adds up every value in the given map; an empty map gives 0. Called with planSelectMap, it
     * gives the total selected across all plans of the section.
     */
    public int calculateTotalSelectCount(TreeMap<String, Integer> treeMap) {
        int sum = 0;
        for (int value : treeMap.values()) {
            sum += value;
        }
        return sum;
    }

    /**
     * Returns how many tickets this plan may still take: the section limit minus the total of all
     * other plans. For example, with a limit of 6 and counts {A:2, B:3}, asking for A gives 5 - 2
     * = 3 for the others and 6 - 3 = 3 available. The result can be zero or negative when the
     * others already fill or pass the limit, or while the limit is still -1.
     */
    public int getMaxAvailableTicketCount(String id) {
        int maxAvailableTicketCount = -1;
        int sum = calculateTotalSelectCount(planSelectMap);
        if (planSelectMap.containsKey(id)) {
            sum = sum - planSelectMap.get(id);
        }
        maxAvailableTicketCount = sectionMaxTicketCount - sum;
        return maxAvailableTicketCount;
    }

    /**
     * Compares the other plans' total plus the proposed count with the section limit; the plan's
     * own current count is left out. With a limit of 6 and {A:2, B:3}, asking for B with 4 gives 2
     * + 4 = 6, which is not over, while 5 is over. Until the limit is set, -1 makes any positive
     * count exceed it.
     */
    public boolean isExceedSectionMaxTicketCount(String id, int newSelectCount) {
        int sum = calculateTotalSelectCount(planSelectMap);
        if (planSelectMap.containsKey(id)) {
            sum = sum - planSelectMap.get(id);
        }
        if (sum + newSelectCount > sectionMaxTicketCount) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns 0 for an id that is not in the map, so plans added after construction read as having
     * nothing selected.
     */
    private int getSelectedPlanCountById(TreeMap<String, Integer> treeMap, String id) {
        if (treeMap.containsKey(id)) {
            return treeMap.get(id);
        } else {
            return 0;
        }
    }

    /**
     * Clears the highlighted row and rebinds every row so that no background stays in the selected
     * state.
     */
    public void resetCursor(){
        cursorIndex = -1;
        notifyDataSetChanged();
    }

    /**
     * Every plan id is seeded with 0 before the item types are registered. Two items that share an
     * id collapse into one map entry and therefore share a count. Each MultiplePlanItem type is
     * paired with its own layout, and convert assumes the view ids of the matching layout exist.
     */
    public PlanAdapter(List<MultiplePlanItem> data, PlanAdapter.PlanAdapterListener listener, int type) {
        super(data);
        this.listener = listener;
        this.type = type;
        //init
        for (MultiplePlanItem item : data) {
            planSelectMap.put(item.pricingPlanDto.id, 0);
        }
        addItemType(MultiplePlanItem.NORMAL, R.layout.ticket_config_plan_item);
        addItemType(MultiplePlanItem.MEMBER, R.layout.ticket_config_member_plan_item);
        addItemType(MultiplePlanItem.COUPON, R.layout.ticket_config_coupon_plan_item);
        addItemType(MultiplePlanItem.DISABILITY, R.layout.ticket_config_disability_plan_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiplePlanItem item) {
        // Keeps this holder out of the recycled pool, so the watchers and listeners added below,
        // which capture this item, are not handed to another plan's row.
        helper.setIsRecyclable(false);
        // Only the row whose layout position matches cursorIndex draws its background as selected.
        // The watcher sets cursorIndex when a count is accepted.
        helper.getView(R.id.background).setSelected(helper.getLayoutPosition() == cursorIndex);

        // The per-plan cap is 4 by default and is raised to 300 only in auto mode when the plan's
        // minimum purchase amount is above 4. It is enforced only in TYPE_AUTO. It also chooses
        // which toast text is shown for the section limit.
        int maxAmount = 4;
        // member autoMode vc max 300
        if (type == TYPE_AUTO && item.pricingPlanDto.minimumPurchaseAmount != null && item.pricingPlanDto.minimumPurchaseAmount > 4) {
            maxAmount = 300;
        }

        // Package plans show only their name. Other plans append " $" and the grouped price, for
        // example "Adult $1,500".
        if (item.isPackage) {
            helper.setText(R.id.planInfo, item.pricingPlanDto.name);
        } else {
            helper.setText(R.id.planInfo, new StringBuilder().append(item.pricingPlanDto.name).append(" $").append(formatter.format(item.pricingPlanDto.price)));
        }

        // The notice line is shown only when details has text. Otherwise it is removed from the
        // layout.
        if (TextUtils.isEmpty(item.pricingPlanDto.details)) {
            helper.setGone(R.id.notice, false);
        } else {
            helper.setGone(R.id.notice, true);
            helper.setText(R.id.notice, item.pricingPlanDto.details.toString());
        }

        //setup init value
        helper.setText(R.id.countInput, Integer.toString(item.pricingPlanDto.selectCount));

        // The count field is filled before this bind adds its watcher, so the initial value is not
        // checked again here. The minus button and the field appear only once the plan holds at
        // least one ticket.
        helper.setGone(R.id.minusButton, item.pricingPlanDto.selectCount > 0);
        helper.setGone(R.id.countInput, item.pricingPlanDto.selectCount > 0);


        // A non-null specialPrice takes priority over discount when the badge text is chosen
        // below.
        boolean isSpecialPrice = false;
        if (item.pricingPlanDto.specialPrice != null) {
            isSpecialPrice = true;
        }

        // A package row hides the discount badge and sets the message's start margin to zero, so
        // the message lines up where the badge would have been.
        if (item.isPackage) {
            helper.setGone(R.id.discount, false);
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) helper.getView(R.id.message).getLayoutParams();
            lp.setMarginStart(0);
            helper.getView(R.id.message).setLayoutParams(lp);
        } else {
            helper.setGone(R.id.discount, true);
            if (!isSpecialPrice && item.pricingPlanDto.discount != null) {
                // The discount is first formatted to one decimal. If that ends in ".0", the
                // rounded whole number is used, so 8.0 gives "8". If it starts with "0.", the raw
                // value is used, so 0.7 gives "0.7". Otherwise the value times ten is cut to an
                // int, so 8.5 gives 85. The result fills the purchase_discount resource format.
                helper.setText(R.id.discount, String.format(mContext.getResources().getString(R.string.purchase_discount),
                        String.format(Locale.ROOT, "%.1f", item.pricingPlanDto.discount).endsWith(".0") ?
                                Integer.toString(Math.round(item.pricingPlanDto.discount.floatValue())) : String.format(Locale.ROOT, "%.1f", item.pricingPlanDto.discount).startsWith("0.") ?
                                item.pricingPlanDto.discount.toString() : (int) (10 * item.pricingPlanDto.discount.floatValue())));
            } else if (isSpecialPrice) {
                // A special price shows a fixed label instead of a discount figure. When there is
                // neither a special price nor a discount, the full-ticket label is shown.
                helper.setText(R.id.discount, mContext.getResources().getString(R.string.program_price_special));
            } else {
                helper.setText(R.id.discount, mContext.getResources().getString(R.string.program_price_full_ticket));
            }
        }
        // An effectively final copy of the cap, needed because the watcher and click lambdas below
        // capture it.
        int finalMaxAmount = maxAmount;
        EditText editText = helper.getView(R.id.countInput);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is ignored, so clearing the field leaves planSelectMap and
                // selectCount at their last accepted values.
                if (s.toString().length() != 0) {
                    boolean isExceedRemain = false;
                    // Compared only when the plan reports a remaining quantity. A null remaining
                    // quantity means no stock limit is applied here.
                    if (item.pricingPlanDto.quantity.remainingQuantity != null) {
                        int editTextValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                        if (editTextValue > item.pricingPlanDto.quantity.remainingQuantity) {
                            isExceedRemain = true;
                        }
                    }
                    // Checks the typed value against the section limit using the other plans'
                    // totals. The remaining-stock result takes priority over this one in the
                    // branches below.
                    boolean isExceedSectionLimit = isExceedSectionMaxTicketCount(item.pricingPlanDto.id, Integer.parseInt(s.toString()));

                    // Clamping through setText runs this watcher again with the clamped text,
                    // which then goes through every check once more. Moving the selection keeps
                    // the cursor after the last digit.
                    if (isExceedRemain) {
                        ((EditText) helper.getView(R.id.countInput)).setText(item.pricingPlanDto.quantity.remainingQuantity.toString());
                        ((EditText) helper.getView(R.id.countInput)).setSelection(item.pricingPlanDto.quantity.remainingQuantity.toString().length());
                        // The over-the-limit value is never written to planSelectMap. Only the
                        // later pass with the clamped value can record a count.
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.program_plan_exceed_remain_amount), Toast.LENGTH_SHORT).show();
                    } else if (isExceedSectionLimit) {
                        ((EditText) helper.getView(R.id.countInput)).setText(Integer.toString(getMaxAvailableTicketCount(item.pricingPlanDto.id)));
                        ((EditText) helper.getView(R.id.countInput)).setSelection(Integer.toString(getMaxAvailableTicketCount(item.pricingPlanDto.id)).length());
                        // The text is rewritten to the most this plan can still take. The toast
                        // names the 300-ticket limit when that cap applies, and otherwise names
                        // the section limit.
                        Toast.makeText(mContext,
                                finalMaxAmount == 300 ?
                                        mContext.getResources().getString(R.string.program_plan_exceed_max_amount) : mContext.getResources().getString(R.string.program_plan_exceed_section_max_amount)
                                , Toast.LENGTH_SHORT).show();
                    } else {
                        // The text is read again from the view rather than from s, so it reflects
                        // any rewrite made during an earlier pass of this watcher.
                        String stockStr = ((EditText) helper.getView(R.id.countInput)).getText().toString();

                        // selectCount is written before the auto cap below is checked. A value
                        // over the cap is stored briefly, until the clamped setText runs this
                        // watcher again.
                        item.pricingPlanDto.selectCount = TextUtils.isEmpty(stockStr) ? 0 : Integer.parseInt(stockStr);

                        if (!TextUtils.isEmpty(stockStr)) {
                            //Auto 限制
                            if (type == TYPE_AUTO && Integer.parseInt(stockStr) > finalMaxAmount) {
                                ((EditText) helper.getView(R.id.countInput)).setText(Integer.toString(finalMaxAmount));
                                ((EditText) helper.getView(R.id.countInput)).setSelection(Integer.toString(finalMaxAmount).length());
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.program_plan_exceed_auto_select_max_amount), Toast.LENGTH_SHORT).show();
                            } else {
                                // Records the accepted count, including 0 when the minus button
                                // empties a row. It then moves the highlight to this row and
                                // reports the plan and count to the listener.
                                planSelectMap.put(item.pricingPlanDto.id, Integer.parseInt(stockStr));
                                //選取後更新選取的項目指標，以展示它位置＆資料
                                cursorIndex = helper.getLayoutPosition();
                                // selectPlan gets the parsed count from this one place, so the
                                // listener sees each accepted change, including drops to zero.
                                listener.selectPlan(item.pricingPlanDto, Integer.parseInt(stockStr));
                            }
                        }
                        // The notices are rebuilt on every change because the minimum gift amount
                        // grows with the ticket count. The shown sum is the count times the
                        // per-ticket amount.
                        SpannableStringBuilder spannableNotice = new SpannableStringBuilder();
                        switch (helper.getItemViewType()) {
                            case MultiplePlanItem.NORMAL:  //一般
                                // For non-package plans whose memberEcouponAvailable is 2, the
                                // e-coupon notice goes first, drawn entirely in the secondary
                                // active colour.
                                if (!item.isPackage && item.pricingPlanDto.memberEcouponAvailable != null && item.pricingPlanDto.memberEcouponAvailable == 2) {
                                    String notice = mContext.getResources().getString(R.string.ticket_config_dialog_ecoupon_notice);
                                    SpannableString couponSpannable = new SpannableString(notice);
                                    couponSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, couponSpannable.length(), 0);
                                    spannableNotice.append(couponSpannable);
                                }

                                //最低成年禮金
                                if (item.pricingPlanDto.culturalGiftMinDiscountAmount != null) {
                                    // With no prefix text, only the minimum gift amount for the
                                    // current count is appended after any e-coupon notice.
                                    setMinAdulthoodCoinNotice(spannableNotice, null, item.pricingPlanDto.culturalGiftMinDiscountAmount, getTicketCount(helper));

                                }

                                //setText
                                helper.setGone(R.id.verifyNotice, !TextUtils.isEmpty(spannableNotice.toString()));
                                helper.setText(R.id.verifyNotice, spannableNotice);
                                // The builder is cleared after use so that none of its text
                                // carries into a later part of this pass.
                                spannableNotice.clear();

                                break;
                            // Member rows combine the disability notice, when needed, with the
                            // binding notice, joined by " / ".
                            case MultiplePlanItem.MEMBER:  //會員
                                String notice;
                                if (item.pricingPlanDto.isNeedDisabilityVerification) {
                                    notice = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice) + " / " + mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                                } else {
                                    notice = mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                                }
                                if (item.pricingPlanDto.culturalGiftMinDiscountAmount != null) {
                                    // The binding notice and the gift amount go into one styled
                                    // text. In the other branch, colour is set on the whole view
                                    // instead of through spans.
                                    setMinAdulthoodCoinNotice(spannableNotice, notice, item.pricingPlanDto.culturalGiftMinDiscountAmount, getTicketCount(helper));
                                    helper.setText(R.id.bindingNotice, spannableNotice);
                                    spannableNotice.clear();
                                } else {
                                    helper.setText(R.id.bindingNotice, notice);
                                    helper.setTextColor(R.id.bindingNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                                }
                                break;
                            // The same pattern as member rows, with the coupon notice in place of
                            // the binding notice, written to verifyNotice.
                            case MultiplePlanItem.COUPON:  //優惠券
                            {
                                String notice1 = "";
                                if (item.pricingPlanDto.isNeedDisabilityVerification) {
                                    notice1 = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice) + " / " + mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);
                                } else {
                                    notice1 = mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);
                                }

                                if (item.pricingPlanDto.culturalGiftMinDiscountAmount != null) {
                                    setMinAdulthoodCoinNotice(spannableNotice, notice1, item.pricingPlanDto.culturalGiftMinDiscountAmount, getTicketCount(helper));
                                    helper.setText(R.id.verifyNotice, spannableNotice);
                                    spannableNotice.clear();
                                } else {
                                    helper.setText(R.id.verifyNotice, notice1);
                                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });
        //init notice
        SpannableStringBuilder spannableNotice = new SpannableStringBuilder();
        // The first notice build for this bind uses the count already in the field. It mirrors the
        // rebuild in the watcher so that a row looks the same before and after editing.
        switch (helper.getItemViewType()) {
            case MultiplePlanItem.NORMAL:  //一般
                if (!item.isPackage && item.pricingPlanDto.memberEcouponAvailable != null && item.pricingPlanDto.memberEcouponAvailable == 2) {
                    String notice = mContext.getResources().getString(R.string.ticket_config_dialog_ecoupon_notice);
                    SpannableString couponSpannable = new SpannableString(notice);
                    couponSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, couponSpannable.length(), 0);
                    spannableNotice.append(couponSpannable);
                }

                //最低成年禮金
                if (item.pricingPlanDto.culturalGiftMinDiscountAmount != null) {
                    // The prefix is the coupon notice when couponCheckId has text, otherwise the
                    // binding notice when an agent or membership check id has text, and otherwise
                    // none.
                    String bindingNotice = null;
                    if (!TextUtils.isEmpty(item.pricingPlanDto.couponCheckId)) {
                        bindingNotice = mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);

                    } else if (!TextUtils.isEmpty(item.pricingPlanDto.agentCheckId) || !TextUtils.isEmpty(item.pricingPlanDto.membershipCheckId)) {
                        bindingNotice = mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                    }
                    setMinAdulthoodCoinNotice(spannableNotice, bindingNotice, item.pricingPlanDto.culturalGiftMinDiscountAmount, getTicketCount(helper));

                    //setText
                    helper.setGone(R.id.verifyNotice, !TextUtils.isEmpty(spannableNotice.toString()));
                    helper.setText(R.id.verifyNotice, spannableNotice);
                } else if (!TextUtils.isEmpty(item.pricingPlanDto.couponCheckId)) {
                    // A coupon plan with no gift amount shows only the coupon notice, in the
                    // active colour, and always visible.
                    helper.setText(R.id.verifyNotice, mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice));
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                    helper.setGone(R.id.verifyNotice, true);
                } else if (TextUtils.isEmpty(item.pricingPlanDto.agentCheckId) && TextUtils.isEmpty(item.pricingPlanDto.membershipCheckId)) {
                    // With no check ids, the row shows only what was built above, which can be
                    // just the e-coupon notice. The view is hidden when that is empty.
                    helper.setGone(R.id.verifyNotice, !TextUtils.isEmpty(spannableNotice.toString()));
                    helper.setText(R.id.verifyNotice, spannableNotice);
                } else {
                    // This branch remains when an agent or membership check id is present and
                    // there is no gift amount.
                    helper.setText(R.id.verifyNotice, mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice));
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                    helper.setGone(R.id.verifyNotice, true);
                }
                spannableNotice.clear();

                break;
            case MultiplePlanItem.MEMBER:  //會員
                String notice;
                if (item.pricingPlanDto.isNeedDisabilityVerification) {
                    notice = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice) + " / " + mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                } else {
                    notice = mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                }
                if (item.pricingPlanDto.culturalGiftMinDiscountAmount != null) {
                    setMinAdulthoodCoinNotice(spannableNotice, notice, item.pricingPlanDto.culturalGiftMinDiscountAmount, getTicketCount(helper));
                    helper.setText(R.id.bindingNotice, spannableNotice);
                    spannableNotice.clear();
                } else {
                    helper.setText(R.id.bindingNotice, notice);
                    helper.setTextColor(R.id.bindingNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }
                break;
            case MultiplePlanItem.COUPON:  //優惠券
            {

                String notice1 = "";
                if (item.pricingPlanDto.isNeedDisabilityVerification) {
                    notice1 = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice) + " / " + mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);
                } else {
                    notice1 = mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);
                }

                if (item.pricingPlanDto.culturalGiftMinDiscountAmount != null) {
                    setMinAdulthoodCoinNotice(spannableNotice, notice1, item.pricingPlanDto.culturalGiftMinDiscountAmount, getTicketCount(helper));
                    helper.setText(R.id.verifyNotice, spannableNotice);
                    spannableNotice.clear();
                } else {
                    helper.setText(R.id.verifyNotice, notice1);
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }
            }
            break;
        }
        // The second switch wires the per-type buttons and inputs. Each plus and minus handler
        // only changes the count text and leaves the acceptance of that count to the watcher.
        switch (helper.getItemViewType()) {
            case MultiplePlanItem.NORMAL:
                // Refuses the click when one more ticket would pass the section limit, or, in auto
                // mode, when the recorded count already meets the cap. Otherwise it shows the
                // count controls and adds one to the field.
                helper.getView(R.id.plusButton).setOnClickListener(v -> {
                    //判斷是否超過"節次的可購張數"
                    if (isExceedSectionMaxTicketCount(item.pricingPlanDto.id, 1)) {
                        Toast.makeText(mContext,
                                finalMaxAmount == 300 ?
                                        mContext.getResources().getString(R.string.program_plan_exceed_max_amount) : mContext.getResources().getString(R.string.program_plan_exceed_section_max_amount)
                                , Toast.LENGTH_SHORT).show();
                    } else if (getSelectedPlanCountById(planSelectMap, item.pricingPlanDto.id) >= finalMaxAmount && type == TYPE_AUTO) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.program_plan_exceed_auto_select_max_amount), Toast.LENGTH_SHORT).show();
                    } else {
                        // An empty field counts as 0, so the first click sets it to 1.
                        int countValue = 0;
                        helper.setVisible(R.id.minusButton, true);
                        helper.setVisible(R.id.countInput, true);
                        if (!TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                            countValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                        }
                        // The empty branch deliberately does nothing once the field already shows
                        // the cap in auto mode.
                        if (countValue >= finalMaxAmount && type == TYPE_AUTO) {

                        } else {
                            // Writing the new value runs the watcher, which validates and records
                            // it. The rebind then refreshes every row's highlight and controls.
                            helper.setText(R.id.countInput, Integer.toString(++countValue));
                            EditText editTextObj = helper.getView(R.id.countInput);
                            notifyDataSetChanged();
                            editTextObj.setSelection(editTextObj.getText().length());
                        }
                    }
                });
                // Subtracts one while the count is above 1. At 1 or below it hides the count
                // controls, closes the keyboard and writes "0", which the watcher records as 0.
                helper.getView(R.id.minusButton).setOnClickListener(v -> {
                    int currentValue = 0;
                    if (TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                        currentValue = 0;
                    } else {
                        currentValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                    }

                    // For example, 3 becomes 2 through setText and the watcher. A 1 takes the else
                    // branch instead, so the field never shows a negative number.
                    if (currentValue > 1) {
                        helper.setText(R.id.countInput, Integer.toString(--currentValue));
                        EditText editTextObj = helper.getView(R.id.countInput);
                        editTextObj.setSelection(editTextObj.getText().length());
                    } else {
                        helper.setGone(R.id.minusButton, false);
                        helper.setGone(R.id.countInput, false);
                        listener.hideKeyboard(helper.itemView);
                        if (helper.getItemViewType() == MultiplePlanItem.COUPON) {
                            helper.setGone(R.id.verifyLayout, false);
                        } else if (helper.getItemViewType() == MultiplePlanItem.MEMBER) {
                            helper.setGone(R.id.bindingLayout, false);
                        }
                        helper.setText(R.id.countInput, Integer.toString(0));
                        EditText editTextObj = helper.getView(R.id.countInput);
                        editTextObj.setSelection(editTextObj.getText().length());
                        notifyDataSetChanged();
                    }
                });
                break;
            case MultiplePlanItem.MEMBER:

                // Member rows apply the same section and auto-cap checks, but add a ticket only
                // after the plan is verified. Otherwise they ask the listener for binding hints.
                helper.getView(R.id.plusButton).setOnClickListener(v -> {
                    //判斷是否超過"節次的可購張數"
                    if (isExceedSectionMaxTicketCount(item.pricingPlanDto.id, 1)) {
                        Toast.makeText(mContext,
                                finalMaxAmount == 300 ?
                                        mContext.getResources().getString(R.string.program_plan_exceed_max_amount) : mContext.getResources().getString(R.string.program_plan_exceed_section_max_amount)
                                , Toast.LENGTH_SHORT).show();
                    } else if (getSelectedPlanCountById(planSelectMap, item.pricingPlanDto.id) >= finalMaxAmount && type == TYPE_AUTO) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.program_plan_exceed_auto_select_max_amount), Toast.LENGTH_SHORT).show();
                    } else {
                        int countValue = 0;
                        // Once verified, the binding form and the close button are hidden before
                        // the count goes up, so the row returns to plain count controls.
                        if (item.pricingPlanDto.verified) {

                            helper.setGone(R.id.bindingLayout, false);
                            helper.setGone(R.id.closeButton, false);
                            helper.setGone(R.id.plusButton, true);
                            helper.setVisible(R.id.minusButton, true);
                            helper.setVisible(R.id.countInput, true);

                            if (!TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                                countValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                            }
                            if (countValue >= finalMaxAmount && type == TYPE_AUTO) {

                            } else {
                                helper.setText(R.id.countInput, Integer.toString(++countValue));
                                EditText editTextObj = helper.getView(R.id.countInput);
                                notifyDataSetChanged();
                                editTextObj.setSelection(editTextObj.getText().length());
                            }
                        } else {
                            // When agentCheckId is empty, the hint is requested by membership
                            // check id, and otherwise by agent check id. The adapter position is
                            // passed so that the caller can find this row.
                            if (TextUtils.isEmpty(item.pricingPlanDto.agentCheckId)) {
                                listener.getBindingHintByMembershipCheckId(helper.getAdapterPosition(), item.pricingPlanDto.membershipCheckId);
                            } else {
                                listener.getBindingHintByAgentCheckId(helper.getAdapterPosition(), item.pricingPlanDto.agentCheckId);
                            }

                        }
                    }
                });

                helper.getView(R.id.minusButton).setOnClickListener(v -> {
                    int currentValue = 0;
                    if (TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                        currentValue = 0;
                    } else {
                        currentValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                    }

                    if (currentValue > 1) {
                        helper.setText(R.id.countInput, Integer.toString(--currentValue));
                        EditText editTextObj = helper.getView(R.id.countInput);
                        editTextObj.setSelection(editTextObj.getText().length());
                    } else {
                        helper.setGone(R.id.minusButton, false);
                        helper.setGone(R.id.countInput, false);
                        listener.hideKeyboard(helper.itemView);
                        if (helper.getItemViewType() == MultiplePlanItem.COUPON) {
                            helper.setGone(R.id.verifyLayout, false);
                        } else if (helper.getItemViewType() == MultiplePlanItem.MEMBER) {
                            helper.setGone(R.id.bindingLayout, false);
                        }
                        helper.setText(R.id.countInput, Integer.toString(0));
                        EditText editTextObj = helper.getView(R.id.countInput);
                        editTextObj.setSelection(editTextObj.getText().length());
                        notifyDataSetChanged();
                    }
                });


                // Stores both inputs on the plan, with an empty second input stored as null. It
                // then binds by agent when membershipCheckId is empty, and by member otherwise.
                // The listener receives the raw field text, where an empty second input is "" and
                // not null.
                helper.getView(R.id.bindingButton).setOnClickListener(v -> {
                    item.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.input1)).getText().toString();
                    item.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.input2)).getText().toString();
                    if (TextUtils.isEmpty(item.pricingPlanDto.input2)) {
                        item.pricingPlanDto.input2 = null;
                    }
                    if (TextUtils.isEmpty(item.pricingPlanDto.membershipCheckId)) {
                        listener.bindingMembershipByAgent(helper.getAdapterPosition(), item.pricingPlanDto.agentId,
                                ((EditText) helper.getView(R.id.input1)).getText().toString(),
                                ((EditText) helper.getView(R.id.input2)).getText().toString());
                    } else {
                        listener.bindingMembershipByMember(helper.getAdapterPosition(), item.pricingPlanDto.membershipCheckId,
                                ((EditText) helper.getView(R.id.input1)).getText().toString(),
                                ((EditText) helper.getView(R.id.input2)).getText().toString());
                    }
                });

                // Hint labels are replaced only when the plan provides hint text. Otherwise the
                // layout's own text stays in place.
                if (!TextUtils.isEmpty(item.pricingPlanDto.verifyHint1)) {
                    helper.setText(R.id.input1Hint, item.pricingPlanDto.verifyHint1);
                }

                if (!TextUtils.isEmpty(item.pricingPlanDto.verifyHint2)) {
                    helper.setText(R.id.input2Hint, item.pricingPlanDto.verifyHint2);
                }

                ((EditText) helper.getView(R.id.input1)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit re-evaluates whether the bind button may be enabled. It reads
                        // the current visibility of the inputs, so an input that is hidden does
                        // not block the button.
                        checkBindingDataComplete(helper);
                    }
                });
                helper.getView(R.id.input1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // While focused, the floating hint label is removed and the inline hint is
                        // cleared. On losing focus, both come back.
                        helper.setGone(R.id.input1Hint, hasFocus);
                        ((EditText) helper.getView(R.id.input1)).setHint(hasFocus ? "" : item.pricingPlanDto.verifyHint1);
                    }
                });

                ((EditText) helper.getView(R.id.input2)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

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
                        ((EditText) helper.getView(R.id.input2)).setHint(hasFocus ? "" : item.pricingPlanDto.verifyHint2);
                    }
                });

                ((CheckBox) helper.getView(R.id.policyConfirm)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        checkBindingDataComplete(helper);
                    }
                });

                // Passes the plan's policyUrl to the listener, which decides how to show it.
                helper.getView(R.id.privacyPolicy).setOnClickListener(v -> {
                    listener.showPrivacyPolicy(item.pricingPlanDto.policyUrl);
                });

                // Closes the verification UI and puts the row back to its empty state: only the
                // plus button shows, the keyboard is hidden and the binding layout is removed. The
                // count text itself is left unchanged.
                helper.getView(R.id.closeButton).setOnClickListener(v -> {
                    item.pricingPlanDto.showVerifyUI = false;

                    helper.setGone(R.id.minusButton, false);
                    helper.setGone(R.id.countInput, false);
                    helper.setGone(R.id.plusButton, true);
                    helper.setGone(R.id.closeButton, false);
                    listener.hideKeyboard(helper.itemView);
                    if (helper.getItemViewType() == MultiplePlanItem.COUPON) {
                        helper.setGone(R.id.verifyLayout, false);
                    } else if (helper.getItemViewType() == MultiplePlanItem.MEMBER) {
                        helper.setGone(R.id.bindingLayout, false);
                    }

                });


                // The message view is shown only when description has text. That text goes through
                // processHyperlinks, and the link movement method makes its spans clickable.
                helper.setGone(R.id.bindingMessage, !TextUtils.isEmpty(item.pricingPlanDto.description));
                // 处理文本中的超链接
                if (!TextUtils.isEmpty(item.pricingPlanDto.description)) {
                    SpannableString spannableString = processHyperlinks(item.pricingPlanDto.description);
                    helper.setText(R.id.bindingMessage, spannableString);
                    ((TextView) helper.getView(R.id.bindingMessage)).setMovementMethod(LinkMovementMethod.getInstance());
                }
                // With the verification UI requested, the plus button gives way to the binding
                // form and the close button. Each input is shown only if it has a matching hint,
                // and both are single-line with a Done action.
                if (item.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.bindingLayout, true);
                    helper.setGone(R.id.closeButton, true);
                    helper.setGone(R.id.plusButton, false);

                    // An input without hint text stays hidden, and checkBindingDataComplete then
                    // treats it as satisfied.
                    helper.setGone(R.id.input1, !TextUtils.isEmpty(item.pricingPlanDto.verifyHint1));
                    helper.setGone(R.id.input2, !TextUtils.isEmpty(item.pricingPlanDto.verifyHint2));

                    ((EditText) helper.getView(R.id.input1)).setHint(item.pricingPlanDto.verifyHint1);
                    ((EditText) helper.getView(R.id.input2)).setHint(item.pricingPlanDto.verifyHint2);

                    ((EditText) helper.getView(R.id.input1)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.input2)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.input1)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    ((EditText) helper.getView(R.id.input2)).setImeOptions(EditorInfo.IME_ACTION_DONE);

                } else {
                    helper.setGone(R.id.bindingLayout, false);

                    // Without the verification UI, the controls follow the count in the field:
                    // plus only at 0, and minus with the count field above 0.
                    int currentValue = 0;
                    if (TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                        currentValue = 0;
                    } else {
                        currentValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                    }

                    if (currentValue <= 0) {
                        helper.setGone(R.id.closeButton, false);
                        helper.setGone(R.id.plusButton, true);
                    } else {
                        helper.setVisible(R.id.minusButton, true);
                        helper.setVisible(R.id.countInput, true);
                    }
                }
                break;
            case MultiplePlanItem.COUPON:

                // Coupon rows apply the same section and auto-cap checks. An unverified plan asks
                // the listener for the coupon hint instead of adding a ticket.
                helper.getView(R.id.plusButton).setOnClickListener(v -> {
                    //判斷是否超過"節次的可購張數"
                    if (isExceedSectionMaxTicketCount(item.pricingPlanDto.id, 1)) {
                        Toast.makeText(mContext,
                                finalMaxAmount == 300 ?
                                        mContext.getResources().getString(R.string.program_plan_exceed_max_amount) : mContext.getResources().getString(R.string.program_plan_exceed_section_max_amount)
                                , Toast.LENGTH_SHORT).show();
                    } else if (getSelectedPlanCountById(planSelectMap, item.pricingPlanDto.id) >= finalMaxAmount && type == TYPE_AUTO) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.program_plan_exceed_auto_select_max_amount), Toast.LENGTH_SHORT).show();
                    } else {
                        int countValue = 0;
                        if (item.pricingPlanDto.verified) {
                            helper.setVisible(R.id.minusButton, true);
                            helper.setVisible(R.id.countInput, true);

                            if (!TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                                countValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                            }
                            if (countValue >= finalMaxAmount && type == TYPE_AUTO) {

                            } else {
                                helper.setText(R.id.countInput, Integer.toString(++countValue));
                                EditText editTextObj = helper.getView(R.id.countInput);
                                notifyDataSetChanged();
                                editTextObj.setSelection(editTextObj.getText().length());
                            }
                        } else {
                            // Passes the adapter position and couponCheckId so that the caller can
                            // update this row once the hint arrives.
                            listener.getVerifyCouponHint(helper.getAdapterPosition(), item.pricingPlanDto.couponCheckId);
                        }
                    }
                });

                helper.getView(R.id.minusButton).setOnClickListener(v -> {
                    int currentValue = 0;
                    if (TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                        currentValue = 0;
                    } else {
                        currentValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                    }

                    if (currentValue > 1) {
                        helper.setText(R.id.countInput, Integer.toString(--currentValue));
                        EditText editTextObj = helper.getView(R.id.countInput);
                        editTextObj.setSelection(editTextObj.getText().length());
                    } else {
                        helper.setGone(R.id.minusButton, false);
                        helper.setGone(R.id.countInput, false);
                        listener.hideKeyboard(helper.itemView);
                        if (helper.getItemViewType() == MultiplePlanItem.COUPON) {
                            helper.setGone(R.id.verifyLayout, false);
                        } else if (helper.getItemViewType() == MultiplePlanItem.MEMBER) {
                            helper.setGone(R.id.bindingLayout, false);
                        }
                        helper.setText(R.id.countInput, Integer.toString(0));
                        EditText editTextObj = helper.getView(R.id.countInput);
                        editTextObj.setSelection(editTextObj.getText().length());
                        notifyDataSetChanged();
                    }
                });

                // Stores both inputs on the plan, with an empty second input as null, then asks
                // the listener to verify the coupon for this plan id. The raw field text is passed
                // on.
                helper.getView(R.id.verifyButton).setOnClickListener(v -> {
                    item.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.input1)).getText().toString();
                    item.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.input2)).getText().toString();
                    if (TextUtils.isEmpty(item.pricingPlanDto.input2)) {
                        item.pricingPlanDto.input2 = null;
                    }
                    listener.verifyCoupon(helper.getAdapterPosition(),
                            ((EditText) helper.getView(R.id.input1)).getText().toString(),
                            ((EditText) helper.getView(R.id.input2)).getText().toString(), item.pricingPlanDto.id);
                });

                if (!TextUtils.isEmpty(item.pricingPlanDto.verifyHint1)) {
                    helper.setText(R.id.input1Hint, item.pricingPlanDto.verifyHint1);
                }

                if (!TextUtils.isEmpty(item.pricingPlanDto.verifyHint2)) {
                    helper.setText(R.id.input2Hint, item.pricingPlanDto.verifyHint2);
                }

                ((EditText) helper.getView(R.id.input1)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Re-evaluates the verify button on each edit of either coupon input.
                        checkCouponVerifyDataComplete(helper);

                    }
                });
                helper.getView(R.id.input1).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        helper.setGone(R.id.input1Hint, hasFocus);
                        ((EditText) helper.getView(R.id.input1)).setHint(hasFocus ? "" : item.pricingPlanDto.verifyHint1);
                    }
                });

                ((EditText) helper.getView(R.id.input2)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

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
                        ((EditText) helper.getView(R.id.input2)).setHint(hasFocus ? "" : item.pricingPlanDto.verifyHint2);
                    }
                });

                helper.getView(R.id.closeButton).setOnClickListener(v -> {
                    item.pricingPlanDto.showVerifyUI = false;

                    helper.setGone(R.id.minusButton, false);
                    helper.setGone(R.id.countInput, false);
                    helper.setGone(R.id.plusButton, true);
                    helper.setGone(R.id.closeButton, false);
                    listener.hideKeyboard(helper.itemView);
                    if (helper.getItemViewType() == MultiplePlanItem.COUPON) {
                        helper.setGone(R.id.verifyLayout, false);
                    } else if (helper.getItemViewType() == MultiplePlanItem.MEMBER) {
                        helper.setGone(R.id.bindingLayout, false);
                    }

                });

                // Opens the coupon verification form the same way member rows open binding. Inputs
                // without a hint stay hidden and do not block the verify button.
                if (item.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.verifyLayout, true);
                    helper.setGone(R.id.closeButton, true);
                    helper.setGone(R.id.plusButton, false);

                    helper.setGone(R.id.input1, !TextUtils.isEmpty(item.pricingPlanDto.verifyHint1));
                    helper.setGone(R.id.input2, !TextUtils.isEmpty(item.pricingPlanDto.verifyHint2));

                    ((EditText) helper.getView(R.id.input1)).setHint(item.pricingPlanDto.verifyHint1);
                    ((EditText) helper.getView(R.id.input2)).setHint(item.pricingPlanDto.verifyHint2);

                    ((EditText) helper.getView(R.id.input1)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.input2)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.input1)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    ((EditText) helper.getView(R.id.input2)).setImeOptions(EditorInfo.IME_ACTION_DONE);

                } else {
                    helper.setGone(R.id.verifyLayout, false);

                    int currentValue = 0;
                    if (TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                        currentValue = 0;
                    } else {
                        currentValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                    }

                    if (currentValue <= 0) {
                        helper.setGone(R.id.closeButton, false);
                        helper.setGone(R.id.plusButton, true);
                    } else {
                        helper.setVisible(R.id.minusButton, true);
                        helper.setVisible(R.id.countInput, true);
                    }
                }
                break;
            case MultiplePlanItem.DISABILITY:
                // Disability rows add a ticket only once the plan is verified. Otherwise they
                // request disability info by layout position, unlike the other types, which use
                // the adapter position.
                helper.getView(R.id.plusButton).setOnClickListener(v -> {
                    //判斷是否超過"節次的可購張數"
                    if (isExceedSectionMaxTicketCount(item.pricingPlanDto.id, 1)) {
                        Toast.makeText(mContext,
                                finalMaxAmount == 300 ?
                                        mContext.getResources().getString(R.string.program_plan_exceed_max_amount) : mContext.getResources().getString(R.string.program_plan_exceed_section_max_amount)
                                , Toast.LENGTH_SHORT).show();
                    } else if (getSelectedPlanCountById(planSelectMap, item.pricingPlanDto.id) >= finalMaxAmount && type == TYPE_AUTO) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.program_plan_exceed_auto_select_max_amount), Toast.LENGTH_SHORT).show();
                    } else {
                        int countValue = 0;
                        //已驗證過才執行increase
                        if (item.pricingPlanDto.verified) {
                            // Verification is complete at this point, so the form and the close
                            // button are removed and the count controls take their place.
                            helper.setGone(R.id.verifyLayout, false);
                            helper.setGone(R.id.closeButton, false);
                            helper.setGone(R.id.plusButton, true);
                            helper.setVisible(R.id.minusButton, true);
                            helper.setVisible(R.id.countInput, true);

                            if (!TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                                countValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                            }
                            if (countValue >= finalMaxAmount && type == TYPE_AUTO) {

                            } else {
                                helper.setText(R.id.countInput, Integer.toString(++countValue));
                                EditText editTextObj = helper.getView(R.id.countInput);
                                notifyDataSetChanged();
                                editTextObj.setSelection(editTextObj.getText().length());
                            }
                        } else {
                            listener.getDisabilityInfo(helper.getLayoutPosition());
                        }
                    }
                });

                // Behaves like the other minus buttons, except that it always hides verifyLayout
                // when the count drops to 0.
                helper.getView(R.id.minusButton).setOnClickListener(v -> {
                    int currentValue = 0;
                    if (TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                        currentValue = 0;
                    } else {
                        currentValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                    }

                    if (currentValue > 1) {
                        helper.setText(R.id.countInput, Integer.toString(--currentValue));
                        EditText editTextObj = helper.getView(R.id.countInput);
                        editTextObj.setSelection(editTextObj.getText().length());
                    } else {
                        helper.setGone(R.id.minusButton, false);
                        helper.setGone(R.id.countInput, false);
                        listener.hideKeyboard(helper.itemView);

                        helper.setGone(R.id.verifyLayout, false);

                        helper.setText(R.id.countInput, Integer.toString(0));
                        EditText editTextObj = helper.getView(R.id.countInput);
                        editTextObj.setSelection(editTextObj.getText().length());
                        notifyDataSetChanged();

                    }
                });

                //init notice
                spannableNotice = new SpannableStringBuilder();
                // The disability notice gets the coupon suffix whenever couponCheckId is not null,
                // even if it is empty. The binding suffix needs a non-empty agent or membership
                // check id. Otherwise the notice stands alone.
                String disabilityNotice = "";
                if (item.pricingPlanDto.couponCheckId != null) {
                    disabilityNotice = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice)
                            + " / " + mContext.getResources().getString(R.string.ticket_config_dialog_coupon_notice);

                } else if (!TextUtils.isEmpty(item.pricingPlanDto.agentCheckId) || !TextUtils.isEmpty(item.pricingPlanDto.membershipCheckId)) {
                    disabilityNotice = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice)
                            + " / " + mContext.getResources().getString(R.string.ticket_config_dialog_binding_notice);
                } else {
                    disabilityNotice = mContext.getResources().getString(R.string.ticket_config_dialog_disability_notice);
                }


                if (item.pricingPlanDto.culturalGiftMinDiscountAmount != null) {
                    // As in the other rows, the gift amount is added with span colouring when
                    // present, and colour is set on the whole view otherwise.
                    setMinAdulthoodCoinNotice(spannableNotice, disabilityNotice, item.pricingPlanDto.culturalGiftMinDiscountAmount, getTicketCount(helper));
                    helper.setText(R.id.verifyNotice, spannableNotice);
                    spannableNotice.clear();
                } else {
                    helper.setText(R.id.verifyNotice, disabilityNotice);
                    helper.setTextColor(R.id.verifyNotice, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                // Copies the id and expiry text onto the plan before asking the listener to verify
                // disability status for this layout position.
                helper.getView(R.id.verifyButton).setOnClickListener(v -> {
                    item.pricingPlanDto.input1 = ((EditText) helper.getView(R.id.idInput)).getText().toString();
                    item.pricingPlanDto.input2 = ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString();
                    listener.verifyDisabilityAuth(helper.getLayoutPosition(), ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                            ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString());
                });

                ((EditText) helper.getView(R.id.idInput)).setFilters(new InputFilter[]{new UpperCaseInputFilter()});
                ((EditText) helper.getView(R.id.idInput)).addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Any edit to the id clears its error mark and the error colour of its
                        // hint. Validation errors are shown only when focus leaves the field.
                        helper.setVisible(R.id.idError, false);
                        ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));

                        if (!TextUtils.isEmpty(s.toString())) {
                            ((EditText) helper.getView(R.id.idInput)).setSelection(((EditText) helper.getView(R.id.idInput)).getText().length());
                        }
                        // The verify button is enabled only when the id is valid, the expiry date
                        // is valid and the policy box is checked.
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                    }
                });
                ((EditText) helper.getView(R.id.idInput)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            helper.setVisible(R.id.idError, false);
                            ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                        } else {
                            // On losing focus, the error is shown only for text that is non-empty
                            // and invalid, so an empty field is left without an error.
                            if (!OpenArtsUtil.getInstance().isIdentityValid(((EditText) helper.getView(R.id.idInput)).getText()
                                    .toString()) && !TextUtils.isEmpty(((EditText) helper.getView(R.id.idInput)).getText()
                                    .toString())) {
                                helper.setVisible(R.id.idError, true);
                                ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_error, null)));
                            } else {
                                helper.setVisible(R.id.idError, false);
                                ((TextInputLayout) helper.getView(R.id.idInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));
                            }
                        }
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                    }
                });
                ((EditText) helper.getView(R.id.expiredDateInput)).setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // Done validates the expiry date at once, refreshes the verify button,
                        // drops focus and hides the keyboard. Returning true consumes the action,
                        // and any other action falls through to the default handling.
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
                ((EditText) helper.getView(R.id.expiredDateInput)).addTextChangedListener(new TextWatcher() {
                    // Remembers the previous text length so that the watcher can tell deletions
                    // from additions.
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
                        // A deletion only updates prevLength and the button state, so deleting a
                        // "/" is not undone by the slash insertion below.
                        if (currentLength < prevLength) {
                            // 檢測到刪除操作，直接更新文本長度
                            prevLength = currentLength;

                            helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                    ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                    ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                    ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                            return;
                        }

                        // Typing "123" reaches length 3 and is rewritten to "123/". That setText
                        // runs this watcher again while prevLength is still the old length. Later
                        // "123/45" becomes "123/45/", which gives a 3, 2 and 2 layout separated by
                        // slashes. Text that already ends in "/" at these lengths is left as it
                        // is.
                        if (currentLength == 3 || currentLength == 6) {
                            if (s.toString().endsWith("/")) {
                                // "/"已經輸入，不添加新的"/"
                            } else {
                                // 否則添加"/"
                                helper.setText(R.id.expiredDateInput, s.toString() + "/");
                                EditText editTextObj = (EditText) helper.getView(R.id.expiredDateInput);
                                editTextObj.setSelection(((EditText) helper.getView(R.id.expiredDateInput)).getText().length());
                                // Accounts for the added "/" so that the next edit's deletion
                                // check compares against the true length.
                                currentLength++;
                            }
                        } else if (currentLength == 7 && !s.toString().endsWith("/")) {
                            // 輸入完年月，自動添加"/"
                            s.insert(6, "/");
                            // A seven-character value that does not end in "/", such as "123/456",
                            // gets "/" inserted at index 6 and becomes "123/45/6". The insert on
                            // the Editable runs this watcher again before setText does.
                            helper.setText(R.id.expiredDateInput, s);
                            EditText editTextObj = (EditText) helper.getView(R.id.expiredDateInput);
                            editTextObj.setSelection(((EditText) helper.getView(R.id.expiredDateInput)).getText().length());
                            currentLength++;
                        }

                        prevLength = currentLength;

                        // After any addition, the error state is cleared. Validity is reported
                        // through the verify button until focus leaves or Done is pressed.
                        helper.setVisible(R.id.expiredDateError, false);
                        ((TextInputLayout) helper.getView(R.id.expiredDateInputLayout)).setHintTextColor(ColorStateList.valueOf(mContext.getResources().getColor(R.color.common_text_secondary, null)));

                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                    }
                });
                ((EditText) helper.getView(R.id.expiredDateInput)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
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
                            helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                    ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                    ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                    ((CheckBox) helper.getView(R.id.policyCheck)).isChecked()));
                        }
                    }
                });

                // Returns the disability row to its empty state: the plus button shows, the
                // keyboard is hidden and the form is removed.
                helper.getView(R.id.closeButton).setOnClickListener(v -> {
                    item.pricingPlanDto.showVerifyUI = false;

                    helper.setGone(R.id.minusButton, false);
                    helper.setGone(R.id.countInput, false);
                    helper.setGone(R.id.plusButton, true);
                    helper.setGone(R.id.closeButton, false);
                    listener.hideKeyboard(helper.itemView);
                    helper.setGone(R.id.verifyLayout, false);
                });

                ((CheckBox) helper.getView(R.id.policyCheck)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    // Uses the new checked value directly, together with the current field texts,
                    // to decide whether the verify button is enabled.
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        helper.getView(R.id.verifyButton).setEnabled(checkDisabilityAuthDataComplete(
                                ((EditText) helper.getView(R.id.idInput)).getText().toString(),
                                ((EditText) helper.getView(R.id.expiredDateInput)).getText().toString(),
                                isChecked));
                    }
                });

                // Opening the form moves the IME from the id field to the expiry field with Next,
                // and the expiry field ends with Done, which triggers the validation above.
                if (item.pricingPlanDto.showVerifyUI) {
                    helper.setGone(R.id.verifyLayout, true);
                    helper.setGone(R.id.closeButton, true);
                    helper.setGone(R.id.plusButton, false);

                    ((EditText) helper.getView(R.id.idInput)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.expiredDateInput)).setSingleLine(true);
                    ((EditText) helper.getView(R.id.idInput)).setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    ((EditText) helper.getView(R.id.expiredDateInput)).setImeOptions(EditorInfo.IME_ACTION_DONE);
                    // 創建 SpannableString
                    SpannableString spannableString = new SpannableString(mContext.getResources().getString(R.string.disability_auth_policy_confirm));
                    // The span asks the listener to show the disability policy for this row. It
                    // draws in the active colour with no underline or highlight background.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            listener.showDisabilityAuthPolicy(helper.getLayoutPosition());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(mContext.getResources().getColor(R.color.common_active, null)); // 設置顏色
                            ds.setUnderlineText(false); // 设置不带下划线
                            ds.bgColor = Color.TRANSPARENT;  // 清除背景颜色
                        }
                    };
                    // The span covers characters 14 to 24 of the disability_auth_policy_confirm
                    // resource text. That text must be at least 24 characters long, or setSpan
                    // throws IndexOutOfBoundsException.
                    spannableString.setSpan(clickableSpan, 14, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    // 將 SpannableString 設置到 TextView
                    TextView textView = helper.getView(R.id.policyMessage);
                    textView.setText(spannableString);
                    textView.setMovementMethod(LinkMovementMethod.getInstance());

                } else {
                    helper.setGone(R.id.verifyLayout, false);

                    int currentValue = 0;
                    if (TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
                        currentValue = 0;
                    } else {
                        currentValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
                    }

                    if (currentValue <= 0) {
                        helper.setGone(R.id.closeButton, false);
                        helper.setGone(R.id.plusButton, true);
                    } else {
                        helper.setVisible(R.id.minusButton, true);
                        helper.setVisible(R.id.countInput, true);
                    }
                }
                break;

        }


        // The sale state sets the message line and whether the row can be used. Every state except
        // AVAILABLE disables the row through enableOption.
        switch (item.pricingPlanDto.getSaleState()) {
            case AVAILABLE:
                // The remaining count is shown only when the plan allows it and reports a value.
                // Otherwise the message keeps whatever text the layout or an earlier bind left.
                if (item.pricingPlanDto.isShowRemain()) {
                    if (item.pricingPlanDto.quantity.remainingQuantity != null) {
                        helper.setText(R.id.message, String.format(mContext.getResources().getString(R.string.program_remain), (item.pricingPlanDto.quantity.remainingQuantity)));
                    }
                }
                enableOption(helper, true);
                break;
            case SOLD_OUT:
                helper.setText(R.id.message, mContext.getString(R.string.program_sale_state_sold_out));
                helper.setTextColor(R.id.message, mContext.getResources().getColor(R.color.sale_state_sold_out, null));
                enableOption(helper, false);

                break;
            case PRESALE:

                // In presale, with remaining quantity shown and known, the message combines either
                // sold out (when 0 are left) or the remaining count with the presale start text.
                // The start time is passed as both ends of the duration.
                if (item.pricingPlanDto != null && item.pricingPlanDto.showRemainingQuantity != null && item.pricingPlanDto.showRemainingQuantity && item.pricingPlanDto.quantity != null && item.pricingPlanDto.quantity.remainingQuantity != null) {
                    String remainingTxt = "";
                    if (item.pricingPlanDto.quantity != null && item.pricingPlanDto.quantity.remainingQuantity != null && item.pricingPlanDto.quantity.remainingQuantity == 0) {
                        String soldout = mContext.getString(R.string.program_sale_state_sold_out);
                        remainingTxt = soldout + " / " + mContext.getString(R.string.program_sale_state_presale, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.pricingPlanDto.onSaleStartDateTime.getTime(), item.pricingPlanDto.onSaleStartDateTime.getTime(), true, null));
                        SpannableString spannableString = new SpannableString(remainingTxt);
                        // The span starts after the prefix plus the three characters of " / ".
                        // With a five-character prefix, colour begins at index 8, so only the
                        // presale part is coloured.
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), soldout.length() + 3, remainingTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.message, spannableString);
                    } else {
                        String remain = mContext.getString(R.string.program_remain, item.pricingPlanDto.quantity.remainingQuantity);
                        remainingTxt = remain + " / " + mContext.getString(R.string.program_sale_state_presale, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.pricingPlanDto.onSaleStartDateTime.getTime(), item.pricingPlanDto.onSaleStartDateTime.getTime(), true, null));
                        SpannableString spannableString = new SpannableString(remainingTxt);
                        spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active, null)), remain.length() + 3, remainingTxt.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.message, spannableString);
                    }
                } else {
                    // When remaining quantity is not shown or not known, only the presale start
                    // text appears, drawn entirely in the secondary active colour.
                    helper.setText(R.id.message, mContext.getString(R.string.program_sale_state_presale, OpenArtsUtil.getInstance().getDurationExpressionWithWeekDay(item.pricingPlanDto.onSaleStartDateTime.getTime(), item.pricingPlanDto.onSaleStartDateTime.getTime(), true, null)));
                    helper.setTextColor(R.id.message, mContext.getResources().getColor(R.color.common_active_secondary, null));
                }

                enableOption(helper, false);
                break;
            case DEPRECATE:
                helper.setText(R.id.message, mContext.getString(R.string.sale_state_sale_over));
                enableOption(helper, false);
                break;
            case PAUSE:
                helper.setText(R.id.message, mContext.getString(R.string.sale_state_sold_pause));
                enableOption(helper, false);
                break;
        }
    }


    /**
     * Reads the count field, with empty text counting as 0. Non-digit text would make
     * Integer.parseInt throw.
     */
    private int getTicketCount(BaseViewHolder helper) {
        int countValue = 0;
        if (!TextUtils.isEmpty(((EditText) helper.getView(R.id.countInput)).getText().toString())) {
            countValue = Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString());
        }
        return countValue;
    }


    /**
     * The verify button is enabled when every visible input has text. A hidden input does not
     * count against it.
     */
    private void checkCouponVerifyDataComplete(BaseViewHolder helper) {
        EditText input1 = helper.getView(R.id.input1);
        EditText input2 = helper.getView(R.id.input2);
        // For example, with input1 visible and filled and input2 gone, both conditions hold and
        // the button is enabled. With input2 visible and empty, the result becomes false.
        boolean isEnable = (input1.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(input1.getText().toString())) || (input1.getVisibility() != View.VISIBLE);
        isEnable = (input2.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(input2.getText().toString())) ? isEnable : false;

        helper.getView(R.id.verifyButton).setEnabled(isEnable);
    }
    /**
     * Same visibility rule as the coupon check, plus the policy box must be checked before the
     * bind button is enabled.
     */
    private void checkBindingDataComplete(BaseViewHolder helper) {
        EditText input1 = helper.getView(R.id.input1);
        EditText input2 = helper.getView(R.id.input2);
        CheckBox policyConfirm = helper.getView(R.id.policyConfirm);

        boolean isEnable1 = (input1.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(input1.getText().toString())) || (input1.getVisibility() != View.VISIBLE);
        boolean isEnable2 = (input2.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(input2.getText().toString())) || (input2.getVisibility() != View.VISIBLE);

        boolean isEnable = isEnable1 && isEnable2;
        isEnable = isEnable && policyConfirm.isChecked();
        helper.getView(R.id.bindingButton).setEnabled(isEnable);
    }

    /**
     * All three conditions must hold. The identity and date rules come from
     * OpenArtsUtil.isIdentityValid and isValidROCDate.
     */
    private boolean checkDisabilityAuthDataComplete(String id, String expiredDate, boolean isPolicyConfirm) {
        boolean isEnable = OpenArtsUtil.getInstance().isIdentityValid(id);
        isEnable = isEnable && OpenArtsUtil.getInstance().isValidROCDate(expiredDate);
        isEnable = isEnable && isPolicyConfirm;
        return isEnable;
    }

    /**
     * Switches the row between usable and unusable looks. When disabled, it also removes both
     * buttons, so the count cannot change by clicking.
     */
    private void enableOption(BaseViewHolder helper, boolean isEnable) {
        if (isEnable) {
            helper.getView(R.id.background).setBackground(mContext.getResources().getDrawable(R.drawable.ticket_config_dialog_option_background, null));
            helper.setGone(R.id.plusButton, true);
            // The minus button shows only when the count text is non-empty and above 0.
            helper.setGone(R.id.minusButton, ((EditText) helper.getView(R.id.countInput)).getText().toString().length() > 0 && Integer.parseInt(((EditText) helper.getView(R.id.countInput)).getText().toString()) > 0);
            helper.getView(R.id.discount).setBackground(mContext.getResources().getDrawable(R.drawable.common_button_holo_secondary_background, null));
            helper.setTextColor(R.id.discount, mContext.getResources().getColor(R.color.common_active_secondary, null));
            helper.setTextColor(R.id.notice, mContext.getResources().getColor(R.color.common_text_primary, null));
        } else {
            helper.getView(R.id.background).setBackground(mContext.getResources().getDrawable(R.drawable.event_item_background_unavailable, null));
            helper.setGone(R.id.plusButton, false);
            helper.setGone(R.id.minusButton, false);
            helper.getView(R.id.discount).setBackground(mContext.getResources().getDrawable(R.drawable.common_button_holo_disable_background, null));
            helper.setTextColor(R.id.discount, mContext.getResources().getColor(R.color.common_text_primary, null));
            helper.setTextColor(R.id.notice, mContext.getResources().getColor(R.color.common_text_secondary, null));
        }
    }

    /**
     * Sets the shared section limit that all rows check against. It does not rebind, so rows
     * already shown update only on their next interaction or refresh.
     */
    public void setSectionMaxTicketCount(int sectionMaxTicketCount) {
        this.sectionMaxTicketCount = sectionMaxTicketCount;
    }

    /**
     * Appends the optional prefix and the minimum gift amount to the builder, each drawn in the
     * secondary active colour. The prefix is followed by " / " only when an amount will follow. A
     * null count adds nothing.
     */
    private void setMinAdulthoodCoinNotice(SpannableStringBuilder spannableNotice, String notice, int culturalGiftMinDiscountAmount, Integer countValue) {

        if (countValue == null) {
            return;
        }

        if (!TextUtils.isEmpty(notice)) {
            SpannableString discountSpannable = new SpannableString(notice);
            discountSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, discountSpannable.length(), 0);
            spannableNotice.append(discountSpannable);
            if (culturalGiftMinDiscountAmount > 0) {
                spannableNotice.append(" / ");
            }
        }

        if (culturalGiftMinDiscountAmount > 0) {
            SpannableString coinSpannable = null;
            // With more than one ticket, the per-ticket amount is multiplied by the count, so 3
            // tickets at 500 show "1,500". A count of 0 or 1 shows the single amount. A zero or
            // negative amount adds no gift text at all.
            if (countValue > 1) {
                coinSpannable = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin_multiple), formatter.format(countValue * culturalGiftMinDiscountAmount)));
            } else {
                coinSpannable = new SpannableString(String.format(mContext.getResources().getString(R.string.program_plan_need_min_adulthood_coin), formatter.format(culturalGiftMinDiscountAmount)));
            }
            coinSpannable.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.common_active_secondary, null)), 0, coinSpannable.length(), 0);
            spannableNotice.append(coinSpannable);

        }
    }


    /**
     * Callbacks the adapter uses for network, navigation and keyboard work. The position-based
     * callbacks let the caller update a plan and refresh its row.
     */
    public interface PlanAdapterListener {
        void getVerifyCouponHint(int position, String couponCheckId);

        void getBindingHintByMembershipCheckId(int position, String membershipCheckId);

        void getBindingHintByAgentCheckId(int position, String agentCheckId);

        /**
         * id and pwd are the raw texts of the first and second inputs, and planId is the plan
         * being verified.
         */
        void verifyCoupon(int position, String id, String pwd, String planId);

        void bindingMembershipByMember(int position, String membershipCheckId, String id, String pwd);

        void bindingMembershipByAgent(int position, String agentId, String id, String pwd);

        /**
         * Called whenever the watcher accepts a count, including 0 after the minus button empties
         * the row.
         */
        void selectPlan(PricingPlanDto pricingPlanDto, int count);

        void hideKeyboard(View view);

        void verifyDisabilityAuth(int adapterPosition, String id, String pwd);

        void getDisabilityInfo(int position);

        void showDisabilityAuthPolicy(int position);

        void showPrivacyPolicy(String policyText);

    }

    /**
     * Turns markers of the form *[text](url)* into plain text with a clickable, coloured and
     * underlined span over the link text. Null or empty input gives an empty SpannableString.
     */
    private SpannableString processHyperlinks(String text) {
        if (text == null || text.isEmpty()) {
            return new SpannableString("");
        }

        // 正則表達式，支持帶括號的URL
        Pattern pattern = Pattern.compile("\\*\\[([^\\]]+)\\]\\(([^()\\s]+(?:\\([^)]+\\)[^()\\s]*)?)\\)\\*");
        // The pattern captures the link text up to "]" as group 1 and the URL as group 2. The URL
        // may contain one pair of parentheses with no spaces outside them.
        Matcher matcher = pattern.matcher(text);

        // 創建一個新的字符串來保存處理後的文本
        SpannableString spannableString = new SpannableString(text);

        // 首先，替換所有的超链接文本以得到一个纯净的字符串
        String cleanText = text;
        matcher.reset(); // 重置匹配器
        // offset is the count of marker characters already removed, so later matches, found in the
        // original text, can be moved to their place in cleanText.
        int offset = 0;
        // For "Read *[A](B)* now", the whole marker spans 5 to 13 and is replaced by "A", which
        // gives "Read A now". The offset grows by 8 - 1 = 7.
        while (matcher.find()) {
            String linkText = matcher.group(1);
            String linkUrl = matcher.group(2);

            // 替换超链接标记，只保留文本部分
            int start = matcher.start() - offset;
            int end = matcher.end() - offset;
            // 用linkText替换整个超链接标记
            cleanText = cleanText.substring(0, start) + linkText + cleanText.substring(end);
            // 更新偏移量，考虑到删除的标记字符
            offset += matcher.end() - matcher.start() - linkText.length();
        }

        // 重新创建SpannableString与清洁后的文本
        spannableString = new SpannableString(cleanText);

        // 再次遍历以添加链接样式
        matcher = pattern.matcher(text);
        // The second pass matches the original text again and places each span by stripping every
        // marker from the text before the match. The length of what is left is the span's start in
        // cleanText.
        while (matcher.find()) {
            String linkText = matcher.group(1);
            String linkUrl = matcher.group(2);

            // 計算在原始字符串中的位置
            int originalStart = matcher.start();
            int originalEnd = matcher.end();

            // 计算在去除所有标记后的新字符串中的位置
            String beforeText = text.substring(0, originalStart);
            // In the example above, the text before the match is "Read ", so the span covers 5 to
            // 6 over "A".
            String cleanBeforeText = beforeText.replaceAll("\\*\\[([^\\]]+)\\]\\(([^()\\s]+(?:\\([^)]+\\)[^()\\s]*)?)\\)\\*", "$1");
            int newStart = cleanBeforeText.length();
            int newEnd = newStart + linkText.length();

            // 設置點擊事件
            final String finalUrl = linkUrl;
            // Clicking opens the URL with ACTION_VIEW. Any failure, such as no app being able to
            // handle the URL, is logged as a warning instead of crashing.
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    try {
                        // 打開URL
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(finalUrl));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        // 處理可能的異常，如URL無效
                        Log.w("PlanAdapter", "Error opening URL: " + finalUrl, e);
                    }
                }
            };

            // 添加所有span
            spannableString.setSpan(clickableSpan, newStart, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // 設置文本顏色和樣式
            try {
                // Uses the secondary active colour, and falls back to a fixed colour if reading
                // the resource throws.
                int activeColor = mContext.getResources().getColor(R.color.common_active_secondary, null);
                spannableString.setSpan(new ForegroundColorSpan(activeColor), newStart, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } catch (Exception e) {
                // 如果資源不可用，使用默認鏈接顏色
                spannableString.setSpan(new ForegroundColorSpan(0xFF1E88E5), newStart, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The underline is added over the same range as the click and colour spans.
            spannableString.setSpan(new UnderlineSpan(), newStart, newEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The returned text has the markers removed, so its length can be shorter than the input.
        return spannableString;
    }
}
