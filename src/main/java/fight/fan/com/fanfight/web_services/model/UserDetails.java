/*
 * Declares no fields or methods, so its instances carry no data.
 */
package fight.fan.com.fanfight.web_services.model;

public class UserDetails {

}
