package com.ralvolio.translator

class AppInfoProvider(private val context: MyApplication, private val applicationContext: MyApplication) :
    Command {

    // string resource of the current language
    override val name: String
        get() =  context.getString(2131820990)

    /**
     * type holds the Android ID obtained from PhonePrivacyInfoSp, not a command kind.
     */
    override val type: String
        get() = PhonePrivacyInfoSp.getOrCreateAndroidId(applicationContext)

    override val params: LinkedHashMap<String, String>
        get() = LinkedHashMap<String, String>().apply {
            // The version is a fixed string here, not read from the package.
            put("appvn",  "1.1.0")
        }

    override fun execute() {
    }
}
