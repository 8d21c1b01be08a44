/*
 * Implements Command with a name read from a string resource, a type taken from
 * PhonePrivacyInfoSp.getOrCreateAndroidId, and one fixed parameter, while execute does nothing.
 */
package com.ralvolio.translator

class AppInfoProvider(private val context: MyApplication, private val applicationContext: MyApplication) :
    Command {

    // string resource of the current language
    override fun getName(): String = context.getString(2131820990)

    override fun getType(): String = PhonePrivacyInfoSp.getOrCreateAndroidId(applicationContext)

    /**
     * Each call builds a new map whose only entry is "appvn".
     */
    override fun getParams(): LinkedHashMap<String, String> = LinkedHashMap<String, String>().apply {
            put("appvn",  "1.1.0")
        }

    override fun execute() {
    }
}
