/*
 * Callback interface with one no-argument method that carries no data.
 */
package fight.fan.com.fanfight.web_services;

public interface MainResponseInterface {
    public void onResponse();
}
