/*
 * Static helpers about the running process and the device. isCurrentProcess works out this
 * process's name, caches it, and compares it with the package name plus an optional suffix.
 * getProcessName reads a process name from /proc, getSystemProperty reads a property through
 * reflection, and isRooted checks a fixed list of su file paths.
 */
package com.ralvolio.translator;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;

public final class ProcessUtils {

    public static Boolean cachedResult;
    /**
     * Filled by the first isCurrentProcess call and reused after that; a null or empty value
     * causes the lookup to run again.
     */
    public static String processName;

    public static boolean isCurrentProcess(Application application, String service) {
        if (TextUtils.isEmpty(processName)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                try {
                    @SuppressLint("PrivateApi") Class<?> activityThread = Class.forName("android.app.ActivityThread");
                    @SuppressLint("DiscouragedPrivateApi") Method getProcessName = activityThread.getDeclaredMethod("currentProcessName");
                    processName = (String) getProcessName.invoke(null);
                } catch (Exception e) {
                    // If the hidden method can't be reached, the package name is used instead,
                    // which then matches only when service is null.
                    processName = application.getPackageName();
                }
            }
        }
        String currentProcessName = processName;
        String packgeName = application.getPackageName();
        // An unknown name, or one that does not start with the package name, counts as a match and
        // returns true.
        if (TextUtils.isEmpty(currentProcessName) || !currentProcessName.startsWith(packgeName)) {
            return true;
        }
        String targetProcessName = null;
        if (service == null) {
            targetProcessName = packgeName;
        } else {
            // Example: with package com.a and service "push", only a process named com.a:push
            // matches.
            targetProcessName = packgeName + ":" + service;
        }
        return targetProcessName.equals(currentProcessName);
    }

    /**
     * The name of the process with this pid, read from /proc; null when it can't be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedInputStream bis = new BufferedInputStream(new FileInputStream("/proc/" + pid + "/cmdline"))) {
            String cmdline = readStream(bis);
            // cmdline holds the arguments separated by NUL bytes, so the name is everything before
            // the first one.
            int end = cmdline.indexOf('\0');
            String name = (end >= 0 ? cmdline.substring(0, end) : cmdline).trim();
            return name.isEmpty() ? null : name;
        } catch (Exception e) {
            return null;
        }
    }

    public static String readStream(BufferedInputStream bis) {
        StringBuilder sb = new StringBuilder();
        byte[] buf = new byte[512];
        int len;
        try {
            do {
                // Each pass reads up to 512 bytes. The loop stops once a read returns fewer, such
                // as a final short chunk or -1 at end of stream; bytes are decoded with the
                // platform default charset.
                len = bis.read(buf);
                if (len > 0) {
                    sb.append(new String(buf, 0, len));
                }
            } while (len >= buf.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * 获取系统属性
     */
    public static String getSystemProperty(String propName) {
        String value = null;
        try {
            // Returns null when the class or method can't be reached or the call fails, because
            // the exception is swallowed.
            Object result = Class.forName("android.os.SystemProperties").getMethod("get", String.class).invoke(null, propName);
            if (result != null) {
                value = (String) result;
            }
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * 方法描述：判断设备是否有root权限
     */
    public static boolean isRooted() {
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) return true;
        }
        return false;
    }
}
