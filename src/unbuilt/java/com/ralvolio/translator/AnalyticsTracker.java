/*
 * Serves two roles depending on the constructor. Built with an event key and extras, it acts as a
 * callback that posts one tracking event to the configured domain's /adtrack path. Built with a
 * Context, it keeps a per-screen map of TableStore instances. The untyped fields let each
 * constructor store different objects, and each method casts them to the types its own role
 * expects.
 */
package com.ralvolio.translator;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class AnalyticsTracker implements ResultCallback5 {

    /**
     * Holds the event key, a Context or an AlertDialog, depending on which constructor ran.
     */
    public final Object holder;

    /**
     * Holds the extras map, the screen-to-TableStore map or a MainThreadRunnable.
     */
    public final Object store;

    public AnalyticsTracker(MainThreadRunnable a_7,
                            AlertDialog a_6) {
        this.store = a_7;
        this.holder = a_6;
    }

    public AnalyticsTracker(final Context a_5) {
        this.holder = a_5;
        store = new HashMap<String, TableStore>();
    }

    public AnalyticsTracker(final String eventKey,
                            final Map extraEvent) {
        this.holder = eventKey;
        this.store = extraEvent;
    }

    @Override
    public final void onResult(Object result) {
        final Integer row = (Integer) result;
        final String key = (String)holder;
        final Map extraEvent = (Map)store;
        List data = new ArrayList();
        Map m = new HashMap();
        m.put("key", key);
        m.put("", System.currentTimeMillis());
        if (extraEvent != null) {
            m.put("", extraEvent);
        }
        data.add(m);

        Application c = AppContext.application;
        final UserConfig config = AppContext.userConfig;
        String domain = "";
        if (config != null) {
            domain = config.domain;
        }
        // With no config or an empty domain, the URL is built from the bare /adtrack path.
        if (TextUtils.isEmpty(domain)) {
            domain = "";
        }
        String url = UrlParamBuilder.buildUrl(c, domain + "/adtrack");
        new JsonPostRequest(url, new JSONArray(data), new TrackResultCallback()).send();
    }

    public final TableStore getTracker(String screenName) {
        Map tableStoreMap = (Map) store;
        TableStore tracker;
        // Creates a TableStore for a screen on first request and reuses it afterwards. This path
        // needs the Context constructor, because holder is cast to Context.
        if (tableStoreMap.containsKey(screenName)) {
            tracker = (TableStore) tableStoreMap.get(screenName);
        } else {
            tracker = new TableStore((Context) holder, screenName);
            tableStoreMap.put(screenName, tracker);
        }
        return tracker;
    }
}
