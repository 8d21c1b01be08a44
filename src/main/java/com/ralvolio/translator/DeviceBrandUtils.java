/*
 * Detects the device vendor in two ways. isEmui reads the ro.build.version.emui system property by
 * reflection and reports whether it is non-empty. isHonor checks Build.BRAND first and falls back
 * to Build.MANUFACTURER, matching an honor prefix without regard to case.
 */
package com.ralvolio.translator;

import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceBrandUtils {

   public static final int UNSET = 0;

   static {
      new AtomicBoolean(false);
   }

   public static boolean isEmui() {
      try {
         // SystemProperties is looked up by name through reflection, so any lookup or invoke
         // failure ends in the catch and the method returns false.
         Class systemProperties = Class.forName("android.os.SystemProperties");
         String emuiVersion = (String)systemProperties.getDeclaredMethod("get", new Class[]{String.class}).invoke(systemProperties, new Object[]{"ro.build.version.emui"});
         if(!TextUtils.isEmpty(emuiVersion)) {
            return true;
         }
      } catch (Exception e) {
      }

      return false;
   }

   public static boolean isHonor() {
      String brand = Build.BRAND;
      // The brand is lowercased before the prefix test, so a brand "HONOR" or "Honor-X" returns
      // true without the manufacturer being read.
      if(TextUtils.isEmpty(brand) || !brand.toLowerCase().startsWith("honor")) {
         String manufacturer = Build.MANUFACTURER;
         // The manufacturer is consulted only when the brand is empty or lacks the prefix, and a
         // null or empty manufacturer leads to false.
         if((TextUtils.isEmpty(manufacturer) || !manufacturer.toLowerCase().startsWith("honor")) && !"HONOR".equalsIgnoreCase(manufacturer)) {
            return false;
         }
      }

      return true;
   }
}
