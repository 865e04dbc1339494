/*
 * Declares the single binding id, _all, which the mapper's id-to-name table maps from 0.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid;

public class BR {
  public static final int _all = 0;
}
