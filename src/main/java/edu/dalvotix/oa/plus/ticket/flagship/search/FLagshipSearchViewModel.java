/*
 * Android ViewModel behind the flagship search screen. Each public loader sends one request to a
 * cloud service on the io scheduler and delivers the result on the main thread. It then sets the
 * matching LiveData, which callers watch through the read-only getters. Every loader reports
 * progress and outcome through one shared dataStatus stream and puts readable failures into
 * errorData. Program search turns area-subtype filters into concrete subtype values using the
 * category list already loaded by getCategoryList. getCategoryList must therefore finish before a
 * search that uses "-all" filters.
 */
package edu.dalvotix.oa.plus.ticket.flagship.search;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import io.reactivex.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.common.collect.Lists;

import edu.dalvotix.oa.plus.ticket.common.BaseCloudServiceViewModel;
import edu.dalvotix.oa.plus.ticket.common.BaseViewModel.ErrorData;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.AdDto;
import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
import edu.dalvotix.oa.plus.ticket.model.LocationDto;
import edu.dalvotix.oa.plus.ticket.model.SearchKeyWordResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchProgramsBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchQueryDto;
import edu.dalvotix.oa.plus.ticket.model.SearchResultDto;
import edu.dalvotix.oa.plus.ticket.model.SearchSuggestBodyDto;
import edu.dalvotix.oa.plus.ticket.model.SearchSuggestDto;
import edu.dalvotix.oa.plus.ticket.model.TimeRangeDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService.DataStatus;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FLagshipSearchViewModel extends BaseCloudServiceViewModel {

    private static final String TAG = "SearchViewModel";

    /**
     * Shared by every request, so it holds only the latest event; observers tell requests apart by
     * the status value, not by the stream.
     */
    private MutableLiveData<DataStatus> dataStatus = new MutableLiveData<>();
    private MutableLiveData<SearchResultDto> searchResult = new MutableLiveData<>();
    private MutableLiveData<SearchSuggestDto> searchSuggest = new MutableLiveData<>();
    private MutableLiveData<SearchKeyWordResultDto> searchHotKeyWords = new MutableLiveData<>();
    private MutableLiveData<List<AreaDto>> areas = new MutableLiveData<>();
    private MutableLiveData<List<CategoryDto>> categories = new MutableLiveData<>();

    /**
     * Kept apart from searchResult so a lookup by ids never overwrites the current keyword search
     * results.
     */
    private MutableLiveData<SearchResultDto> searchProgramsResult = new MutableLiveData<>();
    private MutableLiveData<List<AdDto>> adList = new MutableLiveData<>();
    private MutableLiveData<ArticleDto> article = new MutableLiveData<>();

    public FLagshipSearchViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Resets only the keyword search results; suggestions, lists and status stay as they are.
     */
    public void clearSearch() {
        this.searchResult.setValue(null);
    }

    public LiveData<List<AdDto>> getAdListLiveData() {
        return Preconditions.checkNotNull(adList);
    }

    /**
     * Sets PROCESSING in doOnSubscribe, which runs on the calling thread, so the method must be
     * called from the main thread, since LiveData.setValue requires it. On success the status is
     * set before the list, so a status observer that reads areas at that moment still sees the old
     * value.
     */
    public void getAreaList() {
        disposables.add(Preconditions.checkNotNull(cloudService)
                .getAreaList("zh-CHT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_AREA_LIST_SUCCESS);
                    this.areas.setValue(result);

                }, err -> {
                    if (err instanceof MaintainException) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), DataStatus.DATA_STATUS_GET_AREA_LIST_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_AREA_LIST_FAIL);
                    }
                }));
    }

    public LiveData<List<AreaDto>> getAreasLiveData() {
        return Preconditions.checkNotNull(areas);
    }

    /**
     * Goes through service rather than cloudService and sets no PROCESSING status, so the UI sees
     * only the success or failure event.
     */
    public void getArticleById(String id) {
        disposables.add(Preconditions.checkNotNull(service)
                .getArticleById(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
                    this.article.setValue(result);

                }, err -> {
                    if (err instanceof MaintainException) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL);
                    }
                }));
    }

    public LiveData<ArticleDto> getArticleLiveData() {
        return Preconditions.checkNotNull(article);
    }

    public LiveData<List<CategoryDto>> getCategoriesLiveData() {
        return Preconditions.checkNotNull(categories);
    }

    /**
     * Its result feeds the "-all" expansion in searchProgramByOffset, so it has to be loaded
     * before such a search runs.
     */
    public void getCategoryList() {
        disposables.add(Preconditions.checkNotNull(cloudService)
                .getCategoryList("zh-CHT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_CATEGORY_LIST_SUCCESS);
                    this.categories.setValue(result);

                }, err -> {
                    if (err instanceof MaintainException) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), DataStatus.DATA_STATUS_GET_CATEGORY_LIST_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_CATEGORY_LIST_FAIL);
                    }
                }));
    }

    public LiveData<DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(dataStatus);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return Preconditions.checkNotNull(errorData);
    }

    /**
     * Like the hot-keyword and suggestion loaders, it sets no PROCESSING status before the
     * request.
     */
    public void getProgramListByIds(SearchProgramsBodyDto body) {
        disposables.add(Preconditions.checkNotNull(cloudService)
                .searchProgramListByIds(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_SUCCESS);
                    this.searchProgramsResult.setValue(result);

                }, err -> {
                    if (err instanceof MaintainException) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_GET_PROGRAM_LIST_BY_IDS_FAIL);
                    }
                }));
    }

    public void getSearchHotKeyWordList() {
        disposables.add(Preconditions.checkNotNull(cloudService)
                .getSearchHotKeyWordList("zh-CHT")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_SEARCH_HOT_KEYWORD_SUCCESS);
                    this.searchHotKeyWords.setValue(result);

                }, err -> {
                    if (err instanceof MaintainException) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), DataStatus.DATA_STATUS_SEARCH_HOT_KEYWORD_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_SEARCH_HOT_KEYWORD_FAIL);
                    }
                }));
    }

    public LiveData<SearchKeyWordResultDto> getSearchHotKeyWordsLiveData() {
        return Preconditions.checkNotNull(searchHotKeyWords);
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

    /**
     * A null or empty query returns at once, sending no request and changing no status, so the
     * last suggestions stay visible.
     */
    public void getSearchSuggestion(String queryStr) {
        if (Strings.isNullOrEmpty(queryStr))
            return;
        // The language tag is fixed here, as in every other cloud request in this class.
        SearchSuggestBodyDto body = new SearchSuggestBodyDto(queryStr, "zh-CHT");
        disposables.add(Preconditions.checkNotNull(cloudService)
                .getSearchSuggestion(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_SEARCH_SUGGESTION_SUCCESS);
                    this.searchSuggest.setValue(result);

                }, err -> {
                    if (err instanceof MaintainException) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    } else {
                        this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), DataStatus.DATA_STATUS_SEARCH_SUGGESTION_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_SEARCH_SUGGESTION_FAIL);
                    }
                }));
    }

    /**
     * Clears status, error, suggestions, areas, categories and id-lookup results. Keyword search
     * results, hot keywords, ads and the article survive and have their own clear methods. Because
     * categories are cleared, getCategoryList must run again before a search that uses "-all"
     * filters.
     */
    @Override
    public void reset() {
        this.errorData.setValue(null);
        this.searchSuggest.setValue(null);
        this.dataStatus.setValue(DataStatus.DATA_STATUS_NONE);
        this.resetAreaList();
        this.resetCategoryList();
        this.resetSearchProgramsResult();
    }

    public void resetAd() {
        this.adList.setValue(null);
    }

    public void resetAreaList() {
        this.areas.setValue(null);
    }

    public void resetArticle() {
        this.article.setValue(null);
    }

    public void resetCategoryList() {
        this.categories.setValue(null);
    }

    public void resetSearchProgramsResult() {
        this.searchProgramsResult.setValue(null);
    }

    /**
     * Starts a fresh search. It empties searchResult first so observers do not keep showing the
     * previous results, then queries with a null offset.
     */
    public void searchProgram(String queryStr,
                              List<String> areaIDs,
                              List<String> subtypeValues,
                              List<String> areaSubtypeValues,
                              List<String> venueIDs,
                              TimeRangeDto timeRange,
                              String sortOrder,
                              LocationDto location) {
        this.clearSearch();
        this.searchProgramByOffset(queryStr,
                null,
                areaIDs,
                subtypeValues,
                areaSubtypeValues,
                venueIDs,
                timeRange,
                sortOrder,
                location);
    }

    /**
     * Used directly to fetch another page. It does not clear searchResult, and the new result
     * replaces the stored value. areaSubtypeValues and subtypeValues must not be null, because the
     * first is iterated and the second is passed to addAll.
     */
    public void searchProgramByOffset(String queryStr,
                                      Integer offset,
                                      List<String> areaIDs,
                                      List<String> subtypeValues,
                                      List<String> areaSubtypeValues,
                                      List<String> venueIDs,
                                      TimeRangeDto timeRange,
                                      String sortOrder,
                                      LocationDto location) {
        // An empty string is sent as null. A non-empty query is stored as a search record before
        // the request, so it is kept even if the search then fails.
        if (Strings.isNullOrEmpty(queryStr))
            queryStr = null;
        else
            CoreSharedHelper.getInstance().addSearchRecord(queryStr);
        List<String> subTypes = Lists.newArrayList();
        for (var i : areaSubtypeValues) {
            // a "<category>-all" entry stands for every subtype of that category
            if (i.contains("-all")) {
                // Iterates categories.getValue() directly, so the category list must already be
                // loaded. Example: "Music-all" drops its last four characters, leaving "Music",
                // and adds every subtype value of each category with that name. Entries that match
                // no category add nothing.
                for (var j : categories.getValue()) {
                    if (j.name.equals(i.substring(0, i.length() - 4))) {
                        for (var k : j.subtypes) {
                            subTypes.add(k.value);
                        }
                    }
                }
                continue;
            }
            // Entries without "-all" are passed through unchanged. Duplicates are not removed.
            subTypes.add(i);
        }
        // Plain subtype values go after the expanded area subtypes in the combined filter list.
        subTypes.addAll(subtypeValues);
        SearchQueryDto queryDto = new SearchQueryDto(queryStr,
                areaIDs,
                subTypes,
                venueIDs,
                timeRange,
                sortOrder,
                location,
                offset,
                true,
                "zh-CHT");

        disposables.add(Preconditions.checkNotNull(cloudService)
                .searchProgram(queryDto)
                .timeout(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(d -> dataStatus.setValue(DataStatus.DATA_STATUS_PROCESSING))
                .subscribe(result -> {
                    dataStatus.setValue(DataStatus.DATA_STATUS_SEARCH_PROGRAM_SUCCESS);
                    this.searchResult.setValue(result);
                }, err -> {
                    // Timeouts and ServiceApiException share one status and leave errorData
                    // untouched. Only other errors produce a message together with
                    // SEARCH_PROGRAM_FAIL.
                    if (err instanceof MaintainException) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_MAINTAINING);
                    } else if (err instanceof TimeoutException || err instanceof ServiceApiException) {
                        dataStatus.setValue(DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                    } else {
                        this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(err), DataStatus.DATA_STATUS_SEARCH_PROGRAM_FAIL));
                        dataStatus.setValue(DataStatus.DATA_STATUS_SEARCH_PROGRAM_FAIL);
                    }

                }));
    }
}
