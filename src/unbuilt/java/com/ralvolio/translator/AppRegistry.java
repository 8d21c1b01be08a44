/*
 * Looks up the registry stored in AnalyticsInstance.instanceMap under
 * AnalyticsInstance.instanceName, or under "DEFAULT_INSTANCE" when that name is null, while
 * holding the AnalyticsInstance class lock, and returns null when no entry exists. initialize
 * fills the map only while it is empty; subclasses supply context, config and holder.
 */
package com.ralvolio.translator;

import android.content.Context;

import java.util.ArrayList;

public abstract class AppRegistry {
   public static AppRegistry getInstance() {
      String name = AnalyticsInstance.instanceName;
      if (name == null) {
         name = "DEFAULT_INSTANCE";
      }

      AppRegistry res;
      synchronized (AnalyticsInstance.class) {
         res = (AppRegistry) AnalyticsInstance.instanceMap.get(name);
         if (res == null) {
            "DEFAULT_INSTANCE".equals(name);
         }
      }
      return res;
   }

   public static void initialize(Context context) {
      ArrayList instanceList = AnalyticsInstance.instanceList;
      synchronized (AnalyticsInstance.class) {
         // getInstance takes the same lock, so its lookup cannot interleave with this emptiness
         // check and initialization.
         if (AnalyticsInstance.instanceMap.size() <= 0) {
            AnalyticsInstance.initialize(context, SPUtil.saveListToSp(context));
         }
      }
   }

   public abstract Context getContext();

   public abstract AppConfig getConfig();

   public abstract Object getHolder();
}
