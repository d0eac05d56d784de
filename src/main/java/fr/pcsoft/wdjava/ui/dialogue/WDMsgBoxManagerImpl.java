package fr.pcsoft.wdjava.ui.dialogue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.text.method.LinkMovementMethod;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.activity.ActivityHolder;
import app.calendar.labels.MessageDispatcher;
import app.calendar.labels.StringUtils;
import app.crash.report.ErrorReport;
import app.dialog.BooleanSetClickListener;
import app.dialog.CancelCallbackListener;
import app.dialog.ConfirmOneClickListener;
import app.dialog.DateSetCaptureListener;
import app.dialog.DialogDismissListener;
import app.dialog.DismissListener;
import app.dialog.EntierResetClickListener;
import app.dialog.EntierSetClickListener;
import app.dialog.ErrorReportSpan;
import app.dialog.MessageBoxProvider;
import app.dialog.SetBooleanFalseClickListener;
import app.dialog.SetValueTwoClickListener;
import app.dialog.SetValueZeroClickListener;
import app.dialog.ShareConfirmClickListener;
import app.dialog.TimeSetCaptureListener;
import app.dialog.TitledDatePickerDialog;
import app.dialog.TitledTimePickerDialog;
import app.dialog.WindowOpenListener;
import app.log.Logger;
import app.runtime.AndroidAppRuntime;
import app.ui.window.Event;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDHeure;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.util.LinkedList;
import java.util.Map;

/**
 * The runtime's message boxes on Android (the MessageBoxProvider the runtime uses): each box is an
 * AlertDialog, or a date or time picker, shown on the current activity (ActivityHolder). The code
 * that asks waits for the answer in the runtime's modal loop (MessageDispatcher.pumpMessages)
 * until the dialog is dismissed (DismissListener); the buttons set the answer (app/dialog's click
 * listeners). One dialog is on screen at a time: a dialog asked for while another one is shown
 * waits, and is shown when that one is dismissed. A dialog asked for before there is an activity,
 * while its window (the one given, else the current one) has none yet, waits for that window
 * (WindowOpenListener) and the caller goes on with the default answer. Without an activity or a
 * window to wait for no dialog can be shown: showDialog then answers 65536 and the caller falls
 * back to the text methods (the log).
 */
public class WDMsgBoxManagerImpl extends MessageBoxProvider {

	/** Answer of showDialog when no dialog can be shown. */
	private static final int SANS_INTERFACE = 65536;
	/** Answers of showDialog: the button pressed. */
	private static final int IDOK = 1;
	private static final int IDCANCEL = 2;
	private static final int IDYES = 6;
	private static final int IDNO = 7;

	private static final String OUI = "Yes";
	private static final String NON = "No";
	private static final String PARTAGER = "Share the report";

	/** Makes a dialog in the given context. */
	private interface Fabrique {
		Dialog creer(Context context);
	}

	/** A dialog to show, and the message id its dismissal sends to the modal loop (0: none waits). */
	private static final class Attente {
		final Fabrique fabrique;
		final int id;

		Attente(Fabrique fabrique, int id) {
			this.fabrique = fabrique;
			this.id = id;
		}
	}

	private final LinkedList<Attente> enAttente = new LinkedList<>();
	private Dialog affiche;

	/**
	 * Shows the next waiting dialog in this context (the current activity, or the context of the
	 * dialog just dismissed), unless a dialog is still on screen.
	 */
	public static void afficherSuivant(WDMsgBoxManagerImpl manager, Context context) {
		if (context == null || manager.affiche != null && manager.affiche.isShowing()) {
			return;
		}
		manager.affiche = null;
		Attente attente = manager.enAttente.poll();
		if (attente == null) {
			return;
		}
		Dialog dialog = attente.fabrique.creer(context);
		dialog.setOnDismissListener(new DismissListener(manager, dialog, attente.id != 0, new int[] {attente.id}));
		manager.affiche = dialog;
		dialog.show();
	}

	private boolean afficher(Fabrique fabrique) {
		return afficher(fabrique, null);
	}

	/**
	 * Shows the dialog on the current activity and waits in the modal loop until it is dismissed.
	 * Without an activity, a dialog whose window (the current one when none is given) has no
	 * activity yet waits for it instead. False when there is no activity to show it on.
	 */
	private boolean afficher(Fabrique fabrique, Event window) {
		Activity activity = ActivityHolder.getActivity();
		if (activity == null || activity.isFinishing()) {
			Event fenetre = window != null ? window : WDContexte.courant().getCurrentEvent();
			if (!(fenetre instanceof WDFenetre) || fenetre.isFenetreCree()) {
				return false;
			}
			enAttente.add(new Attente(fabrique, 0));
			fenetre.ajouterEcouteurFenetre(new WindowOpenListener(this));
			return true;
		}
		Attente attente = new Attente(fabrique, MessageDispatcher.nextId());
		enAttente.add(attente);
		afficherSuivant(this, activity);
		MessageDispatcher.pumpMessages(0L, attente.id, 1, null);
		return true;
	}

	private AlertDialog.Builder boite(Context context, String message, Event window) {
		return new AlertDialog.Builder(context).setTitle(getDialogTitle(window)).setMessage(StringUtils.isEmpty(message) ? null : message);
	}

	/**
	 * A message box. type: 2 yes/no, 3 yes/no/cancel, 5 OK/cancel, others OK. defaultButton: the
	 * button (from 1, in that order) that has the focus. Answers the button pressed: 1 OK, 0 cancel,
	 * 6 yes, 7 no (Back: cancel where there is one, else OK); 65536 when no box can be shown.
	 */
	@Override
	public int showDialog(int type, String message, int defaultButton, Event window) {
		WDEntier4 reponse = new WDEntier4(type == 3 || type == 5 ? 0 : IDOK);
		boolean montre = afficher(context -> {
			AlertDialog.Builder builder = boite(context, message, window);
			int[] boutons;
			if (type == 2) {
				builder.setPositiveButton(OUI, new EntierSetClickListener(this, reponse, IDYES));
				builder.setNegativeButton(NON, new EntierSetClickListener(this, reponse, IDNO));
				builder.setCancelable(false);
				boutons = new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
			} else if (type == 3) {
				builder.setPositiveButton(OUI, new EntierSetClickListener(this, reponse, IDYES));
				builder.setNegativeButton(NON, new EntierSetClickListener(this, reponse, IDNO));
				builder.setNeutralButton(android.R.string.cancel, new EntierResetClickListener(this, reponse));
				boutons = new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
			} else if (type == 5) {
				builder.setPositiveButton(android.R.string.ok, new ConfirmOneClickListener(this, reponse));
				builder.setNegativeButton(android.R.string.cancel, new SetValueZeroClickListener(this, reponse));
				boutons = new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
			} else {
				builder.setPositiveButton(android.R.string.ok, new DialogDismissListener(this));
				boutons = new int[] {DialogInterface.BUTTON_POSITIVE};
			}
			AlertDialog dialog = builder.create();
			if (defaultButton >= 1 && defaultButton <= boutons.length) {
				dialog.setOnShowListener(d -> {
					Button bouton = dialog.getButton(boutons[defaultButton - 1]);
					if (bouton != null) {
						bouton.requestFocus();
					}
				});
			}
			return dialog;
		}, window);
		return montre ? reponse.getInt() : SANS_INTERFACE;
	}

	/**
	 * A dialog with the given buttons: the answer is the value of the button pressed. With more
	 * buttons than a dialog has (3), they are listed. Without an activity, the value of the
	 * default button (defaultIndex, from 0).
	 */
	@Override
	public int showWindowDialog(String message, WDObjet var2, String[] buttons, int[] values, int var5, int defaultIndex, int var7, String var8, int var9, int var10) {
		WDEntier4 reponse = new WDEntier4(values[defaultIndex]);
		afficher(context -> {
			AlertDialog.Builder builder = boite(context, message, null).setCancelable(false);
			if (buttons.length > 3) {
				builder.setItems(buttons, (dialog, which) -> reponse.setValeur(values[which]));
			} else {
				int[] boutons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
				AlertDialog dialog = builder.create();
				for (int i = 0; i < buttons.length; i++) {
					dialog.setButton(boutons[i], buttons[i], new EntierSetClickListener(this, reponse, values[i]));
				}
				return dialog;
			}
			return builder.create();
		});
		return reponse.getInt();
	}

	/** A date picker on the date (today when none); the date picked, null when none was. */
	@Override
	public WDDate pickDate(WDDate date, String message) {
		WDDate[] dates = new WDDate[1];
		WDDate initiale = date != null ? date : new WDDate();
		afficher(context -> {
			TitledDatePickerDialog dialog = new TitledDatePickerDialog(this, context, new DateSetCaptureListener(this, dates),
					initiale.getAnnee(), initiale.getMois() - 1, initiale.getJour(), StringUtils.isEmpty(message) ? null : message);
			if (!StringUtils.isEmpty(message)) {
				dialog.setTitle(message);
			}
			return dialog;
		});
		return dates[0];
	}

	/**
	 * A time picker on the time (now when none); the time picked, null when none was. The picker
	 * gives hours and minutes: the seconds of the time picked are 0.
	 */
	@Override
	public WDHeure pickTime(WDHeure time, boolean withSeconds, String message) {
		WDHeure[] times = new WDHeure[1];
		WDHeure initiale = time != null ? time : new WDHeure();
		afficher(context -> {
			TitledTimePickerDialog dialog = new TitledTimePickerDialog(this, context, new TimeSetCaptureListener(this, times),
					initiale.getHeure(), initiale.getMinute(), DateFormat.is24HourFormat(context), StringUtils.isEmpty(message) ? null : message);
			if (!StringUtils.isEmpty(message)) {
				dialog.setTitle(message);
			}
			return dialog;
		});
		return times[0];
	}

	/**
	 * The input box: the message, an edit field filled with the variable's value, OK and Cancel.
	 * OK writes the text typed into the variable. Answers 1 (OK) or 2 (Cancel, Back, or no
	 * activity to show the box on).
	 */
	public int afficherSaisie(String message, WDObjet variable) {
		WDEntier4 reponse = new WDEntier4(IDCANCEL);
		EditText[] saisie = new EditText[1];
		afficher(context -> {
			EditText edit = new EditText(context);
			edit.setSingleLine();
			edit.setText(variable.getString());
			edit.selectAll();
			saisie[0] = edit;
			AlertDialog dialog = boite(context, message, null).setView(edit)
					.setPositiveButton(android.R.string.ok, new ConfirmOneClickListener(this, reponse))
					.setNegativeButton(android.R.string.cancel, new SetValueTwoClickListener(this, reponse)).create();
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			return dialog;
		});
		if (reponse.getInt() == IDOK) {
			variable.setValeur(saisie[0].getText().toString());
		}
		return reponse.getInt();
	}

	/**
	 * The error report: its text, a link (ErrorReportSpan) that opens the report screen, a box to
	 * share it (ticked as last time) and OK, which shares the report when asked and ends the
	 * application (ShareConfirmClickListener). The settings are read as they were saved: the hidden
	 * keys may name one setting for both.
	 */
	@Override
	public void showError(ErrorReport report) {
		AndroidAppRuntime runtime = AndroidAppRuntime.instance;
		Map<String, ?> preferences = runtime.getPreferences().getAll();
		Object email = preferences.get(ShareConfirmClickListener.shareKeys[7]);
		boolean montre = afficher(context -> {
			CheckBox partage = new CheckBox(context);
			partage.setText(PARTAGER);
			partage.setChecked(Boolean.TRUE.equals(preferences.get(ShareConfirmClickListener.shareKeys[1])));
			LinearLayout vue = new LinearLayout(context);
			vue.addView(partage);
			SpannableString texte = new SpannableString(report.toString());
			texte.setSpan(new ErrorReportSpan(this, report, context), 0, texte.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			AlertDialog dialog = boite(context, null, null).setMessage(texte).setView(vue).setCancelable(false).create();
			dialog.setButton(DialogInterface.BUTTON_POSITIVE, context.getText(android.R.string.ok), new ShareConfirmClickListener(this, partage, report,
					email instanceof String ? (String) email : "", runtime.getAppName(), dialog));
			dialog.create();
			((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
			return dialog;
		});
		if (!montre) {
			printError(report.toString());
			runtime.terminate(false);
		}
	}

	@Override
	public void printError(String message) {
		Logger.warn(message);
	}

	@Override
	public void printMessage(String message, int type) {
		Logger.log(message);
	}

	/** An OK/cancel question: true when OK is pressed (false on cancel, Back, or without an activity). */
	@Override
	public boolean confirm(int type, String message) {
		WDBooleen reponse = new WDBooleen(false);
		afficher(context -> {
			AlertDialog dialog = boite(context, message, null)
					.setPositiveButton(android.R.string.ok, new BooleanSetClickListener(this, reponse))
					.setNegativeButton(android.R.string.cancel, new SetBooleanFalseClickListener(this, reponse)).create();
			dialog.setOnCancelListener(new CancelCallbackListener(this, annule -> reponse.setValeur(annule)));
			return dialog;
		});
		return reponse.getBoolean();
	}

	@Override
	public void printOut(String message) {
		Logger.log(message);
	}

	/** Without a dialog (OK/cancel), the default answer: OK when defaultChoice is 0. */
	@Override
	public boolean askChoice(String message, int defaultChoice) {
		Logger.log(message);
		return defaultChoice == 0;
	}

	/** Without a dialog (yes/no/cancel), the default answer: 1 yes (0), 0 no (1), 2 cancel (2). */
	@Override
	public int showRetryDialog(String message, int defaultChoice) {
		Logger.log(message);
		return defaultChoice == 0 ? 1 : defaultChoice == 1 ? 0 : 2;
	}

	@Override
	public void printLine(String message) {
		Logger.log(message);
	}

	/** Without a dialog (yes/no), the default answer: 1 yes (0), 0 no (1). */
	@Override
	public int showChoiceDialog(String message, int defaultChoice) {
		Logger.log(message);
		return defaultChoice == 0 ? 1 : 0;
	}
}
