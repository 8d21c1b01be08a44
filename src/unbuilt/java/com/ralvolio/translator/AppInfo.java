/*
 * Collects details about one installed package as strings, along with the caller's own package
 * name and a channel tag. The details are label, version name and code, install and update times,
 * installer, signature hash and system flag. The full constructor fills them from the package
 * manager. A second constructor records only the tag and own package name, and a third copies
 * another instance's strings.
 */
package com.ralvolio.translator;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

public class AppInfo {
    public final String channelTag;
    public String appLabel;
    public String versionName;
    public String versionCode;
    public String firstInstallTime;
    public String packageName;
    public  String lastUpdateTime;
    public final String selfPackageName;
    public String installerPackage;
    public String appSignature;
    public String isSystemApp;
    public PackageInfo packageInfo;
    public PackageManager packageManager;


    /**
     * Fields are filled in order, so a NameNotFoundException from getPackageInfo leaves every
     * detail null. An Error raised partway keeps earlier fields and leaves later ones null. Other
     * runtime exceptions propagate to the caller.
     */
    public AppInfo(Context context, String packageName, String channelTag) {
        this.packageName = packageName;
        this.channelTag = channelTag;
        this.selfPackageName = context.getPackageName();
        packageManager = context.getPackageManager();
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            appLabel = packageInfo.applicationInfo.loadLabel(packageManager).toString();
            this.versionName = getVersionNameOfPackage(context, packageName);
            // A failed lookup gives -1 here, stored as the string "-1".
            this.versionCode = String.valueOf(getVersionCodeOfPackage(context, packageName));
            this.firstInstallTime = String.valueOf(PackageUtils.getLongField(packageInfo, "firstInstallTime"));
            this.lastUpdateTime = String.valueOf(PackageUtils.getLongField(packageInfo, "lastUpdateTime"));
            this.installerPackage = packageManager.getInstallerPackageName(this.packageName);
            this.appSignature = PackageUtils.getSignatureHash(context, this.packageName);
            this.isSystemApp = String.valueOf(isSystemPackage(packageInfo));
        } catch (PackageManager.NameNotFoundException e) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
        } catch (Error e) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
        }
    }

    public AppInfo(Context context) {
        // Leaves every package detail null and uses the fixed tag "beat".
        this.channelTag = "beat";
        this.selfPackageName = context.getPackageName();
    }

    /**
     * Copies only the string fields; packageInfo and packageManager stay null in the copy.
     */
    public AppInfo(AppInfo other) {
        this.packageName = other.packageName;
        this.appLabel = other.appLabel;
        this.versionName = other.versionName;
        this.versionCode = other.versionCode;
        this.firstInstallTime = other.firstInstallTime;
        this.lastUpdateTime = other.lastUpdateTime;
        this.channelTag = other.channelTag;
        this.selfPackageName = other.selfPackageName;
        this.installerPackage = other.installerPackage;
        this.appSignature = other.appSignature;
        this.isSystemApp = other.isSystemApp;
    }

    private String getVersionNameOfPackage(Context context, String packageName) {
        String str = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // Falls back to the empty string whenever the package cannot be read.
            return packageInfo!=null?packageInfo.versionName:str;
        } catch (PackageManager.NameNotFoundException e) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
            return str;
        } catch (Exception e2) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
            return str;
        }
    }

    private int getVersionCodeOfPackage(Context context, String packageName) {
        int versionCode = -1;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            // -1 marks a failed lookup.
            return packageInfo!=null?packageInfo.versionCode:versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
            return versionCode;
        } catch (Exception e2) {
            HashMap<String, String> templates = SyncUtils.urlTemplates;
            return versionCode;
        }
    }

    private boolean isSystemPackage(PackageInfo packageInfo) {
        // Bit 1 of applicationInfo.flags is ApplicationInfo.FLAG_SYSTEM, set for apps installed in
        // the system image.
        return (packageInfo.applicationInfo.flags & 1) == 1;
    }
}
