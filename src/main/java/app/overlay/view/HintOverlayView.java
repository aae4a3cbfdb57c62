/*
 * Shows a pulsing hint and closes all overlays when it is tapped. pulseRing and shrinkRing call
 * each other for as long as the view stays VISIBLE, and each pulse also runs hideRing, an
 * expanding fading ring. A tap cancels the loop, shrinks the centre to nothing and then asks
 * OverlayService to remove all overlays.
 */
package app.overlay.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrefen.openlauncher.service.OverlayService;

import app.binding.SeparatorBinding;

public class HintOverlayView extends FrameLayout {

    private SeparatorBinding binding;

    public HintOverlayView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        binding = SeparatorBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners go before cancel, since cancelling still delivers the end callbacks
                // that would otherwise start the next pulse or reset the ring.
                binding.separator3.animate().setListener(null).cancel();
                binding.separator4.animate().setListener(null).cancel();
                // The removal request waits for this shrink to end, so the tap first animates
                // visibly.
                binding.separator2.animate()
                        .scaleX(0)
                        .scaleY(0)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");
                            }
                        }).start();
            }
        });
        // Held until the view is attached to a window, so the pulse starts only once the hint is
        // shown.
        post(() -> {
            startPulse();
        });
    }

    /**
     * Brings separator2 to full size with no listener, then begins the pulse loop.
     */
    private void startPulse() {
        binding.separator2.animate()
                .scaleX(1)
                .scaleY(1)
                .setListener(null).start();
        pulseRing();
    }


    /**
     * Grows separator4 to 1.1 over 600 ms; with the 400 ms shrink, one pulse cycle takes about a
     * second.
     */
    private void pulseRing() {
        binding.separator4.animate()
                .setDuration(600)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Once the view is not VISIBLE the loop stops here.
                        if (getVisibility() == VISIBLE) {
                            hideRing();
                            shrinkRing();
                        }
                    }
                })
                .start();
    }

    /**
     * Expands separator3 to scale 2 and alpha 0.4 over 400 ms, then sets it back to 1.1, opaque
     * and GONE, matching separator4's peak so the next ring starts there.
     */
    private void hideRing() {
        binding.separator3.animate()
                .setDuration(400)
                .scaleX(2f)
                .scaleY(2f)
                .alpha(0.4f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator p1) {
                        super.onAnimationEnd(p1);
                        binding.separator3.setScaleX(1.1f);
                        binding.separator3.setScaleY(1.1f);
                        binding.separator3.setAlpha(1f);
                        binding.separator3.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator p1) {
                        super.onAnimationStart(p1);
                        binding.separator3.setVisibility(View.VISIBLE);
                    }
                }).start();
    }

    private void shrinkRing() {
        binding.separator4.animate()
                .setDuration(400)
                .scaleX(1f)
                .scaleY(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        pulseRing();
                    }
                })
                .start();
    }
}
