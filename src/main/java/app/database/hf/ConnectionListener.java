package app.database.hf;

import fr.pcsoft.wdjava.database.hf.WDHF_Connexion;

public interface ConnectionListener {
  /**
   * Riceve una connessione HF.
   *
   * @param connection la connessione
   */
  void onConnection(WDHF_Connexion connection);
}
