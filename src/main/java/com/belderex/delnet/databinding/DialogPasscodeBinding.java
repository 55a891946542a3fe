/*
 * Binds the dialog_passcode layout, a FrameLayout root holding the et_passcode EditText, giving
 * callers a typed handle on that field. inflate creates the views and hands them to bind, which
 * refuses to build a binding when the EditText is absent.
 */
package com.belderex.delnet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderex.delnet.R;

public final class DialogPasscodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText etPasscode;

  private DialogPasscodeBinding(@NonNull FrameLayout rootView, @NonNull EditText etPasscode) {
    this.rootView = rootView;
    this.etPasscode = etPasscode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasscodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasscodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params; attachToParent true
    // therefore requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_passcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasscodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the block skips the constructor and reaches the throw with id still set to
    // et_passcode.
    missingId: {
      id = R.id.et_passcode;
      EditText etPasscode = ViewBindings.findChildViewById(rootView, id);
      if (etPasscode == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; any other root type throws ClassCastException here.
      return new DialogPasscodeBinding((FrameLayout) rootView, etPasscode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
