/*
 * Abstract binding for the splash layout with no view fields; its constructor only forwards the
 * component, root and field count to ViewDataBinding.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import java.lang.Object;

public abstract class ActivitySplashScreenBinding extends ViewDataBinding {
  protected ActivitySplashScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
