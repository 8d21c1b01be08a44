/*
 * Holds an object that get returns unchanged. beginTransaction casts it to SQLiteDatabase, opens a
 * transaction and returns null, leaving that transaction open for the caller to end.
 */
package com.ralvolio.translator;

import android.database.sqlite.SQLiteDatabase;

public final class TransactionHolder implements EventStore.Producer, Factory {
  public Object transaction;

  public TransactionHolder(Object transaction) {
    this.transaction = transaction;
  }

  public TransactionHolder() {
  }

  @Override
  public Object get() {
    return this.transaction;
  }

  @Override
  public Object beginTransaction() {
    SQLiteDatabase database = (SQLiteDatabase)this.transaction;
    EventEncoding encoding = EventStore.ENCODING;
    database.beginTransaction();
    return null;
  }
}
