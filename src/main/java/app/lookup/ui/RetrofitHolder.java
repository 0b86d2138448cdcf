/*
 * Keeps a single Retrofit client in a public static field.
 */
package app.lookup.ui;

import retrofit2.Retrofit;

public class RetrofitHolder {

    public static Retrofit client;
}
