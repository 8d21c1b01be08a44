/*
 * Parcelable creator that rebuilds a sign-in options extension. It reads a header giving the end
 * position, walks tagged fields until that end, and builds the object from two ints and a bundle.
 */
package com.ralvolio.translator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;

public final class OptionsExtensionCreator implements Parcelable.Creator {

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.readHeader(parcel);
        int i = 0;
        int i2 = 0;
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the header's low 16 bits as the field id: id 1 and id 2 are
            // ints, id 3 is a bundle, and any other id goes to skipField.
            char fieldId = (char) header;
            if (fieldId == 1) {
                i2 = ParcelReader.readIntField(parcel, header);
            } else if (fieldId == 2) {
                i = ParcelReader.readIntField(parcel, header);
            } else if (fieldId != 3) {
                ParcelReader.skipField(parcel, header);
            } else {
                bundle = ParcelReader.readBundle(parcel, header);
            }
        }
        ParcelReader.assertEnd(parcel, end);
        // Field 1 becomes the first constructor argument and field 2 the second; absent fields
        // stay 0 or null.
        return new GoogleSignInOptionsExtensionParcelable(i2, i, bundle);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GoogleSignInOptionsExtensionParcelable[i];
    }
}
