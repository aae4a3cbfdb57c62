package app.overlay.view;

import android.content.Context;
import android.widget.TextView;

import com.skydoves.colorpickerview.AlphaTileView;

import palette.ColorSlot;
import tile.ColorTileBase;

public class ColorItemView extends ColorTileBase {
	/**
	 * Field initializers run after the superclass constructor returns, so these lookups see only
	 * views that constructor added.
	 */
	private TextView hexText = findViewById(2131362464);
	private AlphaTileView colorTile = findViewById(2131362465);

	public ColorItemView(Context context, int layout) {
		super(context, layout);
	}

	@Override
	public void bind(ColorSlot colorSlot) {
		hexText.setText("#" + colorSlot.getHexCode());
		colorTile.setPaintColor(colorSlot.getColor());
	}
}
