/*
 * Maps world points to canvas pixels and back. The constructor derives the screen centre and scale
 * from the canvas and padding and caches the tilt and spin sines and cosines. project rotates the
 * offset from the pose by tilt then spin and divides by a depth that includes pose.distance, and
 * unproject inverts both rotations for points whose depth equals distance.
 */
package app.ui

import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

// 透视投影：世界坐标先绕 pose 的 tilt、spin 两个角旋转，再按深度缩放到画布上。
class CircleProjector(
    val pose: CameraPose,
    val canvasW: Float,
    canvasH: Float,
    padTop: Float,
    padBottom: Float,
) {
    val centerX: Float
    val scrCenterY: Float
    val dw: Float
    val cosTilt: Float
    val sinTilt: Float
    val cosSpin: Float
    val sinSpin: Float

    init {
        // 去掉上下留白后的可用高度，至少保留画布高度的 30%
        var viewH = canvasH - padTop - padBottom
        // Keeps the usable height at least 30% of canvasH: with canvasH 1000 and pads of 400 and
        // 400, viewH 200 is raised to 300.
        val minViewH = canvasH * 0.3f
        if (viewH < minViewH) viewH = minViewH
        centerX = canvasW / 2f
        scrCenterY = viewH / 2f + padTop
        // Scale is 90% of the smaller of width and usable height, so 800 by 600 gives 540, and an
        // offset equal to its depth lands 540 pixels from centre.
        dw = min(canvasW, viewH) * 0.9f
        cosTilt = cos(pose.tilt)
        sinTilt = sin(pose.tilt)
        cosSpin = cos(pose.spin)
        sinSpin = sin(pose.spin)
    }

    // The names its other readers use: the pose, and the scale (the focal length) of the projection.
    val camera get() = pose
    val focalLength get() = dw
    val scale get() = dw
    val anchorY get() = scrCenterY

    /** 把世界坐标投射到屏幕，结果写入 out（x、y、深度）；点在视点后方时返回 false。 */
    fun project(x: Float, y: Float, z: Float, out: FloatArray): Boolean {
        val dx = x - pose.x
        val dy = y - pose.y
        val dz = z - pose.z
        val rx = dz * sinTilt + dx * cosTilt
        val rz = dz * cosTilt + -dx * sinTilt
        val ry = dy * cosSpin - rz * sinSpin
        val depth = pose.distance + (rz * cosSpin + dy * sinSpin)
        // Depths below 0.0004 are rejected before the divide and leave out unchanged.
        if (depth < 0.0004f) return false
        out[0] = rx * dw / depth + centerX
        out[1] = ry * dw / depth + scrCenterY
        out[2] = depth
        return true
    }

    /** 屏幕上相对投影中心的偏移，换算回经过 pose 原点、垂直于视线的平面上的世界坐标偏移。 */
    fun unproject(sx: Float, sy: Float): Triple<Float, Float, Float> {
        val distance = pose.distance
        val viewX = sx * distance / dw
        val viewY = sy * distance / dw
        val viewZ = -viewY * sinSpin
        val worldY = viewY * cosSpin
        return Triple(viewX * cosTilt - viewZ * sinTilt, worldY, viewZ * cosTilt + viewX * sinTilt)
    }

    companion object {
        fun project(projector: CircleProjector, x: Float, y: Float, z: Float, out: FloatArray) = projector.project(x, y, z, out)
    }
}
