package app.database.hf;

/**
 * Coppia righe/posizione associata a un {@link RecordCursor}.
 */
public class RowBuffer
{
  public int position = 0;
  public Object[] values = null;

  public RowBuffer(RecordCursor dataCursor, Object[] initialValue, int position)
  {
    values = initialValue;
    this.position = position;
  }

}
