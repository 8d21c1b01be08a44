/*
 * Returns the cached AccessibilityApiProvider client, throwing InitializationException if none is
 * set or it is disabled; a disabled client is also cleared from the cache.
 */
package com.ralvolio.translator;

public final class AnalyticsClientProvider {

  public static final AccessibilityApi2 getInstance() {
    AccessibilityApi2 analyticsClient = AccessibilityApi2.AccessibilityApiProvider.instance;
    if (analyticsClient == null) {
      throw new InitializationException();
    }
    if (!analyticsClient.isEnabled()) {
      // drops the cached client once it is disabled
      AccessibilityApi2.AccessibilityApiProvider.instance = null;
      throw new InitializationException();
    }
    return analyticsClient;
  }
}
