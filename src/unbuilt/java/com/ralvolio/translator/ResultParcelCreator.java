/*
 * Rebuilds a zal from a Parcel. It reads a header that gives the end position, then reads tagged
 * fields until it reaches that position: id 1 is an int, 2 a String, and 3 a typed list read with
 * zam.CREATOR.
 */
package com.ralvolio.translator;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

/** Creator for {@link zal}. */
public final class ResultParcelCreator implements Parcelable.Creator<zal> {
  @Override
  public zal createFromParcel(Parcel in) {
    int n, p;
    int id = 0;
    String str2 = null;
    ArrayList arrayList = null;
    n = ParcelReader.readHeader(in);
    // Fields can come in any order or be missing; a missing one keeps its default of 0 or null.
    while (in.dataPosition() < n) {
      p = in.readInt();
      // the field id is the low 16 bits of the header
      switch ((char) p) {
        case 1:
          id = ParcelReader.readInt(in, p);
          break;
        case 2:
          str2 = ParcelReader.readString(in, p);
          break;
        case 3:
          arrayList = ParcelReader.readTypedList(in, p, zam.CREATOR);
          break;
        default:
          // Skipping unknown ids lets a parcel that carries extra fields still be read.
          ParcelReader.skipField(in, p);
          break;
      }
    }
    ParcelReader.checkEnd(in, n);
    return new zal(id, str2, arrayList);
  }

  @Override
  public zal[] newArray(int size) {
    return new zal[size];
  }
}
