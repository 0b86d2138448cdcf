/*
 * Plain data object filled from the lookup's JSON answer; the getters only return the fields.
 */
package com.mobile.caller.id.locator.number.CloneNumberSearch;

/** numverify's answer for one number: the fields the details screen shows. */
public class RetroPhoto {
    /**
     * False unless the answer sets it, and the lookup callback treats false as an invalid number.
     */
    public boolean valid;
    public String local_format;
    public String line_type;
    public String country_code;
    public String country_name;
    public String location;
    public String carrier;

    public boolean getValid() {
        return valid;
    }

    public String getLocal_format() {
        return local_format;
    }

    public String getLine_type() {
        return line_type;
    }

    /**
     * The lookup callback only writes this to the log; no view shows it.
     */
    public String getCountry_code() {
        return country_code;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getLocation() {
        return location;
    }

    public String getCarrier() {
        return carrier;
    }
}
