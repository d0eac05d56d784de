package app.http.multipart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.types.WDChaine;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.After;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A multipart body with a text field and a file part: written as the boundary format lays it out
 * (delimiter, the part's headers, its content), its length announced before, and read back.
 * The format's separators and header names are the writer's own texts, as they stand.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipartEntityTest {

	@After
	public void tearDown() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
	}

	@Rule
	public TemporaryFolder dossier = new TemporaryFolder();

	private final ByteArrayOutputStream attendu = new ByteArrayOutputStream();

	private void texte(String s) throws IOException {
		attendu.write(s.getBytes(Charsets.defaultCharset));
	}

	private void octets(org.apache.http.util.ByteArrayBuffer b) {
		attendu.write(b.buffer(), 0, b.length());
	}

	/** Writes one part as the format lays it out; returns the offset of its content in the body. */
	private int partie(String boundary, String disposition, String type, String encodage, byte[] contenu) throws IOException {
		octets(MultipartWriter.dashBoundary);
		texte(boundary);
		octets(MultipartWriter.crlf);
		String[][] entetes = { { FormPart.messages[6], disposition }, { FormPart.messages[4], type }, { FormPart.messages[0], encodage } };
		for (String[] entete : entetes) {
			texte(entete[0]);
			octets(MultipartWriter.headerSeparator);
			texte(entete[1]);
			octets(MultipartWriter.crlf);
		}
		octets(MultipartWriter.crlf);
		int debut = attendu.size();
		attendu.write(contenu);
		octets(MultipartWriter.crlf);
		return debut;
	}

	@Test
	public void writesTextFieldAndFilePart() throws IOException {
		byte[] donnees = { 0, 1, 2, (byte) 0xff, 'x' };
		File fichier = dossier.newFile("liste.bin");
		Files.write(fichier.toPath(), donnees);

		MultipartEntity entite = new MultipartEntity();
		entite.addValue("titre", new WDChaine("Courses été"));
		entite.addPart("piece", new FileContentBody(entite, fichier, "application/octet-stream"));
		ByteArrayOutputStream sortie = new ByteArrayOutputStream();
		entite.writeTo(sortie);
		byte[] corps = sortie.toByteArray();

		String boundary = entite.multipart.boundary;
		byte[] texte = "Courses été".getBytes(StandardCharsets.UTF_8);
		int debutTexte = partie(boundary, FormPart.messages[5] + "titre", StringContentBody.messages[1] + FormPart.messages[3] + "UTF-8",
				StringContentBody.messages[0], texte);
		int debutFichier = partie(boundary, FormPart.messages[5] + "piece" + FormPart.messages[7] + "liste.bin", "application/octet-stream",
				FileContentBody.messages[0], donnees);
		octets(MultipartWriter.dashBoundary);
		texte(boundary);
		octets(MultipartWriter.dashBoundary);
		octets(MultipartWriter.crlf);

		assertArrayEquals(attendu.toByteArray(), corps);
		assertEquals(corps.length, entite.getContentLength());
		assertEquals(MultipartEntity.messages[2] + boundary, entite.getContentType().getValue());
		// read back: each part's content lies after its headers, as long as the part says
		assertEquals("Courses été", new String(Arrays.copyOfRange(corps, debutTexte, debutTexte + texte.length), StandardCharsets.UTF_8));
		assertArrayEquals(donnees, Arrays.copyOfRange(corps, debutFichier, debutFichier + donnees.length));
	}
}
