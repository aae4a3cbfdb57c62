package app.adapter;

import com.ralrefen.openlauncher.model.WidgetChooseItem;

/**
 * Clicks in WidgetChooseAdapter: a widget group, and the three fixed rows at the top.
 */
public interface WidgetChooseListener {
    void onItemClick(WidgetChooseItem item);

    void onFirstAction();

    void onSecondAction();

    void onThirdAction();
}
