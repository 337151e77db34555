/*
 * Checks how the back-end client keeps and loses its session, with every call made through
 * OpenArtsTicketCacheService against the host's server. Each test gets a freshly launched host
 * from setUp, which tearDown stops. await subscribes a Single on the io scheduler and idles the
 * main looper until a value or an error lands, so both come back as one Object that the test
 * inspects by type. The tests cover three cases: refreshing a stale token and counting the
 * retries, failing with no token, and mapping HTTP statuses to exception types.
 */
package edu.dalvotix.oa.plus.ticket.service.networking;

import edu.dalvotix.oa.plus.ticket.TestHost;
import edu.dalvotix.oa.plus.ticket.model.ProfileDto;
import edu.dalvotix.oa.plus.ticket.exception.MaintainException;
import edu.dalvotix.oa.plus.ticket.service.exception.ClientSideApiRequestException;
import edu.dalvotix.oa.plus.ticket.service.exception.ServiceApiException;
import edu.dalvotix.oa.plus.ticket.stub.server.Responses;
import edu.dalvotix.oa.plus.ticket.service.openArtsService.OpenArtsTicketCacheService;
import edu.dalvotix.oa.plus.ticket.util.CoreSharedHelper;
import edu.dalvotix.oa.plus.ticket.util.OpenArtsUtil;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Session upkeep of the back-end client: a 401 refreshes the token from the cached sign-in and retries once. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    /**
     * Launched before each test and stopped after it; the tests read the requests its server
     * recorded.
     */
    private TestHost host;

    @Before
    public void setUp() throws Exception {
        host = TestHost.launch();
    }

    @After
    public void tearDown() throws Exception {
        host.stop();
    }

    /**
     * Returns either the emitted value or the Throwable, since both callbacks write the same
     * reference; callers tell them apart with instanceof.
     */
    private <T> Object await(Single<T> single) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        // Runs the call on the io scheduler, which leaves the test thread free to idle the main
        // looper while the call is in flight.
        single.subscribeOn(Schedulers.io()).subscribe(result::set, result::set);
        // At most 200 rounds of 50 ms, about 10 seconds of looper time; if nothing arrives, null
        // is returned and the callers' instanceof checks fail.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            host.idle(50);
        }
        return result.get();
    }

    @Test
    public void aRejectedTokenIsRefreshedFromTheCachedSignInAndTheCallRetried() throws Exception {
        // Sign-in must finish, within 5 seconds of looper time, so that a cached sign-in exists to
        // refresh from.
        TestHost.signIn((signedIn, what) -> assertTrue(what, TestHost.idleUntil(signedIn, 5000, ShadowLooper::idleMainLooper)));

        // Replaces the good token, so the first profile request is rejected with 401.
        CoreSharedHelper.getInstance().setAccessToken("stale-token");
        // The request count before the call, so that only the requests this call makes are
        // counted.
        int before = host.server.requests().size();
        Object profile = await(OpenArtsTicketCacheService.getInstance().getProfile());

        assertTrue(String.valueOf(profile), profile instanceof ProfileDto);
        assertNotEquals("stale-token", CoreSharedHelper.getInstance().getAccessToken());
        // Two profile requests are expected: the rejected one with the stale token and one retry
        // after the refresh. One would mean no retry; three would mean more than one.
        long calls = host.server.requests().subList(before, host.server.requests().size()).stream()
                .filter(r -> r.toString().contains("account/profile")).count();
        assertEquals(2, calls);
    }

    @Test
    public void aRejectedCallWithNoCachedSignInEndsAsTheServers401() throws Exception {
        // No token and, unlike the first test, no sign-in, so there is nothing cached to refresh
        // from.
        CoreSharedHelper.getInstance().setAccessToken(null);
        Object error = await(OpenArtsTicketCacheService.getInstance().getProfile());

        assertTrue(String.valueOf(error), error instanceof ClientSideApiRequestException);
        // The error still carries the server's status: getErrorMessage reads 401 from it.
        assertEquals(Integer.valueOf(401), OpenArtsUtil.getInstance().getErrorMessage((Throwable) error).code);
    }

    @Test
    public void serverErrorsMapToTheAppsExceptions() throws Exception {
        // A one-element array, so the handler lambda sees each status change made between calls.
        int[] status = {403};
        // Answers any path containing "programs" with the current status and returns null for
        // every other request.
        host.server.addHandler((request, server) -> request.path.contains("programs")
                ? Responses.error(status[0], 9999, "refused") : null);
        // In turn, 403 must map to MaintainException, 500 to ServiceApiException and 404 to
        // ClientSideApiRequestException; each call meets the status set just before it.
        assertTrue(await(OpenArtsTicketCacheService.getInstance().getSuggestProgramList(1)) instanceof MaintainException);
        status[0] = 500;
        assertTrue(await(OpenArtsTicketCacheService.getInstance().getSuggestProgramList(1)) instanceof ServiceApiException);
        status[0] = 404;
        assertTrue(await(OpenArtsTicketCacheService.getInstance().getSuggestProgramList(1)) instanceof ClientSideApiRequestException);
    }
}
