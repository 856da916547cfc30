/*
 * A shared default handler: its encoder lookup returns null and its transform hands back the given
 * transformation unchanged.
 */
package holder;

import encoding.Encoder;

public class DefaultHandler {
  public static final DefaultHandler INSTANCE = new DefaultHandler();

  public static DefaultHandler getInstance() {
    return INSTANCE;
  }

  public Encoder getEncoder() {
    return null;
  }

  public transform.Transformation transform(transform.Transformation transformation) {
    return transformation;
  }
}
