package app.http.multipart;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The interface for the body of a message part, except for headers that contain information about the body.
 */
public interface ContentBody {
	/**
	 * Writes the body to an output stream.
	 * 
	 * @param out the output stream.
	 * @throws IOException if an I/O error occurs.
	 */
	void writeTo(final OutputStream out) throws IOException;
	
	/**
	 * Returns the character encoding or <code>null</code> if not known. 
	 * 
	 * @return The character encoding.
	 */
    String getCharset();
    
	/**
	 * Returns the length of content.
	 * 
	 * @return the content length.
	 */
    long getContentLength();
    
    /**
	 * Returns the name of the file for this body, or <code>null</code> if not known. 
	 * 
	 * @return the filename.
	 */
	String getFilename();
	
	/**
	 * Gets the mime type of the body.
	 * 
	 * @return the mime type.
	 */
	String getMimeType();
}
