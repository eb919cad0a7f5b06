/*
 * A value object for one station: all six values are set in the constructor and only read through
 * getters afterwards.
 */
package com.brirelix.radio.model;

/**
 * One radio station. The store keeps genre in its country column and country in radio_type, and
 * reads them back in this constructor order.
 */
public class Radio {

    private int id;
    private String name;
    private String genre;
    private String city;
    private String country;
    private String url;

    /**
     * Four of the middle parameters are Strings, so a caller that passes genre, city and country
     * in the wrong order still compiles and quietly swaps the fields.
     */
    public Radio(int id, String name, String genre, String city, String country, String url) {
        this.id = id;
        this.name = name;
        this.genre = genre;
        this.city = city;
        this.country = country;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getGenre() {
        return genre;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getUrl() {
        return url;
    }
}
