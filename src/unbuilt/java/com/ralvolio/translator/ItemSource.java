/*
 * Abstract source whose subclasses supply a non-null list of RequestSettings items.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class ItemSource {

   @NonNull
   public abstract List<RequestSettings> getItems();
}
