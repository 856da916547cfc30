package com.calnotec.basics.popup;

import java.util.List;

/**
 * 省市区选择. The address data (read from city.json at start-up) is a list of provinces, each
 * with its cities, each with its counties.
 */
public class AddressPicker {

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
