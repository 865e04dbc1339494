/*
 * Abstract binding for the about-us layout that holds its toolbar in a final field. A subclass
 * locates the view and hands it to the constructor, and inflate builds an instance from the layout
 * resource.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R;
import java.lang.Object;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }

  /**
   * Passes a null parent with attach set to false, so the caller must attach the returned root
   * itself.
   */
  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater,
        R.layout.activity_about_us, null, false, DataBindingUtil.getDefaultComponent());
  }
}
