/*
 * Groups the state of a countdown: the timer handler, the remaining milliseconds and a listener
 * told about start, each tick and finish.
 */
package com.ralvolio.translator;

/**
 * 倒计时器的状态与监听
 */
public final class CountDownTimer2 {

  /** 定时器 */
  public VipCountDownTimer handler;

  /**
   * The constructor never sets this, so it stays zero until assigned.
   */
  public long millisUntilFinished;

  /** 监听 */
  public TickListener listener;

  /**
   * 构造
   *
   * <p>参数目前未被使用
   */
  public CountDownTimer2(long millisUntilFinished, long countDownInterval) {}

  /** 监听 */
  public interface TickListener {

    void onStart(long millisUntilFinished);

    void onTick(long millisUntilFinished);

    void onFinish();
  }

  /** 监听的抽象基类 */
  public static abstract class TickListenerAdapter implements TickListener {}
}
