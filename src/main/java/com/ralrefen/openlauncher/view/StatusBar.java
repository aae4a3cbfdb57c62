/*
 * Draws the launcher's status row and keeps it current. It shows the time with an optional date, a
 * wifi level or carrier name, battery, headset and signal icons, and imClock, imBle and imSndNot,
 * each coloured for a dark or light wallpaper. initView sets the first state from the Application
 * singleton and prefs. Later updates arrive through the public post methods, which queue the
 * private updaters on the UI thread. onApplyWindowInsets records the largest top inset seen in
 * AppPrefs, moves the clock and battery away from display cutouts and then grows the bar to that
 * inset. dispatchTouchEvent consumes every touch and can stop a recording when a gesture ends near
 * the recorder.
 */
package com.ralrefen.openlauncher.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowInsets;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.ralrefen.openlauncher.Application;
import com.ralrefen.openlauncher.R;

import app.binding.StatusBarBinding;
import app.capture.GestureHelper;
import app.capture.HomeTransitions;
import app.core.LauncherItem;
import app.core.LauncherPrefs;
import app.core.PermissionHelper;
import util.AppPrefs;
import util.Logger;
import util.ViewUtils;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class StatusBar extends RelativeLayout{

    /**
     * True while the current gesture began within the recorder's touch zone and has not left it
     * since.
     */
    private boolean touchingIndicator = false;

    private StatusBarBinding binding;

    public StatusBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Appends only when the status_bar_center resource is true, after text already set, so it must
     * follow a setText. The result reads time, two spaces, short weekday, day of month, short
     * month. Calling it twice without a setText would repeat the date.
     */
    private void appendDate(){
        if(getResources().getBoolean(R.bool.status_bar_center)){
            Calendar today = Calendar.getInstance();
            binding.tvTitle.append("  ");
            binding.tvTitle.append(today.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault()));
            binding.tvTitle.append(" ");
            binding.tvTitle.append(""+today.get(Calendar.DATE));
            binding.tvTitle.append(" ");
            binding.tvTitle.append(today.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault()));
        }
    }

    /**
     * The order matters. The binding must exist before any text or icon is set, the time text must
     * precede appendDate, and adjustMargins runs last, once the layout params belong to the added
     * root.
     */
    private void initView(){
        binding = StatusBarBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,getResources().getDimensionPixelSize(R.dimen.bottom_height));
        params.addRule(CENTER_VERTICAL);
        addView(binding.getRoot(),params);
        binding.tvTitle.setText(ViewUtils.formatTime(System.currentTimeMillis(), LauncherPrefs.getInstance().is24HourFormatEnabled() ? "kk:mm" : "hh:mm"));
        appendDate();

        // fetchedType -1 means no connection, 0 wifi and 1 mobile data; these match the three
        // branches of updateSignalInfo.
        int fetchedType = -1;
        int fetchedLevel = 0;
        String fetchedName = "";

        if(Application.getInstance2().isWifiConnected()){
            WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // With 4 levels, calculateSignalLevel yields 0 to 3, the exact range the wifi switch
            // in updateSignalInfo handles.
            int lvl =  WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 4);
            fetchedType = 0;
            fetchedLevel = lvl;
        }else if(Application.getInstance2().isMobileDataConnected()){
            String networkName = PermissionHelper.getOperatorName(getContext());
            fetchedType = 1;
            fetchedName = networkName;
        }

        updateSignalInfo(fetchedType, fetchedLevel, fetchedName);

        // These refreshes are posted, so they run later on the UI thread rather than during
        // construction.
        postUpdateNetwork();
        postUpdateHeadphone();
        postUpdateSignal();

        applyDarkLightTheme();

        // Through the overridden setVisibility, INVISIBLE only hides rlContent and the bar keeps
        // its own visibility.
        if(LauncherPrefs.getInstance().isShowBottomBar()){
            setVisibility(VISIBLE);
        }else{
            setVisibility(INVISIBLE);
        }

        adjustMargins();

    }

    /**
     * binding is checked because setVisibility can be called before initView has inflated it.
     */
    private void hideExtraView(){
        if(binding!=null) binding.rlContent.setVisibility(INVISIBLE);
    }

    /**
     * Posted from onApplyWindowInsets, so getHeight reflects a completed layout. The height only
     * ever grows: with a saved inset of 96 and a current height of 72, the layout height becomes
     * 96, while an inset of 60 leaves it unchanged.
     */
    private void adjustHeight(){
        // Both reads are of the saved top inset, which is also the new height; it is the one
        // onApplyWindowInsets only ever raises.
        if(AppPrefs.getInstance().getSavedTopInset()>0){
            // there is a top inset
            if(AppPrefs.getInstance().getSavedTopInset()>getHeight()){
                // the top inset is greater than status bar height
                if(getLayoutParams()!=null){
                    RelativeLayout.LayoutParams set = (RelativeLayout.LayoutParams) getLayoutParams();
                    set.height = AppPrefs.getInstance().getSavedTopInset();
                    setLayoutParams(set);
                }
            }
        }
    }


    /**
     * Passes the Application's battery level and charging flag to PermissionHelper to set imBat.
     * Any exception is swallowed without logging.
     */
    private void updateNetworkStatus(){
        try {
            PermissionHelper.updateBatteryIcon(Application.getInstance2().batteryLevel,Application.getInstance2().batteryCharging, binding.imBat);
        }catch (Exception e){}
    }

    private void updateHeadphone(){
        try{
            // Only a headsetState of exactly 1 shows imSnd; every other value hides it.
            if(Application.getInstance2().headsetState!=1) {
                if(binding!=null) binding.imSnd.setVisibility(GONE);
            } else {
                if(binding!=null) binding.imSnd.setVisibility(VISIBLE);
            }
        }catch (Exception e){
            Logger.error("headphone",e);
        }
    }

    /**
     * Redraws imNet from the Application's signalLevel and is reached through postUpdateSignal.
     * Errors are logged rather than thrown.
     */
    private void updateSignalIcon(){
        try{
            if(LauncherPrefs.getInstance().isDarkWallpaper()){
                // Levels 1..4 pick an icon. Any other value, including 0, shows the o icon. A true
                // isDarkWallpaper selects the light set.
                switch (Application.getInstance2().signalLevel){
                    case 1:
                        binding.imNet.setImageResource(R.drawable.statusv2_online_1_light);
                        break;
                    case 2:
                        binding.imNet.setImageResource(R.drawable.statusv2_online_2_light);
                        break;
                    case 3:
                        binding.imNet.setImageResource(R.drawable.statusv2_online_3_light);
                        break;
                    case 4:
                        binding.imNet.setImageResource(R.drawable.statusv2_online_4_light);
                        break;
                    default:
                        binding.imNet.setImageResource(R.drawable.statusv2_o_light);
                }
            } else {
                switch (Application.getInstance2().signalLevel){
                    case 1:
                        binding.imNet.setImageResource(R.drawable.statusv2_online_1_dark);
                        break;
                    case 2:
                        binding.imNet.setImageResource(R.drawable.statusv2_online_2_dark);
                        break;
                    case 3:
                        binding.imNet.setImageResource(R.drawable.statusv2_online_3_dark);
                        break;
                    case 4:
                        binding.imNet.setImageResource(R.drawable.statusv2_online_4_dark);
                        break;
                    default:
                        binding.imNet.setImageResource(R.drawable.statusv2_o_dark);
                }
            }
        }catch (Exception e){
            Logger.error("updateSignal",e);
        }
    }

    /**
     * The time text is rewritten only while the recorder is neither recording nor paused, because
     * attachRecorderItem hands tvTitle to the recorder, and overwriting it would clobber the
     * recorder's display.
     */
    private void updateStatus(String timeInfo, int fetchedType, int fetchedLevel, String fetchedName, boolean gpsOn, boolean bluetoothOn, boolean airplaneModeOn){
        try {
            if(!binding.recorder.isRecording && !binding.recorder.isPaused){
                binding.tvTitle.setText(timeInfo);
                appendDate();
            }

            updateSignalInfo(fetchedType, fetchedLevel, fetchedName);

            // A true gpsOn shows imClock with the icon variant matching the wallpaper; false
            // removes it from layout.
            if(gpsOn){
                if(LauncherPrefs.getInstance().isDarkWallpaper()){
                    binding.imClock.setImageResource(R.drawable.statusv2_alarm2_light);
                }else{
                    binding.imClock.setImageResource(R.drawable.statusv2_alarm2_dark);
                }
                binding.imClock.setVisibility(VISIBLE);
            }else{
                binding.imClock.setVisibility(GONE);
            }

            // A true bluetoothOn shows imBle themed for the wallpaper; false sets it GONE.
            if(bluetoothOn){
                if(LauncherPrefs.getInstance().isDarkWallpaper()){
                    binding.imBle.setImageResource(R.drawable.statusv2_volume_2_light);
                }else{
                    binding.imBle.setImageResource(R.drawable.statusv2_volume_2_dark);
                }
                binding.imBle.setVisibility(VISIBLE);
            }else{
                binding.imBle.setVisibility(GONE);
            }

            // imSndNot and imNet are mutually exclusive. Showing one hides the other.
            if(airplaneModeOn){
                if(LauncherPrefs.getInstance().isDarkWallpaper()){
                    binding.imSndNot.setImageResource(2131231746);
                }else{
                    binding.imSndNot.setImageResource(2131231747);
                }
                binding.imSndNot.setVisibility(VISIBLE);
                binding.imNet.setVisibility(GONE);
            }else{
                binding.imSndNot.setVisibility(GONE);
                binding.imNet.setVisibility(VISIBLE);
            }

        }catch (Exception e){
            Logger.error("tik tak status bar",e);
        }
    }

    /**
     * For type 1, fetchedName must be non-null, since equals is called on it; an empty name hides
     * tvTime. For type 0, tvTime is hidden and imNot shows a level 0 to 3. A level outside that
     * range leaves imNot's previous image in place.
     */
    private void updateSignalInfo(int fetchedType, int fetchedLevel, String fetchedName) {
        if(fetchedType==1){
            // from carrier name
            binding.imNot.setVisibility(GONE);
            if(!fetchedName.equals("")){
                binding.tvTime.setVisibility(VISIBLE);
                binding.tvTime.setText(fetchedName);
            }else{
                binding.tvTime.setVisibility(GONE);
            }
        }else if(fetchedType==0){
            // from wifi manager
            binding.imNot.setVisibility(VISIBLE);
            binding.tvTime.setVisibility(GONE);
            if(LauncherPrefs.getInstance().isDarkWallpaper()){
                switch (fetchedLevel){
                    case 3:
                        binding.imNot.setImageResource(R.drawable.statusv2_wifi_full_light);
                        break;
                    case 2:
                        binding.imNot.setImageResource(R.drawable.statusv2_wifi_2_light);
                        break;
                    case 1:
                        binding.imNot.setImageResource(R.drawable.statusv2_wifi_1_light);
                        break;
                    case 0:
                        binding.imNot.setImageResource(R.drawable.statusv2_wifi_0_light);
                        break;
                }
            }else{
                switch (fetchedLevel){
                    case 3:
                        binding.imNot.setImageResource(R.drawable.statusv2_wifi_full_dark);
                        break;
                    case 2:
                        binding.imNot.setImageResource(R.drawable.statusv2_wifi_2_dark);
                        break;
                    case 1:
                        binding.imNot.setImageResource(R.drawable.statusv2_wifi_1_dark);
                        break;
                    case 0:
                        binding.imNot.setImageResource(R.drawable.statusv2_wifi_0_dark);
                        break;
                }
            }
        }else{
            binding.imNot.setVisibility(GONE);
            binding.tvTime.setVisibility(GONE);
        }
    }

    private void showExtraView(){
        if(binding!=null) binding.rlContent.setVisibility(VISIBLE);
    }

    /**
     * super is never called and true is always returned, so this view consumes every gesture and
     * no child receives touches. HomeTransitions.processTouchCenter sees each event first.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        HomeTransitions.processTouchCenter(this, event);

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                // The zone spans from one recorder width left of the recorder to two widths right
                // of its x. Example: recorder at x 200, width 40, gives 160 to 280.
                if(x >= binding.recorder.getX() - binding.recorder.getWidth() && x <=binding.recorder.getX()+binding.recorder.getWidth()*2){
                    touchingIndicator = true;
                }else{
                    touchingIndicator = false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Leaving the zone sideways or above or below the bar clears the flag for the rest
                // of the gesture; only a new ACTION_DOWN can set it again.
                if(touchingIndicator){
                    float fingerX = event.getX();
                    float fingerY = event.getY();
                    if(fingerX < binding.recorder.getX() - binding.recorder.getWidth() || fingerX > binding.recorder.getX()+binding.recorder.getWidth()*2 || fingerY < 0 || fingerY > getHeight()){
                        touchingIndicator = false;
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Only a gesture that ends in the zone cancels, and only while GestureHelper.recordState
                // is 2.
                if(touchingIndicator && GestureHelper.recordState==2){
                    GestureHelper.stopRecord(getContext(),false);
                }
                break;
        }
        return true;
    }

    /**
     * Only tvTitle, tvTime, imSnd and imBat are recoloured here. The other icons pick their light
     * or dark variant when they are next set by the update methods.
     */
    public void applyDarkLightTheme(){

        try {
            if(LauncherPrefs.getInstance().isDarkWallpaper()){
                // white text and icons
                binding.tvTitle.setTextColor(Color.WHITE);
                binding.imSnd.setImageResource(R.drawable.ic_bluetooth_white);
                binding.tvTime.setTextColor(Color.WHITE);
                binding.imBat.clearColorFilter();
            }else{
                binding.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.md_black_1000));
                binding.tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.md_black_1000));
                binding.imSnd.setImageResource(R.drawable.ic_bluetooth_black);
                binding.imBat.setColorFilter(ContextCompat.getColor(getContext(), R.color.md_black_1000));
            }
        }catch (Exception e){
            Logger.error("changeDarkLight",e);
        }


    }

    /**
     * Applies only when the status bar is not centred. Example: column spacing 30 and icon_padding
     * 8 give a clock left margin of 52. The battery's right margin subtracts half of
     * label_padding, using integer division, so a padding of 9 subtracts 4.
     */
    public void adjustMargins(){
        if(!getResources().getBoolean(R.bool.status_bar_center)){
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
            params.leftMargin = LauncherPrefs.getInstance().getColumnSpacing() * 2 - getResources().getDimensionPixelSize(R.dimen.icon_padding);
            binding.tvTitle.setLayoutParams(params);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.imBat.getLayoutParams();
            params2.rightMargin = LauncherPrefs.getInstance().getColumnSpacing() * 2  - getResources().getDimensionPixelSize(R.dimen.label_padding)/2;
            binding.imBat.setLayoutParams(params2);
        }
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {

        // The saved top inset only ever rises, ending at the maximum of the stable inset, the
        // system window inset and the bottom of any cutout touching the top edge.
        if(AppPrefs.getInstance().getSavedTopInset()<insets.getStableInsetTop()) AppPrefs.getInstance().setSavedTopInset(insets.getStableInsetTop());
        if(AppPrefs.getInstance().getSavedTopInset()<insets.getSystemWindowInsetTop()) AppPrefs.getInstance().setSavedTopInset(insets.getSystemWindowInsetTop());

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P){

            if(insets.getDisplayCutout()!=null){
                List<Rect> rects = insets.getDisplayCutout().getBoundingRects();
                for(Rect rect : rects){
                    // A cutout at the left edge sets the clock margin to the cutout's right edge.
                    // One starting past two thirds of getRealShortSide sets the battery margin.
                    // Example: short side 1080 and cutout left 900 pass the 720 threshold and give
                    // a right inset of 180 plus icon_padding. Cutouts in the middle third move
                    // nothing. These margins replace the ones adjustMargins set.
                    if(rect.left<=0){
                        // found a display cutout at the left edge
                        // move the clock text so that it is not overlapping with the cutout
                        LauncherPrefs.getInstance().setCutoutLeftInset(rect.right);
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvTitle.getLayoutParams();
                        params.leftMargin = LauncherPrefs.getInstance().getCutoutLeftInset();
                        binding.tvTitle.setLayoutParams(params);
                    }else if(rect.left>Application.getInstance2().getRealShortSide()*2/3){
                        // found a display cutout at the right side
                        // move the right-hand icons so that they are not overlapping with the cutout
                        LauncherPrefs.getInstance().setCutoutRightInset(Application.getInstance2().getRealShortSide()-rect.left);
                        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) binding.imBat.getLayoutParams();
                        params2.rightMargin = LauncherPrefs.getInstance().getCutoutRightInset() + getResources().getDimensionPixelSize(R.dimen.icon_padding);
                        binding.imBat.setLayoutParams(params2);
                    }

                    if(rect.top==0){
                        if(AppPrefs.getInstance().getSavedTopInset()<rect.bottom) AppPrefs.getInstance().setSavedTopInset(rect.bottom);
                    }

                }
            }
        }

        // Posted so adjustHeight compares against the height from a completed layout.
        post(this::adjustHeight);

        return super.onApplyWindowInsets(insets);
    }

    /**
     * The recorder takes over tvTitle; updateStatus leaves that text alone while the recorder is
     * recording or paused.
     */
    public void attachRecorderItem(LauncherItem item,boolean isRight){
        binding.recorder.attach(binding.tvTitle,item,isRight);
    }

    public void detachRecorder(){
        binding.recorder.detach(binding.tvTitle);
    }

    public void postUpdateNetwork(){
        post(this::updateNetworkStatus);
    }

    public void postUpdateHeadphone(){
        post(this::updateHeadphone);
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE never reaches super: it only hides rlContent, so the bar keeps its space and
        // still receives touches. VISIBLE also shows rlContent, while GONE hides the whole view
        // and leaves rlContent's visibility unchanged.
        if(visibility==INVISIBLE){
            hideExtraView();
        }else{
            if(visibility==VISIBLE) showExtraView();
            super.setVisibility(visibility);
        }
    }

    public void postUpdateSignal(){
        post(this::updateSignalIcon);
    }

    /**
     * This method takes fetchedName before fetchedLevel, while updateStatus takes them in the
     * opposite order, so the arguments are swapped when forwarded.
     */
    public void postUpdateStatus(String timeInfo, int fetchedType, String fetchedName, int fetchedLevel, boolean gpsOn, boolean bluetoothOn, boolean airplaneModeOn){
        post(()->{
            updateStatus(timeInfo, fetchedType, fetchedLevel,fetchedName, gpsOn, bluetoothOn, airplaneModeOn);
        });
    }

}
