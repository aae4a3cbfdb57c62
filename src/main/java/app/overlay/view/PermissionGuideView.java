/*
 * Permission guide card whose footer names the app. One text asks PermissionHelper for the
 * permission and records the result, while the close image or the inner layout asks OverlayService
 * to run "ACION_REMOVE_ALL_EXT".
 */
package app.overlay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.R;

import app.binding.PreviewItemBinding;
import app.core.PermissionHelper;

public class PermissionGuideView extends FrameLayout {
	private PreviewItemBinding binding;

	public PermissionGuideView(Context context) {
		super(context);
		setup();
	}

	private void setup() {
		binding = PreviewItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
		addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// The string resource holds the placeholder xxxxxx, which is replaced here by the app
		// name.
		binding.footerText.setText(getContext().getString(2131886373).replace("xxxxxx", getContext().getString(R.string.app_name)));
		binding.subtitleText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				PermissionHelper.request(getContext(), new PermissionHelper.ResultCallback() {
					@Override
					public void onResult(int result) {
						// Result 1 stores enabled and result 2 stores disabled; any other result
						// changes nothing.
						if (result == 1) {
							PermissionHelper.setEnabled(getContext(), true);
						} else if (result == 2) {
							PermissionHelper.setEnabled(getContext(), false);
						}
					}
				});
			}
		});
		binding.innerLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
			}
		});
		// The empty listener makes the card clickable, so the card consumes its own taps and they
		// trigger no handler.
		binding.cardView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
			}
		});
		binding.rightImage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
			}
		});
	}
}
