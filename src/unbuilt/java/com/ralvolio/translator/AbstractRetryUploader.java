/*
 * Retries a report upload with a delay that lengthens as a stored attempt count grows. Subclasses
 * supply the storage key, endpoint, readiness test and response handler. scheduleRetry either
 * sends at once or posts a RetryRunnable to the main thread. sendRetry bumps the stored count,
 * posts an empty JSON body, and calls scheduleRetry again on an error or any reply not accepted.
 */
package com.ralvolio.translator;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import org.json.JSONObject;

/**
 * 文件描述：重试上报
 */
public abstract class AbstractRetryUploader {

  public static boolean enabled;

  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public Runnable pendingRunnable = null;

  @NonNull
  public abstract String getStorageKey();

  @NonNull
  public abstract String getEndpoint();

  public abstract boolean handleResponse(@NonNull JSONObject data);

  public abstract boolean isReady();

  public void scheduleRetry(final boolean isFromResume) {
    final int attempt = EventPrefs.getEventCount(getStorageKey());

    // At 100 or more stored attempts, no further send is scheduled.
    if (attempt >= 100) {
      getStorageKey();
      AppContext.isDebugEnabled();

      return;
    }

    long delay;

    // A resume sends immediately. Otherwise the delay steps up with the count; for example,
    // attempt 4 waits 3000 ms and attempt 25 waits 60000 ms.
    if (isFromResume) {
      delay = 0;
    } else if (attempt < 3) {
      delay = 1000;
    } else if (attempt < 5) {
      delay = 3000;
    } else if (attempt < 10) {
      delay = 10000;
    } else if (attempt < 20) {
      delay = 15000;
    } else if (attempt < 30) {
      delay = 60000;
    } else {
      delay = 120000;
    }

    getStorageKey();
    long seconds = delay / 1000;
    AppContext.isDebugEnabled();

    if (isFromResume) {
      sendRetry(attempt);
    } else {
      mainHandler.postDelayed(new RetryRunnable(this, attempt), delay);
    }
  }

  public final void sendRetry(final int attempt) {
    // The count is stored before the request is sent, so an attempt counts even if no callback
    // ever arrives.
    EventPrefs.getPreferences().edit().putInt("key_event_count_" + getStorageKey(), attempt + 1).apply();
    EventPrefs.saveEventTime(getStorageKey(), System.currentTimeMillis());

    String url = UrlParamBuilder.buildUrl(AppContext.application, getEndpoint() + "?retryCount=" + attempt);

    JSONObject postData = new JSONObject();

    new JsonPostRequest(
        url,
        postData,
        new JsonPostRequest.ResultCallback() {
          @Override
          public void onError(final int errorCode) {
            scheduleRetry(false);
          }

          @Override
          public void onSuccess(@NonNull final JSONObject response) {
            int code = response.optInt("");
            if (code == 200) {
              final JSONObject data = response.optJSONObject("data");
              // Only a code of 200 with a data object that handleResponse accepts ends the cycle;
              // anything else schedules another retry.
              if (data != null && handleResponse(data)) return;
            }
            scheduleRetry(false);
          }
        })
        .send();
  }

  public final void runWhenOnline(final long delayMs) {
    if (!isReady()) {
      return;
    }

    // isReady gates both the delayed UiTaskRunnable and the connectivity callback. With no
    // callback holder, only the delayed task is posted.
    mainHandler.postDelayed(new UiTaskRunnable(this, 1), delayMs);

    BooleanCallback callback =
        new BooleanCallback() {
          @Override
          public void onResult(final boolean isConnected) {
            // pendingRunnable is cleared after it runs, so each runnable set here runs at most
            // once.
            if (isConnected && pendingRunnable != null) {
              pendingRunnable.run();
              pendingRunnable = null;
            }
          }
        };

    ReportCallbackHolder holder = AppContext.callbackHolder;
    if (holder != null) {
      holder.callbacks.add(callback);
    }
  }
}
