/*
 * Acts on a status response only when ret is 200 and a data object is present, then branches on
 * data.type. Type 1 clears the report callback and exits the process. Type 2 clears it and throws.
 * Type 3 builds an AppStatusLauncher that either runs at once or is parked in pendingAction. Any
 * other type does nothing.
 */
package com.ralvolio.translator

import org.json.JSONObject

class AppStatusCallback : ResultCallback {

    override fun onResponse(response: JSONObject) {
        val code: Int = response.optInt("ret")
        if (code == 200) {
            val data = response.optJSONObject("data") ?: return
            val type = data.optInt("type", 0)
            val reportCallback = AppContext.reportCallback
            when (type) {
                1 -> {
                    reportCallback?.clear()
                    System.exit(0)
                }
                2 -> {
                    reportCallback?.clear()
                    throw IllegalStateException("app not support")
                }
                3 -> {
                    // Without a report callback there is nothing to park the task on, so type 3 is
                    // dropped.
                    if (reportCallback == null) return
                    val task = AppStatusLauncher(data)
                    //检测当前Activity是否符合配置
                    val config = AppContext.userConfig
                    val excludedActivities: List<Class<*>> =
                        config?.excludedActivities ?: arrayListOf()
                    // With a non-empty list, the launch runs now only if the current activity
                    // class is in the list; otherwise it is deferred. With an empty list it runs
                    // at once.
                    if (excludedActivities.isNotEmpty()) {
                        val currentName = reportCallback.activityClass
                        if (currentName == null ||
                            !excludedActivities.contains(currentName)
                        ) {
                            reportCallback.pendingAction = task
                            return
                        }
                    }
                    task.run()
                }

            }
        }
    }

    override fun onFailure(code: Int) {
    }

}
