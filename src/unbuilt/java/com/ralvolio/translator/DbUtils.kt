/*
 * Pairs a FileCache implementation, whose put stores nothing and whose get returns null, with a
 * set of independent static helpers that share no state. One helper builds a table of device
 * properties under short keys, with every value optional. Others handle a SQLite database file
 * while swallowing errors, drain a channel into a collector, open a GET connection, or search
 * fields and methods reflectively up the class chain.
 */
package com.ralvolio.translator

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.net.URL
import java.util.Hashtable
import java.util.concurrent.CancellationException

internal class DbUtils : FileCache {
    override fun put(
        snapshotReader: DigestWriter,
        headCacheRequest: CacheWriteRequest
    ) {
    }

    override fun get(snapshotReader: DigestWriter): File? {
        return null
    }

    companion object {
        @JvmStatic
        fun collectDeviceInfo(context: Context): Hashtable<String, String> {
            // Each property is read separately and stored only when non-empty, so a missing
            // property just leaves its key out. Hashtable rejects null values, which putIfNotEmpty
            // avoids.
            val m_dic_param = Hashtable<String, String>()
            // Build fields are wrapped in try, so a failure yields an empty string, which
            // putIfNotEmpty then skips.
            val id = try {
                Build.MODEL
            } catch (t: Exception) {
                ""
            }
            val sn = DeviceInfo.getSerialNumber()
            val mac = DeviceInfo.getMacAddress(context)
            val fingerprint = try {
                Build.FINGERPRINT
            } catch (t: Exception) {
                ""
            }
            val sdk = try {
                Build.VERSION.SDK_INT.toString()
            } catch (t: Exception) {
                ""
            }
            val operator = DeviceInfo.getOperator(context)
            val d = DeviceInfo.getStorageTotal()
            val l = DeviceInfo.getDensityDpi(context)
            val s = DeviceInfo.getScreenResolution(context)
            val s1 = try {
                Build.MANUFACTURER
            } catch (t: Exception) {
                ""
            }
            val mmcid = DeviceInfo.getEmmcCid()
            putIfNotEmpty(id, "a", m_dic_param)
            putIfNotEmpty(sn, "b", m_dic_param)
            // Keys "c" and "f" are given empty strings, so they never appear in the result.
            putIfNotEmpty("", "c", m_dic_param)
            putIfNotEmpty(mac, "d", m_dic_param)
            putIfNotEmpty(fingerprint, "e", m_dic_param)
            putIfNotEmpty("", "f", m_dic_param)
            putIfNotEmpty(sdk, "k", m_dic_param)
            putIfNotEmpty(operator, "m", m_dic_param)
            putIfNotEmpty(d, "g", m_dic_param)
            putIfNotEmpty(l, "h", m_dic_param)
            putIfNotEmpty(s, "i", m_dic_param)
            putIfNotEmpty(s1, "j", m_dic_param)
            putIfNotEmpty(mmcid, "mmcid", m_dic_param)
            // prepare runs before isSupported and getUnid; when the check fails, the empty string
            // keeps "etcunid" out.
            UnidHelper.prepare()
            val et_unid = if (UnidHelper.isSupported("")) {
                UnidHelper.getUnid(context)
            } else {
                ""
            }
            putIfNotEmpty(et_unid, "etcunid", m_dic_param)
            // "etcunname" always holds the literal "NewToken".
            putIfNotEmpty("NewToken", "etcunname", m_dic_param)
            // A missing preference reads as "", while a failed or absent setting leaves dt_2 null.
            // The "dt" key is therefore always present as "true" or "false", for example "false"
            // when only the preference is missing.
            val dt_1 = context.getSharedPreferences("utils", Context.MODE_PRIVATE)
                .getString("tm", "")
            var dt_2: String? = null
            try {
                dt_2 = Settings.System.getString(
                    context.contentResolver,
                    "android.{F46B117B-CBC7-4ac2-8F3C-43C1649DC760}"
                )
            } catch (t: Exception) {
            }
            putIfNotEmpty((dt_1 == dt_2).toString(), "dt", m_dic_param)
            return m_dic_param
        }

        @JvmStatic
        fun closeQuietly(db: SQLiteDatabase?) {
            try {
                // A null db is skipped, and a close failure is swallowed; the catch only reads
                // SyncUtils.urlTemplates.
                db?.close()
            } catch (ex: Exception) {
                SyncUtils.urlTemplates
            }
        }

        @JvmStatic
        fun getAvailableBytes(db: SQLiteDatabase?): Int {
            val file: File
            var fis: FileInputStream? = null
            // Returns FileInputStream.available() on the database path, which for a fresh stream
            // is the bytes left to read. It returns 0 for a null db, a missing file or any other
            // exception, and the stream is closed in finally with close errors ignored.
            return try {
                file = File(db!!.path)
                fis = FileInputStream(file)
                fis.available()
            } catch (ex: Exception) {
                SyncUtils.urlTemplates
                0
            } finally {
                if (fis != null) {
                    try {
                        fis.close()
                    } catch (ioe: IOException) {
                        SyncUtils.urlTemplates
                    }
                }
            }
        }

        @JvmStatic
        fun putIfNotEmpty(
            value: String?,
            key: String,
            m_dic_param: Hashtable<String, String>
        ) {
            // Null or empty values are skipped, and a later call with the same key replaces the
            // earlier value.
            if (!TextUtils.isEmpty(value)) {
                m_dic_param[key] = value!!
            }
        }

        /**
         * Emits every value received from [channel] to [collector] until the channel is closed.
         * When [consume] is set, the channel is cancelled afterwards, carrying the failure if there was one.
         */
        @JvmStatic
        suspend fun emitAllFromChannel(
            collector: ValueCollector,
            channel: MessageChannel,
            consume: Boolean
        ) {
            // Throwing here, before the try, means the channel is not cancelled even when consume
            // is true.
            if (collector is FailedCollector) {
                throw collector.error
            }
            var failure: Throwable? = null
            try {
                while (true) {
                    // A Closed holder ends the loop normally or rethrows its cause; a Failed
                    // holder throws; any other holder is passed to emit.
                    val holder = channel.receiveResult().holder
                    if (holder is ChannelReceiveResult.Closed) {
                        val cause = holder.cause
                        if (cause != null) {
                            throw cause
                        }
                        break
                    }
                    if (holder is ChannelReceiveResult.Failed) {
                        val closedCause = (holder as? ChannelReceiveResult.Closed)?.cause
                        if (closedCause != null) {
                            throw closedCause
                        }
                        throw IllegalStateException(
                            "Trying to call 'getOrThrow' on a failed channel result: $holder"
                        )
                    }
                    collector.emit(holder)
                }
            } catch (e: Throwable) {
                // The failure is recorded so finally can hand it to cancel, then rethrown
                // unchanged.
                failure = e
                throw e
            } finally {
                if (consume) {
                    // A normal end cancels with null. A CancellationException failure is passed as
                    // is, and any other failure is wrapped in a new CancellationException that
                    // keeps the original as its cause.
                    channel.cancel(failure?.let {
                        it as? CancellationException
                            ?: CancellationException("Channel was consumed, consumer had failed")
                                .apply { initCause(it) }
                    })
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun openGetConnection(url: String): ConnectionFetchResult {
            // The cast requires an http or https URL; another scheme yields a different connection
            // type and a ClassCastException.
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            // Connecting here makes I/O failures surface as IOException from this method, and the
            // result wraps an already connected connection.
            connection.connect()
            return ConnectionFetchResult(connection)
        }

        /** Looks up a declared field on the object's class or its superclasses and makes it accessible. */
        @JvmStatic
        fun findField(target: Any, name: String): Field? {
            // getDeclaredField sees fields of any visibility but only on one class, hence the
            // climb. A field declared lower shadows a same-named one higher up, and null is
            // returned once the chain ends above Object.
            var clazz: Class<*>? = target.javaClass
            while (clazz != null) {
                try {
                    val field = clazz.getDeclaredField(name)
                    if (!field.isAccessible) {
                        field.isAccessible = true
                    }
                    return field
                } catch (e: NoSuchFieldException) {
                    clazz = clazz.superclass
                }
            }
            return null
        }

        /** Looks up a declared method on the object's class or its superclasses and makes it accessible. */
        @JvmStatic
        fun findMethod(target: Any, name: String, vararg parameterTypes: Class<*>): Method? {
            // Parameter types must match exactly. Interfaces are not searched, so a method
            // declared only on an interface gives null.
            var clazz: Class<*>? = target.javaClass
            while (clazz != null) {
                try {
                    val method = clazz.getDeclaredMethod(name, *parameterTypes)
                    if (!method.isAccessible) {
                        method.isAccessible = true
                    }
                    return method
                } catch (e: NoSuchMethodException) {
                    clazz = clazz.superclass
                }
            }
            return null
        }
    }
}
