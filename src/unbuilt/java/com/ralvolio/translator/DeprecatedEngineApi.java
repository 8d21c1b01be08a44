/*
 * Job handle that can attach to a parent; Kotlin callers get a compile error when using it.
 */
package com.ralvolio.translator;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(level = DeprecationLevel.ERROR, message = "This is internal API and may be removed in the future releases")
public interface DeprecatedEngineApi extends JobHandle {
    void attach(ParentHandle parent);
}
