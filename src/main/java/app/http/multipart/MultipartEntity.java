/*
 * Implements HttpEntity for a multipart body. Callers add named values or ContentBody parts, which
 * are stored in a MultipartWriter, and the HTTP client then asks for the length, type and chunking
 * before it calls writeTo. The constructor draws a random boundary and builds the content type
 * header from it. A dirty flag, set by addPart and cleared by getContentLength, keeps the computed
 * length cached until another part is added. getContent always throws.
 */
package app.http.multipart;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Random;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.message.BasicHeader;

import common.text.StringDecoder;

public class MultipartEntity implements HttpEntity
{
  public final MultipartWriter multipart;
  public final Header contentTypeHeader;
  /**
   * Set by the constructor and addPart, and cleared once getContentLength has stored a fresh total
   * in contentLength.
   */
  public volatile boolean dirty;
  public long contentLength;

  public static final String[] messages = new String[] { decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")), 
                                                         decode(encodeChars("")),
                                                         decode(encodeChars("")) };
  
  public static final char[] alphabet = decode(encodeChars("")).toCharArray();

  public void addValue(final String pName, WDObjet pValue)
  {
    ContentBody body;
    if (pValue.isMemoBinaire())
      body = new ByteArrayContentBody(this, pValue.getDonneeBinaire(), null);
    else {
      WDChaine pString = pValue.checkType(fr.pcsoft.wdjava.core.types.WDChaine.class);
      if (pString != null)
      {
        String sVal = pString.getString();
        Charset pCharset = Charset.forName(pString.B());
        body = new StringContentBody(sVal, StringContentBody.messages[1], pCharset);
      }
      else
      {
        body = new StringContentBody(pValue.getString(), StringContentBody.messages[1], null);
      }
    }
    addPart(pName, body);
  }

  public MultipartEntity() {
    EntityMode pMode = EntityMode.DEFAULT;
    StringBuilder buffer = new StringBuilder();
    Random rand = new Random();
    // random boundary of 30 to 40 characters
    int count = 30 + rand.nextInt(11);
    // The alphabet.length check skips the loop when the alphabet is empty, which gives an empty
    // boundary instead of a call to nextInt(0), which would throw.
    for (int i = 0; count > i && alphabet.length > 0; i++) {
      buffer.append(alphabet[rand.nextInt(alphabet.length)]);
    }
    String pBoundary = buffer.toString();
    if (pMode == null) {
      pMode = EntityMode.DEFAULT;
    }
    // The same boundary goes to the writer that emits the parts and into the header value returned
    // by getContentType, so the two always agree.
    this.multipart = new MultipartWriter(messages[4], null, pBoundary, pMode);
    this.contentTypeHeader = new BasicHeader(messages[5],
        new StringBuilder().append(messages[2]).append(pBoundary).toString());
    this.dirty = true;
  }

  @Override
  public long getContentLength() {
    try {
      if (this.dirty) {
        long bytesToWrite = 0L;
        Iterator iter = this.multipart.parts.iterator();
        while (iter.hasNext()) {
          FormPart part = (FormPart)iter.next();
          long contentLength = part.source.getContentLength();
          if (contentLength < 0L) {
            bytesToWrite = -1L;
            break;
          }
          bytesToWrite += contentLength;
        }
        if (bytesToWrite >= 0L) {
          ByteArrayOutputStream out = new ByteArrayOutputStream();
          try {
            this.multipart.writeTo(multipart.mode, out, false);
            bytesToWrite += out.toByteArray().length;
          } catch (IOException e) {
            bytesToWrite = -1L;
          }
        }
        this.contentLength = bytesToWrite;
        // Cleared only after contentLength holds the new total, so a -1 result is also cached
        // until another part is added.
        this.dirty = false;
      }
    } catch (UnsupportedOperationException e) {
      throw e;
    }
    return this.contentLength;
  }

  public Header getContentType()
  {
    return this.contentTypeHeader;
  }

  public Header getContentEncoding()
  {
    return null;
  }

  /**
   * Chunked exactly when some part reports a negative length, because the total then cannot be
   * declared in advance.
   */
  public boolean isChunked()
  {
    try
    {
      return !isRepeatable();
    } catch (UnsupportedOperationException e) {
      throw e;
    }
  }

  /**
   * Returns false at the first part with a negative length; an entity with no parts counts as
   * repeatable.
   */
  public boolean isRepeatable()
  {
    Iterator iter = this.multipart.parts.iterator();
    while (iter.hasNext())
    {
      FormPart part = (FormPart)iter.next();
      ContentBody source = part.source;
      try {
        if (source.getContentLength() < 0L)
          return false;
      }
      catch (UnsupportedOperationException e) {
        throw e;
      }
    }
    return true;
  }

  public void writeTo(OutputStream out) throws IOException
  {
    // Passes true, whereas the length computation passes false.
    this.multipart.writeTo(multipart.mode, out, true);
  }

  public boolean isStreaming()
  {
    try
    {
      return !isRepeatable();
    } catch (UnsupportedOperationException e) {
      throw e;
    }
  }

  @Override
  public InputStream getContent()
  {
    throw new UnsupportedOperationException(messages[3]);
  }

  public void consumeContent()
  {
    // Throws only when some part reports an unknown length; otherwise the call does nothing.
    if (isStreaming())
      throw new UnsupportedOperationException(messages[0]);
  }

  // XOR-decodes an obfuscated literal with a five-character key
  public static String decode(char[] pValue)
  {
    for (int i = 0, nCount = pValue.length; nCount > i; i++)
      pValue[i] ^= (new char[]{0x77, 0x43, 0x73, 0x3e, 0x6c})[i % 5];
    return StringDecoder.decode(pValue);
  }

  /**
   * Only a one-character string is altered, by XOR with 0x6c.
   */
  public static char[] encodeChars(String pString)
  {
    char[] array = pString.toCharArray();
    if (array.length == 1)
      array[0] ^= 0x6c;
    return array;
  }

  public void addPart(String name, ContentBody body) {
    // FormPart's constructor rejects a null name or body before anything is stored, and the dirty
    // flag makes the next getContentLength call recompute the total.
    this.multipart.addPart(new FormPart(name, body));
    this.dirty = true;
  }
}
