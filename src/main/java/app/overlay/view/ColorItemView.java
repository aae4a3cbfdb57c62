/*
 * Color picker flag that shows the selected color's hex code and a swatch tile each time the
 * picker refreshes it.
 */
package app.overlay.view;

import android.content.Context;
import android.widget.TextView;

import com.skydoves.colorpickerview.AlphaTileView;

import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.FlagView;

public class ColorItemView extends FlagView {
	/**
	 * Field initializers run after the superclass constructor returns, so these lookups see the
	 * views that constructor created.
	 */
	private TextView hexText = findViewById(2131362464);
	private AlphaTileView colorTile = findViewById(2131362465);

	public ColorItemView(Context context, int layout) {
		super(context, layout);
	}

	@Override
	public void onRefresh(ColorEnvelope colorSlot) {
		hexText.setText("#" + colorSlot.getHexCode());
		colorTile.setPaintColor(colorSlot.getColor());
	}
}
