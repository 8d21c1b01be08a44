/*
 * Holds a single untyped store whose kind is chosen by the constructor. A type other than 2 gives
 * a bounded queue of Action objects, used by obtain and recycle. Type 2 gives the device-uuid
 * SharedPreferences. The list constructor gives a keyframe list, which isStatic, getKeyframes and
 * the type-0 toString read. Each method casts items to the kind it expects, so calling a method
 * that does not match the constructed kind throws.
 */
package com.ralvolio.translator

import android.content.SharedPreferences
import com.callaren.phonelogin.PhoneLoginHelper
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Queue

abstract class AbstractObjectPool : KeyframeSource {

    val type: Int

    // 关键帧列表、对象队列或SharedPreferences
    val items: Any?
    constructor(type: Int) {

        this.type = type
        // Any type other than 2, including 0, builds a queue, so type alone does not tell queue
        // mode from keyframe mode.
        if (type != 2) {
            val charBuffer = CharBufferHolder.charBuffer

            // 最多存储20个对象
            this.items = ArrayDeque<Action?>(20)

        } else {
            // 设备uuid所在的SharedPreferences
            val application = PhoneLoginHelper.application
            val sharedPreferences: SharedPreferences = application.getSharedPreferences("sp_phone_login_device_uuid", 0)
            this.items = sharedPreferences
        }
    }

    /**
     * Keyframe mode; a null list makes isStatic, getKeyframes and toString fail on their casts.
     */
    constructor(list: List<Keyframe>?) {

        this.type = 0
        this.items = list
    }

    // 队列为空时创建新对象
    abstract fun create(): Action

    fun obtain(): Action {

        // Reuses the oldest queued action, since poll takes from the head; create is only called
        // when the queue is empty.
        return (items as Queue<Action>).poll()
            ?: create()
    }

    fun recycle(`object`: Action) {
        val items = items as Queue<Action>

        // 最多只存储20个对象
        if (items.size < 20) {
            // When the queue already holds 20 objects, the recycled object is simply not kept.
            items.offer(`object`)
        }
    }


    override fun isStatic(): Boolean {

     val items = this.items as List<*>
        // The result is static when there are no keyframes, or exactly one keyframe that is itself
        // static; two or more keyframes are never static.
        return items.isEmpty()
                || (items.size == 1) && (items[0] as Keyframe).isStatic()
    }

    override fun getKeyframes(): List<Keyframe> {
        return (this.items as List<Keyframe>)
    }

    override fun toString(): String {

        when (type) {
            0 -> {
                val sb = StringBuilder()
                val items = items as List<*>
                // An empty list yields an empty string rather than "values=[]".
                if (!items.isEmpty()) {
                    sb.append("values=")
                    sb.append(Arrays.toString(items.toTypedArray()))
                }

                return sb.toString()
            }
            else -> {
                return super.toString()
            }
        }

    }
}
