/*
 * Binds and unbinds Android services, recording each ServiceConnection in a concurrent map unless
 * it is an UntrackedConnection, which goes straight to the platform. bindConnection first refuses
 * an explicit target whose app carries the stopped flag. It then records the connection and uses
 * the executor-based bind on API 29 or higher when an executor is given. If binding fails or
 * throws, it drops the record again. unbindConnection unbinds a recorded connection, removes the
 * record in a finally block, and ignores the argument and state exceptions that unbinding can
 * raise.
 */
package com.ralvolio.translator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class ServiceBinder {
  @Nullable public static volatile ServiceBinder instance = null;
  public static final Object lock = new Object();
  /**
   * Tracked connections: bindConnection stores each connection as its own value, and
   * unbindConnection passes the stored value to the platform.
   */
  @NonNull public final ConcurrentHashMap<ServiceConnection, ServiceConnection> connections = new ConcurrentHashMap();

  public final void unbindConnection(@NonNull Context context, @NonNull ServiceConnection connection) {
    // Untracked connections, and connections with no record, skip the map and are unbound directly
    // further below.
    if (!(connection instanceof UntrackedConnection) && this.connections.containsKey(connection)) {
      try {
        try {
          // The caught exceptions are dropped, so unbinding a connection the platform no longer
          // knows does not reach the caller.
          context.unbindService(this.connections.get(connection));
        } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException processedException) {

        }
      } finally {
        // Runs even when unbindService throws something not caught above, so a failed unbind never
        // leaves a stale entry.
        this.connections.remove(connection);
      }
      return;
    }
    try {
      context.unbindService(connection);
    } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException processedException) {

    }
  }

  public final boolean bindConnection(@NonNull Context context, @NonNull String className, @NonNull Intent intent, @NonNull ServiceConnection connection, int serviceFlag, @Nullable Executor mainExecutor) {
    
    ComponentName componentName = intent.getComponent();
    // Only intents naming a component are checked; if the package is not found, the exception is
    // ignored and binding goes ahead.
    if (componentName != null) {
      String packageName = componentName.getPackageName();
      "com.google.android.gms".equals(packageName);
      try {
        // skip packages in the stopped state
        if ((ContextWrappers.of(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 0x200000) != 0) {
          return false;
        }
      } catch (PackageManager.NameNotFoundException nameNotFoundException) {
        
      }
    }
    boolean result;
    if (!(connection instanceof UntrackedConnection)) {
      // putIfAbsent keeps any existing entry, so binding the same connection again goes ahead with
      // the earlier record in place.
      ServiceConnection oldConnection = this.connections.putIfAbsent(connection, connection);
      if (oldConnection != null && connection != oldConnection) {
        String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", connection, className, intent.getAction());
      }
      try {
        // By ternary precedence, this is true only on API 29 or higher with a non-null executor,
        // the same test the untracked branch spells out.
        if (Build.VERSION.SDK_INT < 29 ? false : true && mainExecutor != null) {
          result = BindServiceCompat.bindService(serviceFlag, context, intent, connection, mainExecutor);
        } else {
          result = context.bindService(intent, connection, serviceFlag);
        }
      } catch (Throwable e) {
        // The two-argument remove deletes the entry only while it still maps to this connection;
        // the original error is then rethrown unchanged.
        this.connections.remove(connection, connection);
        throw e;
      }
      // A false result from the platform means no binding was made, so the record is dropped to
      // keep the map in step with live bindings.
      if (!result) {
        this.connections.remove(connection, connection);
        return false;
      }
    } else {
      // Untracked connections are bound without touching the map, so a later unbindConnection call
      // unbinds them directly.
      if (Build.VERSION.SDK_INT >= 29 && mainExecutor != null) {
        result = BindServiceCompat.bindService(serviceFlag, context, intent, connection, mainExecutor);
      } else {
        result = context.bindService(intent, connection, serviceFlag);
      }
    }
    return result;
  }
}
