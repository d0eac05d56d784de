package app.database.hf;

import app.calendar.labels.CodePages;
import app.runtime.Command;

import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.database.hf.WDHF;
import fr.pcsoft.wdjava.jni.WDJNIException;

/**
 * Utility per la configurazione dell'alfabeto del database.
 * <p>
 * Applica l'alfabeto indicato al motore HF; gli errori JNI passano a {@code WDErreurManager}.
 *
 * @see app.runtime.Command
 * @see app.calendar.labels.CodePages
 */
public final class AlphabetSetter extends Command
{
  @Override
  public void onEncodingChanged(String encoding)
  {
    try
    {
      WDHF.setAlphabet(CodePages.codePageForName(encoding));
    }
    catch (WDJNIException e)
    {
      WDErreurManager.a(e);
    }
  }
}
