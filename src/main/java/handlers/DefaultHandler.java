package handlers;

/** Holds its code. */
public record DefaultHandler(int code) {
}
