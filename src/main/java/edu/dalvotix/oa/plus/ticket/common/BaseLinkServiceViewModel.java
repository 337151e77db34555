/*
 * Base view model that gives subclasses a link service client, taken from the
 * OpenTixLinkCacheService singleton when each instance is created.
 */
package edu.dalvotix.oa.plus.ticket.common;

import android.app.Application;

import androidx.annotation.NonNull;

import edu.dalvotix.oa.plus.ticket.service.openTixLinkService.OpenTixLinkCacheService;
import edu.dalvotix.oa.plus.ticket.service.openTixLinkService.OpenTixLinkServiceInterface;

public abstract class BaseLinkServiceViewModel extends BaseViewModel {
    /**
     * Declared against the interface type, so subclasses depend only on
     * OpenTixLinkServiceInterface.
     */
    protected OpenTixLinkServiceInterface linkService = OpenTixLinkCacheService.getInstance();

    public BaseLinkServiceViewModel(@NonNull Application application) {
        super(application);
    }
}
