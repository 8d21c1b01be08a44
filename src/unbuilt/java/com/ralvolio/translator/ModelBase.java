/*
 * equals accepts any ModelBase and then compares only nulls through ObjectUtils.equal, and
 * hashCode hashes three nulls. toString passes the names modelName, baseModel and modelType to
 * ToStringHelper. The static block builds two EnumMaps keyed by MlKitFeature and keeps neither.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.EnumMap;

public abstract class ModelBase {
   static {
      new EnumMap<>(MlKitFeature.class);
      new EnumMap<>(MlKitFeature.class);
   }

   @Override
   public final boolean equals(@Nullable Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ModelBase)) {
         return false;
      } else {
         return ObjectUtils.equal((Object)null, (Object)null) && ObjectUtils.equal((Object)null, (Object)null) && ObjectUtils.equal((Object)null, (Object)null);
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode of three nulls is 31*(31*(31*1+0)+0)+0 = 29791 for every instance.
      return Arrays.hashCode(new Object[]{null, null, null});
   }

   @Override
   @NonNull
   public final String toString() {
      ToStringHelper helper = new ToStringHelper();
      helper.addField("modelName");
      helper.addField("baseModel");
      helper.addField("modelType");
      return helper.toString();
   }
}
