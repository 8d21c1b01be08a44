/*
 * Bridges asynchronous work and the login SDK into the rest of the app. The object implements
 * TokenResultListener. On success it stores the token and starts number prefetching through
 * PhoneLoginConfig; on failure it only logs. Separately, await blocks a worker thread until a Task
 * settles, and runAsync pushes a Callable onto the shared executor and hands back a completion
 * source at once. registerAdapters pairs 119 message classes with their encoders on a
 * caller-supplied registrar, and holds no state of its own.
 */
package com.ralvolio.translator

import android.os.Looper
import com.mobile.auth.gatewayauth.TokenResultListener
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException

/**
 * This object holds the task helpers, the token result callback and the encoder registration.
 */
object PhoneLoginHelper2 : TokenResultListener {
    /**
     * The constructed TaskUtils instance is not kept, so only its construction matters here, and
     * it happens before any member of this object runs.
     */
    init {
        // This runs once, on first access to the object.
        TaskUtils()
    }

    /**
     * Blocks the calling thread until the task finishes. It returns the result, or wraps the
     * task's exception in ExecutionException. Calling it on the main thread throws
     * IllegalStateException instead of blocking.
     */
    fun <T> await(task: Task<*>): Any? {
        // Looper.myLooper() returns null on a thread that never prepared a looper. On a plain
        // background thread the comparison is therefore false and blocking is allowed; only the
        // main looper's thread is refused.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw IllegalStateException("await must not be called on the UI thread")
        }
        // A task that has already finished is answered here, without registering listeners or
        // blocking.
        if (task.isComplete) {
            // A complete task that is not successful, whether it failed or was canceled, skips
            // this return and reaches the throw below.
            if (task.isSuccessful) {
                return task.result
            }
            throw ExecutionException(task.exception)
        }
        // The waiter is created only for an unfinished task, so a finished task never gets
        // listeners attached by this method.
        val waiter = TaskUtils.Waiter<Any>()
        // The same waiter handles success, failure and cancellation, so the wait below ends on any outcome.
        task.addOnSuccessListener(waiter).addOnFailureListener(waiter).addOnCanceledListener(waiter)
        // No timeout is passed, so the calling thread stays parked until one of the three
        // listeners fires; a task that never settles keeps it waiting indefinitely.
        waiter.latch.await()
        // Success is checked again after waking, because the latch releases on failure too.
        if (task.isSuccessful) {
            return task.result
        }
        // Failure and cancellation both end here with the same wrapper type, so a caller can't
        // tell them apart by exception class alone and must inspect the wrapped cause.
        throw ExecutionException(task.exception)
    }


    /**
     * Runs the callable on the shared executor and returns the completion source immediately. If
     * execute throws, for example on rejection, the exception is stored on the source rather than
     * thrown. The caller therefore always receives a source.
     */
    fun <T> runAsync(callable: Callable<*>): Any? {
        // Every runAsync call takes the executor from ExecutorHolder, so all callables submitted
        // here compete for the same threads.
        val executor = ExecutorHolder.executor
        // The helper is built before execute so that the catch block below has a source on which
        // to record a submission error.
        val ue = TaskCompletionHelper<T>()
        try {
            // execute only hands the wrapped work to the executor; delivering the callable's
            // result or exception to the source is left to CallableTask.
            executor.execute(CallableTask(ue, callable))
        } catch (e: Exception) {
            ue.setException(e)
        }
        // The return type is Any?, so callers must cast the returned source to use it as a
        // completion source.
        return ue.taskCompletionSource
    }

    /**
     * The environment check failure is only logged here, and nothing is retried.
     */
    override fun onTokenFailed(error: String) {
        PhoneLoginConfig.tokenCallback
        // The tag passed here is "PhoneLoginHelper", not this object's name, so log searches must
        // use that tag; the SDK's error text is appended to the message as received.
        LoginLogger.error(
            "PhoneLoginHelper",
            "初始化时检查环境失败 checkEnvAvailable false：$error"
        )
    }

    /**
     * Success is the only path here that advances the login flow: the token is saved, logged, and
     * prefetching starts with false as its argument. What that flag controls is decided inside
     * PhoneLoginConfig.
     */
    override fun onTokenSuccess(token: String) {
        // The token is stored before prefetching starts.
        PhoneLoginConfig.tokenJson = token
        LoginLogger.info("初始化时检查环境成功 checkEnvAvailable true：$token")
        PhoneLoginConfig.preFetchNumber(false)
    }

    /**
     * Each message class is mapped to the encoder this method registers for it, and every class
     * appears once. A new message type needs its own line, or this method registers nothing for
     * it.
     */
    fun registerAdapters(registrar: ClassKeyedRegistrar) {
        // The registrar is used as passed in; this method neither creates nor stores it, so the
        // caller decides which registrar these mappings land on.
        registrar.subscribe(ClientComponents::class.java, ClientComponentsEncoder)
        registrar.subscribe(SettingsSnapshot::class.java, SettingsSnapshotEncoder)
        registrar.subscribe(LogEntry::class.java, LogEntryEncoder)
        registrar.subscribe(LogRecord::class.java, LogRecordEncoder)
        registrar.subscribe(EqualityHolder::class.java, EqualityHolderEncoder)
        registrar.subscribe(ValueKey2::class.java, ValueKey2Encoder)
        registrar.subscribe(LogDetails::class.java, LogDetailsEncoder)
        registrar.subscribe(LogOptions::class.java, LogOptionsEncoder)
        registrar.subscribe(LogStats::class.java, LogStatsEncoder)
        registrar.subscribe(LogSummary::class.java, LogSummaryEncoder)
        registrar.subscribe(ValueHolder::class.java, ValueHolderEncoder)
        registrar.subscribe(LogParams::class.java, LogParamsEncoder)
        registrar.subscribe(LogResult::class.java, LogResultEncoder)
        registrar.subscribe(LogState::class.java, LogStateEncoder)
        registrar.subscribe(LogStatus::class.java, LogStatusEncoder)
        registrar.subscribe(LogContext::class.java, LogContextEncoder)
        registrar.subscribe(LogMetadata::class.java, LogMetadataEncoder)
        registrar.subscribe(LogPayload::class.java, LogPayloadEncoder)
        registrar.subscribe(LogHeader::class.java, LogHeaderEncoder)
        registrar.subscribe(LogSection::class.java, LogSectionEncoder)
        registrar.subscribe(LogSegment::class.java, LogSegmentEncoder)
        registrar.subscribe(LogAttributes::class.java, LogAttributesEncoder)
        registrar.subscribe(EventEntry::class.java, EventEntryEncoder)
        registrar.subscribe(ValueKey::class.java, ValueKeyEncoder)
        registrar.subscribe(EventRecord::class.java, EventRecordEncoder)
        registrar.subscribe(EventDetails::class.java, EventDetailsEncoder)
        registrar.subscribe(EventOptions::class.java, EventOptionsEncoder)
        registrar.subscribe(ValueToken::class.java, ValueTokenEncoder)
        registrar.subscribe(EventStats::class.java, EventStatsEncoder)
        registrar.subscribe(EventSummary::class.java, EventSummaryEncoder)
        registrar.subscribe(EventParams::class.java, EventParamsEncoder)
        registrar.subscribe(EventResult::class.java, EventResultEncoder)
        registrar.subscribe(ValueStub::class.java, ValueStubEncoder)
        // RequestMessage is one of the pairs whose encoder name does not repeat the class name, so
        // search by class when looking for its encoder.
        registrar.subscribe(RequestMessage::class.java, RequestEncoder)
        registrar.subscribe(EventState::class.java, EventStateEncoder)
        registrar.subscribe(EventStatus::class.java, EventStatusEncoder)
        registrar.subscribe(EventContext::class.java, EventContextEncoder)
        registrar.subscribe(EventMetadata::class.java, EventMetadataEncoder)
        registrar.subscribe(EventPayload::class.java, EventPayloadEncoder)
        registrar.subscribe(EventHeader::class.java, EventHeaderEncoder)
        registrar.subscribe(EventSection::class.java, EventSectionEncoder)
        registrar.subscribe(EmptyConfig::class.java, EmptyConfigEncoder)
        registrar.subscribe(EventSegment::class.java, EventSegmentEncoder)
        registrar.subscribe(SpareMarker::class.java, SpareMarkerEncoder)
        registrar.subscribe(EventAttributes::class.java, EventAttributesEncoder)
        registrar.subscribe(MetricEntry::class.java, MetricEntryEncoder)
        registrar.subscribe(MetricRecord::class.java, MetricRecordEncoder)
        registrar.subscribe(MetricDetails::class.java, MetricDetailsEncoder)
        registrar.subscribe(MetricOptions::class.java, MetricOptionsEncoder)
        registrar.subscribe(MetricStats::class.java, MetricStatsEncoder)
        registrar.subscribe(MetricSummary::class.java, MetricSummaryEncoder)
        registrar.subscribe(MetricParams::class.java, MetricParamsEncoder)
        registrar.subscribe(MetricResult::class.java, MetricResultEncoder)
        registrar.subscribe(MetricState::class.java, MetricStateEncoder)
        registrar.subscribe(MetricStatus::class.java, MetricStatusEncoder)
        registrar.subscribe(MetricContext::class.java, MetricContextEncoder)
        registrar.subscribe(MetricMetadata::class.java, MetricMetadataEncoder)
        registrar.subscribe(MetricPayload::class.java, MetricPayloadEncoder)
        registrar.subscribe(MetricHeader::class.java, MetricHeaderEncoder)
        registrar.subscribe(MetricSection::class.java, MetricSectionEncoder)
        registrar.subscribe(MetricSegment::class.java, MetricSegmentEncoder)
        registrar.subscribe(MetricAttributes::class.java, MetricAttributesEncoder)
        registrar.subscribe(SessionEntry::class.java, SessionEntryEncoder)
        registrar.subscribe(SessionRecord::class.java, SessionRecordEncoder)
        registrar.subscribe(PlaceholderKey::class.java, PlaceholderKeyEncoder)
        // SessionDetails is paired with ProtoEncoder rather than an encoder named after the class.
        // Any change to ProtoEncoder changes how SessionDetails is written.
        registrar.subscribe(SessionDetails::class.java, ProtoEncoder)
        registrar.subscribe(StubValue::class.java, StubValueEncoder)
        registrar.subscribe(SessionOptions::class.java, SessionOptionsEncoder)
        registrar.subscribe(NullEqualityStub::class.java, NullEqualityStubEncoder)
        registrar.subscribe(SessionStats::class.java, SessionStatsEncoder)
        // KeyStub likewise uses ProtobufEncoder, a different object from the ProtoEncoder
        // registered above for SessionDetails. Check which one a change is meant for.
        registrar.subscribe(KeyStub::class.java, ProtobufEncoder)
        registrar.subscribe(SessionSummary::class.java, SessionSummaryEncoder)
        registrar.subscribe(SessionParams::class.java, SessionParamsEncoder)
        registrar.subscribe(SessionResult::class.java, SessionResultEncoder)
        registrar.subscribe(EmptyEqualityStub::class.java, EmptyEqualityStubEncoder)
        registrar.subscribe(SessionState::class.java, SessionStateEncoder)
        registrar.subscribe(ComparableHolder::class.java, ComparableHolderEncoder)
        registrar.subscribe(SessionStatus::class.java, SessionStatusEncoder)
        registrar.subscribe(PlaceholderValue::class.java, PlaceholderValueEncoder)
        // MessageSchema is registered with a serializer object rather than an encoder-named one,
        // but it goes through the same subscribe call as every other entry.
        registrar.subscribe(MessageSchema::class.java, MessageSchemaSerializer)
        registrar.subscribe(LogEvent::class.java, LogEventEncoder)
        registrar.subscribe(SessionContext::class.java, SessionContextEncoder)
        registrar.subscribe(GlobalMetrics::class.java, GlobalMetricsEncoder)
        registrar.subscribe(SessionMetadata::class.java, SessionMetadataEncoder)
        registrar.subscribe(SessionPayload::class.java, SessionPayloadEncoder)
        registrar.subscribe(SessionHeader::class.java, SessionHeaderEncoder)
        registrar.subscribe(SessionSection::class.java, SessionSectionEncoder)
        registrar.subscribe(SessionSegment::class.java, SessionSegmentEncoder)
        registrar.subscribe(SessionAttributes::class.java, SessionAttributesEncoder)
        registrar.subscribe(UsageEntry::class.java, UsageEntryEncoder)
        registrar.subscribe(UsageRecord::class.java, UsageRecordEncoder)
        registrar.subscribe(UsageDetails::class.java, UsageDetailsEncoder)
        registrar.subscribe(UsageOptions::class.java, UsageOptionsEncoder)
        registrar.subscribe(UsageStats::class.java, UsageStatsEncoder)
        registrar.subscribe(ClientInfo::class.java, ClientInfoEncoder)
        registrar.subscribe(UsageSummary::class.java, UsageSummaryEncoder)
        registrar.subscribe(UsageParams::class.java, UsageParamsEncoder)
        registrar.subscribe(UsageResult::class.java, UsageResultEncoder)
        registrar.subscribe(UsageState::class.java, UsageStateEncoder)
        registrar.subscribe(UsageStatus::class.java, UsageStatusEncoder)
        registrar.subscribe(UsageContext::class.java, UsageContextEncoder)
        registrar.subscribe(UsageMetadata::class.java, UsageMetadataEncoder)
        // LogMessage maps to MessageEncoder, not to a LogMessage-named encoder, so renaming either
        // side requires editing this line by hand.
        registrar.subscribe(LogMessage::class.java, MessageEncoder)
        registrar.subscribe(DecodeRequest::class.java, DecodeRequestEncoder)
        registrar.subscribe(UsagePayload::class.java, UsagePayloadEncoder)
        registrar.subscribe(UsageHeader::class.java, UsageHeaderEncoder)
        registrar.subscribe(UsageSection::class.java, UsageSectionEncoder)
        registrar.subscribe(UsageSegment::class.java, UsageSegmentEncoder)
        registrar.subscribe(UsageAttributes::class.java, UsageAttributesEncoder)
        registrar.subscribe(TimingEntry::class.java, TimingEntryEncoder)
        registrar.subscribe(TimingRecord::class.java, TimingRecordEncoder)
        registrar.subscribe(TimingDetails::class.java, TimingDetailsEncoder)
        registrar.subscribe(TimingOptions::class.java, TimingOptionsEncoder)
        registrar.subscribe(TimingStats::class.java, TimingStatsEncoder)
        registrar.subscribe(ValueEqualityStub::class.java, ValueEqualityStubEncoder)
        registrar.subscribe(TimingSummary::class.java, TimingSummaryEncoder)
        registrar.subscribe(TimingParams::class.java, TimingParamsEncoder)
        registrar.subscribe(TimingResult::class.java, TimingResultEncoder)
        // This is the last of 119 subscribe calls. A class left out of the list gets no encoder
        // from this method, since nothing here falls back or registers by pattern.
        registrar.subscribe(TimingState::class.java, TimingStateEncoder)
    }
}
