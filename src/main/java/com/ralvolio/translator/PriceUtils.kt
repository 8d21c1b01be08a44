package com.ralvolio.translator

import android.text.TextUtils
import java.math.BigDecimal

/**
 * Prices come from the billing library in fen (1/100 yuan).
 */
object PriceUtils {
    /**
     * Fen to yuan as plain text: "12345" gives "123.45", "1800" gives "18". Null or empty gives "".
     */
    @JvmStatic
    fun changeF2Y(fen: String?): String {
        if (TextUtils.isEmpty(fen)) return ""
        return BigDecimal.valueOf(fen!!.toLong()).divide(BigDecimal(100)).toPlainString()
    }
}
