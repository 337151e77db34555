/*
 * Shows one coupon and its rule text in full. onCreate reads the coupon and the rule from the
 * navigation arguments, onCreateView inflates the data-binding layout, and initViewByPreloadData
 * copies the data into the views. It therefore relies on both of those steps having run. The back
 * button pops the back stack.
 */
package edu.dalvotix.oa.plus.ticket.coupon;

import android.text.TextUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import edu.dalvotix.oa.plus.ticket.GlideApp;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseFragment;
import edu.dalvotix.oa.plus.ticket.databinding.CouponRuleFragBinding;
import edu.dalvotix.oa.plus.ticket.model.CouponDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.Locale;

public class CouponRuleFragment extends BaseFragment {
    private static final String TAG = "CouponRuleFragment";

    /**
     * Both fields are set in onCreate from the arguments and read in initViewByPreloadData.
     */
    private CouponDto couponDto;
    private CouponRuleDto couponRuleDto;

    // fragment對應的layout binding
    private CouponRuleFragBinding binding;

    // 定義使用此fragmentView的NavigationBar狀態
    @Override
    protected NavBarState getNavBarState() {
        // The navigation bar stays hidden while this screen is shown.
        return NavBarState.HIDE;
    }

    // 繪製此fragmentView
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned root view itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.coupon_rule_frag,
                container, false);
        return binding.getRoot();
    }

    /**
     * Left empty, so this screen does no extra accessibility setup.
     */
    @Override
    protected void initTalkBack() {
    }

    // 將優惠券與規則資料套用到view
    @Override
    protected void initViewByPreloadData() {
        super.initViewByPreloadData();

        // The fragment's view is freshly inflated, so no earlier Glide request has to be cleared
        // before showing the default image.
        if (!TextUtils.isEmpty(couponDto.logoUrl)) {
            GlideApp.with(mContext)
                    .load(couponDto.logoUrl)
                    .into(binding.logo);
        } else {
            binding.logo.setBackgroundResource(R.mipmap.img_default_group);
        }

        // The price is printed with its own toString, without the thousands grouping the coupon
        // list uses.
        if (couponDto.currentPrice != null)
            binding.discount.setText("$" + couponDto.currentPrice.toString());
        else if (couponDto.currentDiscount != null) {
            // Uses the same discount rules as the coupon list, formatted with Locale.US: 9.0 shows
            // "9", 0.5 shows "0.5", and 7.5 shows 75.
            if (couponDto.currentDiscount.floatValue() == 0)
                binding.discount.setText(getResources().getString(R.string.ecoupon_discount_all));
            else
                binding.discount.setText(String.format(
                        mContext.getResources().getString(R.string.purchase_discount),
                        String.format(Locale.US, "%.1f", couponDto.currentDiscount).endsWith(".0") ?
                                Integer.toString(Math.round(couponDto.currentDiscount)) :
                                String.format(Locale.US, "%.1f", couponDto.currentDiscount).startsWith("0.") ?
                                        couponDto.currentDiscount.toString() :
                                        (int) (couponDto.currentDiscount * 10)));
        }
        binding.description.setText(couponDto.ecouponName);
        binding.couponName.setText(couponDto.ecouponName);
        // Shows the range "start - end"; both dates must be non-null.
        binding.couponDuration.setText(OpenArtsUtil.getInstance().getDateExpressionWithTime(couponDto.startDateTime.getTime(), null) + " - " +
                OpenArtsUtil.getInstance().getDateExpressionWithTime(couponDto.endDateTime.getTime(), null));
        binding.couponAgent.setText(couponDto.agentName);
        // The rule title and the rule body are hidden together when the content is null or empty.
        binding.couponRuleTitle.setVisibility(TextUtils.isEmpty(couponRuleDto.content) ? View.GONE : View.VISIBLE);
        binding.couponRule.setVisibility(TextUtils.isEmpty(couponRuleDto.content) ? View.GONE : View.VISIBLE);
        binding.couponRule.setText(couponRuleDto.content);
    }

    // 返回鍵點擊後回到上一頁
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isAdded check stops a late click from asking a detached fragment for its
        // NavController.
        binding.backButton.setOnClickListener(view1 -> {
            if (isAdded())
                getNavController().popBackStack();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both values are required arguments of the action that opened this screen, so neither
        // should be null here.
        couponDto = CouponRuleFragmentArgs.fromBundle(getArguments()).getCoupon();
        couponRuleDto = CouponRuleFragmentArgs.fromBundle(getArguments()).getRule();
    }
}
