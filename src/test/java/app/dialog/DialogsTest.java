package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import app.activity.ActivityHolder;
import app.bridge.DialogBridge;
import app.crash.report.ErrorReport;
import app.crash.report.ReportField;
import app.runtime.ActionType;
import app.runtime.AndroidAppRuntime;

import com.ixririx.makhlouf.to_do_list.R;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDAndroidApp;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dialogs the runtime gives generated code, on a running activity: each call waits in the
 * modal loop; a task posted before it answers the dialog the call shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = WDAndroidApp.class)
public class DialogsTest {

	/** A project whose input box prompt 7 is "Name of the list". */
	public static class Projet extends WDProjet {
		@Override public void declarerRessources() { }
		@Override public void initialize() { }
		@Override public void term() { }
		@Override public String getNomPremiereFenetre() { return ""; }
		@Override public int getIdNomApplication() { return R.string.app_name; }
		@Override public boolean isUseSystemLanguageOnStartup() { return false; }
		@Override public boolean isModeAnsi() { return false; }
		@Override public String getMessageSaisie(int numero) { return numero == 7 ? "Name of the list" : ""; }
	}

	@Before
	public void ouvrirActivite() {
		AndroidAppRuntime.instance.mainProject = new Projet();
		ActivityHolder.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void fermer() {
		ActivityHolder.currentActivity = null;
		AndroidAppRuntime.instance = null;
	}

	/** The next dialog shown is answered by the action. */
	private static void repondre(Consumer<android.app.Dialog> action) {
		new Handler(Looper.getMainLooper()).post(() -> action.accept(ShadowDialog.getLatestDialog()));
	}

	private static void cliquer(android.app.Dialog dialog, int bouton) {
		((AlertDialog) dialog).getButton(bouton).performClick();
	}

	@Test
	public void infoBoxShowsTheTextUntilOk() {
		String[] vu = new String[1];
		repondre(d -> {
			vu[0] = shadowOf((AlertDialog) d).getMessage().toString();
			cliquer(d, DialogInterface.BUTTON_POSITIVE);
		});
		DialogBridge.showMessage("The list is empty");
		assertEquals("The list is empty", vu[0]);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void inputBoxOkWritesTheTextBackCancelLeavesIt() {
		WDChaine nom = new WDChaine("Groceries");
		String[] vu = new String[2];
		repondre(d -> {
			EditText saisie = (EditText) shadowOf((AlertDialog) d).getView();
			vu[0] = saisie.getText().toString();
			vu[1] = shadowOf((AlertDialog) d).getMessage().toString();
			saisie.setText("Shopping");
			cliquer(d, DialogInterface.BUTTON_POSITIVE);
		});
		WDObjet ok = DialogBridge.requestInput(7, nom);
		assertEquals("Groceries", vu[0]);
		assertEquals("Name of the list", vu[1]);
		assertTrue(ok.opEgal(1));
		assertEquals("Shopping", nom.getString());

		repondre(d -> {
			((EditText) shadowOf((AlertDialog) d).getView()).setText("Other");
			cliquer(d, DialogInterface.BUTTON_NEGATIVE);
		});
		assertTrue(DialogBridge.requestInput(7, nom).opEgal(2));
		assertEquals("Shopping", nom.getString());
	}

	@Test
	public void yesNoCancelAnswerTheButtonPressed() {
		MessageBoxProvider boites = MessageBoxProvider.getInstance();
		repondre(d -> cliquer(d, DialogInterface.BUTTON_POSITIVE));
		assertEquals(1, boites.showMessageBox(3, "Save the list?", null, 1));
		repondre(d -> cliquer(d, DialogInterface.BUTTON_NEGATIVE));
		assertEquals(0, boites.showMessageBox(3, "Save the list?", null, 1));
		repondre(d -> cliquer(d, DialogInterface.BUTTON_NEUTRAL));
		assertEquals(2, boites.showMessageBox(3, "Save the list?", null, 1));
		repondre(d -> cliquer(d, DialogInterface.BUTTON_NEGATIVE));
		assertEquals(0, boites.showMessageBox(2, "Delete the task?", null, 1));
		repondre(d -> cliquer(d, DialogInterface.BUTTON_POSITIVE));
		assertEquals(1, boites.showMessageBox(5, "Delete the task?", null, 1));
		repondre(d -> cliquer(d, DialogInterface.BUTTON_NEGATIVE));
		assertEquals(0, boites.showMessageBox(5, "Delete the task?", null, 1));
	}

	@Test
	public void customDialogAnswersTheValueOfTheButtonPressed() {
		repondre(d -> cliquer(d, DialogInterface.BUTTON_NEGATIVE));
		WDEntier4 reponse = DialogBridge.runDialog("Keep %1?", new String[] {"Keep", "Drop"}, new int[] {10, 20}, 0, 0, 0, "", 0, 0, null, new String[] {"Groceries"});
		assertEquals(20, reponse.getInt());
		assertEquals("Keep Groceries?", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void datePickerGivesThePickedDateNoneWhenCancelled() {
		int[] initiale = new int[3];
		repondre(d -> {
			DatePickerDialog picker = (DatePickerDialog) d;
			initiale[0] = picker.getDatePicker().getYear();
			initiale[1] = picker.getDatePicker().getMonth();
			initiale[2] = picker.getDatePicker().getDayOfMonth();
			picker.updateDate(2025, 2, 3);
			cliquer(d, DialogInterface.BUTTON_POSITIVE);
		});
		WDDate date = MessageBoxProvider.getInstance().pickDate(new WDDate(2024, 1, 15), "Due date");
		assertEquals("2024 0 15", initiale[0] + " " + initiale[1] + " " + initiale[2]);
		assertEquals("20250303", date.getString());

		repondre(d -> cliquer(d, DialogInterface.BUTTON_NEGATIVE));
		assertNull(MessageBoxProvider.getInstance().pickDate(new WDDate(2024, 1, 15), ""));
	}

	@Test
	public void timePickerGivesThePickedTime() {
		repondre(d -> {
			((TimePickerDialog) d).updateTime(18, 45);
			cliquer(d, DialogInterface.BUTTON_POSITIVE);
		});
		WDHeure heure = MessageBoxProvider.getInstance().pickTime(new WDHeure(9, 30, 0), false, "Reminder");
		assertEquals(18, heure.getHeure());
		assertEquals(45, heure.getMinute());
		assertEquals(0, heure.getSeconde());
	}

	@Test
	public void errorReportShowsTheReportAndOkEndsTheApplication() {
		ErrorReport report = new ErrorReport(null);
		report.put(ReportField.ATTACHMENT, "crash.log");
		String[] vu = new String[1];
		repondre(d -> {
			vu[0] = shadowOf((AlertDialog) d).getMessage().toString();
			cliquer(d, DialogInterface.BUTTON_POSITIVE);
		});
		MessageBoxProvider.getInstance().showError(report);
		assertEquals(report.toString(), vu[0]);
		assertEquals(ActionType.STOPPED, AndroidAppRuntime.instance.runState);
	}
}
