/*
 * Shows a prompt with an icon, title and description over other apps. A tap on the background
 * dismisses everything; a tap on the action button also starts the static pendingIntent, if any,
 * and hides the control-centre panel. pendingIntent is shared by all instances and cleared after
 * either tap.
 */
package app.overlay.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.service.OverlayService;

import app.binding.ItemBinding;
import app.lockscreen.ControlCenterView;
import util.Logger;

public class OverlayPromptView extends FrameLayout {

    private ItemBinding binding;

    /**
     * Static and shared by every instance; both tap handlers clear it, so each intent set here is
     * started at most once.
     */
    public static Intent pendingIntent;

    public OverlayPromptView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = ItemBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                pendingIntent = null;
            }
        });
        binding.getRoot().findViewById(2131362470).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                if (pendingIntent != null) {
                    // Started only if some activity can handle it; when none can, the intent is
                    // still dropped.
                    if (pendingIntent.resolveActivity(getContext().getPackageManager()) != null) {
                        getContext().startActivity(pendingIntent);
                    }
                    pendingIntent = null;
                }
                // The service and its control centre are each null-checked, so the panel is hidden
                // only when both exist.
                OverlayService overlayService = OverlayService.overlayService;
                if (overlayService != null) {
                    ControlCenterView controlCenter = overlayService.controlCenter;
                    if (controlCenter != null) {
                        controlCenter.setPanelVisible(false);
                    }
                }
            }
        });
    }

    /**
     * Any failure while setting the three fields, such as a missing resource id, is logged rather
     * than thrown.
     */
    public void setContent(int icon, String title, String description) {
        try {
            binding.icon.setImageResource(icon);
            binding.textTwo.setText(description);
            binding.textOne.setText(title);
        }catch (Exception e){
            Logger.error("setContent",e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        try {
            Home.fullScreen(this);
        } catch (Exception e) {

        }
    }
}
