/*
 * Parcelable creator that rebuilds a DefaultFinishEvent from a parcel. It reads an int, then a
 * string, then a serializable payload, and newArray supplies typed arrays.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import anet.channel.statist.RequestStatistic;

import anetwork.channel.aidl.DefaultFinishEvent;

public final class DefaultFinishEventCreator implements Parcelable.Creator {

   @Override
   public final Object createFromParcel(Parcel in) {
      // Starts from an event holding zero, null and null, so an object comes back even when
      // reading stops early.
      DefaultFinishEvent event = new DefaultFinishEvent(0, (String) null, (RequestStatistic) null);
      // The read order must match the order in which the parcel was written; if any read throws,
      // the rest are skipped and the event keeps only the fields set so far.
      try {
         event.a_6 = in.readInt();
         event.a_7 = in.readString();
         event.a_5 = (SerializedPayload) in.readSerializable();
      } catch (Throwable ignored) {
      }

      return event;
   }

   @Override
   public final Object[] newArray(int size) {
      // A typed array lets the framework fill it with DefaultFinishEvent instances.
      return new DefaultFinishEvent[size];
   }
}
