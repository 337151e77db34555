package edu.dalvotix.oa.plus.ticket.cart;

import android.view.View;

import androidx.fragment.app.Fragment;

import edu.dalvotix.oa.plus.ticket.AppTestSupport;
import edu.dalvotix.oa.plus.ticket.R;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Steps the cart, coupon and package tests share, on top of AppTestSupport (stand-in server started first, so the
 * signed-in user and the seeded cart belong to it; sign-in; start with an app link): calls and shown views.
 */
public abstract class PackCartTestSupport extends AppTestSupport {
    /** Calls the stand-in back end directly, as the app would (e.g. to put tickets in the cart). */
    protected String call(String method, String path, String json, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(server.url() + "service.arts-booking.example/" + path)
                .method(method, json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) request.header("Authorization", token);
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body() == null ? "" : response.body().string();
        }
    }

    /** The view reached from the shown screen through the ids in turn (e.g. a list, then a view in it), once it is shown. */
    protected View shown(int... ids) {
        View[] found = new View[1];
        waitFor(() -> {
            Fragment screen = current();
            View view = screen == null ? null : screen.getView();
            for (int i = 0; view != null && i < ids.length; i++) view = view.findViewById(ids[i]);
            found[0] = view;
            return view != null && view.isShown();
        }, "view " + activity.getResources().getResourceEntryName(ids[ids.length - 1]));
        return found[0];
    }
}
