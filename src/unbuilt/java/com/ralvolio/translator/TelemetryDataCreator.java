/*
 * Parcelable creator that rebuilds TelemetryData from a tagged-field parcel. It reads a header
 * giving the end position, then loops over fields: field 1 is read as an int and field 2 as a
 * MethodInvocation list. Any other field is skipped.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.ArrayList;

public final class TelemetryDataCreator
  implements Parcelable.Creator
{
  @Override
  public final Object[] newArray(int paramInt)
  {
    return new TelemetryData[paramInt];
  }

  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    int j = ParcelReader.readHeader(paramParcel);
    int i = 0;
    ArrayList localArrayList = null;
    while (paramParcel.dataPosition() < j)
    {
      int k = paramParcel.readInt();
      // The low 16 bits of each field header are its ID; for example, 0x00080001 selects field 1.
      // Absent fields leave 0 and null.
      switch (0xFFFF & k)
      {
      case 1:
        i = ParcelReader.readIntField(paramParcel, k);
        break;
      case 2:
        localArrayList = ParcelReader.readTypedList(paramParcel, k, MethodInvocation.CREATOR);
        break;
      default:
        ParcelReader.skipField(paramParcel, k);
      }
    }
    ParcelReader.finishHeader(paramParcel, j);
    return new TelemetryData(i, localArrayList);
  }
}
