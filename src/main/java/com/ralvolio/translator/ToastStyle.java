package com.ralvolio.translator;

/**
 * How Toaster shows a request. ToastDispatcher is the implementation.
 */
public interface ToastStyle {
}
