package io.jalmezo.ui.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The pulsator4droid layout under the name the call screen's layouts use.
 */
class PulsatorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : pl.bclogic.pulsator4droid.library.PulsatorLayout(context, attrs, defStyleAttr)
