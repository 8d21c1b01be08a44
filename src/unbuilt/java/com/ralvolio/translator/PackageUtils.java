/*
 * Reads install facts about packages. getLongField fetches a long PackageInfo field by reflection
 * and falls back to the APK file's modification time. getSignatureHash hashes the first signing
 * certificate of a named package. Both swallow every failure and return null or an empty string
 * instead of throwing.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.io.File;
import java.util.HashMap;

public final class PackageUtils {
   // Reads a long field of PackageInfo by name, falling back to the APK's modification time
   public static Long getLongField(PackageInfo info, String fieldName) {
      Long value;
      try {
         // Callers may name any field, for example "firstInstallTime"; an unknown name, a value
         // not convertible to long, an access failure or a null info all end in null here.
         value = PackageInfo.class.getDeclaredField(fieldName).getLong(info);
      } catch (IllegalArgumentException e) {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
         value = null;
      } catch (SecurityException e) {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
         value = null;
      } catch (IllegalAccessException e) {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
         value = null;
      } catch (NoSuchFieldException e) {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
         value = null;
      } catch (Exception e) {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
         value = null;
      }

      if (value == null) {
         try {
            String publicSourceDir = info.applicationInfo.publicSourceDir;
            // File.lastModified returns 0 when the file is missing or unreadable, so the fallback
            // may yield 0; a null applicationInfo or path throws and leaves value null.
            value = new File(publicSourceDir).lastModified();
         } catch (NullPointerException e) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
         } catch (SecurityException e) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
         } catch (Exception e) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
         }
      }

      return value;
   }

   public static String getSignatureHash(Context context, String pkgName) {
      try {
         // Flag 64 is PackageManager.GET_SIGNATURES; only the first entry is hashed.
         Signature[] signatures = context.getPackageManager().getPackageInfo(pkgName, 64).signatures;
         if (signatures.length > 0) {
            return CryptoUtil.hashBytes(signatures[0].toByteArray());
         }
      } catch (PackageManager.NameNotFoundException e) {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
      } catch (Exception e) {
         HashMap<String, String> templates = SyncUtils.urlTemplates;
      }

      // Reached when the array is empty, the package is unknown or any other exception occurs.
      return "";
   }
}
