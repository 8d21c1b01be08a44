package com.ralvolio.translator;

/**
 * The strategy Toaster attaches to each request. Requests are shown one at a time, each replacing
 * the one before, which ToastDispatcher does through its token.
 */
public class ToastStrategy {
}
