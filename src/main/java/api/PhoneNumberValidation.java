/*
 * A Retrofit service with one GET call whose full path is given at call time through @Url, so the
 * key can travel inside it; the number is appended as the "number" query parameter and the JSON
 * answer is read into RetroPhoto.
 */
package api;

import com.mobile.caller.id.locator.number.CloneNumberSearch.RetroPhoto;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** numverify's validate call: the path carries the access key, the number goes as a query parameter. */
public interface PhoneNumberValidation {
    @GET
    Call<RetroPhoto> validateNumber(@Url String validationPath, @Query("number") String number);
}
