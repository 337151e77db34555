/*
 * Runs once per process start and builds the app-wide helpers, analytics logger and four cache
 * services with the Application context before any screen uses them.
 */
package edu.dalvotix.oa.plus.ticket;

import android.app.Application;

import edu.dalvotix.oa.plus.ticket.service.firebase.AnalyticsLogger;
import edu.dalvotix.oa.plus.ticket.service.openArtCloudService.OpenArtsCloudCacheService;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.service.openTixLinkService.OpenTixLinkCacheService;
import edu.dalvotix.oa.plus.ticket.service.opentixSensitiveService.OpentixNoCacheService;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;

public class MyApplication extends Application {

    private static final String TAG = MyApplication.class.getCanonicalName();

    @Override
    public void onCreate() {
        super.onCreate();
        // The new objects are not kept here; other code later reaches CoreSharedHelper and
        // AnalyticsLogger through getInstance().
        new CoreSharedHelper(this);
        new AnalyticsLogger(this);
        new OpenArtsTicketCacheService(this);
        new OpenArtsCloudCacheService(this);
        new OpenTixLinkCacheService(this);
        new OpentixNoCacheService(this);
    }
}
