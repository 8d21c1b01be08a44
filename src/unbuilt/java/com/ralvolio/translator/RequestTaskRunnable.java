/*
 * Starts one request of a unified network task. If the task is already canceled, it only logs. If
 * any interceptors are registered, it calls the first one and stops. Otherwise it picks a handler
 * (the first registered cache whose prediction accepts the URL and headers, or the network), runs
 * it on this thread, and then schedules a timeout task. The timeout delay is (retryTimes + 1) *
 * retryInterval milliseconds; for example, 2 retries at 1000 ms give 3000 ms.
 */
package com.ralvolio.translator;

import anet.channel.request.Request;
import anet.channel.thread.ThreadPoolExecutorFactory;
import anet.channel.util.ALog;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class RequestTaskRunnable implements Runnable {
    public final RequestHolder holder;

    public RequestTaskRunnable(final RequestHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        final RequestHolder holder = this.holder;
        final Request request = holder.task.requestConfig.request;
        final ResultCallback resultCallback = holder.task.resultCallback;
        // 判断请求是否已经取消或超时
        if (holder.task.canceled.get()) {
            ALog.i("anet.UnifiedRequestTask", "request canneled or timeout in processing interceptor", request.getSeq());
        }
        else {
            final CopyOnWriteArrayList<RequestInterceptor> interceptors = InterceptorRegistry.interceptors;
            // 检查拦截器列表是否非空，并调用第一个拦截器
            if (interceptors.size() > 0) {
                // Only the first interceptor is called, with no arguments, and this method does
                // nothing more on this path.
                interceptors.get(0).intercept();
            }
            else {
                // 更新请求上下文中的请求对象和结果回调
                holder.task.requestConfig.request = request;
                holder.task.resultCallback = resultCallback;
                Cache cache = null;
                // 如果启用了缓存，查找能处理该请求的缓存
                if (GlobalConfig.cacheEnabled) {
                    final String url = holder.task.requestConfig.getUrlString();
                    final Map<String, String> headers = holder.task.requestConfig.request.getHeaders();
                    // The read lock lets several runs scan the registry at once. The first
                    // matching entry wins, so list order sets priority.
                    final ReentrantReadWriteLock.ReadLock readLock = CacheRegistry.readLock;
                    try {
                        readLock.lock();
                        final Iterator iterator = CacheRegistry.cacheEntries.iterator();
                        while (iterator.hasNext()) {
                            final CacheRegistry.Entry entry = (CacheRegistry.Entry) iterator.next();
                            if (entry.prediction.handleCache(url, headers)) {
                                cache = entry.cache;
                                break;
                            }
                        }
                    } finally {
                        // Released in finally so an exception thrown by a prediction does not
                        // leave the registry locked against writers.
                        readLock.unlock();
                    }
                }
                // 根据是否有缓存来选择请求任务类型
                RequestTask networkTask;
                if (cache != null) {
                    networkTask = new CachedRequestTask(holder.task, cache);
                }
                else {
                    // 创建网络请求任务
                    networkTask = new NetworkRequestTask(holder.task, null, null);
                }
                // 执行请求任务
                holder.task.networkTask = networkTask;
                // run is called directly, so the timeout is scheduled only after it returns and
                // its delay counts from then.
                holder.task.networkTask.run();
                // 启动请求超时任务。如果请求在超时时间内未完成，将会执行超时处理
                holder.task.timeoutFuture = ThreadPoolExecutorFactory.submitScheduledTask(new RequestTimeoutTask(holder), (holder.task.requestConfig.retryTimes + 1) * holder.task.requestConfig.retryInterval, TimeUnit.MILLISECONDS);
            }
        }
    }
}
