package com.ralvolio.translator

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppTestRunner::class)
class LayoutsProbe {
    @Test
    fun inflateAll() {
        val ctx = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(ctx)
        val out = StringBuilder()
        var n = 0
        for (f in R.layout::class.java.fields) {
            val id = f.getInt(null)
            n++
            try {
                val b: ViewDataBinding? = DataBindingUtil.inflate(inflater, id, FrameLayout(ctx), false)
                if (b == null) inflater.inflate(id, FrameLayout(ctx), false)
            } catch (t: Throwable) {
                var c: Throwable = t
                while (c.cause != null && c.cause !== c) c = c.cause!!
                val frame = c.stackTrace.firstOrNull { it.className.startsWith("com.ralvolio") }
                out.append("${f.name}: ${c.javaClass.simpleName}: ${c.message?.take(250)} @ $frame\n")
            }
        }
        java.io.File("/tmp/probe/layouts.txt").writeText("checked $n\n$out")
    }
}
