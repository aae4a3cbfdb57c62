/*
 * Banner that shows the app's name in quotes below a top margin; tapping anywhere on it asks
 * OverlayService to run the "ACION_REMOVE_ALL_EXT" action.
 */
package app.overlay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.R;

import util.ViewUtils;

import app.binding.ImageTripleTextBinding;

public class AppNameBanner extends FrameLayout {
	private ImageTripleTextBinding binding;

	public AppNameBanner(Context context) {
		super(context);
		setup();
	}

	private void setup() {
		// The layout is inflated without a parent, so addView supplies its layout params: full
		// width, 12 dp margins at the sides and 36 dp at the top.
		binding = ImageTripleTextBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(ViewUtils.dpToPx(getContext(), 12), ViewUtils.dpToPx(getContext(), 36),
				ViewUtils.dpToPx(getContext(), 12), 0);
		addView(binding.getRoot(), layoutParams);

		binding.subtitle.setText('"' + getContext().getString(R.string.app_name) + '"');

		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
			}
		});
	}
}
