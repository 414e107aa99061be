/*
 * Binds the home_content layout, whose only required child is a FrameLayout found under
 * home_fragmentcontainer. Both inflate overloads end in bind, which either returns a binding or
 * throws.
 */
package dalritor.applink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import dalritor.applink.R;

public final class HomeContentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout homeFragmentcontainer;

  private HomeContentBinding(FrameLayout rootView,
      FrameLayout homeFragmentcontainer) {
    this.rootView = rootView;
    this.homeFragmentcontainer = homeFragmentcontainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HomeContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned and handed to bind. Attaching happens
    // on the next lines, and a true flag with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeContentBinding bind(View rootView) {
    // With a single lookup, no labeled block is needed: a missing view throws at once with its
    // resource name. A root that is not a FrameLayout throws ClassCastException at the constructor
    // call.
    int id = R.id.home_fragmentcontainer;
    FrameLayout homeFragmentcontainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (homeFragmentcontainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new HomeContentBinding((FrameLayout) rootView, homeFragmentcontainer);
  }
}
