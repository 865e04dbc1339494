/*
 * Abstract binding for the new-index fragment layout that holds one RecyclerView as listView. The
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

public abstract class FragmentNewIndexBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView listView;

  /**
   * Gets listView from slot 1 of the subclass's bindings array.
   */
  protected FragmentNewIndexBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  /**
   * No parent and no attach, so the caller places the returned root.
   */
  @NonNull
  public static FragmentNewIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentNewIndexBinding>inflateInternal(inflater,
        R.layout.fragment_new_index, null, false, DataBindingUtil.getDefaultComponent());
  }
}
