/*
 * Nested Gson types that mirror the JSON objects. CurrentData, Hourly and Daily each hold a list
 * of Weather plus Main or Temp, and Air wraps AirMain. Getters round the raw doubles for display,
 * and Weather maps its icon code to drawable ids. Forecast.init() trims a parsed forecast to the
 * entries still ahead, and it relies on timeZone having been set or read from JSON first. Each
 * toString() writes the object back as JSON that the same class can parse again.
 */
package com.ralrefen.openlauncher.model;

import com.google.gson.Gson;
import com.ralrefen.openlauncher.R;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Gson models of the OpenWeatherMap answers: CurrentData (/weather), Hourly and Daily (one entry
 * of the hourly and daily forecast lists), Forecast (both lists plus the city's UTC offset) and
 * Air (one entry of /air_pollution). toString() gives the JSON that WeatherService caches and
 * reads back. Temperatures are shown rounded; pop is shown in percent.
 */
public class WeatherData {

    /**
     * One weather condition. icon is the OpenWeatherMap icon code, e.g. "10d"; the getters turn it
     * into the launcher's drawables.
     */
    public static class Weather {
        /**
         * Gson fills these by matching field names to JSON keys, so renaming a field stops it from
         * being read.
         */
        private int id;
        private String main;
        private String description;
        private String icon;

        public String getDescription() {
            return description;
        }

        /**
         * Only a trailing "n" counts as night, as in "10n". A null icon counts as day.
         */
        private boolean isNight() {
            return icon != null && icon.endsWith("n");
        }

        public int getIcon() {
            // Only the first two characters choose the image, so "09d" and "09n" both give rain. A
            // null or one-character icon becomes "", which falls to the clouds default, as do
            // codes such as "03" and "04".
            String code = icon == null || icon.length() < 2 ? "" : icon.substring(0, 2);
            switch (code) {
                case "01":
                    // Clear sky and few clouds are the only conditions with separate day and night
                    // images.
                    return isNight() ? R.drawable.ic_weather_clear_night : R.drawable.ic_weather_clear_day;
                case "02":
                    return isNight() ? R.drawable.ic_weather_few_clouds_night : R.drawable.ic_weather_few_clouds_day;
                case "09":
                case "10":
                    return R.drawable.ic_weather_rain;
                case "11":
                    return R.drawable.ic_weather_thunder;
                case "13":
                    return R.drawable.ic_weather_snow;
                case "50":
                    return R.drawable.ic_weather_mist;
                default:
                    return R.drawable.ic_weather_clouds;
            }
        }

        /**
         * Background of the weather widgets.
         */
        public int getBG() {
            return isNight() ? R.drawable.bg_widget_weather_night : R.drawable.bg_widget_weather_day;
        }

        /**
         * Background of the weather screen.
         */
        public int getBGImage() {
            return isNight() ? R.drawable.bg_weather_night : R.drawable.bg_weather_day;
        }

        /**
         * Background of a row in the location list.
         */
        public int getBGImageSmall() {
            return isNight() ? R.drawable.bg_weather_small_night : R.drawable.bg_weather_small_day;
        }
    }

    public static class Main {
        private double temp;
        private double feels_like;
        private double temp_min;
        private double temp_max;
        private int pressure;
        private int humidity;

        public int getTemp() {
            // Math.round on a double returns a long and rounds halves upward, so 21.5 gives 22 and
            // -0.5 gives 0.
            return (int) Math.round(temp);
        }

        public int getFeels_like() {
            return (int) Math.round(feels_like);
        }

        public int getTemp_min() {
            return (int) Math.round(temp_min);
        }

        public int getTemp_max() {
            return (int) Math.round(temp_max);
        }

        public int getPressure() {
            return pressure;
        }

        public int getHumidity() {
            return humidity;
        }
    }

    public static class Wind {
        private double speed;
        private int deg;

        public double getSpeed() {
            return speed;
        }

        public int getDeg() {
            return deg;
        }
    }

    public static class Sys {
        private String country;
        private long sunrise;
        private long sunset;

        public String getCountry() {
            return country;
        }

        public long getSunrise() {
            return sunrise;
        }

        public long getSunset() {
            return sunset;
        }
    }

    public static class CurrentData {
        /**
         * The initializer runs through the implicit no-arg constructor, so the list stays empty
         * rather than null when the JSON has no "weather" key.
         */
        private ArrayList<Weather> weather = new ArrayList<>();
        private Main main;
        private int visibility;
        private Wind wind;
        private long dt;
        private Sys sys;
        /**
         * This is the offset from UTC in seconds, stored as the answer gives it.
         */
        private int timezone;
        private String name;

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public Main getMain() {
            return main;
        }

        public int getVisibility() {
            return visibility;
        }

        public Wind getWind() {
            return wind;
        }

        public long getDt() {
            return dt;
        }

        public void setDt(long dt) {
            this.dt = dt;
        }

        public Sys getSys() {
            return sys;
        }

        public int getTimezone() {
            return timezone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // This serializes every non-transient field, nested objects included, so parsing the
            // output back into CurrentData restores the same values.
            return new Gson().toJson(this);
        }
    }

    public static class Hourly {
        private long dt;
        private Main main;
        private ArrayList<Weather> weather = new ArrayList<>();
        private double pop;

        public long getDt() {
            return dt;
        }

        public Main getMain() {
            return main;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public int getPop() {
            // pop is a fraction from 0 to 1, so 0.456 gives 45.6, which rounds to 46.
            return (int) Math.round(pop * 100);
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    public static class Temp {
        private double min;
        private double max;

        public int getMin() {
            return (int) Math.round(min);
        }

        public int getMax() {
            return (int) Math.round(max);
        }
    }

    public static class Daily {
        private long dt;
        private Temp temp;
        private ArrayList<Weather> weather = new ArrayList<>();
        private double pop;

        public long getDt() {
            return dt;
        }

        public Temp getTemp() {
            return temp;
        }

        public ArrayList<Weather> getWeather() {
            return weather;
        }

        public int getPop() {
            return (int) Math.round(pop * 100);
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    public static class Forecast {
        /**
         * The offset from UTC in seconds, which init() uses to find the city's midnight. Gson
         * reads and writes it under the key "timeZone".
         */
        private int timeZone;
        private ArrayList<Hourly> hourlies = new ArrayList<>();
        private ArrayList<Daily> dailies = new ArrayList<>();

        /**
         * Drops the entries that are over: hours that have ended and days before today in the
         * city's time zone. A cached forecast then starts at the current hour and day.
         */
        public void init() {
            // dt values are Unix seconds, so the clock is converted to seconds before comparing.
            long now = System.currentTimeMillis() / 1000;
            Iterator<Hourly> hours = hourlies.iterator();
            while (hours.hasNext()) {
                // An hourly entry covers dt up to dt+3600 and is removed once that end has passed.
                // With dt=1000 it is removed at now=4600 and kept at now=4599.
                if (hours.next().getDt() + 3600 <= now) hours.remove();
            }
            // This shifts to local time, floors to a whole day, then shifts back. With
            // timeZone=3600 and now=90000, (93600/86400)*86400 is 86400, and subtracting 3600
            // gives 82800, which is local midnight in UTC seconds.
            long startOfToday = (now + timeZone) / 86400 * 86400 - timeZone;
            Iterator<Daily> days = dailies.iterator();
            while (days.hasNext()) {
                // A day whose dt equals local midnight or is later is kept. Earlier days are
                // removed.
                if (days.next().getDt() < startOfToday) days.remove();
            }
        }

        public int getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(int timeZone) {
            this.timeZone = timeZone;
        }

        public ArrayList<Hourly> getHourlies() {
            return hourlies;
        }

        public ArrayList<Daily> getDailies() {
            return dailies;
        }

        @Override
        public String toString() {
            return new Gson().toJson(this);
        }
    }

    public static class AirMain {
        private int aqi;

        public int getAqi() {
            return aqi;
        }
    }

    public static class Air {
        private AirMain main;

        public AirMain getMain() {
            return main;
        }

        @Override
        public String toString() {
            // A fresh Gson with default settings is used, so null fields such as an absent main
            // are left out of the output.
            return new Gson().toJson(this);
        }
    }
}
