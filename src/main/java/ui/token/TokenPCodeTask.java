/*
 * Runnable that calls appelPCode(1139) on the listener's target each time it runs.
 */
package ui.token;

public class TokenPCodeTask implements Runnable {
  public final EditorActionListener listener;

  public TokenPCodeTask(EditorActionListener listener) {
    this.listener = listener;
  }

  @Override
  public void run() {
    listener.target.appelPCode(1139);
  }
}
