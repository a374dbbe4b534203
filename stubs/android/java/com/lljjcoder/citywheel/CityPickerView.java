/*
 * Builds the picker from plain Android views rather than the library's wheel views. Two
 * single-choice ListViews sit side by side, each sized to visibleItemsCount rows, with each row
 * taking twice the text size plus twice the padding in sp. They are filled from seven fixed
 * provinces and their cities, not the library's countrywide data. The current choice lives in
 * provinceIndex and cityIndex. Tapping a province refills the city list and resets to its first
 * city, and confirm maps both indexes back to codes and names in AREAS.
 */
package com.lljjcoder.citywheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.ProvinceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for CityPicker's province and city picker (the library is not served here). show()
 * opens a dialog at the bottom of the screen: a title bar with cancel and confirm, a list of
 * provinces and a list of the chosen province's cities, both starting on the configured
 * province and city (else the first ones). Confirm reports the chosen province and city (no
 * district: its data has none) to the listener; cancel, or backing out, reports onCancel.
 */
public class CityPickerView {

    /** Each row: a province's code and name, then the code and name of each of its cities. */
    private static final String[][] AREAS = {
            {"110000", "北京", "110100", "北京"},
            {"310000", "上海", "310100", "上海"},
            {"320000", "江苏", "320100", "南京", "320200", "无锡", "320500", "苏州"},
            {"330000", "浙江", "330100", "杭州", "330200", "宁波", "330300", "温州", "330400", "嘉兴", "330600", "绍兴"},
            {"420000", "湖北", "420100", "武汉", "420500", "宜昌"},
            {"440000", "广东", "440100", "广州", "440300", "深圳", "440400", "珠海", "440600", "佛山"},
            {"510000", "四川", "510100", "成都", "510700", "绵阳"},
    };

    private final CityConfig config;
    private OnCityItemClickListener listener;
    private int provinceIndex;
    private int cityIndex;

    public CityPickerView(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        final Context context = config.context;
        provinceIndex = 0;
        for (int i = 0; i < AREAS.length; i++) {
            if (AREAS[i][1].equals(config.province)) {
                provinceIndex = i;
            }
        }
        cityIndex = Math.max(0, cityNames(provinceIndex).indexOf(config.city));

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(config.titleBackgroundColor));
        TextView cancel = barText(context, "取消", config.cancelTextColor, 0);
        TextView title = barText(context, config.title, config.titleTextColor, 1);
        TextView confirm = barText(context, "确定", config.confirmTextColor, 0);
        bar.addView(cancel);
        bar.addView(title);
        bar.addView(confirm);
        root.addView(bar);

        int rowHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                config.textSize * 2 + config.itemPadding * 2, context.getResources().getDisplayMetrics());
        LinearLayout wheels = new LinearLayout(context);
        final ListView provinceList = list(context, new ArrayList<>(provinceNames()));
        final ListView cityList = list(context, new ArrayList<>(cityNames(provinceIndex)));
        wheels.addView(provinceList, new LinearLayout.LayoutParams(0, rowHeight * config.visibleItemsCount, 1));
        wheels.addView(cityList, new LinearLayout.LayoutParams(0, rowHeight * config.visibleItemsCount, 1));
        root.addView(wheels);
        provinceList.setItemChecked(provinceIndex, true);
        provinceList.setSelection(provinceIndex);
        cityList.setItemChecked(cityIndex, true);
        cityList.setSelection(cityIndex);

        provinceList.setOnItemClickListener((parent, view, position, id) -> {
            provinceIndex = position;
            cityIndex = 0;
            @SuppressWarnings("unchecked")
            ArrayAdapter<String> adapter = (ArrayAdapter<String>) cityList.getAdapter();
            adapter.clear();
            adapter.addAll(cityNames(position));
            cityList.setItemChecked(0, true);
            cityList.setSelection(0);
        });
        cityList.setOnItemClickListener((parent, view, position, id) -> cityIndex = position);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                String[] area = AREAS[provinceIndex];
                listener.onSelected(new ProvinceBean(area[0], area[1]),
                        new CityBean(area[2 + cityIndex * 2], area[3 + cityIndex * 2]), null);
            }
        });
        cancel.setOnClickListener(v -> dialog.cancel());
        dialog.setOnCancelListener(d -> {
            if (listener != null) {
                listener.onCancel();
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (!config.showBackground) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        dialog.show();
    }

    private static List<String> provinceNames() {
        List<String> names = new ArrayList<>();
        for (String[] area : AREAS) {
            names.add(area[1]);
        }
        return names;
    }

    private static List<String> cityNames(int province) {
        List<String> names = new ArrayList<>();
        for (int i = 3; i < AREAS[province].length; i += 2) {
            names.add(AREAS[province][i]);
        }
        return names;
    }

    private TextView barText(Context context, String text, String color, int weight) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setTextSize(16);
        view.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private ListView list(Context context, List<String> names) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice, names) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                row.setTextSize(config.textSize);
                row.setTextColor(Color.parseColor(config.textColor));
                int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, config.itemPadding,
                        context.getResources().getDisplayMetrics());
                row.setPadding(row.getPaddingLeft(), pad, row.getPaddingRight(), pad);
                return row;
            }
        });
        return listView;
    }
}
