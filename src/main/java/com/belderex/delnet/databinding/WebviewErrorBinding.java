/*
 * Wraps the webview_error layout, a LinearLayout root with no child views exposed, so getRoot() is
 * the binding's only view. Both inflate overloads funnel into bind.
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

public final class WebviewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WebviewErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebviewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebviewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding below lets the parent supply layout params; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.webview_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebviewErrorBinding bind(@NonNull View rootView) {
    // Nothing else in bind reads rootView, so this check rejects a null root instead of silently
    // wrapping it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WebviewErrorBinding((LinearLayout) rootView);
  }
}
