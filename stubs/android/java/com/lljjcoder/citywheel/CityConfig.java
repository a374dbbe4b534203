package com.lljjcoder.citywheel;

import android.content.Context;

/**
 * Stand-in for CityPicker's picker settings (the library is not served here): the title bar's
 * text and colours, the rows' text size, colour and padding, how many rows show, the province
 * and city selected first, and whether the screen behind is dimmed. Its lists show provinces and
 * their cities (the one wheel type and info type there are) and do not wrap around, so the
 * cyclic, info type and wheel type settings are accepted and change nothing.
 */
public class CityConfig {

    public enum CityInfoType {
        DETAIL
    }

    public enum WheelType {
        PRO_CITY
    }

    final Context context;
    String title = "选择地区";
    String titleBackgroundColor = "#E9E9E9";
    int textSize = 18;
    String titleTextColor = "#585858";
    String textColor = "#000000";
    String confirmTextColor = "#0000FF";
    String cancelTextColor = "#000000";
    String province;
    String city;
    int visibleItemsCount = 5;
    boolean showBackground = true;
    int itemPadding = 5;

    private CityConfig(Context context) {
        this.context = context;
    }

    public static class Builder {
        private final CityConfig config;

        public Builder(Context context) {
            config = new CityConfig(context);
        }

        public Builder title(String value) {
            config.title = value;
            return this;
        }

        public Builder titleBackgroundColor(String value) {
            config.titleBackgroundColor = value;
            return this;
        }

        public Builder textSize(int value) {
            config.textSize = value;
            return this;
        }

        public Builder titleTextColor(String value) {
            config.titleTextColor = value;
            return this;
        }

        public Builder textColor(String value) {
            config.textColor = value;
            return this;
        }

        public Builder confirTextColor(String value) {
            config.confirmTextColor = value;
            return this;
        }

        public Builder cancelTextColor(String value) {
            config.cancelTextColor = value;
            return this;
        }

        public Builder province(String value) {
            config.province = value;
            return this;
        }

        public Builder city(String value) {
            config.city = value;
            return this;
        }

        public Builder visibleItemsCount(int value) {
            config.visibleItemsCount = value;
            return this;
        }

        public Builder showBackground(boolean value) {
            config.showBackground = value;
            return this;
        }

        public Builder itemPadding(int value) {
            config.itemPadding = value;
            return this;
        }

        public Builder provinceCyclic(boolean value) {
            return this;
        }

        public Builder cityCyclic(boolean value) {
            return this;
        }

        public Builder districtCyclic(boolean value) {
            return this;
        }

        public Builder setCityInfoType(CityInfoType value) {
            return this;
        }

        public Builder setCityWheelType(WheelType value) {
            return this;
        }

        public CityConfig build() {
            return config;
        }
    }
}
