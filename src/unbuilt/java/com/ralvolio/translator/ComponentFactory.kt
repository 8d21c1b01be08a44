/*
 * Maps database cursor rows to built payload objects and creates a LanguageIdentifierImpl from a
 * dependency container's model and resource instances. The companion holds two separate instances
 * and static helpers. These close databases and streams without rethrowing, turn a
 * LinearLayoutManager's orientation and direction flags into a LayoutDirection, and resume a
 * continuation with a dispatched task's result. When asked, the resume runs inside the
 * continuation's thread context.
 */
package com.ralvolio.translator

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.mlkit.nl.languageid.internal.LanguageIdentifierImpl

import java.io.Closeable
import java.io.IOException
import java.util.Objects

import kotlin.coroutines.Continuation

internal class ComponentFactory : CursorMapper, ModuleProvider {

    /**
     * Reads every row after the cursor's current position, so an already advanced cursor skips
     * earlier rows and an empty one gives an empty list. Columns 1 to 3 supply the name, an int
     * passed through CodeConverter.toCode, and an optional Base64 string. Column 0 is not read.
     */
    override fun apply(cursor: Cursor): Any {
        return buildList {
            while (cursor.moveToNext()) {
                val builder = buildPayload()
                builder.setName(cursor.getString(1))
                builder.setCode(CodeConverter.toCode(cursor.getInt(2)))
                // A null column 3 leaves payload null; flag 0 is Base64.DEFAULT.
                builder.payload = cursor.getString(3)?.let { Base64.decode(it, 0) }
                add(builder.build())
            }
        }
    }

    override fun createLanguageIdentifier(container: DependencyContainer): Any {
        val model = container.getInstance(LanguageModel::class.java)
        return LanguageIdentifierImpl.a(model, container.getInstance(ResourceWrapper::class.java))
    }

    companion object {
        @JvmField
        val INSTANCE_A = ComponentFactory()

        @JvmField
        val INSTANCE_B = ComponentFactory()

        @JvmStatic
        fun touchDebugFlag() {
            AppContext.debugFlag
        }

        @JvmStatic
        fun closeDatabase(records: SQLiteDatabase?) {
            // Null is ignored, and any Throwable from close is printed, not rethrown.
            if (records != null) {
                try {
                    records.close()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun createDirectionConfig(manager: LinearLayoutManager): LayoutDirection {
            // Vertical lists take the horizontal direction from the RTL layout direction alone,
            // and reverseLayout turns vertical into BOTTOM_TO_TOP. Horizontal lists XOR RTL with
            // reverseLayout, so RTL plus reverse gives LEFT_TO_RIGHT, and vertical stays
            // TOP_TO_BOTTOM.
            val orientation = manager.orientation
            val reverseLayout = manager.reverseLayout
            val isVertical = orientation == LinearLayoutManager.VERTICAL
            val horizontalFlag =
                if (isVertical) {
                    manager.layoutDirection == View.LAYOUT_DIRECTION_RTL
                } else {
                    (manager.layoutDirection == View.LAYOUT_DIRECTION_RTL) xor reverseLayout
                }
            val horizontalDir = if (horizontalFlag) {
                LayoutDirection.HorizontalDirection.RIGHT_TO_LEFT
            } else {
                LayoutDirection.HorizontalDirection.LEFT_TO_RIGHT
            }
            val verticalDir = if (isVertical) {
                if (reverseLayout) {
                    LayoutDirection.VerticalDirection.BOTTOM_TO_TOP
                } else {
                    LayoutDirection.VerticalDirection.TOP_TO_BOTTOM
                }
            } else {
                LayoutDirection.VerticalDirection.TOP_TO_BOTTOM
            }
            return LayoutDirection(horizontalDir, verticalDir)
        }

        @JvmStatic
        fun resumeWithResult(
            task: DispatchedTaskBase,
            continuation: Continuation<Any?>,
            useThreadContext: Boolean
        ) {
            // Both the exception check and the success value read the same taken state.
            val takeState = task.takeState()
            val exceptional = task.getExceptionalResult(takeState)
            val result: Result<Any?> = if (exceptional != null) {
                Result.failure(exceptional)
            } else {
                Result.success(task.getSuccessfulResult(takeState))
            }

            // In this branch the continuation must be a ContinuationWrapper, or the cast throws.
            // Its thread context value is installed around the resume.
            if (useThreadContext) {
                val delegate = continuation as ContinuationWrapper
                val continuation2 = delegate.delegate
                val context = continuation2.context
                val oldValue = updateThreadContext(context, delegate.threadValue)
                val updated =
                    if (oldValue !== NO_THREAD_ELEMENTS_MARKER) {
                        captureThreadContext(continuation2, context, oldValue)
                    } else {
                        null
                    }
                try {
                    delegate.delegate.resumeWith(result)
                } finally {
                    // The old thread context is restored after the resume, even if it throws, when
                    // nothing was captured or tryClearContext returns true.
                    if (updated == null || updated.tryClearContext()) {
                        restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                continuation.resumeWith(result)
            }
        }

        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Only IOException is swallowed here; any other exception from close propagates,
            // unlike closeDatabase.
            if (closeable == null) return
            try {
                closeable.close()
            } catch (_: IOException) {
            }
        }

        @JvmStatic
        fun debugLogAll(vararg any: Any?) {
            if (AppContext.isDebugEnabled()) {
                for (item in any) {
                    Objects.toString(item)
                }
            }
        }
    }
}
