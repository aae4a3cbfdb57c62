/*
 * Full-screen translucent overlay window that shows a text row; show adds it and hide removes it.
 * Once shown, it removes itself on a tap or 5 seconds later, whichever comes first.
 */
package app.overlay.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import util.Logger;

import app.binding.TextRowBinding;

public class OverlayPermissionView extends FrameLayout {
	private TextRowBinding binding;

	public OverlayPermissionView(Context context) {
		super(context);
		setup();
	}

	private void setup() {
		binding = TextRowBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				hide();
			}
		});
	}

	private void autoHide() {
		hide();
	}

	public void hide() {
		// The view is hidden first, so it vanishes even if removal fails. removeView throws for a
		// view that isn't attached, so a second hide (a tap, then the timer) ends in the empty
		// catch.
		setVisibility(View.GONE);
		WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		if (windowManager != null) {
			try {
				windowManager.removeView(this);
			} catch (Exception ignored) {
			}
		}
	}

	public void show() {
		try {
			WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

			if (windowManager == null) return;

			WindowManager.LayoutParams layoutParams;

			// From Android O, apps must use TYPE_APPLICATION_OVERLAY for overlay windows; older
			// versions use TYPE_PHONE. Both windows fill the screen, since -1 is MATCH_PARENT.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
				layoutParams = new WindowManager.LayoutParams(
						-1,
						-1,
						WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
						WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
						PixelFormat.TRANSLUCENT);
			} else {
				layoutParams = new WindowManager.LayoutParams(
						-1,
						-1,
						WindowManager.LayoutParams.TYPE_PHONE,
						WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
						PixelFormat.TRANSLUCENT);
			}

			windowManager.addView(this, layoutParams);

			// This 5000 ms timer calls hide even if a tap has already removed the window.
			postDelayed(() -> autoHide(), 5000);
		} catch (Exception e) {
			Logger.error("show permission help", e);
		}
	}
}
