package com.example.proenglishtourdutranslator.datamodel

/**
 * One saved or recent translation. language is the direction: true when the word is Urdu and the
 * translation English, false for English to Urdu. Java callers read it as isLanguage().
 */
class TranslationModel {
    var id: Int = 0
    var word: String? = null
    var translation: String? = null

    @get:JvmName("isLanguage")
    var language: Boolean = false
}
