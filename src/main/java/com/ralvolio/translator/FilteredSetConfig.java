/*
 * Holds, in final fields, a set of names, a LogParams logger and an enabled flag that the
 * constructor always sets to true.
 */
package com.ralvolio.translator;

import java.util.HashSet;

public final class FilteredSetConfig extends CommonHeaderInterceptor {
    public final boolean enabled;
    public final HashSet<String> names;

    public FilteredSetConfig(HashSet hashSet, LogParams logParams) {
        enabled = true;
        names = hashSet;
        logger = logParams;
    }


    public final LogParams logger;
}
