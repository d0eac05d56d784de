package app.db.dialect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.database.hf.ColumnInfo;
import app.database.hf.DatasourceConfig;
import app.database.hf.QueryFormatter;
import app.database.hf.RecordCursor;

import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDEntier4;

import java.io.InputStream;
import java.sql.Connection;
import java.util.Properties;

import app.runtime.AndroidAppRuntime;

import fr.pcsoft.wdjava.core.application.WDAndroidApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The JDBC dialects against the MariaDB server the setting jdbc-server.properties names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class DialectsTest {

	private final Properties setting = new Properties();
	private MySqlDialect mysql;

	private String get(String key) {
		return System.getProperty(key, setting.getProperty(key));
	}

	private boolean open(QueryFormatter dialect) {
		return dialect.openConnection(get("db.url"), get("db.user"), get("db.password"), get("db.name"), "");
	}

	@Before
	public void table() throws Exception {
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("jdbc-server.properties")) {
			setting.load(in);
		}
		mysql = new MySqlDialect();
		assertTrue(mysql.lastErrorMessage, open(mysql));
		assertTrue(mysql.checkAll(new String[] {"DROP TABLE IF EXISTS tache_d1",
				"CREATE TABLE tache_d1 (idtache BIGINT AUTO_INCREMENT PRIMARY KEY, nom VARCHAR(40) NOT NULL UNIQUE, positionzr INT)"}));
		for (String nom : new String[] {"courses", "cuisine", "jardin"}) {
			assertTrue(mysql.runWithArgs("INSERT INTO tache_d1 (nom, positionzr) VALUES (?, ?)",
					new Object[] {new WDChaine(nom), new WDEntier4(nom.length())}));
		}
	}

	@After
	public void close() {
		AndroidAppRuntime.instance.releaseAll();
		AndroidAppRuntime.instance = null;
		mysql.runWithArgs("DROP TABLE IF EXISTS tache_d1", null);
		mysql.reset();
	}

	@Test
	public void eachDialectOpensAConnectionAndTheGenericOneReadsUncommitted() throws Exception {
		assertTrue(mysql.isValid());
		assertEquals(get("db.name"), mysql.getDefault());
		assertTrue(mysql.hasOption("tache_d1", 0));

		JdbcDialect jdbc = new JdbcDialect();
		assertTrue(open(jdbc));
		assertEquals(Connection.TRANSACTION_READ_UNCOMMITTED, jdbc.connection.getTransactionIsolation());
		jdbc.reset();
		assertFalse(jdbc.isEnabled());

		GenericSqlDialect local = new GenericSqlDialect();
		assertTrue(open(local));
		assertTrue(local.isValid());
		local.reset();

		MySqlDialect refused = new MySqlDialect();
		assertFalse(refused.openConnection(get("db.url"), get("db.user"), "wrong password", get("db.name"), ""));
		assertEquals(1045, refused.lastErrorCode);
		assertTrue(refused.lastErrorMessage, refused.lastErrorMessage.contains("Access denied"));
	}

	@Test
	public void aTableIsDescribedAndCountedIntoACursor() {
		DatasourceConfig file = new DatasourceConfig("tache_d1");
		RecordCursor cursor = new RecordCursor(null, 0);

		assertEquals(3, mysql.resolveInt(file, cursor));

		ColumnInfo id = file.findColumn("idtache");
		ColumnInfo nom = file.findColumn("nom");
		assertTrue(id.isAuto());
		assertEquals(24, id.dataType);
		assertTrue(nom.isString());
		assertEquals(40, nom.size);
		assertFalse(nom.nullable);
		assertEquals(1, nom.columnIndex);

		cursor.file = nom;
		cursor.filter = "cu";
		assertEquals("courses", cursor.firstRecord(file)[1]);
		assertFalse(file.isFound());
		assertEquals("cuisine", cursor.nextRecord(file)[1]);
		assertTrue(file.isFound());
	}

	@Test
	public void serverErrorsAreMappedToTheEngineCodes() {
		assertFalse(mysql.runWithArgs("SELECT * FROM tache_absente_d1", null));
		assertEquals(1146, mysql.lastErrorCode);
		assertEquals(70018, mysql.mapErrorCode());

		assertFalse(mysql.runWithArgs("INSERT INTO tache_d1 (nom) VALUES (?)", new Object[] {"jardin"}));
		assertEquals(1, mysql.mapErrorCode());

		// the count's SQL keywords are hidden strings (blank): the server refuses the text, the dialect keeps the error
		DatasourceConfig file = new DatasourceConfig("tache_d1");
		file.addColumn(new ColumnInfo("idtache", "auto"));
		assertEquals(-1L, mysql.countRows(file, file.findColumn("idtache")));
		assertEquals(1064, mysql.lastErrorCode);
		assertEquals(99, mysql.mapErrorCode());
	}
}
