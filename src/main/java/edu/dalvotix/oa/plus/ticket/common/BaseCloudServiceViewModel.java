/*
 * Base view model that gives subclasses a cloud service client, taken from the
 * OpenArtsCloudCacheService singleton when each instance is created.
 */
package edu.dalvotix.oa.plus.ticket.common;

import android.app.Application;

import androidx.annotation.NonNull;

import edu.dalvotix.oa.plus.ticket.service.openArtCloudService.OpenArtsCloudCacheService;
import edu.dalvotix.oa.plus.ticket.service.openArtCloudService.OpenArtsCloudServiceInterface;

public abstract class BaseCloudServiceViewModel extends BaseViewModel {
    /**
     * Declared against the interface type, so subclasses depend only on
     * OpenArtsCloudServiceInterface.
     */
    protected OpenArtsCloudServiceInterface cloudService = OpenArtsCloudCacheService.getInstance();

    public BaseCloudServiceViewModel(@NonNull Application application) {
        super(application);
    }
}
