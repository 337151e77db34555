/*
 * Combined search response with one page each for organizers, programs and ticket packages. It can
 * turn the program page into the flatter SearchResultDto, and it maps an integer code to the
 * SearchType enum.
 */
package edu.dalvotix.oa.plus.ticket.model;

import com.google.common.collect.Lists;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchAllTypeResultDto implements Serializable {
    /**
     * Each field keeps its full generic type so that Gson can decode the nested source and
     * highlight objects.
     */
    @SerializedName("organizers")
    public SearchAllPagingDto<BaseSearchIndexDocDto<SearchOrgDto, OrgHighLightDto>> organizers;

    @SerializedName("programs")
    public SearchAllPagingDto<BaseSearchIndexDocDto<SearchProgramDto, ProgramHighLightDto>> programs;

    @SerializedName("ticketPackage")
    public SearchAllPagingDto<BaseSearchIndexDocDto<SearchPackageDto, PackageHighLightDto>> ticketPackage;

    /**
     * Returns null when no program page came back. Otherwise it copies each found and each
     * suggested hit, in order, into a SearchResultDataDto and passes the count and offsets through
     * unchanged. Both lists must be non-null whenever programs is set.
     */
    public SearchResultDto getProgramSearchResult() {
        if (programs == null) return null;

        List<SearchResultDataDto> found = Lists.newArrayList();
        List<SearchResultDataDto> suggest = Lists.newArrayList();

        for (BaseSearchIndexDocDto<SearchProgramDto, ProgramHighLightDto> doc : programs.found) {
            found.add(new SearchResultDataDto(doc.score, doc.source, doc.highlight));
        }
        for (BaseSearchIndexDocDto<SearchProgramDto, ProgramHighLightDto> doc : programs.suggest) {
            suggest.add(new SearchResultDataDto(doc.score, doc.source, doc.highlight));
        }

        return new SearchResultDto(found, programs.hitsCount, programs.nextOffset, programs.previousOffset, suggest);
    }

    public enum SearchType {
        NONE(-1),
        PROGRAM_PRODUCT(1),
        ORGANIZER(2),
        PACKAGE(3);

        private final int value;

        SearchType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Maps 1, 2 and 3 to their types and every other value to NONE. For example, 4 gives NONE, and
     * so does -1, through the default branch.
     */
    public static SearchType getSearchTypeByValue(int value) {
        SearchType type = SearchType.NONE;

        switch (value) {
            case 1:
                type = SearchType.PROGRAM_PRODUCT;
                break;
            case 2:
                type = SearchType.ORGANIZER;
                break;
            case 3:
                type = SearchType.PACKAGE;
                break;
            default:
                break;
        }

        return type;
    }
}
