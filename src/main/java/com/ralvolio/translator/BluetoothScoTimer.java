package com.ralvolio.translator;

import android.media.AudioManager;
import android.os.CountDownTimer;

// Tries to start Bluetooth SCO every second for ten seconds, then resets the audio mode.
public final class BluetoothScoTimer extends CountDownTimer {
   public final AsrAudioController owner;

   public BluetoothScoTimer(AsrAudioController owner) {
      // 10000 ms in total with ticks every 1000 ms gives about ten tries.
      super(10000L, 1000L);
      this.owner = owner;
   }

   @Override
   public final void onFinish() {
      // Clears isScoStarting before setting mode 0, the normal audio mode.
      owner.setScoStarting(false);
      owner.getAudioManager().setMode(AudioManager.MODE_NORMAL);
   }

   @Override
   public final void onTick(long millisUntilFinished) {
      try {
         // Errors are ignored so that one failed attempt doesn't stop later ticks.
         owner.getAudioManager().startBluetoothSco();
      } catch (Throwable t) {}
   }
}
