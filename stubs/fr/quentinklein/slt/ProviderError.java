/* Stand-in for simple-location-tracker 4.x (fr.quentinklein.slt, not served here): a location
 * provider that could not be used. */
package fr.quentinklein.slt;

public class ProviderError extends Throwable {

    public ProviderError(String provider, String message) {
        super(provider + ": " + message);
    }
}
