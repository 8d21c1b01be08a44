/*
 * Describes one EventBus subscriber method by its Method, event type, thread mode, priority and
 * sticky flag. Equality compares a lazily built string key of declaring class, method name and
 * event type name. hashCode uses the Method itself.
 */
package com.ralvolio.translator;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

public final class SubscriberMethod
{
  public final Method method;
  public final ThreadMode threadMode;
  public final Class<?> eventType;
  public final int priority;
  public final boolean sticky;
  public String methodString;

  public SubscriberMethod(Method paramMethod, Class<?> paramClass, ThreadMode paramThreadMode, int paramInt, boolean paramBoolean)
  {
    this.method = paramMethod;
    this.threadMode = paramThreadMode;
    this.eventType = paramClass;
    this.priority = paramInt;
    this.sticky = paramBoolean;
  }

  public final boolean equals(Object paramObject)
  {
    if (paramObject == this)
      return true;
    if ((paramObject instanceof SubscriberMethod))
    {
      // Both keys have to be built before comparing, because methodString stays null until
      // checkMethodString runs.
      checkMethodString();
      SubscriberMethod localSubscriberMethod = (SubscriberMethod)paramObject;
      localSubscriberMethod.checkMethodString();
      return this.methodString.equals(localSubscriberMethod.methodString);
    }
    return false;
  }

  /**
   * Builds the key once and caches it. For example, method onEvent in class a.Foo taking a.Msg
   * gives "a.Foo#onEvent(a.Msg". Synchronization keeps concurrent first calls from racing on the
   * assignment.
   */
  public final synchronized void checkMethodString()
  {
    if (this.methodString == null)
      this.methodString = new StringBuilder(64).append(this.method.getDeclaringClass().getName()).append('#').append(this.method.getName()).append('(').append(this.eventType.getName()).toString();
  }

  public final int hashCode()
  {
    return this.method.hashCode();
  }
}
