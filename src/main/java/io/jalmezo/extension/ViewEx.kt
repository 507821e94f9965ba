package io.jalmezo.extension

import android.text.Editable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged as coreDoAfterTextChanged

//region Visibility

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.visibleOrGone(isVisible: Boolean) = if (isVisible) visible() else gone()

//endregion

//region Size

/**
 * Makes the view a square of px pixels.
 */
fun View.size(px: Int) {
    layoutParams = layoutParams.apply {
        width = px
        height = px
    }
}

/**
 * Sets the given margins in pixels; a null side keeps its current margin.
 */
fun View.margins(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(
        left ?: params.leftMargin,
        top ?: params.topMargin,
        right ?: params.rightMargin,
        bottom ?: params.bottomMargin
    )
    layoutParams = params
}

//endregion

/**
 * androidx core-ktx's doAfterTextChanged, under the name the screens import.
 */
fun TextView.doAfterTextChanged(action: (Editable?) -> Unit) = coreDoAfterTextChanged(action)
