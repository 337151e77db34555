/*
 * Search-screen state holder that turns user actions into RxJava requests against two inherited
 * service objects and publishes the answers through LiveData fields. Each request runs on the io
 * scheduler, comes back on the Android main thread, and writes both its result field and the
 * single shared dataStatus field, so observers see whichever request finished last. Failures are
 * sorted into a maintenance status, a server-error-or-timeout status for the two keyword searches
 * and the timeout probe, or an errorData message paired with a per-request fail status. Keyword
 * search works in two stages: searchAllType fills the combined result and the list of non-empty
 * result types, and later pages come from the per-type offset searches, with getNextPageIndex
 * choosing which stored offset applies. The remaining methods reset fields or send analytics
 * events.
 */
package edu.dalvotix.oa.plus.ticket.search;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseCloudServiceViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSearchIndexDocDto;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
import edu.dalvotix.oa.plus.ticket.model.LocationDto;
import edu.dalvotix.oa.plus.ticket.model.OrgHighLightDto;
import edu.dalvotix.oa.plus.ticket.model.PackageHighLightDto;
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
import edu.dalvotix.oa.plus.ticket.model.SubtypeDto;
import edu.dalvotix.oa.plus.ticket.model.TimeRangeDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import com.google.common.collect.Lists;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SearchViewModel extends BaseCloudServiceViewModel {
  /**
   * Integer codes matched against AdDto.type in the two banner logging methods, where each maps to
   * a lowercase label; a type matching none of them is logged with an empty label.
   */
  private static final int AD_TYPE_PROGRAM = 0;
  private static final int AD_TYPE_ARTICLE = 1;
  private static final int AD_TYPE_LINK = 2;
  private static final int AD_TYPE_PACKAGE = 3;
  private static final int AD_TYPE_TOPIC = 4;

  private static final String TAG = "SearchViewModel";
  private Context mContext;
  private AnalyticsLogger logger = AnalyticsLogger.getInstance();

  /**
   * One status field shared by every request in this class; a later request's status overwrites an
   * earlier one, so observers should react to the value rather than assume which request it
   * belongs to.
   */
  private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
  /**
   * Set only by the filtered program search and cleared by clearSearch; whether it is null decides
   * in getNextPageIndex if paging offsets come from the combined all-type result or from the
   * per-type results.
   */
  private MutableLiveData<SearchResultDto> searchResult = new MutableLiveData<>();
  private MutableLiveData<SearchAllPagingDto<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>>> searchPackageResult = new MutableLiveData<>();
  private MutableLiveData<SearchAllPagingDto<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>>> searchOrganizerResult = new MutableLiveData<>();

  private MutableLiveData<SearchSuggestDto> searchSuggest = new MutableLiveData<>();
  private MutableLiveData<SearchKeyWordResultDto> searchHotKeyWords = new MutableLiveData<>();
  private MutableLiveData<List<AreaDto>> areas = new MutableLiveData<>();
  private MutableLiveData<List<CategoryDto>> categories = new MutableLiveData<>();
  private MutableLiveData<SearchResultDto> searchProgramsResult = new MutableLiveData<>();
  private MutableLiveData<SearchResultDto> searchProductsResult = new MutableLiveData<>();
  private MutableLiveData<List<AdDto>> adList = new MutableLiveData<>();
  private MutableLiveData<ArticleDto> article = new MutableLiveData<>();

  /**
   * Holds the latest combined keyword response, whose per-type nextOffset values seed paging while
   * searchResult is null.
   */
  private MutableLiveData<SearchAllTypeResultDto> searchAllType = new MutableLiveData<>();
  /**
   * Types from the combined response with a hit count above zero, always in the order program,
   * package, organizer.
   */
  private MutableLiveData<List<SearchAllTypeResultDto.SearchType>> searchTypes = new MutableLiveData<>();

  public SearchViewModel(@NonNull Application application) {
    super(application);
    mContext = application.getApplicationContext();
  }

  /**
   * 清除搜尋結果
   */
  public void clearSearch() {
    // Nulling searchResult switches getNextPageIndex back to offsets from searchAllType, which
    // this method leaves as is; LiveData.setValue must run on the main thread, so this must be
    // called from there.
    searchResult.setValue(null);
    searchPackageResult.setValue(null);
    searchOrganizerResult.setValue(null);
    searchTypes.setValue(null);
  }

  public void getAdListByType(int type) {
    // Pattern shared by the request methods: the call runs on the io scheduler, results hop to the
    // main thread because setValue is main-thread only, and the subscription goes into the
    // inherited disposables container.
    disposables.add(
        Preconditions.checkNotNull(service)
            .getAdListByType(type)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
            .subscribe(
                response -> {
                  // Status is set before the list here, so an observer reacting to the success
                  // status still reads the previous adList value at that moment.
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AD_BY_TYPE_SUCCESS);
                  adList.setValue(response);
                },
                error -> {
                  // Maintenance is reported through the status alone, with no errorData message.
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    // errorData is set before the fail status so a status observer can already
                    // read the message text.
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AD_BY_TYPE_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AD_BY_TYPE_FAIL);
                  }
                }
            )
    );
  }

  public LiveData<List<AdDto>> getAdListLiveData() {
    // checkNotNull returns its argument, so callers get the same LiveData object, typed read-only.
    return Preconditions.checkNotNull(adList);
  }

  /**
   * 取得所有的地區
   */
  public void getAreaList() {
    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .getAreaList("zh-CHT")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
            .subscribe(
                response -> {
                  // Unlike getAdListByType, data is stored before the success status, so a status
                  // observer can read the new areas right away.
                  areas.setValue(response);
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AREA_LIST_SUCCESS);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AREA_LIST_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AREA_LIST_FAIL);
                  }
                }
            )
    );
  }

  public LiveData<List<AreaDto>> getAreasLiveData() {
    return Preconditions.checkNotNull(areas);
  }

  /**
   * No doOnSubscribe here, so no processing status is published while the article loads.
   */
  public void getArticleById(String id) {
    disposables.add(
        Preconditions.checkNotNull(service)
            .getArticleById(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
                  article.setValue(response);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
                  }
                }
            )
    );
  }

  public LiveData<ArticleDto> getArticleLiveData() {
    return Preconditions.checkNotNull(article);
  }

  public LiveData<List<CategoryDto>> getCategoriesLiveData() {
    return Preconditions.checkNotNull(categories);
  }

  /**
   * 取得所有的類型
   */
  public void getCategoryList() {
    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .getCategoryList("zh-CHT")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
            .subscribe(
                response -> {
                  // Stored before the status; searchProgramByOffset later reads these categories
                  // to expand "-all" type entries.
                  categories.setValue(response);
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CATEGORY_LIST_SUCCESS);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CATEGORY_LIST_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_CATEGORY_LIST_FAIL);
                  }
                }
            )
    );
  }

  public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
    return Preconditions.checkNotNull(dataStatus);
  }

  @Override
  public LiveData<ErrorData> getErrorMessageLiveData() {
    return Preconditions.checkNotNull(errorData);
  }

  /**
   * Picks the offset for the next page of one result type. Example: right after searchAllType,
   * searchResult is null, so PACKAGE returns ticketPackage.nextOffset from the combined response.
   * After a filtered searchProgram, searchResult is set: PROGRAM_PRODUCT returns its nextOffset,
   * while PACKAGE returns null until searchPackageByOffset has stored a value, since clearSearch
   * nulled that field. Null is also returned when nothing is loaded; a null searchType throws
   * NullPointerException at the switch.
   */
  public Integer getNextPageIndex(SearchAllTypeResultDto.SearchType searchType) {
    Integer pageIndex = null;

    switch (searchType) {
      case PROGRAM_PRODUCT:
        if (searchResult.getValue() == null) {
          if (searchAllType.getValue() != null) {
            pageIndex = searchAllType.getValue().programs.nextOffset;
          }
        } else {
          pageIndex = searchResult.getValue().nextOffset;
        }
        break;

      case PACKAGE:
        if (searchResult.getValue() == null) {
          if (searchAllType.getValue() != null) {
            pageIndex = searchAllType.getValue().ticketPackage.nextOffset;
          }
        } else {
          if (searchPackageResult.getValue() != null) {
            pageIndex = searchPackageResult.getValue().nextOffset;
          }
        }
        break;

      case ORGANIZER:
        if (searchResult.getValue() == null) {
          if (searchAllType.getValue() != null) {
            pageIndex = searchAllType.getValue().organizers.nextOffset;
          }
        } else {
          if (searchOrganizerResult.getValue() != null) {
            pageIndex = searchOrganizerResult.getValue().nextOffset;
          }
        }
        break;
    }

    return pageIndex;
  }

  /**
   * Sends the same request and reports the same success and fail status values as
   * getProgramListByIds; the two differ only in which LiveData receives the result, so observers
   * tell them apart by the field that changed.
   */
  public void getProductListByIds(SearchProgramsBodyDto search) {
    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .searchProgramListByIds(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_SUCCESS);
                  searchProductsResult.setValue(response);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_FAIL);
                  }
                }
            )
    );
  }

  public void getProgramListByIds(SearchProgramsBodyDto search) {
    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .searchProgramListByIds(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_SUCCESS);
                  searchProgramsResult.setValue(response);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_FAIL);
                  }
                }
            )
    );


  }

  public LiveData<SearchAllTypeResultDto> getSearchAllTypeLiveData() {
    return Preconditions.checkNotNull(searchAllType);
  }

  /**
   * Hot keywords are requested with the fixed language code; no processing status is published
   * first.
   */
  public void getSearchHotKeyWordList() {
    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .getSearchHotKeyWordList("zh-CHT")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_HOT_KEYWORD_SUCCESS);
                  searchHotKeyWords.setValue(response);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_HOT_KEYWORD_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_HOT_KEYWORD_FAIL);
                  }
                }
            )
    );
  }

  public LiveData<SearchKeyWordResultDto> getSearchHotKeyWordsLiveData() {
    return Preconditions.checkNotNull(searchHotKeyWords);
  }

  public LiveData<SearchAllPagingDto<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>>> getSearchOrganizerResultLiveData() {
    return Preconditions.checkNotNull(searchOrganizerResult);
  }

  public LiveData<SearchAllPagingDto<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>>> getSearchPackageResultLiveData() {
    return Preconditions.checkNotNull(searchPackageResult);
  }

  public LiveData<SearchResultDto> getSearchProductsResultLiveData() {
    return Preconditions.checkNotNull(searchProductsResult);
  }

  public LiveData<SearchResultDto> getSearchProgramResultLiveData() {
    return Preconditions.checkNotNull(searchProgramsResult);
  }

  public LiveData<SearchResultDto> getSearchResultLiveData() {
    return Preconditions.checkNotNull(searchResult);
  }

  public LiveData<SearchSuggestDto> getSearchSuggestLiveData() {
    return Preconditions.checkNotNull(searchSuggest);
  }

  public void getSearchSuggestion(String keyword) {
    // A null or empty keyword returns without a request or status change, so the previous
    // suggestion stays visible.
    if (Strings.isNullOrEmpty(keyword)) {
      return;
    }

    // The keyword and the fixed language code are wrapped in the body object the suggestion call
    // expects.
    SearchSuggestBodyDto search = new SearchSuggestBodyDto(keyword, "zh-CHT");
    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .getSearchSuggestion(search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_SUGGESTION_SUCCESS);
                  searchSuggest.setValue(response);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_SUGGESTION_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_SUGGESTION_FAIL);
                  }
                }
            )
    );
  }

  public LiveData<List<SearchAllTypeResultDto.SearchType>> getSearchTypesLiveData() {
    return Preconditions.checkNotNull(searchTypes);
  }

  /**
   * Builds an analytics item from the search filters and logs it; the nullable Long timestamps are
   * passed through unchanged.
   */
  public void logSearch(String keyword, List<String> tags, List<String> locations, String organizerId, Long startTs, Long endTs) {
    AnalyticsLogger.getInstance().logSearch(
        AnalyticsLogger.getInstance().dataToItem(
            keyword,
            tags,
            locations,
            organizerId,
            startTs,
            endTs
        )
    );
  }

  /**
   * 記錄點到搜尋到的活動或產品
   */
  public void logSearchProgramClicked(String url) {
    // The argument is appended to a fixed event address, so it must be the trailing path part
    // rather than a full URL.
    AnalyticsLogger.getInstance().logSearchProgramClicked("https://www.tickets.example/event/" + url);
  }

  /**
   * Logs one analytics item per ad. A null or empty list still sends the event, with an empty item
   * list.
   */
  public void logViewSearchBannerItemList(String name, List<AdDto> adDtos) {
    List items = Lists.newArrayList();
    if (adDtos != null && !adDtos.isEmpty()) {
      for (AdDto dto : adDtos) {
        String adType = "";
        // Unmatched types keep the empty label set just above.
        switch (dto.type) {
          case AD_TYPE_PROGRAM:
            adType = "program";
            break;

          case AD_TYPE_ARTICLE:
            adType = "article";
            break;

          case AD_TYPE_LINK:
            adType = "link";
            break;

          case AD_TYPE_PACKAGE:
            adType = "package";
            break;

          case AD_TYPE_TOPIC:
            adType = "topic";
            break;
        }

        // The position comes from indexOf, which compares with equals, so two equal ads both get
        // the index of the first one, for example [a, b, a] gives 0, 1, 0.
        items.add(
            AnalyticsLogger.getInstance().dataToItem(
                adDtos.indexOf(dto),
                adType,
                dto.id,
                name,
                name,
                name,
                name,
                name,
                name
            )
        );
      }
    }

    AnalyticsLogger.getInstance().logViewSearchBannerItemList(name, items);
  }

  /**
   * Logs a single ad with a position the caller supplies and fixed cover labels in place of the
   * banner name; a null ad throws on ad.type.
   */
  public void logViewSearchBannerPromotion(String name, AdDto ad, int position) {
    List items = Lists.newArrayList();
    String adType = "";
    switch (ad.type) {
      case AD_TYPE_PROGRAM:
        adType = "program";
        break;

      case AD_TYPE_ARTICLE:
        adType = "article";
        break;

      case AD_TYPE_LINK:
        adType = "link";
        break;

      case AD_TYPE_PACKAGE:
        adType = "package";
        break;

      case AD_TYPE_TOPIC:
        adType = "topic";
        break;
    }

    items.add(
        AnalyticsLogger.getInstance().dataToItem(
            position,
            adType,
            ad.id,
            "cover",
            "cover",
            "cover",
            "cover",
            "explore_cover",
            "explore_cover"
        )
    );

    AnalyticsLogger.getInstance().logViewSearchBannerPromotion(name, items);
  }

  @Override
  public void reset() {
    // Clears errors, suggestions, status, areas, categories and the by-id program and product
    // lists; searchResult, the package, organizer and all-type results, ads, the article and hot
    // keywords are left as they are, and clearSearch, resetAd and resetArticle cover some of
    // those.
    errorData.setValue(null);
    searchSuggest.setValue(null);
    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);

    resetAreaList();
    resetCategoryList();
    resetSearchProgramsResult();
    resetSearchProductsResult();
  }

  public void resetAd() {
    adList.setValue(null);
  }

  public void resetAreaList() {
    areas.setValue(null);
  }

  public void resetArticle() {
    article.setValue(null);
  }

  public void resetCategoryList() {
    categories.setValue(null);
  }

  public void resetDataStatus() {
    // Resets only the shared status, leaving every result field untouched.
    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
  }

  public void resetSearchProductsResult() {
    searchProductsResult.setValue(null);
  }

  public void resetSearchProgramsResult() {
    searchProgramsResult.setValue(null);
  }

  public void searchAllType(String keyword) {
    // Null or empty keywords return without any request, history record or status change.
    if (Strings.isNullOrEmpty(keyword)) {
      return;
    } else {
      if (Strings.isNullOrEmpty(keyword)) {
        keyword = null;
      } else {
        // add search history
        CoreSharedHelper.getInstance().addSearchRecord(keyword);
      }

      SearchSuggestBodyDto search = new SearchSuggestBodyDto(keyword, "zh-CHT");
      disposables.add(
          Preconditions.checkNotNull(cloudService)
              .searchAllType(new SearchAllTypeBodyDto(keyword, "zh-CHT"))
              .timeout(5, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(
                  response -> {
                    // Example: hit counts of 3 programs, 0 packages and 2 organizers give
                    // [PROGRAM_PRODUCT, ORGANIZER]; a zero count leaves that type out.
                    List<SearchAllTypeResultDto.SearchType> types = Lists.newArrayList();
                    if (response.programs.hitsCount > 0) {
                      types.add(SearchAllTypeResultDto.SearchType.PROGRAM_PRODUCT);
                    }

                    if (response.ticketPackage.hitsCount > 0) {
                      types.add(SearchAllTypeResultDto.SearchType.PACKAGE);
                    }

                    if (response.organizers.hitsCount > 0) {
                      types.add(SearchAllTypeResultDto.SearchType.ORGANIZER);
                    }

                    // Result and type list are stored before the success status, so a status
                    // observer finds both already set.
                    searchAllType.setValue(response);
                    searchTypes.setValue(types);

                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_ALL_TYPE_SUCCESS);
                  },
                  error -> {
                    if (error instanceof MaintainException) {
                      dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                      dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                      errorData.setValue(new ErrorData(
                          OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_ALL_TYPE_FAIL));
                      dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_ALL_TYPE_FAIL);
                    }
                  }
              )

      );
    }
  }

  /**
   * The offset is passed through as given, null included; each response replaces
   * searchOrganizerResult rather than adding to it, so appending pages is up to the observer.
   */
  public void searchOrganizerByOffset(String keyword, Integer offset) {
    if (Strings.isNullOrEmpty(keyword)) {
      return;
    }

    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .searchOrganizer(new SearchPageBodyDto(keyword, offset, "zh-CHT"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_ORGANIZER_BY_OFFSET_SUCCESS);
                  searchOrganizerResult.setValue(response);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_ORGANIZER_BY_OFFSET_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_ORGANIZER_BY_OFFSET_FAIL);
                  }
                }
            )
    );
  }

  /**
   * Same contract as searchOrganizerByOffset, but for package results: a null or empty keyword
   * sends nothing, and each page replaces the stored value.
   */
  public void searchPackageByOffset(String keyword, Integer offset) {
    if (Strings.isNullOrEmpty(keyword)) {
      return;
    }

    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .searchPackage(new SearchPageBodyDto(keyword, offset, "zh-CHT"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                response -> {
                  dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_PACKAGE_BY_OFFSET_SUCCESS);
                  searchPackageResult.setValue(response);
                },
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_PACKAGE_BY_OFFSET_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_PACKAGE_BY_OFFSET_FAIL);
                  }
                }
            )
    );
  }

  /**
   * Keyword-only search goes through the combined all-type search rather than the filtered program
   * search.
   */
  public void searchProgram(String keyword) {
    searchAllType(keyword);
  }

  public void searchProgram(
                            String keyword,
                            List<String> tags,
                            List<String> types,
                            List<String> extraTypes,
                            List<String> areaCodes,
                            TimeRangeDto timeRange,
                            String sortBy,
                            LocationDto location
  ) {
    // Clearing first nulls searchResult and the per-type pages, and the null offset asks for the
    // first page; when the response sets searchResult again, getNextPageIndex switches to the
    // filtered offsets.
    clearSearch();
    searchProgramByOffset(keyword, null, tags, types, extraTypes, areaCodes, timeRange, sortBy, location);
  }

  /**
   * 搜尋活動
   */
  public void searchProgramByOffset(String keyword,
                                    Integer offset,
                                    List<String> tags,
                                    List<String> types,
                                    List<String> extraTypes,
                                    List<String> areaCodes,
                                    TimeRangeDto timeRange,
                                    String sortBy,
                                    LocationDto location) {
    // Non-empty keywords go into search history; an empty string becomes null so it counts as
    // absent in the query's all-null check.
    if (!Strings.isNullOrEmpty(keyword)) {
      CoreSharedHelper.getInstance().addSearchRecord(keyword);
    } else {
      keyword = null;
    }

    // 解析子類別
    List<String> subtypes = Lists.newArrayList();
    // Expands each type ending in "-all" into all subtypes of the category whose name matches the
    // part before it. Example: "music-all" becomes "music", and every subtype value of that
    // category is added. The test is contains, but the last four characters are always dropped. If
    // categories have not been loaded, the entry is added as is. A null types list throws here.
    if (categories != null) {
      for (String type : types) {
        if (type.contains("-all") && categories.getValue() != null) {
          for (CategoryDto d : categories.getValue()) {
            if (d.name.equals(type.substring(0, type.length() - 4))) {
              for (SubtypeDto s : d.subtypes) {
                subtypes.add(s.value);
              }
            }
          }
        } else {
          subtypes.add(type);
        }
      }
    }

    // 額外的類型也一併加入
    subtypes.addAll(extraTypes);

    // The null offset from searchProgram asks for the first page; the boolean and language code
    // are fixed for every call.
    SearchQueryDto search = new SearchQueryDto(
        keyword,
        tags,
        subtypes,
        areaCodes,
        timeRange,
        sortBy,
        location,
        offset,
        true,
        "zh-CHT"
    );
    // When the query has no fields set, no request is made: a success status and an empty local
    // result are published instead, so the screen can show an empty state.
    if (!search.isAllNull()) {

      disposables.add(
          Preconditions.checkNotNull(cloudService)
              .searchProgram(search)
              .timeout(10, TimeUnit.SECONDS)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .doOnSubscribe(disposable -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
              .subscribe(
                  response -> {
                    // Here the status is set before searchResult, so a status observer still sees
                    // the previous result at that moment.
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_PROGRAM_SUCCESS);
                    searchResult.setValue(response);
                  },
                  error -> {
                    if (error instanceof MaintainException) {
                      dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (error instanceof TimeoutException || error instanceof ServiceApiException) {
                      dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                      errorData.setValue(new ErrorData(
                          OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_PROGRAM_FAIL));
                      dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_PROGRAM_FAIL);
                    }
                  }
              )
      );
    } else {
      dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SEARCH_PROGRAM_SUCCESS);
      searchResult.setValue(new SearchResultDto(
          Lists.newArrayList(),
          0,
          -1,
          -1,
          Lists.newArrayList()
      ));
    }
  }

  /**
   * Requests a call that produces no value, with a 5 second timeout, and reports through the
   * area-list status values; only TimeoutException maps to the server-error-or-timeout status, and
   * any other error except maintenance produces an errorData message.
   */
  public void timeoutTest() {
    disposables.add(
        Preconditions.checkNotNull(cloudService)
            .timeoutTest()
            .timeout(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
            .subscribe(
                () -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AREA_LIST_SUCCESS),
                error -> {
                  if (error instanceof MaintainException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                  } else if (error instanceof TimeoutException) {
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                  } else {
                    errorData.setValue(new ErrorData(
                        OpenArtsUtil.getInstance().getErrorMessage(error), OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AREA_LIST_FAIL));
                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_AREA_LIST_FAIL);
                  }
                }
            )
    );
  }
}
