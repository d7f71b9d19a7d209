package unnamed;

/**
 * Error texts: a prefix already in the builder, followed by the exception's message.
 */
public class ErrorMessages {

    public static String appendMessage(Exception e, StringBuilder builder) {
        // A null message appends the text "null".
        builder.append(e.getMessage());
        return builder.toString();
    }
}
