package ui.token;

/** Marks what a token field holds as one of its tokens (TokenHolder). */
public interface TokenElement {
}
