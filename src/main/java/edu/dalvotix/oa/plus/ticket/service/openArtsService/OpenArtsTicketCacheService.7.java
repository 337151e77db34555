package edu.dalvotix.oa.plus.ticket.service.openArtsService;

import edu.dalvotix.oa.plus.ticket.model.ChangeCartPlanDto;
import edu.dalvotix.oa.plus.ticket.model.CouponListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountVerifyBodyDto;
import edu.dalvotix.oa.plus.ticket.model.DeprecateCartItem;
import edu.dalvotix.oa.plus.ticket.model.FirebaseTokenDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.IsExpiredDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.PhoneDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.RemoveCartEventResultDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinBodyDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinResultDto;
import edu.dalvotix.oa.plus.ticket.model.ShareDto;
import edu.dalvotix.oa.plus.ticket.model.SignOutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedFlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.SubscribedTagDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.TakeBackTicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;
import edu.dalvotix.oa.plus.ticket.model.TokenDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteCategoryDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteLocationDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateProfileDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyChangePasswordDto;
import edu.dalvotix.oa.plus.ticket.model.VerifySignUpBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventLinkDto;
import edu.dalvotix.oa.plus.ticket.model.WelfareUnitDto;
import edu.dalvotix.oa.plus.ticket.service.exception.CompletableOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.service.exception.SingleOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import y3.a_2;
import y3.v_2;

import java.util.List;

/**
 * Implements OpenArtsServiceInterface by delegating each call to the shared OpenArtsTicketApi.
 * Calls that return v_2 are converted by a static to... method of this class, then passed to
 * onErrorResumeNext with a new SingleOpenArtsServiceErrorHandlerFunction. Calls that return a_2
 * are passed unchanged to n with a new CompletableOpenArtsServiceErrorHandlerFunction. Each call
 * builds its own handler, so no handler state is shared between requests.
 */
public class OpenArtsTicketCacheService implements OpenArtsServiceInterface {

    /**
     * Static, so every instance of this class uses the same API client.
     */
    private static OpenArtsTicketApi service;

    @Override
    public v_2<CouponListDto> getUnavailableCouponList(int i) {
        // The page index i is forwarded unchanged. No range check is done here.
        return service.getUnavailableCouponList(i)
                .map(OpenArtsTicketCacheService::toUnavailableCouponList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override
    public v_2<PagingDto<TicketDto>> getUpcomingList(String s, Boolean aBoolean, int i) {
        // The page size is fixed at 20 here and callers cannot change it. The GMT offset is read
        // from OpenArtsUtil on every call, so it follows the device's current zone rather than one
        // captured earlier.
        return service.getUpcomingList(s, aBoolean, OpenArtsUtil.getGmtOffset(), i, 20)
                .<PagingDto<TicketDto>>map(OpenArtsTicketCacheService::toUpcomingPage)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override
    public v_2<CouponListDto> getUsedCouponList(int i) {
        return service.getUsedCouponList(i)
                .map(OpenArtsTicketCacheService::toUsedCouponList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<UserDisabilityInfoDto> getUserDisabilityInfo() {
        return service.getUserDisabilityInfo()
                .map(OpenArtsTicketCacheService::toUserDisabilityInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<VirtualEventInfoDto> getVirtualEventInfo(String s, TicketTokenDto ticketTokenDto) {
        return service.getVirtualEventInfo(s, ticketTokenDto)
                .map(OpenArtsTicketCacheService::toVirtualEventInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<VirtualEventLinkDto> getVirtualEventLink(String s, TicketTokenDto ticketTokenDto) {
        return service.getVirtualEventLink(s, ticketTokenDto)
                .map(OpenArtsTicketCacheService::toVirtualEventLink)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<List<WelfareUnitDto>> getWelfareUnitList() {
        // The type witness fixes the element type as WelfareUnitDto so the list matches the
        // interface signature.
        return service.getWelfareUnitList()
                .<List<WelfareUnitDto>>map(OpenArtsTicketCacheService::toWelfareUnitList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<Boolean> hasOrderWaitForPay() {
        return service.hasOrderWaitForPay()
                .map(OpenArtsTicketCacheService::toHasOrderWaitForPay)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    /**
     * Re-adds a DeprecateCartItem. The server decides whether it still applies, and this method
     * only forwards the request.
     */
    @Override 
    public a_2 reAddToCart(DeprecateCartItem deprecateCartItem) {
        return service.reAddToCart(deprecateCartItem)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<RefundResultDto> refund(String s, RefundBodyDto refundBodyDto) {
        return service.refund(s, refundBodyDto)
                .map(OpenArtsTicketCacheService::toRefundResult)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<RemoveCartEventResultDto> removeCartEvent(String s, IsExpiredDto isExpiredDto) {
        // isExpiredDto must not be null. Its field is read here before the request is built, so a
        // null argument throws at call time instead of reaching the error handler.
        new StringBuilder("removeCartEvent: isExpired = ").append(isExpiredDto.isExpired);
        return service.removeCartEvent(s, isExpiredDto)
                .map(OpenArtsTicketCacheService::toRemoveCartEventResult)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 removeCartEventTicket(String cartEventId) {
        return service.removeCartEventTicket(cartEventId)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 removeMemberBinding(String s) {
        return service.removeMemberBinding(s)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 removePackage(String packageId) {
        return service.removePackage(packageId)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<RequestCoinResultDto> requestCoin(RequestCoinBodyDto requestCoinBodyDto) {
        return service.requestCoin(requestCoinBodyDto)
                .map(OpenArtsTicketCacheService::toRequestCoinResult)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 requestDeleteAccountVerifyCode() {
        return service.requestDeleteAccountVerifyCode()
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * resetPassword and signUp both take a PhoneDto, but they use different converters:
     * toResetPasswordToken here and toSignUpToken in signUp. Keep each pairing if either response
     * shape changes.
     */
    @Override 
    public v_2<TokenDto> resetPassword(PhoneDto phone) {
        return service.resetPassword(phone)
                .map(OpenArtsTicketCacheService::toResetPasswordToken)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<PagingDto<SubscribedFlagshipDto>> searchFlagship(String s, int i) {
        // The type witness pins the page element type to SubscribedFlagshipDto. searchTag does the
        // same for SubscribedTagDto.
        return service.searchFlagship(s, i)
                .<PagingDto<SubscribedFlagshipDto>>map(OpenArtsTicketCacheService::toSearchFlagshipPage)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<PagingDto<SubscribedTagDto>> searchTag(String s, int i) {
        return service.searchTag(s, i)
                .<PagingDto<SubscribedTagDto>>map(OpenArtsTicketCacheService::toSearchTagPage)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<ShareDto> shareArticle(String s) {
        return service.shareArticle(s)
                .map(OpenArtsTicketCacheService::toShareArticle)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<ShareDto> shareProgram(String s) {
        return service.shareProgram(s)
                .map(OpenArtsTicketCacheService::toShareProgram)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<String> signInRecaptcha(RecaptchaBodyDto recaptchaBodyDto) {
        // The sign-in result arrives as a plain String produced by toSignInRecaptcha, not as a
        // DTO.
        return service.signInRecaptcha(recaptchaBodyDto)
                .map(OpenArtsTicketCacheService::toSignInRecaptcha)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 signOut(SignOutBodyDto signOutBodyDto) {
        return service.signOut(signOutBodyDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<TokenDto> signUp(PhoneDto phone) {
        return service.signUp(phone)
                .map(OpenArtsTicketCacheService::toSignUpToken)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 subscribeDevice(FirebaseTokenDto firebaseTokenDto) {
        return service.subscribeDevice(firebaseTokenDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 subscribeFlagshipById(String s) {
        return service.subscribeFlagshipById(s)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 subscribeTagById(String s) {
        return service.subscribeTagById(s)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<TakeBackTicketDto> takeBackTicket(String s) {
        return service.takeBackTicket(s)
                .map(OpenArtsTicketCacheService::toTakeBackTicket)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 testApi() {
        return service.testApi()
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<Boolean> ticketChangeCoupon(String s) {
        // The server response is reduced to a Boolean by toTicketChangeCoupon. unLockAdulthoodCoin
        // and unLockArtFun follow the same pattern with their own converters.
        return service.ticketChangeCoupon(s)
                .map(OpenArtsTicketCacheService::toTicketChangeCoupon)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<Boolean> unLockAdulthoodCoin(String s) {
        return service.unLockAdulthoodCoin(s)
                .map(OpenArtsTicketCacheService::toUnLockAdulthoodCoin)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public v_2<Boolean> unLockArtFun(String s) {
        return service.unLockArtFun(s)
                .map(OpenArtsTicketCacheService::toUnLockArtFun)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 uncollectedArticle(String s) {
        // unCollectItem picks the collection by its second argument. Here that is the item type
        // "article".
        return service.unCollectItem(s, "article")
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 uncollectedProduct(String s) {
        // Sends the "program" item type, the same value that uncollectedProgram sends.
        return service.unCollectItem(s, "program")
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 uncollectedProgram(String s) {
        // Removes a program from the collection through the shared unCollectItem endpoint, using
        // the "program" type.
        return service.unCollectItem(s, "program")
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 unsubscribeDevice(FirebaseTokenDto firebaseTokenDto) {
        return service.unsubscribeDevice(firebaseTokenDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 unsubscribeFlagshipById(String s) {
        return service.unsubscribeFlagshipById(s)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 unsubscribeTagById(String s) {
        return service.unsubscribeTagById(s)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<String> updateCartItemPlans(String s, ChangeCartPlanDto changeCartPlanDto) {
        // The interface method is plural, but it delegates to the API's singular
        // updateCartItemPlan with the same arguments in the same order.
        return service.updateCartItemPlan(s, changeCartPlanDto)
                .map(OpenArtsTicketCacheService::toUpdateCartItemPlans)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 updateFavoriteCategory(UpdateFavoriteCategoryDto updateFavoriteCategoryDto) {
        return service.updateFavoriteCategory(updateFavoriteCategoryDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 updateFavoriteLocation(UpdateFavoriteLocationDto updateFavoriteLocationDto) {
        return service.updateFavoriteLocation(updateFavoriteLocationDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 updateFlagshipSubscribeState(String s, FlagshipSubscribeStateDto flagshipSubscribeStateDto) {
        return service.updateFlagshipSubscribeState(s, flagshipSubscribeStateDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<String> updateMessageReadStatus(String s) {
        return service.updateMessageReadStatus(s)
                .map(OpenArtsTicketCacheService::toUpdateMessageReadStatus)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 updateProfile(UpdateProfileDto updateProfileDto) {
        // The interface name updateProfile maps to the API's updateUserProfile. The body DTO is
        // passed through unchanged.
        return service.updateUserProfile(updateProfileDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 updateTagSubscribeState(String s, TagSubscribeStateDto tagSubscribeStateDto) {
        return service.updateTagSubscribeState(s, tagSubscribeStateDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<UseVoucherResultDto> useVoucher(UseVoucherBodyDto useVoucherBodyDto) {
        return service.useVoucher(useVoucherBodyDto)
                .map(OpenArtsTicketCacheService::toUseVoucherResult)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 verifyChangePassword(VerifyChangePasswordDto verifyChangePasswordDto) {
        return service.verifyChangePassword(verifyChangePasswordDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public v_2<CouponVerifyResultDto> verifyCoupon(CouponVerifyDto couponVerifyDto, String s) {
        // The argument order is coupon body first, then the string, matching the API method.
        // Swapping them would not compile, because the types differ.
        return service.verifyCoupon(couponVerifyDto, s)
                .map(OpenArtsTicketCacheService::toCouponVerifyResult)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }

    @Override 
    public a_2 verifyDeleteAccount(DeleteAccountVerifyBodyDto deleteAccountVerifyBodyDto) {
        return service.verifyDeleteAccount(deleteAccountVerifyBodyDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 verifyDisability(VerifyAuthBodyDto verifyAuthBodyDto) {
        return service.verifyDisability(verifyAuthBodyDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override 
    public a_2 verifySignUp(VerifySignUpBodyDto verifySignUpBodyDto) {
        return service.verifySignUp(verifySignUpBodyDto)
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<VerifyVoucherResultDto> verifyVoucher(VerifyVoucherBodyDto verifyVoucherBodyDto) {
        return service.verifyVoucher(verifyVoucherBodyDto)
                .map(OpenArtsTicketCacheService::toVerifyVoucherResultDto)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction<>());
    }
}
