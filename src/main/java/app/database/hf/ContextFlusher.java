package app.database.hf;

import app.runtime.Command;

import fr.pcsoft.wdjava.database.hf.WDHF_Contexte;

/**
 * Chiama {@code a()} su ogni contesto HF registrato, dall'ultimo al primo.
 *
 * @see app.runtime.Command
 */
public final class ContextFlusher extends Command
{
  @Override
  public void execute()
  {
    synchronized (WDHF_Contexte.t_2)
    {
      if (!WDHF_Contexte.t_2.isEmpty())
      {
        for (int cntr = WDHF_Contexte.t_2.size() - 1; cntr >= 0; cntr--)
        {
          WDHF_Contexte wdhfContext = WDHF_Contexte.t_2.get(cntr);
          wdhfContext.a();
        }
      }
    }
  }

}
