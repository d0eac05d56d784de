package app.database.hf;

import app.calendar.labels.DeviceHelper;
import app.runtime.ClientMode;
import app.log.Logger;

import common.text.StringDecoder;

import fr.pcsoft.wdjava.database.hf.WDHF_Manager;

import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Cursore in memoria sulle righe di un file HF, con filtro sul valore
 * della colonna e indici di riga esclusi.
 */
public class RecordCursor implements ConfigHandler, Cloneable
{
  public static final float scaleFactor= DeviceHelper.getDefaultMode()==ClientMode.MOBILE?0.9f:3f;
  public static final String[] messages =
    {
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars("")),
      decodeChars(toXorChars(""))
    };
  public Object[] rows = new Object[0];
  public int position = 0; // 0-based: indice del record attualmente in lettura
  public boolean empty = false;
  public ColumnInfo file = null;
  public String filter = null;
  public boolean exactMatch=false;
  public boolean open=true;
  public boolean ended=false;
  public boolean stopOnMismatch=false;
  public HashMap cache = null;
  public Object[] current = null;
  public int fileIndex=0;
  public int []filterIndexes=null;
  public int savedPosition=-1;
  public boolean complete=false;
  /**
   * Crea un cursore sulle righe di un file.
   *
   * @param file      colonna del file da scorrere
   * @param fileIndex indice del file
   */
  public RecordCursor(ColumnInfo file, int fileIndex)
  {
    this.file = file;
    this.fileIndex=fileIndex;
  }
  public RecordCursor(ColumnInfo file, int fileIndex,String filter,boolean exact,boolean stopOnMismatch)
  {
    this.file = file;
    this.fileIndex=fileIndex;
    this.filter=filter;
    this.exactMatch=exact;
    this.stopOnMismatch=stopOnMismatch;
  }

  /**
   * Copia il cursore duplicando righe, cache, record corrente e indici esclusi,
   * e assegna {@code file} al cursore corrente.
   *
   * @param file the file to set
   * @return la copia, oppure questo cursore se la copia non riesce
   */
  public RecordCursor copyWithFile(ColumnInfo file)
  {
    RecordCursor copy=null;
    try {
      copy=(RecordCursor)super.clone();
      this.file = file;
      if(rows!=null) copy.rows=rows.clone();
      if(cache!=null) copy.cache=(HashMap)cache.clone();
      if(current!=null) copy.current=current.clone();
      if(filterIndexes!=null) copy.filterIndexes=filterIndexes.clone();
    } catch (CloneNotSupportedException e) {
      Logger.log(messages[3], e);
      return this;
    }
    return copy;
  }
  public boolean matches(Object field)
  {
    String candidate = null;
    if(field==null) {
      if (filter != null) return false;
      else return true;
    }
    else candidate=field.toString();
    switch(file.dataType)// 11 --> ora, 14 --> data, 37 --> booleano
    {
      case 37:
        if (field instanceof Number) {
          candidate = (((Number) field).intValue() == 0 ? messages[1] : messages[2]);
        }
        break;
      case 11:
        if(field instanceof Timestamp) candidate=new Time(((Timestamp)field).getTime()).toString();
        break;
      case 14:
        if(field instanceof Timestamp) candidate=new Date(((Timestamp)field).getTime()).toString();
        break;
      default:
        break;
    }

    boolean compareAsText=false;
    if(file.isString() || file.isUnicodeString())
    {
      compareAsText=true;
    }
    if(file.isComposite())
    {
      for(Iterator iter = file.componentNames();iter.hasNext();)
      {
        String componentName=iter.next().toString();
        ColumnInfo key= file.owner.findColumn(componentName);
        Logger.checkNotNull(key, messages[0]);
        if(key.isString() || key.isUnicodeString())
        {
          compareAsText=true;
        }
        else
        {
          compareAsText=false;
          break;//once flagged false break
        }
      }
    }
    if(compareAsText)
    {
      if(filter!=null)
      {
        if(exactMatch) {
          if (candidate.compareToIgnoreCase(filter) != 0) return false;
        }
        else {
          if (!candidate.toLowerCase().startsWith(filter.toLowerCase())) return false;
        }
      }
    }
    else//regular field compare
    {
      if(filter!=null)
      {
        if(!candidate.equals(filter))return false;
      }
    }
    return true;
  }
  /**
   * Avanza al record successivo non escluso.
   *
   * @param config contesto operativo da aggiornare
   * @return array degli attributi del record corrente, oppure {@code null} se non c'è
   */
  public Object[] nextRecord(DatasourceConfig config)
  {
    int candidate=position+1;
    while (isFiltered(candidate))
    {
      position++;
      candidate++;
    }
    if(candidate >= 0 && candidate< rows.length && rows[candidate]!=null)
    {
      config.setOutOfRange(false);
      position++;
      Object[] attributes= (Object[])rows[candidate];
      Object keyValue=null;
      if(file.isComposite())
      {
        keyValue= WDHF_Manager.a(file.owner, file, file.getComponentValues(attributes));
      }
      else
      {
        keyValue=attributes[file.columnIndex];
      }
      config.setFound(matches(keyValue));
      if(stopOnMismatch) {
        if (!config.isFound()) {
          config.setOutOfRange(true);
          return null;
        }
      }
      current = attributes;
      return attributes;
    }
    config.setOutOfRange(true);
    config.setFound(false);
    return null;
  }

  /**
   * Posiziona il cursore sul primo record non escluso.
   *
   * @param config contesto operativo da aggiornare
   * @return array degli attributi del primo record, oppure {@code null} se non c'è
   */
  public Object[] firstRecord(DatasourceConfig config)
  {
    int candidate=0;
    while (isFiltered(candidate)) candidate++;
    if(candidate >= 0 && candidate< rows.length && rows[candidate]!=null)
    {
      config.setOutOfRange(false);
      position = candidate;
      Object[] attributes= (Object[])rows[candidate];
      Object keyValue=null;
      if(file.isComposite())
      {
        keyValue= WDHF_Manager.a(file.owner, file, file.getComponentValues(attributes));
      }
      else
      {
        keyValue=attributes[file.columnIndex];
      }
      config.setFound(matches(keyValue));
      if(stopOnMismatch) {
        if (!config.isFound()) {
          config.setOutOfRange(true);
          return null;
        }
      }
      current = attributes;
      return current;
    }
    config.setOutOfRange(true);
    config.setFound(false);
    return null;
  }


  /**
   * Posiziona il cursore sull'ultimo record non escluso.
   *
   * @param config contesto operativo da aggiornare
   * @return array degli attributi dell'ultimo record, oppure {@code null} se non c'è
   */
  public Object[] lastRecord(DatasourceConfig config)
  {
    int candidate=rows.length-1;
    while (candidate >= 0 && (isFiltered(candidate) || rows[candidate]==null)) candidate--;
    if(candidate >= 0 && candidate< rows.length && rows[candidate]!=null)
    {
      config.setOutOfRange(false);
      position = candidate;
      Object[] attributes= (Object[])rows[candidate];
      Object keyValue=null;
      if(file.isComposite())
      {
        keyValue= WDHF_Manager.a(file.owner, file, file.getComponentValues(attributes));
      }
      else
      {
        keyValue=attributes[file.columnIndex];
      }
      config.setFound(matches(keyValue));
      if(stopOnMismatch) {
        if (!config.isFound()) {
          config.setOutOfRange(true);
          return null;
        }
      }
      current = attributes;
      return current;
    }
    config.setOutOfRange(true);
    config.setFound(false);
    return null;
  }

  public static String decodeChars(char[] args)
  {
    int i=0;
    for(final int len=args.length;len>i;i++)
      args[i]=(char)(args[i]^((i%5)==0?37:((i%5)==1||(i%5)==2)?105:((i%5)==3)?84:33));
    return StringDecoder.decode(args);
  }
  public static char[] toXorChars(String s)
  {
    char[] chars=s.toCharArray();
    if(chars.length==1) chars[0]=(char)(chars[0]^33);
    return chars;
  }

  /**
   * Rinizializza il cursore per poterlo riutilizzare con un nuovo dataset.
   *
   * @param newFileIndex nuovo indice del file
   */
  public void reset(int newFileIndex)
  {
    if(rows!=null)
    {
      for(int i=0,len=rows.length;i<len;i++)
      {
        rows[i]=null;
      }
      rows=new Object[0];
    }
    filterIndexes=null;
    cursor=-1;
    position=0;
    fileIndex=newFileIndex;
    ended=false;
    empty=false;
    open=true;
    complete=false;
  }
  public int capacity=DeviceHelper.getDefaultMode()==ClientMode.MOBILE?50:100;
  public int cursor=-1;
  public void setRow(Object []row, int rid)
  {
    if(rid==0)rows=new Object[capacity];
    while(rid>=capacity)
    {
      capacity*=2;
      Object[] temp=new Object[capacity];
      System.arraycopy(rows, 0, temp, 0, rows.length);
      rows=temp;
    }
    rows[rid]=row;
  }
  public boolean isFiltered(int i)
  {
    return (((filterIndexes==null))?false:(java.util.Arrays.binarySearch(filterIndexes, i)>=0));
  }

  /**
   * Rilascia tutte le risorse del cursore e rimuove i riferimenti.
   * <p>
   * <ul>
   * <li>azzera l'array dati</li>
   * <li>rilascia riferimento al file, al filtro e agli indici esclusi</li>
   * <li>svuota la cache</li>
   * <li>rilascia il record corrente</li>
   * </ul>
   */
  public void release()
  {
    if(rows!=null)
    {
      for(int i=0,len=rows.length;i<len;i++) {
        rows[i] = null;
      }
      rows=null;
    }
    file=null;
    filter=null;
    if(cache!=null) {
      cache.clear();
      cache=null;
    }
    current=null;
    filterIndexes=null;
  }
}
