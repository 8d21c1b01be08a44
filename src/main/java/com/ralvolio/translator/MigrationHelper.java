/*
 * Offers a migration hook that takes a Room auto-migration spec and a database and leaves both
 * unchanged.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MigrationHelper {
    //region 成员方法

    public static void applyMigration(
        final AutoMigrationSpec autoMigrationSpec,
        @NonNull final SupportSQLiteDatabase db
    ) {
        // 不做任何操作
    }

    //endregion
}
