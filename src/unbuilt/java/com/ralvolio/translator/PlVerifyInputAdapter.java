/*
 * One adapter implements three callback interfaces by casting its single stored target to the type
 * each interface needs. Only the callback that matches the target's real type can run; the others
 * throw ClassCastException.
 */
package com.ralvolio.translator;

import android.content.ClipData;

import androidx.camera.core.internal.YuvToJpegProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Predicate;

import com.callaren.phonelogin.page.fragment.PlVerifyInputFrag;

/**
 * Forwards each callback to the target it was created with.
 */
public final class PlVerifyInputAdapter
        implements CallbackToFutureAdapter.Resolver, Predicate<Object>, IntCallback {
    /**
     * Held as an Object so the same class can serve different targets; each callback casts it to
     * the type it expects.
     */
    public final Object target;

    public PlVerifyInputAdapter(Object target) {
        this.target = target;
    }

    @Override
    public boolean test(Object obj) {
        // The argument is cast to ClipData.Item before the test, so an object of any other type
        // throws ClassCastException.
        return ((java.util.function.Predicate) target).test((ClipData.Item) obj);
    }


    @Override
    public void onChanged2(int obj) {
        PlVerifyInputFrag.a((PlVerifyInputFrag) target, obj);
    }


    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer anon) {
        return YuvToJpegProcessor.a((YuvToJpegProcessor) target, anon);
    }
}
