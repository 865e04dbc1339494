/*
 * Callback that reports a click on an adapter item by position.
 */
package com.zenvitia.android.meditation.interface_

interface OnAdapterItemClickListener {
    fun onAdapterItemClick(position: Int)
}
