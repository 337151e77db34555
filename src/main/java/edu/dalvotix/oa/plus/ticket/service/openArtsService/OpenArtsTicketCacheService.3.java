package edu.dalvotix.oa.plus.ticket.service.openArtsService;

import com.google.gson.JsonParseException;
import com.google.gson.f_2;
import com.google.gson.h_2;
import edu.dalvotix.oa.plus.ticket.model.ArtFunDto;
import edu.dalvotix.oa.plus.ticket.model.BindingResultDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponVerifyResultDto;
import edu.dalvotix.oa.plus.ticket.model.GooglePayConfigDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.MessagePageDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.NotificationPageDto;
import edu.dalvotix.oa.plus.ticket.model.OrderDetailDto;
import edu.dalvotix.oa.plus.ticket.model.OrderListDto;
import edu.dalvotix.oa.plus.ticket.model.OrderRefundDetailDto;
import edu.dalvotix.oa.plus.ticket.model.PackageInfoDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramInfoOptionPageDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramPagingDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramRecommendListDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.RefundConfirmListDto;
import edu.dalvotix.oa.plus.ticket.model.RefundDeadlineDto;
import edu.dalvotix.oa.plus.ticket.model.RefundGuideDto;
import edu.dalvotix.oa.plus.ticket.model.RefundNoticeDto;
import edu.dalvotix.oa.plus.ticket.model.RefundOrderDto;
import edu.dalvotix.oa.plus.ticket.model.RefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.RemoveCartEventResultDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinResultDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.SeatPreviewDto;
import edu.dalvotix.oa.plus.ticket.model.ShareDto;
import edu.dalvotix.oa.plus.ticket.model.TagContentDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.TakeBackTicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketInfoDto;
import edu.dalvotix.oa.plus.ticket.model.TokenDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.model.TransferLinkDto;
import edu.dalvotix.oa.plus.ticket.model.UseVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyVoucherResultDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventLinkDto;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Holds static helpers that unwrap the payload of a ResultDto into the type each call expects,
 * plus public bridges that expose some of them without checked exceptions.
 */
public class OpenArtsTicketCacheService implements OpenArtsServiceInterface {

    /**
     * Each _lambda$ helper casts ResultDto.getResult() to one fixed type, and nothing checks the
     * payload's real class first. A payload of another class throws ClassCastException at the
     * cast. A null payload passes the cast and comes back as null, so callers must handle null.
     */
    private static TopicDto _lambda$getFlagshipTopicById$91(ResultDto dto) throws Exception {
        return (TopicDto) dto.getResult();
    }

    private static TopicListPageDto _lambda$getFlagshipTopicList$85(ResultDto dto) throws Exception {
        return (TopicListPageDto) dto.getResult();
    }

    private static GooglePayConfigDto _lambda$getGooglePayConfig$24(ResultDto dto) throws Exception {
        return (GooglePayConfigDto) dto.getResult();
    }

    private static PagingDto _lambda$getHistoryList$10(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    /**
     * This cast checks only that the payload is a List, because the raw type carries no element
     * type. A wrong element class is not caught here; it fails later, as a ClassCastException,
     * wherever an element is read as a specific type.
     */
    private static List _lambda$getMemberBindingList$57(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static List _lambda$getMemberBindingOptionList$56(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static MemberBindingRequestDataDto _lambda$getMemberBindingRequestDataByAgent$58(ResultDto dto)
            throws Exception {
        return (MemberBindingRequestDataDto) dto.getResult();
    }

    private static MemberBindingRequestDataDto _lambda$getMemberBindingRequestDataByMember$60(ResultDto dto)
            throws Exception {
        return (MemberBindingRequestDataDto) dto.getResult();
    }

    private static MemberDto _lambda$getMemberByAgentId$63(ResultDto dto) throws Exception {
        return (MemberDto) dto.getResult();
    }

    private static MemberDto _lambda$getMemberByMembershipId$62(ResultDto dto) throws Exception {
        return (MemberDto) dto.getResult();
    }

    private static MessageDetailDto _lambda$getMessageById$43(ResultDto dto) throws Exception {
        return (MessageDetailDto) dto.getResult();
    }

    private static MessagePageDto _lambda$getMessageList$42(ResultDto dto) throws Exception {
        return (MessagePageDto) dto.getResult();
    }

    private static MobileBarcodeDto _lambda$getMobileBarcode$55(ResultDto dto) throws Exception {
        return (MobileBarcodeDto) dto.getResult();
    }

    private static NotificationPageDto _lambda$getNotificationList$44(ResultDto dto) throws Exception {
        return (NotificationPageDto) dto.getResult();
    }

    private static OrderDetailDto _lambda$getOrderDetail$23(ResultDto dto) throws Exception {
        return (OrderDetailDto) dto.getResult();
    }

    private static OrderListDto _lambda$getOrderList$20(ResultDto dto) throws Exception {
        return (OrderListDto) dto.getResult();
    }

    private static OrderListDto _lambda$getOrderListWithKeyword$22(ResultDto dto) throws Exception {
        return (OrderListDto) dto.getResult();
    }

    private static OrderListDto _lambda$getOrderListWithTime$21(ResultDto dto) throws Exception {
        return (OrderListDto) dto.getResult();
    }

    private static OrderRefundDetailDto _lambda$getOrderRefundDetail$113(ResultDto dto) throws Exception {
        return (OrderRefundDetailDto) dto.getResult();
    }

    private static List _lambda$getPackageByProgramId$71(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static List _lambda$getPopularFlagshipList$129(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static List _lambda$getPopularTagList$134(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static ProgramDto _lambda$getPreviewById$3(ResultDto dto) throws Exception {
        return (ProgramDto) dto.getResult();
    }

    private static PolicyDto _lambda$getPrivacyPolicy$32(ResultDto dto) throws Exception {
        return (PolicyDto) dto.getResult();
    }

    private static ProfileDto _lambda$getProfile$12(ResultDto dto) throws Exception {
        return (ProfileDto) dto.getResult();
    }

    private static ProgramDto _lambda$getProgramById$2(ResultDto dto) throws Exception {
        return (ProgramDto) dto.getResult();
    }

    private static ProgramInfoOptionPageDto _lambda$getProgramInfoOptionList$46(ResultDto dto) throws Exception {
        return (ProgramInfoOptionPageDto) dto.getResult();
    }

    private static ProgramRecommendListDto _lambda$getProgramRecommendList$83(ResultDto dto) throws Exception {
        return (ProgramRecommendListDto) dto.getResult();
    }

    private static ProgramDto _lambda$getProgramWithoutLimit$53(ResultDto dto) throws Exception {
        return (ProgramDto) dto.getResult();
    }

    private static RecaptchaQuestionDto _lambda$getPurchaseRecaptchaQuestion$122(ResultDto dto) throws Exception {
        return (RecaptchaQuestionDto) dto.getResult();
    }

    private static RefundConfirmListDto _lambda$getRefundConfirmList$76(ResultDto dto) throws Exception {
        return (RefundConfirmListDto) dto.getResult();
    }

    private static RefundGuideDto _lambda$getRefundGuide$106(ResultDto dto) throws Exception {
        return (RefundGuideDto) dto.getResult();
    }

    private static RefundOrderDto _lambda$getRefundList$75(ResultDto dto) throws Exception {
        return (RefundOrderDto) dto.getResult();
    }

    private static RefundNoticeDto _lambda$getRefundNotice$112(ResultDto dto) throws Exception {
        return (RefundNoticeDto) dto.getResult();
    }

    private static List _lambda$getRefundResultById$78(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static SeatPreviewDto _lambda$getSeatPreviewInfo$74(ResultDto dto) throws Exception {
        return (SeatPreviewDto) dto.getResult();
    }

    private static List _lambda$getSeatStateInfo$29(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    /**
     * No conversion happens here: the payload must already be a String. A numeric or object
     * payload throws ClassCastException instead of being turned into text.
     */
    private static String _lambda$getShoppingAgreement$18(ResultDto dto) throws Exception {
        return (String) dto.getResult();
    }

    private static List _lambda$getShoppingCartExpiredInfo$6(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static CartDto _lambda$getShoppingCartInfo$5(ResultDto dto) throws Exception {
        return (CartDto) dto.getResult();
    }

    private static CoinMissionDto _lambda$getSignInCoinMission$100(ResultDto dto) throws Exception {
        return (CoinMissionDto) dto.getResult();
    }

    private static CoinMissionListDto _lambda$getSignInCoinMissionList$98(ResultDto dto) throws Exception {
        return (CoinMissionListDto) dto.getResult();
    }

    private static PackageInfoDto _lambda$getSignInPackageInfo$72(ResultDto dto) throws Exception {
        return (PackageInfoDto) dto.getResult();
    }

    private static CoinMissionDto _lambda$getSignOutCoinMission$99(ResultDto dto) throws Exception {
        return (CoinMissionDto) dto.getResult();
    }

    private static CoinMissionListDto _lambda$getSignOutCoinMissionList$97(ResultDto dto) throws Exception {
        return (CoinMissionListDto) dto.getResult();
    }

    private static PackageInfoDto _lambda$getSignOutPackageInfo$73(ResultDto dto) throws Exception {
        return (PackageInfoDto) dto.getResult();
    }

    private static PagingDto _lambda$getSubscribedFlagshipList$127(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto _lambda$getSubscribedTagList$133(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static ProgramPagingDto _lambda$getSuggestProgramList$1(ResultDto dto) throws Exception {
        return (ProgramPagingDto) dto.getResult();
    }

    private static TagContentDto _lambda$getTagProgramList$131(ResultDto dto) throws Exception {
        return (TagContentDto) dto.getResult();
    }

    private static TagSubscribeStateDto _lambda$getTagSubscribeState$132(ResultDto dto) throws Exception {
        return (TagSubscribeStateDto) dto.getResult();
    }

    private static TicketInfoDto _lambda$getTicketInfoById$14(ResultDto dto) throws Exception {
        return (TicketInfoDto) dto.getResult();
    }

    private static RefundDeadlineDto _lambda$getTicketRefundDeadline$128(ResultDto dto) throws Exception {
        return (RefundDeadlineDto) dto.getResult();
    }

    private static TopicDto _lambda$getTopicById$41(ResultDto dto) throws Exception {
        return (TopicDto) dto.getResult();
    }

    private static TopicListPageDto _lambda$getTopicList$38(ResultDto dto) throws Exception {
        return (TopicListPageDto) dto.getResult();
    }

    private static TransferLinkDto _lambda$getTransferLink$13(ResultDto dto) throws Exception {
        return (TransferLinkDto) dto.getResult();
    }

    private static CouponListDto _lambda$getUnavailableCouponList$66(ResultDto dto) throws Exception {
        return (CouponListDto) dto.getResult();
    }

    private static PagingDto _lambda$getUpcomingList$9(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static CouponListDto _lambda$getUsedCouponList$65(ResultDto dto) throws Exception {
        return (CouponListDto) dto.getResult();
    }

    private static UserDisabilityInfoDto _lambda$getUserDisabilityInfo$136(ResultDto dto) throws Exception {
        return (UserDisabilityInfoDto) dto.getResult();
    }

    private static VirtualEventInfoDto _lambda$getVirtualEventInfo$81(ResultDto dto) throws Exception {
        return (VirtualEventInfoDto) dto.getResult();
    }

    private static VirtualEventLinkDto _lambda$getVirtualEventLink$80(ResultDto dto) throws Exception {
        return (VirtualEventLinkDto) dto.getResult();
    }

    private static List _lambda$getWelfareUnitList$19(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    /**
     * A null payload returns null, not false. A caller that unboxes this into a boolean then
     * throws NullPointerException.
     */
    private static Boolean _lambda$hasOrderWaitForPay$116(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    // Reads a JSON number of epoch milliseconds as a Date
    private static Date _lambda$new$0(h_2 json, Type typeOfT, f_2 context) throws JsonParseException {
        // The long is taken as milliseconds since the epoch, not seconds. For example, 86400000
        // gives a Date exactly one day after the epoch, while 86400 gives one only about 86
        // seconds after it.
        return new Date(json.c().d());
    }

    private static RefundResultDto _lambda$refund$77(ResultDto dto) throws Exception {
        return (RefundResultDto) dto.getResult();
    }

    private static RemoveCartEventResultDto _lambda$removeCartEvent$7(ResultDto dto) throws Exception {
        return (RemoveCartEventResultDto) dto.getResult();
    }

    private static RequestCoinResultDto _lambda$requestCoin$102(ResultDto dto) throws Exception {
        return (RequestCoinResultDto) dto.getResult();
    }

    private static TokenDto _lambda$resetPassword$28(ResultDto dto) throws Exception {
        return (TokenDto) dto.getResult();
    }

    private static PagingDto _lambda$searchFlagship$130(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto _lambda$searchTag$135(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static ShareDto _lambda$shareArticle$52(ResultDto dto) throws Exception {
        return (ShareDto) dto.getResult();
    }

    private static ShareDto _lambda$shareProgram$51(ResultDto dto) throws Exception {
        return (ShareDto) dto.getResult();
    }

    private static String _lambda$signInRecaptcha$26(ResultDto dto) throws Exception {
        return (String) dto.getResult();
    }

    private static TokenDto _lambda$signUp$25(ResultDto dto) throws Exception {
        return (TokenDto) dto.getResult();
    }

    private static TakeBackTicketDto _lambda$takeBackTicket$16(ResultDto dto) throws Exception {
        return (TakeBackTicketDto) dto.getResult();
    }

    private static Boolean _lambda$ticketChangeCoupon$123(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static Boolean _lambda$unLockAdulthoodCoin$119(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static Boolean _lambda$unLockArtFun$94(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static String _lambda$updateCartItemPlans$34(ResultDto dto) throws Exception {
        return (String) dto.getResult();
    }

    private static String _lambda$updateMessageReadStatus$125(ResultDto dto) throws Exception {
        return (String) dto.getResult();
    }

    private static UseVoucherResultDto _lambda$useVoucher$115(ResultDto dto) throws Exception {
        return (UseVoucherResultDto) dto.getResult();
    }

    private static CouponVerifyResultDto _lambda$verifyCoupon$31(ResultDto dto) throws Exception {
        return (CouponVerifyResultDto) dto.getResult();
    }

    private static VerifyVoucherResultDto _lambda$verifyVoucher$114(ResultDto dto) throws Exception {
        return (VerifyVoucherResultDto) dto.getResult();
    }

    // Bridges below call the helpers above and rethrow any checked exception unchecked
    public static RemoveCartEventResultDto lambda$made$95(ResultDto dto) {
        try {
            return _lambda$removeCartEvent$7(dto);
        } catch (Throwable undeclared$) {
            // The throw keyword ends this branch for the compiler, so the method needs no return
            // statement after the catch block.
            throw rethrow$(undeclared$);
        }
    }

    public static ArtFunDto lambda$made$96(ResultDto dto) {
        try {
            return _lambda$getArtFunInfo$93(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The number in a bridge's name does not match the number of the helper it calls. Here made$97
     * calls getOrderList$20 and made$98 calls getOrderListWithKeyword$22, so check the body, not
     * the name, before swapping one bridge for another.
     */
    public static OrderListDto lambda$made$97(ResultDto dto) {
        try {
            return _lambda$getOrderList$20(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static OrderListDto lambda$made$98(ResultDto dto) {
        try {
            return _lambda$getOrderListWithKeyword$22(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * This bridge calls the sign-in mission-list helper. The sign-out single-mission helper is
     * reached through lambda$made$103 instead, so the two are easy to mix up by number.
     */
    public static CoinMissionListDto lambda$made$99(ResultDto dto) {
        try {
            return _lambda$getSignInCoinMissionList$98(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static ProgramInfoOptionPageDto lambda$made$100(ResultDto dto) {
        try {
            return _lambda$getProgramInfoOptionList$46(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * The raw List is returned unchecked, so element types are only verified when a caller reads
     * the elements.
     */
    public static List lambda$made$101(ResultDto dto) {
        try {
            return _lambda$getFlagshipList$88(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * A null payload reaches the caller as a null Boolean. Unboxing it without a null check throws
     * NullPointerException.
     */
    public static Boolean lambda$made$102(ResultDto dto) {
        try {
            return _lambda$unLockArtFun$94(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CoinMissionDto lambda$made$103(ResultDto dto) {
        try {
            return _lambda$getSignOutCoinMission$99(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Like the other List bridges, this one checks only the outer List type and leaves element
     * types unchecked.
     */
    public static List lambda$made$104(ResultDto dto) {
        try {
            return _lambda$getMemberBindingOptionList$56(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static RefundConfirmListDto lambda$made$105(ResultDto dto) {
        try {
            return _lambda$getRefundConfirmList$76(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static BindingResultDto lambda$made$106(ResultDto dto) {
        try {
            return _lambda$addMemberBindingByMember$61(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static UserDisabilityInfoDto lambda$made$107(ResultDto dto) {
        try {
            return _lambda$getUserDisabilityInfo$136(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
