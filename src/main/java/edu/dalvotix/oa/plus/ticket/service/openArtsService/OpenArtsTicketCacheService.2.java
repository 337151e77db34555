package edu.dalvotix.oa.plus.ticket.service.openArtsService;

import edu.dalvotix.oa.plus.ticket.model.AcceptTicketResultDto;
import edu.dalvotix.oa.plus.ticket.model.AdulthoodCoinInfoDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunAvailableDto;
import edu.dalvotix.oa.plus.ticket.model.ArtFunDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BindingResultDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDetailDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinDto;
import edu.dalvotix.oa.plus.ticket.model.BulletinPageDto;
import edu.dalvotix.oa.plus.ticket.model.CartBriefDto;
import edu.dalvotix.oa.plus.ticket.model.CartDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailResultDto;
import edu.dalvotix.oa.plus.ticket.model.CheckVirtualEventDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutResultDto;
import edu.dalvotix.oa.plus.ticket.model.CoinExpireInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CoinMissionDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRecordPageDto;
import edu.dalvotix.oa.plus.ticket.model.CoinRemainDto;
import edu.dalvotix.oa.plus.ticket.model.CoinReturnInfoDto;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.CouponCheckDto;
import edu.dalvotix.oa.plus.ticket.model.CouponListDto;
import edu.dalvotix.oa.plus.ticket.model.CouponRuleDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountAgreementDto;
import edu.dalvotix.oa.plus.ticket.model.DeleteAccountCheckListDto;
import edu.dalvotix.oa.plus.ticket.model.EventTicketListDto;
import edu.dalvotix.oa.plus.ticket.model.ExploreAdDto;
import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipDto;
import edu.dalvotix.oa.plus.ticket.model.FlagshipSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MessageDetailDto;
import edu.dalvotix.oa.plus.ticket.model.MessagePageDto;
import edu.dalvotix.oa.plus.ticket.model.MissionStateDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramPagingDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaQuestionDto;
import edu.dalvotix.oa.plus.ticket.model.RefundResultDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.ShareDto;
import edu.dalvotix.oa.plus.ticket.model.TagSubscribeStateDto;
import edu.dalvotix.oa.plus.ticket.model.TicketInfoDto;
import edu.dalvotix.oa.plus.ticket.model.TopicDto;
import edu.dalvotix.oa.plus.ticket.model.TopicListPageDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventInfoDto;
import java.util.List;

/**
 * Service singleton that also holds static adapters turning a ResultDto into the typed result of
 * one call. Every typed value here is just ResultDto.getResult() cast to the declared type, so a
 * return type is only as reliable as what the response actually holds.
 */
public class OpenArtsTicketCacheService implements OpenArtsServiceInterface {

    /**
     * Stays null until the first getInstance call. Being static, one instance is shared by every
     * caller that loads this class.
     */
    private static OpenArtsTicketCacheService ourInstance = null;

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     * Nothing here resets ourInstance, so its state lasts for the life of the class.
     */
    public static OpenArtsTicketCacheService getInstance() {
        if (ourInstance == null) {
            ourInstance = new OpenArtsTicketCacheService();
        }
        return ourInstance;
    }

    // The lambda$made$ wrappers call an extractor and rethrow any checked exception unchecked.

    public static ShareDto lambda$made$60(ResultDto dto) {
        // Wrapper and extractor numbers are separate sequences: lambda$made$60 calls
        // _lambda$shareProgram$51. Find a wrapper's target by the called name, not by matching
        // suffixes.
        try {
            return _lambda$shareProgram$51(dto);
        } catch (Throwable undeclared$) {
            // Catching Throwable routes every failure through rethrow$, including the
            // ClassCastException from a mismatched cast and any Error. The throw in front of the
            // call tells the compiler this path never completes normally, so no return is needed
            // after the catch.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Each wrapper declares exactly its extractor's return type. Widening an extractor's type
     * breaks the wrapper's compile until both are changed together.
     */
    public static CouponListDto lambda$made$61(ResultDto dto) {
        try {
            return _lambda$getAvailableCouponList$64(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CouponCheckDto lambda$made$62(ResultDto dto) {
        try {
            return _lambda$getCouponCheck$30(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static MessagePageDto lambda$made$63(ResultDto dto) {
        try {
            return _lambda$getMessageList$42(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static AdulthoodCoinInfoDto lambda$made$64(ResultDto dto) {
        try {
            return _lambda$getAdulthoodCoinInfo$118(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static PagingDto lambda$made$65(ResultDto dto) {
        try {
            return _lambda$getCollectionProgramList$108(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static PagingDto lambda$made$66(ResultDto dto) {
        try {
            return _lambda$getSubscribedTagList$133(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CouponRuleDto lambda$made$67(ResultDto dto) {
        try {
            return _lambda$getCouponRuleById$67(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static TicketInfoDto lambda$made$68(ResultDto dto) {
        try {
            return _lambda$getTicketInfoById$14(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CartBriefDto lambda$made$69(ResultDto dto) {
        try {
            return _lambda$getCartBriefInfo$4(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Returns whatever String the response holds, or null when the result is null, because a cast
     * on null succeeds.
     */
    public static String lambda$made$70(ResultDto dto) {
        try {
            return _lambda$updateCartItemPlans$34(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static MemberBindingRequestDataDto lambda$made$71(ResultDto dto) {
        try {
            return _lambda$getMemberBindingRequestDataByMember$60(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static DeleteAccountCheckListDto lambda$made$72(ResultDto dto) {
        try {
            return _lambda$getDeleteAccountCheckList$121(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * May return null when the response has no result. Unboxing it into a primitive boolean at the
     * call site would throw NullPointerException.
     */
    public static Boolean lambda$made$73(ResultDto dto) {
        try {
            return _lambda$ticketChangeCoupon$123(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static ProgramPagingDto lambda$made$74(ResultDto dto) {
        try {
            return _lambda$getSuggestProgramList$1(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CoinRemainDto lambda$made$75(ResultDto dto) {
        try {
            return _lambda$getCoinAmount$95(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static FlagshipDto lambda$made$76(ResultDto dto) {
        try {
            return _lambda$getFlagshipById$90(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static RefundResultDto lambda$made$77(ResultDto dto) {
        try {
            return _lambda$refund$77(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static TagSubscribeStateDto lambda$made$78(ResultDto dto) {
        try {
            return _lambda$getTagSubscribeState$132(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CoinReturnInfoDto lambda$made$79(ResultDto dto) {
        try {
            return _lambda$getCoinReturnDetail$105(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static VirtualEventInfoDto lambda$made$80(ResultDto dto) {
        try {
            return _lambda$getVirtualEventInfo$81(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static DeleteAccountAgreementDto lambda$made$81(ResultDto dto) {
        try {
            return _lambda$getDeleteAccountAgreement$120(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static ExploreAdDto lambda$made$82(ResultDto dto) {
        try {
            return _lambda$getAdList$35(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CouponListDto lambda$made$83(ResultDto dto) {
        try {
            return _lambda$getUnavailableCouponList$66(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static String lambda$made$84(ResultDto dto) {
        try {
            return _lambda$getShoppingAgreement$18(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CoinMissionDto lambda$made$85(ResultDto dto) {
        try {
            return _lambda$getSignInCoinMission$100(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static MessageDetailDto lambda$made$86(ResultDto dto) {
        try {
            return _lambda$getMessageById$43(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static TopicListPageDto lambda$made$87(ResultDto dto) {
        try {
            return _lambda$getTopicList$38(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static TopicDto lambda$made$88(ResultDto dto) {
        try {
            return _lambda$getTopicById$41(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static RecaptchaQuestionDto lambda$made$89(ResultDto dto) {
        try {
            return _lambda$getPurchaseRecaptchaQuestion$122(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static PagingDto lambda$made$90(ResultDto dto) {
        try {
            return _lambda$getCollectProductList$50(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static ProgramDto lambda$made$91(ResultDto dto) {
        try {
            return _lambda$getProgramWithoutLimit$53(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static MissionStateDto lambda$made$92(ResultDto dto) {
        try {
            return _lambda$getCoinMissionState$104(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static CheckVirtualEventDto lambda$made$93(ResultDto dto) {
        try {
            return _lambda$checkVirtualEventAvailable$79(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public static FavoriteConfigDto lambda$made$94(ResultDto dto) {
        try {
            return _lambda$getFavoriteConfig$47(dto);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // The _lambda$ extractors cast a response's result to the type the call expects.

    private static AcceptTicketResultDto _lambda$acceptTicket$15(ResultDto dto) throws Exception {
        // Casting rules shared by every extractor below. A null result passes the cast and comes
        // back as null. A result of another runtime type throws ClassCastException. A null dto
        // throws NullPointerException at getResult().
        return (AcceptTicketResultDto) dto.getResult();
    }

    private static String _lambda$addAdulthoodCoinTransactionInfo$117(ResultDto dto) throws Exception {
        // Returns the result unchanged, with no conversion, so a non-String result such as a
        // number fails the cast instead of being turned into text.
        return (String) dto.getResult();
    }

    private static List _lambda$addItemsToCart$69(ResultDto dto) throws Exception {
        // Raw List cast: only the outer List type is checked here. A wrong element type passes
        // silently and fails later, where an element is cast to its expected type.
        return (List) dto.getResult();
    }

    private static BindingResultDto _lambda$addMemberBindingByAgent$59(ResultDto dto) throws Exception {
        return (BindingResultDto) dto.getResult();
    }

    private static BindingResultDto _lambda$addMemberBindingByMember$61(ResultDto dto) throws Exception {
        return (BindingResultDto) dto.getResult();
    }

    private static List _lambda$addSeatingListToCart$70(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static ArtFunAvailableDto _lambda$checkArtFunAvailable$92(ResultDto dto) throws Exception {
        return (ArtFunAvailableDto) dto.getResult();
    }

    private static Boolean _lambda$checkHasTodayTickets$82(ResultDto dto) throws Exception {
        // Null passes through when the response carries no result. Callers testing this with if or
        // unboxing it need a null check first.
        return (Boolean) dto.getResult();
    }

    private static Boolean _lambda$checkIsCollected$111(ResultDto dto) throws Exception {
        return (Boolean) dto.getResult();
    }

    private static CheckMailResultDto _lambda$checkIsMailValid$107(ResultDto dto) throws Exception {
        return (CheckMailResultDto) dto.getResult();
    }

    private static CheckVirtualEventDto _lambda$checkVirtualEventAvailable$79(ResultDto dto) throws Exception {
        // The return type must match lambda$made$93, which passes this value on unchanged.
        return (CheckVirtualEventDto) dto.getResult();
    }

    private static CheckoutResultDto _lambda$checkout$8(ResultDto dto) throws Exception {
        return (CheckoutResultDto) dto.getResult();
    }

    private static String _lambda$convertPageId$89(ResultDto dto) throws Exception {
        return (String) dto.getResult();
    }

    private static ExploreAdDto _lambda$getAdList$35(ResultDto dto) throws Exception {
        return (ExploreAdDto) dto.getResult();
    }

    private static List _lambda$getAdListByType$36(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static AdulthoodCoinInfoDto _lambda$getAdulthoodCoinInfo$118(ResultDto dto) throws Exception {
        return (AdulthoodCoinInfoDto) dto.getResult();
    }

    private static List _lambda$getAllMessageTabsStatus$124(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static ArtFunDto _lambda$getArtFunInfo$93(ResultDto dto) throws Exception {
        return (ArtFunDto) dto.getResult();
    }

    private static ArticleDto _lambda$getArticleById$40(ResultDto dto) throws Exception {
        return (ArticleDto) dto.getResult();
    }

    private static ArticleDto _lambda$getArticleWithoutLimit$54(ResultDto dto) throws Exception {
        // Same cast as the getArticleById extractor. The two are kept as separate named targets,
        // so a change to one response shape affects only the call that names it.
        return (ArticleDto) dto.getResult();
    }

    private static CouponListDto _lambda$getAvailableCouponList$64(ResultDto dto) throws Exception {
        return (CouponListDto) dto.getResult();
    }

    private static BulletinDto _lambda$getBulletin$37(ResultDto dto) throws Exception {
        return (BulletinDto) dto.getResult();
    }

    private static BulletinDetailDto _lambda$getBulletinById$39(ResultDto dto) throws Exception {
        return (BulletinDetailDto) dto.getResult();
    }

    private static BulletinPageDto _lambda$getBulletinList$45(ResultDto dto) throws Exception {
        return (BulletinPageDto) dto.getResult();
    }

    private static CartBriefDto _lambda$getCartBriefInfo$4(ResultDto dto) throws Exception {
        return (CartBriefDto) dto.getResult();
    }

    private static CartDto _lambda$getCartInfoWithECouponMapping$68(ResultDto dto) throws Exception {
        return (CartDto) dto.getResult();
    }

    private static List _lambda$getCartItemPlans$33(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static CoinRemainDto _lambda$getCheckoutCoinAmount$96(ResultDto dto) throws Exception {
        // Both checkout and plain coin-amount responses are read as CoinRemainDto. Changing one
        // extractor's type does not change the other.
        return (CoinRemainDto) dto.getResult();
    }

    private static CheckoutListDto _lambda$getCheckoutList$17(ResultDto dto) throws Exception {
        return (CheckoutListDto) dto.getResult();
    }

    private static CoinRemainDto _lambda$getCoinAmount$95(ResultDto dto) throws Exception {
        return (CoinRemainDto) dto.getResult();
    }

    private static CoinExpireInfoDto _lambda$getCoinExpireInfo$101(ResultDto dto) throws Exception {
        return (CoinExpireInfoDto) dto.getResult();
    }

    private static MissionStateDto _lambda$getCoinMissionState$104(ResultDto dto) throws Exception {
        return (MissionStateDto) dto.getResult();
    }

    private static CoinRecordPageDto _lambda$getCoinRecord$103(ResultDto dto) throws Exception {
        return (CoinRecordPageDto) dto.getResult();
    }

    private static CoinReturnInfoDto _lambda$getCoinReturnDetail$105(ResultDto dto) throws Exception {
        return (CoinReturnInfoDto) dto.getResult();
    }

    private static PagingDto _lambda$getCollectArticleList$49(ResultDto dto) throws Exception {
        // The six PagingDto extractors from here on have identical bodies. Merging them means
        // updating every wrapper that names one, such as lambda$made$65 and lambda$made$90.
        return (PagingDto) dto.getResult();
    }

    private static PagingDto _lambda$getCollectProductList$50(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto _lambda$getCollectProgramList$48(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto _lambda$getCollectionArticleList$109(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto _lambda$getCollectionProductList$110(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static PagingDto _lambda$getCollectionProgramList$108(ResultDto dto) throws Exception {
        return (PagingDto) dto.getResult();
    }

    private static CountryCodeDto _lambda$getCountryCodeList$27(ResultDto dto) throws Exception {
        return (CountryCodeDto) dto.getResult();
    }

    private static CouponCheckDto _lambda$getCouponCheck$30(ResultDto dto) throws Exception {
        return (CouponCheckDto) dto.getResult();
    }

    private static CouponRuleDto _lambda$getCouponRuleById$67(ResultDto dto) throws Exception {
        return (CouponRuleDto) dto.getResult();
    }

    private static DeleteAccountAgreementDto _lambda$getDeleteAccountAgreement$120(ResultDto dto) throws Exception {
        return (DeleteAccountAgreementDto) dto.getResult();
    }

    private static DeleteAccountCheckListDto _lambda$getDeleteAccountCheckList$121(ResultDto dto) throws Exception {
        return (DeleteAccountCheckListDto) dto.getResult();
    }

    private static EventTicketListDto _lambda$getEventTicketList$11(ResultDto dto) throws Exception {
        // The event ticket list arrives as a single EventTicketListDto, not a raw List. A response
        // carrying a bare list here fails with ClassCastException.
        return (EventTicketListDto) dto.getResult();
    }

    private static FavoriteConfigDto _lambda$getFavoriteConfig$47(ResultDto dto) throws Exception {
        return (FavoriteConfigDto) dto.getResult();
    }

    private static List _lambda$getFlagshipAdList$84(ResultDto dto) throws Exception {
        // Raw List, like the other list extractors. Element types are not checked here, only the
        // outer List.
        return (List) dto.getResult();
    }

    private static FlagshipDto _lambda$getFlagshipById$90(ResultDto dto) throws Exception {
        return (FlagshipDto) dto.getResult();
    }

    private static List _lambda$getFlagshipList$88(ResultDto dto) throws Exception {
        return (List) dto.getResult();
    }

    private static ProgramPagingDto _lambda$getFlagshipProgramList$87(ResultDto dto) throws Exception {
        // Read as ProgramPagingDto, not the PagingDto used by the collection lists. The two types
        // are not interchangeable in a cast.
        return (ProgramPagingDto) dto.getResult();
    }

    private static FlagshipSubscribeStateDto _lambda$getFlagshipSubscribeState$126(ResultDto dto) throws Exception {
        // The result must be a FlagshipSubscribeStateDto. The tag subscription state is a
        // different type, TagSubscribeStateDto, and does not pass this cast.
        return (FlagshipSubscribeStateDto) dto.getResult();
    }

    private static TopicDto _lambda$getFlagshipTopic$86(ResultDto dto) throws Exception {
        // A flagship topic is read as a plain TopicDto, the same type lambda$made$88 returns for a
        // topic by id.
        return (TopicDto) dto.getResult();
    }
}
