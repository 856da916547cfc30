package com.calnotec.basics.popup;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * 省市区选择. The address data (read from city.json at start-up) is a list of provinces, each
 * with its cities, each with its counties. Three linked wheels; 确定 gives the picked names to the
 * OnAddressPickListener (a blank county where the city has none).
 */
public class AddressPicker extends ConfirmPicker {

    private final List<Province> provinces;
    private NumberPicker provinceWheel;
    private NumberPicker cityWheel;
    private NumberPicker countyWheel;
    private OnAddressPickListener onAddressPickListener;

    public AddressPicker(Activity activity, List<Province> provinces) {
        super(activity);
        this.provinces = provinces;
    }

    public void setOnAddressPickListener(OnAddressPickListener onAddressPickListener) {
        this.onAddressPickListener = onAddressPickListener;
    }

    @Override
    protected View makeCenterView() {
        String[] provinceNames = new String[provinces.size()];
        for (int i = 0; i < provinceNames.length; i++) {
            provinceNames[i] = provinces.get(i).getName();
        }
        provinceWheel = newWheel(provinceNames);
        cityWheel = newWheel(new String[0]);
        countyWheel = newWheel(new String[0]);
        showCities();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCities();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                showCounties();
            }
        });
        LinearLayout row = newRow();
        addWheel(row, provinceWheel, null);
        addWheel(row, cityWheel, null);
        addWheel(row, countyWheel, null);
        return row;
    }

    private List<City> cities() {
        return provinces.isEmpty() ? null : provinces.get(provinceWheel.getValue()).getCities();
    }

    private List<String> counties() {
        List<City> cities = cities();
        return cities == null || cities.isEmpty() ? null : cities.get(cityWheel.getValue()).getCounties();
    }

    private void showCities() {
        List<City> cities = cities();
        String[] cityNames = new String[cities == null ? 0 : cities.size()];
        for (int i = 0; i < cityNames.length; i++) {
            cityNames[i] = cities.get(i).getName();
        }
        setItems(cityWheel, cityNames);
        showCounties();
    }

    private void showCounties() {
        List<String> counties = counties();
        setItems(countyWheel, counties == null ? new String[0] : counties.toArray(new String[0]));
    }

    @Override
    protected void onSubmit() {
        String[] names = {provinceWheel.getDisplayedValues()[provinceWheel.getValue()],
                cityWheel.getDisplayedValues()[cityWheel.getValue()],
                countyWheel.getDisplayedValues()[countyWheel.getValue()]};
        if (onAddressPickListener != null) {
            onAddressPickListener.onAddressPicked(names[0], names[1], names[2]);
        }
    }

    public interface OnAddressPickListener {
        void onAddressPicked(String province, String city, String county);
    }

    public static class Province {
        private String name;
        private List<City> cities;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<City> getCities() {
            return cities;
        }

        public void setCities(List<City> cities) {
            this.cities = cities;
        }
    }

    public static class City {
        private String name;
        private List<String> counties;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<String> getCounties() {
            return counties;
        }

        public void setCounties(List<String> counties) {
            this.counties = counties;
        }
    }
}
