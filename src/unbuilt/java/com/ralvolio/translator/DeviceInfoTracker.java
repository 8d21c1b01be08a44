/*
 * Keeps a snapshot of device properties in the SharedPreferences file "h", each value passed
 * through pickValue and stored under a one-letter key. syncInfo reads the stored values and
 * computes fresh ones. When anything changed, it rewrites the whole set and makes PrefsHelper
 * reload. RetryTask puts that sync behind a counted series of delayed reposts, and WifiStateTask
 * refreshes only the MAC entry when a Wi-Fi state broadcast arrives.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;

public final class DeviceInfoTracker {
   public final Context context;
   public final DeviceInfoTracker.RetryTask retryRunnable = new DeviceInfoTracker.RetryTask();
   public IntentFilter intentFilter = null;
   public ReceiverProxy listener = null;
   /**
    * Counts RetryTask reposts; once it reaches 10, later runs go straight to syncInfo.
    */
   public int retryCount = 0;
   public StateReceiver receiver = null;

   public DeviceInfoTracker(Context context) {
      this.context = context;
   }

   // Hashes the new value when present, otherwise keeps the stored one
   public static String pickValue(String oldValue, String newValue) {
      String result;
      if (!TextUtils.isEmpty(newValue)) {
         result = SyncUtils.hashString(newValue);
      } else {
         result = oldValue;
      }

      return result;
   }

   /**
    * Stored entries come from SyncUtils.hashString, so each comparison sets a stored entry against
    * hashString of the current value; an unavailable value (null or empty) yields the stored entry
    * and counts as unchanged.
    */
   public static void syncInfo(DeviceInfoTracker handler) {
      HashMap<String, String> templates = SyncUtils.urlTemplates;
      Context context = handler.context;
      // Mode 0 is Context.MODE_PRIVATE; each missing key reads as an empty string.
      SharedPreferences prefs = context.getSharedPreferences("h", 0);
      String oldSerial = prefs.getString("b", "");
      String oldValueC = prefs.getString("c", "");
      String oldOperator = prefs.getString("m", "");
      String oldModel = prefs.getString("a", "");
      String oldMac = prefs.getString("d", "");
      String oldValueF = prefs.getString("f", "");
      String oldSdk = prefs.getString("k", "");
      String oldStorage = prefs.getString("g", "");
      String oldDensity = prefs.getString("h", "");
      String oldResolution = prefs.getString("i", "");
      String oldManufacturer = prefs.getString("j", "");
      String serial = pickValue(oldSerial, DeviceInfo.getSerialNumber());
      // The new value is a literal empty string, so valueC, like valueF below, always equals the
      // stored entry.
      String valueC = pickValue(oldValueC, "");
      String operator = pickValue(oldOperator, DeviceInfo.getOperator(context));
      String rawModel = "";
      // Any exception leaves rawModel empty, which makes pickValue keep the stored model.
      try {
         rawModel = Build.MODEL;
      } catch (Exception e) {
      }
      String model = pickValue(oldModel, rawModel);
      String mac = pickValue(oldMac, DeviceInfo.getMacAddress(context));
      String valueF = pickValue(oldValueF, "");
      String rawSdk = "";
      try {
         rawSdk = String.valueOf(Build.VERSION.SDK_INT);
      } catch (Exception e) {
      }
      String rawManufacturer = "";
      String sdk = pickValue(oldSdk, rawSdk);
      String storage = pickValue(oldStorage, DeviceInfo.getStorageTotal());
      String density = pickValue(oldDensity, DeviceInfo.getDensityDpi(context));
      String resolution = pickValue(oldResolution, DeviceInfo.getScreenResolution(context));
      try {
         rawManufacturer = Build.MANUFACTURER;
      } catch (Exception e) {
      }
      String manufacturer = pickValue(oldManufacturer, rawManufacturer);
      HashMap<String, String> checkTemplates = SyncUtils.urlTemplates;
      // Writes only when at least one of the eleven values differs; for example, a new SDK level
      // changes the entry for "k" and all eleven keys are rewritten in one commit.
      if (!isSameValue(oldSerial, serial) || !isSameValue(oldValueC, valueC) || !isSameValue(oldOperator, operator)
            || !isSameValue(oldModel, model) || !isSameValue(oldMac, mac) || !isSameValue(oldValueF, valueF)
            || !isSameValue(oldSdk, sdk) || !isSameValue(oldStorage, storage) || !isSameValue(oldDensity, density)
            || !isSameValue(oldResolution, resolution) || !isSameValue(oldManufacturer, manufacturer)) {
         SharedPreferences.Editor editor = prefs.edit();
         editor.putString("a", model);
         editor.putString("b", serial);
         editor.putString("c", valueC);
         editor.putString("d", mac);
         editor.putString("f", valueF);
         editor.putString("k", sdk);
         editor.putString("m", operator);
         editor.putString("g", storage);
         editor.putString("h", density);
         editor.putString("i", resolution);
         editor.putString("j", manufacturer);
         // commit writes synchronously; a failure is swallowed, so the next sync compares against
         // whatever was last persisted.
         try {
            editor.commit();
         } catch (Exception e) {
         }

         // Serial and valueC are left out here, so a change confined to those two is saved but
         // does not trigger a PrefsHelper reload.
         if (!isSameValue(oldOperator, operator) || !isSameValue(oldModel, model) || !isSameValue(oldMac, mac)
               || !isSameValue(oldValueF, valueF) || !isSameValue(oldSdk, sdk) || !isSameValue(oldStorage, storage)
               || !isSameValue(oldDensity, density) || !isSameValue(oldResolution, resolution)
               || !isSameValue(oldManufacturer, manufacturer)) {
            PrefsHelper helper = PrefsHelper.getInstance(context);
            synchronized (helper.lock) {
               // Resets loaded and calls reloadIfNeed inside one lock, so no other holder of
               // helper.lock runs between the two steps.
               helper.loaded = false;
               helper.reloadIfNeed();
            }
         }
      }
   }

   /**
    * A null old value goes through TextUtils.equals, which is true only when the new value is also
    * null; otherwise String.equals is used, so a null new value gives false.
    */
   public static boolean isSameValue(String oldValue, String newValue) {
      boolean same;
      if (oldValue == null) {
         same = TextUtils.equals(oldValue, newValue);
      } else {
         same = oldValue.equals(newValue);
      }

      return same;
   }

   // Retries every 5 seconds, up to 10 times, before syncing the device info
   public final class RetryTask implements Runnable {
      @Override
      public final void run() {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
         try {
            DeviceInfoTracker tracker = DeviceInfoTracker.this;
            Context context = tracker.context;
            int count = tracker.retryCount;
            // Trace: runs 1 to 10 raise retryCount to 1 through 10, and each reposts this task
            // 5000 ms later; run 11 finds 10 and calls syncInfo, about 50 seconds after the first
            // run.
            if (count < 10) {
               count++;
               tracker.retryCount = count;
               EventBus eventBus = EventBus.instance;
               synchronized (EventBus.class) {
                  EventBus.instance.handler.postDelayed(this, 5000L);
               }
            } else {
               DeviceInfoTracker.syncInfo(tracker);
            }
         } catch (Exception e) {
            HashMap<String, String> errorTemplates = SyncUtils.urlTemplates;
         }
      }
   }

   public final class WifiStateTask implements Runnable {
      public final Intent intent;

      public WifiStateTask(Intent intent) {
         this.intent = intent;
      }

      @Override
      public final void run() {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
         // Other broadcast actions are ignored; only the MAC entry "d" is refreshed here, with the
         // same compare, commit and reload steps that syncInfo uses.
         if ("android.net.wifi.WIFI_STATE_CHANGED".equals(this.intent.getAction())) {
            DeviceInfoTracker tracker = DeviceInfoTracker.this;
            Context context = tracker.context;
            SharedPreferences prefs = context.getSharedPreferences("h", 0);
            String oldMac = prefs.getString("d", "");
            String mac = DeviceInfoTracker.pickValue(oldMac, DeviceInfo.getMacAddress(context));
            if (!DeviceInfoTracker.isSameValue(oldMac, mac)) {
               SharedPreferences.Editor editor = prefs.edit();
               editor.putString("d", mac);
               try {
                  editor.commit();
               } catch (Exception e) {
               }

               PrefsHelper helper = PrefsHelper.getInstance(context);
               synchronized (helper.lock) {
                  helper.loaded = false;
                  helper.reloadIfNeed();
               }
            }
         }
      }
   }
}
