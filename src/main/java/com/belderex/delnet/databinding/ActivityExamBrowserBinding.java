/*
 * Inflates or wraps the activity_exam_browser layout, whose root is a FragmentContainerView
 * exposed both through getRoot() and as fragmentContainerView. Both inflate overloads end in bind,
 * which does the only checks.
 */
package com.belderex.delnet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.belderex.delnet.R;

public final class ActivityExamBrowserBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  private ActivityExamBrowserBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerView) {
    this.rootView = rootView;
    // Both fields hold the same view object, since the root itself is the container.
    this.fragmentContainerView = fragmentContainerView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExamBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExamBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attachToParent true with a
    // null parent fails on addView below.
    View root = inflater.inflate(R.layout.activity_exam_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExamBrowserBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;

    return new ActivityExamBrowserBinding((FragmentContainerView) rootView, fragmentContainerView);
  }
}
