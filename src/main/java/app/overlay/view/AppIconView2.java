/*
 * Custom-drawn launcher icon that draws a Drawable centered above a one-line label, sized from
 * launcher preferences and the app-wide cell height. The constructor reads the label text style
 * and the icon size from preferences once; setters replace the icon, label, size and item later.
 * onMeasure fixes the view's size, and onDraw recomputes the shared static offsets before painting
 * the label and then the icon. setApp or the builder's place wires a click that launches the app,
 * but the long-press popup appears only once an Item is set.
 */
package app.overlay.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.model.App;
import com.ralrefen.openlauncher.model.Item;
import com.alnolor.base.dao.BaseTypeface;

import util.Logger;
import util.ViewUtils;

import app.core.AppLauncher;
import app.core.ItemPopup;
import app.core.LauncherPrefs;

public class AppIconView2 extends View implements Drawable.Callback {
	/**
	 * The constructor fills in these paint settings, so later preference changes don't reach an
	 * existing view.
	 */
	private final TextPaint textPaint = new TextPaint(1);
	private Drawable icon;
	private String label;
	private boolean showLabel = true;
	private float iconSize;
	private Item item;

	/**
	 * These are static, so every instance shares them; each onDraw overwrites them from its own
	 * size just before drawing, and drawLabel reads iconOffsetY.
	 */
	public static float iconOffsetY;
	public static float iconOffsetX;

	public AppIconView2(Context context) {
		this(context, null);
	}

	public AppIconView2(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);

		textPaint.setTextSize(LauncherPrefs.getInstance().getLabelTextSize());
		textPaint.setColor(LauncherPrefs.getInstance().getLabelColor());
		textPaint.setTypeface(BaseTypeface.getMedium());
		textPaint.setLetterSpacing(Application.getInstance2().getLetterSpacing());

		iconSize = LauncherPrefs.instance.getIconSize();

		setOnLongClickListener(this::onItemLongClick);
	}

	private void drawIcon(Canvas canvas) {
		try {
			if (icon == null) return;
			canvas.save();
			canvas.translate(iconOffsetX, iconOffsetY);
			icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
			icon.draw(canvas);
			canvas.restore();
		} catch (Throwable throwable) {
			Logger.debug("drawIconDefault", throwable);
		}
	}

	/**
	 * A label wider than the view minus 8 px on each side is ellipsized and drawn from x 8;
	 * otherwise it is centered, so a 60 px text in a 120 px view starts at x 30. The baseline sits
	 * at the height minus iconOffsetY plus a dimension resource.
	 */
	private void drawLabel(Canvas canvas) {
		if (!TextUtils.isEmpty(label) && showLabel) {
			Rect rect = new Rect();
			textPaint.getTextBounds(label, 0, label.length(), rect);
			if (rect.width() > 0 && label.length() != 0) {
				int width = getWidth() - 16;

				if (rect.width() > width) {
					canvas.drawText(TextUtils.ellipsize(label, textPaint, width, TextUtils.TruncateAt.END).toString(), 8, getHeight() - iconOffsetY +
							getResources().getDimension(2131165962), textPaint);
				} else {
					float widthRect = (float) (getWidth() - rect.width()) / 2;
					canvas.drawText(label, widthRect, getHeight() - iconOffsetY +
							getResources().getDimension(2131165962), textPaint);
				}
			}
		}
	}

	private void drawContent(Canvas canvas) {
		// The label is drawn first, so the icon paints over it wherever they overlap.
		drawLabel(canvas);
		drawIcon(canvas);
	}

	private boolean onItemLongClick(View view) {
		if (item != null) {
			Home home = Home.instance;
			if (home != null) {
				ItemPopup.showItemPopup(home, this, item, new ItemPopup.ActionListener() {
				}, true, false);
				return true;
			}
		}
		// Returns false when no popup was shown, so the long press is not reported as
		// consumed.
		return false;
	}

	public float getIconSize() {
		return iconSize;
	}

	public Item getItem() {
		return item;
	}

	public String getLabel() {
		return label;
	}

	public View getView() {
		return this;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		float labelOffset = showLabel ? LauncherPrefs.getInstance().getLabelOffset() : 0.0f;

		// Centers the icon in the space the label leaves: height 150, icon 96 and label offset 30
		// give (150-96-30)/2 = 12, and width 120 gives an x offset of 12.
		iconOffsetY = (getHeight() - iconSize - labelOffset) / 2;
		iconOffsetX = (getWidth() - iconSize) / 2;

		drawContent(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float cellHeight = Application.getInstance2().cellHeight;

		float measuredWidth = iconSize;
		// With no cell height set (0), the height is the icon plus the label offset (if shown)
		// plus 140 dp; otherwise the cell height is used as is. The width is always the icon size.
		float measuredHeight = cellHeight == 0.0f
				? iconSize + (showLabel ? LauncherPrefs.getInstance().getLabelOffset() : 0.0f) + ViewUtils.dpToPx(getContext(), 140)
				: cellHeight;

		measuredWidth = (int) Math.ceil(measuredWidth);
		// the height is truncated before rounding up
		measuredHeight = (int) Math.ceil((int) measuredHeight);

		setMeasuredDimension((int) measuredWidth, (int) measuredHeight);
	}

	/**
	 * Sets the label, icon and launch click but not the Item, so a long press shows no popup
	 * unless setItem is also called.
	 */
	public void setApp(final App app) {
		setLabel(app.getLabel());
		setIcon(app.getIcon());

		setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				AppLauncher.launchApp(AppIconView2.this.getContext(), app, AppIconView2.this);
			}
		});
	}

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	public void setShowLabel(boolean showLabel) {
		this.showLabel = showLabel;
	}

	public void setIconSize(float iconSize) {
		this.iconSize = iconSize;
	}

	public void setItem(Item item) {
		this.item = item;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public static class AppIconViewBuilder {
		private AppIconView2 view;

		public AppIconViewBuilder(Context context) {
			view = new AppIconView2(context);
		}

		public AppIconView2 build() {
			return view;
		}

		/**
		 * Creates a new app Item at grid x, y so the built view supports the long-press popup,
		 * then sets the label, icon and launch click as setApp does.
		 */
		public AppIconViewBuilder place(App app, int x, int y) {
			view.setItem(Item.newAppItem(app));
			view.getItem().setX(x);
			view.getItem().setY(y);
			view.setLabel(app.getLabel());
			view.setIcon(app.getIcon());
			view.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					AppLauncher.launchApp(AppIconViewBuilder.this.view.getContext(), app, AppIconViewBuilder.this.view);
				}
			});

			return this;
		}
	}
}
