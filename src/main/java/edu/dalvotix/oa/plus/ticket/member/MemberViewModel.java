/*
 * Exposes member-area data to the UI as LiveData, and fetches or updates that data through the
 * inherited service. Each fetch or update method subscribes on an IO thread and delivers results
 * on the main thread. It records its subscription in the inherited disposables. Every call first
 * pushes PROCESSING into the shared dataStatus, then a success or failure status. Fetched objects
 * land in their own LiveData. Failures not caused by maintenance, a timeout or an API error also
 * post to errorData, tagged with the failing status. reset and resetDataStatus return the shared
 * state to NONE.
 */
package edu.dalvotix.oa.plus.ticket.member;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ErrorMessageDto;
import edu.dalvotix.oa.plus.ticket.model.FavoriteConfigDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteCategoryDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateFavoriteLocationDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsServiceInterface;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

import io.reactivex.schedulers.Schedulers;

public class MemberViewModel extends BaseViewModel {
    @SuppressWarnings("unused")
    private static final String TAG = MemberViewModel.class.getSimpleName();

    /**
     * One status stream is shared by every fetch and update method, so its value only reflects the
     * call that wrote last. Overlapping calls overwrite each other's statuses.
     */
    private MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus = new MutableLiveData<>();
    /**
     * Holds the last fetched profile. It has no value (null) until getUserProfile succeeds, and is
     * null again after reset. The two fields below follow the same rule for their own fetch.
     */
    private MutableLiveData<ProfileDto> profile = new MutableLiveData<>();
    private MutableLiveData<PolicyDto> privacyPolicy = new MutableLiveData<>();
    private MutableLiveData<FavoriteConfigDto> favoriteConfig = new MutableLiveData<>();

    public MemberViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the mutable field typed as LiveData, so callers can observe the status but cannot
     * set it.
     */
    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return (LiveData) Preconditions.checkNotNull(dataStatus);
    }

    /**
     * errorData and ErrorData come from the base class. Each entry pairs a message built from the
     * throwable with the status of the operation that failed.
     */
    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        return (LiveData) Preconditions.checkNotNull(errorData);
    }

    /**
     * Fetches the favorite configuration. It must be called on the main thread: doOnSubscribe sits
     * below subscribeOn, so its setValue runs on the calling thread, and setValue is only allowed
     * on the main thread. A null service makes checkNotNull throw NullPointerException before
     * anything subscribes.
     */
    public void getFavoriteConfig() {
        disposables.add(
                ((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getFavoriteConfig()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                dto -> {
                                    // The status is set before the data. An observer reacting to
                                    // SUCCESS on dataStatus therefore still reads the previous
                                    // favoriteConfig value.
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FAVORITE_CONFIG_SUCCESS);
                                    favoriteConfig.setValue(dto);
                                },
                                throwable -> {
                                    // The generic FAIL status is posted first and then replaced
                                    // for maintenance or timeout/API errors. For example, a
                                    // TimeoutException emits FAIL then SERVER_ERROR_OR_TIMEOUT and
                                    // leaves errorData untouched. Any other throwable leaves FAIL
                                    // in place and adds an errorData entry.
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FAVORITE_CONFIG_FAIL);
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        // Only errors not matched above reach this path, where
                                        // OpenArtsUtil turns the throwable into an ErrorMessageDto
                                        // for errorData.
                                        ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);
                                        errorData.setValue(new ErrorData(message, OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_FAVORITE_CONFIG_FAIL));
                                    }
                                }
                        )
        );
    }

    public LiveData<FavoriteConfigDto> getFavoriteConfigLiveData() {
        return (LiveData) Preconditions.checkNotNull(favoriteConfig);
    }

    /**
     * Has the same threading and service rules as getFavoriteConfig. Here, though, the FAIL status
     * is set only in the last branch, so maintenance and timeout/API errors emit a single status.
     */
    public void getPrivacyPolicy() {
        disposables.add(
                ((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getPrivacyPolicy()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                dto -> {
                                    // The status is published before privacyPolicy receives the
                                    // new object.
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_GET_PRIVACY_POLICY_SUCCESS);
                                    privacyPolicy.setValue(dto);
                                },
                                throwable -> {
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_GET_PRIVACY_POLICY_FAIL);
                                        ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);
                                        errorData.setValue(new ErrorData(message, OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_GET_PRIVACY_POLICY_FAIL));
                                    }
                                }
                        )
        );
    }

    /**
     * Read-only view of the last fetched privacy policy. It is null before the first success and
     * after reset.
     */
    public LiveData<PolicyDto> getPrivacyPolicyLiveData() {
        return (LiveData) Preconditions.checkNotNull(privacyPolicy);
    }

    public LiveData<ProfileDto> getProfileLiveData() {
        return (LiveData) Preconditions.checkNotNull(profile);
    }

    /**
     * Follows getFavoriteConfig's error order: GET_PROFILE_FAIL is posted before the more specific
     * maintenance or server-error status replaces it.
     */
    public void getUserProfile() {
        disposables.add(
                ((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).getProfile()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                dto -> {
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROFILE_SUCCESS);
                                    profile.setValue(dto);
                                },
                                throwable -> {
                                    // A ServiceApiException therefore produces GET_PROFILE_FAIL
                                    // followed by SERVER_ERROR_OR_TIMEOUT, with no errorData
                                    // entry.
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROFILE_FAIL);
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);
                                        errorData.setValue(new ErrorData(message, OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_PROFILE_FAIL));
                                    }
                                }
                        )
        );
    }

    /**
     * Returns the status to NONE and clears all three fetched objects. errorData keeps its last
     * value. Like every setValue here, it must run on the main thread.
     */
    @Override
    public void reset() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
        profile.setValue(null);
        privacyPolicy.setValue(null);
        favoriteConfig.setValue(null);
    }

    /**
     * Resets only the status and keeps the fetched data. LiveData hands each new observer its
     * latest value, so observers attached afterwards receive NONE instead of the last outcome.
     */
    public void resetDataStatus() {
        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Sends the category update. The call yields no value, so completion alone counts as success,
     * and only dataStatus changes on success.
     */
    public void updateFavoriteCategory(UpdateFavoriteCategoryDto dto) {
        disposables.add(
                ((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).updateFavoriteCategory(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                () -> {
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_FAVORITE_CATEGORY_SUCCESS);
                                },
                                throwable -> {
                                    // As in getPrivacyPolicy, the FAIL status appears only for
                                    // errors that are neither maintenance nor timeout/API errors.
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_FAVORITE_CATEGORY_FAIL);
                                        ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);
                                        errorData.setValue(new ErrorData(message, OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_FAVORITE_CATEGORY_FAIL));
                                    }
                                }
                        )
        );
    }

    /**
     * Location counterpart of updateFavoriteCategory, with its own SUCCESS and FAIL statuses. The
     * same main-thread and non-null service rules apply.
     */
    public void updateFavoriteLocation(UpdateFavoriteLocationDto dto) {
        disposables.add(
                ((OpenArtsServiceInterface) Preconditions.checkNotNull(service)).updateFavoriteLocation(dto)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(__ -> dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING))
                        .subscribe(
                                () -> {
                                    dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_FAVORITE_LOCATION_SUCCESS);
                                },
                                throwable -> {
                                    if (throwable instanceof MaintainException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                                    } else if (throwable instanceof TimeoutException || throwable instanceof ServiceApiException) {
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                                    } else {
                                        // UPDATE_FAVORITE_LOCATION_FAIL is emitted together with
                                        // an errorData entry carrying that same status.
                                        dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_FAVORITE_LOCATION_FAIL);
                                        ErrorMessageDto message = OpenArtsUtil.getInstance().getErrorMessage(throwable);
                                        errorData.setValue(new ErrorData(message, OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_FAVORITE_LOCATION_FAIL));
                                    }
                                }
                        )
        );
    }
}
