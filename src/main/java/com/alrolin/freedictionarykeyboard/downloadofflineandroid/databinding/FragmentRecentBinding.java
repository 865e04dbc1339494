/*
 * Typed view holder for the fragment_recent layout, exposing its RecyclerView as recentList. It is
 * built only through ViewDataBinding's inflation, which RecentsFragment calls from onCreateView.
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

public abstract class FragmentRecentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recentList;

  protected FragmentRecentBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView recentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recentList = recentList;
  }

  @NonNull
  public static FragmentRecentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToParent false, so the caller must attach the returned
    // root itself, as RecentsFragment does by returning it from onCreateView.
    return ViewDataBinding.<FragmentRecentBinding>inflateInternal(inflater,
        R.layout.fragment_recent, null, false, DataBindingUtil.getDefaultComponent());
  }
}
