/*
 * Builds a new Retrofit instance on every call, with the given base URL and Gson for converting
 * bodies. Nothing is cached between calls.
 */
package fight.fan.com.fanfight.web_services;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Retrofit rejects a base URL whose path does not end with a slash.
     */
    public static Retrofit getClient(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
