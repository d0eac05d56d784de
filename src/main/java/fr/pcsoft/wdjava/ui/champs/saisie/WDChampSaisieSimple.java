package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

/**
 * An edit field: its value is the text of its EditText T0. Each change the user makes to the text
 * runs the field's modification event.
 */
public class WDChampSaisieSimple extends RenderHost {

	/** The event code the keyboard's action key sends to the field. */
	private static final int PCODE_ACTION_CLAVIER = 1139;

	/** The field's Android view. */
	public final EditText T0;
	public int W0;
	public boolean r;
	public boolean i1;
	public boolean h1;

	private boolean motDePasse;
	private boolean verifieOrthographe = true;
	private int typeSaisie;
	private String masqueSaisie = "";
	private String masqueAffichage = "";
	private boolean finSaisieAutomatique;
	private int boutonSuppression;
	/** True while the program, not the user, changes the text. */
	private boolean parProgramme;

	public WDChampSaisieSimple() {
		e_2 = 20001;
		T0 = new EditText(AndroidAppRuntime.instance.context);
		T0.setSingleLine(true);
		T0.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (!parProgramme) {
					executer(WDChampSaisieSimple.this::modification);
				}
			}
		});
		appliquerTypeSaisie();
	}

	/** The field's event: the user changed its text. */
	public void modification() {
	}

	@Override
	public void setValeur(WDObjet valeur) {
		parProgramme = true;
		try {
			T0.setText(valeur.getString());
		} finally {
			parProgramme = false;
		}
	}

	@Override
	public String getString() {
		return T0.getText().toString();
	}

	@Override
	public void setValeurInitiale(String valeur) {
		super.setValeurInitiale(valeur);
		setValeur(valeur);
	}

	/** Runs the field's event of this code: the keyboard's action key ends the input (the keyboard closes). */
	public void appelPCode(int code) {
		if (code == PCODE_ACTION_CLAVIER) {
			InputMethodManager clavier = (InputMethodManager) T0.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (clavier != null) {
				clavier.hideSoftInputFromWindow(T0.getWindowToken(), 0);
			}
			T0.clearFocus();
		}
	}

	public void setMotDePasse(boolean motDePasse) {
		this.motDePasse = motDePasse;
		appliquerTypeSaisie();
	}

	/** The type of the value typed (0 text). */
	public void setTypeSaisie(int type) {
		typeSaisie = type;
	}

	public void setMasqueSaisie(WDChaineU masque) {
		masqueSaisie = masque.getString();
	}

	public void setMasqueAffichage(WDChaineU masque) {
		masqueAffichage = masque.getString();
	}

	/** When true, the text is selected as the field takes the focus: typing replaces it. */
	public void setEffacementAutomatique(boolean effacement) {
		T0.setSelectAllOnFocus(effacement);
	}

	/** When true, the focus goes to the next field once the input is full. */
	public void setFinSaisieAutomatique(boolean fin) {
		finSaisieAutomatique = fin;
	}

	/** The left indent of the text, in dp. */
	public void setRetraitGauche(int retrait) {
		float densite = T0.getResources().getDisplayMetrics().density;
		T0.setPadding(Math.round(retrait * densite), T0.getPaddingTop(), T0.getPaddingRight(), T0.getPaddingBottom());
	}

	public void setVerifieOrthographe(boolean verifie) {
		verifieOrthographe = verifie;
		appliquerTypeSaisie();
	}

	/** The button that empties the field (0: none). */
	public void setBoutonSuppression(int mode) {
		boutonSuppression = mode;
	}

	/** How the text is cut where it does not fit: with an end ellipsis (0x8000) or not (0). */
	public void setEllipse(int mode) {
		T0.setEllipsize((mode & 0x8000) != 0 ? TextUtils.TruncateAt.END : null);
	}

	/** The text's colour (a colour code). */
	public void setCouleur(int couleur) {
		T0.setTextColor(app.ui.color.ColorCodes.toArgb(couleur));
	}

	/** True while the window changes its layout: a window of this runtime has a single layout, which never changes. */
	public boolean isChangementAgencementEnCours() {
		return false;
	}

	private void appliquerTypeSaisie() {
		int type = InputType.TYPE_CLASS_TEXT;
		if (motDePasse) {
			type |= InputType.TYPE_TEXT_VARIATION_PASSWORD;
		}
		if (!verifieOrthographe) {
			type |= InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
		}
		T0.setInputType(type);
	}

	@Override
	protected View creerVue(Context context) {
		if (T0.getParent() instanceof ViewGroup) {
			((ViewGroup) T0.getParent()).removeView(T0);
		}
		return T0;
	}
}
