/*
 * Abstract binding for the home layout. It stores a Toolbar and a title TextView as final fields.
 * The subclass passes both in, and inflate builds an instance from the layout resource.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R;
import java.lang.Object;

public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolBarTitle;

  protected ActivityHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Toolbar toolbar,
      TextView toolBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolBarTitle = toolBarTitle;
  }

  /**
   * The root is returned unattached because the parent is null; the default component is used.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater,
        R.layout.activity_home, null, false, DataBindingUtil.getDefaultComponent());
  }
}
