/*
 * Draws a stroked ring, with a filled dot inside unless hollow is set, in a color picked on every
 * draw from warning, the app mode and the icon theme.
 */
package app.overlay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.RelativeLayout;

import com.ralrefen.openlauncher.theme.IconPackManager;

import state.AppState;

import util.ViewUtils;

public class ColorCircleView extends RelativeLayout {
	public boolean hollow = false;
	public boolean warning = false;
	private Paint paint;

	public ColorCircleView(Context context) {
		super(context);
		initPaint();
	}

	private void initPaint() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.WHITE);
		paint.setStrokeWidth(ViewUtils.dpToPx(getContext(), 2));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Red takes precedence: mode 2 or warning forces it. Otherwise icon_style 0 uses the
		// theme's icon color and any other style uses white.
		if (AppState.mode == 2 || warning) {
			paint.setColor(Color.RED);
		} else {
			if (IconPackManager.get().themeConfig.cc.icon_style == 0)
				paint.setColor(IconPackManager.get().themeConfig.cc.getIcon_color());
			else paint.setColor(Color.WHITE);
		}
		if (!hollow) {
			paint.setStyle(Paint.Style.FILL);
			// Both radii scale with the width: at 76 px the dot is 10 px and the ring 19 px, and
			// the ring's stroke is 2 dp.
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 7.6f, paint);
		}

		paint.setStyle(Paint.Style.STROKE);
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, getWidth() / 4f, paint);
	}
}
