/*
 * Click handler for an ImeLabels field that acts only while the field's state is 0. It shows a
 * time picker in MODE_HEURE and a date picker otherwise, using the field's format. A cancelled
 * pick (null) changes nothing; a picked value is stored and onValueChanged is called.
 */
package ui.token;

import android.view.View;

import fr.pcsoft.wdjava.core.WDObjet;
import app.dialog.MessageBoxProvider;

public class TokenClickListener implements View.OnClickListener {
  public final ImeLabels owner;

  public TokenClickListener(ImeLabels parent) {
    owner = parent;
  }

  @Override
  public void onClick(View v) {
    if (owner._getEtat() != 0)
      return;
    WDObjet value = null;
    if (owner.pickerMode == ImeLabels.MODE_HEURE) {
      value = MessageBoxProvider.getInstance().pickTime(owner.pickerFormat.time, true, "");
      if (value == null)
        return;
    }
    else {
      value = MessageBoxProvider.getInstance().pickDate(owner.pickerFormat.date, "");
      if (value == null)
        return;
    }
    owner.setValeur(value);
    owner.onValueChanged();
  }
}
