/*
 * A File built from another File's path that carries an extra description, which starts empty.
 */
package app.http.multipart;

import java.io.File;

public class NamedFile extends File {

	public String	description	= "";

	public NamedFile(File f) {
		super(f.getPath());
	}
}
