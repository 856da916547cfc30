/*
 * Holds a list of country strings grouped under one initial, with plain getters and setters that
 * store and return the given references without checks.
 */
package com.calnotec.loupan.hn.identity.bean;

import java.util.List;

public class CountryEntity {

    private List<String> country;

    private String initial;

    public List<String> getCountry() {
        return country;
    }

    public String getInitial() {
        return initial;
    }

    public void setCountry(List<String> country) {
        this.country = country;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }
}
