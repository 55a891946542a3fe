/*
 * Wraps the dialog_reconnect layout, a LinearLayout with no child views exposed, so the binding's
 * only view accessor is getRoot(). inflate creates the views and passes them to bind.
 */
package com.belderex.delnet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belderex.delnet.R;

public final class DialogReconnectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogReconnectBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_reconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReconnectBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing stopping a null root from
    // producing a binding whose getRoot() returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException.
    return new DialogReconnectBinding((LinearLayout) rootView);
  }
}
