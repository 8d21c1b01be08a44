/*
 * Fetches a remote on/off config for the AppLog library and starts AppLog when the config allows
 * it. The constructor probes whether the AppLog and BDConvert classes load and records the results
 * in static flags. isReady parses a config stored in preferences and answers from its code,
 * starting AppLog immediately for code 1. handleResponse parses a fetched config through the same
 * fromJson. scheduleRetry spaces repeated attempts with delays that grow with the attempt count.
 * startAppLog initializes AppLog only when the library is present, the user has enabled it and an
 * app key is given.
 */
package com.ralvolio.translator;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.ads.convert.BDConvert;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * AppLogInitializer initializes AppLog through the response from remote interface.
 */
public final class AppLogInitializer extends RemoteLoader
{

    /**
     * Built eagerly, so the class-availability probes in the constructor run as soon as this class
     * is initialized.
     */
    public static final AppLogInitializer instance = new AppLogInitializer();

    /**
     * Written by the constructor; both flags read false until an instance exists.
     */
    public static boolean appLogAvailable;
    public static boolean convertAvailable;

    /**
     * Logs each failed condition separately under the caller's tag, then returns true only when
     * the library loaded and a user config exists with appLogEnabled set.
     */
    public static boolean isEnabled(String from)
    {
        if (!appLogAvailable)
        {
            ComponentFactory.debugLogAll(from, "AppLog not implementation. ignore");
        }
        final UserConfig userConfig = TrackingSdk.userConfig;
        // A missing user config counts as disabled.
        boolean userCtrlAppLogEnabled = userConfig != null && userConfig.appLogEnabled;
        if (!userCtrlAppLogEnabled)
        {
            ComponentFactory.debugLogAll(from, "AppLog not enable. ignore");
        }

        return appLogAvailable && userCtrlAppLogEnabled;
    }

    /**
     * Remote AppLog config; code is -1 by default.
     */
    public static final class AppLogConfig
    {

        public int code = -1;
        public String appKey;

        /**
         * Parse config from JSON
         *
         * @param json JSON config
         * @return config
         */
        public static AppLogConfig fromJson(JSONObject json)
        {
            final AppLogConfig config = new AppLogConfig();
            // A missing or non-numeric code yields -1, which none of the branches for codes 0, 1
            // and 2 handle.
            config.code = json.optInt("code", -1);
            // appKey is null when "jappkey" is missing or null.
            config.appKey = json.isNull("jappkey") ? null : json.optString("jappkey");
            return config;
        }

    }

    public AppLogInitializer()
    {
        try
        {
            // Loading the class by name detects whether AppLog is present without failing when it
            // is absent. Any Throwable, linkage errors included, marks the library unavailable.
            Class.forName("com.bytedance.applog.AppLog");
            appLogAvailable = true;
        }
        catch (Throwable throwable)
        {
            Log.getStackTraceString(throwable);
            appLogAvailable = false;
        }
        try
        {
            // Reading BDConvert.INSTANCE forces its class to load, so a missing class lands in the
            // catch and clears convertAvailable.
            BDConvert convert = BDConvert.INSTANCE;
            convertAvailable = true;
        }
        catch (Throwable e)
        {
            Log.getStackTraceString(e);
            convertAvailable = false;
        }
    }

    @Override
    public final void scheduleRetry(boolean immediately)
    {
        long lastLoadTime = LoaderPrefs.getPreferences().
                getLong("key_event_time_AppLogLoader", 0);
        final long lastReportTime = LoaderPrefs.getPreferences().
                getLong("key_event_time_xh_alive", 0);
        // Both stored times must be set, since a missing one reads as 0. Math.abs makes a report
        // time in the future count the same way as one in the past.
        if (lastLoadTime > 0
                && lastReportTime > 0
                && Math.abs(System.currentTimeMillis() - lastReportTime) > 172800000L)
        {
            // More than two days since last alive report, stop retry.
            TrackingSdk.isDebug();
            return;
        }

        // Once 200 or more attempts have been recorded, no retry is scheduled.
        int retryTimes = LoaderPrefs.getRetryCount("AppLogLoader");
        if (retryTimes < 200)
        {
            long retryDelay = 0;
            // The delay grows with the attempt count. For example, attempt 4 waits 3000 ms,
            // attempt 25 waits 60000 ms, and every attempt from 30 on waits 120000 ms. An
            // immediate retry skips the delay.
            if (!immediately)
            {
                if (retryTimes < 3)
                {
                    retryDelay = 1000;
                }
                else if (retryTimes < 5)
                {
                    retryDelay = 3000;
                }
                else if (retryTimes < 10)
                {
                    retryDelay = 10000;
                }
                else if (retryTimes < 20)
                {
                    retryDelay = 15000;
                }
                else if (retryTimes < 30)
                {
                    retryDelay = 60000;
                }
                else
                {
                    retryDelay = 60000 * 2;
                }
            }
            long retryDelaySeconds = retryDelay / 1000;
            TrackingSdk.isDebug();
            // An immediate retry calls sendRetry on the calling thread; otherwise a RetryTask
            // carrying the count is posted to mainHandler.
            if (immediately)
            {
                sendRetry(retryTimes);
            }
            else
            {
                mainHandler.postDelayed(new RetryTask(this, retryTimes), retryDelay);
            }
        }
        else
        {
            // The retry limit has been reached.
            TrackingSdk.isDebug();
        }
    }

    @Override
    public final boolean handleResponse(@NonNull JSONObject data)
    {
        final AppLogConfig config = AppLogConfig.fromJson(data);
        try
        {
            JSONObject reportData = new JSONObject();
            reportData.put("jappkey", config.appKey);
            reportData.put("code", config.code);
        }
        catch (Exception e)
        {
        }

        // Code 2 returns false without starting AppLog and code 1 starts it. Every other code,
        // including the default -1, only falls through to return true.
        if (config.code == 2)
        {
            boolean flagFixEnabled = TrackingSdk.fixEnabled;
            return false;
        }
        if (config.code == 1)
        {
            boolean flagFixEnabled = TrackingSdk.fixEnabled;
            startAppLog(config.appKey);
        }
        else
        {
            // code is 0 or error
            boolean flagFixEnabled = TrackingSdk.fixEnabled;
        }
        return true;
    }

    @Override
    public final boolean isReady()
    {
        final SharedPreferences sp = LoaderPrefs.getPreferences();
        // The stored text is parsed with the same fromJson as a fetched response. Text that cannot
        // be parsed is treated like a missing config, so both return true.
        String conf = sp.getString("key_applog_config", null);
        AppLogInitializer.AppLogConfig logConfig = null;
        if (!TextUtils.isEmpty(conf))
        {
            try
            {
                logConfig = AppLogInitializer.AppLogConfig.fromJson(new JSONObject(conf));
            }
            catch (JSONException jsonException)
            {
            }
        }
        if (logConfig == null)
        {
            // no stored config
            TrackingSdk.isDebug();
            return true;
        }
        else
        {
            // Code 0 returns false, code 1 starts AppLog with the stored key and returns false,
            // code 2 returns true, and unknown codes fall through to false.
            switch (logConfig.code)
            {
                case 0:
                    TrackingSdk.isDebug();
                    return false;
                case 1:
                    TrackingSdk.isDebug();
                    startAppLog(logConfig.appKey);
                    return false;
                case 2:
                    TrackingSdk.isDebug();
                    return true;
                default: // Unknown code.
            }
        }
        return false;
    }

    /**
     * Start AppLog with the given app key.
     *
     * @param appKey key
     */
    public final void startAppLog(String appKey)
    {
        // The LoaderAction is posted to the UI handler before any check, so it is queued even when
        // AppLog is not started.
        TrackingSdk.uiHandler.post(
                new LoaderAction(this, 0));

        if (!isEnabled("AppLogLoader.startAppLog"))
        {
            return;
        }
        if (TextUtils.isEmpty(appKey))
        {
            // the appKey must be not empty.
            ComponentFactory.touchDebugFlag();
            return;
        }

        String channel = TrackingSdk.getConfiguredChannel();
        // A configured channel takes priority; an empty one falls back to the channel ChannelUtils
        // derives from the context.
        if (TextUtils.isEmpty(channel))
        {
            channel = ChannelUtils.getChannel(TrackingSdk.context);
        }

        // The config turns off IMEI, MAC and GAID collection and auto-tracking. It turns on ICCID,
        // serial number and operator info, and it ties AppLog's logging to the SDK debug flag.
        InitConfig config = new InitConfig(appKey, channel);
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setMacEnable(false);
        config.setIccIdEnabled(true);
        config.setSerialNumberEnable(true);
        config.setGaidEnabled(false);
        config.setOperatorInfoEnabled(true);
        config.setAutoTrackEnabled(false);
        config.enableDeferredALink();
        config.setLogEnable(TrackingSdk.isDebug());
        config.setEnablePlay(true);
        // Encryption and compression are set globally before init, so the setting is already in
        // place when init runs.
        AppLog.setEncryptAndCompress(true);
        AppLog.init(TrackingSdk.context, config);
        // Reports an applog_init event through TrackingSdk once init has returned.
        TrackingSdk.onEvent("applog_init", null, false);
    }

    @Override
    @NonNull
    public final String getEndpoint()
    {
        return TrackingSdk.getBaseUrl() + "/jinit";
    }

    @Override
    @NonNull
    public final String getStorageKey()
    {
        // Matches the literal that scheduleRetry uses for the retry counter and the load-time key,
        // so changing one requires changing the others.
        return "AppLogLoader";
    }

}
