/*
 * The constructor taking only an id looks up the name through Application's database, and the one
 * taking apps keeps the given list itself rather than a copy. getApps hands out that same list, so
 * callers that change it change this category. getFolderIcon stays null until trim has built the
 * grid icon from the apps held at that moment. getIconRes maps the id to a system drawable.
 */
package app.model;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.model.App;

import java.util.ArrayList;
import java.util.List;

/**
 * An App Library category: its categoryId (0..9, 100 recently added, 101 recent), the name stored
 * in the launcher database, and the apps in it.
 */
public class CategoryItem {
    /**
     * Returned by both getId and getType.
     */
    private int id;
    private String name;
    /**
     * Starts empty; replaced wholesale by the third constructor.
     */
    private ArrayList<App> apps = new ArrayList<>();
    /**
     * Null until trim runs.
     */
    private Drawable folderIcon;

    public CategoryItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Takes the name stored for this category in the launcher database.
     */
    public CategoryItem(int id) {
        this(id, Application.getInstance2().database.getCategoryName(id));
    }

    public CategoryItem(int id, ArrayList<App> apps) {
        // The name lookup runs before the apps are stored.
        this(id);
        this.apps = apps;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return name;
    }

    public ArrayList<App> getApps() {
        return apps;
    }

    /**
     * For a folder of more than four apps: the fourth cell shows the fourth to seventh icons
     * together, as one small grid. No app is removed.
     */
    public void trim() {
        // Needs at least three apps, or subList throws. Takes indices 3 up to 6: with 9 apps that
        // is four icons, with 5 apps two. The icons are read now, so later changes to apps don't
        // reach the grid.
        folderIcon = new GridIcon(apps.subList(3, Math.min(7, apps.size())));
    }

    public Drawable getFolderIcon() {
        return folderIcon;
    }

    public int getIconRes() {
        // Ids 0 to 8, 100 and 101 have their own icons; 9 and any other id get the default.
        switch (id) {
            case 100:
                return android.R.drawable.ic_menu_add;
            case 101:
                return android.R.drawable.ic_menu_recent_history;
            case 0:
                return android.R.drawable.ic_menu_sort_by_size;
            case 1:
                return android.R.drawable.ic_menu_mapmode;
            case 2:
                return android.R.drawable.ic_menu_agenda;
            case 3:
                return android.R.drawable.ic_menu_gallery;
            case 4:
                return android.R.drawable.ic_media_play;
            case 5:
                return android.R.drawable.ic_menu_compass;
            case 6:
                return android.R.drawable.ic_menu_send;
            case 7:
                return android.R.drawable.ic_menu_manage;
            case 8:
                return android.R.drawable.ic_menu_camera;
            default:
                return android.R.drawable.ic_menu_more;
        }
    }

    /**
     * Draws up to four icons in a 2x2 grid filling its bounds.
     */
    private static class GridIcon extends Drawable {
        private final ArrayList<Drawable> icons = new ArrayList<>();

        GridIcon(List<App> apps) {
            for (App app : apps) {
                icons.add(app.getIcon());
            }
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            // Cells come from the width alone: for width 96, half is 48 and gap 6, so cell 3
            // starts at left+54, top+54 and is 36 wide and high.
            int half = b.width() / 2;
            int gap = half / 8;
            for (int i = 0; i < icons.size(); i++) {
                // i % 2 picks the column and i / 2 the row, so the four cells fill two rows.
                int left = b.left + (i % 2) * half + gap;
                int top = b.top + (i / 2) * half + gap;
                Drawable d = icons.get(i).mutate();
                // The icon's own bounds are saved and restored after drawing, so other places that
                // draw it keep their size.
                Rect old = new Rect(d.getBounds());
                d.setBounds(left, top, left + half - 2 * gap, top + half - 2 * gap);
                d.draw(canvas);
                d.setBounds(old);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Translucent, since the gaps between cells are left undrawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
