/*
 * Binds the fragment_greeting layout, a FrameLayout root holding the btn_login Button, so a
 * fragment can reach the button without findViewById. inflate builds the tree and passes it
 * through bind, which checks that the button exists before constructing the binding.
 */
package com.belderex.delnet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belderex.delnet.R;

public final class FragmentGreetingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnLogin;

  private FragmentGreetingBinding(@NonNull FrameLayout rootView, @NonNull Button btnLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGreetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is attached below, so attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_greeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGreetingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out here, leaving id equal to btn_login for the error message after the
    // block.
    missingId: {
      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      return new FragmentGreetingBinding((FrameLayout) rootView, btnLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
