package com.brirelix.radio.model;

// SKELETON: compile-only placeholder, to be written by its issue.
public class Radio {
    public Radio(int id, String name, String genre, String city, String country, String url) { }
    public int getId() { return 0; }
    public String getName() { return null; }
    public String getGenre() { return null; }
    public String getCity() { return null; }
    public String getCountry() { return null; }
    public String getUrl() { return null; }
}
