/*
 * Creates an ApiInterface for the given base URL each time it is called, using the client that
 * ApiClient returns.
 */
package fight.fan.com.fanfight.web_services;

public class ServiceCall {
    public static  ApiInterface apiServicecall(String baseUrl){
        return ApiClient.getClient(baseUrl).create(ApiInterface.class);
    }
}
