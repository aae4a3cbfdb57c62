/*
 * Shows a full-screen hint overlay when the device reports an orientation other than the stored
 * one, and applies that orientation to the Home activity when the overlay is tapped.
 * onOrientationChanged records the reported value in savedOrientation. It then either rotates at
 * once through tryRotate or shows the overlay and starts the hint loop. The loop chains
 * startRotateAnimation and animateFadeOut through their end listeners, counting cycles in
 * repeatCount until the overlay fades out and hides itself. tryRotate posts applyRotation, which
 * stops both animations, hides the overlay, flags desktop and dock reloads and stores the new
 * orientation.
 */
package com.ralrefen.openlauncher.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;

import app.binding.SingleImageBinding2;
import app.capture.HomeTransitions;
import app.core.LauncherPrefs;
import util.Logger;

public class HomeRotation extends FrameLayout {


    private SingleImageBinding2 binding;
    /**
     * Holds the orientation to apply, which is not always the stored one. initView starts it at
     * the stored value and each onOrientationChanged call replaces it. tryRotate refuses while it
     * is -1 or equal to the stored value.
     */
    private int savedOrientation = -1;
    /**
     * Counts completed rotate-and-fade cycles since the hint was last shown; onOrientationChanged
     * resets it to 0.
     */
    private int repeatCount = 0;

    public HomeRotation(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Resets the image to fully opaque at 45 degrees, then turns it to 135 degrees over three
     * animation durations after startDelay ms. Its end listener hands off to animateFadeOut, which
     * closes the loop.
     */
    private void startRotateAnimation(int startDelay){
        binding.image.setAlpha(1f);
        binding.image.setRotation(45f);
        binding.image.animate().rotation(135f)
                .setStartDelay(startDelay)
                .setDuration(HomeTransitions.animDuration*3)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animateFadeOut();
                    }
                }).start();
    }

    private void animateFadeOut(){
        binding.image.animate().alpha(0f)
                .setStartDelay(1000)
                .setDuration(HomeTransitions.animDuration*3)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // While the tutorial pref reports the hint as visible, the count is forced
                        // to -1 so the increment leaves it at 0 and the loop never ends. Otherwise
                        // the third finished fade (count 1, 2, 3) fades the whole overlay out and
                        // sets it GONE, and the first two restart the rotation after one second.
                        if(LauncherPrefs.getInstance().isAppVisible("tutorial_id_home_rotation")) repeatCount = -1;
                        repeatCount++;
                        if(repeatCount>=3){
                            animate().alpha(0)
                                    .setListener(new AnimatorListenerAdapter() {
                                        @Override
                                        public void onAnimationEnd(Animator animation) {
                                            super.onAnimationEnd(animation);
                                            setVisibility(View.GONE);
                                        }
                                    }).start();
                        }else{
                            startRotateAnimation(1000);
                        }
                    }
                }).start();
    }


    private void initView(){

        savedOrientation = LauncherPrefs.getInstance().getSavedOrientation();
        setBackgroundResource(R.drawable.c156);

        binding = SingleImageBinding2.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        addView(binding.getRoot(),new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        setOnClickListener(this::onViewClicked);


    }

    private void applyRotation(){
        try{

            // The listener is cleared before cancelling so the fade-out end callback cannot
            // restart the hint loop. An exception in any step is logged and the later steps are
            // skipped, so the orientation is stored only after the activity request returned.
            binding.image.animate().setListener(null).cancel();
            animate().cancel();
            setVisibility(View.GONE);
            LauncherPrefs.getInstance().setDesktopReloadPending(true);
            LauncherPrefs.getInstance().setDockReloadPending(true);
            Home.instance.setRequestedOrientation(savedOrientation);
            LauncherPrefs.getInstance().setSavedOrientation(savedOrientation);
        }catch (Exception e){
            Logger.log("changeRotation --- "+e.getMessage());
        }
    }

    private static void refreshHome(){
        final Home w = Home.instance;
        if(w!=null){
            w.refresh();
        }
    }

    private void onViewClicked(View view) {
        tryRotate();
    }

    /**
     * Returns true only when a pending orientation exists and differs from the stored one. The
     * rotation itself runs later, through post.
     */
    public boolean tryRotate(){
        if(savedOrientation==-1) return false;
        if(savedOrientation==LauncherPrefs.getInstance().getSavedOrientation()) return false;
        post(this::applyRotation);
        return true;
    }

    /**
     * Returns true only on the immediate-rotation branches below, whatever tryRotate itself
     * returned; every other path returns false. A reported value equal to the stored one hides the
     * overlay instead of showing the hint.
     */
    public boolean onOrientationChanged(int result){

        savedOrientation = result;

        binding.image.animate().cancel();

        if(result!=LauncherPrefs.getInstance().getSavedOrientation()){



            // Portrait while the saved orientation is portrait, or landscape while it is not,
            // rotates straight away without showing the hint.
            if(result==ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT||result==ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
                if(LauncherPrefs.getInstance().isSavedOrientationPortrait()) {
                    tryRotate();
                    return true;
                }
            } else if(result==ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE||result==ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
                if(!LauncherPrefs.getInstance().isSavedOrientationPortrait()) {
                    tryRotate();
                    return true;
                }
            }


            // Alpha is restored because a finished loop fades the overlay itself to 0. Then the
            // cycle count restarts and the hint begins with no delay.
            setVisibility(View.VISIBLE);
            setAlpha(1);
            repeatCount = 0;
            binding.image.animate().cancel();
            startRotateAnimation(0);
            // The Home refresh is posted to run after this call, and refreshHome skips it when
            // Home.instance is null.
            post(HomeRotation::refreshHome);

        }else {
            binding.image.animate().setListener(null).cancel();
            animate().cancel();
            setVisibility(View.GONE);
        }
        return false;
    }

}
