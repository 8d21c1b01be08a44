/*
 * A schema migration that adds an extras column to transport_contexts and widens the uniqueness
 * rule to include it.
 */
package com.ralvolio.translator;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public final class TransportContextsMigration implements MigrationRegistry.Migration {
    public static final TransportContextsMigration INSTANCE = new TransportContextsMigration();

    @Override
    public final void migrate(SQLiteDatabase database) {
        List<MigrationRegistry.Migration> migrations = MigrationRegistry.MIGRATIONS;
        database.execSQL("ALTER TABLE transport_contexts ADD COLUMN extras BLOB");
        // The new unique index is created before the old index is dropped. Existing rows get NULL
        // extras, which SQLite treats as distinct in unique indexes.
        database.execSQL("CREATE UNIQUE INDEX contexts_backend_priority_extras on transport_contexts(backend_name, priority, extras)");
        database.execSQL("DROP INDEX contexts_backend_priority");
    }
}
