/*
 * Callback interface that receives one ParsedResponse through deliverResult.
 */
package unnamed;

public interface ResultCallback {
    void deliverResult(ParsedResponse result);
}
