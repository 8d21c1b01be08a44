/*
 * One object serves as the OkHttp logging sink, which drops every message, and as an androidx
 * Function that returns a database's page size.
 */
package com.ralvolio.translator

import androidx.arch.core.util.Function
import androidx.sqlite.db.SupportSQLiteDatabase
import okhttp3.logging.HttpLoggingInterceptor

class TranslatorLogger : Function<Any?, Any?>, HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        // Messages for the "TranslatorRetrofit" tag are not written anywhere
    }

    override fun apply(input: Any?): Any? {
        // A null input or one that is not a SupportSQLiteDatabase makes the cast throw.
        return (input as SupportSQLiteDatabase).pageSize
    }

    companion object {
        @JvmStatic
        fun buildMessage(start: String, first: Int, middle: String?, second: Int): String {
            // A null middle is appended as the text "null"; ("a", 1, "-", 2) gives "a1-2".
            return StringBuilder(start)
                .append(first)
                .append(middle)
                .append(second)
                .toString()
        }

        @JvmStatic
        fun concatStrings(first: String?, second: String?): StringBuilder {
            // Returns the builder rather than a String, so callers can keep appending.
            return StringBuilder().append(first).append(second)
        }
    }
}
