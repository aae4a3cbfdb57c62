package com.alnolor.base.dao;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * The app config that BaseApplication reads with Gson from files/txt/base.txt, the asset base.txt
 * or the config server. Field names are the JSON keys. Every field starts non-null, so a
 * {@code new BaseConfig()} and a JSON that leaves a key out both answer empty lists and zero
 * timings.
 */
public class BaseConfig implements Serializable {
    private ArrayList<more_apps> more_apps = new ArrayList<>();
    private ArrayList<more_apps> more_tool = new ArrayList<>();
    private ArrayList<ig_games> list_ig_games = new ArrayList<>();
    private Config_ads config_ads = new Config_ads();
    private Thumnail_config thumnail_config = new Thumnail_config();
    private Config_apps config_apps = new Config_apps();
    private String weatherHost = "";

    public ArrayList<more_apps> getMore_apps() {
        return more_apps;
    }

    public ArrayList<more_apps> getMore_tool() {
        return more_tool;
    }

    public ArrayList<ig_games> getList_ig_games() {
        return list_ig_games;
    }

    public Config_ads getConfig_ads() {
        return config_ads;
    }

    public Thumnail_config getThumnail_config() {
        return thumnail_config;
    }

    public Config_apps getConfig_apps() {
        return config_apps;
    }

    public String getWeatherHost() {
        return weatherHost;
    }

    /**
     * Drops from the promoted lists the entries that promote this app itself. Safe to call again
     * on every resume: a second call finds nothing more to drop.
     */
    public void initMoreApps(Context context) {
        String own = context.getPackageName();
        dropPackage(more_apps, own);
        dropPackage(more_tool, own);
    }

    private static void dropPackage(ArrayList<more_apps> list, String packageName) {
        for (Iterator<more_apps> it = list.iterator(); it.hasNext(); ) {
            if (packageName.equals(it.next().getPackagename())) it.remove();
        }
    }

    /** One promoted app or tool; passed whole as the "more_app" extra. */
    public static class more_apps implements Serializable {
        private String icon;
        private String title;
        private String description;
        private String packagename;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getPackagename() {
            return packagename;
        }
    }

    /** One in-app game; passed whole as the "ig_game" extra. */
    public static class ig_games implements Serializable {
        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    /** Popup timings, in seconds: since the launcher started, and since the last popup. */
    public static class Config_ads implements Serializable {
        private int time_start_show_popup_setting_launcher;
        private int offset_time_show_popup_setting_launcher;
        private int time_start_show_popup_themes_launcher;
        private int offset_time_show_popup_themes_launcher;

        public int getTime_start_show_popup_setting_launcher() {
            return time_start_show_popup_setting_launcher;
        }

        public int getOffset_time_show_popup_setting_launcher() {
            return offset_time_show_popup_setting_launcher;
        }

        public int getTime_start_show_popup_themes_launcher() {
            return time_start_show_popup_themes_launcher;
        }

        public int getOffset_time_show_popup_themes_launcher() {
            return offset_time_show_popup_themes_launcher;
        }
    }

    /** random_show_popup_hdv: percent chance (0..100) that the in-house popup is shown. */
    public static class Thumnail_config implements Serializable {
        private int random_show_popup_hdv;

        public int getRandom_show_popup_hdv() {
            return random_show_popup_hdv;
        }
    }

    public static class Config_apps implements Serializable {
        private String fanpage = "";

        public String getFanpage() {
            return fanpage;
        }
    }
}
