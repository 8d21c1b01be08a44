/*
 * Copies four components out of a ResultRecord into final fields so they travel together.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public final class ClientComponents {

    public final UserProfile userProfile;

    public final ThicknessType networkConfig;

    public final SettingsSnapshot settings;

    public final RequestTask dataStore;

    /**
     * Copies references once; reassigning the record's fields later does not change this object.
     */
    public ClientComponents(@NonNull ResultRecord trigger) {
        this.settings = trigger.settings;
        this.dataStore = trigger.requestTask;
        this.networkConfig = trigger.thicknessType;
        this.userProfile = trigger.userProfile;
    }
}
