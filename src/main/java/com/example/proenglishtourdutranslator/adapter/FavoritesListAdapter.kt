/*
 * Shows a list of TranslationModel entries as rows that display each entry's word, with the row's
 * image always made visible, and reports row taps to the supplied listener by position.
 * onCreateViewHolder inflates one row layout per holder. MyViewHolder looks up the row's views
 * once, and onBindViewHolder fills them on every bind. The adapter keeps the passed list object
 * itself, so getItemCount reads its size at call time.
 */
package com.example.proenglishtourdutranslator.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.proenglishtourdutranslator.datamodel.TranslationModel
import com.zenvitia.android.meditation.interface_.OnAdapterItemClickListener
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R

import java.util.ArrayList

class FavoritesListAdapter(
    private val favList: ArrayList<TranslationModel>,
    private val onAdapterItemClickListener: OnAdapterItemClickListener
) : RecyclerView.Adapter<FavoritesListAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.thesaurus_fragment_data_eng, parent, false)
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.textView.text = favList[position].word
        // Set on every bind, so a recycled holder always shows its image whatever state the layout
        // starts in.
        holder.imageView.visibility = View.VISIBLE
        // Each bind replaces the row's listener. The lambda captures the position the row had when
        // it was bound and passes that index to the listener.
        holder.rlCategoryItem.setOnClickListener {
            onAdapterItemClickListener.onAdapterItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return favList.size
    }

    /**
     * The three lookups run once per inflated row. They need thesaurus_fragment_data_eng to
     * contain all three ids with these view types.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val rlCategoryItem: RelativeLayout = itemView.findViewById(R.id.rl_category_item)
        val imageView: ImageView = itemView.findViewById(R.id.detail_data_image)
        val textView: TextView = itemView.findViewById(R.id.detail_data_text)

    }
}
