// Stand-in for the payment SDK's UI error callback (in.dortarix.mystique.ErrorCallback).
package in.dortarix.mystique;

public interface ErrorCallback {

    void onError(String cause, String code);
}
