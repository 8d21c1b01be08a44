/*
 * Recycles resources either at once or later on the main thread. recycleSafely recycles in place
 * unless a recycle is already under way or the caller marks it pending; in that case it posts
 * message 1, carrying the resource, to a main-looper handler whose callback recycles it.
 */
package com.ralvolio.translator;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class RecyclerHelper {
    public final Handler handler;
    /**
     * True only while an in-place recycle runs, so a re-entrant call from inside recycle() on the
     * same thread is deferred rather than nested.
     */
    public boolean recycling;

    public RecyclerHelper() {
        handler = new Handler(Looper.getMainLooper(), new MessageCallback());
    }

    public final synchronized void recycleSafely(Resource<?> resource, boolean panding) {
        if (recycling || panding) {
            handler.obtainMessage(1, resource).sendToTarget();
        } else {
            recycling = true;
            resource.recycle();
            recycling = false;
        }
    }

    public static final class MessageCallback implements Handler.Callback {

        @Override
        public final boolean handleMessage(Message msg) {
            // Only what == 1 is handled; other messages return false and are left to the handler.
            if (msg.what == 1) {
                // 对添加进来的资源都做回收
                ((Resource) msg.obj).recycle();
                return true;
            }
            return false;
        }
    }
}
