/*
 * Concrete favorite-detail binding. Its public constructor runs mapBindings over the root once and
 * collects 14 slots: the root LinearLayout at 0 and the thirteen id'd views at 1 to 13, as listed
 * in sViewsWithIds. The private constructor casts each slot to its widget type, passes them up to
 * the abstract parent, tags the root and invalidates. Dirty state lives in one long guarded by the
 * instance lock. With no variables or observed fields, executeBindings only resets it.
 */
package com.alrolin.freedictionarykeyboard.downloadofflineandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.alrolin.freedictionarykeyboard.downloadofflineandroid.R;
import com.google.android.gms.ads.AdView;
import java.lang.Object;

public class ActivityFavoriteDetailBindingImpl extends ActivityFavoriteDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot numbers must agree with the casts in the private constructor. For example, share maps
    // to 12 and is cast as a Button, so moving an id to another slot would break that cast.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.toolBar_title, 2);
    sViewsWithIds.put(R.id.toolBar_image, 3);
    sViewsWithIds.put(R.id.label_top, 4);
    sViewsWithIds.put(R.id.edit_text_top, 5);
    sViewsWithIds.put(R.id.speaker_top, 6);
    sViewsWithIds.put(R.id.copy_top, 7);
    sViewsWithIds.put(R.id.label_bottom, 8);
    sViewsWithIds.put(R.id.text_view_bottom, 9);
    sViewsWithIds.put(R.id.speaker_bottom, 10);
    sViewsWithIds.put(R.id.copy_bottom, 11);
    sViewsWithIds.put(R.id.share, 12);
    sViewsWithIds.put(R.id.adView_fav_detail, 13);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityFavoriteDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 14 is one root plus thirteen mapped ids.
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private ActivityFavoriteDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (Toolbar) bindings[1],
        (TextView) bindings[2],
        (ImageView) bindings[3],
        (TextView) bindings[4],
        (EditText) bindings[5],
        (Button) bindings[6],
        (Button) bindings[7],
        (TextView) bindings[8],
        (TextView) bindings[9],
        (Button) bindings[10],
        (Button) bindings[11],
        (Button) bindings[12],
        (AdView) bindings[13]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks all bindings pending and schedules a pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True while any flag is set, that is, until executeBindings clears it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * The local field count is 0, so no field changes arrive to act on.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
