/*
 * Holds a public index and label with final getters; subclasses supply count.
 */
package app.database.hf;

public abstract class IndexedLabel
{
  public int index;
  public String label;

  public final int getIndex()
  {
    return index;
  }

  public final String getLabel()
  {
    return label;
  }

  public abstract int count();
}
