// Stand-in for CityPicker 1.x (com.lljjcoder.citypickerview): a province / city / district picker dialog.
package com.lljjcoder.citypickerview.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Scanner;

/**
 * The places come from the app asset ASSET: a JSON array of {"code","name","children"} nodes
 * (provinces, their cities, their districts). Without that asset the only choice is the
 * builder's default province / city / district, with empty codes. Confirm hands
 * (province, city, district, code of the last shown level) to onSelected; cancel, back or a tap
 * outside calls onCancel. The builder's text size, text colour, popup background, visible count
 * and item padding change nothing here: the wheels are plain NumberPickers.
 */
public class CityPicker {
    public static final String ASSET = "pca-code.json";

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);

        void onCancel();
    }

    public static class Builder {
        private final Context context;
        private String title = "", titleBackgroundColor = "#E9E9E9", confirmTextColor = "#000000", cancelTextColor = "#000000";
        private String province, city, district;
        private final boolean[] cyclic = {true, true, true};
        private boolean onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            this.titleBackgroundColor = color;
            return this;
        }

        public Builder confirTextColor(String color) {
            this.confirmTextColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            this.cyclic[0] = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            this.cyclic[1] = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            this.cyclic[2] = cyclic;
            return this;
        }

        public Builder onlyShowProvinceAndCity(boolean only) {
            this.onlyProvinceAndCity = only;
            return this;
        }

        public Builder textSize(int size) {
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder backgroundPop(int color) {
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }

    private final Builder mBuilder;
    private final Dialog mDialog;
    private final NumberPicker[] mWheels = new NumberPicker[3];
    /** The nodes each wheel shows. */
    private final JSONArray[] mLevels = new JSONArray[3];
    private OnCityItemClickListener mListener;

    private CityPicker(Builder builder) {
        mBuilder = builder;
        Context context = builder.context;
        LinearLayout bar = new LinearLayout(context);
        bar.setBackgroundColor(Color.parseColor(builder.titleBackgroundColor));
        bar.addView(text(context, "取消", builder.cancelTextColor, false));
        TextView title = text(context, builder.title, "#000000", false);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(text(context, "确定", builder.confirmTextColor, true));

        LinearLayout wheels = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            final int level = i;
            mWheels[i] = new NumberPicker(context);
            mWheels[i].setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mWheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    if (level < 2) fill(level + 1, children(level), null);
                }
            });
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (builder.onlyProvinceAndCity) mWheels[2].setVisibility(View.GONE);
        fill(0, regions(), new String[]{builder.province, builder.city, builder.district});

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(root);
        mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (mListener != null) mListener.onCancel();
            }
        });
    }

    private TextView text(Context context, String text, String color, final boolean confirm) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!confirm) {
                    mDialog.cancel();
                    return;
                }
                int last = mBuilder.onlyProvinceAndCity ? 1 : 2;
                if (mListener != null) {
                    mListener.onSelected(selected(0, "name"), selected(1, "name"),
                            last == 2 ? selected(2, "name") : "", selected(last, "code"));
                }
                mDialog.dismiss();
            }
        });
        return view;
    }

    private JSONArray regions() {
        try {
            try (Scanner in = new Scanner(mBuilder.context.getAssets().open(ASSET), "UTF-8")) {
                return new JSONArray(in.useDelimiter("\\A").next());
            } catch (IOException noAsset) {
                JSONArray districts = new JSONArray().put(new JSONObject().put("name", mBuilder.district));
                JSONArray cities = new JSONArray().put(new JSONObject().put("name", mBuilder.city).put("children", districts));
                return new JSONArray().put(new JSONObject().put("name", mBuilder.province).put("children", cities));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Shows items on the wheel of this level, on the wanted name if there is one, and refills the levels below. */
    private void fill(int level, JSONArray items, String[] wanted) {
        mLevels[level] = items;
        String[] names = new String[Math.max(1, items.length())];
        names[0] = "";
        int selected = 0;
        for (int i = 0; i < items.length(); i++) {
            names[i] = items.optJSONObject(i).optString("name");
            if (wanted != null && names[i].equals(wanted[level])) selected = i;
        }
        NumberPicker wheel = mWheels[level];
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(selected);
        wheel.setWrapSelectorWheel(mBuilder.cyclic[level]);
        if (level < 2) fill(level + 1, children(level), wanted);
    }

    private JSONArray children(int level) {
        JSONObject node = mLevels[level].optJSONObject(mWheels[level].getValue());
        JSONArray children = node == null ? null : node.optJSONArray("children");
        return children == null ? new JSONArray() : children;
    }

    private String selected(int level, String key) {
        JSONObject node = mLevels[level].optJSONObject(mWheels[level].getValue());
        return node == null ? "" : node.optString(key);
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    public void show() {
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
