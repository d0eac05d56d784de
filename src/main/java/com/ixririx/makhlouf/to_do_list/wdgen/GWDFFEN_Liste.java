/*
 * Shows the tasks of one list in a repeating zone filled from the task file through its positionzr
 * item, and lets the user add, rename, tick and reorder those tasks. The list identifier arrives
 * as the window's first parameter and is used to filter the task file before the zone shows
 * anything. Each editing procedure works on the task file's current record: it seeks or resets
 * that record, assigns items, writes the record and then refreshes the zone. fWD_sauvePositions
 * writes the displayed order back into positionzr, and it runs both when the zone reports a
 * modification and when the window closes. initialiserObjet uses the controls that creerChamps
 * creates, so creerChamps must run first.
 */
package com.ixririx.makhlouf.to_do_list.wdgen;

import app.bridge.DialogBridge;
import app.bridge.HfStrings;
import app.messages.MessageFormatter;
import app.ui.color.ColorCodes;
import app.text.context.ContextFactory;
import app.database.hf.ColumnInfo;
import app.database.hf.DatasourceConfig;
import app.logging.FileLogger;
import app.calendar.labels.KeyNormalizingMap;
import app.ui.font.FontEntry;
import app.ui.layout.LayoutUtil;
import d.a.a.z.i.r.WindowParameterMessages;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurManager;
import fr.pcsoft.wdjava.core.types.WDChaine;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.database.hf.WDHF_Manager;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDCaseACocher;
import fr.pcsoft.wdjava.ui.champs.groupeoptions.WDInterrupteur;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.pub.WDChampPub;
import fr.pcsoft.wdjava.ui.champs.zr.WDAttributZR;
import fr.pcsoft.wdjava.ui.champs.zr.WDZoneRepeteeFichierEnMemoire;
import fr.pcsoft.wdjava.ui.menu.WDMenuContextuel;
import fr.pcsoft.wdjava.ui.menu.WDMenuPrincipal;
import fr.pcsoft.wdjava.ui.menu.WDOptionMenu;

/**
 * Window class whose inner classes are the window's controls and menus; they reach the window's
 * fields and procedures through GWDFFEN_Liste.this.
 */
public class GWDFFEN_Liste extends WDFenetre
{
  /**
   * The six control fields stay null until creerChamps assigns them, and initialiserObjet
   * dereferences each of them.
   */
  public GWDACTB_ActionBar mWD_ACTB_ActionBar;
  public GWDADV_NoName8 mWD_ADV_NoName8;
  public GWDLIB_Aucun mWD_LIB_Aucun;
  public GWDZR_Taches mWD_ZR_Taches;
  public GWDM_Menu mWD__Menu;
  public GWDMMENU_Tache mWD_MENU_Tache;
  /**
   * Starts as WDVarNonAllouee.ref; declarerGlobale replaces it with the converted first parameter,
   * or with null when none was passed.
   */
  public WDObjet vWD_gnIDListe = WDVarNonAllouee.ref;
  
  /**
   * Receives the window's parameters, records the list identifier, sets the title and restricts
   * the task file to that list, in that order.
   */
  @Override
  public void declarerGlobale(WDObjet[] parParams)
  {
    // A null array and an empty array both count as zero parameters; the error is raised with the
    // window name and the expected count 1, and if that call returns, the else branch below sets
    // the identifier to null.
    if (((parParams != null) ? parParams.length : 0) < 1) {
      WDErreurManager.a(MessageFormatter.format(WindowParameterMessages.values[0], getName(), String.valueOf(1), String.valueOf(1)));
    }
    // Only the first element is read; any further parameters are ignored.
    if (((parParams != null) ? parParams.length : 0) > 0) {
      vWD_gnIDListe = parParams[0];
    } else {
      vWD_gnIDListe = null;
    }
    // The caller's unconverted object is captured before traiterParametre replaces vWD_gnIDListe,
    // so the map keeps the raw value and the field keeps the converted one.
    WDObjet vWDTmpParametre0 = vWD_gnIDListe;
    // the raw parameter is also kept under its name
    if (this.i1 == null) {
      // The map is created lazily with capacity 20 on the first call only; a later call reuses it
      // and overwrites the "gnIDListe" entry.
      this.i1 = new KeyNormalizingMap<>(20);
    }
    this.i1.put("gnIDListe", vWDTmpParametre0);
    // Same conversion arguments as those used for the task identifier in fWD_editeTache.
    vWD_gnIDListe = WDParametre.traiterParametre(vWD_gnIDListe, 1, false, 8);
    
    WDContexte vWDTmpContexte0;
    
    // The title comes from the nom item of the liste file's current record; nothing in this method
    // seeks that record, so it reads whatever record is already current.
    WDContexte.getMaFenetre().setProp(EWDPropriete.PROP_TITRE, HfStrings.getHfObject("liste").getRubriqueSansCasseNiAccent("nom"));
    DatasourceConfig fichierTache = WDHF_Manager.a("tache");
    ColumnInfo rubriqueIdListe = HfStrings.getHfItem("idliste");
    WDObjet vWDTmpIdListe = vWD_gnIDListe;
    // The context opened here is closed in the finally block, so it is released even when the
    // filter call throws.
    vWDTmpContexte0 = ContextFactory.create(HfStrings.encodedStrings[161]);
    try
    {
      // filters the task file on the current list
      new WDChaine(WDHF_Manager.a(fichierTache, rubriqueIdListe, vWDTmpIdListe, null, ""));
    }
    finally
    {
      vWDTmpContexte0.f();
    }
  }
  
  /**
   * Renames one task: the parameter identifies the task by idtache, the user edits the name in an
   * input box, and a non-empty result is written back.
   */
  public void fWD_editeTache(WDObjet parParams)
  {
    // Paired with finExecProcLocale in the finally block, so every exit path, early or
    // exceptional, closes the procedure frame.
    initExecProcLocale("EditeT\u00e2che");
    try
    {
      WDChaineU vWDTmpProcedure0 = new WDChaineU();
      WDObjet vWDTmpObjet0;
      // This variable first holds the converted task identifier and is later reused for the input
      // box's result, so the identifier is no longer available after the box returns.
      vWDTmpObjet0 = WDParametre.traiterParametre(parParams, 1, false, 8);
      // seekFirst positions the task file's current record on the first match, and the isFound
      // check below reads the outcome of that search.
      HfStrings.seekFirst(HfStrings.getHfObject("tache"), HfStrings.getHfItem("idtache"), vWDTmpObjet0);
      boolean vWDTmpBool0;
      // Nothing is read or written unless the task is found in the task file. Otherwise the method
      // ends without touching the zone.
      vWDTmpBool0 = HfStrings.isFound(WDHF_Manager.a("tache")).getBoolean();
      if (vWDTmpBool0) {
        // The buffer is seeded with the task's current name before it is passed to the input box together
        // with 1.
        vWDTmpProcedure0.setValeur(WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("nom"));
          // The box works on the buffer and returns a code; only a code equal to 1 leads to a
          // save, and any other code leaves the record as it was.
          vWDTmpObjet0 = DialogBridge.requestInput(1, vWDTmpProcedure0);
          if (vWDTmpObjet0.opEgal(1)) {
          // An empty name is never stored. The old name stays and a compact message is passed to
          // DialogBridge.showMessage instead.
          if (vWDTmpProcedure0.opDiff("")) {
            // The name is assigned before the task's record is written. Swapping the two lines would
            // write the old name.
            WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("nom").setValeur(vWDTmpProcedure0);
            HfStrings.modifyRecord(WDHF_Manager.a("tache"));
            // The zone is refreshed only after the record has been written, so the new name is
            // read from the file.
            app.bridge.LooperDisplay.refresh(mWD_ZR_Taches, new WDChaineU(WDContexte.compact("9871102F2E68CDA4803D5CB98CE9A50BC90A434BF091489A4988E709CB76F89A")));
          } else {
            DialogBridge.showMessage(WDContexte.compact("47191325A36BC6319CE146B21806AE94BA058D08A09D3A5E640AF01E8E2E08B0CE62C50E4454A427EDE8337BCECF608A16E281FD49C792E356A1230945E94D94"));
          }
        } else {
          vWDTmpObjet0.opEgal(2);
        }
      }
      
    }
    finally
    {
      finExecProcLocale();
    }
  }
  
  /**
   * Creates a task from a name typed into an input box, attaches it to the list and places it
   * after the current rows.
   */
  public void fWD_nouvelleTache()
  {
    initExecProcLocale("NouvelleT\u00e2che");
    try
    {
      WDObjet vWDTmpProcedure0;
      WDObjet vWDTmpObjet0;
      // The buffer starts empty, so the input box opens without a default name.
      vWDTmpProcedure0 = new WDChaineU();
      vWDTmpObjet0 = DialogBridge.requestInput(1, vWDTmpProcedure0);
      if (vWDTmpObjet0.opEgal(1)) {
        // An empty name is never written. Instead, a compact message is shown and the task
        // file is left unchanged.
        if (vWDTmpProcedure0.opDiff("")) {
          // The task buffer is reset before the three items are assigned, and the record is added
          // after them. Keep the assignments between the two calls.
          HfStrings.resetBuffer(HfStrings.getHfObject("tache"));
          WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("nom").setValeur(vWDTmpProcedure0);
          // The list identifier is copied from the liste file's current record rather than from
          // vWD_gnIDListe.
          WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("idliste").setValeur(WDHF_Manager.a("liste").getRubriqueSansCasseNiAccent("idliste"));
          // Position is the current row count plus one. For example, with 4 rows displayed the new
          // task gets 5, one past the highest index that fWD_sauvePositions assigns.
          WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("positionzr").setValeur(mWD_ZR_Taches.getProp(EWDPropriete.PROP_OCCURRENCE).opPlus(1));
          HfStrings.addRecord(WDHF_Manager.a("tache"));
          // The refresh comes after addRecord, so the zone can show the new row.
          app.bridge.LooperDisplay.refresh(mWD_ZR_Taches, new WDChaineU(WDContexte.compact("8E92ABD6E20C07A22999D33F9C594CEEBAB53F6A535E168546F9D8D785A1FAB2")));
        } else {
          DialogBridge.showMessage(WDContexte.compact("D8DD7A3F0D6974812773D35F2CDFD7DF3FDDB32137B384D1872DD76E2F72F743C53D22CD33148A37354EA5B5259E4BE9"));
        }
      } else {
        vWDTmpObjet0.opEgal(2);
      }
    }
    finally
    {
      finExecProcLocale();
    }
  }
  
  /**
   * Writes each displayed row's 1-based index into positionzr of the matching task, so the file
   * keeps the order shown in the zone.
   */
  public void fWD_sauvePositions()
  {
    initExecProcLocale("SauvePositions");
    try
    {
      WDEntier4 vWDTmpProcedure0;
      WDEntier4 vWDTmpProcedure1;
      // The row count is read once before the loop, so rows added while the loop runs are not
      // visited.
      vWDTmpProcedure0 = new WDEntier4(mWD_ZR_Taches.getProp(EWDPropriete.PROP_OCCURRENCE));
      vWDTmpProcedure1 = new WDEntier4(1);
      // The loop runs from 1 to the count inclusive. With 3 rows it visits 1, 2 and 3; with 0 rows
      // the body never runs.
      while (vWDTmpProcedure1.opInfEgal(vWDTmpProcedure0))
      {
        // Each row is matched through its ATT_ID attribute, which is bound to idtache, so the
        // search finds the task shown in that row.
        HfStrings.seekFirst(HfStrings.getHfObject("tache"), HfStrings.getHfItem("idtache"), mWD_ZR_Taches.get(vWDTmpProcedure1).get("ATT_ID"));
        boolean vWDTmpBool0;
        vWDTmpBool0 = HfStrings.isFound(WDHF_Manager.a("tache")).getBoolean();
        // When the task is not found, that row keeps its old positionzr, but the counter
        // still advances. The next row therefore still gets its own index.
        if (vWDTmpBool0)
        {
          // Logs the task name followed by its new index. For example, a task named Buy at row 2
          // logs "Buy 2".
          FileLogger.logMessage(WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("nom").opPlus(" ").opPlus(vWDTmpProcedure1).getString());
          WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("positionzr").setValeur(vWDTmpProcedure1);
          // Each found row is written on its own, so a zone of N rows causes up to N record
          // writes.
          HfStrings.modifyRecord(WDHF_Manager.a("tache"));
        }
        vWDTmpProcedure1.opInc();
      }
    }
    finally
    {
      finExecProcLocale();
    }
  }
  
  /**
   * Returns the same project object as getProjet.
   */
  @Override
  public IWDEnsembleElement getEnsemble()
  {
    return GWDPTo_Do_List.u;
  }
  
  @Override
  public WDProjet getProjet()
  {
    return GWDPTo_Do_List.u;
  }
  
  /**
   * Sets the window's own properties, then initializes each control and registers it with the
   * window, and finishes with terminerInitialisation once every child is attached.
   */
  @Override
  public void initialiserObjet()
  {
    super.setQuid(2351846807674645672L);
    super.setChecksum("578541911");
    i_2 = "FEN_Liste";
    e_2 = 1;
    super.setBulle("");
    super.setMenuContextuelSysteme();
    super.setCurseurSouris(0);
    g0 = "";
    h0_2 = "";
    super.setCouleur(0);
    super.setCouleurFond(15066597);
    super.setPositionInitiale(0, 0);
    super.setTailleInitiale(320, 407);
    super.setTitre("List");
    super.setTailleMin(-1, -1);
    super.setTailleMax(20000, 20000);
    super.setVisibleInitial(true);
    Y0 = 1;
    r = true;
    K1 = 0;
    super.setImageFond("", 4, 0, 1);
    super.setCouleurTexteAutomatique(-201326592);
    super.setCouleurBarreSysteme(-16777215);
    activerEcoute();
    // The zone's initialisation passes mWD_MENU_Tache to setMenuContextuel before that menu is
    // initialized below; this works because creerChamps has already created the menu object.
    mWD_ZR_Taches.initialiserObjet();
    GWDZR_Taches vWDTmpObject0;
    vWDTmpObject0 = mWD_ZR_Taches;
    // The zone, the label and the ad control are registered in s1 by name, while the action bar
    // and both menus go through their dedicated add methods.
    s1.a("ZR_T\u00e2ches", vWDTmpObject0);
    mWD_LIB_Aucun.initialiserObjet();
    GWDLIB_Aucun vWDTmpObject1;
    vWDTmpObject1 = mWD_LIB_Aucun;
    s1.a("LIB_Aucun", vWDTmpObject1);
    mWD_ADV_NoName8.initialiserObjet();
    GWDADV_NoName8 vWDTmpObject2;
    vWDTmpObject2 = mWD_ADV_NoName8;
    s1.a("ADV_NoName8", vWDTmpObject2);
    mWD_ACTB_ActionBar.initialiserObjet();
    GWDACTB_ActionBar vWDTmpObjet0;
    vWDTmpObjet0 = mWD_ACTB_ActionBar;
    super.ajouterActionBar(vWDTmpObjet0);
    mWD__Menu.initialiserObjet();
    GWDM_Menu vWDTmpObjet1;
    vWDTmpObjet1 = mWD__Menu;
    ajouterMenuPrincipal(vWDTmpObjet1);
    mWD_MENU_Tache.initialiserObjet();
    GWDMMENU_Tache vWDTmpObjet2;
    vWDTmpObjet2 = mWD_MENU_Tache;
    ajouterMenuContextuel(vWDTmpObjet2);
    // Runs last, after all controls and menus are attached.
    super.terminerInitialisation();
  }
  
  /**
   * The window itself registers no listener here; its two menus call this method during their own
   * initialisation.
   */
  public void activerEcoute() {}
  
  /**
   * All six controls are inner-class instances that need the enclosing window, so they are created
   * here on the window instance.
   */
  @Override
  public void creerChamps()
  {
    mWD_ZR_Taches = new GWDZR_Taches();
    mWD_LIB_Aucun = new GWDLIB_Aucun();
    mWD_ADV_NoName8 = new GWDADV_NoName8();
    mWD_ACTB_ActionBar = new GWDACTB_ActionBar();
    mWD__Menu = new GWDM_Menu();
    mWD_MENU_Tache = new GWDMMENU_Tache();
  }
  
  @Override
  public boolean isThemeDark()
  {
    return false;
  }
  
  @Override
  public String getNomGabarit()
  {
    return "210 MATERIAL DESIGN INDIGO#WM";
  }
  
  @Override
  public boolean isAvecBarreDeTitre()
  {
    return true;
  }
  
  @Override
  public boolean isAvecAscenseurAuto()
  {
    return false;
  }
  
  @Override
  public boolean isUniteAffichageLogique()
  {
    return false;
  }
  
  @Override
  public int getModeContexteHF()
  {
    return 1;
  }
  
  @Override
  public int getModeActionBar()
  {
    return 1;
  }
  
  @Override
  public boolean isMasquageAutomatiqueActionBar()
  {
    return false;
  }
  
  @Override
  public int getModeBarreSysteme()
  {
    return 1;
  }
  
  /**
   * Closing the window saves positions, so the order shown at close is written to the task file.
   */
  @Override
  public void fermetureFenetre()
  {
    fWD_sauvePositions();
  }
  
  @Override
  public boolean isMaximisee()
  {
    return true;
  }
  
  /**
   * Repeating zone over the task file. Three attributes bind each row to idtache, nom and
   * effectue, and two child controls show the name and the done switch.
   */
  public class GWDZR_Taches extends WDZoneRepeteeFichierEnMemoire
  {
    public GWDATT_ID mWD_ATT_ID = new GWDATT_ID();
    public GWDATT_Nom mWD_ATT_Nom = new GWDATT_Nom();
    public GWDATT_Effectue mWD_ATT_Effectue = new GWDATT_Effectue();
    public GWDLIB_Nom mWD_LIB_Nom = new GWDLIB_Nom();
    public GWDINT_Effectue mWD_INT_Effectue = new GWDINT_Effectue();
    
    /**
     * Called by the zone's own initialisation and by each attribute's initialiserObjet.
     */
    public void activerEcoute()
    {
      j1 = true;
    }
    
    @Override
    public void selectionLigne()
    {
      // toggles the "done" state of the selected task
      mWD_ATT_Effectue.setValeur(!mWD_ATT_Effectue.getBoolean());
      // The file item is set from the negation of its own value in the task file's current record,
      // independently of the attribute line above, and modifyRecord then saves that record.
      HfStrings.getHfObject("tache").getRubriqueSansCasseNiAccent("effectue").setValeur(!WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("effectue").getBoolean());
      HfStrings.modifyRecord(WDHF_Manager.a("tache"));
    }
    
    /**
     * Calls super first, then links the zone to the window, sets its properties and data source,
     * adds the attributes and child controls, and only then calls terminerInitialisation.
     */
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
      super.setRectCompPrincipal(5, 5, 275, 48);
      super.setQuid(2351855900102604966L);
      super.setChecksum("556362379");
      i_2 = "ZR_T\u00e2ches";
      e_2 = 30;
      super.setBulle("");
      super.setLibelle("Zone r\u00e9p\u00e9t\u00e9e");
      super.setMenuContextuel(GWDFFEN_Liste.this.mWD_MENU_Tache);
      g0 = "";
      h0_2 = "";
      super.setCurseurSouris(0);
      z = true;
      p = 0;
      setEtat(0);
      super.setPositionInitiale(16, 16);
      super.setTailleInitiale(288, 331);
      super.setValeurInitiale("");
      super.setPlan(0);
      // The zone is filled from the tache file using its positionzr item, the item that the
      // editing procedures write.
      setSourceRemplissage("tache", "positionzr", "", "", true, "", false);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(1);
      super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0);
      super.setNumTab(1);
      X0.b(99);
      i1 = false;
      super.setLettreAppel(65535);
      super.setParamAffichage(0, 0, 1, 275, 48);
      r1 = true;
      super.setScrollRapide(true, null);
      super.setDeplacementParDnd(2);
      super.setSwipe(2, "", false, false, "", false, false);
      G0 = 0;
      I0 = 0;
      super.setPresenceLibelle(false);
      super.setStyleLibelle(0, creerPolice_GEN("Droid Sans", -9.0, 0), -1, 0, 8421504);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\To Do List\\images\\bg.png?_3NP_15_4_7_7", -1, 5, 1), 0, 0, 0, 0);
      super.setStyleSeparateurVerticaux(true, 14540253);
      super.setStyleSeparateurHorizontaux(1, 15066597);
      h1 = false;
      d.a.a.z.h.ControlFrame border;
      // The border is built once; its colour is copied into D1 only when it is an ImageFrame, and
      // otherwise D1 keeps its earlier value.
      border = WDCadreFactory.creerCadre_GEN("C:\\My Mobile Projects\\To Do List\\ActivAndroid 4-HoloLight_Select.png?E5_3NP_4_4_4_4", 15717253, 1, 5);
      if ((border instanceof d.a.a.z.h.ImageFrame)) {
        D1 = ((d.a.a.z.h.ImageFrame)border).couleur;
      }
      super.setCouleurCellule(-1, -1, 0, 15717253, -1);
      O1 = "";
      activerEcoute();
      // Attributes and child controls must be attached before terminerInitialisation below.
      ajouterAttributsEtChamps();
      super.terminerInitialisation();
    }
    
    /**
     * Adds the three attributes first, then the two named child controls, and calls
     * creerAttributAuto last.
     */
    public void ajouterAttributsEtChamps()
    {
      mWD_ATT_ID.initialiserObjet();
      GWDATT_ID vWDTmpObjet0;
      vWDTmpObjet0 = mWD_ATT_ID;
      super.ajouterAttributZR(vWDTmpObjet0);
      // ATT_Nom's initialisation links to mWD_LIB_Nom before that label is initialized at the
      // lines below; the field is already non-null because it is set by a field initializer.
      mWD_ATT_Nom.initialiserObjet();
      GWDATT_Nom vWDTmpObjet1;
      vWDTmpObjet1 = mWD_ATT_Nom;
      super.ajouterAttributZR(vWDTmpObjet1);
      mWD_ATT_Effectue.initialiserObjet();
      GWDATT_Effectue vWDTmpObjet2;
      vWDTmpObjet2 = mWD_ATT_Effectue;
      super.ajouterAttributZR(vWDTmpObjet2);
      mWD_LIB_Nom.initialiserObjet();
      GWDLIB_Nom vWDTmpObjet3;
      vWDTmpObjet3 = mWD_LIB_Nom;
      super.ajouterChamp("LIB_Nom", vWDTmpObjet3);
      mWD_INT_Effectue.initialiserObjet();
      GWDINT_Effectue vWDTmpObjet4;
      vWDTmpObjet4 = mWD_INT_Effectue;
      super.ajouterChamp("INT_Effectu\u00e9", vWDTmpObjet4);
      creerAttributAuto();
    }
    
    /**
     * Hides the "No Task" label each time a row is displayed. With zero rows this is never called,
     * so the label keeps its initial visibility; nothing in this window sets it visible again.
     */
    @Override
    public void affichageLigne()
    {
      boolean vWDTmpProcedure0;
      vWDTmpProcedure0 = false;
      GWDFFEN_Liste.this.mWD_LIB_Aucun.setProp(EWDPropriete.PROP_VISIBLE, vWDTmpProcedure0);
    }
    
    /**
     * Any change reported by the zone triggers a full rewrite of all positions through
     * fWD_sauvePositions.
     */
    @Override
    public void modification()
    {
      GWDFFEN_Liste.this.fWD_sauvePositions();
    }
    
    /**
     * Switch bound to the effectue item of the task file, holding a single checkbox option added
     * by ajouterOptionCocher.
     */
    public class GWDINT_Effectue extends WDInterrupteur
    {
      public GWDINT_Effectue_Option_0 mWD_INT_Effectue_Option_0 = new GWDINT_Effectue_Option_0();
      
      public void activerEcoute() {}
      
      @Override
      public void modification()
      {
        GWDATT_Effectue vWDTmpAttribut0 = GWDZR_Taches.this.mWD_ATT_Effectue;
        // This does the same double inversion as selectionLigne. The attribute and the file item
        // are each negated from their own value, and the task's record is then written.
        vWDTmpAttribut0.setValeur(!vWDTmpAttribut0.getBoolean());
        HfStrings.getHfObject("tache").getRubriqueSansCasseNiAccent("effectue").setValeur(!WDHF_Manager.a("tache").getRubriqueSansCasseNiAccent("effectue").getBoolean());
        HfStrings.modifyRecord(WDHF_Manager.a("tache"));
      }
      
      /**
       * Inserts the one option at index Z0 and then lays the options out; initialiserObjet calls
       * it before terminerInitialisation.
       */
      public void ajouterOptionCocher()
      {
        GWDINT_Effectue_Option_0 vWDTmpObjet0;
        vWDTmpObjet0 = mWD_INT_Effectue_Option_0;
        insertOption(vWDTmpObjet0, Z0);
        positionnerOptions();
      }
      
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
        super.setRectCompPrincipal(0, 0, 37, 37);
        super.setQuid(2715195229814595463L);
        super.setChecksum("647854108");
        i_2 = "INT_Effectu\u00e9";
        e_2 = 5;
        super.setBulle("");
        super.setLibelle("Interrupteur");
        super.setMenuContextuelSysteme();
        g0 = "";
        h0_2 = "";
        super.setCurseurSouris(0);
        z = true;
        p = 1;
        setEtat(1);
        super.setPositionInitiale(233, 6);
        super.setTailleInitiale(37, 37);
        super.setValeurInitiale("0");
        super.setPlan(0);
        // Bound to the same tache.effectue item as ATT_Effectue, which names this switch as its
        // associated control.
        super.setLiaisonFichier("tache", "effectue");
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(2);
        super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0);
        super.setNumTab(1);
        super.setLettreAppel(65535);
        r = false;
        X0 = false;
        W0 = true;
        setNombreColonne(1);
        f1 = false;
        G0 = 0;
        I0 = 0;
        super.setPresenceLibelle(false);
        super.setStyleLibelle(2171169, creerPolice_GEN("Roboto", -8.0, 0), -1, 0, 8421504);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, -1, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
        appliquerCadreInterne(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 1, 1));
        setImage("C:\\My Mobile Projects\\To Do List\\Gabarits\\WM\\210 Material Design Indigo\\Material Design Indigo_CBox@dpi1x.png?E12_8O");
        activerEcoute();
        ajouterOptionCocher();
        super.terminerInitialisation();
      }
      
      /**
       * Checkbox option of the switch with an empty label; only the font and text colour of its
       * view v are set here.
       */
      public class GWDINT_Effectue_Option_0 extends WDCaseACocher
      {
        @Override
        public void initialiserObjet()
        {
          super.initialiserObjet();
          super.setLibelle("");
          d.a.a.z.j0.Alignment.toGravity(0, 2);
          GWDINT_Effectue.this.creerPolice_GEN("Roboto", -8.0, 0).applyTo(v);
          v.setTextColor(ColorCodes.toArgb(2171169));
        }
      }
    }
    
    /**
     * Binds the row's name to tache.nom and shows it through the value property of LIB_Nom.
     */
    public class GWDATT_Nom extends WDAttributZR
    {
      public void initialiserObjet()
      {
        n = "ATT_Nom";
        super.setLiaisonFichier("tache", "nom");
        super.setChampAssocie(GWDZR_Taches.this.mWD_LIB_Nom);
        i = EWDPropriete.PROP_VALEUR;
        GWDZR_Taches.this.activerEcoute();
      }
    }
    
    /**
     * Binds the row's done flag to tache.effectue and shows it through the value property of
     * INT_Effectue.
     */
    public class GWDATT_Effectue extends WDAttributZR
    {
      public void initialiserObjet()
      {
        n = "ATT_Effectu\u00e9";
        super.setLiaisonFichier("tache", "effectue");
        super.setChampAssocie(GWDZR_Taches.this.mWD_INT_Effectue);
        i = EWDPropriete.PROP_VALEUR;
        GWDZR_Taches.this.activerEcoute();
      }
    }
    
    /**
     * Has no associated control; it only carries each row's idtache, which fWD_sauvePositions
     * reads and the rename option passes on.
     */
    public class GWDATT_ID extends WDAttributZR
    {
      public void initialiserObjet()
      {
        n = "ATT_ID";
        super.setLiaisonFichier("tache", "idtache");
        i = EWDPropriete.PROP_VALEUR;
        GWDZR_Taches.this.activerEcoute();
      }
    }
    
    /**
     * Label bound to tache.nom inside each row, placed left of the switch.
     */
    public class GWDLIB_Nom extends WDLibelle
    {
      public void activerEcoute() {}
      
      @Override
      public void initialiserObjet()
      {
        super.initialiserObjet();
        super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
        super.setQuid(2351855900102670502L);
        super.setChecksum("556414585");
        i_2 = "LIB_Nom";
        e_2 = 3;
        super.setBulle("");
        super.setTypeSaisie(0);
        WDObjet vWDTmpMasque0 = new WDChaineU("0");
        R0.a(vWDTmpMasque0.getString());
        super.setLibelle("Task");
        g0 = "";
        h0_2 = "";
        super.setCurseurSouris(0);
        p = 0;
        setEtat(0);
        super.setPositionInitiale(26, 14);
        super.setTailleInitiale(203, 21);
        super.setPlan(0);
        LayoutUtil.setHorizontalAlignment(V0, 0);
        LayoutUtil.setVerticalAlignment(V0, 1);
        super.setLiaisonFichier("tache", "nom");
        super.setTailleMin(0, 0);
        super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
        super.setVisibleInitial(true);
        super.setAltitude(1);
        super.setAncrageInitial(8, 1000, 1000, 1000, 1000, 0);
        super.setEllipse(32768);
        G0 = 0;
        I0 = 0;
        f0 = true;
        super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 2236962);
        super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
        activerEcoute();
        super.terminerInitialisation();
      }
    }
  }
  
  /**
   * Advertising control of 300 by 50 at the bottom of the window; it registers its activity
   * listener O0 on the parent window only when getFenetreMere returns a non-null window.
   */
  public class GWDADV_NoName8 extends WDChampPub
  {
    public void activerEcoute() {}
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
      super.setQuid(2566608110250325906L);
      super.setChecksum("1958382004");
      i_2 = "ADV_NoName8";
      e_2 = 93;
      super.setBulle("");
      g0 = "";
      h0_2 = "";
      p = 0;
      setEtat(0);
      super.setPositionInitiale(10, 355);
      super.setTailleInitiale(300, 50);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setPlan(0);
      super.setAltitude(3);
      super.setAncrageInitial(9, 1000, 1000, 500, 1000, 0);
      G0 = 0;
      I0 = 0;
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -251658240, -218103808, 13684944, 2.0, 2.0, 1, 1), 0, 0, 0, 0);
      activerEcoute();
      WDFenetre vWDTmpProcedure1;
      vWDTmpProcedure1 = (WDFenetre)getFenetreMere();
      if (vWDTmpProcedure1 != null) {
        vWDTmpProcedure1.ajouterEcouteurActivite(O0);
      }
    }
    
    @Override
    public int getTailleBanniere()
    {
      // The banner size is computed from the same 300 by 50 set as the initial size.
      return calculerTailleBanniere(300, 50);
    }
  }
  
  /**
   * Action bar of the window; initialiserObjet sets its colours and left button, and the window
   * attaches it through ajouterActionBar.
   */
  public class GWDACTB_ActionBar extends WDActionBar
  {
    public void initialiserObjet()
    {
      super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
      i_2 = "ACTB_ActionBar";
      z = "";
      A = "";
      super.setParamBoutonGauche(true, 1, "");
      C = false;
      F = 0;
      E = "";
      D = "";
      super.setCouleur(16777215);
      super.setCouleurFond(8388736);
      J = true;
      super.setImageFond("");
      W = ColorCodes.toArgb(-16777215);
      X = ColorCodes.toArgb(8421504);
      super.terminerInitialisation();
    }
  }
  
  /**
   * "No Task" label, visible at start and hidden by the zone's affichageLigne as soon as a row is
   * displayed.
   */
  public class GWDLIB_Aucun extends WDLibelle
  {
    public void activerEcoute() {}
    
    @Override
    public void initialiserObjet()
    {
      super.initialiserObjet();
      super.setFenetre(GWDFFEN_Liste.this.getWDFenetreThis());
      super.setQuid(2352332693070407507L);
      super.setChecksum("614799050");
      i_2 = "LIB_Aucun";
      e_2 = 3;
      super.setBulle("");
      super.setTypeSaisie(0);
      WDObjet vWDTmpMasque0 = new WDChaineU("0");
      R0.a(vWDTmpMasque0.getString());
      super.setLibelle("No Task");
      g0 = "";
      h0_2 = "";
      super.setCurseurSouris(0);
      p = 0;
      setEtat(0);
      super.setPositionInitiale(38, 195);
      super.setTailleInitiale(245, 20);
      super.setPlan(0);
      LayoutUtil.setHorizontalAlignment(V0, 1);
      LayoutUtil.setVerticalAlignment(V0, 0);
      super.setTailleMin(0, 0);
      super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
      super.setVisibleInitial(true);
      super.setAltitude(2);
      super.setAncrageInitial(5, 1000, 1000, 500, 500, 0);
      super.setEllipse(0);
      G0 = 0;
      I0 = 0;
      f0 = true;
      super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0, 0), 3, 0, 2236962);
      super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1), 0, 0, 0, 0);
      activerEcoute();
      super.terminerInitialisation();
    }
  }
  
  /**
   * Context menu attached to the task zone, holding the single rename option.
   */
  public class GWDMMENU_Tache extends WDMenuContextuel
  {
    public GWDMOPT_Renommer mWD_OPT_Renommer = new GWDMOPT_Renommer(true);
    
    @Override
    public boolean W()
    {
      return false;
    }
    
    public void initialiserObjet()
    {
      n_2 = GWDFFEN_Liste.this.getWDFenetreThis();
      super.setQuid(2352210058842814254L);
      i_2 = "MENU_T\u00e2che";
      e_2 = 40001;
      y = "";
      super.setStyleOptionRepos(-16777215, -16777215, GWDFFEN_Liste.this.creerPolice_GEN("Tahoma", -11.0, 0));
      super.setStyleOptionSurvol(-16777215, -16777215, GWDFFEN_Liste.this.creerPolice_GEN("Tahoma", -11.0, 0));
      GWDFFEN_Liste.this.activerEcoute();
      ajouterOptionRenommer();
    }
    
    public void ajouterOptionRenommer()
    {
      mWD_OPT_Renommer.initialiserObjet();
      GWDMOPT_Renommer vWDTmpObjet0;
      vWDTmpObjet0 = mWD_OPT_Renommer;
      super.ajouterMenu(vWDTmpObjet0);
    }
    
    public class GWDMOPT_Renommer extends WDOptionMenu
    {
      public GWDMOPT_Renommer(boolean pbToujours)
      {
        super(pbToujours);
      }
      
      public void activerEcoute()
      {
        activerEcouteurSelectionMenu();
      }
      
      @Override
      public void selectionOptionMenu()
      {
        // Passes the zone's ATT_ID attribute object itself; fWD_editeTache converts it with
        // traiterParametre and then seeks the task by idtache.
        fWD_editeTache(mWD_ZR_Taches.mWD_ATT_ID);
      }
      
      public void initialiserObjet()
      {
        n_2 = GWDFFEN_Liste.this.getWDFenetreThis();
        A = GWDMMENU_Tache.this;
        super.setQuid(2352210058842879790L);
        i_2 = "OPT_Renommer";
        e_2 = 40001;
        super.setLibelle("Renommer");
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        v = 3;
        E = 0;
        super.setIconePredefinie(-1);
        activerEcoute();
      }
    }
  }
  
  /**
   * Main menu of the window with one option, New Task, which runs fWD_nouvelleTache.
   */
  public class GWDM_Menu extends WDMenuPrincipal
  {
    public GWDMOPT_Nouveau mWD_OPT_Nouveau = new GWDMOPT_Nouveau(true);
    
    public void initialiserObjet()
    {
      n_2 = GWDFFEN_Liste.this.getWDFenetreThis();
      super.setQuid(3036839747143306216L);
      i_2 = "_Menu";
      e_2 = 40001;
      super.setStyleOptionRepos(-150994944, -16777215, GWDFFEN_Liste.this.creerPolice_GEN("Tahoma", -11.0, 0));
      super.setStyleOptionSurvol(-150994944, -16777215, GWDFFEN_Liste.this.creerPolice_GEN("Tahoma", -11.0, 0));
      GWDFFEN_Liste.this.activerEcoute();
      ajouterOptionNouveau();
    }
    
    public void ajouterOptionNouveau()
    {
      mWD_OPT_Nouveau.initialiserObjet();
      GWDMOPT_Nouveau vWDTmpObjet0;
      vWDTmpObjet0 = mWD_OPT_Nouveau;
      super.ajouterMenu(vWDTmpObjet0);
    }
    
    public class GWDMOPT_Nouveau extends WDOptionMenu
    {
      public GWDMOPT_Nouveau(boolean pbToujours)
      {
        super(pbToujours, true);
      }
      
      public void activerEcoute()
      {
        activerEcouteurSelectionMenu();
      }
      
      public void initialiserObjet()
      {
        n_2 = GWDFFEN_Liste.this.getWDFenetreThis();
        A = GWDM_Menu.this;
        super.setQuid(2351926307507461123L);
        i_2 = "OPT_Nouveau";
        e_2 = 40001;
        super.setLibelle("New Task");
        super.setEtat(0);
        super.setImage("");
        super.setVisible(true);
        super.setCochee(false);
        v = 1;
        E = 1;
        super.setIconePredefinie(4);
        activerEcoute();
      }
      
      @Override
      public void selectionOptionMenu()
      {
        GWDFFEN_Liste.this.fWD_nouvelleTache();
      }
    }
  }
  
  /**
   * Activity class for this window; getFenetre returns the project's existing mWD_FEN_Liste
   * instance instead of creating a new window.
   */
  public static class WDActiviteFenetre
    extends WDActivite
  {
    @Override
    public WDFenetre getFenetre()
    {
      return GWDPTo_Do_List.u.mWD_FEN_Liste;
    }
  }
}
