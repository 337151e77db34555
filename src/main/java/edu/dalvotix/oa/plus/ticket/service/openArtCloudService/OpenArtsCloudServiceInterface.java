/*
 * Declares a set of asynchronous lookups and searches, each returned as an RxJava Single that
 * emits exactly one result or an error. Category, area and hot-keyword lookups take a String key,
 * while the searches take request body or query objects and return result or paging wrappers.
 */
package edu.dalvotix.oa.plus.ticket.service.openArtCloudService;

import edu.dalvotix.oa.plus.ticket.model.AreaDto;
import edu.dalvotix.oa.plus.ticket.model.BaseSearchIndexDocDto;
import edu.dalvotix.oa.plus.ticket.model.CategoryDto;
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

import java.util.List;
import io.reactivex.Completable;
import io.reactivex.Single;


public interface OpenArtsCloudServiceInterface {
    /**
     * Both list lookups take a String key and emit the whole list at once in one Single rather
     * than item by item.
     */
    Single<List<CategoryDto>> getCategoryList(String key);
    Single<List<AreaDto>> getAreaList(String key);

    Single<SearchSuggestDto> getSearchSuggestion(SearchSuggestBodyDto body);

    Single<SearchKeyWordResultDto> getSearchHotKeyWordList(String key);

    Single<SearchResultDto> searchProgram(SearchQueryDto searchQueryDto);

    /**
     * Organizer and package searches share one paging body type and wrap each hit in
     * BaseSearchIndexDocDto, which pairs the document with its highlight type.
     */
    Single<SearchAllPagingDto<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>>> searchOrganizer(SearchPageBodyDto body);

    Single<SearchAllPagingDto<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>>> searchPackage(SearchPageBodyDto body);

    Single<SearchAllTypeResultDto> searchAllType(SearchAllTypeBodyDto body);

    /**
     * Emits the same SearchResultDto type as searchProgram, so callers can handle both results
     * alike.
     */
    Single<SearchResultDto> searchProgramListByIds(SearchProgramsBodyDto body);

    /**
     * Unlike the rest, an Completable may emit any number of items, and its items are untyped.
     */
    Completable timeoutTest();
}
