/*
 * Holds the seven child views of the color picker library's dialog layout. bind looks up each view
 * by its library id in a fixed order and builds the binding only when all are found. inflate
 * creates the layout, attaches it if asked and then binds it.
 */
package colorpicker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.skydoves.colorpickerview.ColorPickerView;
import com.skydoves.colorpickerview.sliders.AlphaSlideBar;
import com.skydoves.colorpickerview.sliders.BrightnessSlideBar;

/**
 * View binding for the color picker layout.
 */
public final class ColorPickerLayoutBinding implements ViewBinding {
	/**
	 * bind casts the root to ScrollView, so a layout with any other root type fails there.
	 */
	@NonNull
	private final ScrollView rootView;

	@NonNull
	public final AlphaSlideBar alphaSlideBar;

	@NonNull
	public final FrameLayout alphaLayout;

	@NonNull
	public final BrightnessSlideBar brightnessSlideBar;

	@NonNull
	public final FrameLayout brightnessLayout;

	@NonNull
	public final ColorPickerView colorPickerView;

	@NonNull
	public final FrameLayout colorPickerLayout;

	@NonNull
	public final Space spacer;

	/**
	 * The constructor is private, so instances come only from bind, after every view has been
	 * found.
	 */
	private ColorPickerLayoutBinding(@NonNull ScrollView rootView,
									 @NonNull AlphaSlideBar alphaSlideBar,
									 @NonNull FrameLayout alphaLayout,
									 @NonNull BrightnessSlideBar brightnessSlideBar,
									 @NonNull FrameLayout brightnessLayout,
									 @NonNull ColorPickerView colorPickerView,
									 @NonNull FrameLayout colorPickerLayout,
									 @NonNull Space spacer) {
		this.rootView = rootView;
		this.alphaSlideBar = alphaSlideBar;
		this.alphaLayout = alphaLayout;
		this.brightnessSlideBar = brightnessSlideBar;
		this.brightnessLayout = brightnessLayout;
		this.colorPickerView = colorPickerView;
		this.colorPickerLayout = colorPickerLayout;
		this.spacer = spacer;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static ColorPickerLayoutBinding bind(@NonNull View rootView) {
		int id;
		// Each break skips the return and lands on the throw below. id still holds the last id
		// looked up, so the message names the first missing view.
		missingId:
		{
			// The lookup order decides which view is reported when several are missing.
			id = com.skydoves.colorpickerview.R.id.alphaSlideBar;
			AlphaSlideBar alphaSlideBar = ViewBindings.findChildViewById(rootView, id);
			if (alphaSlideBar == null) {
				break missingId;
			}

			id = com.skydoves.colorpickerview.R.id.alphaSlideBarFrame;
			FrameLayout alphaLayout = ViewBindings.findChildViewById(rootView, id);
			if (alphaLayout == null) {
				break missingId;
			}

			id = com.skydoves.colorpickerview.R.id.brightnessSlideBar;
			BrightnessSlideBar brightnessSlideBar = ViewBindings.findChildViewById(rootView, id);
			if (brightnessSlideBar == null) {
				break missingId;
			}

			id = com.skydoves.colorpickerview.R.id.brightnessSlideBarFrame;
			FrameLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
			if (brightnessLayout == null) {
				break missingId;
			}

			id = com.skydoves.colorpickerview.R.id.colorPickerView;
			ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
			if (colorPickerView == null) {
				break missingId;
			}

			id = com.skydoves.colorpickerview.R.id.colorPickerViewFrame;
			FrameLayout colorPickerLayout = ViewBindings.findChildViewById(rootView, id);
			if (colorPickerLayout == null) {
				break missingId;
			}

			id = com.skydoves.colorpickerview.R.id.space_bottom;
			Space spacer = ViewBindings.findChildViewById(rootView, id);
			if (spacer == null) {
				break missingId;
			}

			return new ColorPickerLayoutBinding(
					(ScrollView) rootView,
					alphaSlideBar,
					alphaLayout,
					brightnessSlideBar,
					brightnessLayout,
					colorPickerView,
					colorPickerLayout,
					spacer
			);
		}
		// getResourceName gives the package:type/name form used in the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@NonNull
	public static ColorPickerLayoutBinding inflate(
			@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent,
			boolean attachToParent) {
		// Inflating with attachToParent false still lets parent supply the layout params. The root
		// is added by hand only when asked, so parent must then be non-null.
		View root = inflater.inflate(com.skydoves.colorpickerview.R.layout.dialog_colorpicker_colorpickerview_skydoves, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Binding happens after attaching, so a missing view throws while the root is already in
		// the parent.
		return bind(root);
	}
}
