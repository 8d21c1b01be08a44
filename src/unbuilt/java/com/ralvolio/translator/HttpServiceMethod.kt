/*
 * Turns a service method invocation into an OkHttpCall and hands it to a subclass strategy that
 * decides what the caller receives. adapt builds the call from the stored factory, call factory
 * and converter, then passes it to execute with the raw arguments. CallAdapted returns whatever
 * its call adapter produces. Both suspend variants adapt the call into a CancellableTask, enqueue
 * it, and bridge the callback back to the caller's continuation taken from the last argument.
 */
package com.ralvolio.translator

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import okhttp3.Call
import okhttp3.ResponseBody

abstract class HttpServiceMethod<ResponseT : Any, ReturnT : Any>(
    val retrofit: ServiceMethodFactory,
    val callFactory: Call.Factory,
    val responseConverter: Converter<ResponseBody, ResponseT>
) : ServiceMethod<ReturnT>() {

    /**
     * A new OkHttpCall is built on each invocation. Because ReturnT is erased, the cast never
     * fails here, so a result of the wrong type only fails where the value is used.
     */
    final override fun adapt(args: Array<Any?>): ReturnT? =
        execute(OkHttpCall(retrofit, args, callFactory, responseConverter), args) as ReturnT?

    abstract fun execute(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any?

    class CallAdapted <ResponseT : Any, ReturnT : Any>(
        retrofit: ServiceMethodFactory,
        callFactory: Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        private val callAdapter: CallAdapter<ResponseT, ReturnT>
    ) : HttpServiceMethod<ResponseT, ReturnT>(retrofit, callFactory, responseConverter) {
        override fun execute(call: OkHttpCall<ResponseT>, args: Array<Any?>): Any? =
            callAdapter.adapt(call)
    }

    class SuspendForBody<ResponseT : Any>(
        retrofit: ServiceMethodFactory,
        callFactory: Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        private val callAdapter: CallAdapter<ResponseT, CancellableTask<ResponseT>>,
    ) : HttpServiceMethod<ResponseT, Any>(retrofit, callFactory, responseConverter) {

        private val isNullable = false

        override fun execute(
            call: OkHttpCall<ResponseT>,
            args: Array<Any?>
        ): Any? {
            val task = callAdapter.adapt(call)
            // A suspend service method receives its continuation as the last argument.
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                if (isNullable) {
                    // intercepted() wraps the continuation with its dispatcher interceptor, so
                    // resumption from the network callback runs on the caller's dispatcher.
                    val cancellable = CallContinuation(1, continuation.intercepted())
                    cancellable.invokeOnCancellation(CancelOnError(task))
                    task.enqueue(NullableBodyCallback(cancellable))
                    cancellable.getResult()
                } else {
                    val cancellable = CallContinuation(1, continuation.intercepted())
                    // The cancellation handler is registered before enqueue, so it is already
                    // attached when the callback can first fire.
                    cancellable.invokeOnCancellation(JobCancelHandler(task))
                    task.enqueue(BodyCallback(cancellable))
                    cancellable.getResult()
                }
            } catch (e: Exception) {
                // Exceptions raised while setting up or enqueuing the call are passed with the
                // continuation to CallExtensions.suspendAndThrow, and its return value becomes
                // execute's result.
                CallExtensions.suspendAndThrow(e, continuation)
            }
        }
    }

    /**
     * Same flow as SuspendForBody, but with CallCancelHandler and ContinuationCallback in place of
     * JobCancelHandler and BodyCallback.
     */
    class SuspendForResponse<ResponseT : Any>(
        retrofit: ServiceMethodFactory,
        callFactory: Call.Factory,
        responseConverter: Converter<ResponseBody, ResponseT>,
        private val callAdapter: CallAdapter<ResponseT, CancellableTask<ResponseT>>,
    ) : HttpServiceMethod<ResponseT, Any>(retrofit, callFactory, responseConverter) {
        override fun execute(
            call: OkHttpCall<ResponseT>,
            args: Array<Any?>
        ): Any? {
            val task = callAdapter.adapt(call)
            // A suspend service method receives its continuation as the last argument.
            val continuation = args[args.size - 1] as Continuation<Any?>
            return try {
                val cancellable = CallContinuation(1, continuation.intercepted())
                cancellable.invokeOnCancellation(CallCancelHandler(task))
                task.enqueue(ContinuationCallback(cancellable))
                cancellable.getResult()
            } catch (e: Exception) {
                CallExtensions.suspendAndThrow(e, continuation)
            }
        }
    }
}
