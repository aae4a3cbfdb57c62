/*
 * Receives the BaseTypeface style picked by a font click.
 */
package app.adapter;

import com.alnolor.base.dao.BaseTypeface;

public interface FontClickListener {
    void onFontClicked(BaseTypeface.STYLE style);
}
