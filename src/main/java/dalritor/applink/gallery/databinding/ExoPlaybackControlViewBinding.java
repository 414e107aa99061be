/*
 * Binds the exo_playback_control_view layout into one object of final fields: a FrameLayout
 * holding playback controls, a media3 DefaultTimeBar, a zoomable surface and a buffering
 * indicator. Callers either use an inflate overload, which inflates and then calls bind, or call
 * bind on a view they already have. bind looks up fourteen children by id in a fixed order and
 * builds the binding only if all of them are present. The first absent child ends the method with
 * a NullPointerException that names it, and no field changes after construction.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;

import dalritor.applink.gallery.R;
import dalritor.applink.photo_viewer.view.PhotoViewerIndeterminateProgressBar;
import dalritor.applink.photo_viewer.view.ZoomSurfaceView;

public final class ExoPlaybackControlViewBinding implements ViewBinding {
  /**
   * The only reference to the root, since no public field points at it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFullscreenIcon;

  @NonNull
  public final ImageView exoMute;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * A media3 DefaultTimeBar found by id, and the cast in bind requires the view under exo_progress
   * to be that class or a subclass.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoReplay;

  @NonNull
  public final LinearLayout playerBottomControler;

  @NonNull
  public final LinearLayout playerCenterControler;

  @NonNull
  public final TextView playerCenteredText;

  @NonNull
  public final ImageView playerviewerImg;

  /**
   * These are classes from the photo_viewer package, and because bind casts to them, the layout
   * must declare these classes or subclasses.
   */
  @NonNull
  public final PhotoViewerIndeterminateProgressBar videoPlayerBuffer;

  @NonNull
  public final ZoomSurfaceView zoomSurfaceView;

  private ExoPlaybackControlViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoFullscreenIcon,
      @NonNull ImageView exoMute, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress,
      @NonNull ImageView exoReplay, @NonNull LinearLayout playerBottomControler,
      @NonNull LinearLayout playerCenterControler, @NonNull TextView playerCenteredText,
      @NonNull ImageView playerviewerImg,
      @NonNull PhotoViewerIndeterminateProgressBar videoPlayerBuffer,
      @NonNull ZoomSurfaceView zoomSurfaceView) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFullscreenIcon = exoFullscreenIcon;
    this.exoMute = exoMute;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.exoReplay = exoReplay;
    this.playerBottomControler = playerBottomControler;
    this.playerCenterControler = playerCenterControler;
    this.playerCenteredText = playerCenteredText;
    this.playerviewerImg = playerviewerImg;
    this.videoPlayerBuffer = videoPlayerBuffer;
    this.zoomSurfaceView = zoomSurfaceView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the FrameLayout itself, which bind later
    // casts. The manual addView when attachToParent is true needs parent to be non-null.
    View root = inflater.inflate(R.layout.exo_playback_control_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlaybackControlViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id at the missing child. For
    // example, if exo_play is absent, the nine lookups after it never run and the message names
    // exo_play.
    missingId: {
      id = R.id.exo_duration;
      // findChildViewById searches below rootView, and casting a null result raises no error. Only
      // a found view of the wrong class throws, as ClassCastException.
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_icon;
      ImageView exoFullscreenIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.exo_mute;
      ImageView exoMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_replay;
      ImageView exoReplay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoReplay == null) {
        break missingId;
      }

      id = R.id.player_bottom_controler;
      // The two control rows are matched as LinearLayout, so any view under these ids that is not
      // one fails the cast.
      LinearLayout playerBottomControler = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerBottomControler == null) {
        break missingId;
      }

      id = R.id.player_center_controler;
      LinearLayout playerCenterControler = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerCenterControler == null) {
        break missingId;
      }

      id = R.id.player_centered_text;
      TextView playerCenteredText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playerCenteredText == null) {
        break missingId;
      }

      id = R.id.playerviewer_img;
      ImageView playerviewerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playerviewerImg == null) {
        break missingId;
      }

      id = R.id.video_player_buffer;
      PhotoViewerIndeterminateProgressBar videoPlayerBuffer = (PhotoViewerIndeterminateProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerBuffer == null) {
        break missingId;
      }

      id = R.id.zoom_surface_view;
      ZoomSurfaceView zoomSurfaceView = (ZoomSurfaceView) ViewBindings.findChildViewById(rootView, id);
      if (zoomSurfaceView == null) {
        break missingId;
      }

      // Reached once all fourteen lookups have succeeded. rootView is cast to FrameLayout only
      // here, so a root of another class fails at this point, after every child was found.
      return new ExoPlaybackControlViewBinding((FrameLayout) rootView, exoDuration,
          exoFullscreenIcon, exoMute, exoPause, exoPlay, exoPosition, exoProgress, exoReplay,
          playerBottomControler, playerCenterControler, playerCenteredText, playerviewerImg,
          videoPlayerBuffer, zoomSurfaceView);
    }
    // Reached only through a break, and getResourceName gives the package-qualified name of id,
    // which becomes the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
