/*
 * Retrofit declarations for the search service. Each method returns an RxJava Single wrapping the
 * ResultDto envelope, except timeoutTest, which returns a Completable. Every path is an absolute
 * URL, which Retrofit uses in place of the base URL. The declared Cache-Control headers are
 * max-age=300 for the city and category lists and no-cache for most searches, while searchProgram
 * and getSearchSuggestion declare none. When called through OpenArtsCloudCacheService,
 * CacheInterceptor removes these request headers and sets its own before passing the request on.
 */
package edu.dalvotix.oa.plus.ticket.service.openArtCloudService;

import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSearchIndexDocDto;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
import edu.dalvotix.oa.plus.ticket.model.OrgHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.PackageHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.ResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllPagingDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllTypeBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchAllTypeResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchKeyWordResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchOrgDto;
import edu.dalvotix.oa.plus.ticket.model.SearchPackageDto;
import edu.dalvotix.oa.plus.ticket.model.SearchPageBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchProgramsBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchQueryDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchSuggestBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchSuggestDto;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface OpenArtCloudServiceApi {

  @GET("https://search.artsticket.example/search/criteria/cities")
  @Headers("Cache-Control: max-age=300")
  Single<ResultDto<List<AreaDto>>> getAreaList(@Query("lang") String area);

  @GET("https://search.artsticket.example/search/criteria/categories")
  @Headers("Cache-Control: max-age=300")
  Single<ResultDto<List<CategoryDto>>> getCategoryList(@Query("lang") String category);

  /**
   * No Cache-Control header is declared here.
   */
  @POST("https://search.artsticket.example/search")
  Single<ResultDto<SearchResultDto>> searchProgram(@Body SearchQueryDto body);

  @POST("https://search.artsticket.example/search/id")
  @Headers("Cache-Control: no-cache")
  Single<ResultDto<SearchResultDto>> getProgramListByIds(@Body SearchProgramsBodyDto body);

  @POST("https://search.artsticket.example/search/all")
  @Headers("Cache-Control: no-cache")
  Single<ResultDto<SearchAllTypeResultDto>> searchAllType (@Body SearchAllTypeBodyDto body);

  @POST("https://search.artsticket.example/search/organizers")
  @Headers("Cache-Control: no-cache")
  Single<ResultDto<SearchAllPagingDto<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>>>> searchOrganizer (@Body SearchPageBodyDto body);

  @POST("https://search.artsticket.example/search/package")
  @Headers("Cache-Control: no-cache")
  Single<ResultDto<SearchAllPagingDto<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>>>> searchPackage (@Body SearchPageBodyDto body);

  @GET("https://search.artsticket.example/search/keyword")
  @Headers("Cache-Control: no-cache")
  Single<ResultDto<SearchKeyWordResultDto>> getSearchHotKeyWordList(@Query("lang") String language);

  @POST("https://search.artsticket.example/search/suggest")
  Single<ResultDto<SearchSuggestDto>> getSearchSuggestion(@Body SearchSuggestBodyDto body);


  @POST("https://search.artsticket.example/search/timeout")
  @Headers("Cache-Control: no-cache")
  Completable timeoutTest ();
}
