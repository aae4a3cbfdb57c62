/*
 * Shows a two-step guide: a hint pulses in a loop, the first tap moves it to a new layout and
 * restarts the pulse, and the second tap asks OverlayService to close all overlays. scaleHintUp
 * and scaleHintDown call each other, and each up phase also fires fadeOutGroup for an expanding
 * ring. Each view's animator keeps its listener across animate() calls, so every restart sets or
 * clears that listener explicitly.
 */
package app.overlay.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.ralrefen.openlauncher.service.OverlayService;

import app.binding.IntroPageBinding;
import util.AppPrefs;
import util.ViewUtils;

public class GuideOverlayView extends FrameLayout {

    private IntroPageBinding binding;
    private boolean rearranged = false;

    public GuideOverlayView(Context context) {
        super(context);
        initView();
    }

    /**
     * Expands layoutView1 to scale 2 and alpha 0.4 over 400 ms, then resets it to scale 1.1, fully
     * opaque and GONE, so every ring starts from the hint's peak scale.
     */
    private void fadeOutGroup() {
        binding.layoutView1.animate()
                .setDuration(400)
                .scaleX(2)
                .scaleY(2)
                .alpha(0.4f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator p1) {
                        super.onAnimationEnd(p1);
                        binding.layoutView1.setScaleX(1.1f);
                        binding.layoutView1.setScaleY(1.1f);
                        binding.layoutView1.setAlpha(1f);
                        binding.layoutView1.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator p1) {
                        super.onAnimationStart(p1);
                        binding.layoutView1.setVisibility(View.VISIBLE);
                    }
                }).start();
    }


    /**
     * Grows the hint to 1.1 over 600 ms; with the 400 ms shrink, one pulse lasts about a second.
     */
    private void scaleHintUp() {
        binding.layoutView2.animate()
                .setDuration(600)
                .scaleX(1.1f)
                .scaleY(1.1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The loop ends once the overlay is not VISIBLE; otherwise the ring and
                        // the shrink start together.
                        if (getVisibility() == VISIBLE) {
                            fadeOutGroup();
                            scaleHintDown();
                        }
                    }
                })
                .start();
    }

    private void scaleHintDown() {
        binding.layoutView2.animate()
                .setDuration(400)
                .scaleX(1f)
                .scaleY(1f)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        scaleHintUp();
                    }
                })
                .start();
    }

    private void initView() {
        binding = IntroPageBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Listeners are cleared first because cancel still delivers the end callback,
                // which would restart the loop or the ring reset.
                binding.layoutView1.animate().setListener(null).cancel();
                binding.layoutView2.animate()
                        .setListener(null)
                        .cancel();
                binding.layoutView.animate()
                        .scaleX(0)
                        .scaleY(0)
                        .setListener(new AnimatorListenerAdapter() {
                            // The listener must be cleared before growing back, or this same
                            // callback would run again when the grow ends and, with rearranged now
                            // true, close the overlay.
                            private void resetTopDivider() {
                                binding.layoutView.animate()
                                        .scaleX(1)
                                        .scaleY(1)
                                        .setListener(null).start();
                                scaleHintUp();
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                // The first tap moves the hint to its second position; the next tap closes the overlay.
                                if (!rearranged) {
                                    rearranged = true;
                                    // Cloning keeps every other constraint of layoutContent; only
                                    // the image and the text get new left anchors and are tied to
                                    // the parent's right edge.
                                    ConstraintSet constraintSet = new ConstraintSet();
                                    constraintSet.clone(binding.layoutContent);
                                    constraintSet.connect(binding.layoutImage.getId(), ConstraintSet.LEFT, binding.layoutDummy.getId(), ConstraintSet.RIGHT);
                                    constraintSet.connect(binding.layoutImage.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);

                                    constraintSet.connect(binding.layoutText.getId(), ConstraintSet.LEFT, binding.layoutView.getId(), ConstraintSet.LEFT);
                                    constraintSet.connect(binding.layoutText.getId(), ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT);
                                    constraintSet.applyTo(binding.layoutContent);
                                    binding.layoutText.setText(2131886410);
                                    binding.layoutText.setPadding(ViewUtils.dpToPx(getContext(), 72), 0, ViewUtils.dpToPx(getContext(), 16), 0);

                                    // Deferred until this end callback has returned.
                                    GuideOverlayView.this.post(this::resetTopDivider);

                                } else {
                                    OverlayService.startServiceExt(getContext(), "ACION_REMOVE_ALL_EXT");

                                }
                            }
                        }).start();

            }
        });


        // The cast needs layoutImage's layout params to be ConstraintLayout ones; the margin is
        // edited in place before the first layout.
        MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutImage.getLayoutParams();
        // Half the saved inset, used as pixels, by integer division: 63 gives 31, while 0 or 1
        // gives 0 and falls back to 16 dp.
        params.topMargin = AppPrefs.getInstance().getSavedTopInset() / 2;
        if (params.topMargin == 0) {
            params.topMargin = ViewUtils.dpToPx(getContext(), 16);
        }
        // A view not yet attached holds posted actions until attachment, so the first pulse starts
        // once the guide is in a window.
        post(this::restartAnimation);
    }

    private void restartAnimation() {
        binding.layoutView.animate()
                .scaleX(1)
                .scaleY(1)
                .setListener(null).start();
        scaleHintUp();
    }
}
