/*
 * Payload holding a single text value, set once by the constructor.
 */
package unnamed;

public final class TextRequest {
    private String text;

    public TextRequest(String text) {
        this.text = text;
    }
}
