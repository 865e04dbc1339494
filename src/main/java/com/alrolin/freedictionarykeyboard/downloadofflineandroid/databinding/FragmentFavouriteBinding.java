/*
 * Abstract binding for the favourite fragment layout that exposes one RecyclerView as favList. The
 * subclass supplies it, and inflate builds an instance from the layout resource.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R;
import java.lang.Object;

public abstract class FragmentFavouriteBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView favList;

  /**
   * Receives the list from slot 1 of the subclass's bindings array.
   */
  protected FragmentFavouriteBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView favList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favList = favList;
  }

  /**
   * Null parent and no attach: placing the returned root is up to the caller.
   */
  @NonNull
  public static FragmentFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentFavouriteBinding>inflateInternal(inflater,
        R.layout.fragment_favourite, null, false, DataBindingUtil.getDefaultComponent());
  }
}
