package edu.dalvotix.oa.plus.ticket.program;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import edu.dalvotix.oa.plus.ticket.R;
import edu.dalvotix.oa.plus.ticket.common.BaseCartFragment;
import edu.dalvotix.oa.plus.ticket.databinding.ProgramFragBinding;
import edu.dalvotix.oa.plus.ticket.main.MainViewModel;
import edu.dalvotix.oa.plus.ticket.util.CognitoServiceUtil;
import edu.dalvotix.oa.plus.ticket.widget.NoticePopupFragment;

public class ProgramFragment extends BaseCartFragment implements NoticePopupFragment.NoticePopupFragmentListener {

    private ProgramFragBinding binding;
    private MainViewModel mainViewModel;

    @Override
    public void showTimeOutConfirm() {

        // The cart is emptied before the dialog appears, so it is lost whether the user confirms
        // or cancels.
        mainViewModel.clearShoppingCart();

        // A previous dialog is dismissed only when dialogSafeToClose allows it, so two dialogs are
        // not stacked.
        if (dialog != null && ProgramFragment.this.dialogSafeToClose(dialog)) {
            dialog.dismiss();
        }
        dialog = new MaterialDialog.Builder(mContext)
                .s(R.string.cart_timeout_title)
                .e(R.string.cart_timeout_message)
                .q(R.string.common_confirm)
                .p(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming refreshes the access token and reloads cart info only on
                        // sign-in success; on any failure the cart info is not reloaded.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String accessToken) {
                                getMainViewModel(ProgramFragment.this).getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);

                    }
                }).cancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling runs the same token refresh and cart reload as confirming, so
                        // both ways out of the dialog end in the same state.
                        CognitoServiceUtil.newInstance(new CognitoServiceUtil.CognitoServiceUtilListener() {
                            @Override
                            public void signInSuccess(String accessToken) {
                                getMainViewModel(ProgramFragment.this).getCartBriefInfo();
                            }

                            @Override
                            public void signInFail(Exception exception) {

                            }

                            @Override
                            public void signOutSuccess() {

                            }

                            @Override
                            public void signOutFail(Exception exception) {

                            }

                            @Override
                            public void needChangePassword(ChallengeContinuation continuation) {

                            }
                        }).updateAccessToken(mContext);
                    }
                }).a();
        dialog.show();

        // Both item-count views are shown again after the timeout, whichever one was visible
        // before.
        binding.itemCountCollapse.setVisibility(View.VISIBLE);
        binding.itemCountExpand.setVisibility(View.VISIBLE);
    }

    // Throws any throwable without the compiler requiring it to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown unchanged. The
        // return type lets callers write "throw rethrow(x)".
        throw (T) thrown;
    }

    /**
     * Several constants share the same label, so a label does not identify one section.
     */
    private enum ScrollSection {
        TICKET_CONFIG_SECTION("購票資訊"),
        PACKAGE_CONFIG_SECTION("套票優惠"),
        PROGRAM_INFO_SECTION("節目介紹"),
        ANNOTATION_SECTION("異動公告"),
        PRICE_PLAN_SECTION("折扣方案"),
        NOTICE_SECTION("重要須知"),
        PRODUCT_INFO_SECTION("商品資訊"),
        PRODUCT_INTRO_SECTION("商品介紹"),
        PRODUCT_NOTICE_SECTION("重要須知"),
        VOUCHER_NOTICE_SECTION("重要須知");

        private String value;

        ScrollSection(String value) {
            this.value = value;
        }

        static String getSectionValue(ScrollSection section) {
            return section.value;
        }

        public String getValue() {
            return value;
        }

        /**
         * The label lives on a shared enum constant, so a change applies everywhere that constant
         * is used.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }

    private class ScrollSectionItem {

        public View view;
        public ScrollSection scrollSection;
        public int bottom;

        public ScrollSectionItem(View v, ScrollSection s, int b) {
            view = v;
            scrollSection = s;
            bottom = b;
        }

    }
}
