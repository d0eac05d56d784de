/*
 * Holds an HttpResponse reference typed as a MultipartMarker, together with a two-entry labels
 * table built at class load through encodeChars and decode. The response field is public and
 * mutable; the constructor sets it first.
 */
package app.http.multipart;

import org.apache.http.HttpResponse;

import common.text.StringDecoder;

public final class HttpResponseWrapper implements MultipartMarker
{
  public HttpResponse response = null;
  
  public static final String[] labels = new String[]{decode(encodeChars("")), 
                                                     decode(encodeChars(""))};

  public HttpResponseWrapper(HttpResponse pResponse)
  {
    response = pResponse;
  }

  // XOR-decodes an obfuscated literal with a five-character key
  public static String decode(char[] pValue)
  {
    for (int i = 0, nCount = pValue.length; nCount > i; i++)
      pValue[i] ^= (new char[]{0x61, 0x6b, 0x59, 0x79, 0x17})[i % 5];
    return StringDecoder.decode(pValue);
  }

  public static char[] encodeChars(String pString)
  {
    char[] array = pString.toCharArray();
    // Only a one-character string is altered, by XOR with 0x17.
    if (array.length == 1)
      array[0] ^= 0x17;
    return array;
  }
}
