/*
 * Reads coroutine scheduler settings once, in the static initializer, under
 * kotlinx.coroutines.scheduler keys through ValueConverter. It exposes them together with the
 * shared dispatcher and two fixed task queue markers.
 */
package com.ralvolio.translator;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmField;
import kotlin.ranges.RangesKt;

public final class SchedulerConfig {
    @JvmField
    public static final ConstantIntValue blockingTaskQueue;
    @JvmField
    public static final ConstantIntValue cpuTaskQueue;
    @JvmField
    public static final DispatcherHolder defaultDispatcher;
    @JvmField
    public static final int maxPoolSize;
    @JvmField
    public static final long resolutionNanos;
    @JvmField
    public static final long keepAliveNanos;
    @JvmField
    public static final int corePoolSize;

    static {
        resolutionNanos = ValueConverter.getLong("kotlinx.coroutines.scheduler.resolution.ns", 100000, 1, Long.MAX_VALUE);
        // The second argument is the processor count raised to at least 2, so a 1-core device gets
        // 2 and an 8-core device gets 8.
        corePoolSize = ValueConverter.getInt("kotlinx.coroutines.scheduler.core.pool.size", RangesKt.coerceAtLeast(ProcessorCount.availableProcessors, 2), 1, 0, 8);
        maxPoolSize = ValueConverter.getInt("kotlinx.coroutines.scheduler.max.pool.size", 2097150, 0, 2097150, 4);
        // The keep-alive value is in seconds and is converted to nanoseconds, so 60 seconds
        // becomes 60,000,000,000.
        keepAliveNanos = TimeUnit.SECONDS.toNanos(ValueConverter.getLong("kotlinx.coroutines.scheduler.keep.alive.sec", 60, 1, Long.MAX_VALUE));
        defaultDispatcher = DispatcherHolder.INSTANCE;
        // The CPU and blocking queues are told apart only by the values 0 and 1.
        cpuTaskQueue = new ConstantIntValue(0);
        blockingTaskQueue = new ConstantIntValue(1);
    }
}
