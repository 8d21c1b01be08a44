/*
 * Singleton KeyValueStore subclass whose only override is getSpName, which gives the store the
 * fixed name VipCountDownTime.
 */
package com.ralvolio.translator;

public final class VipCountDownTimeInfo extends KeyValueStore {
    // Fields
    public static final VipCountDownTimeInfo INSTANCE = new VipCountDownTimeInfo();

    // Methods
    @Override
    public final String getSpName() {
        return "VipCountDownTime";
    }
}
