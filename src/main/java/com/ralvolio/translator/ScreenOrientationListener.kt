/*
 * Turns raw sensor angles into one of four screen orientations and reports each change through
 * onChange as a start and end rotation. The start and end values are not the orientation degrees
 * themselves. Orientation 90 maps to rotation 270 (or -90), 270 maps to 90, 180 stays 180, and 0
 * is 0 or 360. The choice between 0 and 360, or -90 and 270, keeps each quarter turn to a
 * 90-degree step. lastOrientation starts at 0, so a first reading near 0 triggers no callback.
 */
package com.ralvolio.translator

import android.content.Context
import android.view.OrientationEventListener

/**
 * 屏幕方向监听器，用于监听设备物理方向的变化。
 *
 * 该类通过监听设备的方向传感器数据，将其转换为定义好的屏幕方向（0、90、180、270度），
 * 并在方向发生变化时触发回调。
 *
 * @param context 上下文，用于注册和管理方向传感器监听器。
 * @param onChange 一个高阶函数回调，当屏幕方向确认变化时被调用。
 *                 参数为两个 Float 值，分别表示变化前和变化后的旋转角度。
 */
class ScreenOrientationListener(
    context: Context,
    val onChange: (oldRotation: Float, newRotation: Float) -> Unit
) : OrientationEventListener(context) {

    // 记录上一次已确认的屏幕方向，用于判断是否发生变化。
    var lastOrientation = 0

    /**
     * 当物理方向传感器数据发生变化时调用。
     *
     * @param rotation 传感器报告的原始旋转角度（0-359度），-1 表示未知。
     */
    override fun onOrientationChanged(rotation: Int) {
        // 如果方向未知，则忽略此次事件。
        if (rotation == ORIENTATION_UNKNOWN) return

        // Worked cases: 80 gives 90, 170 gives 180, 5 or 340 gives 0, and 120 or 300 returns
        // early, so lastOrientation keeps its old value.
        val newOrientation: Int

        // 将连续的角度值分类到四个标准方向（0, 90, 180, 270）上。
        newOrientation = if (rotation <= 300 && rotation >= 10) {
            // Only angles inside these bands count, which leaves a dead zone around each boundary
            // so that small tilts do not flip the orientation back and forth.
            when (rotation) {
                in 65..99 -> 90
                in 145..189 -> 180
                in 245..279 -> 270
                else -> return // 角度在容差范围之外，忽略
            }
        } else {
            // Angles 0 to 9 and 301 to 359 both count as upright.
            0
        }

        // 仅当方向发生变化时才进行处理。
        if (newOrientation != lastOrientation) {
            // The 12 branches below cover every ordered pair of two different orientations, so the
            // else branch runs only if lastOrientation was set from outside to some other value.
            var newRotation = 0
            var oldRotation = 0

            // 根据旧方向（lastOrientation）和新方向（newOrientation）的组合，
            // 确定回调的起始旋转角度和目标旋转角度。
            when {
                // 从 0 到 90
                newOrientation == 90 && lastOrientation == 0 -> {
                    // Going from 0 to -90 rather than to 270 makes the reported change a quarter
                    // turn instead of three quarters.
                    newRotation = -90
                    oldRotation = 0
                }
                // 从 0 到 270
                newOrientation == 270 && lastOrientation == 0 -> {
                    newRotation = 90
                    oldRotation = 0
                }
                // 从 90 到 0
                newOrientation == 0 && lastOrientation == 90 -> {
                    // Going from 270 to 360 rather than to 0 makes the reported change +90,
                    // mirroring the 0 to 90 case.
                    newRotation = 360
                    oldRotation = 270
                }
                // 从 270 到 0
                newOrientation == 0 && lastOrientation == 270 -> {
                    // For example, 270 back to 0 reports 90 to 0, which undoes the +90 step of the
                    // 0 to 270 case.
                    newRotation = 0
                    oldRotation = 90
                }
                // 从 270 到 180
                newOrientation == 180 && lastOrientation == 270 -> {
                    newRotation = 180
                    oldRotation = 90
                }
                // 从 180 到 270
                newOrientation == 270 && lastOrientation == 180 -> {
                    newRotation = 90
                    oldRotation = 180
                }
                // 从 180 到 90
                newOrientation == 90 && lastOrientation == 180 -> {
                    newRotation = 270
                    oldRotation = 180
                }
                // 从 90 到 180
                newOrientation == 180 && lastOrientation == 90 -> {
                    newRotation = 180
                    oldRotation = 270
                }
                // 从 0 到 180
                newOrientation == 180 && lastOrientation == 0 -> {
                    newRotation = 180
                    oldRotation = 0
                }
                // 从 180 到 0
                newOrientation == 0 && lastOrientation == 180 -> {
                    newRotation = 0
                    oldRotation = 180
                }
                // 从 90 到 270
                newOrientation == 270 && lastOrientation == 90 -> {
                    newRotation = 90
                    oldRotation = 270
                }
                // 从 270 到 90
                newOrientation == 90 && lastOrientation == 270 -> {
                    newRotation = 270
                    oldRotation = 90
                }
                // 其他情况（理论上不应发生），设置为 0
                else -> {
                    newRotation = 0
                    oldRotation = 0
                }
            }

            // 调用回调函数，传递计算出的起始值和目标值。
            onChange(oldRotation.toFloat(), newRotation.toFloat())

            // 更新最后确认的屏幕方向。
            lastOrientation = newOrientation
        }
    }
}
