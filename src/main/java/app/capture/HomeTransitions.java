/*
 * Moves the home screen's views: it parks the desktop, page indicator and dock off screen and
 * animates them back, slides the app library or slide menu with a finger drag, and turns vertical
 * swipes into the overlay service's notification or control center. All methods are static and
 * share static fields, so gesture state and the isAnimating flag are global. The entry path is
 * startOffScreen, which posts moveOffScreen, then startOnScreen, whose 1680 ms animation ends in
 * resetOnScreen. Touch handling needs ACTION_DOWN first, since it sets the start point, time and
 * side that later events read.
 */
package app.capture;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;
import com.ralrefen.openlauncher.activity.Home;
import com.ralrefen.openlauncher.al.AppLibrary;
import com.ralrefen.openlauncher.service.OverlayService;
import com.ralrefen.openlauncher.view.SlideMenuNew;
import com.ralrefen.openlauncher.widget.CellContainer;
import com.alnolor.base.view.TextViewExt;

import util.Logger;
import util.ViewUtils;

import app.base.BaseApplication;
import app.core.LauncherPrefs;

public class HomeTransitions {
    public static final long animDuration=new ValueAnimator().getDuration();
    /**
     * Drag distance in pixels at which the control center's progress reaches 1.
     */
    public static final float controlCenterHeight=ViewUtils.dpToPx(BaseApplication.getInstance(),57);
    public static final float notificationHeight=ViewUtils.dpToPx(BaseApplication.getInstance(),86);
    /**
     * scaleFactor is how far past 1 the desktop is enlarged while parked, and moveOffScreen
     * recomputes it. offset is the swipe distance saved when the notification center was drawn; it
     * is subtracted so the panel tracks from where it appeared.
     */
    private static float scaleFactor=1.1f,offset;
    private static float touchDownX,touchDownY;
    private static float swipeDistanceY;
    /**
     * Fixed at ACTION_DOWN for the whole gesture: the left half drives the notification center,
     * the right half the control center.
     */
    private static boolean isLeftSide;
    /**
     * Set by startOnScreenAnimation and cleared only by resetOnScreen; both start methods return
     * early while it is set.
     */
    private static boolean isAnimating=false;
    private static long touchDownTime;
    private static float maxTouchY;
    static void resetAfterAnimation(){
        resetOnScreen();
    }
    /**
     * Bails out until all three views have a nonzero size, because the parking offset and the
     * scale are both derived from those sizes.
     */
    private static void moveOffScreen(){
        try {
            if (Home.instance.binding.pagerIndicator.getHeight()<=0) return;
            if (Home.instance.binding.dock.getHeight()<=0) return;
            if (Home.instance.binding.desktop.getWidth()<=0) return;
            // Pushes the indicator, blur view and dock down by their combined height plus a fixed
            // dimension; startOnScreenAnimation recomputes the same sum to bring them back.
            float tY=Home.instance.binding.pagerIndicator.getHeight() + Home.instance.binding.dock.getHeight() + Home.instance.getResources().getDimensionPixelSize(R.dimen.f_48);
            Home.instance.binding.pagerIndicator.setTranslationY(tY);
            if(Home.instance.binding!=null){
                Home.instance.binding.blurView.setTranslationY(tY);
            }
            Home.instance.binding.dock.setTranslationY(tY);
            // The enlargement widens the desktop by twice the column spacing. With spacing 20 and
            // width 1080 it is 40/1040 ≈ 0.038, so the desktop starts at scale about 1.038 and
            // fully transparent.
            scaleFactor=LauncherPrefs.getInstance().getColumnSpacing()*2f/(Home.instance.binding.desktop.getWidth()-LauncherPrefs.getInstance().getColumnSpacing()*2f);
            Home.instance.binding.desktop.setScaleX(1f+scaleFactor);
            Home.instance.binding.desktop.setScaleY(1f+scaleFactor);
            Home.instance.binding.desktop.setAlpha(0f);
            Home.instance.binding.desktop.getCurrentPage().prepareOnScreen();
        } catch (Exception e) {
            Logger.error("offScreen", e);
        }
    }
    /**
     * The animated value runs from 1080 down to -600. f clamps it at 0, so the positive part
     * drives the fade, the page offsets and the dock, and the negative tail drives only a small
     * scale overshoot.
     */
    private static void applyOnScreenFrame(float offset, ValueAnimator valueAnimator) {
        try {
            int intValue = (Integer) valueAnimator.getAnimatedValue();
            float f=Math.max(0, intValue);
            // Fade is linear in f: 1080 gives 0, 540 gives 0.5, and 0 or below gives 1. Once alpha
            // is 1 the check stops further writes.
            float alpha = 1f - f / 1080f;
            if (Home.instance.binding.desktop.getAlpha()!=1f) {
                Home.instance.binding.desktop.setAlpha(alpha);
            }
            for (CellContainer cellContainer : Home.instance.binding.desktop.getPages()) {
                if(cellContainer.animateOnScreen){
                    cellContainer.setOnScreenOffset(f);
                }
            }
            // The dock group stays fully parked until f drops to 540, then slides in linearly: f
            // 270 gives half the offset and f 0 gives 0. After that the translation check stops
            // updates.
            if (f<=540 && Home.instance.binding.dock.getTranslationY()!=0) {
                float tY=f/540*offset;
                Home.instance.binding.pagerIndicator.setTranslationY(tY);
                if(Home.instance.binding!=null){
                    Home.instance.binding.blurView.setTranslationY(tY);
                }
                Home.instance.binding.dock.setTranslationY(tY);
            }
            // Above f 180 the desktop keeps the 1 + scaleFactor set by moveOffScreen. From 180 to
            // 0 it shrinks to 1 - scaleFactor/2, passing 1 at 60, then grows back to 1 by -600.
            // With scaleFactor 0.04, 180 gives 1.04, 0 gives 0.98, -300 gives 0.99 and -600 gives
            // 1.
            if (f <= 180) {
                if (intValue >= 0) {
                    float scale = 1f + scaleFactor * ((((float) intValue) - 60) / 120);
                    Home.instance.binding.desktop.setScaleX(scale);
                    Home.instance.binding.desktop.setScaleY(scale);
                    return;
                }
                float scale = 1f - ((scaleFactor * 0.5f) * ((((float) intValue) + 600) / 600));
                Home.instance.binding.desktop.setScaleX(scale);
                Home.instance.binding.desktop.setScaleY(scale);
            }
        } catch (Exception e) {
            Logger.error("onScreen 1", e);
        }
    }
    private static void startOnScreenAnimation() {
        isAnimating=true;
        try {
            // Same sum moveOffScreen used, so the dock group starts its slide exactly where it was
            // parked.
            final float offsetY = Home.instance.binding.pagerIndicator.getHeight() + Home.instance.binding.dock.getHeight() + Home.instance.getResources().getDimensionPixelSize(R.dimen.f_48);
            // Decelerating, so most of the fade and slide happens early and the overshoot tail
            // settles slowly.
            ValueAnimator ofInt = ValueAnimator.ofInt(1080, -600);
            ofInt.setInterpolator(new DecelerateInterpolator());
            ofInt.addListener(new OnScreenEndListener());
            ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(ValueAnimator animator) {
                    HomeTransitions.applyOnScreenFrame(offsetY, animator);
                }
            });
            ofInt.setDuration(1680);
            ofInt.start();
        } catch (Exception e) {
            Logger.error("onScreen 2", e);
            // Without this reset a failed start would leave isAnimating set and block every later
            // start.
            resetOnScreen();
        }
    }
    public static void resetOnScreen() {
        isAnimating=false;
        try {
            Home.instance.binding.pagerIndicator.setTranslationY(0);
            if(Home.instance.binding!=null) {
                Home.instance.binding.blurView.setTranslationY(0);
            }
            Home.instance.binding.dock.setTranslationY(0);
            Home.instance.binding.desktop.setScaleX(1f);
            Home.instance.binding.desktop.setScaleY(1f);
            Home.instance.binding.desktop.setAlpha(1f);
            for (CellContainer cellContainer : Home.instance.binding.desktop.getPages()) {
                if (cellContainer.animateOnScreen) {
                    cellContainer.setOnScreenOffset(0f);
                }
            }
        } catch (Exception e) {
            Logger.error("resetOnScreen",e);
        }
    }
    /**
     * The first 36 px are a dead zone: value 100 gives translation 64, and any value at or below
     * 36, negative included, gives 0. The backdrop fades as the library leaves. With width 1000,
     * translation 700 gives alpha 0.5 and container scale 0.97, and 1200 or more gives alpha 0 and
     * scale 1.
     */
    public static void moveAppLibrary(AppLibrary appLibrary,float value){
        float diff=value<=36f?0f:value-36f;
        try {
            appLibrary.setTranslationX(diff);
            // The library still moves when no Home exists; only the backdrop and container effects
            // need it.
            if(Home.instance==null) return;
            float alpha=Math.max(1.2f-Math.abs(diff)/appLibrary.getWidth(),0f);
            Home.instance.binding.frameLayout.setAlpha(alpha);
            float scale=1f-alpha*0.06f;
            Home.instance.binding.constraintContainer.setScaleX(scale);
            Home.instance.binding.constraintContainer.setScaleY(scale);
        } catch (Exception e) {
            Logger.error("moveXAppLibrary",e);
        }
    }
    /**
     * Pulls the app library in from the right as value goes negative, since translation is width +
     * value. Backdrop alpha is -value*1.4/width capped at 1: with width 1000, value -500 gives 0.7
     * and container scale 0.958. From about -714 on, alpha stays at 1.
     */
    public static void moveAppLibraryHome(float value){
        try {
            if(Home.instance==null) return;
            Home.instance.binding.appLibrary.setTranslationX(Home.instance.binding.appLibrary.getWidth() +value);
            float alpha=Math.min(-value*1.4f/Home.instance.binding.appLibrary.getWidth(),1f);
            Home.instance.binding.frameLayout.setAlpha(alpha);
            float scale=1f-alpha*0.06f;
            Home.instance.binding.constraintContainer.setScaleX(scale);
            Home.instance.binding.constraintContainer.setScaleY(scale);
            // Showing the backdrop, locking desktop paging and applying drag mode -1 are repeated
            // on every drag frame.
            if (Home.instance.binding.frameLayout.getVisibility()!=View.VISIBLE)
            {
                Home.instance.binding.frameLayout.setVisibility(View.VISIBLE);
            }
            Home.instance.binding.desktop.setSwipeEnable(false);
            Home.instance.dragMode=-1;
            Home.instance.applyDragMode();
        }catch (Exception e){
            Logger.error("moveXAppLibraryHome",e);
        }
    }
    /**
     * Mirror of moveAppLibrary for a leftward drag: positive values are ignored and the first 36
     * px are a dead zone. Value -100 gives translation -64, and -30 gives 0.
     */
    public static void moveSlideMenu(SlideMenuNew slideMenuNew,float value){
        try {
            float temp=Math.min(0f,value);
            float diff=temp<-36f?36f+temp:0f;
            slideMenuNew.setTranslationX(diff);
            if(Home.instance==null) return;
            float alpha=Math.max(1.2f-Math.abs(diff)/slideMenuNew.getWidth(),0f);
            Home.instance.binding.frameLayout.setAlpha(alpha);
            float scale=1f-alpha*0.06f;
            Home.instance.binding.constraintContainer.setScaleX(scale);
            Home.instance.binding.constraintContainer.setScaleY(scale);
        } catch (Exception e) {
            Logger.error("moveXSlideMenu",e);
        }
    }
    /**
     * Mirror of moveAppLibraryHome from the left edge: translation is -width + value, so a value
     * equal to the width opens the menu fully. Alpha is value*1.4/width capped at 1.
     */
    public static void moveSlideMenuHome(float value){
        try {
            if(Home.instance==null) return;
            Home.instance.binding.slideMenu.setTranslationX(-Home.instance.binding.slideMenu.getWidth() +value);
            float alpha=Math.min(value*1.4f/Home.instance.binding.slideMenu.getWidth(),1f);
            Home.instance.binding.frameLayout.setAlpha(alpha);
            float scale=1f-alpha*0.06f;
            Home.instance.binding.constraintContainer.setScaleX(scale);
            Home.instance.binding.constraintContainer.setScaleY(scale);
            if (Home.instance.binding.frameLayout.getVisibility()!=View.VISIBLE)
            {
                Home.instance.binding.frameLayout.setVisibility(View.VISIBLE);
            }
            Home.instance.binding.desktop.setSwipeEnable(false);
            Home.instance.dragMode=-1;
            Home.instance.applyDragMode();
        }catch (Exception e){
            Logger.error("moveXSlideMenuHome",e);
        }
    }
    /**
     * Does nothing without a Home or while the slide-in runs. The work is posted to the desktop,
     * so it runs later on the UI thread's queue.
     */
    public static void startOffScreen() {
        if (Home.instance == null || isAnimating) return;
        isAnimating=false;
        if (Home.instance.binding!=null) {
            Home.instance.binding.desktop.post(()->moveOffScreen());
        }
    }
    /**
     * Starts only while the desktop is not fully opaque, that is, after moveOffScreen has hidden
     * it. A failed alpha read is logged and the start goes ahead.
     */
    public static void startOnScreen() {
        if (Home.instance == null || isAnimating) return;
        try {
            if (Home.instance.binding.desktop.getAlpha()==1f) return;
        }
        catch (Exception e){
            Logger.error("onScreen 0", e);
        }
        if (Home.instance.binding!=null) {
            Home.instance.binding.desktop.post(()->startOnScreenAnimation());
        }
    }
    /**
     * Each animation restarts itself from its end callback, so both keep repeating. ext is made
     * opaque at each start and transparent at each end, so it blinks out between runs.
     */
    public static void startBottomAnimation(final Context context,final TextViewExt ext, final View view) {
        try {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_top);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation a) {
                }

                @Override
                public void onAnimationStart(Animation a) {
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    view.startAnimation(a);
                }
            });
            view.startAnimation(animation);

            Animation a2 = AnimationUtils.loadAnimation(context, R.anim.slide_left);
            a2.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationRepeat(Animation a) {
                }

                @Override
                public void onAnimationStart(Animation a) {
                    ext.setAlpha(1f);
                }

                @Override
                public void onAnimationEnd(Animation a) {
                    ext.setAlpha(0f);
                    ext.startAnimation(a);
                }
            });
            ext.startAnimation(a2);
        } catch (Exception e) {
            Logger.error("startBottomLS",e);
        }
    }

    public static void clearAnimations(final TextViewExt ext, final View view) {
        view.clearAnimation();
        ext.clearAnimation();
    }
    /**
     * Distances use raw screen Y, and positive means downward. Any failure is logged, and the
     * gesture fields keep their last values.
     */
    public static void processTouchCenter(View view, MotionEvent event) {
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    offset = 0f;
                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                    maxTouchY = touchDownY;
                    touchDownTime = System.currentTimeMillis();
                    if (event.getRawX() <= view.getWidth() / 2f) {
                        isLeftSide = true;
                    } else {
                        isLeftSide = false;
                    }
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float moveY = event.getRawY();
                    swipeDistanceY = moveY - touchDownY;
                    // Tracks the lowest point reached, used on release to see how far the finger
                    // came back up.
                    if (maxTouchY < moveY) {
                        maxTouchY = moveY;
                    }
                    if (OverlayService.overlayService == null) break;
                    if (isLeftSide) {
                        if (OverlayService.overlayService.notificationCenter == null) {
                            // The panel is requested only once the finger has moved 6 px down.
                            // saveOffset then records the distance at that moment, so the panel
                            // does not jump by what was already travelled.
                            if (swipeDistanceY>=6f) {
                                OverlayService.overlayService.drawNC(()->saveOffset());
                            }
                        }
                        if (OverlayService.overlayService.notificationCenter != null) {
                            if (OverlayService.overlayService.notificationCenter.getVisibility() == View.VISIBLE) {
                                // With primary dimension 2000, offset 10 and swipe 310, the
                                // translation is -1700.
                                OverlayService.overlayService.notificationCenter.setTranslationY(-Application.getInstance2().getPrimaryDimension() + swipeDistanceY - offset);
                            }
                        }
                        break;
                    } else {
                        if (OverlayService.overlayService.controlCenter == null) break;
                        if (OverlayService.overlayService.controlCenter.getVisibility() != View.VISIBLE) {
                            OverlayService.overlayService.controlCenter.setVisibility(View.VISIBLE);
                        }
                        // Upward movement is clamped to 0, and progress saturates at
                        // controlCenterHeight. A drag of half that height gives ratio 0.5 and
                        // container scale 0.97.
                        swipeDistanceY = Math.max(0f, swipeDistanceY);
                        float ratio=Math.min(swipeDistanceY / controlCenterHeight, 1f);
                        OverlayService.overlayService.controlCenter.onDragProgress(ratio, swipeDistanceY);
                        if (Home.instance == null) {
                            return;
                        }
                        float scale = 1f - ratio * 0.06f;
                        try {
                            Home.instance.binding.constraintContainer.setScaleX(scale);
                            Home.instance.binding.constraintContainer.setScaleY(scale);
                        } catch (Exception e) {
                            Logger.error("setScale",e);
                        }
                        break;
                    }
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    if (isLeftSide) {
                        if (OverlayService.overlayService == null || OverlayService.overlayService.notificationCenter == null) break;
                        // the touch-down time is replaced by the gesture duration
                        touchDownTime = System.currentTimeMillis() - touchDownTime;
                        long moveTime = touchDownTime;
                        float moveY = event.getRawY();
                        float deltaY = moveY - touchDownY;
                        // Speed is in px per ms, and float division means a zero duration does not
                        // throw. For example, 400 px in 300 ms is 1.33, which opens the panel
                        // whatever its position.
                        boolean isFastSwipe = deltaY / moveTime > 1f;
                        if (isFastSwipe) {
                            OverlayService.overlayService.notificationCenter.setOpen(true);
                        } else if (OverlayService.overlayService.notificationCenter.getTranslationY() > -(float) OverlayService.overlayService.notificationCenter.getHeight() / 2f && maxTouchY - event.getY() < (float) OverlayService.overlayService.notificationCenter.getHeight() / 8f) {
                            OverlayService.overlayService.notificationCenter.setOpen(true);
                        } else {
                            OverlayService.overlayService.notificationCenter.setOpen(false);
                        }
                    } else {
                        if (OverlayService.overlayService != null && OverlayService.overlayService.controlCenter != null) {
                            if (OverlayService.overlayService.controlCenter.getAlpha() >= 0.3f) {
                                OverlayService.overlayService.controlCenter.setPanelVisible(true);
                            } else {
                                OverlayService.overlayService.controlCenter.setPanelVisible(false);
                            }
                        }
                        if (Home.instance == null) {
                            return;
                        }
                        // Returns the container from the drag scale; setListener(null) drops any
                        // listener left on this view's animator.
                        Home.instance.binding.constraintContainer.animate().scaleX(1f).scaleY(1f).setDuration(animDuration).setListener(null).start();
                    }
                    break;
                }
            }
        } catch (Exception e) {
            Logger.error("processTouchCenterExt",e);
        }
    }
    /**
     * Callback given to drawNC; stores the swipe distance at the moment the notification center is
     * drawn.
     */
    private static void saveOffset(){
        offset =swipeDistanceY;
    }
}
