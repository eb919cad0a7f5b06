/*
 * Checks that JsonStationParser returns an empty list for null, for text that is not JSON, and for
 * an array in which one entry lacks fields.
 */
package com.brirelix.radio.station.parser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsonStationParserTest {

    @Test
    public void nullOrUnreadableTextGivesNoStations() {
        JsonStationParser parser = new JsonStationParser();
        assertTrue(parser.parse(null).isEmpty());
        assertTrue(parser.parse("no stations here").isEmpty());
        // The first entry is complete but the second has only an id, and the whole parse yields
        // nothing rather than the one good station.
        assertTrue(parser.parse("[{\"id\": 1, \"name\": \"Alpha\", \"genre\": \"Jazz\", \"city\": \"Basel\","
                + " \"country\": \"Switzerland\", \"url\": \"https://alpha.example.org/live\"}, {\"id\": 2}]").isEmpty());
    }
}
