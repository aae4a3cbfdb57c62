/*
 * Binds the views of a status bar layout to typed fields. inflate builds the layout from a fixed
 * resource and hands its root to bind, which looks up the children by ID in a fixed order and
 * throws on the first one missing, naming it. rlContent is not looked up but taken from the root,
 * so the root and rlContent refer to the same RelativeLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.widget.StatusBarRecorder;
import com.alnolor.base.view.TextViewExt;

public final class StatusBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imBat;

  @NonNull
  public final ImageView imBle;

  @NonNull
  public final ImageView imClock;

  @NonNull
  public final ImageView imNet;

  @NonNull
  public final ImageView imNot;

  @NonNull
  public final ImageView imSnd;

  @NonNull
  public final ImageView imSndNot;

  @NonNull
  public final StatusBarRecorder recorder;

  /**
   * Same object as rootView, because bind casts the root rather than searching for a child.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextViewExt tvTime;

  @NonNull
  public final TextViewExt tvTitle;

  private StatusBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imBat,
      @NonNull ImageView imBle, @NonNull ImageView imClock, @NonNull ImageView imNet,
      @NonNull ImageView imNot, @NonNull ImageView imSnd, @NonNull ImageView imSndNot,
      @NonNull StatusBarRecorder recorder, @NonNull RelativeLayout rlContent,
      @NonNull TextViewExt tvTime, @NonNull TextViewExt tvTitle) {
    this.rootView = rootView;
    this.imBat = imBat;
    this.imBle = imBle;
    this.imClock = imClock;
    this.imNet = imNet;
    this.imNot = imNot;
    this.imSnd = imSnd;
    this.imSndNot = imSndNot;
    this.recorder = recorder;
    this.rlContent = rlContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes yield no layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done by addView below so bind
    // receives the layout root. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(2131558763, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each missing view breaks out of this block to the error report below, so the constructor
    // runs only when every lookup succeeded.
    missingId: {
      id = R.id.im_bat;
      // findChildViewById searches only below the root, never the root itself, which is why
      // rlContent cannot be found this way. Its result is cast to the declared type.
      ImageView imBat = ViewBindings.findChildViewById(rootView, id);
      if (imBat == null) {
        break missingId;
      }

      id = R.id.im_ble;
      ImageView imBle = ViewBindings.findChildViewById(rootView, id);
      if (imBle == null) {
        break missingId;
      }

      id = R.id.im_clock;
      ImageView imClock = ViewBindings.findChildViewById(rootView, id);
      if (imClock == null) {
        break missingId;
      }

      id = R.id.im_net;
      ImageView imNet = ViewBindings.findChildViewById(rootView, id);
      if (imNet == null) {
        break missingId;
      }

      id = R.id.im_not;
      ImageView imNot = ViewBindings.findChildViewById(rootView, id);
      if (imNot == null) {
        break missingId;
      }

      id = R.id.im_snd;
      ImageView imSnd = ViewBindings.findChildViewById(rootView, id);
      if (imSnd == null) {
        break missingId;
      }

      id = R.id.im_snd_not;
      ImageView imSndNot = ViewBindings.findChildViewById(rootView, id);
      if (imSndNot == null) {
        break missingId;
      }

      id = R.id.recorder;
      StatusBarRecorder recorder = ViewBindings.findChildViewById(rootView, id);
      if (recorder == null) {
        break missingId;
      }

      // The root view itself serves as the content layout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // The cast above throws ClassCastException before these last lookups run if the layout root
      // is not a RelativeLayout.
      id = R.id.tvTime;
      TextViewExt tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextViewExt tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and rlContent are passed as the same object.
      return new StatusBarBinding((RelativeLayout) rootView, imBat, imBle, imClock, imNet, imNot,
          imSnd, imSndNot, recorder, rlContent, tvTime, tvTitle);
    }
    // For example, if im_snd is missing, id still holds R.id.im_snd. getResourceName turns it into
    // the full name, of the form package:id/im_snd, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
