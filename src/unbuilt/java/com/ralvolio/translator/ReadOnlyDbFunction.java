/*
 * Function that maps a SupportSQLiteDatabase to a boxed Boolean of its read-only state; a
 * non-database argument fails the cast.
 */
package com.ralvolio.translator;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public final class ReadOnlyDbFunction implements Function {
    /**
     * Returns an iterator over one new RootTreeNode; any failure while building it is rethrown as
     * ServiceConfigurationError.
     */
    public static Iterator loadProviders() {
        try {
            return Arrays.asList(new RootTreeNode()).iterator();
        } catch (Throwable t) {
            throw new ServiceConfigurationError(t.getMessage(), t);
        }
    }

    @Override
    public Object apply(Object obj) {
        SupportSQLiteDatabase db = (SupportSQLiteDatabase) obj;
        return Boolean.valueOf(db.isReadOnly());
    }
}
