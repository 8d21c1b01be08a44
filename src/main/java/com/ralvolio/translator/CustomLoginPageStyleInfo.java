/*
 * Value object that pairs two style resource ids, named default and honor, with value-based
 * equality, hashing and a readable string form; two instances are equal exactly when both ids
 * match.
 */
package com.ralvolio.translator;

public final class CustomLoginPageStyleInfo {
   public final int defaultStyleRes;
   public final int honorStyleRes;

   public CustomLoginPageStyleInfo() {
      // The default id is a fixed resource constant, and the honor id always starts at zero.
      this.defaultStyleRes = 2131886365;
      this.honorStyleRes = 0;
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendWithChar(new StringBuilder("CustomLoginPageStyleInfo(default=").append(this.defaultStyleRes).append(", honor="), String.valueOf(this.honorStyleRes), ')');
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CustomLoginPageStyleInfo)) {
         return false;
      } else {
         CustomLoginPageStyleInfo info = (CustomLoginPageStyleInfo)other;
         if(this.defaultStyleRes != info.defaultStyleRes) {
            return false;
         } else {
            return this.honorStyleRes == info.honorStyleRes;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Mixes both ids that equals compares, so equal objects hash the same; for example, default
      // 2 and honor 5 give 2*31+5 = 67.
      return this.defaultStyleRes * 31 + this.honorStyleRes;
   }
}
