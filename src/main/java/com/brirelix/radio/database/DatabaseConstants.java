package com.brirelix.radio.database;

public class DatabaseConstants {

    /** The name of the hack column used when inserting nulls into a database. */
    public static final String nullColumnHack = null;

}
