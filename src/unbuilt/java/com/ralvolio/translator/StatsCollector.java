/*
 * Per-key store of stats, each saved as a small JSON-style string in a synchronized map reached
 * through the Holder singleton.
 */
package com.ralvolio.translator;

import anet.channel.util.StringUtils;

import java.util.Collections;
import java.util.Map;

public final class StatsCollector {
    /**
     * 单例对象
     */
    public final static class Holder {
        public final static StatsCollector INSTANCE = new StatsCollector();
    }

    public final Map<String, String> stats = Collections.synchronizedMap(new StatsMap());

    /**
     * 记录统计信息
     * @param key
     * @param payload
     */
    public final void record(String key, SerializedPayload payload) {

        // Blank keys record nothing.
        if (StringUtils.isBlank(key)) {
            return;
        }

        // For oneWayTime 120 and totalSize 2048 this yields {"oneWayTime" : 120, "totalSize" :
        // 2048}.
        StringBuilder builder = new StringBuilder(48).append("{\"oneWayTime\" : ").append(payload.oneWayTime)
                .append(", \"totalSize\" : ").append(payload.totalSize).append("}");

        this.stats.put(key, builder.toString());
    }
}
