/*
 * Copies eleven fields of a TranslateRequest into final fields, fixing their values as they were
 * at construction.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

public final class SettingsSnapshot {

    public final String title;

    public final String subtitle;

    public final String description;

    public final StyleList style;

    public final String url;

    public final String label;

    /**
     * The Boolean and Integer fields are boxed and stay null when the request's values are null;
     * unboxing them directly would then throw.
     */
    public final Boolean visible;

    public final Boolean enabled;

    public final Boolean required;

    public final Integer minCount;

    public final Integer maxCount;

    public SettingsSnapshot(@NonNull TranslateRequest body) {
        this.title = body.title;
        this.subtitle = body.subtitle;
        this.description = body.description;
        this.style = body.style;
        this.url = body.url;
        this.label = body.label;
        this.visible = body.visible;
        this.enabled = body.enabled;
        this.required = body.required;
        this.minCount = body.minCount;
        this.maxCount = body.maxCount;
    }
}
