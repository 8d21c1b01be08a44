/*
 * Tracks resource-loading requests in a weakly keyed set, plus a strongly held set of requests
 * waiting while paused. Weak keys let a request no one else references be garbage collected
 * without explicit removal. restartRequests clears each unfinished request and either begins it
 * again or, while paused, parks it in pendingRequests.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public final class RequestTracker {

    /** 跟踪加载资源的请求 */
    public final Set<Request2> requests =
            Collections.newSetFromMap(new WeakHashMap<Request2, Boolean>());

    /** 暂停期间等待重新开始的请求。 */
    public final HashSet pendingRequests = new HashSet();

    /** 是否已暂停。最初为false。 */
    public boolean isPaused;

    public final boolean removeRequest(@Nullable Request2 request) {
        if (request == null) {
            // A null request counts as removed.
            return true;
        }
        boolean isOwnedByUs = requests.remove(request);
        // Avoid short circuiting.
        isOwnedByUs = pendingRequests.remove(request) || isOwnedByUs;
        if (isOwnedByUs) {
            request.clear();
        }
        return isOwnedByUs;
    }

    public final void restartRequests() {
        // Finished or already cleared requests are skipped. The others are cleared first so that
        // begin starts them from scratch.
        for (Request2 request : (ArrayList<Request2>) CollectionUtils.snapshot(requests)) {
            if (!request.isComplete() && !request.isCleared()) {
                request.clear();
                if (!isPaused) {
                    request.begin();
                } else {
                    pendingRequests.add(request);
                }
            }
        }
    }

    @Override
    public final String toString() {
        return super.toString() + "{numRequests=" + requests.size() + ", isPaused=" + isPaused + "}";
    }
}
