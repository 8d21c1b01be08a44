/*
 * Reacts to each edit of the phone field. Empty or blank text hides the clear icon and disables
 * subtitleText. Otherwise the icon shows, and subtitleText is enabled only while the text matches
 * the phone pattern. The pattern needs exactly 11 characters: a three-digit prefix from its listed
 * ranges, then eight digits. Shorter input stays disabled with no message.
 */
package com.ralvolio.translator

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.callaren.phonelogin.R
import com.callaren.phonelogin.page.fragment.PlPhoneInputFrag
import java.util.regex.Pattern

/** Validates the typed phone number and toggles the clear icon and the submit control. */
class PhoneInputWatcher(private val binding: LoginFormBinding, private val frag: PlPhoneInputFrag) : TextWatcher {
    /**
     * Only the final text is checked, so this hook and the next one do nothing.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        val obj = editable?.toString()
        if (obj == null) {
            binding.ivClearInput.visibility = View.GONE
            binding.subtitleText.isEnabled = false
            return
        }
        // Whitespace-only input, such as three spaces, is handled like empty input.
        if (obj.isBlank()) {
            binding.ivClearInput.visibility = View.GONE
            binding.subtitleText.isEnabled = false
            return
        }

        binding.ivClearInput.visibility = View.VISIBLE
        val flag = PhoneRegexConfig.DEFAULT_FLAG
        val z: Boolean = obj.length > 0 &&
            Pattern.matches("^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$", obj)
        binding.subtitleText.isEnabled = z
        // The toast appears only at full length: "12345678901" has the unlisted prefix 123, so it
        // fails and the toast shows, while a 12-digit entry stays disabled silently.
        if (obj.length == 11) {
            val regex: Regex = "^((13[0-9])|(14[579])|(15[0-35-9])|(16[2567])|(17[0-35-8])|(18[0-9])|(19[0-35-9]))\\d{8}$".toRegex()
            val matches = regex.matches(obj)
            if (!matches) {
                Toast.makeText(frag.requireContext(), R.string.str_pl_phone_err, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
