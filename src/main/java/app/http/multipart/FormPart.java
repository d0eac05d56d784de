/*
 * Builds one named part of a multipart body. The constructor rejects a null name or body, then
 * records three headers derived from the body in a HeaderList, always in the same order. Header
 * names and fixed texts come from the messages table, which is filled at class load by passing
 * each entry through encodeChars and then decode. addHeader appends further headers to the same
 * list and rejects a null name.
 */
package app.http.multipart;

import common.text.StringDecoder;

public class FormPart {

  public final HeaderList headers;
  public final String name;
  public final ContentBody source;
  
  // XOR-decodes an obfuscated literal with a five-character key
  public static String decode(char[] pValue)
  {
    // Works in place on the caller's array, pairing index i with key entry i % 5, so a
    // seven-character array uses key entries 0 to 4 and then 0 and 1.
    for (int i = 0, nCount = pValue.length; nCount > i; i++)
      pValue[i] ^= (new char[]{0x51, 0x12, '+', '$', 'i'})[i % 5];
    return StringDecoder.decode(pValue);
  }
  
  public static final String[] messages = new String[] { decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")) };


  public FormPart(String pName, ContentBody pBody)
  {
    if (pName == null) {
      throw new IllegalArgumentException(messages[1]);
    }
    if (pBody == null) {
      throw new IllegalArgumentException(messages[2]);
    }
    this.name = pName;
    this.source = pBody;
    this.headers = new HeaderList();
    StringBuilder header = new StringBuilder();
    header.append(messages[5]).append(this.name).append("");
    // The filename clause is added only when the body reports a non-null filename.
    if (pBody.getFilename() != null)
      header.append(messages[7]).append(pBody.getFilename()).append("");
    addHeader(messages[6], header.toString());

    header = new StringBuilder();
    // The cast means any ContentBody that is not an AbstractContentBody makes the constructor
    // throw ClassCastException.
    header.append(((AbstractContentBody) pBody).contentType);
    if (pBody.getCharset() != null)
      header.append(messages[3]).append(pBody.getCharset());
    addHeader(messages[4], header.toString());

    addHeader(messages[0], pBody.getMimeType());
  }

  /**
   * Only a one-character string is changed, by XOR with 0x69; an empty or longer string comes back
   * as its plain char array.
   */
  public static char[] encodeChars(String pString)
  {
    char[] array = pString.toCharArray();
    if (array.length == 1)
      array[0] ^= 0x69;

    return array;
  }

  public void addHeader(String name, String value)
  {
    if (name == null) {
      throw new IllegalArgumentException(messages[8]);
    }
    this.headers.add(new NameValuePair(name, value));
  }
}
