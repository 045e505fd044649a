/*
 * Three linked NumberPicker wheels choose a province, a city and an area. The builder reads every
 * line of the raw region resource once at construction, keeps each line split, and fills the
 * province wheel. Changing the province refills the city wheel, which in turn refills the area
 * wheel. Preselection goes through setProvince and then setCity, and the confirm button hands the
 * three shown labels to the listener.
 */
package com.galroza.tuitui.ui.dialog;

import android.content.Context;
import android.widget.NumberPicker;

import com.galroza.tuitui.R;
import com.hjq.base.BaseDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Province / city / area picker over the regions in res/raw/region.txt
 * (one province a line: "province|city:area,area|city:area").
 */
public final class AddressPickerDialog {

    public static final class Builder extends UIDialog.Builder<Builder> {

        /**
         * One array per province: index 0 is the province name and each later index is a
         * "city:area,area" string, so city wheel value v reads element v + 1.
         */
        private final List<String[]> provinces = new ArrayList<>();
        private final NumberPicker provinceView, cityView, areaView;
        private OnPickListener listener;

        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_address);
            provinceView = findViewById(R.id.np_address_province);
            cityView = findViewById(R.id.np_address_city);
            areaView = findViewById(R.id.np_address_area);
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                    context.getResources().openRawResource(R.raw.region), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Blank lines are skipped so they don't become empty provinces.
                    if (!line.isEmpty()) {
                        provinces.add(line.split("\\|"));
                    }
                }
            } catch (IOException e) {
                // A read failure aborts building the dialog instead of showing an empty picker.
                throw new IllegalStateException(e);
            }
            String[] names = new String[provinces.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = provinces.get(i)[0];
            }
            setValues(provinceView, names);
            provinceView.setOnValueChangedListener((p, o, n) -> onProvince());
            cityView.setOnValueChangedListener((p, o, n) -> onCity());
            // Fills the city and area wheels for the first province, since no change event fires
            // while building.
            onProvince();
        }

        private static void setValues(NumberPicker picker, String[] values) {
            // Labels are cleared before the range changes and set again after it, so the picker
            // never holds labels that don't match its range; the value is put back to 0 first.
            picker.setDisplayedValues(null);
            picker.setValue(0);
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
            picker.setWrapSelectorWheel(false);
        }

        private String[] cities() {
            return provinces.get(provinceView.getValue());
        }

        private void onProvince() {
            String[] cities = cities();
            // For the line "P|C1:a,b|C2:c", the array has three items, so names becomes ["C1",
            // "C2"].
            String[] names = new String[cities.length - 1];
            for (int i = 1; i < cities.length; i++) {
                names[i - 1] = cities[i].split(":")[0];
            }
            setValues(cityView, names);
            onCity();
        }

        private void onCity() {
            // With C2 picked (value 1), element 2 is "C2:c", which gives the area text "c", so the
            // area wheel shows ["c"].
            setValues(areaView, cities()[cityView.getValue() + 1].split(":")[1].split(","));
        }

        /** Preselects a province; throws IllegalArgumentException when it is unknown. */
        public Builder setProvince(String name) {
            // Resets the city and area wheels to the first entries of the new province, so call
            // setCity after this, not before.
            provinceView.setValue(indexOf(provinceView, name));
            onProvince();
            return this;
        }

        /** Preselects a city of the selected province; throws IllegalArgumentException when it is unknown. */
        public Builder setCity(String name) {
            cityView.setValue(indexOf(cityView, name));
            onCity();
            return this;
        }

        /**
         * Exact, case-sensitive match against the labels currently shown.
         */
        private static int indexOf(NumberPicker picker, String name) {
            String[] values = picker.getDisplayedValues();
            for (int i = 0; i < values.length; i++) {
                if (values[i].equals(name)) {
                    return i;
                }
            }
            throw new IllegalArgumentException(name);
        }

        public Builder setListener(OnPickListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            if (listener != null) {
                // Reads the labels, not the indexes, at each wheel's current value.
                listener.onResult(getDialog(), provinceView.getDisplayedValues()[provinceView.getValue()],
                        cityView.getDisplayedValues()[cityView.getValue()], areaView.getDisplayedValues()[areaView.getValue()]);
            }
        }

        @Override
        protected void onCancel() {
            if (listener != null) {
                listener.onCancel(getDialog());
            }
        }
    }

    public interface OnPickListener {
        void onResult(BaseDialog dialog, String province, String city, String area);

        void onCancel(BaseDialog dialog);
    }
}
