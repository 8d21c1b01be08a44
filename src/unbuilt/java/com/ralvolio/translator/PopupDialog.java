/*
 * Delegates showing and cancelling to a ToastHelper. show does nothing while the helper reports it
 * is showing.
 */
package com.ralvolio.translator;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * 文件描述：定制 Toast，显示时切换到主线程执行
 */
public final class PopupDialog extends BaseToast {
  public final ToastHelper helper;

  public PopupDialog(Application c) {
    helper = new ToastHelper(c, PopupDialog.this);
  }

  @Override
  public final void show() {
    if (helper.isShowing) return;

    boolean uiThread = Looper.myLooper() == Looper.getMainLooper();
    Handler handler = ToastHelper.handler;
    if (uiThread) {
      helper.showRunnable.run();
    } else {
      // Removing the queued copy first keeps repeated calls from other threads from stacking
      // several show tasks.
      handler.removeCallbacks(helper.showRunnable);
      handler.post(helper.showRunnable);
    }
  }

  @Override
  public final void cancel() {
    helper.cancel();
  }
}
