/*
 * Holds companion helpers with no shared state. Two converters, one for colors and one for float
 * response bodies, are exposed as ready instances. There is also an OAID lookup that registers a
 * content observer, and a grid helper that places an item and builds its four edge dividers. Three
 * index checks throw IndexOutOfBoundsException with descriptive text, and two of them build that
 * text through badPositionIndex once the value is already known to be out of range.
 */
package com.ralvolio.translator

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.TextUtils
import okhttp3.ResponseBody
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.util.EnumMap

class AppUtils {
    /**
     * Accepts the components either wrapped in an array or as bare numbers in the stream; the
     * array brackets are consumed only when present.
     */
    class ColorParser : ValueParser<Int> {
        override fun parse(jsonReader: JsonReaderOptions, scale: Float): Int? {
            val isArray = jsonReader.peek() == JsonReaderOptions.Token.BEGIN_ARRAY
            if (isArray) {
                jsonReader.beginArray()
            }

            var r = jsonReader.nextDouble()
            var g = jsonReader.nextDouble()
            var b = jsonReader.nextDouble()

            var a = 1.0
            @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
            if (jsonReader.peek()!! == JsonReaderOptions.Token.NUMBER) {
                a = jsonReader.nextDouble()
            }

            if (isArray) {
                jsonReader.endArray()
            }

            // When all of r, g and b are at or below 1, they are read as fractions and scaled to
            // 0..255. For example, [0.5, 0.25, 1] becomes 127.5, 63.75, 255 with alpha 255, and
            // toInt truncates these to 127, 63, 255, 255. Alpha is scaled only inside this branch.
            if (r <= 1 && g <= 1 && b <= 1) {
                r *= 255
                g *= 255
                b *= 255
                if (a <= 1) {
                    a *= 255
                }
            }

            return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
        }
    }

    class FloatParser : Converter<ResponseBody, Float> {
        override fun convert(value: ResponseBody): Float {
            // The whole body is read as text; a non-numeric body makes toFloat throw
            // NumberFormatException.
            return value.string().toFloat()
        }
    }

    companion object {
        @JvmField
        val COLOR_ADAPTER: ColorParser = ColorParser()

        @JvmField
        val FLOAT_ADAPTER: FloatParser = FloatParser()

        /**
         * Returns null when OaidHelper.SUPPORTED is false. Otherwise it returns the cached id; on
         * a miss it calls syncFetchOaid and reads the cache again, so the result can still be
         * null.
         */
        fun getOaid(context: Context): String? {
            OaidHelper.getInstance(context)
            var value: String? = null
            if (OaidHelper.SUPPORTED) {
                value = OaidHelper.oaid
                if (value == null) {
                    OaidHelper.syncFetchOaid(0, null)
                    // Watch the provider so later changes of the id are picked up
                    if (OaidHelper.oaidObserver == null) {
                        val appContext = OaidHelper.appContext
                        OaidHelper.oaidObserver = OaidObserver(OaidHelper.handler)
                        appContext.contentResolver.registerContentObserver(
                            Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID"),
                            true,
                            OaidHelper.oaidObserver
                        )
                    }
                    value = OaidHelper.oaid
                }
            }
            return value
        }

        /**
         * Maps the flat position i to a section and an offset, then builds the four dividers
         * around that item. Each section adds entries.size to a running total, and the first
         * section whose total exceeds i holds the item. For example, with sections of sizes 3 and
         * 4 and i = 5, the totals are 3 then 7, giving column 1 and row 5 - 3 = 2. END and BOTTOM
         * sit one step past START and TOP. Positions past the total throw.
         */
        fun getItemEdges(t: Cell, i: Int): EnumMap<Placement, GridDivider> {
            var histIndex = 0
            var sectionEnd = 0
            for (section in t.sections) {
                val index = histIndex++

                sectionEnd += section.entries.size
                if (sectionEnd > i) {
                    val realColumn = index
                    val realRow = i - (sectionEnd - section.entries.size)
                    val edges = EnumMap<Placement, GridDivider>(
                        Placement::class.java
                    )
                    if (t.layoutDirection.isRtl) {
                        // Row and column swap places
                        edges[Placement.START] = GridDivider(t, realRow, realColumn, DividerOrientation.VERTICAL)
                        edges[Placement.TOP] = GridDivider(t, realRow, realColumn, DividerOrientation.HORIZONTAL)
                        edges[Placement.END] = GridDivider(t, 1 + realRow, realColumn, DividerOrientation.VERTICAL)
                        edges[Placement.BOTTOM] = GridDivider(t, realRow, 1 + realColumn, DividerOrientation.HORIZONTAL)
                    } else {
                        edges[Placement.START] = GridDivider(t, realColumn, realRow, DividerOrientation.VERTICAL)
                        edges[Placement.TOP] = GridDivider(t, realColumn, realRow, DividerOrientation.HORIZONTAL)
                        edges[Placement.END] = GridDivider(t, 1 + realColumn, realRow, DividerOrientation.VERTICAL)
                        edges[Placement.BOTTOM] = GridDivider(t, realColumn, 1 + realRow, DividerOrientation.HORIZONTAL)
                    }
                    return edges
                }
            }
            throw IndexOutOfBoundsException(
                "The grid doesn't contain the item at position $i."
            )
        }

        /**
         * Returns the first line of /proc/<pid>/cmdline, trimmed when it is not empty. An empty
         * file gives null and an empty line comes back unchanged. An IOException is printed and
         * gives null.
         */
        fun readProcessCmdline(pid: Int): String? {
            val path = "/proc/$pid/cmdline"
            return try {
                BufferedReader(FileReader(path)).use { reader ->
                    val line = reader.readLine()
                    if (!TextUtils.isEmpty(line)) line.trim() else line
                }
            } catch (e: IOException) {
                e.printStackTrace()
                null
            }
        }

        /**
         * Builds the message for an index that is already known to lie outside 0..size, and never
         * returns null. A negative index is reported first. After that, a negative size throws
         * IllegalArgumentException, and anything else is reported as greater than size.
         */
        fun badPositionIndex(
            index: Int,
            size: Int,
            desc: String
        ): String? {
            return if (index < 0) {
                desc + " (" + index + ") must not be negative"
            } else if (size < 0) {
                throw java.lang.IllegalArgumentException("negative size: $size")
            } else { // index > size
                desc + " (" + index + ") must not be greater than size (" + size + ")"
            }
        }

        /**
         * Position check: index may equal size, so index 3 with size 3 passes.
         */
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw java.lang.IndexOutOfBoundsException(
                    badPositionIndex(
                        index,
                        size,
                        "index"
                    )!!
                )
            }
        }

        /**
         * Element check: index must be in 0 until size, so index 3 with size 3 fails with the
         * less-than-size message. A negative index is reported before size is examined.
         */
        fun checkElementIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                if (index >= 0) {
                    if (size < 0) {
                        throw java.lang.IllegalArgumentException("negative size: $size")
                    }
                    throw java.lang.IndexOutOfBoundsException(
                        EventBusHelper.format(
                            "%s (%s) must be less than size (%s)",
                            "index",
                            index,
                            size
                        )
                    )
                }
                throw java.lang.IndexOutOfBoundsException(
                    EventBusHelper.format(
                        "%s (%s) must not be negative",
                        "index",
                        index
                    )
                )
            }
        }

        /**
         * Range check for start..end within 0..size. The message names the first problem found: a
         * bad start, then a bad end, then end before start. For example, start 2, end 1, size 5
         * gives the end-before-start message.
         */
        fun checkFromToIndex(start: Int, end: Int, size: Int) {
            if (start < 0 || end < start || end > size) {
                throw java.lang.IndexOutOfBoundsException(
                    if (start < 0 || start > size) {
                        badPositionIndex(
                            start,
                            size,
                            "start index"
                        )
                    } else if (end < 0 || end > size) {
                        badPositionIndex(
                            end,
                            size,
                            "end index"
                        )
                    } else {
                        EventBusHelper.format(
                            "end index (%s) must not be less than start index (%s)",
                            end,
                            start
                        )
                    }
                )
            }
        }
    }
}
