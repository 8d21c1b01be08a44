/*
 * Holds one mutable Cursor reference that callers read and replace directly.
 */
package com.ralvolio.translator;

import android.database.Cursor;

public final class CursorHolder {
   public Cursor cursor;
}
