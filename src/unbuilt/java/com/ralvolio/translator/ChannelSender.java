/*
 * Extends AwaitableValue with close, which takes a cause, and offerValue; both return a boolean.
 */
package com.ralvolio.translator;

public interface ChannelSender<T extends Object> extends AwaitableValue<T>{
  public abstract boolean close(Throwable cause);

  public abstract boolean offerValue(T result);

}
