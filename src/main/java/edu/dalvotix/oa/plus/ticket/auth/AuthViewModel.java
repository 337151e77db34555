/*
 * Runs the sign-up, password, profile, disability and reference-data service calls for the account
 * screens and publishes their outcomes through LiveData. Every request method takes the inherited
 * service (which must be non-null), runs the call on the io scheduler, delivers results on the
 * Android main thread, and adds the subscription to the inherited disposables. Progress and
 * outcome go to one shared dataStatus stream, and any payload goes to a LiveData of its own.
 * Failures are sorted the same way in every method: maintenance, server error or timeout, or else
 * a call-specific fail status plus an ErrorData. reset() returns every stream to its empty state.
 */
package edu.dalvotix.oa.plus.ticket.auth;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.common.base.Preconditions;
import android.text.TextUtils;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import edu.dalvotix.oa.plus.ticket.common.BaseViewModel;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.model.ArticleDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailBodyDto;
import edu.dalvotix.oa.plus.ticket.model.CheckMailResultDto;
import edu.dalvotix.oa.plus.ticket.model.CountryCodeDto;
import edu.dalvotix.oa.plus.ticket.model.PhoneDto;
import edu.dalvotix.oa.plus.ticket.model.PolicyDto;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.model.RecaptchaBodyDto;
import edu.dalvotix.oa.plus.ticket.model.TokenDto;
import edu.dalvotix.oa.plus.ticket.model.UpdateProfileDto;
import edu.dalvotix.oa.plus.ticket.model.UserDisabilityInfoDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyAuthBodyDto;
import edu.dalvotix.oa.plus.ticket.model.VerifyChangePasswordDto;
import edu.dalvotix.oa.plus.ticket.model.VerifySignUpBodyDto;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import java.util.concurrent.TimeoutException;

import io.reactivex.schedulers.Schedulers;

public class AuthViewModel extends BaseViewModel {
    private static final String TAG = "edu.dalvotix.oa.plus.ticket.auth.AuthViewModel";

    public static final int SIGN_UP_MODE = 0;
    public static final int FORGET_PASSWORD_MODE = 1;
    public static final int CHANGE_PASSWORD_MODE = 2;

    /**
     * One status stream shared by every request, so the last value written wins. If two requests
     * overlap, observers see their PROCESSING, success and fail values interleaved, with no tag
     * saying which call each belongs to.
     */
    private final MutableLiveData<OpenArtsTicketCacheService.DataStatus> dataStatus;
    /**
     * Starts with no value; getCountryCodeLiveData fills it with defaultCountryCode whenever it is
     * null or empty.
     */
    private final MutableLiveData<String> countryCode;
    private final MutableLiveData<TokenDto> signUpResult;
    private final MutableLiveData<TokenDto> resetPasswordResult;
    private final MutableLiveData<CountryCodeDto> countryCodeList;
    private final MutableLiveData<PolicyDto> privacyPolicy;
    private final MutableLiveData<UserDisabilityInfoDto> userDisabilityInfo;
    /**
     * Not final, unlike most of the streams, but it is assigned once in the constructor and only
     * its value changes afterwards.
     */
    private MutableLiveData<ArticleDto> article;
    private final MutableLiveData<CheckMailResultDto> isMailValid;
    /**
     * Only cleared here, by resetProfile and reset. updateProfile reports only a status and does
     * not write a profile into this stream.
     */
    private MutableLiveData<ProfileDto> profile;

    // service
    private AnalyticsLogger logger;

    /**
     * The LiveData objects are created without an initial value, so getValue() returns null on
     * each of them until a request, a setter or reset writes to it.
     */
    public AuthViewModel(@NonNull Application application) {
        super(application);

        // The final field declared further down must be assigned exactly once here. The dial-code
        // string is what getCountryCodeLiveData substitutes when no code is set.
        defaultCountryCode = "+886";

        this.dataStatus = new MutableLiveData<>();
        this.countryCode = new MutableLiveData<>();
        this.signUpResult = new MutableLiveData<>();
        this.resetPasswordResult = new MutableLiveData<>();
        this.countryCodeList = new MutableLiveData<>();
        this.privacyPolicy = new MutableLiveData<>();
        this.userDisabilityInfo = new MutableLiveData<>();
        this.article = new MutableLiveData<>();
        this.isMailValid = new MutableLiveData<>();
        this.profile = new MutableLiveData<>();

        this.logger = AnalyticsLogger.getInstance();
    }

    /**
     * API
     */

    public void checkIsMailValid(final CheckMailBodyDto checkMailBodyDto) {
        // Unlike the other requests, this one has no doOnSubscribe step, so dataStatus is not set
        // to PROCESSING while the check runs; observers keep seeing the previous status until the
        // result or error arrives. checkNotNull throws on the calling thread before anything is
        // subscribed, so nothing is added to disposables when service is null.
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .checkIsMailValid(checkMailBodyDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            // The status is written before the payload, and setValue notifies
                            // active observers at once. A dataStatus observer that reacts to
                            // SUCCESS therefore still reads the previous isMailValid value at that
                            // moment.
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CHECK_IS_MAIL_VALID_SUCCESS);
                            this.isMailValid.setValue(result);
                        },
                        throwable -> {
                            // The throwable itself is tested with instanceof, so the
                            // MaintainException branch runs only when that exception reaches this
                            // callback unwrapped. The same holds for the timeout and service
                            // checks below.
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_CHECK_IS_MAIL_VALID_FAIL;
                                this.dataStatus.setValue(status);
                                // The message comes from OpenArtsUtil.getErrorMessage, and the
                                // ErrorData carries the same fail status, so an error observer can
                                // tell which call failed without reading dataStatus.
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    /**
     * Pushes null to observers, so anything watching getResetPasswordResultLiveData must treat
     * null as "no result yet" rather than as a response.
     */
    public void clearResetPasswordResult() {
        this.resetPasswordResult.setValue(null);
    }

    /**
     * Fetches one article by id. On success, ARTICLE_BY_ID_SUCCESS is published first and the
     * ArticleDto is placed in the article stream afterwards.
     */
    public void getArticleById(String articleId) {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .getArticleById(articleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // doOnSubscribe sits below subscribeOn, so it runs at subscribe time on the
                    // thread that called getArticleById, before the io work starts. That is why
                    // setValue is legal here only if the method is called on the main thread.
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        result -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_SUCCESS);
                            this.article.setValue(result);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_ARTICLE_BY_ID_FAIL;
                                // In this method errorData is set before dataStatus, the reverse
                                // of the other requests. An error observer therefore fires while
                                // dataStatus still shows PROCESSING.
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                                this.dataStatus.setValue(status);
                            }
                        }
                )
        );
    }

    public LiveData<ArticleDto> getArticleLiveData() {
        // The field is assigned in the constructor and never reassigned, so this check passes for
        // any constructed instance. The same holds for the other getters here.
        return Preconditions.checkNotNull(this.article);
    }

    /**
     * Loads the full country-code list into countryCodeList. This is independent of the single
     * selected code held in countryCode.
     */
    public void getCountryCodeList() {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .getCountryCodeList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        result -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUNTRY_CODE_LIST_SUCCESS);
                            this.countryCodeList.setValue(result);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_COUNTRY_CODE_LIST_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    public LiveData<CountryCodeDto> getCountryCodeListLiveData() {
        return Preconditions.checkNotNull(this.countryCodeList);
    }

    /**
     * This getter has a side effect: if the current value is null or "", it writes
     * defaultCountryCode first. For example, after reset() sets null, or after setCountryCode(""),
     * the next call stores the default again, and observers are notified of that write.
     */
    public LiveData<String> getCountryCodeLiveData() {
        if (TextUtils.isEmpty(this.countryCode.getValue())) {
            this.countryCode.setValue(this.defaultCountryCode);
        }
        return Preconditions.checkNotNull(this.countryCode);
    }

    /**
     * Declared after its first use, which Java allows; the constructor assigns it before any
     * method can read it.
     */
    private final String defaultCountryCode;

    public LiveData<OpenArtsTicketCacheService.DataStatus> getDataStatusLiveData() {
        return Preconditions.checkNotNull(this.dataStatus);
    }

    @Override
    public LiveData<ErrorData> getErrorMessageLiveData() {
        // Exposes the errorData inherited from the base class. It is written only in the catch-all
        // branch of each request, and reset() does not clear it.
        return Preconditions.checkNotNull(errorData);
    }

    public LiveData<CheckMailResultDto> getIsMailValidLiveData() {
        return Preconditions.checkNotNull(this.isMailValid);
    }

    /**
     * Fetches the privacy policy into privacyPolicy. Its status constants carry an ADD_ prefix,
     * unlike the other calls, so observers must match those exact names.
     */
    public void getPrivacyPolicy() {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .getPrivacyPolicy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        result -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_GET_PRIVACY_POLICY_SUCCESS);
                            this.privacyPolicy.setValue(result);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_ADD_GET_PRIVACY_POLICY_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    public LiveData<PolicyDto> getPrivacyPolicyLiveData() {
        return Preconditions.checkNotNull(this.privacyPolicy);
    }

    public LiveData<ProfileDto> getProfileLiveData() {
        return Preconditions.checkNotNull(this.profile);
    }

    public LiveData<TokenDto> getResetPasswordResultLiveData() {
        return Preconditions.checkNotNull(this.resetPasswordResult);
    }

    public LiveData<TokenDto> getSignUpResultLiveData() {
        return  Preconditions.checkNotNull(this.signUpResult);
    }

    /**
     * Same flow as the other fetches: PROCESSING at subscribe, then
     * GET_USER_DISABILITY_INFO_SUCCESS with the DTO stored, or the shared error mapping.
     */
    public void getUserDisabilityInfo() {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .getUserDisabilityInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        result -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_USER_DISABILITY_INFO_SUCCESS);
                            this.userDisabilityInfo.setValue(result);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_GET_USER_DISABILITY_INFO_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    public LiveData<UserDisabilityInfoDto> getUserDisabilityInfoResultLiveData() {
        return Preconditions.checkNotNull(this.userDisabilityInfo);
    }

    /**
     * Delegates straight to the analytics singleton; no request or LiveData is touched.
     */
    public void logSignUp() {
        this.logger.logSignUp();
    }

    public void logVerifyPhone() {
        this.logger.logVerifyPhone();
    }

    public void logVerifyPhoneSuccess() {
        this.logger.logVerifyPhoneSuccess();
    }

    /**
     * dataStatus is set to DATA_STATUS_NONE rather than null, while every payload stream is set to
     * null. Because each setValue notifies active observers at once, a dataStatus observer fires
     * first, while the payload streams still hold their old values. errorData is left as it was.
     */
    @Override
    public void reset() {
        resetDataStatus();
        // Clearing to null, not to the default, means getCountryCodeLiveData will restore
        // defaultCountryCode the next time it is called.
        this.countryCode.setValue(null);
        resetSignUpResult();
        resetCountryCodeList();
        clearResetPasswordResult();
        this.privacyPolicy.setValue(null);
        resetArticle();
        this.isMailValid.setValue(null);
        resetProfile();
        this.userDisabilityInfo.setValue(null);
    }

    public void resetArticle() {
        this.article.setValue(null);
    }

    public void resetCountryCodeList() {
        this.countryCodeList.setValue(null);
    }

    /**
     * NONE gives observers a definite idle value to switch on, unlike the payload streams, which
     * use null.
     */
    public void resetDataStatus() {
        this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_NONE);
    }

    /**
     * Asks the service to reset the password for the given phone. The returned TokenDto lands in
     * resetPasswordResult and stays there until clearResetPasswordResult or reset clears it.
     */
    public void resetPassword(PhoneDto phoneDto) {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .resetPassword(phoneDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        result -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_RESET_PASSWORD_SUCCESS);
                            this.resetPasswordResult.setValue(result);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_RESET_PASSWORD_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    public void resetProfile() {
        this.profile.setValue(null);
    }

    public void resetSignUpResult() {
        this.signUpResult.setValue(null);
    }

    public void resetUserDisabilityInfo() {
        this.userDisabilityInfo.setValue(null);
    }

    /**
     * Any value is stored as given. An empty string is replaced by the default only when
     * getCountryCodeLiveData is next called.
     */
    public void setCountryCode(String code) {
        this.countryCode.setValue(code);
    }

    /**
     * Starts sign-up with the phone DTO. The TokenDto result is kept in signUpResult until
     * resetSignUpResult or reset clears it.
     */
    public void sigUp(PhoneDto phoneDto) {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .signUp(phoneDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        result -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SIGN_UP_SUCCESS);
                            this.signUpResult.setValue(result);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SIGN_UP_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    /**
     * Wraps the token in a RecaptchaBodyDto and sends it. The response is judged by an exact,
     * case-sensitive string comparison, not by the error channel.
     */
    public void signInRecaptcha(String token) {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .signInRecaptcha(new RecaptchaBodyDto(token))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        result -> {
                            // Only the exact string "success" counts as a pass. Any other
                            // response, such as "Success" or "fail", publishes
                            // SIGN_IN_RECAPTCHA_FAIL without an ErrorData.
                            if (result.equals("success")) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SIGN_IN_RECAPTCHA_SUCCESS);
                            }
                            else {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SIGN_IN_RECAPTCHA_FAIL);
                            }
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                // The same FAIL status can therefore arrive two ways: from a
                                // non-"success" response with no message, or from an unexpected
                                // throwable with a message on errorData.
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SIGN_IN_RECAPTCHA_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    /**
     * The service call completes with no value, so the success callback takes no argument and only
     * a status is published. The updated profile is not fetched or stored.
     */
    public void updateProfile(UpdateProfileDto updateProfileDto) {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .updateProfile(updateProfileDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        () -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_PROFILE_SUCCESS);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_UPDATE_PROFILE_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    /**
     * Also completes with no value. DATA_STATUS_VERIFY_CHANGE_PASSWORD_SUCCESS alone tells
     * observers the verification passed.
     */
    public void verifyChangePassword(VerifyChangePasswordDto verifyChangePasswordDto) {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .verifyChangePassword(verifyChangePasswordDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        () -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_CHANGE_PASSWORD_SUCCESS);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_CHANGE_PASSWORD_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    /**
     * Sends the verification body and reports only a status. Disability details are loaded
     * separately through getUserDisabilityInfo.
     */
    public void verifyDisability(VerifyAuthBodyDto verifyAuthBodyDto) {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .verifyDisability(verifyAuthBodyDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        () -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_DISABILITY_SUCCESS);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_DISABILITY_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }

    /**
     * Completes with no value. Success shows only as VERIFY_SIGN_UP_SUCCESS on dataStatus, and
     * signUpResult from sigUp is left untouched.
     */
    public void verifySigUp(VerifySignUpBodyDto verifySignUpBodyDto) {
        this.disposables.add(Preconditions.checkNotNull(this.service)
                .verifySignUp(verifySignUpBodyDto)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_PROCESSING);
                })
                .subscribe(
                        () -> {
                            this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_SIGN_UP_SUCCESS);
                        },
                        throwable -> {
                            if (throwable instanceof MaintainException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_MAINTAINING);
                            }
                            else if (throwable instanceof TimeoutException|| throwable instanceof ServiceApiException) {
                                this.dataStatus.setValue(OpenArtsTicketCacheService.DataStatus.DATA_STATUS_SERVER_ERROR_OR_TIMEOUT);
                            }
                            else {
                                OpenArtsTicketCacheService.DataStatus status = OpenArtsTicketCacheService.DataStatus.DATA_STATUS_VERIFY_SIGN_UP_FAIL;
                                this.dataStatus.setValue(status);
                                this.errorData.setValue(new ErrorData(OpenArtsUtil.getInstance().getErrorMessage(throwable), status));
                            }
                        }
                )
        );
    }
}
