package com.ralvolio.translator

import com.base.subscribe.SubInitManager

import org.json.JSONObject

/**
 * 推广计划加载器：请求 `/abevent` 接口，解析出有效的 cid 后标记加载完成，
 * 并通过 [com.base.subscribe.InitListener.onPromotionPlanLoaded] 回调。
 */
object PromotionPlanLoader : BaseRetryLoader() {

    override fun scheduleLoad(immediate: Boolean) {
        val retryCount = SpHelper.getRetryCount("PromotionPlanLoader")
        // Loads run while at most 12 retries are recorded. Fewer than 5 retries wait 2 s,
        // otherwise 10 s. Example: count 7 waits 10 s.
        if (retryCount <= 12) {
            // 立即加载，或按已重试次数延迟 2 秒 / 10 秒后加载
            val delayMillis = if (immediate) {
                0L
            } else if (retryCount < 5) {
                2000L
            } else {
                10000L
            }
            AnalyticsTracker.isDebug()
            if (immediate) {
                load(retryCount)
            } else {
                // The runnable carries the current retry count for the delayed attempt.
                handler.postDelayed(RetryRunnable(retryCount, 1, this), delayMillis)
            }
        } else {
            // 超过最大重试次数，标记为已完成，不再加载
            SpHelper.getPrefs().edit().putBoolean("key_promotion_plan_load_complete", true).apply()
            AnalyticsTracker.isDebug()
        }
    }

    /**
     * Success means a nonzero cid and a known uid. A missing cid reads as 0 and returns false, which leaves
     * the completion flag unset.
     */
    override fun parseResult(json: JSONObject): Boolean {
        val plan = IntHolder()
        plan.value = json.optInt("cid", 0)
        if (!json.isNull("ad_cpid")) {
            json.optString("ad_cpid")
        }
        if (!json.isNull("ad_aid")) {
            json.optString("ad_aid")
        }
        if (!json.isNull("ad_cid")) {
            json.optString("ad_cid")
        }
        if (!json.isNull("promotion_name")) {
            json.optString("promotion_name")
        }
        if (!json.isNull("project_name")) {
            json.optString("project_name")
        }
        if (!json.isNull("ad_cpname")) {
            json.optString("ad_cpname")
        }
        if (!json.isNull("ad_aname")) {
            json.optString("ad_aname")
        }
        if (plan.value == 0) {
            return false
        }
        // Completion is saved before the callback. The callback fires only when a uid is known, so
        // without one the plan is not marked loaded and a later load retries it.
        if (AnalyticsTracker.userConfig?.uid == null) {
            return false
        }
        SpHelper.getPrefs().edit().putBoolean("key_promotion_plan_load_complete", true).apply()
        SubInitManager.initListener?.onPromotionPlanLoaded(plan)
        return true
    }

    /**
     * Once the flag is set, by success or by running out of retries, no further loads are
     * requested.
     */
    override fun needLoad(): Boolean {
        val loaded = SpHelper.getPrefs().getBoolean("key_promotion_plan_load_complete", false)
        AnalyticsTracker.isDebug()
        return !loaded
    }

    override fun requestUrl(): String {
        return AnalyticsTracker.getBaseUrl() + "/abevent"
    }

    override fun loaderName(): String {
        return "PromotionPlanLoader"
    }
}
