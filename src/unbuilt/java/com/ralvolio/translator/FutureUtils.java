/*
 * Fails a CompletableFuture with the given error; a future that is already completed stays
 * unchanged.
 */
package com.ralvolio.translator;

import java.util.concurrent.CompletableFuture;

public final class FutureUtils {

    public static void completeWithError(CompletableFuture<?> future, ResponseException error) {
        future.completeExceptionally(error);
    }
}
