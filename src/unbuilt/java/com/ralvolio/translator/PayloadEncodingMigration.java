/*
 * Schema migration that adds a nullable TEXT payload_encoding column to the events table; existing
 * rows read NULL there.
 */
package com.ralvolio.translator;

import android.database.sqlite.SQLiteDatabase;

public final class PayloadEncodingMigration implements SchemaManager.Migration {
  public static final PayloadEncodingMigration INSTANCE = new PayloadEncodingMigration();

  @Override
  public final void migrate(SQLiteDatabase db) {
    db.execSQL("ALTER TABLE events ADD COLUMN payload_encoding TEXT");
  }
}
