/*
 * Disposable handle exposing its parent Job and a boolean cancelWith call; deprecated at ERROR
 * level.
 */
package com.ralvolio.translator;

import kotlin.DeprecationLevel;

@kotlin.Deprecated(message = "This is internal API and may be removed in the future releases", level = DeprecationLevel.ERROR)
public interface CompletionHandle extends Disposable {
    Job getParent();

    boolean cancelWith(Throwable cause);
}
