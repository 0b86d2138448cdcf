package app.lookup.ui;

import retrofit2.x_2;

public class RetrofitHolder {

    /**
     * Static, so one client is shared across the whole process. It is null until something assigns
     * it.
     */
    public static x_2 client;
}
