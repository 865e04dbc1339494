/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid;

public class DataBindingTriggerClass {
}
