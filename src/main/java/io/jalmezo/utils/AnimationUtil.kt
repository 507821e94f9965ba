/*
 * Shows or hides a view by animating its layout height. Both expand and collapse go through
 * animateHeight, which writes the height on every animator frame. When the animation ends it runs
 * the caller's end step and then resets the height to WRAP_CONTENT.
 */
package io.jalmezo.utils

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd

/**
 * Opens and shuts a panel by animating its height.
 */
object AnimationUtil {

    private const val DURATION_MS = 250L

    fun expand(view: View) {
        // The width is the parent's exact width and the height is unbounded, so measuredHeight
        // becomes the full content height the panel grows to.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        animateHeight(view, 0, view.measuredHeight) {}
    }

    fun collapse(view: View) {
        animateHeight(view, view.measuredHeight, 0) { view.visibility = View.GONE }
    }

    private fun animateHeight(view: View, from: Int, to: Int, onEnd: () -> Unit) {
        ValueAnimator.ofInt(from, to).apply {
            duration = DURATION_MS
            addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            doOnEnd {
                onEnd()
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                view.requestLayout()
            }
            start()
        }
    }
}
