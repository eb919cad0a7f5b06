package com.brirelix.radio.station.parser;

import com.brirelix.radio.model.Radio;

import java.util.ArrayList;

// SKELETON: compile-only placeholder, to be written by its issue.
public class JsonStationParser {
    public ArrayList<Radio> parse(String json) { return new ArrayList<Radio>(); }
}
