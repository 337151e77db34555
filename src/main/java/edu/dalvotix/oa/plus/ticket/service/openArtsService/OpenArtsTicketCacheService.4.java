package edu.dalvotix.oa.plus.ticket.service.openArtsService;

import edu.dalvotix.oa.plus.ticket.model.AcceptTicketDto;
import edu.dalvotix.oa.plus.ticket.model.AcceptTicketResultDto;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.AddBindDataDto;
import edu.dalvotix.oa.plus.ticket.model.AddCartItems;
import edu.dalvotix.oa.plus.ticket.model.AddCartResultDto;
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
import edu.dalvotix.oa.plus.ticket.model.CheckMailBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailResultDto;
import edu.dalvotix.oa.plus.ticket.model.CheckVirtualEventDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutListDto;
import edu.dalvotix.oa.plus.ticket.model.CheckoutResultDto;
import edu.dalvotix.oa.plus.ticket.model.CollectBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CouponListDto;
import edu.dalvotix.oa.plus.ticket.model.EcouponMappingBodyDto;
import edu.dalvotix.oa.plus.ticket.model.ExploreAdDto;
import edu.dalvotix.oa.plus.ticket.model.GooglePayConfigDto;
import edu.dalvotix.oa.plus.ticket.model.MemberBindingRequestDataDto;
import edu.dalvotix.oa.plus.ticket.model.MemberDto;
import edu.dalvotix.oa.plus.ticket.model.MessageTabStatusDto;
import edu.dalvotix.oa.plus.ticket.model.MobileBarcodeDto;
import edu.dalvotix.oa.plus.ticket.model.NotificationPageDto;
import edu.dalvotix.oa.plus.ticket.model.PagingDto;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.model.ProgramDto;
import edu.dalvotix.oa.plus.ticket.model.RefundDeadlineDto;
import edu.dalvotix.oa.plus.ticket.model.RequestCoinResultDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.TakeBackTicketDto;
import edu.dalvotix.oa.plus.ticket.model.TicketTokenDto;
import edu.dalvotix.oa.plus.ticket.model.VirtualEventLinkDto;
import edu.dalvotix.oa.plus.ticket.service.exception.CompletableOpenArtsServiceErrorHandlerFunction;
import edu.dalvotix.oa.plus.ticket.service.exception.SingleOpenArtsServiceErrorHandlerFunction;

import java.util.List;

import y3.v_2;

/**
 * Implements OpenArtsServiceInterface by forwarding each call to OpenArtsTicketApi. Calls that
 * return a value map the ResultDto through a static unchecked wrapper and then pass through
 * SingleOpenArtsServiceErrorHandlerFunction. Calls with no value only get
 * CompletableOpenArtsServiceErrorHandlerFunction. The only state is the shared static service
 * field.
 */
public class OpenArtsTicketCacheService implements OpenArtsServiceInterface {

    // Unchecked wrappers around the guarded mappers; any failure is rethrown as is.
    public static BulletinDto uncheckedGetBulletin(ResultDto dto) {
        // The map steps below use these wrappers as method references. Each returns exactly what
        // its guarded mapper returns and adds no conversion of its own.
        try {
            return guardedGetBulletin(dto);
        } catch (Throwable thrown) {
            // Catching Throwable sends every failure, Errors included, through rethrow. The throw
            // in front of the call means this branch never falls through, so no return is needed
            // after the catch. Every wrapper below has the same shape.
            throw rethrow(thrown);
        }
    }

    public static ProfileDto uncheckedGetProfile(ResultDto dto) {
        try {
            return guardedGetProfile(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static MemberDto uncheckedGetMemberByMembershipId(ResultDto dto) {
        try {
            return guardedGetMemberByMembershipId(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedGetPopularTagList(ResultDto dto) {
        try {
            return guardedGetPopularTagList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PagingDto uncheckedGetSubscribedFlagshipList(ResultDto dto) {
        try {
            return guardedGetSubscribedFlagshipList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static NotificationPageDto uncheckedGetNotificationList(ResultDto dto) {
        try {
            return guardedGetNotificationList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CheckMailResultDto uncheckedCheckIsMailValid(ResultDto dto) {
        try {
            return guardedCheckIsMailValid(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CartDto uncheckedGetCartInfoWithECouponMapping(ResultDto dto) {
        try {
            return guardedGetCartInfoWithECouponMapping(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static VirtualEventLinkDto uncheckedGetVirtualEventLink(ResultDto dto) {
        try {
            return guardedGetVirtualEventLink(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedAddSeatingListToCart(ResultDto dto) {
        try {
            return guardedAddSeatingListToCart(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ArticleDto uncheckedGetArticleById(ResultDto dto) {
        try {
            return guardedGetArticleById(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static CheckoutListDto uncheckedGetCheckoutList(ResultDto dto) {
        try {
            return guardedGetCheckoutList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ProgramDto uncheckedGetProgramById(ResultDto dto) {
        try {
            return guardedGetProgramById(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedGetAdListByType(ResultDto dto) {
        try {
            return guardedGetAdListByType(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PagingDto uncheckedGetCollectionProductList(ResultDto dto) {
        try {
            return guardedGetCollectionProductList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PagingDto uncheckedGetCollectionArticleList(ResultDto dto) {
        try {
            return guardedGetCollectionArticleList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static GooglePayConfigDto uncheckedGetGooglePayConfig(ResultDto dto) {
        try {
            return guardedGetGooglePayConfig(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static BulletinPageDto uncheckedGetBulletinList(ResultDto dto) {
        try {
            return guardedGetBulletinList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static MemberBindingRequestDataDto uncheckedGetMemberBindingRequestDataByAgent(ResultDto dto) {
        try {
            return guardedGetMemberBindingRequestDataByAgent(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static PagingDto uncheckedGetCollectArticleList(ResultDto dto) {
        try {
            return guardedGetCollectArticleList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedGetMemberBindingList(ResultDto dto) {
        try {
            return guardedGetMemberBindingList(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static RequestCoinResultDto uncheckedRequestCoin(ResultDto dto) {
        try {
            return guardedRequestCoin(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static List uncheckedGetShoppingCartExpiredInfo(ResultDto dto) {
        try {
            return guardedGetShoppingCartExpiredInfo(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The mapper's String result is returned as is, with no DTO around it.
     */
    public static String uncheckedAddAdulthoodCoinTransactionInfo(ResultDto dto) {
        try {
            return guardedAddAdulthoodCoinTransactionInfo(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static RefundDeadlineDto uncheckedGetTicketRefundDeadline(ResultDto dto) {
        try {
            return guardedGetTicketRefundDeadline(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static TakeBackTicketDto uncheckedTakeBackTicket(ResultDto dto) {
        try {
            return guardedTakeBackTicket(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static String uncheckedUpdateMessageReadStatus(ResultDto dto) {
        try {
            return guardedUpdateMessageReadStatus(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static MobileBarcodeDto uncheckedGetMobileBarcode(ResultDto dto) {
        try {
            return guardedGetMobileBarcode(dto);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public v_2<List<MessageTabStatusDto>> getAllMessageTabsStatus() {
        // The error handler is attached after map, so a failure thrown while mapping the ResultDto
        // reaches the same handler as a failed request. Every value-returning method below keeps
        // this order. Moving onErrorResumeNext above map would leave mapper failures outside the
        // handler.
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getAllMessageTabsStatus()
                .map(OpenArtsTicketCacheService::uncheckedGetAllMessageTabsStatus)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<AcceptTicketResultDto> acceptTicket(String agentId, AcceptTicketDto acceptVenue) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).acceptTicket(agentId, acceptVenue)
                .map(OpenArtsTicketCacheService::uncheckedAcceptTicket)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<CheckoutResultDto> checkout(CheckoutBodyDto checkoutBodyDto) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).checkout(checkoutBodyDto)
                .map(OpenArtsTicketCacheService::uncheckedCheckout)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * Completable calls have no result to map, so only the completable error handler is attached
     * and success carries no value.
     */
    @Override
    public y3.a_2 checkConfirmCheckoutATMState() {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).checkConfirmCheckoutATMState()
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public y3.a_2 collectProgram(String id) {
        // Program, product and article collection all go through collectItem, and only the second
        // CollectBodyDto argument differs. The id alone does not say which kind of item is
        // collected, so these type strings must stay exactly as written.
        return ((OpenArtsTicketApi) K0.h_2.o(service)).collectItem(new CollectBodyDto(id, "program"))
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public y3.a_2 collectProduct(String id) {
        // Products are collected with the type "merchandiseProgramCategoryProgram". It is sent as
        // written and does not match the method name.
        return ((OpenArtsTicketApi) K0.h_2.o(service)).collectItem(new CollectBodyDto(id, "merchandiseProgramCategoryProgram"))
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public y3.a_2 collectArticle(String id) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).collectItem(new CollectBodyDto(id, "article"))
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<List<AdDto>> getAdListByType(int type) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getAdListByType(type)
                .map(OpenArtsTicketCacheService::uncheckedGetAdListByType)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<ArticleDto> getArticleById(String id) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getArticleById(id)
                .map(OpenArtsTicketCacheService::uncheckedGetArticleById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<ArticleDto> getArticleWithoutLimit(String id) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getArticleWithoutLimit(id)
                .map(OpenArtsTicketCacheService::uncheckedGetArticleWithoutLimit)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<BulletinDetailDto> getBulletinById(String id) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getBulletinById(id)
                .map(OpenArtsTicketCacheService::uncheckedGetBulletinById)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<BulletinPageDto> getBulletinList(int page) {
        // page is forwarded unchanged to getBulletinlist, which has a lowercase l on the API side.
        // No range check happens here.
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getBulletinlist(page)
                .map(OpenArtsTicketCacheService::uncheckedGetBulletinList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<String> convertPageId(String page) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).convertPageId(page)
                .map(OpenArtsTicketCacheService::uncheckedConvertPageId)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<Boolean> checkIsCollected(String path, String id) {
        // path comes first, then id, in the same order as the API call. Swapping them still
        // compiles because both are String.
        return ((OpenArtsTicketApi) K0.h_2.o(service)).checkIsCollected(path, id)
                .map(OpenArtsTicketCacheService::uncheckedCheckIsCollected)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<BulletinDto> getBulletin() {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getBulletin()
                .map(OpenArtsTicketCacheService::uncheckedGetBulletin)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<CartBriefDto> getCartBriefInfo() {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getShoppingCartBriefInfo()
                .map(OpenArtsTicketCacheService::uncheckedGetCartBriefInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<List<AddCartResultDto>> addItemsToCart(AddCartItems groupInfo) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).addItemsToCart(groupInfo)
                .map(OpenArtsTicketCacheService::uncheckedAddItemsToCart)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<ArtFunDto> getArtFunInfo(EcouponMappingBodyDto ecouponMappingBodyDto) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getArtFunInfo(ecouponMappingBodyDto)
                .map(OpenArtsTicketCacheService::uncheckedGetArtFunInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<Boolean> checkHasTodayTickets() {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).checkHasTodayTickets()
                .map(OpenArtsTicketCacheService::uncheckedCheckHasTodayTickets)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<BindingResultDto> addMemberBindingByAgent(String agentId, AddBindDataDto bindData) {
        // This takes the same AddBindDataDto as addMemberBindingByMember and differs only in which
        // id it sends. Passing a member id here still compiles because both are String.
        return ((OpenArtsTicketApi) K0.h_2.o(service)).addMemberBindingByAgent(agentId, bindData)
                .map(OpenArtsTicketCacheService::uncheckedAddMemberBindingByAgent)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<BindingResultDto> addMemberBindingByMember(String memberId, AddBindDataDto bindData) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).addMemberBindingByMember(memberId, bindData)
                .map(OpenArtsTicketCacheService::uncheckedAddMemberBindingByMember)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<List<AddCartResultDto>> addSeatingListToCart(AddCartItems addCartItems) {
        // Seating goes through the same addItemsToCart API call as addItemsToCart. The two methods
        // differ only in which mapper turns the ResultDto into the list.
        return ((OpenArtsTicketApi) K0.h_2.o(service)).addItemsToCart(addCartItems)
                .map(OpenArtsTicketCacheService::uncheckedAddSeatingListToCart)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<ArtFunAvailableDto> checkArtFunAvailable(EcouponMappingBodyDto ecouponMappingBodyDto) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).checkArtFunAvailable(ecouponMappingBodyDto)
                .map(OpenArtsTicketCacheService::uncheckedCheckArtFunAvailable)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<CouponListDto> getAvailableCouponList(int type) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getAvailableCouponList(type)
                .map(OpenArtsTicketCacheService::uncheckedGetAvailableCouponList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<AdulthoodCoinInfoDto> getAdulthoodCoinInfo(EcouponMappingBodyDto ecouponMappingBodyDto) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getAdulthoodCoinInfo(ecouponMappingBodyDto)
                .map(OpenArtsTicketCacheService::uncheckedGetAdulthoodCoinInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<ExploreAdDto> getAdList() {
        // The argument is fixed at 10 here, so callers of getAdList cannot supply their own value.
        // getAdListByType, by contrast, forwards the caller's type.
        return ((OpenArtsTicketApi) K0.h_2.o(service)).getAdList(10)
                .map(OpenArtsTicketCacheService::uncheckedGetAdList)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public y3.a_2 clearExpiredList() {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).clearExpiredList()
                .n(new CompletableOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<String> addAdulthoodCoinTransactionInfo(String eCouponNum) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).addAdulthoodCoinTransactionInfo(eCouponNum)
                .map(OpenArtsTicketCacheService::uncheckedAddAdulthoodCoinTransactionInfo)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<CheckVirtualEventDto> checkVirtualEventAvailable(String eventId, TicketTokenDto ticketTokenDto) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).checkVirtualEventAvailable(eventId, ticketTokenDto)
                .map(OpenArtsTicketCacheService::uncheckedCheckVirtualEventAvailable)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    @Override
    public v_2<CheckMailResultDto> checkIsMailValid(CheckMailBodyDto checkMailBodyDto) {
        return ((OpenArtsTicketApi) K0.h_2.o(service)).checkIsMailValid(checkMailBodyDto)
                .map(OpenArtsTicketCacheService::uncheckedCheckIsMailValid)
                .onErrorResumeNext(new SingleOpenArtsServiceErrorHandlerFunction());
    }

    /**
     * Static, so one API instance is shared by every OpenArtsTicketCacheService. Each call casts
     * the value derived from it back to OpenArtsTicketApi, and a value of any other type fails
     * with ClassCastException at that cast.
     */
    private static OpenArtsTicketApi service;

}
