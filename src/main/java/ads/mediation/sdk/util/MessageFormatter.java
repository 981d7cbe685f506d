package ads.mediation.sdk.util;

/**
 * Formats the text of an error message. The message is kept as it is given.
 */
public class MessageFormatter {
    public String format(String message) {
        return message;
    }
}
