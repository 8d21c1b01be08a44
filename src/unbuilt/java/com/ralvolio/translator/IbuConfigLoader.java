/*
 * Retry-upload task, kept as one shared instance, that targets the "/ibu" path under the app's
 * base URL. isReady allows a run only when the user config has ibu enabled and no session token
 * exists. handleResponse accepts only result 1 and saves a small JSON of result and iss to
 * preferences. It may then start anti-fraud setup, and it always records a tracking event.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import com.base.subscribe.InitListener;
import com.base.subscribe.SubInitManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class IbuConfigLoader extends AbstractRetryUploader {

    public static final IbuConfigLoader instance = new IbuConfigLoader();

    @NonNull
    @Override
    public final String getStorageKey() {
        return "IbuConfigLoader";
    }

    @NonNull
    @Override
    public final String getEndpoint() {
        return AppContext.baseUrl() + "/ibu";
    }

    @Override
    public final boolean isReady() {
        UserConfig userConfig = AppContext.config;
        // A missing config or a disabled flag blocks the run without touching the session.
        if (userConfig == null || !userConfig.ibuEnabled) {
            return false;
        }
        // A missing token resets the session and reports ready; an existing token reports not
        // ready.
        if (Session.token() == null) {
            AppContext.resetSession();
            return true;
        }
        return false;
    }

    @Override
    public final boolean handleResponse(@NonNull JSONObject json) {
        // Missing fields default to 0, so a response without a result field is rejected.
        int result = json.optInt("result", 0);
        int log = json.optInt("iss", 0);
        if (result != 1) {
            return false;
        }

        JSONObject config = null;
        try {
            config = new JSONObject();
            config.put("result", result);
            config.put("iss", log);
        } catch (JSONException e) {
            e.printStackTrace();
            config = null;
        }

        if (config != null) {
            // Only the rebuilt two-field JSON is stored, not the whole response, and apply writes
            // it asynchronously.
            Session.prefs().edit()
                    .putString("key_ibu_config", config.toString())
                    .apply();
        }

        UserConfig userConfig = AppContext.config;
        // Anti-fraud setup runs only when the config carries an anti-fraud section and an init
        // listener is registered.
        if (userConfig != null && userConfig.antiFraudConfig != null) {
            InitListener initListener = SubInitManager.INSTANCE.getInitListener();
            if (initListener != null) {
                initListener.initAntiFraud();
            }
        }
        AppContext.track("xh_is_ibu", null, false);
        return true;
    }
}
