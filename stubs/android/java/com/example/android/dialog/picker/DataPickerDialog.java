// Stand-in for the DataPickerDialog library (not served): a dialog with a title, Android's own
// NumberPicker over the given strings, and cancel / confirm buttons. Only the members the app calls.
package com.example.android.dialog.picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class DataPickerDialog extends Dialog {

    public interface OnDataSelectedListener {
        void onDataSelected(String itemValue);
    }

    private DataPickerDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String unit = "";
        private List<String> data = new ArrayList<>();
        private int selection;
        private String title = "";
        private OnDataSelectedListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setUnit(String unit) {
            this.unit = unit == null ? "" : unit;
            return this;
        }

        public Builder setData(List<String> data) {
            this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
            return this;
        }

        public Builder setSelection(int selection) {
            this.selection = selection;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnDataSelectedListener(OnDataSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        /** The picker starts on the given selection, kept inside the data. */
        public DataPickerDialog create() {
            DataPickerDialog dialog = new DataPickerDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(0, 24, 0, 24);
            root.addView(tvTitle);
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            if (data.isEmpty()) {
                picker.setEnabled(false);
            } else {
                String[] shown = new String[data.size()];
                for (int i = 0; i < shown.length; i++) {
                    shown[i] = data.get(i) + unit;
                }
                picker.setMinValue(0);
                picker.setMaxValue(shown.length - 1);
                picker.setDisplayedValues(shown);
                picker.setValue(Math.max(0, Math.min(selection, shown.length - 1)));
            }
            root.addView(picker);
            LinearLayout buttons = new LinearLayout(context);
            Button cancel = new Button(context);
            cancel.setId(android.R.id.button2);
            cancel.setText("取消");
            cancel.setOnClickListener(v -> dialog.dismiss());
            Button confirm = new Button(context);
            confirm.setId(android.R.id.button1);
            confirm.setText("确定");
            confirm.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null && !data.isEmpty()) {
                    listener.onDataSelected(data.get(picker.getValue()));
                }
            });
            buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            buttons.addView(confirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }
    }
}
