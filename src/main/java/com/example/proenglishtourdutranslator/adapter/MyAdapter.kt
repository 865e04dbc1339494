/*
 * Fills a grid of menu cells from two parallel arrays: cell N shows categoryName[N] as text and
 * categoryImage[N] as its icon. A tap sends the cell's index to the listener. The item count comes
 * only from categoryName, so categoryImage must be at least as long. Otherwise binding a later
 * cell fails with an index-out-of-bounds error.
 */
package com.example.proenglishtourdutranslator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvitia.android.meditation.interface_.OnAdapterItemClickListener
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R

class MyAdapter (
    private val categoryName: Array<String>,
    private val categoryImage: IntArray,
    private val onAdapterItemClickListener: OnAdapterItemClickListener
) :
    RecyclerView.Adapter<MyAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.main_grid_row, parent, false)
        return MyViewHolder(itemView)

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.textView.text = categoryName[position]
        // Reads the drawable id at the same index as the name. With nine names and nine images,
        // positions 0 to 8 are all valid.
        holder.imageView.setImageResource(categoryImage[position])
        // The captured position is the bind-time index into categoryName. The caller maps that
        // index back to a menu action.
        holder.rlCategoryItem.setOnClickListener {
            onAdapterItemClickListener.onAdapterItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return categoryName.size
    }

    /**
     * The views are looked up once per inflated main_grid_row. The layout must define all three
     * ids.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rlCategoryItem: RelativeLayout = itemView.findViewById(R.id.rl_category_item)
        val imageView: ImageView = itemView.findViewById(R.id.imageView1)
        val textView: TextView = itemView.findViewById(R.id.textView1)

    }
}
