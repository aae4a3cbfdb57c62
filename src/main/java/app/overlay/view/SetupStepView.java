/*
 * Shows the text for a numbered setup step and closes all overlays when tapped anywhere. setUp
 * fills text2 to text4 for steps 1 to 3, replacing the marker xxxxxx in some strings with the
 * app's name.
 */
package app.overlay.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.R;

import app.binding.ThreeTextBinding;

public class SetupStepView extends FrameLayout {
    private ThreeTextBinding binding;

    public SetupStepView(Context context) {
        super(context);
        initView();
    }


    private void initView() {
        binding = ThreeTextBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
            }
        });
    }

    /**
     * Step 1 sets only text3 and leaves text2 and text4 as they were; any step other than 1, 2 or
     * 3 changes nothing. Example: setUp(3) fills all three texts and makes text4 visible, and a
     * later setUp(2) hides it again.
     */
    public void setUp(int step) {
        if (step == 1) {
            binding.text3.setText(getContext().getString(2131886893).replace("xxxxxx", getContext().getString(R.string.app_name)));
        } else if (step == 2) {
            binding.text2.setText(getContext().getString(2131886895).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.text3.setText(getContext().getString(2131886896));
            // Step 3 makes text4 visible again, so a view reused after step 2 still shows it.
            binding.text4.setVisibility(View.GONE);
        } else if (step == 3) {
            binding.text2.setText(getContext().getString(2131886111).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.text3.setText(getContext().getString(2131886112).replace("xxxxxx", getContext().getString(R.string.app_name)));
            binding.text4.setText(getContext().getString(2131886113));
            binding.text4.setVisibility(View.VISIBLE);
        }
    }
}
