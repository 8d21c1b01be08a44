/*
 * Exposes one static, untyped HashMap that the whole process shares, and its close does nothing.
 */
package com.ralvolio.translator;

import java.io.Closeable;
import java.util.HashMap;

public final class ReferenceCache implements Closeable
{
    public static final HashMap entries = new HashMap<>();

    @Override
    public final void close()
    {
    }
}
