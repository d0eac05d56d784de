package fr.pcsoft.wdjava.ui.champs.groupeoptions;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.Switch;

import app.runtime.AndroidAppRuntime;
import app.widget.RenderHost;

/** An option of a switch control: a switch whose text is the option's caption. */
public class WDCaseACocher extends RenderHost {

	/** The option's own view: the generated code gives its text a font and a colour. */
	public final Switch v;

	public WDCaseACocher() {
		v = new Switch(AndroidAppRuntime.instance.context);
	}

	/** The option's own view, or one like it when that one shows already (a looper's rows). */
	@Override
	protected View creerVue(Context context) {
		if (v.getParent() == null) {
			return v;
		}
		Switch copie = new Switch(context);
		copie.setTypeface(v.getTypeface());
		copie.setTextSize(TypedValue.COMPLEX_UNIT_PX, v.getTextSize());
		copie.setTextColor(v.getTextColors());
		return copie;
	}

	@Override
	protected void majVue(View vue) {
		((Switch) vue).setText(getLibelle());
	}
}
