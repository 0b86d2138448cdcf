// Stand-in for the country picker library (not served here): a dialog listing countries with name, ISO code and
// dialling code (from libphonenumber), calling the listener on a tap.
package com.yesterselga.countrypicker;

public enum Theme {
    LIGHT, DARK
}
