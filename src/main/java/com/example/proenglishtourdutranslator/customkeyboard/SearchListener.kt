package com.example.proenglishtourdutranslator.customkeyboard

/**
 * Receives the text of the input when the done key of the custom keyboard is pressed.
 */
interface SearchListener {
    /**
     * @param word current text of the registered input
     */
    fun searchResult(word: String?)
}
