package com.ralrefen.openlauncher.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.ralrefen.openlauncher.model.App;

import app.core.AppManager;
import app.overlay.view.AppIconView2;

/**
 * Just an app's icon. Home also uses one as the lifted copy of a desktop icon while its popup is
 * open.
 */
public class AppItemViewTiny extends AppCompatImageView {
    public AppItemViewTiny(Context context) {
        this(context, null);
    }

    public AppItemViewTiny(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setApp(App app) {
        setImageDrawable(app.getIcon());
    }

    /**
     * Copies the icon of a desktop icon view at that view's icon size.
     */
    public void setAppItemView(AppIconView2 view) {
        App app = view.getItem() == null ? null : AppManager.getInstance(getContext()).findAppForItem(view.getItem());
        setImageDrawable(app == null ? null : app.getIcon());
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp != null) {
            lp.width = (int) view.getIconSize();
            lp.height = (int) view.getIconSize();
            setLayoutParams(lp);
        }
    }
}
