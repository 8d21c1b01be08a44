package com.ralvolio.translator;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.RootTelemetryConfiguration;

/**
 * Nothing here assigns instance, so it starts null.
 */
public final class TelemetryHolder {
  @Nullable
  public static TelemetryHolder instance;

  // A default configuration is created but not kept.
  static {
    new RootTelemetryConfiguration(0, false, false, 0, 0);
  }
}
