package ui.token;

import android.view.KeyEvent;
import android.widget.TextView;

import platform.resources.messages.context.ContextHolder;

import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Listens to the keyboard's action key on an edit field: the key sends the field its event
 * (TokenPCodeTask, posted to the main thread).
 */
public class EditorActionListener implements TextView.OnEditorActionListener {

	public final WDChampSaisieSimple target;
	/** The action key the field asked the keyboard for (0: none, the keyboard's own). */
	private final int action;

	public EditorActionListener(WDChampSaisieSimple target, int action) {
		this.target = target;
		this.action = action;
	}

	/** Posts the field's event; the keyboard's own handling goes on unless the field asked for its own key. */
	@Override
	public boolean onEditorAction(TextView vue, int actionId, KeyEvent evenement) {
		// a hardware Enter key comes down then up: one event
		if (evenement == null || evenement.getAction() == KeyEvent.ACTION_DOWN) {
			ContextHolder.post(new TokenPCodeTask(this));
		}
		return action != 0;
	}
}
