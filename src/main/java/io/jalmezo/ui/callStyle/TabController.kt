/*
 * Makes a set of radio buttons act as one single-choice group of tabs. setTabs tags each button
 * with its index and registers this class as its click listener. A click reads the tag, moves the
 * check from the previous tab to the new one, and reports the button id and position to the
 * listener.
 */
package io.jalmezo.ui.callStyle

import android.view.View
import android.widget.RadioButton

class TabController : View.OnClickListener {
    interface OnCheckedChangeListener {
        fun onChanged(checkedId: Int, position: Int)
    }

    private val tabs = ArrayList<RadioButton>()

    private var lastSelected = 0
    private var listener: OnCheckedChangeListener? = null

    /**
     * An out-of-range firstSelected leaves every button unchecked but is still kept as
     * lastSelected.
     */
    fun setTabs(firstSelected: Int, vararg views: RadioButton) {
        tabs.clear()
        for (i in views.indices) {
            val v = views[i]
            v.tag = i
            v.setOnClickListener(this)
            setCheck(v, i == firstSelected)
            tabs.add(v)
        }
        this.lastSelected = firstSelected
    }

    fun setListener(listener: OnCheckedChangeListener) {
        this.listener = listener
    }

    override fun onClick(v: View) {
        // The cast holds for buttons registered by setTabs, which sets the tag as an Int.
        val selectedPosition = v.tag as Int
        setSelection(selectedPosition)
    }

    private fun setSelection(position: Int) {
        if (tabs.isEmpty() || tabs.size <= position || position < 0) return
        // Clicking the tab that is already selected causes no callback.
        if (position == lastSelected) return
        setCheck(tabs[position], true)
        // clear last selection
        if (lastSelected >= 0 && lastSelected < tabs.size) {
            setCheck(tabs[lastSelected], false)
        }
        this.lastSelected = position
        listener?.onChanged(tabs[position].id, position)
    }

    private fun setCheck(v: RadioButton, isChecked: Boolean) {
        v.isChecked = isChecked
    }
}
