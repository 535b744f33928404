package intrinsics;

/** Null checks whose message names what was null. */
public class NullChecks {
    public static void checkParameter(Object value, String name) {
        if (value == null) throw new NullPointerException("parameter " + name + " is null");
    }

    public static void checkExpression(Object value, String expression) {
        if (value == null) throw new NullPointerException(expression + " is null");
    }
}
