package app.dialog;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.ralrefen.openlauncher.model.Item;

import java.util.function.Consumer;

/**
 * Asks for a new name of a group, prefilled with its label. OK hands the trimmed text to the
 * callback; an empty text changes nothing.
 */
public class GroupRenamer {

    public static void show(Item item, Activity activity, Consumer<String> onRenamed) {
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setSingleLine(true);
        input.setText(item.getLabel());
        input.setSelection(input.getText().length());
        new AlertDialog.Builder(activity)
                .setView(input)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String label = input.getText().toString().trim();
                    if (!label.isEmpty()) onRenamed.accept(label);
                })
                .show();
    }
}
