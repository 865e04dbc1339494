package com.example.proenglishtourdutranslator.customkeyboard

import android.app.Activity
import android.content.Context
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import com.example.proenglishtourdutranslator.util.setCustomKeyboardVisibility

/**
 * On-screen Urdu keyboard drawn by a [KeyboardView] of the activity's layout. It types into one
 * registered [EditText] at a time and hands the text to [listener] when done is pressed.
 *
 * @param activity host activity whose layout holds the keyboard view
 * @param viewId id of the [KeyboardView] in the activity's layout
 * @param layoutId xml resource describing the keys
 * @param listener receives the input's text on done
 * @param type kept for the callers; not used
 */
@Suppress("DEPRECATION", "UNUSED_PARAMETER")
class CustomUrduKeyboard(
    private val activity: Activity,
    viewId: Int,
    layoutId: Int,
    private val listener: SearchListener,
    type: Int
) {
    //region Properties
    private val keyboardView: KeyboardView? = activity.findViewById(viewId)

    /** The input the keys type into; null while nothing is registered. */
    private var editText: EditText? = null

    private val actionListener = object : KeyboardView.OnKeyboardActionListener {
        override fun onKey(primaryCode: Int, keyCodes: IntArray?) {
            handleKey(primaryCode)
        }

        override fun onPress(primaryCode: Int) {}

        override fun onRelease(primaryCode: Int) {}

        override fun onText(text: CharSequence?) {
            text?.let { insert(it) }
        }

        override fun swipeLeft() {}

        override fun swipeRight() {}

        override fun swipeDown() {}

        override fun swipeUp() {}
    }
    //endregion

    init {
        keyboardView?.keyboard = Keyboard(activity, layoutId)
        // Previews are popups that would need their own window; keys are shown without them.
        keyboardView?.isPreviewEnabled = false
        keyboardView?.setOnKeyboardActionListener(actionListener)
    }

    //region Visibility
    /**
     * Shows the keyboard and hides the system one, only while an input is registered.
     *
     * @param v view whose window the system keyboard is hidden from
     */
    fun showCustomKeyboard(v: View?) {
        val input = editText ?: return
        keyboardView?.visibility = View.VISIBLE
        keyboardView?.isEnabled = true
        val token = v?.windowToken ?: input.windowToken
        if (token != null) {
            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.hideSoftInputFromWindow(token, 0)
        }
        setCustomKeyboardVisibility(true)
    }

    /**
     * Removes the keyboard from the layout.
     */
    fun hideCustomKeyboard() {
        keyboardView?.visibility = View.GONE
        keyboardView?.isEnabled = false
        setCustomKeyboardVisibility(false)
    }
    //endregion

    //region Registration
    /**
     * Makes [editText] the input the keys type into. The system keyboard no longer opens for it;
     * its clicks stay with the host, which shows this keyboard.
     */
    fun registerEditText(editText: EditText) {
        this.editText = editText
        editText.showSoftInputOnFocus = false
    }

    /**
     * Detaches [editText] if it is the registered input and gives it back the system keyboard.
     */
    fun unRegisterEditText(editText: EditText?) {
        if (editText == null || editText !== this.editText) {
            return
        }
        this.editText = null
        editText.showSoftInputOnFocus = true
    }
    //endregion

    //region Typing
    private fun handleKey(primaryCode: Int) {
        val input = editText ?: return
        when (primaryCode) {
            Keyboard.KEYCODE_DELETE -> delete(input)
            Keyboard.KEYCODE_DONE -> {
                hideCustomKeyboard()
                listener.searchResult(input.text?.toString())
            }
            else -> if (primaryCode > 0) {
                // Letters and the space key (32) carry their character as the key code.
                insert(String(Character.toChars(primaryCode)))
            }
        }
    }

    /** Replaces the selection, or inserts at the cursor, with [text]. */
    private fun insert(text: CharSequence) {
        val input = editText ?: return
        val editable = input.text ?: return
        val (start, end) = selection(input)
        editable.replace(start, end, text)
    }

    /** Removes the selection, or the character before the cursor. */
    private fun delete(input: EditText) {
        val editable = input.text ?: return
        val (start, end) = selection(input)
        if (start != end) {
            editable.delete(start, end)
        } else if (start > 0) {
            editable.delete(start - 1, start)
        }
    }

    /** Ordered selection bounds; the end of the text when there is no cursor. */
    private fun selection(input: EditText): Pair<Int, Int> {
        val length = input.text?.length ?: 0
        var start = input.selectionStart
        var end = input.selectionEnd
        if (start < 0 || end < 0) {
            start = length
            end = length
        }
        return Pair(minOf(start, end).coerceIn(0, length), maxOf(start, end).coerceIn(0, length))
    }
    //endregion
}
