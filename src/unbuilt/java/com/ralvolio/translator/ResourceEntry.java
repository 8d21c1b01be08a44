/*
 * All four fields are final and set only in the constructor, so an entry never changes; arguments
 * are stored as given, with no null checks.
 */
package com.ralvolio.translator;

// 资源条目：三个字符串字段及一个 ResourceConfig 配置
public final class ResourceEntry {
    public final String key;
    public final String value;
    public final String label;

    public final ResourceConfig config;

    public ResourceEntry(String key, String value, String label, ResourceConfig config) {
        this.key = key;
        this.value = value;
        this.label = label;
        this.config = config;
    }
}
