/*
 * Supplies the constant 4 from a single instance that is created lazily inside Holder.
 */
package com.ralvolio.translator;

import java.util.List;

public final class FixedValueSupplier implements TypedSource {

    public static final class Holder {
        /**
         * The nested holder delays creating INSTANCE until Holder is first accessed.
         */
        public static final FixedValueSupplier INSTANCE = new FixedValueSupplier();
    }

    @Override // com.ralvolio.translator.TypedSource
    public final Object get() {
        // Reading the list makes sure MigrationRegistry is initialized.
        List<MigrationRegistry.Migration> migrations = MigrationRegistry.MIGRATIONS;
        return 4;
    }
}
