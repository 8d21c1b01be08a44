/*
 * ThreadLocal that calls the supplier on each thread's first read, so every thread gets its own
 * value.
 */
package com.ralvolio.translator;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {
    public final Supplier supplier;
    public SupplierThreadLocal(SupplierSource supplier){
        this.supplier = supplier;
    }

    @Override
    public final Object initialValue(){
        return supplier.get();
    }
}
